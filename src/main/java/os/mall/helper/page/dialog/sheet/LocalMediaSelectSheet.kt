/*
 * Full-height sheet with a four-column grid of local images whose confirm button reports the picks
 * to the constructor's callback. setSelectedType and setSelectedMax have to be called before
 * initView, because that is where both are read. Type 1 reports the first selected item, type 2
 * reports the selected list under a limit, and type 3 reports the selected list sorted by
 * sortNumber. The image list is loaded again, with every selection cleared, each time the view is
 * set up.
 */
package os.mall.helper.page.dialog.sheet

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import os.basic.components.adapter.LocalMediaSelectorAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.requestLocalImageList
import os.mall.helper.R
import os.mall.helper.databinding.LocalSelectImageSheetBinding

class LocalMediaSelectSheet(private val localImageSelectorEvent: LocalImageSelectorEvent? = null) : BaseDialogFragmentSheet() {
    private val binding: LocalSelectImageSheetBinding by viewBinding(CreateMethod.BIND)
    private var localMediaSelectorAdapter: LocalMediaSelectorAdapter? = null

    /*
     * 1 為 單選
     * 2 為 多選手動給最大值
     * 3 為 全選
     * */
    private var selectedType = 1

    // select number
    private var selectNum = -1

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun layoutId(): Int {
        return R.layout.local_select_image_sheet
    }

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (localImageSelectorEvent == null) dismiss()
        // adapter
        localMediaSelectorAdapter = LocalMediaSelectorAdapter()
        // The adapter starts with no selection, uses the chosen type, and has no limit (-1).
        localMediaSelectorAdapter?.clearSelectedList()
        localMediaSelectorAdapter?.selectType = selectedType
        localMediaSelectorAdapter?.setSelectMax(-1)

        // 除非 type 為 2 否則不限制選取數量

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // No item animator, so the grid does not animate when rows change.
            this.itemAnimator = null
            adapter = localMediaSelectorAdapter
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        binding.backBtn.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commit()
            dismiss()
        }

        // Only type 2 gets the limit from setSelectedMax; for the other types it stays at -1.
        if (selectedType == 2) {
            localMediaSelectorAdapter?.setSelectMax(selectNum)
        }

        binding.confirmButton.setOnClickListener {
            val selectOne = localMediaSelectorAdapter?.currentList?.firstOrNull { it.isSelected }
            val selectList = localMediaSelectorAdapter?.currentList?.filter { it.isSelected }
            // For a type other than 1, 2 or 3, confirm does nothing and the sheet stays open.
            when (selectedType) {
                1 -> {
                    // selectOne
                    localImageSelectorEvent?.onImageSelected(selectOne)
                    dismiss()
                }

                2 -> {
                    // If the adapter is missing, the callback gets an empty list rather than null.
                    localImageSelectorEvent?.onImageSelectList(selectList ?: emptyList<LocalMediaData>())
                    dismiss()
                }

                3 -> {
                    // 全選
                    // 先排序
                    localImageSelectorEvent?.onImageSelectList(selectList?.sortedBy { it.sortNumber } ?: emptyList())
                    dismiss()
                }
            }
        }
        setSelectList()
    }

    // focus on mainThread
    private fun setSelectList() {
        val localImageDataList = requireContext().requestLocalImageList().apply {
            // Clears isSelected on every loaded item, so no earlier selection carries over into
            // the grid.
            this.forEach { it.isSelected = false }
        }
        localMediaSelectorAdapter?.clearSelectedList()
        localMediaSelectorAdapter?.submitList(localImageDataList) {
            // Runs after the adapter has applied the list, so the grid starts at the top.
            binding.recyclerView.scrollToPosition(0)
        }
    }

    fun setSelectedType(type: Int) {
        selectedType = type
    }

    fun setSelectedMax(number: Int) {
        selectNum = number
    }

    override fun isDraggable(): Boolean {
        return false
    }
}
