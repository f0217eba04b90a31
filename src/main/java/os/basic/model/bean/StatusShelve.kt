package os.basic.model.bean

/**
 * 货道商品上下架状态
 */
data class StatusShelve(
    var status: Boolean = false,
    var autoOnShelve: Boolean = false,
    var autoUnShelve: Boolean = false,
    var autoOnShelveTime: String? = null,
    var autoUnShelveTime: String? = null
)
