/*
 * Tests the product centre's listed and off-shelf tabs, its batch mode and its search against the
 * test backend. Each test instance builds a new Products setup and waits for the ProductFragment.
 * tab<T>() waits for a child fragment of type T with a view, and shows() asks whether a view
 * holding that exact text is present. State changes are checked on both the backend's wares and
 * the screen, and two tests hold the backend's lock so that requests go unanswered until the
 * client reports a timeout.
 */
package os.mall.helper.page.fragment

import os.mall.helper.testing.AppTesting.lastToast
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import os.mall.helper.page.fragment.product.TALL
import os.mall.helper.page.fragment.product.ListedFragment
import os.mall.helper.page.fragment.product.OffShelfFragment
import os.mall.helper.page.fragment.product.ProductSearchFragment
import os.mall.helper.page.fragment.product.ProductSearchResFragment
import os.mall.helper.page.fragment.product.Products
import os.mall.helper.page.fragment.product.clickInRow
import os.mall.helper.testing.withText
import os.mall.helper.testing.AppTesting.idleUntil
import os.basic.components.R as ComponentsR

/** The product centre's tabs, batch mode and search (jobs G1-G5). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class ProductFragmentTest {

    private val products = Products()
    /**
     * Property initializers run in order, so Products exists before the wait for its fragment.
     */
    private val centre = products.await<ProductFragment>()

    private inline fun <reified T : androidx.fragment.app.Fragment> tab(): T {
        // The tabs are children of the centre fragment, and a tab counts only once its view
        // exists.
        idleUntil { centre.childFragmentManager.fragments.any { it is T && it.view != null } }
        return centre.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun androidx.fragment.app.Fragment.shows(text: String) = view?.withText(text) != null

    @Test
    fun batchModeTakesDownAllSelectedListedProducts() {
        val listed = tab<ListedFragment>()
        idleUntil { listed.shows("红富士苹果 5斤装") }
        centre.viewBinding.bulkOperationBtn.performClick()
        idleUntil { centre.viewBinding.selectAllLayout.isShown }
        centre.viewBinding.selectAllBtn.performClick()
        // The submit label carries the count of selected products, 4 after select-all here.
        idleUntil { centre.viewBinding.submitBtn.text == "下架(4)" }
        centre.viewBinding.submitBtn.performClick()
        // The wait is first on the backend having no listed ware, then on the tab showing its
        // empty view.
        idleUntil { products.state { wares.none { it.shelve } } }
        idleUntil { listed.viewBinding.productsEmpty.isShown }
    }

    @Test
    fun listedPricesShowTheirCents() {
        val listed = tab<ListedFragment>()
        idleUntil { listed.shows("红富士苹果 5斤装") }
        // The price is shown with two decimal places, as in 39.90.
        assertTrue(listed.shows("¥ 39.90"))
    }

    @Test
    fun takingAListedProductDownMovesItToTheOffShelfTab() {
        val listed = tab<ListedFragment>()
        idleUntil { listed.shows("红富士苹果 5斤装") }
        listed.requireView().clickInRow("红富士苹果 5斤装", ComponentsR.id.edit_manager_btn)
        // The ware must be off the shelf in the backend and gone from the listed tab before the
        // toast is checked.
        idleUntil { !products.ware("W1001").shelve && !listed.shows("红富士苹果 5斤装") }
        assertEquals("已下架", lastToast())
        centre.viewBinding.tabLayout.getTabAt(1)!!.select()
        val offShelf = tab<OffShelfFragment>()
        // The off-shelf tab then shows the product taken down next to the one that was already
        // there.
        idleUntil { offShelf.shows("红富士苹果 5斤装") && offShelf.shows("海南香蕉 2斤") }
    }

    /** A tab the server does not answer in time says so, rather than showing no products. */
    @Test
    fun aTabTheServerDoesNotAnswerInTimeSaysSo() {
        val listed = tab<ListedFragment>()
        idleUntil { listed.shows("红富士苹果 5斤装") }
        // While this block holds the lock the backend answers nothing, so only a client timeout
        // can produce the toast within the 30-second wait; the lock is released when the block
        // ends.
        synchronized(products.backend) { // the stand-in answers no request while this is held
            centre.viewBinding.tabLayout.getTabAt(1)!!.select()
            idleUntil(30_000) { lastToast() == "网络连接超时，请稍后重试" }
        }
    }

    @Test
    fun puttingAnOffShelfProductUpListsIt() {
        centre.viewBinding.tabLayout.getTabAt(1)!!.select()
        val offShelf = tab<OffShelfFragment>()
        idleUntil { offShelf.shows("海南香蕉 2斤") }
        // The gift box is listed, so it must not appear in the off-shelf tab.
        assertFalse(offShelf.shows("草莓礼盒"))
        offShelf.requireView().clickInRow("海南香蕉 2斤", ComponentsR.id.edit_manager_btn)
        idleUntil { products.ware("W1004").shelve && !offShelf.shows("海南香蕉 2斤") }
        assertEquals("已上架", lastToast())
        centre.viewBinding.tabLayout.getTabAt(0)!!.select()
        val listed = tab<ListedFragment>()
        idleUntil { listed.shows("海南香蕉 2斤") }
    }

    @Test
    fun searchNeedsAKeywordAndShowsOnlyMatchingProducts() {
        centre.viewBinding.searchBar.performClick()
        val search = products.await<ProductSearchFragment>()
        // A search with an empty keyword shows a toast and stays on the search screen.
        search.viewBinding.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { lastToast() == "请输入商品名称" }
        assertTrue(products.screen is ProductSearchFragment)

        search.viewBinding.searchBar.setText("葡萄")
        search.viewBinding.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search with a keyword opens the results screen.
        val results = products.await<ProductSearchResFragment>()
        idleUntil { results.shows("阳光玫瑰葡萄 1串") }
        // Only names containing the keyword may appear in the results.
        assertFalse(results.shows("红富士苹果 5斤装"))
        assertFalse(results.shows("草莓礼盒"))
    }

    /** A search the server does not answer in time says so, rather than showing no products. */
    @Test
    fun aSearchTheServerDoesNotAnswerInTimeSaysSo() {
        centre.viewBinding.searchBar.performClick()
        val search = products.await<ProductSearchFragment>()
        search.viewBinding.searchBar.setText("葡萄")
        synchronized(products.backend) { // the stand-in answers no request while this is held
            search.viewBinding.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idleUntil(30_000) { lastToast() == "网络连接超时，请稍后重试" }
        }
    }

    @Test
    fun searchResultsTakeDownAndPutUpTheirProducts() {
        centre.viewBinding.searchBar.performClick()
        val search = products.await<ProductSearchFragment>()
        search.viewBinding.searchBar.setText("礼盒")
        search.viewBinding.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = products.await<ProductSearchResFragment>()
        // A take-down button in the results marks them as loaded.
        idleUntil { results.view?.withText("下架") != null }
        results.requireView().clickInRow("草莓礼盒", ComponentsR.id.edit_manager_btn)
        // Each tap toggles the shelf state of W1005 in the backend, and the row's button flips
        // between its two labels to match.
        idleUntil { !products.ware("W1005").shelve && results.view?.withText("上架") != null }
        results.requireView().clickInRow("草莓礼盒", ComponentsR.id.edit_manager_btn)
        idleUntil { products.ware("W1005").shelve && results.view?.withText("下架") != null }
        // The apple does not contain the keyword, so it never shows in these results.
        assertNull(results.view?.withText("红富士苹果 5斤装"))
    }
}
