/*
 * Bottom sheet that shows product units in a three-column grid and hands the chosen one back
 * through the edit view model it shares with its parent fragment. The adapter's list comes from
 * either the view model's productUnitList flow or setCurrentProductUnitList, whichever submits
 * last. The submit button reads the selection flags from that list and emits the first selected
 * unit.
 */
package os.mall.helper.page.dialog.sheet

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.ProductUnitAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.product.UnitTxtResp
import os.basic.tools.SCREEN_HEIGHT
import os.mall.helper.R
import os.mall.helper.databinding.ProductUnitSheetBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductEditVm

class ProductUnitSheet : BaseDialogFragmentSheet() {

    /**
     * Scoped to the parent fragment, so the sheet must be shown from inside a fragment, and the
     * parent sees the same instance and the unit emitted here.
     */
    private val viewModel: ProductEditVm by viewModels(ownerProducer = { requireParentFragment() })

    private val binding: ProductUnitSheetBinding by viewBinding(CreateMethod.BIND)

    private val productUnitAdapter = ProductUnitAdapter()

    /**
     * The sheet is 65% of screen height; for example, 2000 px gives 1300.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.65f).toInt()

    override fun layoutId(): Int = R.layout.product_unit_sheet

    override fun initView(): Unit = binding.run {
        closeBtn.setOnClickListener {
            dismiss()
        }

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = productUnitAdapter

        submitBtn.setOnClickListener {
            // If nothing is selected, submit does nothing and the sheet stays open.
            val cur = productUnitAdapter.currentList.firstOrNull { i -> i.isSelect }
            cur?.let { viewModel.emitDataToCurrentSelectUnit(it); dismiss() }
        }

        registerFlow { launch { viewModel.productUnitList.collectLatest { productUnitAdapter.submitList(it) } } }
    }

    fun setCurrentProductUnitList(list: List<UnitTxtResp>) = productUnitAdapter.submitList(list)

}
