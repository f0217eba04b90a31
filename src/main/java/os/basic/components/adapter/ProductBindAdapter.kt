/*
 * Shows a paged list of products in which each row loads a preview image and shows the specs name
 * and title, plus bind-all and unbind-all buttons. The counts bindItemCount and itemCount are
 * compared as strings to decide whether the divider and each button are shown. An edit flag, set
 * through setIsShowEdit, hides both buttons and shows a multi-select toggle instead. Selection is
 * stored on the BindPageData objects, and each toggle reports the item and the loaded selected
 * count to productBindEvent.
 */
package os.basic.components.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import os.basic.components.R
import os.basic.components.databinding.ProductBindItemBinding
import os.basic.model.resp.product.BindPageData
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.safely

class ProductBindAdapter(
    private val productBindEvent: ProductBindEvent
) :
    PagingDataAdapter<BindPageData, ProductBindAdapter.ProductBindViewHolder>(object :
        DiffUtil.ItemCallback<BindPageData>() {
        // 项目比较器 areItemsTheSame()和areContentsTheSame()
        override fun areItemsTheSame(
            oldItem: BindPageData,
            newItem: BindPageData
        ): Boolean {
            // Identity uses full equality, so an item whose fields change counts as a different
            // item rather than as a content change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BindPageData,
            newItem: BindPageData
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    // 是否是编辑
    private var isShowEditBtn = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductBindViewHolder =
        ProductBindViewHolder(parent)

    override fun onBindViewHolder(holder: ProductBindViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    inner class ProductBindViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.product_bind_item)
    ) {
        // 使用 viewBinding库 来替换 findViewById()
        val binding by viewBinding(ProductBindItemBinding::class.java)
        fun bind(data: BindPageData) {
            // 规格名称
            binding.productRule.text = data.specsTypeName
            val request = ImageRequest.Builder(itemView.context)
                .data(
                    "https://cdn.example/archive-server/resource/document/preview/${
                        data.resourceReduce.safely()
                    }"
                )
                .crossfade(true)
                .target(binding.productImg)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // 图片加载失败
                        binding.defaultImg.visibility = View.VISIBLE
                        binding.productImg.setBackgroundColor(R.color.gray6.toColorRes())
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // 图片成功加载
                        binding.defaultImg.visibility = View.GONE
                        binding.productImg.setBackgroundColor(R.color.white.toColorRes())
                    }
                })
                .build()
            // The load runs asynchronously, and the callbacks above switch defaultImg and the
            // background, undoing any fallback left by an earlier failure.
            Coil.imageLoader(itemView.context).enqueue(request)

            binding.productName.text = data.spuTitle


            // 是否出现分割线,全未绑定或者全部绑定的情况
            binding.divider.isVisible = !(data.bindItemCount == "0" || data.bindItemCount == data.itemCount)
            // bindBtn is hidden only when the counts are equal and not "0", that is when
            // everything is bound. unBindBtn is hidden only when the bound count is "0" and
            // itemCount is not "0". For "3" of "5" both buttons show, and so they do for "0" of
            // "0".
            if (!isShowEditBtn) {
                // 设置全部绑定按钮
                binding.bindBtn.isVisible = data.bindItemCount == "0" || data.bindItemCount != data.itemCount
                // 设置全部解绑按钮
                binding.unBindBtn.isVisible = data.bindItemCount != "0" || data.bindItemCount == data.itemCount
            } else {
                // In edit mode both buttons are hidden, whatever the counts are.
                binding.bindBtn.isVisible = false
                binding.unBindBtn.isVisible = false
            }


            // 是否显示多选框
            binding.productSelector.isSelected = data.isSelected
            binding.productSelector.isVisible = isShowEditBtn

            // The item and the count go to the event before the row redraws, so the receiver sees
            // the flag already flipped.
            binding.productSelector.setOnClickListener {
                // 单个宝贝选中
                data.isSelected = !data.isSelected
                // 获取当前数量
                val selectedCount = snapshot().items.count { it.isSelected }
                // 通知选择结果
                productBindEvent.onProductSelectListener(data, selectedCount)
                // 刷新选择器UI
                notifyItemChanged(absoluteAdapterPosition)
            }
            // The whole item is passed, not just an id, so the receiver can read its counts.
            binding.bindBtn.setOnClickListener {
                // 批量绑定
                productBindEvent.onProductBindListener(data)
            }
            binding.unBindBtn.setOnClickListener {
                // 批量解绑
                productBindEvent.onProductUnBindListener(data)
            }
        }
    }

    /**
     *   显示编辑按钮
     * */
    fun setIsShowEdit(data: Boolean) {
        // A rebind happens only when the mode actually changes, and it refreshes the buttons and
        // selector in every row.
        if (data != isShowEditBtn) {
            isShowEditBtn = data
            // 刷新列表
            notifyDataSetChanged()
        }
    }

    /**
     * 全选
     * */
    fun selectAllProduct(data: Boolean) {
        // 修改全部选中状态
        snapshot().items.forEach {
            // Unlike ProductAdapter, select-all sends no count to the event, so the receiver is
            // not told about this change.
            it.isSelected = data
        }
        notifyDataSetChanged()
    }


}
