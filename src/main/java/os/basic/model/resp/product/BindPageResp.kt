/*
 * One page of BindPageData, with paging counters kept as strings.
 */
package os.basic.model.resp.product

data class BindPageResp(
    val total: String,
    val start: String,
    val limit: String,
    val data: List<BindPageData>
)
