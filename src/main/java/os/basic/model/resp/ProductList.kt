package os.basic.model.resp

import com.google.gson.annotations.Expose

/**
 * 商品清单类
 * goodsId商品id
 * flagType标记类型【false无标记，true有标记】
 * spuTitle 商品标题
 * spuSubtitle 商品短标题
 * spuBrand 商品品牌
 * spuBrandName 商品品牌名称
 * saleInitialCount 初始销量
 * priceMin 销售价格最低
 * priceMax 销售价格最高
 * shelve 状态【false下架仓库，true上架出售中】
 * autoUnShelve 是否限时下架【false否，true是】
 * autoOnShelve 是否限时上架【false否，true是】
 * vending 贩卖状态【false已贩卖完，true可贩卖】
 * autoUnVending 是否设置库存警戒提醒【false否，true是】
 * autoOnVending 是否自动购进商品【false否，true是】
 * saleLimit 限购设置【false全部客户，true仅会员客户有】
 * specsType 规格类型
 * specsTypeName 规格类型名称
 * specsPrice 商品定价
 * spuType 商品类型
 * spuTypeName 商品类型名称
 * spuKinds 配货种类
 * spuKindsName 配货类型名称
 * freightExpress 运费设置【true快递】
 * freightRegion 运费设置【true地区运费】
 * saleModel 销售模式
 * saleModelName 销售模式名称
 * saleType 卖货类型
 * saleTypeName 卖货类型名称
 * resourceReduce 留图
 *      resourceMaster 封面图
 *          resourceDetail 轮播图
 */
data class ProductList(
    val autoOnShelve: Boolean,
    val autoOnVending: Boolean,
    val autoUnShelve: Boolean,
    val autoUnVending: Boolean,
    val dataId: String,
    val flagType: Boolean,
    val freightExpress: Boolean,
    val freightNone: Boolean,
    val freightPickup: Boolean,
    val freightRegion: Boolean,
    val girdle: Boolean,
    val goodsId: String,
    val priceMax: Double,
    val priceMin: Double,
    val saleInitialCount: Int,
    val saleLimit: Boolean,
    val saleModel: String,
    val saleModelName: String,
    val saleType: Int,
    val saleTypeName: String,
    val shelve: Boolean,
    val specsPrice: String,
    val specsType: Int,
    val specsTypeName: String,
    val spuBrand: String,
    val spuBrandName: String,
    val spuClassify: String,
    val spuKinds: Int,
    val spuKindsName: String,
    val spuRemarksEnable: Boolean,
    val spuSubtitle: String,
    val spuTitle: String,
    val spuType: Int,
    val spuTypeName: String,
    val vending: Boolean,
    val resourceReduce: String?,
    val resourceMaster: String?,
    val resourceDetail: String?,
    // 是否选中
    @Expose(deserialize = false,serialize = false)
    var isSelected: Boolean = false
)
