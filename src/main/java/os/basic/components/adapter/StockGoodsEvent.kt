package os.basic.components.adapter

import os.basic.model.resp.collect.GoodsStockRespList
import os.basic.model.resp.collect.SpecsPriceRule

/**
 * Callbacks from StockGoodsAdapter. The selected size is the number of rows fully selected.
 */
interface StockGoodsEvent {
    /**
     * 编辑库存类型
     * @param data 库存数据
     * @param goodsItemList 选中的类型
     * @param isSelectAll 是否全选
     * */
    fun onEditStockType(data: GoodsStockRespList, goodsItemList: List<SpecsPriceRule>, isSelectAll: Boolean)
    /**
     * 选中了多少条库存
     * @param selectedSize 选中的条数
     * */
    fun onSelectedStockItem(selectedSize: Int)
}
