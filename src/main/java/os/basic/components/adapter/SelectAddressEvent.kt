/*
 * Single-method callback taking an AddressListResp, which a lambda can implement.
 */
package os.basic.components.adapter

import os.basic.model.resp.setting.AddressListResp

fun interface SelectAddressEvent {
    fun onSelectAddress(address: AddressListResp)
}
