/*
 * Publishes the loaded records, turning a null list into an empty one, and then asks for the
 * detail list.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.resp.order.RecordDaDaResp

suspend fun RegionInfoVm.onRecordDaDaLoaded(list: List<RecordDaDaResp>?) {
    _recordDaDaList.emit(list.orEmpty())
    requestDetailList()
}
