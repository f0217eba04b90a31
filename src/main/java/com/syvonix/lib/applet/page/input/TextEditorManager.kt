/*
 * Keeps one controller per input id for single-line inputs and for text areas, creating it the
 * first time show parameters for that id arrive, and routes page events to it. Creation and update
 * calls carry JSON that Gson parses; malformed JSON or a missing id yields null, and nothing is
 * created or updated. The field passed to setCurrentEditText decides which controller receives
 * keyboard height, orientation, confirm and selection requests, looked up by its type and input
 * id. Removal drops the map entry at once and removes the view on the UI thread. Keyboard height
 * events arrive only between onResume and onPause or onDestroy, which add and remove this object
 * as an observer.
 */
package com.syvonix.lib.applet.page.input

import android.util.LongSparseArray
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.KeyboardUtils

internal class TextEditorManager(
        private val activity: FinAppHomeActivity,
        private val pageCore: PageCore,
        private val inputsLayout: InputsLayout,
        private val textAreasLayout: TextAreasLayout
) : TextEditorHost {
    companion object {
        private const val TAG = "TextEditorManager"
    }

    /**
     * Keyed by the inputId from the show parameters; an entry lives until removeInput.
     */
    private val inputs by lazy { LongSparseArray<InputEditText>() }
    private val textAreas by lazy { LongSparseArray<TextAreaEditText>() }
    override fun getInputsLayout(): InputsLayout = inputsLayout

    override fun getTextAreasLayout(): TextAreasLayout = textAreasLayout

    override fun onDestroy() {
        pageCore.keyboardHeightProvider.removeObserver(this)
    }

    /**
     * Pausing unregisters exactly as destroying does; onResume registers again.
     */
    override fun onPause() {
        onDestroy()
    }

    override fun onResume() {
        pageCore.keyboardHeightProvider.addObserver(this)
    }

    override fun onOrientationChanged(
            orientation: Int,
            type: Int
    ) {
        FLog.d(TAG, "onOrientationChanged $orientation, $type")
        // Forwarded only when the current field carries an input id; the controller may still be
        // null if that id has no entry.
        withCurrentEditor { editor ->
            editor?.onOrientationChanged(orientation, type)
        }
    }

    override fun onKeyboardHeightChanged(
            dialogHeight: Int,
            inputHeight: Int,
            isOkKeyboard: Boolean
    ) {
        FLog.d(TAG, "onKeyboardHeightChanged $dialogHeight, $inputHeight, $isOkKeyboard")
        // Only dialogHeight reaches the controller; inputHeight and isOkKeyboard are only logged.
        withCurrentEditor { editor ->
            editor?.onKeyboardHeightChanged(dialogHeight)
        }
    }

    override fun setCurrentEditText(editText: TextEditorEditText) {
        currentEditText = editText
    }

    override fun getCurrentInputId(): Long {
        // -1 when no field is current, matching the no-id value used by TextEditorEditText.
        return currentEditText?.inputId ?: -1L
    }

    override fun createInputEditor(
        params: String?,
        inputId: String?
    ): TextEditorEditText? {
        val input = findOrCreateInput(params)
        // params!! cannot throw here, because findOrCreateInput returns null for null or empty
        // params and the safe call then stops.
        return input?.createEditorWithCallback(TextEditorEditText.InputType.INPUT, params!!, inputId)
    }

    override fun createInputEditor(
        params: String?
    ): TextEditorEditText? {
        val input = findOrCreateInput(params)
        return input?.createEditor(TextEditorEditText.InputType.INPUT, params!!)
    }

    override fun applyInputUpdate(
            eventName: String?,
            event: String?
    ) {
        val updateParams = try {
            // The first argument holds the JSON with the id, and both arguments go unchanged to
            // the controller's update; an id with no controller is ignored.
            gSon.fromJson(eventName, UpdateInputParams::class.java)
        } catch (e: Exception) {
            null
        }
        updateParams?.let {
            val input = inputs[updateParams.inputId]
            input?.update(eventName, event)
        }
    }

    override fun createTextAreaEditor(
        params: String?,
        inputId: String?
    ): TextEditorEditText? {
        val textArea = findOrCreateTextArea(params)
        return textArea?.createEditorWithCallback(TextEditorEditText.InputType.TEXTAREA, params!!, inputId)
    }

    override fun createTextAreaEditor(
        params: String?
    ): TextEditorEditText? {
        val textArea = findOrCreateTextArea(params)
        return textArea?.createEditor(TextEditorEditText.InputType.TEXTAREA, params!!)
    }

    override fun applyTextAreaUpdate(
        eventName: String?,
        event: String?
    ) {
        // Unlike the input path, empty text is rejected before parsing and a parse failure prints
        // its stack trace.
        if (eventName.isNullOrEmpty()) return
        val updateParams = try {
            gSon.fromJson(eventName, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        updateParams?.let {
            val textArea = textAreas[updateParams.inputId]
            textArea?.update(eventName, event)
        }
    }

    override fun confirmTextArea() {
        val editor = currentEditor()
        // Only a text area can be confirmed; with an input or no current field nothing happens.
        if (editor is TextAreaEditText) {
            editor.confirm()
        }
    }

    override fun hideKeyboard() {
        val currentView = currentEditText ?: return
        // While the field is in PRE_SHOW the keyboard is left alone; otherwise the custom keyboard
        // or the system soft input is hidden, whichever the field uses.
        if (currentView.isPreShow()) return
        if (currentView.isCustomKeyboard) {
            pageCore.idKeyboard.hide()
        } else {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    override fun removeTextArea(textAreaId: Long) {
        val textAreaEditor = textAreas[textAreaId]
        textAreaEditor?.let { textAreaEditText ->
            val editText = textAreaEditText.editText
            // Clearing the current field first keeps later keyboard, confirm and selection calls
            // from reaching the removed controller.
            if (currentEditText == editText) {
                currentEditText = null
            }
            // The view is removed later on the UI thread while the map entry goes immediately, so
            // a create for the same id right afterwards builds a new controller.
            activity.runOnUiThread {
                getTextAreasLayout().removeView(editText)
            }
            textAreas.remove(textAreaId)
        }
    }

    override fun removeInput(inputId: Long) {
        val inputEditor = inputs[inputId]
        inputEditor?.let { inputEditText ->
            val editText = inputEditText.editText
            if (currentEditText == editText) {
                currentEditText = null
            }
            activity.runOnUiThread {
                getInputsLayout().removeView(editText)
            }
            inputs.remove(inputId)
        }
    }

    override fun getCurrentSelection(): Pair<Int, Int>? {
        return currentEditor()?.getSelectionRange()
    }

    override fun updateInput(eventName: String?, event: String?) {
        applyInputUpdate(eventName, event)
    }

    override fun updateTextArea(eventName: String?, event: String?) {
        applyTextAreaUpdate(eventName, event)
    }

    private var currentEditText: TextEditorEditText? = null

    private fun currentEditor(): TextEditorController? {
        // Looks up by type and the current field's id; no current field, or an id with no entry,
        // gives null.
        return when (currentEditText?.type) {
            TextEditorEditText.InputType.INPUT -> inputs[getCurrentInputId()]
            TextEditorEditText.InputType.TEXTAREA -> textAreas[getCurrentInputId()]
            else -> null
        }
    }

    private fun withCurrentEditor(
            block: (TextEditorController?) -> Unit
    ) {
        val editText = currentEditText
        if (editText?.hasInputId() == true) {
            block(currentEditor())
        }
    }

    private fun findOrCreateInput(
            params: String?
    ): InputEditText? {
        // If the inputId parsed from params is 5 and no entry 5 exists, a new InputEditText is
        // created and stored under 5; a second call with the same id returns that same object.
        if (params.isNullOrEmpty()) return null
        val showKeyboardParams = try {
            gSon.fromJson(params, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        }
        return showKeyboardParams?.let { inputParams ->
            inputParams.inputId?.let { inputId ->
                var inputEditText = inputs[inputId]
                if (inputEditText == null) {
                    inputEditText = InputEditText(activity, pageCore, getInputsLayout())
                    inputs.put(inputId, inputEditText)
                }
                // Returns from the function directly; when the parsed inputId is null the let
                // yields null instead.
                return inputEditText
            }
        }
    }

    private fun findOrCreateTextArea(
        params: String?
    ): TextAreaEditText? {
        if (params.isNullOrEmpty()) return null
        val showTextAreaParams = try {
            gSon.fromJson(params, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            null
        }
        return showTextAreaParams?.let { textAreaParams ->
            textAreaParams.inputId?.let { inputId ->
                var textEditText = textAreas[inputId]
                // Same lookup-or-create rule as for inputs, kept in the separate text area map so
                // the same id can exist in both.
                if (textEditText == null) {
                    textEditText = TextAreaEditText(activity, pageCore, getTextAreasLayout())
                    textAreas.put(inputId, textEditText)
                }
                return textEditText
            }
        }
    }
}
