package os.mall.helper.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import os.mall.helper.MainActivity
import os.mall.helper.R
import standin.backend.BackendStandIn
import standin.backend.State

/** The navigation host of the app's shell. */
fun MainActivity.navHost(): NavHostFragment =
    supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

/** The screen on top of the main navigation. */
fun MainActivity.screen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

/** The views under this one, depth first. */
fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
}

/** The texts of the shown text views under this view. */
fun View.texts(): List<String> = all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.toList()

/** The shown view with this text, or null. */
fun View.withText(text: String): View? = all().firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

/** The stand-in's state as its server thread leaves it. */
fun <T> BackendStandIn.read(block: State.() -> T): T = synchronized(this) { state.block() }

/** Calls the refresh listener, as the pull-down gesture does. */
fun SwipeRefreshLayout.pull() {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
