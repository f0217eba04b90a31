package os.basic.model.resp.product

import com.google.gson.annotations.Expose

/**
 * 产品树形列表
 * */
data class ProductClassTreeResp(
        val dataId: String = "",
        val classifyName: String = "",
        val children: List<ProductClassTreeResp>? = null,
        @Expose(serialize = false, deserialize = false) var level: Int = 1,//层级
        @Expose(serialize = false, deserialize = false) var isSelectTitle: Boolean = false,
        @Expose(serialize = false, deserialize = false) var classifyNameSelected: String = "",
        var classifyIdSelected: String = "",
        @Expose(serialize = false, deserialize = false) var specsNameSelected: String = ""
)
