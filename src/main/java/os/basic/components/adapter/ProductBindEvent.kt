/*
 * Callbacks a product list raises when an item is selected, bound or unbound.
 */
package os.basic.components.adapter

import os.basic.model.resp.product.BindPageData

interface ProductBindEvent {

    /**
     * @param data 当前的商品信息
     * @param selectedSize 已选的商品数量
     */
    fun onProductSelectListener(data: BindPageData, selectedSize: Int)

    /**
     * Bind and unbind default to no-ops.
     */
    fun onProductUnBindListener(data: BindPageData) {}

    fun onProductBindListener(data: BindPageData) {}

}
