/*
 * Shows a paged list of products in which each row loads a preview image, shows the title and
 * price, and has a button that changes with the shelve state. The edit flag, set through
 * setIsShowEdit, switches every row between two modes: in edit mode each row shows a multi-select
 * toggle, and otherwise it shows the edit and shelve buttons. The selected state is kept on the
 * ProductList objects themselves. Each time it changes, the selected items among the loaded ones
 * are counted and the total goes to productListListener. Button clicks send the item's dataId to
 * the same listener.
 */
package os.basic.components.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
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
import os.basic.components.adapter.listener.ProductListListener
import os.basic.components.databinding.ProductItemBinding
import os.basic.model.resp.ProductList
import os.basic.tools.toColorRes
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes

class ProductAdapter(
    // 事件
    private val productListListener: ProductListListener
) :
    PagingDataAdapter<ProductList, ProductAdapter.ProductViewHolder>(object :
        DiffUtil.ItemCallback<ProductList>() {
        // 项目比较器 areItemsTheSame()和areContentsTheSame()
        override fun areItemsTheSame(
            oldItem: ProductList,
            newItem: ProductList
        ): Boolean {
            // Rows are matched by dataId, so a refreshed page that keeps an id keeps that row's
            // position and only rebinds it if the contents differ.
            return oldItem.dataId == newItem.dataId
        }

        override fun areContentsTheSame(
            oldItem: ProductList,
            newItem: ProductList
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // 是否是搜索结果页
    var isSearchResPage: Boolean = false

    // 是否是编辑
    private var isShowEditBtn = false

    companion object {
        private const val IS_SELECTED = "IS_SELECTED"
        private const val SPU_TITLE = "SPU_TITLE"
        private const val RESOURCE_REDUCE = "RESOURCE_REDUCE"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder =
        ProductViewHolder(parent)

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getItem returns null for a placeholder, and then the holder keeps whatever it last
        // showed; reading an item this way also lets paging load more pages.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    inner class ProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.product_item)
    ) {
        // 使用 viewBinding库 来替换 findViewById()
        val binding by viewBinding(ProductItemBinding::class.java)
        fun bind(data: ProductList) {
            // The value of resourceReduce, passed through safely(), is added to a fixed preview
            // path; the listener below switches the fallback image depending on the result.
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

                    // A row can be reused after an earlier failure, so success has to hide
                    // defaultImg again and reset the white background.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // 图片成功加载
                        binding.defaultImg.visibility = View.GONE
                        binding.productImg.setBackgroundColor(R.color.white.toColorRes())
                    }
                })
                .build()
            // The load runs asynchronously, so the text and buttons below are set before the image
            // callbacks fire.
            Coil.imageLoader(itemView.context).enqueue(request)

            binding.productName.text = data.spuTitle

            // For example, min 10 and max 10 shows "¥ 10", while min 10 and max 25 shows "¥ 10"
            // followed by the 起 suffix; the upper price is never shown.
            if (data.priceMin == data.priceMax) {
                binding.productPrice.setRichTextWithPrefixAndSizes(
                    "¥ ",
                    data.priceMax.toString(),
                    14,
                    18,
                    14
                )
            } else {
                binding.productPrice.setRichTextWithPrefixAndSizes(
                    "¥ ",
                    data.priceMin.toString(),
                    14,
                    18,
                    14,
                    "起"
                )
            }


            // 根据上下架状态，设置背景
            val redBgDrawable = if (isSearchResPage) R.drawable.stroke_red_white_no_bgc.toDrawableRes()
            else R.drawable.stroke_red_white.toDrawableRes()
            // isSearchResPage has no notify call, so changing it only affects rows bound
            // afterwards.
            val blueBgDrawable = if (isSearchResPage) R.drawable.stroke_blue_white_no_bgc.toDrawableRes()
            else R.drawable.stroke_blue_white.toDrawableRes()
            // editBtn背景一致
            val grayBgDrawable = if (isSearchResPage) R.drawable.stroke_gray_white_no_bgc.toDrawableRes()
            else R.drawable.stroke_gray_white.toDrawableRes()
            // editBtn gets the gray drawable whatever the shelve state is.
            binding.editBtn.background = grayBgDrawable
            // A shelved item gets the red style and the pulled text, and clicking it at 168 sends
            // the unshelve event; otherwise it gets the blue style and the listed text and sends
            // the shelve event.
            if (data.shelve) {
                binding.editManagerBtn.background = redBgDrawable
                binding.editManagerBtn.setTextColor(R.color.red.toColorRes())
                binding.editManagerBtn.text = R.string.pulled_txt.toStringRes()
            } else {
                binding.editManagerBtn.background = blueBgDrawable
                binding.editManagerBtn.setTextColor(R.color.blue3.toColorRes())
                binding.editManagerBtn.text = R.string.listed_txt.toStringRes()
            }


            // 是否显示多选框
            binding.productSelector.isSelected = data.isSelected
            // Edit mode shows the selector and hides both editBtn and editManagerBtn; outside edit
            // mode it is the other way round.
            binding.productSelector.isVisible = isShowEditBtn
            // 是否显示编辑按钮
            binding.editBtn.isVisible = !isShowEditBtn
            binding.editManagerBtn.isGone = isShowEditBtn

            // The listener is replaced on every bind, so it always acts on the item that is
            // currently bound; the count only covers loaded items, not pages that have not loaded
            // yet.
            binding.productSelector.setOnClickListener {
                // 单个宝贝选中
                data.isSelected = !data.isSelected
                // 刷新选择器UI
                notifyItemChanged(absoluteAdapterPosition)
                // 获取当前数量
                val selectedCount = snapshot().items.count { it.isSelected }
                // 通知选择结果
                productListListener.onSelectedProductEvent(selectedCount)
            }
            binding.editManagerBtn.setOnClickListener {
                if (data.shelve) {
                    // 下架监听
                    productListListener.onProductUnShelveEvent(data.dataId)
                } else {
                    // 上架监听
                    productListListener.onProductOnShelveEvent(data.dataId)
                }
            }
            binding.editBtn.setOnClickListener {
                // 编辑监听
                productListListener.onProductEditEvent(data.dataId)
            }
        }
    }

    /**
     *   显示编辑按钮
     * */
    fun setIsShowEdit(data: Boolean) {
        // The check skips a full rebind when the mode is unchanged; when it changes, every visible
        // row is rebound so its buttons switch.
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
            // This changes every loaded item in place, so the count at 204 is either all loaded
            // items (for example 40 of 40) or 0.
            it.isSelected = data
        }
        // 计算选择的个数
        val selectedCount = snapshot().items.count { it.isSelected }
        productListListener.onSelectedProductEvent(selectedCount)
        // Every row is rebound so each selector shows the new isSelected value.
        notifyDataSetChanged()
    }
}
