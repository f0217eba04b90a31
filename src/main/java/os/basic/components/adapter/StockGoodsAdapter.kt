/*
 * Shows paged stock goods rows, each with a nested list of spec rows, and tracks which specs the
 * user has chosen. Selection is kept in two places that the code keeps in step: the adapter-wide
 * selectedItemIdList of goodsItemId strings, and the isSelectedAll / isSelected flags on the
 * loaded items. A row's select-all button, a spec row's button and selectAllSpecs each update both
 * places. Each then reports, through stockGoodsEvent, how many rows have isSelectedAll set. A
 * row's edit button passes the row and its chosen specs back through the same callback object.
 */
package os.basic.components.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import os.basic.components.R
import os.basic.components.databinding.StockGoodsItemBinding
import os.basic.components.databinding.StockGoodsRulsItemBinding
import os.basic.model.resp.collect.GoodsStockRespList
import os.basic.model.resp.collect.SpecsPriceRule
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.safely
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral

class StockGoodsAdapter(private val stockGoodsEvent: StockGoodsEvent)
    : PagingDataAdapter<GoodsStockRespList, StockGoodsAdapter.ViewHolder>(
    ItemCallback()
) {
    /**
     * Both checks compare whole items with equals, so any change to an item's fields makes it
     * count as a different item rather than as an update in place.
     */
    private class ItemCallback : DiffUtil.ItemCallback<GoodsStockRespList>() {
        override fun areItemsTheSame(
            oldItem: GoodsStockRespList,
            newItem: GoodsStockRespList
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: GoodsStockRespList,
            newItem: GoodsStockRespList
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Ids of selected specs across all rows; bind derives each spec's isSelected flag and the
     * row's select-all state from this set, so it survives view recycling and rebinds.
     */
    val selectedItemIdList = mutableSetOf<String>()
    /**
     * notify 选中列表改变
     * */
    fun notifySelectedListChange(index: Int, isSelected: Boolean) {
        // index is the owning row's adapter position, captured when that row's nested adapter was
        // created.
        snapshot().items[index].isSelectedAll = isSelected
        this.stockGoodsEvent
            .onSelectedStockItem(snapshot().items.filter { it.isSelectedAll }.size)
        // Rebinding the row refreshes its select-all button from selectedItemIdList.
        this.notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The id set is cleared first, so false deselects everything; true re-adds every spec id of
     * every row in the current snapshot.
     */
    fun selectAllSpecs(data: Boolean) {
        this.selectedItemIdList.clear()
        snapshot().items.forEach {
            it.isSelectedAll = data
            it.specsTypeList.forEach { spec ->
                if (data) {
                    selectedItemIdList.add(spec.goodsItemId)
                }
            }
        }
        // A full refresh is used so every row rebinds and reads the new set.
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.stock_goods_item)
    ) {
        val binding by viewBinding<StockGoodsItemBinding>()

        fun bind(data: GoodsStockRespList) {
            // A new nested adapter is made on each bind, holding this row's position so that spec
            // clicks can update the row.
            val goodsRulesAdapter = GoodsRulesAdapter(absoluteAdapterPosition)
            // Spec flags are recomputed from the shared set on every bind, so the set decides what
            // is shown after recycling.
            data.specsTypeList.forEach {
                it.isSelected = selectedItemIdList.contains(it.goodsItemId)
            }
            val goodsItemList = data.specsTypeList
            binding.apply {
                productName.text = data.spuTitle
                stockNum.text = data.totalAmount
                rulesRv.run {
                    layoutManager = LinearLayoutManager(itemView.context)
                    adapter = goodsRulesAdapter
                }
                // The nested list is filled only when a row has more than one spec; a single-spec
                // row is selected through its select-all button alone.
                if (goodsItemList.size > 1) {
                    goodsRulesAdapter.submitList(goodsItemList)
                } else {
                    goodsRulesAdapter.submitList(emptyList())
                }

                // Loads the product image from the row's resourceReduce value, passed through
                // safely() and appended to a fixed base path.
                val request = ImageRequest.Builder(itemView.context)
                    .data("https://assets.example/archive-server/resource/document/preview/" + data.resourceReduce.safely())
                    .crossfade(true)
                    .target(productImg)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {

                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                        // On failure the default image view is shown over a background colour; on
                        // success it is hidden and the background is set to white.
                        override fun onError(
                            request: ImageRequest,
                            result: ErrorResult
                        ) {
                            defaultImg.visibility = View.VISIBLE
                            productImg.setBackgroundColor(R.color.base_bgc_color.toColorRes())
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            defaultImg.visibility = View.GONE
                            productImg.setBackgroundColor(R.color.white.toColorRes())
                        }

                    })
                    .build()
                itemView.context.imageLoader.enqueue(request)
                // The row shows as fully selected only when every one of its spec ids is in the
                // set; a row with no specs shows as selected, since containsAll of an empty list
                // is true.
                selectAllBtn.isSelected =
                    selectedItemIdList.containsAll(goodsItemList.map { it.goodsItemId })
                selectAllBtn.setOnClickListener {
                    // isSelectedAll is set before the count is reported, so the reported count
                    // already includes this toggle.
                    selectAllBtn.isSelected = !selectAllBtn.isSelected
                    data.isSelectedAll = selectAllBtn.isSelected
                    stockGoodsEvent
                        .onSelectedStockItem(this@StockGoodsAdapter.snapshot().items.filter { it.isSelectedAll }.size)
                    // Adds or removes all of this row's spec ids at once, leaving other rows' ids
                    // untouched.
                    if (selectAllBtn.isSelected) {
                        selectedItemIdList.addAll(goodsItemList.map { it.goodsItemId })
                    } else {
                        selectedItemIdList.removeAll(goodsItemList.map { it.goodsItemId }
                            .toSet())
                    }
                    goodsItemList.forEach {
                        it.isSelected = selectAllBtn.isSelected
                    }
                    // The nested rows rebind to show the new isSelected flags.
                    goodsRulesAdapter.notifyDataSetChanged()
                }
                rulesEditBtn.setOnClickListener {
                    // Picks this row's specs whose ids are in the set; if there are none, a tip is
                    // shown and the callback is skipped.
                    val itemList = goodsItemList.filter {
                        selectedItemIdList.contains(it.goodsItemId)
                    }
                    if (itemList.isEmpty()) {
                        R.string.select_rules_tip.toStringRes().showGeneral()
                        return@setOnClickListener
                    }
                    // The last argument is the select-all button's current state, as set by the
                    // last bind or toggle.
                    stockGoodsEvent.onEditStockType(data, itemList, selectAllBtn.isSelected)
                }
            }
        }
    }

    /**
     * Adapter for one row's spec list; index is the owning stock row's position, used to push the
     * row's all-selected state back up.
     */
    inner class GoodsRulesAdapter(private val index: Int) : ListAdapter<SpecsPriceRule, GoodsRulesAdapter.ViewHolder>(object : DiffUtil.ItemCallback<SpecsPriceRule>() {
        override fun areItemsTheSame(
            oldItem: SpecsPriceRule,
            newItem: SpecsPriceRule
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SpecsPriceRule,
            newItem: SpecsPriceRule
        ): Boolean {
            return oldItem == newItem
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.stock_goods_ruls_item)) {
            val binding by viewBinding<StockGoodsRulsItemBinding>()

            fun bind(data: SpecsPriceRule) {
                binding.apply {
                    selectBtn.isSelected = data.isSelected
                    selectBtn.setOnClickListener {
                        // Flips the spec's flag and mirrors the change in the shared id set.
                        data.isSelected = !data.isSelected
                        if (data.isSelected) {
                            selectedItemIdList.add(data.goodsItemId)
                        } else {
                            selectedItemIdList.remove(data.goodsItemId)
                        }
                        val currentData = currentList
                        // If every spec in this nested list is now selected, the row becomes fully
                        // selected, otherwise it does not; e.g. with specs A and B, A already
                        // selected and B just clicked, this gives true.
                        if (currentData.all { it.isSelected }) {
                            notifySelectedListChange(index, true)
                        } else {
                            notifySelectedListChange(index, false)
                        }
                    }
                    rulesTxt.text = data.rules
                    stockNum.text = data.stockNum
                }
            }
        }
    }

    /**
     * 获取当前列表
     */
    fun requestCurrentList(): List<GoodsStockRespList> {
        // Returns the loaded items of the current snapshot, with their selection flags as last
        // set.
        return snapshot().items
    }
}
