/*
 * Callback contract for reporting a chosen address together with its index.
 */
package os.basic.components.adapter

import os.basic.model.resp.setting.AddressListResp

interface SelectAddressTitleEvent {
    fun onSelectAddressForTitle(address: AddressListResp, index: Int)
}
