/*
 * Tests the screen that binds product specs to a store's warehouse, reached from the product
 * centre through the stock manager once that screen names its first store. The bind field runs
 * that whole path while the test instance is built, so every test starts on ProductBindFragment.
 * tab() selects a tab and waits for its child fragment to resume. Results are read back through
 * Products.stock(store id, spec id), which is null before a spec is bound and a stock number
 * afterwards.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.testing.AppTesting.lastToast
import os.mall.helper.testing.withText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import os.mall.helper.page.dialog.CombinationSpecsDialog
import os.mall.helper.page.fragment.ProductFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.AppTesting.idleUntil
import os.mall.helper.testing.screen
import os.basic.components.R as ComponentsR

/** Binding products' specs to a store's warehouse (jobs G16-G18), from the stock screen's first store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class ProductBindFragmentTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own Products and starts
     * from fresh data.
     */
    private val products = Products()

    /**
     * Runs during construction, before any test body, so a failure on this path fails each test at
     * its start.
     */
    private val bind: ProductBindFragment = products.await<ProductFragment>().let { centre ->
        centre.viewBinding.stockManagerBtn.performClick()
        val stock = products.await<StockManagerFragment>()
        // Waits for the store name to load before tapping bind, so the bind screen opens for that
        // store.
        idleUntil { stock.viewBinding.storeName.text == "鲜果坊西湖店" }
        stock.viewBinding.bindBtn.performClick()
        products.await<ProductBindFragment>()
    }

    /**
     * Position 1 holds UnBindFragment and position 2 holds PartBindFragment; T is reified so the
     * is check and filterIsInstance can see the type at run time.
     */
    private inline fun <reified T : Fragment> tab(position: Int): T {
        bind.viewBinding.tabLayout.getTabAt(position)!!.select()
        idleUntil { bind.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return bind.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Returns false while the fragment has no view.
     */
    private fun Fragment.shows(text: String) = view?.withText(text) != null

    @Test
    fun bindingAnUnboundProductRecordsItsSpecForTheStore() {
        val unbound = tab<UnBindFragment>(1)
        idleUntil { unbound.shows("海南香蕉 2斤") }
        // No stock entry exists before binding; afterwards, the new entry starts at 0.
        assertEquals(null, products.stock("S1001", "GI1004"))
        unbound.requireView().clickInRow("海南香蕉 2斤", ComponentsR.id.bind_btn)
        // The row must also disappear from the unbound tab, not just gain stock.
        idleUntil { products.stock("S1001", "GI1004") == 0 && !unbound.shows("海南香蕉 2斤") }
        // it was the store's last unbound product
        idleUntil { unbound.viewBinding.productEmptyLayout.isVisible }
        assertEquals("绑定成功", lastToast())
        // Only S1001, the current store, gains the spec; S1002 stays without it.
        assertNull(products.stock("S1002", "GI1004"))
    }

    @Test
    fun theSpecsDialogShowsWhichSpecsTheStoreHoldsAndBindsOne() {
        val part = tab<PartBindFragment>(2)
        idleUntil { part.shows("阳光玫瑰葡萄 1串") }
        part.requireView().clickInRow("阳光玫瑰葡萄 1串", ComponentsR.id.bind_btn)
        // Waits for the second spec label, so both spec rows are on screen before either is read.
        idleUntil { part.childFragmentManager.fragments.any { it is CombinationSpecsDialog && it.view?.withText("规格2：") != null } }
        val dialog = part.childFragmentManager.fragments.filterIsInstance<CombinationSpecsDialog>().first().requireView()
        // The first spec is already held by the store, so its row offers unbinding rather than
        // binding.
        assertEquals("解绑", dialog.row("规格1：").findViewById<android.widget.TextView>(ComponentsR.id.bind_btn).text.toString())
        dialog.clickInRow("规格2：", ComponentsR.id.bind_btn)
        idleUntil { products.stock("S1001", "GI1003-2") == 0 }
        // Binding the second spec leaves the first spec's stock of 10 untouched.
        assertEquals(10, products.stock("S1001", "GI1003-1"))
        // With both specs now bound, the product leaves the partly-bound tab.
        idleUntil { !part.shows("阳光玫瑰葡萄 1串") }
    }

    /** The screen rebuilt while the specs dialog is up (a turn of the device): the rebuilt dialog closes. */
    @Test
    fun theSpecsDialogUpWhenTheScreenIsRebuiltCloses() {
        val part = tab<PartBindFragment>(2)
        idleUntil { part.shows("阳光玫瑰葡萄 1串") }
        part.requireView().clickInRow("阳光玫瑰葡萄 1串", ComponentsR.id.bind_btn)
        idleUntil { part.childFragmentManager.fragments.any { it is CombinationSpecsDialog && it.view != null } }
        // rebuild recreates the activity, as a configuration change would; the old part and dialog
        // references are no longer used after this.
        val rebuilt = AppTesting.rebuild(products.activity)
        idleUntil { (rebuilt.screen() as? ProductBindFragment)?.childFragmentManager?.fragments?.any { it is PartBindFragment && it.isResumed } == true }
        val tabs = (rebuilt.screen() as ProductBindFragment).childFragmentManager.fragments
        // Every tab of the rebuilt screen is checked, so a dialog restored under any of them fails
        // the test.
        assertTrue(tabs.none { tab -> tab.childFragmentManager.fragments.any { it is CombinationSpecsDialog } })
    }

    @Test
    fun aBatchOfPartlyBoundProductsIsConfirmedThenBound() {
        val part = tab<PartBindFragment>(2)
        idleUntil { part.shows("阳光玫瑰葡萄 1串") }
        bind.viewBinding.bulkBindBtn.performClick()
        // Bulk binding with nothing selected only shows the toast and stays on the screen.
        assertEquals("请先选择商品", lastToast())
        bind.viewBinding.bulkOperationBtn.performClick()
        // The selectors appear only after bulk operation mode is switched on, so the wait precedes
        // the tap.
        idleUntil { part.requireView().row("阳光玫瑰葡萄 1串").findViewById<android.view.View>(ComponentsR.id.product_selector).isShown }
        part.requireView().clickInRow("阳光玫瑰葡萄 1串", ComponentsR.id.product_selector)
        bind.viewBinding.bulkBindBtn.performClick()
        val info = products.await<PartBindInfoFragment>()
        assertEquals("鲜果坊西湖店", info.viewBinding.currentStoreName.text.toString())
        info.viewBinding.submitBtn.performClick()
        // Submitting the confirm screen binds the spec and returns to ProductBindFragment; the
        // wait needs both.
        idleUntil { products.stock("S1001", "GI1003-2") == 0 && products.screen is ProductBindFragment }
        assertEquals("绑定成功", lastToast())
    }
}
