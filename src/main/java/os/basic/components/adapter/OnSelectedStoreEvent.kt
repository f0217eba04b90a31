/*
 * Single callback that receives the StoreListResp chosen as selected.
 */
package os.basic.components.adapter

import os.basic.model.resp.StoreListResp

interface OnSelectedStoreEvent {
    fun onSelectedStore(store: StoreListResp)
}
