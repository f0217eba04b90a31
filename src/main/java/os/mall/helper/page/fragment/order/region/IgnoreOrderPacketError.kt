package os.mall.helper.page.fragment.order.region

// 忽略错误
suspend fun ignoreOrderPacketError(errorCode: String, errorMessage: String) {

}
