/*
 * Models a product category node whose optional children form a tree.
 */
package os.basic.model.resp.product

import com.google.gson.annotations.Expose

data class ProductCategoryResp(
    val dataId: String,
    val categoryLevel: Int,
    val categoryName: String,
    val categoryParent: String,
    val categoryShow: Boolean,
    val categorySort: Int,
    val children: List<ProductCategoryResp>? = null,
    @Expose(serialize = false, deserialize = false) var isSelect: Boolean = false,
    @Expose(serialize = false, deserialize = false) var isOnPopupWindow: Boolean = false
)
