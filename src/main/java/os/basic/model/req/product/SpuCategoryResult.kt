package os.basic.model.req.product

/** One chosen level of a product's category path. */
data class SpuCategoryResult(
    val dataId: String,
    val categoryName: String
)
