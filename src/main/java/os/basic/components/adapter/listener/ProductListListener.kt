/*
 * Product list callbacks; only the selected-count report must be implemented, because the edit and
 * shelf events default to empty.
 */
package os.basic.components.adapter.listener

interface ProductListListener {
    //商品显示页面返回选择的商品
    fun onSelectedProductEvent(selectedNum:Int)
    //商品编辑页面返回商品ID
    fun onProductEditEvent(productId:String){}
    //商品上架/下架事件
    fun onProductOnShelveEvent(productId: String){}
    fun onProductUnShelveEvent(productId: String){}
}
