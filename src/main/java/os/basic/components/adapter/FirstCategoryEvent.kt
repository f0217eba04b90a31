package os.basic.components.adapter

import os.basic.model.resp.product.ProductCategoryResp

/**
 * Only onSelectFirstCategoryList must be implemented; the other callbacks default to doing
 * nothing.
 */
interface FirstCategoryEvent {
    /**
     * 选中一级
     * @param index Int 当前item的position
     */
    fun onSelectFirstCategory(index: Int) {}

    /**
     * 选中一级后的子类目
     * @param data List<ProductCategoryResp> 一级类目下的list
     * @param index Int
     */
    fun onSelectFirstCategoryList(data: List<ProductCategoryResp>, index: Int)

    /**
     * 选中一级(pop pageAdapter 使用)
     * @param index Int 当前事件下的position
     */
    fun onSelectFirstCategoryOnPop(index: Int) {}

    /**
     * 关闭mask View
     */
    fun closeMask() {}
}
