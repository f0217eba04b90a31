/*
 * Mutable form state for quickly creating a product: listing text, one price and unit entry, media
 * references, and shipping flags with their template names.
 */
package os.basic.model.bean

/**
 * Only spuClassify accepts null; every other field defaults to a blank string or false.
 */
data class EditProductCreateFast(
    var spuClassify: String? = "",
    var spuTitle: String = "",
    var spuSubtitle: String = "",
    var spuCategory: String = "",

    var skuPrice: String = "",
    var skuUnit: String = "",
    var skuWeight: String = "",
    var skuVolume: String = "",
    var skuBarcode: String = "",

    var resourceVideo: String = "",
    var resourceReduce: String = "",
    var resourceMaster: String = "",
    var resourceDetail: String = "",

    var freightExpress: Boolean = false,
    var freightExpressTemplate: String = "",
    var freightRegion: Boolean = false,
    var freightRegionTemplate: String = "",
    var freightPickup: Boolean = false,
    var freightNone: Boolean = false,
)
