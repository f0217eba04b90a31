// Stand-in for the mini-program runtime's text editor host (not the runtime itself): what the page asks of its native editors.
package com.syvonix.lib.applet.page.input

interface TextEditorHost {
    fun getInputsLayout(): InputsLayout
    fun getTextAreasLayout(): TextAreasLayout
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun onOrientationChanged(orientation: Int, type: Int)
    fun onKeyboardHeightChanged(dialogHeight: Int, inputHeight: Int, isOkKeyboard: Boolean)
    fun setCurrentEditText(editText: TextEditorEditText)
    fun getCurrentInputId(): Long
    fun createInputEditor(params: String?, inputId: String?): TextEditorEditText?
    fun createInputEditor(params: String?): TextEditorEditText?
    fun applyInputUpdate(eventName: String?, event: String?)
    fun createTextAreaEditor(params: String?, inputId: String?): TextEditorEditText?
    fun createTextAreaEditor(params: String?): TextEditorEditText?
    fun applyTextAreaUpdate(eventName: String?, event: String?)
    fun confirmTextArea()
    fun hideKeyboard()
    fun removeTextArea(textAreaId: Long)
    fun removeInput(inputId: Long)
    fun getCurrentSelection(): Pair<Int, Int>?
    fun updateInput(eventName: String?, event: String?)
    fun updateTextArea(eventName: String?, event: String?)

    /** The keyboard's "complete" key ends the input: the keyboard goes down. */
    fun handleKeyboardComplete() = hideKeyboard()
}

/** After a turn of the screen the editor is placed again over the keyboard. */
fun TextEditorController.onOrientationChanged(orientation: Int, type: Int) =
    adjustInputPositionDelayed(currentKeyboardHeight, 20)
