/*
 * Resource group record; isSelect is mutable and part of equals and hashCode.
 */
package os.basic.model.resp.product

data class ResourceGroupResp(
    val dataId: String,
    val dataTenant: String,
    val groupName: String,
    var isSelect:Boolean = false
)
