/*
 * Callback when an edit text loses focus; both arguments may be null.
 */
package os.basic.components.adapter.listener

import android.widget.EditText

import os.basic.model.resp.order.OrderDetailResp

interface OrderProductDescEvent {
    fun onEditTextClearFocus(editText: EditText?, data: OrderDetailResp?)
}
