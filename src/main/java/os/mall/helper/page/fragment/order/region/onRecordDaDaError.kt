/*
 * Handles a failed record lookup by doing nothing, so no stream receives anything.
 */
package os.mall.helper.page.fragment.order.region

suspend fun RegionInfoVm.onRecordDaDaError(code: String, message: String) {

}
