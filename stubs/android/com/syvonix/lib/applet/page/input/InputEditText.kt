// Stand-in for the mini-program runtime's input and textarea editors (not the runtime itself): the parts TextEditorController leaves to them.
package com.syvonix.lib.applet.page.input

import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.page.PageCore

open class InputEditText(activity: FinAppHomeActivity, pageCore: PageCore, layout: EditorsLayout) :
    TextEditorController(activity, pageCore, layout) {

    override var showParams: ShowParams = ShowKeyboardParams()

    override val isTextArea: Boolean
        get() = false

    protected open val showType: Class<out ShowParams> = ShowKeyboardParams::class.java
    protected open val updateType: Class<out UpdateParams> = UpdateInputParams::class.java

    override fun checkParams(params: String?): Boolean {
        showParams = parse(params, showType) ?: return false
        return true
    }

    override fun parseUpdateParams(params: String?): UpdateParams? = parse(params, updateType)

    private fun <T> parse(json: String?, type: Class<T>): T? = try {
        gSon.fromJson(json, type)
    } catch (e: Exception) {
        null
    }

    fun update(params: String?, extra: String?) = updateInput(params, extra)

    override fun setFocusAdjust(editText: TextEditorEditText) {}

    override fun bindKeyboard(editText: TextEditorEditText) {
        setInputType(editText)
        // The keyboard's action key confirms; the input then ends unless confirmHold keeps it.
        editText.setOnEditorActionListener { _, _, _ ->
            onKeyboardConfirm(editText)
            if (!editText.confirmHold) editText.clearFocus()
            true
        }
    }

    override fun attachKeyboard(editText: TextEditorEditText) {
        setConfirmType(editText, showParams.confirmType)
    }

    override fun setConfirmType(editText: TextEditorEditText, value: String?) {
        editText.confirmType = value
        editText.imeOptions = when (value) {
            "send" -> EditorInfo.IME_ACTION_SEND
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "next" -> EditorInfo.IME_ACTION_NEXT
            "go" -> EditorInfo.IME_ACTION_GO
            else -> EditorInfo.IME_ACTION_DONE
        }
    }

    override fun setTextAlign(editText: TextEditorEditText, textAlign: String?) {
        editText.gravity = Gravity.CENTER_VERTICAL or when (textAlign) {
            "center" -> Gravity.CENTER_HORIZONTAL
            "right" -> Gravity.END
            else -> Gravity.START
        }
    }

    override fun setInputType(editText: TextEditorEditText, confirm: Boolean?, value: String?) {
        editText.inputType = when (showParams.type) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "digit" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    override fun getAccessoryHeight(editText: TextEditorEditText): Int = editText.height

    override fun resetState() {}
}

class TextAreaEditText(activity: FinAppHomeActivity, pageCore: PageCore, layout: EditorsLayout) :
    InputEditText(activity, pageCore, layout) {

    override val isTextArea: Boolean
        get() = true

    override val showType: Class<out ShowParams> = ShowTextAreaParams::class.java
    override val updateType: Class<out UpdateParams> = UpdateTextAreaParams::class.java

    override fun bindKeyboard(editText: TextEditorEditText) {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    fun confirm() = onKeyboardConfirm(editText)
}
