// Stand-in for the mini-program runtime's text watcher (not the runtime itself): reports typed text to the page.
package com.syvonix.lib.applet.page.input

import android.text.Editable
import android.text.TextWatcher

class TextEditorWatcher(private val controller: TextEditorController) : TextWatcher {
    private var editText: TextEditorEditText? = null

    fun attach(editText: TextEditorEditText) {
        detach()
        this.editText = editText
        editText.addTextChangedListener(this)
    }

    fun detach() {
        editText?.removeTextChangedListener(this)
        editText = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editText?.let { controller.setKeyboardValue(it, s.toString(), false) }
    }
}
