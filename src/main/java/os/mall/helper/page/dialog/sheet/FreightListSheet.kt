/*
 * Shows a half-screen sheet listing freight templates, either express or region ones, and hands
 * the picked template to the product-edit view model. The opener has to call setCurrentFreightList
 * and setCurrentSheetType before initView runs, because that is where the title is picked and the
 * list goes to the adapter. On submit the first selected row's dataId goes into one of the view
 * model's two template fields, and the row is sent through the matching emit method.
 */
package os.mall.helper.page.dialog.sheet

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import os.basic.components.adapter.FreightListAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.store.FreightListResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toStringRes
import os.mall.helper.R
import os.mall.helper.databinding.FreightListSheetBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductEditVm

class FreightListSheet : BaseDialogFragmentSheet() {

    /**
     * Scoped to the parent fragment, so the sheet has to be shown as a child fragment and shares
     * this view model with its parent.
     */
    private val viewModel: ProductEditVm by viewModels({ requireParentFragment() })
    private val freightListAdapter: FreightListAdapter by lazy { FreightListAdapter() }

    /*
     * 0 表示是顯示快遞模板 否則 其他值是 顯示地區模板
     * */
    private var currentSheetType = 0

    private val binding: FreightListSheetBinding by viewBinding(CreateMethod.BIND)
    /**
     * Holds a copy of the caller's list, which reaches the adapter only in initView.
     */
    private val currentFreightList = arrayListOf<FreightListResp>()

    override fun getDialogHeight(): Int {
        // Half of SCREEN_HEIGHT, truncated toward zero: 1921 gives 960.
        return SCREEN_HEIGHT().times(0.5).toInt()
    }

    override fun layoutId(): Int {
        return R.layout.freight_list_sheet
    }

    override fun initView() {
        if (currentSheetType == 0) {
            binding.titleRv.text = R.string.select_freight_express_list.toStringRes()
        } else {
            binding.titleRv.text = R.string.select_freight_region_list.toStringRes()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = freightListAdapter
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            // 傳遞出去 DataId
            dismiss()
            // Takes the first selected row only; if no row is selected, the sheet closes and
            // nothing is emitted.
            val hitList = freightListAdapter.currentList.find { it.isSelected }
            if (hitList != null) {
                // The same type value that picked the title also picks which template field and
                // stream get the result.
                if (currentSheetType == 0) {
                    viewModel.freightExpressTemplate = hitList.dataId
                    viewModel.emitDataToSelectExpressFreight(hitList)
                } else {
                    viewModel.freightRegionTemplate = hitList.dataId
                    viewModel.emitDataToSelectRegionFreight(hitList)
                }
            }
        }
        freightListAdapter.submitList(currentFreightList)
    }

    fun setCurrentFreightList(list: List<FreightListResp>) {
        currentFreightList.clear()
        currentFreightList.addAll(list)
    }

    fun setCurrentSheetType(type: Int) {
        currentSheetType = type
    }

    override fun isDraggable(): Boolean {
        return false
    }
}
