/*
 * Wraps one page of ProductList items, with total, start and limit all kept as strings.
 */
package os.basic.model.resp

data class ProductsResp(
    val total: String,
    val start: String,
    val limit: String,
    val data: List<ProductList>
)
