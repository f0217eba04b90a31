package os.basic.components.pageinstace

// 产品页面数据集合
val productPageEvent = hashMapOf<String, String>()

// 订单页面数据集合
val orderPageEvent = hashMapOf<String, String>()
