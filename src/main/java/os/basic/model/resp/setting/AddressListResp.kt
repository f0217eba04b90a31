/*
 * Carries one address region by code, level, name and parent code, plus two mutable selection
 * flags that both start false.
 */
package os.basic.model.resp.setting

import com.google.gson.annotations.Expose

data class AddressListResp(
    val code: String,
    val level: Int,
    val name: String,
    val parent: String,
    @Expose(serialize = false, deserialize = false)//加上这俩注解，不参与gson解析
    var isSelected: Boolean = false,//是否选中
    @Expose(serialize = false, deserialize = false)
    var isTitleSelected: Boolean = false//标题是否选中
)
