package os.mall.helper.page.fragment.order

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import os.basic.model.resp.order.ManagerOrderResp.ManagerOrderData
import os.basic.model.resp.order.OrderCheckDetail
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.page.fragment.OrderFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.navHost
import os.mall.helper.testing.pull
import standin.backend.BackendStandIn

/** The app started with a stored login (seed member 13800000001) on the order tab, against the reset stand-in. */
class OrderCentre(prepare: (BackendStandIn) -> Unit = {}) {
    val backend = AppTesting.backend()
    val activity: MainActivity
    val nav: NavController
    private val host: NavHostFragment

    init {
        AppTesting.storeLogin(backend)
        prepare(backend)
        activity = AppTesting.startMain()
        host = activity.navHost()
        nav = host.navController
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.order_nav
        AppTesting.idleUntil { at(R.id.orderFragment) && orders()?.view != null }
    }

    fun at(destination: Int) = nav.currentDestination?.id == destination

    /** The screen on top of the nav host. */
    fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()

    fun orders(): OrderFragment? = screen() as? OrderFragment

    fun tab(position: Int) {
        activity.findViewById<ViewPager2>(R.id.view_pager2).setCurrentItem(position, false)
        AppTesting.idleUntil { page(position)?.view != null }
    }

    fun page(position: Int): Fragment? = orders()?.childFragmentManager?.findFragmentByTag("f$position")

    private fun list(position: Int): RecyclerView = page(position)!!.requireView().findViewById(R.id.recycler_view)

    private fun paging(position: Int) = (list(position).adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<*, *>

    /** The ids of the rows a tab has loaded (orders, or after-sales details), in order. */
    fun rows(position: Int): List<String> = paging(position).snapshot().items.map {
        when (it) {
            is ManagerOrderData -> it.dataId
            is OrderCheckDetail -> it.returnDetailId
            else -> it.toString()
        }
    }

    /** Waits until the tab's first load has settled and returns its rows. */
    fun loaded(position: Int): List<String> {
        AppTesting.idleUntil { page(position)?.view?.findViewById<View>(R.id.list_empty_layout)?.isShown == true || rows(position).isNotEmpty() }
        return rows(position)
    }

    /** Scrolls the tab's list to the row at index, as far as a user would to see it. */
    fun scrollTo(position: Int, index: Int) {
        list(position).scrollToPosition(index)
        AppTesting.idleUntil { list(position).findViewHolderForAdapterPosition(index) != null }
    }

    /** Clicks the view with this id on the tab's row at index. */
    fun clickRow(position: Int, index: Int, id: Int) {
        scrollTo(position, index)
        list(position).findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(id).performClick()
        AppTesting.idleUntil { true }
    }

    /** Taps the tab's row at index (its detail). */
    fun openRow(position: Int, index: Int) {
        scrollTo(position, index)
        // the row takes one tap per half second of the device's uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        list(position).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        AppTesting.idleUntil { true }
    }

    /** Pulls the tab's list down to refresh it. */
    fun pullToRefresh(position: Int) {
        page(position)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).pull()
    }

    private fun roots(): List<View> = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { (it as Dialog).window!!.decorView }

    private fun views(): List<View> = roots().flatMap { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().toList()
    }.filter { it.isShown }

    /** The texts on screen, dialogs included. */
    fun texts(): List<String> = views().mapNotNull { (it as? TextView)?.text?.toString() }

    fun await(text: String) = AppTesting.idleUntil { texts().any { it.contains(text) } }

    /** Clicks the shown view with this id, the last shown (the topmost dialog's) when several are. */
    fun click(id: Int) {
        AppTesting.idleUntil { views().any { it.id == id } }
        shown(id).performClick()
        AppTesting.idleUntil { true }
    }

    /** The shown view with this id, the topmost one when several are. */
    fun shown(id: Int): View = views().last { it.id == id }

    /** Clicks the shown text, or the clickable view holding it. */
    fun clickText(text: String) {
        var view: View? = views().last { (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppTesting.idleUntil { true }
    }

    /** Types into the shown field with this id and leaves it, as a user moving on would. */
    fun type(id: Int, text: String) {
        AppTesting.idleUntil { views().any { it.id == id } }
        val field = shown(id) as EditText
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
    }

    fun string(id: Int): String = activity.getString(id)
}
