/*
 * Reports whether an Activity is finishing or already destroyed; the extension combines the two
 * static checks so Kotlin and Java callers share one test.
 */
package os.basic.tools.componentsext

import android.app.Activity

/**
 * activity 扩展
 */
object ActivityExt {

    /**
     * Is finishing or destroyed
     */
    @JvmStatic
    fun Activity.isFinishingOrDestroyed(): Boolean {
        // Short-circuits, so isDestroyed is only queried when the activity is not already
        // finishing.
        return ActivityExt.isFinishing(this) || ActivityExt.isDestroyed(this)
    }

    /**
     * Is finishing
     */
    @JvmStatic
    fun isFinishing(activity: Activity): Boolean {
        return activity.isFinishing
    }

    /**
     * Is destroyed
     */
    @JvmStatic
    fun isDestroyed(activity: Activity): Boolean {
        return activity.isDestroyed
    }
}
