/*
 * Base activity whose layout comes from the id passed to AppCompatActivity; onCreate runs initView
 * and then requestApiObserve, so subclasses build views before observing data. The lifecycle
 * callbacks only log through e. The coroutine helpers differ in how they run: registerFlow reruns
 * its block each time the activity reaches STARTED, while registerSharedFlow runs its block once
 * and starts it at once. One loading dialog is tracked at a time. statusBarHeight is shared by
 * every instance and is written by the insets listener that updateNavigationBarPadding installs.
 */
package os.basic.components.view

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import os.basic.components.custom.LoadingDialog
import os.basic.network.NetworkHelper
import os.basic.tools.e
import os.basic.tools.MailBasic
import kotlin.math.abs

abstract class BaseActivity(val id: Int) : AppCompatActivity(id) {

    /**
     * Subclasses supply the binding; nothing in this class reads it.
     */
    protected abstract val binding: ViewBinding

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView comes before requestApiObserve, so observers set up there can use views that
        // already exist.
        initView(savedInstanceState)
        requestApiObserve()

        e("onCreate", "BaseActivity")
    }


    override fun onResume() {
        super.onResume()
        e("onResume", "BaseActivity")
    }

    override fun onPause() {
        super.onPause()
        e("onPause", "BaseActivity")
    }

    override fun onStop() {
        super.onStop()
        e("onStop", "BaseActivity")
    }

    override fun onRestart() {
        super.onRestart()
        e("onRestart", "BaseActivity")
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        e("onDestroy", "BaseActivity")
    }

    protected abstract fun initView(savedInstanceState: Bundle?)

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun requestApiObserve() {

    }

    protected fun updateNavigationBarPadding(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val nl = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The bottom padding is the gap between the navigation-bar insets; for example, a
            // bottom bar of 48px with top 0 gives 48. The left, top and right padding stay as they
            // are.
            val padding = abs(nl.top - nl.bottom)

            val l = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // This is written each time insets are dispatched, and whichever activity got insets
            // last sets the shared value.
            statusBarHeight = l.top

            v.updatePadding(left = v.paddingLeft, top = v.paddingTop, right = v.paddingRight, bottom = padding)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    @Suppress("DEPRECATION")
    protected fun transparentStatusBar() {
        val window: Window = window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // These colour setters are deprecated on newer APIs, which is why the suppression is
        // there.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.WHITE
    }

    fun registerFlow(block: CoroutineScope.() -> Unit) {
        try {
            // Uncaught failures inside the coroutine go to NetworkHelper.coroutineException; the
            // try only covers the launch call itself.
            lifecycleScope.launch(
                context = Dispatchers.Main + SupervisorJob() + NetworkHelper.coroutineException
            ) {
                // The block gets a new scope each time the activity reaches STARTED, and that
                // scope is cancelled at STOP. Because the block does not suspend, it must launch
                // its own collectors in that scope.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    block(this)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerSharedFlow(block: suspend () -> Unit) {
        try {
            // UNDISPATCHED runs the block on the caller's thread up to its first suspension. It
            // runs once and is not restarted when the activity starts again.
            lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
                block()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        // Any earlier dialog is dismissed before it is replaced, so a dialog is never left open
        // without a reference.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        /**
         * The value is 0 until an insets listener has run.
         */
        var statusBarHeight = 0
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun overrideStatusBarDarkFont(): Boolean {
        // Subclasses can override this; the default is true outside night mode.
        return isDarkModeStatus()
    }

    // True when the app is not in night mode
    private fun isDarkModeStatus(): Boolean {
        // Masking isolates the night bits. The application context reflects the app-wide
        // configuration, not this activity's.
        val mode = MailBasic.getApplicationContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode != Configuration.UI_MODE_NIGHT_YES
    }
}
