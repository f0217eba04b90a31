package os.basic.model.req.product

/** One chosen level of a product's category path (the product's spuCategory JSON holds lists of these). */
data class SpuCategoryResult(
    val id: String,
    val name: String
)
