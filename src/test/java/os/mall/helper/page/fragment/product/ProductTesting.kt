package os.mall.helper.page.fragment.product

import android.view.View
import androidx.fragment.app.Fragment
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.navHost
import os.mall.helper.testing.read
import os.mall.helper.testing.screen
import os.mall.helper.testing.texts
import os.mall.helper.testing.withText
import standin.backend.BackendStandIn
import standin.backend.State
import standin.backend.Ware

/** A screen tall enough that the seed's lists show all their rows. */
const val TALL = "w400dp-h1600dp"

/** The product centre as the app shows it, started with a stored login against the backend stand-in. */
class Products {
    val backend: BackendStandIn = AppTesting.backend()
    val activity: MainActivity

    init {
        AppTesting.storeLogin(backend)
        activity = AppTesting.startMain()
        // the product tab of the bottom bar, as a user taps it
        activity.findViewById<View>(R.id.product_nav).performClick()
    }

    val nav get() = activity.navHost().navController

    /** The screen on top of the main graph. */
    val screen: Fragment? get() = activity.screen()

    /** Waits until the screen on top is of type T, and gives it. */
    inline fun <reified T : Fragment> await(): T {
        AppTesting.idleUntil { screen.let { it is T && it.view != null } }
        return screen as T
    }

    /** Reads the stand-in's state as its server thread leaves it. */
    fun <T> state(read: State.() -> T): T = backend.read(read)

    fun ware(id: String): Ware = state { wares.first { it.id == id } }

    /** The stock of a spec in a store, null when the spec isn't bound there. */
    fun stock(storeId: String, itemId: String): Int? = state { stocks.find { it.storeId == storeId && it.itemId == itemId }?.amount }
}


/** The item view of a list that shows this text. */
fun View.row(text: String): View {
    var view: View = withText(text) ?: error("no \"$text\" in ${texts()}")
    while ((view.parent as View).javaClass.simpleName != "RecyclerView") view = view.parent as View
    return view
}

/** Clicks the view with this id in the list row that shows the text. */
fun View.clickInRow(text: String, id: Int) = row(text).findViewById<View>(id).performClick()
