// Stand-in for the mini-program runtime's ID-card keyboard (not the runtime itself): a panel with no keys.
package com.syvonix.lib.applet.page.components.keyboard

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout

class IdKeyboardView(context: Context) : FrameLayout(context) {
    private var editText: EditText? = null

    init {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun getKeyboardHeight(): Int = if (visibility == VISIBLE) height else 0

    fun setEditText(editText: EditText) {
        this.editText = editText
    }
}
