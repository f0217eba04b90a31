/*
 * Drives ProductEditFragment from the product centre, opened through the newProduct button for new
 * products and through a row's edit button in ListedFragment for existing ones. It checks what the
 * backend stored through Products.state and Products.ware. The helpers cover the repeated steps:
 * sheet() waits for a DialogFragment child to show, pick() feeds a library picture back through a
 * fragment result, classify() walks the tree sheet by name, and save() submits, then waits for the
 * toast and the return to ProductFragment. Pickers that open their own screens, specs and
 * category, are followed by awaiting ProductEditFragment again before saving.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.testing.AppTesting.lastToast
import os.mall.helper.testing.withText
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.gsonWithUri
import os.mall.helper.page.dialog.sheet.FreightListSheet
import os.mall.helper.page.dialog.sheet.PictureSelectSheet
import os.mall.helper.page.dialog.sheet.ProductClassifyTreeSheet
import os.mall.helper.page.dialog.sheet.ProductUnitSheet
import os.mall.helper.page.fragment.ProductFragment
import os.mall.helper.testing.AppTesting.idleUntil
import os.basic.components.R as ComponentsR
import os.mall.helper.R

/** Creating and editing a product, its spec prices and its pickers (jobs G6-G12). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class ProductEditFragmentTest {

    private val products = Products()
    /**
     * Awaited during construction, so every test starts with the product centre showing.
     */
    private val centre = products.await<ProductFragment>()

    /**
     * Waits for the default unit and a loaded classify tree, so later taps on the unit or classify
     * rows find their data ready.
     */
    private fun newProduct(): ProductEditFragment {
        centre.viewBinding.newProduct.performClick()
        return products.await<ProductEditFragment>().also { edit ->
            idleUntil { edit.viewBinding.productUnitTv.text == "件" && edit.viewModel.productClassifyTree.value.isNotEmpty() }
        }
    }

    private fun edit(title: String): ProductEditFragment {
        // Takes the first ListedFragment among the centre's children and waits until the wanted
        // title is listed before tapping its edit button.
        val listed = centre.childFragmentManager.fragments.filterIsInstance<ListedFragment>().first()
        idleUntil { listed.view?.withText(title) != null }
        listed.requireView().clickInRow(title, ComponentsR.id.edit_btn)
        return products.await<ProductEditFragment>().also { edit ->
            idleUntil { edit.viewBinding.productTitleEt.text.toString() == title }
        }
    }

    /** The sheet of type T the edit screen shows, once its view is up. */
    private inline fun <reified T : DialogFragment> ProductEditFragment.sheet(): T {
        // isShown is true only when the view is attached and visible, so a sheet still being added
        // is not returned.
        idleUntil { childFragmentManager.fragments.any { it is T && it.view?.isShown == true } }
        return childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Taps a list's add tile, then hands back pictures as the material library does (chosen ones are not uploaded). */
    private fun ProductEditFragment.pick(list: RecyclerView, id: String) {
        // The last child of an empty picture list is its add tile; tapping it opens
        // PictureSelectSheet, which is dismissed at once.
        list.getChildAt(list.childCount - 1).performClick()
        sheet<PictureSelectSheet>().dismiss()
        val picked = listOf(LocalMediaData(id = id, url = requestImage(id), isMaterialLib = true))
        // The result is set on the parent manager under SELECT_IMAGE_KEY as a JSON string made by
        // gsonWithUri, the same form the material library hands back.
        parentFragmentManager.setFragmentResult("SELECT_IMAGE_KEY", bundleOf("SELECT_IMAGE_KEY" to picked.gsonWithUri()))
        // Two items means the picture plus the add tile, which holds only when the list was empty
        // before.
        idleUntil { list.adapter!!.itemCount == 2 }
    }

    /** Picks a classify in the classify sheet, level by level, and waits for its name. */
    private fun ProductEditFragment.classify(vararg path: String) {
        viewBinding.classifyLayout.performClick()
        val sheet = sheet<ProductClassifyTreeSheet>()
        // Each level's name is tapped only after it appears, because the sheet loads the next
        // level after a tap.
        path.forEach { name ->
            idleUntil { sheet.requireView().withText(name) != null }
            sheet.requireView().withText(name)!!.performClick()
        }
        // The shown name joins the path with a slash, for example "水果", "浆果" shows as 水果/浆果.
        idleUntil { viewBinding.productClassifyNameTxt.text == path.joinToString("/") }
    }

    private fun ProductEditFragment.submit() = viewBinding.submitBtn.performClick()

    /** Saves, and waits for the product centre to be back. */
    private fun ProductEditFragment.save(toast: String) {
        submit()
        // The toast and the return to ProductFragment are both needed, since a refused save also
        // toasts but stays on the edit screen.
        idleUntil { lastToast() == toast && products.screen is ProductFragment }
    }

    @Test
    fun aNewProductIsCheckedThenCreatedAndListed() {
        val edit = newProduct()
        edit.pick(edit.viewBinding.bigImgRv, "D2001")
        edit.pick(edit.viewBinding.infoImgRv, "D2002")
        edit.submit()
        // The first submit has pictures but no title, so it is refused and the edit screen stays.
        assertEquals("请填写商品标题", lastToast())
        assertTrue(products.screen is ProductEditFragment)

        edit.viewBinding.productTitleEt.setText("巨峰葡萄 2斤")
        edit.viewBinding.productPriceEt.setText("32.5")
        edit.viewBinding.expressSelect.performClick()
        edit.viewBinding.expressFreightListLayout.performClick()
        edit.sheet<FreightListSheet>().let { sheet ->
            sheet.requireView().row("全国包邮").performClick()
            sheet.requireView().findViewById<View>(R.id.submit_btn).performClick()
        }
        edit.classify("水果", "浆果")
        idleUntil { edit.viewBinding.expressFreightTxt.text == "全国包邮" }
        edit.save("商品创建成功")

        val listed = centre.childFragmentManager.fragments.filterIsInstance<ListedFragment>().first()
        idleUntil { listed.view?.withText("巨峰葡萄 2斤") != null }
        val created = products.state { wares.first { it.title == "巨峰葡萄 2斤" } }
        // The path 水果 then 浆果 is stored as classify ids CL1 and CL13.
        assertEquals(listOf("CL1", "CL13"), created.classify)
        // Prices and units are joined into one list, so a single spec is expected: price 32.5 with
        // the default unit 件.
        assertEquals(listOf(32.5, "件"), created.specs.map { it.price } + created.specs.map { it.unit })
        // The express template, both picture ids and shelve are checked together; the picked ids
        // are stored as given.
        assertEquals(listOf("F1001", "D2001", "D2002", true), listOf(created.expressTemplate, created.master, created.detail, created.shelve))
    }

    @Test
    fun editingAProductPrefillsItAndSavesTheChanges() {
        val edit = edit("赣南脐橙 3斤装")
        idleUntil { edit.viewBinding.expressFreightTxt.text == "全国包邮" && edit.viewBinding.productClassifyNameTxt.text == "水果" }
        assertTrue(edit.viewBinding.pickUpSelect.isSelected && !edit.viewBinding.regionSelect.isSelected)
        // The price field is hidden for this product when it is edited.
        assertEquals(false, edit.viewBinding.priceLayout.isShown)
        edit.viewBinding.productUnitLayout.performClick()
        edit.viewBinding.classifyLayout.performClick()
        // Tapping unit or classify on an existing product opens no sheet.
        assertTrue(edit.childFragmentManager.fragments.none { it is ProductUnitSheet || it is ProductClassifyTreeSheet })

        edit.viewBinding.productTitleEt.setText("赣南脐橙 5斤装")
        edit.save("商品修改成功")
        assertEquals("赣南脐橙 5斤装", products.ware("W1002").title)
        // The pick-up flag read from the prefilled form is saved back unchanged.
        assertTrue(products.ware("W1002").pickup)
        val listed = centre.childFragmentManager.fragments.filterIsInstance<ListedFragment>().first()
        idleUntil { listed.view?.withText("赣南脐橙 5斤装") != null }
    }

    @Test
    fun specPricesEditedOnTheSpecsPageAreSaved() {
        val edit = edit("阳光玫瑰葡萄 1串")
        // the specs row names the product's specs
        idleUntil { edit.viewBinding.viewSpecsInfoSubTxt.text.toString() == "1串 2串" }
        edit.viewBinding.viewSpecsInfoLayout.performClick()
        val specs = products.await<ProductSpecsFragment>()
        idleUntil { specs.view?.withText("2串") != null }
        val row = specs.requireView().row("1串")
        // change_price must be tapped before the price field is edited.
        row.findViewById<View>(ComponentsR.id.change_price).performClick()
        row.findViewById<EditText>(ComponentsR.id.product_price).setText("49.9")
        specs.viewBinding.submitBtn.performClick()
        products.await<ProductEditFragment>().save("商品修改成功")
        // Only the first spec's price changes; the second keeps 85.0.
        assertEquals(listOf(49.9, 85.0), products.ware("W1003").specs.map { it.price })
    }

    @Test
    fun aCategoryNeedsEveryLevelAndIsSavedWithTheProduct() {
        val edit = edit("赣南脐橙 3斤装")
        edit.viewBinding.productCategoryLayout.performClick()
        val category = products.await<ProductCategoryFragment>()
        idleUntil { category.view?.withText("柑橘") != null }
        category.viewBinding.submitBtn.performClick()
        // Submitting the category screen with nothing chosen is refused with a toast and stays on
        // that screen.
        assertEquals("请选择商品类目", lastToast())
        category.requireView().row("柑橘").performClick()
        category.viewBinding.submitBtn.performClick()
        products.await<ProductEditFragment>().save("商品修改成功")
        // The category is stored as a JSON array holding one path of id and name pairs, from the
        // top level down to 柑橘.
        assertEquals("""[[{"id":"K1","name":"生鲜"},{"id":"K11","name":"水果"},{"id":"K112","name":"柑橘"}]]""", products.ware("W1002").category)
    }

    @Test
    fun theClassifyTreeDrillsDownToALeaf() {
        val edit = newProduct()
        edit.viewBinding.classifyLayout.performClick()
        val sheet = edit.sheet<ProductClassifyTreeSheet>()
        idleUntil { sheet.requireView().withText("蔬菜") != null }
        sheet.requireView().withText("水果")!!.performClick()
        // Tapping 水果 replaces the top level with its children, so 蔬菜 is gone and 苹果 appears.
        idleUntil { sheet.requireView().withText("苹果") != null && sheet.requireView().withText("蔬菜") == null }
        sheet.requireView().withText("苹果")!!.performClick()
        // Tapping the leaf sets the name and closes the sheet.
        idleUntil { edit.viewBinding.productClassifyNameTxt.text == "水果/苹果" && sheet.view == null }
        // The selected ids are joined by commas, top level first.
        assertEquals("CL1,CL11", edit.viewModel.currentSelectClassify.value?.classifyIdSelected)
    }

    @Test
    fun theUnitSheetReplacesTheDefaultUnit() {
        val edit = newProduct()
        edit.viewBinding.productUnitLayout.performClick()
        val sheet = edit.sheet<ProductUnitSheet>()
        idleUntil { sheet.requireView().withText("箱") != null }
        sheet.requireView().withText("箱")!!.performClick()
        sheet.requireView().findViewById<View>(R.id.submit_btn).performClick()
        // Submitting the unit sheet replaces 件 and closes the sheet.
        idleUntil { edit.viewBinding.productUnitTv.text == "箱" && sheet.view == null }
    }

    @Test
    fun tickingExpressOnAProductWithoutItOffersItsTemplatesAndSaves() {
        val edit = edit("阳光玫瑰葡萄 1串")
        edit.viewBinding.expressSelect.performClick()
        // The freight template row appears only once express is ticked.
        idleUntil { edit.viewBinding.expressFreightListLayout.isShown }
        edit.viewBinding.expressFreightListLayout.performClick()
        edit.sheet<FreightListSheet>().let { sheet ->
            sheet.requireView().row("全国包邮").performClick()
            sheet.requireView().findViewById<View>(R.id.submit_btn).performClick()
        }
        idleUntil { edit.viewBinding.expressFreightTxt.text == "全国包邮" }
        edit.save("商品修改成功")
        // Both the express flag and the chosen template F1001 are saved.
        assertEquals(listOf(true, "F1001"), products.ware("W1003").let { listOf(it.express, it.expressTemplate) })
    }

    @Test
    fun aChosenUnitOutlastsAnotherScreenAndIsSaved() {
        val edit = newProduct()
        edit.viewBinding.productUnitLayout.performClick()
        edit.sheet<ProductUnitSheet>().let { sheet ->
            idleUntil { sheet.requireView().withText("盒") != null }
            sheet.requireView().withText("盒")!!.performClick()
            sheet.requireView().findViewById<View>(R.id.submit_btn).performClick()
        }
        edit.viewBinding.productCategoryLayout.performClick()
        // Leaving for the category screen and coming straight back must not reset the unit picked
        // in the sheet.
        products.await<ProductCategoryFragment>().viewBinding.backBtn.performClick()
        products.await<ProductEditFragment>().run {
            pick(viewBinding.bigImgRv, "D2001")
            pick(viewBinding.infoImgRv, "D2002")
            viewBinding.productTitleEt.setText("蓝莓 1盒")
            viewBinding.productPriceEt.setText("19.9")
            viewBinding.pickUpSelect.performClick()
            classify("水果", "浆果")
            save("商品创建成功")
        }
        // The saved product carries one spec, with the unit 盒.
        assertEquals(listOf("盒"), products.state { wares.first { it.title == "蓝莓 1盒" }.specs.map { it.unit } })
    }

    @Test
    fun anotherFreightTemplateIsChosenAndSaved() {
        val edit = edit("红富士苹果 5斤装")
        // The product starts with the 全国包邮 template.
        idleUntil { edit.viewBinding.expressFreightTxt.text == "全国包邮" }
        edit.viewBinding.expressFreightListLayout.performClick()
        val sheet = edit.sheet<FreightListSheet>()
        sheet.requireView().row("偏远地区加价").performClick()
        sheet.requireView().findViewById<View>(R.id.submit_btn).performClick()
        idleUntil { edit.viewBinding.expressFreightTxt.text == "偏远地区加价" }
        edit.save("商品修改成功")
        // The template named 偏远地区加价 is saved as F1002.
        assertEquals("F1002", products.ware("W1001").expressTemplate)
    }
}
