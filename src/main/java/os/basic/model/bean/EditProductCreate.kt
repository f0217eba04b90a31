/*
 * Holds a product's editable fields as one flat, mutable data class. Every property has a default:
 * an empty string, zero, false, or a new status object. So an instance can be built with no
 * arguments and then filled in one field at a time.
 */
package os.basic.model.bean

/**
 * Each call that omits shelve or vending evaluates the defaults again, so every instance gets its
 * own StatusShelve and StatusVending. The generated copy() is shallow, though, and the copy shares
 * those two objects with the source. Equality and hashCode cover every var property, so changing a
 * field after storing the instance in a hash set or map key changes its hash.
 */
data class EditProductCreate(
    var dataId: String = "",
    var goodsId: String = "",

    var spuType: Int = 0,
    var spuLabel: Long = 0L,
    var spuClassify: String = "",
    var spuCategory: String = "",
    var spuBrand: Long = 0L,
    var spuTitle: String = "",
    var spuSubtitle: String = "",
    var spuCoupon: String = "",
    var spuService: String = "",
    var spuReminder: String = "",
    var spuRemarksEnable: Boolean = false,
    var spuRemarksLabel: String = "",
    var spuRemarksRequire: Boolean = false,
    var spuKinds: Int = 0,
    var spuCompose: String = "",

    var specsPrice: String = "",
    var specsType: Int = 0,
    var specsTypeConfig: String = "",

    var resourceVideo: String = "",
    var resourceReduce: String = "",
    var resourceMaster: String = "",
    var resourceDetail: String = "",

    var propertiesInternal: String = "",
    var propertiesExternal: String = "",

    var saleType: Int = 0,
    var saleModel: String = "",
    var saleModelConfig: String = "",
    var saleLimit: Boolean = false,
    var saleLimitConfig: String = "",
    var saleInitialCount: Int = 0,

    var shelve: StatusShelve = StatusShelve(),
    var vending: StatusVending = StatusVending(),

    var freightExpress: Boolean = false,
    var freightExpressTemplate: String = "",
    var freightRegion: Boolean = false,
    var freightRegionTemplate: String = "",
    var freightPickup: Boolean = false,
    var freightNone: Boolean = false,

    var flagType: Boolean = false,  // 单品标签
    var flagConfig: String = "",
    var flagTrigger: Int = 0,

    var girdle: Boolean = false,  // 腰带
    var girdleType: Int = 0,
    var girdleImage: String = "",
    var girdleConfig: String = "",

    var spuTypeName: String = "",
    var specsPriceArr: String = ""
)
