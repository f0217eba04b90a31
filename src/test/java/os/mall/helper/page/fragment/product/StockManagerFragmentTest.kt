/*
 * Drives the stock screen reached from the product tab against the seeded backend. It covers the
 * first store's list, the rule that nothing can be adjusted without a selection, a reload that
 * times out, select-all, the adjust dialog's add, subtract and overwrite modes, and switching
 * store. Each test gets a fresh Products, which resets the backend and logs in, then taps the
 * product screen's stock button. Loads and submits finish on background requests, so every check
 * waits with idleUntil rather than asserting at once. Stock changes are confirmed by reading the
 * backend's state, not only what the screen shows.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.testing.AppTesting.lastToast
import os.mall.helper.testing.withText
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import os.mall.helper.R
import os.mall.helper.page.dialog.StockAdjustDialog
import os.mall.helper.page.fragment.ProductFragment
import os.mall.helper.testing.AppTesting.idleUntil
import os.mall.helper.testing.pull
import os.basic.components.R as ComponentsR

/** Stock per store: the list, adjusting, switching store (jobs G13-G15). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class StockManagerFragmentTest {

    /**
     * JUnit builds a new instance for each test, so every test starts from the reset seed and a
     * fresh activity.
     */
    private val products = Products()

    /**
     * This initializer must run after products: it taps the stock button and waits until
     * StockManagerFragment is on top with a view.
     */
    private val stock: StockManagerFragment = products.await<ProductFragment>().let {
        it.viewBinding.stockManagerBtn.performClick()
        products.await<StockManagerFragment>()
    }

    /**
     * The adjust dialog lives in the stock screen's child fragment manager, not the nav host, and
     * its inputs can only be looked up once its view exists.
     */
    private fun adjustDialog(): StockAdjustDialog {
        idleUntil { stock.childFragmentManager.fragments.any { it is StockAdjustDialog && it.view != null } }
        return stock.childFragmentManager.fragments.filterIsInstance<StockAdjustDialog>().first()
    }

    /**
     * withText matches only shown views, so a text in a hidden view counts as absent.
     */
    private fun shows(text: String) = stock.view?.withText(text) != null

    @Test
    fun listsTheBoundProductsOfTheFirstStoreAndNeedsASelectionToAdjust() {
        // The store name is awaited together with a row, because the list fills only after the
        // store is known.
        idleUntil { stock.viewBinding.storeName.text == "鲜果坊西湖店" && shows("红富士苹果 5斤装") }
        listOf("赣南脐橙 3斤装", "阳光玫瑰葡萄 1串", "草莓礼盒").forEach { assert(shows(it)) { it } }
        // The banana spec is not bound to this store, so it must not be listed.
        assertNull(stock.view?.withText("海南香蕉 2斤"))
        // With no row selected, submit only toasts and opens no dialog.
        stock.viewBinding.submitBtn.performClick()
        assertEquals("请选择规格", lastToast())
        assert(stock.childFragmentManager.fragments.none { it is StockAdjustDialog })
    }

    /** A reload the server does not answer in time says so, rather than showing no goods. */
    @Test
    fun aReloadTheServerDoesNotAnswerInTimeSaysSo() {
        idleUntil { shows("红富士苹果 5斤装") }
        synchronized(products.backend) { // the stand-in answers no request while this is held
            // pull calls the listener directly, so the spinner state the gesture would set is set
            // here by hand.
            stock.viewBinding.swiperRefresh.isRefreshing = true
            stock.viewBinding.swiperRefresh.pull()
            // The wait outlasts idleUntil's 10 s default because the app's own request has to time
            // out while the lock blocks the backend.
            idleUntil(30_000) { lastToast() == "网络连接超时，请稍后重试" }
        }
    }

    /** Select all, one row taken out, then select all again selects every row. */
    @Test
    fun selectAllAfterARowWasTakenOutSelectsAgain() {
        idleUntil { shows("红富士苹果 5斤装") }
        // The lookup sits in a lambda so each call finds the row's button afresh after the list
        // redraws.
        val rowButton = { stock.requireView().row("红富士苹果 5斤装").findViewById<android.view.View>(ComponentsR.id.select_all_btn) }
        stock.viewBinding.selectAllLayout.performClick()
        idleUntil { rowButton().isSelected }
        // Deselecting one row must clear the header's select-all state before select-all is tried
        // again.
        rowButton().performClick()
        idleUntil { !stock.viewBinding.selectAllBtn.isSelected }
        stock.viewBinding.selectAllLayout.performClick()
        idleUntil { rowButton().isSelected }
        assert(stock.viewBinding.selectAllBtn.isSelected)
        stock.viewBinding.submitBtn.performClick()
        // The dialog opens only if the second select-all really left a selection.
        adjustDialog()
    }

    @Test
    fun adjustingARowChangesTheStoresStock() {
        idleUntil { shows("红富士苹果 5斤装") }
        stock.requireView().clickInRow("红富士苹果 5斤装", ComponentsR.id.select_all_btn)
        stock.requireView().clickInRow("红富士苹果 5斤装", ComponentsR.id.rules_edit_btn)
        val dialog = adjustDialog()
        val add = dialog.requireView().findViewById<EditText>(R.id.adjust_add_input)
        // Entering 0 is corrected to 1 by the dialog, so an add is at least one.
        add.setText("0")
        assertEquals("1", add.text.toString())
        add.setText("5")
        dialog.requireView().findViewById<android.view.View>(R.id.submit_btn).performClick()
        // Adding 5 to the seeded amount must give 55, read straight from the backend.
        idleUntil { products.stock("S1001", "GI1001") == 55 }
        idleUntil { lastToast() == "库存调整成功" && dialog.view == null }

        // overwriting sets the number as it is
        stock.requireView().clickInRow("草莓礼盒", ComponentsR.id.select_all_btn)
        stock.requireView().clickInRow("草莓礼盒", ComponentsR.id.rules_edit_btn)
        val cover = adjustDialog()
        cover.requireView().findViewById<android.view.View>(R.id.cover_update_btn).performClick()
        idleUntil { cover.requireView().findViewById<EditText>(R.id.cover_input).isShown }
        cover.requireView().findViewById<EditText>(R.id.cover_input).setText("7")
        cover.requireView().findViewById<android.view.View>(R.id.submit_btn).performClick()
        // This product has two specs, and overwriting sets each of them to 7.
        idleUntil { products.stock("S1001", "GI1005-1") == 7 && products.stock("S1001", "GI1005-2") == 7 }
    }

    @Test
    fun subtractingMoreThanTheStoreHoldsIsRefusedWithTheServersReason() {
        idleUntil { shows("赣南脐橙 3斤装") }
        stock.requireView().clickInRow("赣南脐橙 3斤装", ComponentsR.id.select_all_btn)
        stock.requireView().clickInRow("赣南脐橙 3斤装", ComponentsR.id.rules_edit_btn)
        val dialog = adjustDialog()
        dialog.requireView().findViewById<android.view.View>(R.id.adjust_sub_btn).performClick()
        idleUntil { dialog.requireView().findViewById<EditText>(R.id.adjust_sub_input).isShown }
        dialog.requireView().findViewById<EditText>(R.id.adjust_sub_input).setText("31")
        dialog.requireView().findViewById<android.view.View>(R.id.submit_btn).performClick()
        idleUntil { lastToast() == "库存不足" && dialog.view == null }
        // The refused subtraction of 31 leaves the seeded 30 untouched.
        assertEquals(30, products.stock("S1001", "GI1002"))
    }

    @Test
    fun switchingStoreShowsThatStoresStock() {
        idleUntil { shows("草莓礼盒") }
        stock.viewBinding.storeSelectLayout.performClick()
        val switch = products.await<SwitchStoreFragment>()
        idleUntil { switch.view?.withText("鲜果坊天河店") != null }
        switch.requireView().row("鲜果坊天河店").performClick()
        // The toast is checked right after the click, before any waiting.
        assertEquals("已切换到鲜果坊天河店", lastToast())
        val back = products.await<StockManagerFragment>()
        // Waiting for the strawberry row to vanish proves the list was reloaded, not just the
        // store name changed.
        idleUntil { back.viewBinding.storeName.text == "鲜果坊天河店" && back.view?.withText("草莓礼盒") == null }
        idleUntil { back.view?.withText("红富士苹果 5斤装") != null }
    }
}
