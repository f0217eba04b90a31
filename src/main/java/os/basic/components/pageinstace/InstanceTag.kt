package os.basic.components.pageinstace

// 当前选中的店铺信息
const val CURRENT_SELECTED_STORE = "CURRENT_SELECTED_STORE"

// 当前选中的店铺名称
const val CURRENT_SELECTED_STORE_NAME = "CURRENT_SELECTED_STORE_NAME"

// 当前所在的底部导航
const val CURRENT_NAV = "CURRENT_NAV"

// 商品是否是上架状态
const val PRODUCT_ON_SHELVE = "PRODUCT_ON_SHELVE"

// 商品是否是下架状态
const val PRODUCT_UN_SHELVE = "PRODUCT_UN_SHELVE"
