package os.basic.tools

import android.annotation.SuppressLint
import android.content.Context

/** Holds the application context for the code that has no other; the Application sets it first thing. */
@SuppressLint("StaticFieldLeak")
object MailBasic {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getApplicationContext(): Context = context
}
