// Stand-in for the mini-program runtime's base edit text (not the runtime itself).
package com.syvonix.lib.applet.page.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class BaseEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {

    interface Callbacks {
        interface OnTextChangedListener {
            fun onTextChanged(sequence: CharSequence?, i: Int)
        }
    }

    // Null until the first listener: TextView's constructor already reports text changes.
    private var textChangedListeners: MutableList<Callbacks.OnTextChangedListener>? = null

    fun addOnTextChangedListener(listener: Callbacks.OnTextChangedListener) {
        val listeners = textChangedListeners ?: ArrayList<Callbacks.OnTextChangedListener>().also { textChangedListeners = it }
        listeners.add(listener)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        textChangedListeners?.toList()?.forEach { it.onTextChanged(text, start) }
    }
}
