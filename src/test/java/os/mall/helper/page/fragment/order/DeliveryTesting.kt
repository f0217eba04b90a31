package os.mall.helper.page.fragment.order

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import os.basic.components.custom.CommonTipDialog
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn
import standin.backend.State

/** Until MainActivity is built: an activity holding the main graph's nav host, started at the product tab. */
class DeliveryHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MailBasicTheme)
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.fragmentContainerView }
        setContentView(container)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_nav)
            .apply { setStartDestination(R.id.product_nav) }
    }
}

/** What the pick-up and delivery tests share: the app started and led to a screen, and reading and tapping views. */
object DeliveryTesting {

    /** The app started with the stored login AppTesting gives. */
    fun start(): AppCompatActivity = Robolectric.buildActivity(DeliveryHost::class.java).setup().get()

    private fun AppCompatActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** Goes where a list's row action goes, and waits for the screen. */
    fun AppCompatActivity.open(directions: NavDirections): Fragment {
        val before = screen()
        navHost().navController.navigate(directions)
        until { screen().let { it != null && it !== before && it.isResumed } }
        return screen()!!
    }

    /** The screen on top of the main navigation. */
    fun AppCompatActivity.screen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /** The sheet the fragment shows under this tag, once it is up. */
    fun Fragment.sheet(tag: String): DialogFragment {
        var sheet: DialogFragment? = null
        until { sheet = (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isResumed }; sheet != null }
        return sheet!!
    }

    fun DialogFragment.root(): View = requireDialog().window!!.decorView

    /** The stand-in's state as its server thread leaves it. */
    fun <T> BackendStandIn.read(block: State.() -> T): T = synchronized(this) { state.block() }

    /** The texts of the visible text views under this view. */
    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The visible view showing exactly this text. */
    fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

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

    /** The text of the latest toast: the app's own toast view, or a plain one. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(os.basic.components.R.id.tv_msg)
        ?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}
