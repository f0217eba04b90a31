package os.mall.helper.page.fragment.order

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import org.robolectric.shadows.ShadowDialog
import os.basic.components.custom.CommonTipDialog
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.page.fragment.OrderFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.navHost
import os.mall.helper.testing.screen
import os.mall.helper.testing.withText

/** What the pick-up and delivery tests share: the app started on its order tab, led to a screen, reading and tapping views. */
object DeliveryTesting {

    /** The app from its start with the stored login AppTesting gives, the order tab tapped in the bottom bar. */
    fun start(): MainActivity = AppTesting.startMain().apply {
        findViewById<View>(R.id.order_nav).performClick()
        until { screen() is OrderFragment && screen()!!.view != null }
    }

    /** Goes where a list's row action goes (the activity's NavController), and waits for the screen. */
    fun MainActivity.open(directions: NavDirections): Fragment {
        val before = screen()
        navHost().navController.navigate(directions)
        until { screen().let { it != null && it !== before && it.isResumed } }
        return screen()!!
    }

    /** The sheet the fragment shows under this tag, once it is up. */
    fun Fragment.sheet(tag: String): DialogFragment {
        var sheet: DialogFragment? = null
        until { sheet = (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isResumed }; sheet != null }
        return sheet!!
    }

    fun DialogFragment.root(): View = requireDialog().window!!.decorView

    /** Taps the visible view showing this text, or the row holding it (waiting for it to show). */
    fun View.tap(text: String) {
        until { withText(text) != null }
        generateSequence(withText(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Runs the app until the condition holds. */
    fun until(condition: () -> Boolean) = AppTesting.idleUntil(30_000, condition)

    /** The confirmation dialog on screen, once it shows. */
    fun dialog(): View {
        until { ShadowDialog.getShownDialogs().any { it is CommonTipDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is CommonTipDialog && it.isShowing }.window!!.decorView
    }
}
