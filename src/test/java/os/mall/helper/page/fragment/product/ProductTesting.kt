package os.mall.helper.page.fragment.product

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn
import standin.backend.State
import standin.backend.Ware

/** A screen tall enough that the seed's lists show all their rows. */
const val TALL = "w400dp-h1600dp"

/** Until MainActivity is built: an activity holding the main graph's nav host, started at the product tab. */
class ProductsHost : AppCompatActivity() {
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

/** The product centre as the app shows it, started with a stored login against the backend stand-in. */
class Products {
    val backend: BackendStandIn = AppTesting.backend()
    val activity: AppCompatActivity

    init {
        AppTesting.storeLogin(backend)
        activity = Robolectric.buildActivity(ProductsHost::class.java).setup().get()
    }

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    val nav get() = navHost.navController

    /** The screen on top of the main graph. */
    val screen: Fragment get() = navHost.childFragmentManager.fragments.last()

    /** Waits until the screen on top is of type T, and gives it. */
    inline fun <reified T : Fragment> await(): T {
        AppTesting.idleUntil { screen is T && screen.view != null }
        return screen as T
    }

    /** Reads the stand-in's state as its server thread leaves it. */
    fun <T> state(read: State.() -> T): T = synchronized(backend) { backend.state.read() }

    fun ware(id: String): Ware = state { wares.first { it.id == id } }

    /** The stock of a spec in a store, null when the spec isn't bound there. */
    fun stock(storeId: String, itemId: String): Int? = state { stocks.find { it.storeId == storeId && it.itemId == itemId }?.amount }
}

/** The views under this one, depth first. */
fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
}

fun View.texts(): List<String> = all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.toList()

/** The shown view with this text, or null. */
fun View.withText(text: String): View? = all().firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

/** The item view of a list that shows this text. */
fun View.row(text: String): View {
    var view: View = withText(text) ?: error("no \"$text\" in ${texts()}")
    while ((view.parent as View).javaClass.simpleName != "RecyclerView") view = view.parent as View
    return view
}

/** The text of the last toast the app showed (its own toast layout), or null. */
fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()
    ?.view?.findViewById<TextView>(os.basic.components.R.id.tv_msg)?.text?.toString()
    ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/** Clicks the view with this id in the list row that shows the text. */
fun View.clickInRow(text: String, id: Int) = row(text).findViewById<View>(id).performClick()
