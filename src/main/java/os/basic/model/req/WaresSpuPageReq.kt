package os.basic.model.req

/**
 * keyword	关键词
 */
data class WaresSpuPageReq(
    val keyword: String = "",
    // 规格类型
    val specsType: SpecsType = SpecsType(),
    // spu品牌
    val spuBrand: SpuBrand = SpuBrand(),
    // 是否上架
    val spuShelve: SpuShelve = SpuShelve(),
    val spuType: SpuType = SpuType(),
    val spuVending: SpuVending = SpuVending(),
    val trigger: String = "title",
    val category:String?=null,
    val classify:String?=null
)
