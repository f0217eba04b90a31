/*
 * Displays a list of LocalMediaData in a swipeable pager inside a non-draggable dialog sheet,
 * opening at a chosen index. setLocalMediaData copies the list and index, and initView, which
 * creates the adapter, submits that list and jumps to the index, so the data must be set before
 * the sheet's view is built.
 */
package os.mall.helper.page.fragment.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.adapter.ImagePreviewAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.bean.LocalMediaData
import os.mall.helper.R
import os.mall.helper.databinding.ImagePreviewSheetBinding

class ImagePreviewSheet : BaseDialogFragmentSheet() {
    private val binding: ImagePreviewSheetBinding by viewBinding(CreateMethod.BIND)
    override fun getDialogHeight(): Int = -1
    override fun isDraggable(): Boolean = false
    private val localMediaDataList = mutableListOf<LocalMediaData>() //传送来的原数据
    private lateinit var imagePreviewAdapter: ImagePreviewAdapter
    private var currentSelectIndex = 0 //当前选择了第几张图
    override fun layoutId(): Int = R.layout.image_preview_sheet

    override fun initView() {
        // The pager's first child is cast to RecyclerView to turn off overscroll glow; the cast
        // throws if that child is anything else.
        val pageRecyclerView: RecyclerView = binding.recyclerView.getChildAt(0) as RecyclerView
        pageRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        imagePreviewAdapter = ImagePreviewAdapter()
        binding.recyclerView.adapter = imagePreviewAdapter
        imagePreviewAdapter.submitList(localMediaDataList)
        // Passing false jumps straight to the stored index without a smooth scroll.
        binding.recyclerView.setCurrentItem(currentSelectIndex, false)
        binding.backBtn.setOnClickListener { dismiss() }
    }

    //保存传送过来的原有数据
    fun setLocalMediaData(data: List<LocalMediaData>, index: Int) {
        currentSelectIndex = index
        localMediaDataList.clear()
        localMediaDataList.addAll(data)
    }

}
