/*
 * Runs one native text editor laid over a page web view on behalf of page script, reporting
 * keyboard and text changes back to the page as JSON events. A create call goes through
 * insertEditor, which builds the editor from showParams, applies mStyle and hooks focus, key and
 * text listeners. Focus changes then drive the rest: onFocusChanged shows the soft or custom
 * keyboard, and onKeyboardHeightChanged and onKeyboardShow report heights.
 * adjustInputPositionDelayed then moves the page so the input clears the keyboard, with scrollPage
 * undoing the shift once the keyboard is gone. editText and mStyle are lateinit and first set by
 * insertEditor, so updates, height callbacks and position math need an editor to have been created
 * first. The scroll and height fields are shared state between these paths.
 */
package com.syvonix.lib.applet.page.input

import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.extensions.common.dp2px
import com.syvonix.lib.applet.extensions.common.isDisplayed
import com.syvonix.lib.applet.extensions.common.isFullScreen
import com.syvonix.lib.applet.extensions.common.orEmptyString
import com.syvonix.lib.applet.extensions.common.orZero
import com.syvonix.lib.applet.extensions.common.px2dp
import com.syvonix.lib.applet.extensions.common.setupWindow
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.PlaceholderStyle
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.Style
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.keyboard.IdKeyboardView
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.utils.ColorUtil
import com.syvonix.lib.applet.utils.DarkModeUtils
import com.syvonix.lib.applet.utils.KeyboardUtils
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses parse and validate the parameters and supply confirm type, alignment, keyboard
 * binding and input height; showParams is read right after checkParams returns true, so it must be
 * ready by then.
 */
abstract class TextEditorController(
    val activity: FinAppHomeActivity,
    val pageCore: PageCore,
    private val textEditorsLayout: EditorsLayout
) {

    companion object {

        /**
         * Event names passed to the page through sendToCurrentPage; the set-value event also goes
         * through subscribePageHandler.
         */
        internal const val EVENT_KEYBOARD_CONFIRM = "custom_event_onKeyboardConfirm"
        private const val EVENT_KEYBOARD_COMPLETE = "custom_event_onKeyboardComplete"
        private const val EVENT_KEYBOARD_HEIGHTCHANGE = "custom_event_onkeyboardheightchange"
        private const val EVENT_KEYBOARD_SHOW = "custom_event_onKeyboardShow"
        const val EVENT_KEYBOARD_SET_KEYBOARD_VALUE = "custom_event_setKeyboardValue"

        private const val TAG = "TextEditor"

    }

    /**
     * These getters look up pageCore on every access rather than caching the objects.
     */
    private val textEditorManager: TextEditorHost
        get() = pageCore.textEditorManager

    private val pageWebView: PageWebView
        get() = pageCore.pageWebView

    private val pageWebViewInnerView: View
        get() = pageWebView.innerView

    abstract val showParams: ShowParams
    /**
     * Last style passed to applyStyleToEditor; adjustInputPositionInner reads offsetTop, top and
     * marginBottom from it, so it must be set before any position adjustment.
     */
    lateinit var mStyle: Style

    /**
     * Replaced on every insertEditor call; nearly every method here acts on this current editor.
     */
    lateinit var editText: TextEditorEditText

    abstract val isTextArea: Boolean

    /**
     * When false, scrollPage ignores positive distances but still restores the page on zero.
     */
    private var adjustPosition = false
    /**
     * Net pixels scrollPage has scrolled both layers. Restoring scrolls back by exactly this
     * amount, and the position math subtracts it from the web view's scrollY.
     */
    private var scrollOffset = 0

    /**
     * Last height seen by onKeyboardHeightChanged, seeded from the provider at construction; 0
     * means hidden, and the delayed focus clear checks it.
     */
    private var keyboardHeight = pageCore.keyboardHeightProvider.getKeyboardHeight()

    /**
     * Key code of the last ACTION_DOWN, read and reset to -1 by setKeyboardValue, so it affects
     * only the next value report.
     */
    private var lastKeyCode = -1

    private val gsonLazy = lazy { Gson() }
    val gSon: Gson by gsonLazy
    /**
     * Main-looper handler that runs the delayed position adjustments on the UI thread.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val handler: Handler by handlerLazy
    /**
     * Detached during programmatic text replacement and after finishing; attached again when the
     * keyboard is shown.
     */
    private val textWatcherLazy = lazy { TextEditorWatcher(this) }
    private val textWatcher: TextEditorWatcher by textWatcherLazy

    /**
     * ADJUST_NOTHING keeps the window from resizing or panning for the keyboard, because
     * scrollPage does that work itself. Full-screen windows are set up again after the mode
     * change.
     */
    private fun prepareWindowForInput() {
        pageCore.prepareTextEditor()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (activity.isFullScreen()) {
            activity.setupWindow()
        }
    }

    /**
     * Captures cursor and text first, then reports a zero height, marks the editor complete, hides
     * the overlay layer and sends the complete event with the same values. It does nothing unless
     * the editor is shown or pre-shown.
     */
    private fun finishInput(k: TextEditorEditText) {
        if (k.isShow() || k.isPreShow()) {
            val inputId = k.inputId
            val cursor = k.selectionStart
            val value = k.text?.toString().orEmptyString()
            sendKeyboardHeightChange(inputId, 0, cursor, value)

            k.markComplete()
            textEditorsLayout.visibility = View.GONE
            pageCore.onTextEditorComplete()
            textWatcher.detach()
            sendKeyboardEvent(EVENT_KEYBOARD_COMPLETE, inputId, 0, cursor, value)
        }
    }

    /**
     * Equal text returns early, so the same value sent twice leaves the cursor and watcher
     * untouched. The watcher is detached while the text is cleared and refilled, so the
     * replacement does not pass through it.
     */
    private fun updateInputValue(value: String) {
        val oldValue = editText.text?.toString()
        if (oldValue == value) {
            FLog.d(TAG, "updateInputValue equals")
            return
        }
        textWatcher.detach()
        editText.text.clear()
        editText.append(value)
        textWatcher.attach(editText)
    }

    /**
     * A custom keyboard is hidden through its view, and the system keyboard through the input
     * method.
     */
    private fun hideKeyboard(k: TextEditorEditText) {
        if (k.isCustomKeyboard) {
            keyboardView.hide()
        } else {
            KeyboardUtils.hideSoftInput(activity, k)
        }
        pageCore.onKeyboardHide(k.inputId)
        // 键盘已收起时手动复位页面位置
        if (currentKeyboardHeight == 0) {
            adjustInputPositionDelayed(0, 20)
        }
    }

    /**
     * The page core is updated even when the editor is null.
     */
    private fun setHoldKeyboard(k: TextEditorEditText?, value: Boolean) {
        k?.isHoldKeyboard = value
        pageCore.setHoldKeyboard(value)
    }

    /**
     * The custom keyboard view is hidden before the system keyboard is requested, so the two are
     * never shown together.
     */
    private fun showKeyboard(k: TextEditorEditText) {
        if (k.isCustomKeyboard) {
            keyboardView.show()
        } else {
            keyboardView.hide()
            KeyboardUtils.showSoftInput(k)
        }
    }

    abstract fun checkParams(params: String?): Boolean
    abstract fun parseUpdateParams(params: String?): UpdateParams?

    open fun updateInput(params: String?, extra: String?): UpdateParams? {
        FLog.d(TAG, "update $params, $extra")

        val updateParams = parseUpdateParams(params) ?: return null
        val inputId = updateParams.inputId
        if (editText.inputId != inputId) {
            return null
        }

        updateParams.adjustPosition?.let {
            adjustPosition = it
        }

        prepareWindowForInput()
        updateParams.placeholderStyle?.let {
            setPlaceholder(editText, editText.hint, it)
        }
        updateParams.holdKeyboard?.let {
            setHoldKeyboard(editText, it)
        }
        updateParams.confirmHold?.let {
            editText.confirmHold = it
        }
        updateParams.confirmType?.let {
            setConfirmType(editText, it)
        }
        updateParams.style?.let {
            applyStyle(it)
        }
        updateParams.value?.let {
            updateInputValue(it)
        }
        updateParams.cursor?.let {
            val textLength = editText.text.length
            // Only positions 0 through length are accepted, so a cursor equal to the text length
            // places the caret at the end.
            if (it in 0..textLength) {
                editText.setSelection(it)
            }
        }
        updateParams.focus?.let {
            if (it) {
                editText.requestFocus()
            } else {
                editText.clearFocus()
            }
        }
        updateParams.maxLength?.let {
            editText.maxLength = it
        }

        return updateParams
    }

    /**
     * Builds, styles and wires a new editor. The editor is added to the layout before styling,
     * because applyStyleToEditor casts its layoutParams to FrameLayout.LayoutParams. The overlay
     * layer stays hidden until onKeyboardShow.
     */
    private fun insertEditor(
        type: TextEditorEditText.InputType,
        params: String,
        focus: Boolean,
        callbackName: String?
    ): TextEditorEditText? {
        FLog.d(TAG, "insert $params, $focus, $callbackName")

        if (!checkParams(params)) {
            return null
        }

        // Without an id from the page, the current time in milliseconds becomes the id.
        val editTextId = showParams.inputId ?: System.currentTimeMillis()
        editText = TextEditorEditText(pageCore, editTextId, type, !focus)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )

        textEditorsLayout.addView(editText, lp)
        editText.visibility = View.VISIBLE
        // A disabled input also turns off click and long click, so it cannot be focused by touch.
        val isEnabled = !showParams.disabled
        editText.isEnabled = isEnabled
        editText.isClickable = isEnabled
        editText.isLongClickable = isEnabled
        textEditorsLayout.visibility = View.GONE

        adjustPosition = showParams.adjustPosition
        prepareWindowForInput()

        editText.typeface = Typeface.SANS_SERIF

        bindKeyboard(editText)

        setFocusAdjust(editText)

        // 设置输入最大长度
        editText.maxLength = showParams.maxLength
        // Not animatable here, so no relayout or position adjustment happens while the editor is
        // still being built.
        applyStyleToEditor(editText, showParams.style, false)


        editText.setPadding(0, 0, 0, 0)

        // 键盘事件处理
        editText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(editText, hasFocus)
        }

        // 点击back按钮内容未发生变化不会触发 onTextChanged 事件，需要获取 onKeyEvent
        // 事件的 keyCode 值
        editText.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                lastKeyCode = keyCode
                // Delete on empty text or with the caret at 0 changes nothing, so the current
                // value is reported with the delete flag; for example, "ab" with the caret at 0
                // reports "ab" with keyCode 8.
                if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                    editText.text.run {
                        if (this.isEmpty() || editText.selectionStart == 0) {
                            setKeyboardValue(editText, this.toString(), true)
                        }
                    }
                }
            }
            // Returning false lets the key go on to the editor's normal handling.
            false
        }

        // Reports the value once the length reaches maxLength; for example, with maxLength 5,
        // typing the fifth character reports "abcde". A maxLength of 0 or less skips the check.
        editText.addOnTextChangedListener(object : BaseEditText.Callbacks.OnTextChangedListener {
            override fun onTextChanged(sequence: CharSequence?, i: Int) {
                val maxLength = editText.maxLength
                if (maxLength <= 0) {
                    return
                }

                editText.text?.let {
                    if (it.length >= maxLength) {
                        setKeyboardValue(editText, it.toString(), false)
                    }
                }
            }
        })

        attachKeyboard(editText)

        // Extra properties
        editText.confirmHold = showParams.confirmHold
        // A null or empty placeholder becomes a single space, so setPlaceholder always gets a
        // non-empty text.
        setPlaceholder(
            editText, showParams.placeholder.let { if (it.isNullOrEmpty()) " " else it },
            showParams.placeholderStyle
        )
        editText.isHoldKeyboard = showParams.holdKeyboard
        if (focus || showParams.focus) {
            editText.requestFocus()
        }

        // The default text is set after focus, and the cursor is placed afterwards against the new
        // length.
        editText.setText(showParams.defaultValue)
        val textLength = editText.length()
        // A missing selectionEnd means the text length, and any cursor below -1 arrives as -1; for
        // example, cursor -5 becomes -1.
        setCursorSelection(
            editText, textLength, showParams.selectionStart,
            showParams.selectionEnd ?: editText.text.length,
            maxOf(showParams.cursor, -1)
        )

        // The callback is invoked only for a non-blank name and carries just the editor's inputId.
        if (!callbackName.isNullOrBlank()) {
            val json = JSONObject()
            try {
                json.put("inputId", editTextId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            pageCore.invokeCallback(callbackName, json.toString())
        }

        return editText
    }

    abstract fun setFocusAdjust(editText: TextEditorEditText)

    abstract fun bindKeyboard(editText: TextEditorEditText)

    abstract fun attachKeyboard(editText: TextEditorEditText)

    fun createEditorWithCallback(
        type: TextEditorEditText.InputType,
        params: String,
        callbackName: String?
    ): TextEditorEditText? {
        return insertEditor(type, params, true, callbackName)
    }

    fun createEditor(type: TextEditorEditText.InputType, params: String): TextEditorEditText? {
        return insertEditor(type, params, false, null)
    }

    abstract fun setConfirmType(editText: TextEditorEditText, value: String?)

    abstract fun setTextAlign(editText: TextEditorEditText, textAlign: String?)

    abstract fun setInputType(
        editText: TextEditorEditText,
        confirm: Boolean? = null,
        value: String? = null
    )

    abstract fun getAccessoryHeight(editText: TextEditorEditText): Int

    /**
     * Adds the accessory bar height to a positive keyboard height. Without one, text areas add the
     * confirm bar height and other inputs keep the height. For example, 800 with no accessory and
     * a 44 confirm bar gives 844 for a text area. Zero or negative heights give 0.
     */
    private fun Int.withAccessoryHeight(): Int {
        if (this > 0) {
            var accessoryHeight = pageCore.keyboardAccessoryManager.getAccessoryHeight().orZero()
            if (accessoryHeight <= 0) {
                if (!isTextArea) {
                    return this
                }
                accessoryHeight = pageCore.textAreaConfirmBarManager.getConfirmBarHeight().orZero()
            }
            return accessoryHeight + this
        } else {
            return 0
        }
    }

    /**
     * A custom keyboard counts only while its view is visible; otherwise the provider's measured
     * height is used.
     */
    val currentKeyboardHeight: Int
        get() = if (editText.isCustomKeyboard) {
            if (keyboardView.visibility == View.VISIBLE) {
                keyboardView.getKeyboardHeight()
            } else {
                0
            }
        } else {
            pageCore.keyboardHeightProvider.getKeyboardHeight()
        }

    /**
     * Chooses the bar height that sits above the keyboard: a displayed accessory bar first, else
     * the text area confirm bar, else 0. A zero keyboard height restores the page instead.
     */
    private fun adjustInputPosition(keyboardHeight: Int) {
        if (keyboardHeight > 0) {
            val accessoryBar = pageCore.getKeyboardAccessory(editText.inputId)
            if (accessoryBar != null && accessoryBar.isDisplayed()) {
                adjustInputPositionInner(keyboardHeight, accessoryBar.height)
            } else if (isTextArea) {
                adjustInputPositionInner(keyboardHeight, pageCore.getTextAreaConfirmBar().height)
            } else {
                adjustInputPositionInner(keyboardHeight, 0)
            }
        } else {
            scrollPage(0.0F)
        }
    }

    /**
     * Works out the input's on-screen position and the distance it must rise, then passes that to
     * scrollPage. With offsetTop, the input's place follows the page content and may first scroll
     * the web view to bring it into range; without it, style.top is used as is.
     */
    private fun adjustInputPositionInner(keyboardHeight: Int, accessoryHeight: Int) {
        // All vertical distances below are measured within the root view.
        val rootView = activity.window.decorView.findViewById<View>(R.id.root)
        val rootViewHeight = rootView.height

        val pageWebViewLocation = IntArray(2)
        pageWebView.getLocationOnScreen(pageWebViewLocation)
        val pageWebViewLocationYOnScreen = pageWebViewLocation[1]

        // The subclass's getAccessoryHeight result is used as the input's own height in every
        // distance below.
        val inputContentHeight = getAccessoryHeight(editText)

        val inputOffsetTop = mStyle.offsetTop
        var inputTopToPageWebViewTop: Int
        if (inputOffsetTop != null) {
            // scrollOffset is removed so only scrolling not done by scrollPage shifts the input.
            val scrollY = pageWebViewInnerView.scrollY - scrollOffset
            inputTopToPageWebViewTop = activity.dp2px(inputOffsetTop) - scrollY
            val pageWebViewTopToRootViewBottom = rootViewHeight - pageWebViewLocationYOnScreen
            val inputBottomToPageWebViewTop = inputTopToPageWebViewTop + inputContentHeight
            if (inputBottomToPageWebViewTop < 0) {
                // 输入框在可见区域上方，向回滚动
                val scrollBackDistance = -inputBottomToPageWebViewTop + pageWebViewTopToRootViewBottom
                // Scrolls back by at most the current scrollY, so the web view never goes above
                // its top.
                if (scrollY < scrollBackDistance) {
                    pageWebViewInnerView.scrollBy(0, -scrollY)
                    inputTopToPageWebViewTop += scrollY
                } else {
                    pageWebViewInnerView.scrollBy(0, -scrollBackDistance)
                    inputTopToPageWebViewTop = pageWebViewTopToRootViewBottom - inputContentHeight
                }
            } else if (inputTopToPageWebViewTop <= pageWebViewTopToRootViewBottom) {
                if (inputBottomToPageWebViewTop > pageWebViewTopToRootViewBottom) {
                    FLog.d(TAG, "inputBottomToPageWebViewTop > pageWebViewTopToRootViewBottom")
                } else {
                    FLog.d(TAG, "inputBottomToPageWebViewTop <= pageWebViewTopToRootViewBottom")
                }
            } else {
                // 输入框在可见区域下方，滚动到底部对齐
                pageWebViewInnerView.scrollBy(0, inputBottomToPageWebViewTop - pageWebViewTopToRootViewBottom)
                inputTopToPageWebViewTop = pageWebViewTopToRootViewBottom - inputContentHeight
            }
        } else {
            inputTopToPageWebViewTop = activity.dp2px(mStyle.top)
        }

        // marginBottom is the gap to keep between the input and the keyboard area, clamped next to
        // the space actually below the input.
        val cursorSpacing = activity.dp2px(mStyle.marginBottom).toFloat()

        val inputTopToRootViewTop = (inputTopToPageWebViewTop + pageWebViewLocationYOnScreen).toFloat()
        val inputBottomToRootViewBottom = rootViewHeight - inputTopToRootViewTop - inputContentHeight
        val cursorSpacingToKeyboardArea = maxOf(0.0F, minOf(cursorSpacing, inputBottomToRootViewBottom))

        val keyboardAreaHeight = keyboardHeight + accessoryHeight + cursorSpacingToKeyboardArea

        // Example: root 2000, input top 1500, height 100 gives 400 below. Keyboard 800, no bar and
        // a 60 gap give 860, so diff is 460 when scrollOffset is 0. The max keeps it from going
        // negative.
        val diff = maxOf(keyboardAreaHeight - inputBottomToRootViewBottom - scrollOffset, 0.0F)

        FLog.d(
            TAG, "pageWebViewLocationYOnScreen: $pageWebViewLocationYOnScreen\n" +
                    "pagWebViewTopToRootViewTop: $pageWebViewLocationYOnScreen\n" +
                    "inputTopToPageWebViewTop: $inputTopToPageWebViewTop\n" +
                    "inputTopToRootViewTop: $inputTopToRootViewTop\n" +
                    "inputContentHeight: $inputContentHeight\n" +
                    "inputBottomToRootViewBottom: $inputBottomToRootViewBottom\n" +
                    "cursorSpacing: $cursorSpacing\n" +
                    "cursorSpacingToKeyboardArea: $cursorSpacingToKeyboardArea\n" +
                    "keyboardAreaHeight: $keyboardAreaHeight\n" +
                    "pageWebView.height: ${pageWebView.height}\n" +
                    "textEditorsLayout.height: ${textEditorsLayout.height}\n" +
                    "diff: $diff"
        )

        scrollPage(diff)
    }

    private fun applyStyle(style: Style) {
        applyStyleToEditor(editText, style, true)
    }

    /**
     * Stores the style first so later position math uses it. Colour, alignment and size are
     * applied, and maxHeight only when positive. Margins and size are converted to pixels, with
     * offsetTop taking precedence over top. Only an animatable update on a focused editor triggers
     * a relayout and a re-adjustment after 20 ms.
     */
    private fun applyStyleToEditor(k: TextEditorEditText, style: Style, isAnimatable: Boolean) {
        this.mStyle = style

        setTextColor(k, style.color)
        k.background = null
        setTextAlign(k, style.textAlign)
        k.textSize = style.fontSize

        val maxHeight = style.maxHeight
        if (maxHeight != null && maxHeight > 0.0) {
            k.maxHeight = activity.dp2px(maxHeight)
        }

        val lp = (k.layoutParams as FrameLayout.LayoutParams)
        lp.leftMargin = activity.dp2px(style.left)
        val offsetTop = style.offsetTop
        lp.topMargin = activity.dp2px(offsetTop ?: style.top)
        lp.width = activity.dp2px(style.width)
        lp.height = activity.dp2px(style.height)

        if (isAnimatable && k.hasFocus()) {
            k.requestLayout()
            adjustInputPositionDelayed(currentKeyboardHeight, 20)
        }
    }

    /**
     * 设置光标位置。负数或越界的位置置于末尾；selectionStart 为 -1 时使用 cursor，
     * selectionStart >= 0 时忽略 cursor。
     */
    private fun setCursorSelection(
        text: EditText,
        textLength: Int,
        selectionStart: Int,
        selectionEnd: Int,
        cursor: Int
    ) {
        // Posted so the selection is set after the pending text and layout work on the UI thread.
        // Example with length 5: start -1 and cursor 2 put the caret at 2; start 1 and end 9
        // select 1 to 5; start below -1 or above 5 puts the caret at selectionEnd when in range.
        text.post {
            when {
                selectionStart < -1 -> {
                    when {
                        selectionEnd < -1 -> text.setSelection(textLength)
                        selectionEnd < 0 -> text.setSelection(textLength)
                        selectionEnd > textLength -> text.setSelection(textLength)
                        else -> text.setSelection(selectionEnd)
                    }
                }
                selectionStart < 0 -> {
                    when {
                        cursor < -1 -> text.setSelection(textLength)
                        cursor < 0 -> text.setSelection(textLength)
                        cursor > textLength -> text.setSelection(textLength)
                        else -> text.setSelection(cursor)
                    }
                }
                selectionStart <= textLength -> {
                    when {
                        selectionEnd < -1 -> text.setSelection(selectionStart, textLength)
                        selectionEnd < 0 -> text.setSelection(selectionStart, textLength)
                        selectionEnd > textLength -> text.setSelection(selectionStart, textLength)
                        else -> text.setSelection(selectionStart, selectionEnd)
                    }
                }
                else -> {
                    when {
                        selectionEnd < -1 -> text.setSelection(textLength)
                        selectionEnd < 0 -> text.setSelection(textLength)
                        selectionEnd > textLength -> text.setSelection(textLength)
                        else -> text.setSelection(selectionEnd)
                    }
                }
            }
        }
    }

    /**
     * Code 2 is handed to the manager. Any other code restores the page, reports the value and
     * re-adjusts after 200 ms plus the 20 ms delay.
     */
    fun onKeyboardComplete(type: Int, code: Int) {
        if (code == 2) {
            textEditorManager.handleKeyboardComplete()
        } else {
            scrollPage(0F)
            val value = editText.text?.toString().orEmptyString()
            setKeyboardValue(editText, value, false)
            pageCore.postDelayed({
                adjustInputPositionDelayed(currentKeyboardHeight, 20)
            }, 200)
        }
    }

    /**
     * Heights are ignored for editors without an id, and a showing height only for a focused
     * editor. Every path that gets past the id check ends with a re-adjustment after 20 ms.
     */
    fun onKeyboardHeightChanged(h: Int) {
        val inputId = editText.inputId
        val hasInputId = editText.hasInputId()
        val hasFocus = editText.hasFocus()

        FLog.d(TAG, "onKeyboardHeightChanged $inputId, $hasInputId, $hasFocus, $h")

        if (!hasInputId) {
            return
        }

        if (h > 0) {
            if (!hasFocus) {
                return
            }

            pageCore.onKeyboardShow(inputId, h, isTextArea)
            // A new height while the keyboard is up is reported; the first show reports its own.
            if (keyboardHeight > 0 && keyboardHeight != h) {
                notifyKeyboardHeight(editText, h)
            }
            // Stored before onKeyboardShow and the final adjustment, both of which use the new
            // height.
            keyboardHeight = h

            onKeyboardShow(editText, h)
        } else {
            // Reset to 0 so the delayed check below can tell whether the keyboard came back within
            // 200 ms.
            keyboardHeight = 0

            pageCore.onKeyboardHide(inputId)
            if (hasFocus) {
                // A custom keyboard that is still visible keeps focus, since the hidden height may
                // belong to the system keyboard.
                if (editText.isCustomKeyboard) {
                    if (keyboardView.visibility != View.VISIBLE) {
                        editText.clearFocus()
                    }
                } else {
                    // 延迟 200ms 后键盘仍为收起状态才清除焦点
                    editText.postDelayed({
                        if (keyboardHeight == 0) {
                            editText.clearFocus()
                        }
                    }, 200)
                }
            }
        }

        adjustInputPositionDelayed(h, 20)
    }

    /**
     * Sends the new height in dp, with the accessory height added, together with the cursor and
     * text.
     */
    private fun notifyKeyboardHeight(editText: TextEditorEditText, height: Int) {
        val inputId = editText.inputId
        val h = activity.px2dp(height.withAccessoryHeight()).toInt()
        val cursor = editText.selectionStart
        val value = editText.text?.toString().orEmptyString()
        sendKeyboardHeightChange(inputId, h, cursor, value)
    }

    /**
     * Runs once per show: an editor already marked shown returns early. It sends the height
     * change, marks the editor shown, sends the show event, starts watching text and reveals the
     * overlay layer.
     */
    private fun onKeyboardShow(k: TextEditorEditText, h: Int) {
        if (k.isShow()) {
            return
        }
        val inputId = k.inputId
        val cursor = k.selectionStart
        val value = k.text?.toString().orEmptyString()
        val height = h.withAccessoryHeight()
        val h1 = activity.px2dp(height).toInt()

        sendKeyboardHeightChange(inputId, h1, cursor, value)
        k.markShow()
        sendKeyboardEvent(EVENT_KEYBOARD_SHOW, inputId, h1)

        textWatcher.attach(k)

        textEditorsLayout.visibility = View.VISIBLE
    }

    /**
     * Gaining focus makes this editor current, marks it pre-shown, binds a custom keyboard if
     * used, applies the hold flag and shows the keyboard. If a keyboard is already up, the show is
     * reported at once, since no new height may arrive. Losing focus hides the keyboard unless
     * held, then finishes the input.
     */
    private fun onFocusChanged(k: TextEditorEditText, hasFocus: Boolean) {
        val inputId = k.inputId
        val hasInputId = k.hasInputId()
        FLog.d(TAG, "onFocusChange $inputId, $hasInputId, $hasFocus")

        if (!hasInputId) {
            return
        }

        if (hasFocus) {
            textEditorManager.setCurrentEditText(k)
            k.markPreShow()

            if (k.isCustomKeyboard) {
                keyboardView.setEditText(k)
            }

            setHoldKeyboard(k, k.isHoldKeyboard)

            showKeyboard(k)

            val height = currentKeyboardHeight
            if (height > 0) {
                onKeyboardShow(k, height)
                adjustInputPositionDelayed(height, 20)
            }
        } else {
            if (!k.isHoldKeyboard) {
                hideKeyboard(k)
            }
            finishInput(k)
        }
    }

    /**
     * Sends the confirm event with inputId, full text and caret position to the page.
     */
    fun onKeyboardConfirm(editText: TextEditorEditText) {
        val json = JSONObject()
        try {
            val value = editText.text.toString()
            json.put("inputId", editText.inputId)
            json.put("value", value)
            json.put("cursor", editText.selectionStart)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendToCurrentPage(EVENT_KEYBOARD_CONFIRM, json.toString())
    }

    /**
     * On Android Q and later, when both the OS and the app are in dark mode, a black colour is
     * shown as white. The pattern matches "#" plus up to two word characters and six zeros, such
     * as "#000000" or "#FF000000".
     */
    private fun setTextColor(et: EditText, color: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val systemDarkModeSetting = DarkModeUtils.getSystemTheme(activity)
            val isOsDarkMode = systemDarkModeSetting == "dark"
            val darkMode = pageCore.appConfig.darkMode

            val regex = Regex("^#\\w{0,2}0{6}\$")

            val systemAdaption = isOsDarkMode && darkMode
            if (systemAdaption && color.matches(regex)) {
                // 如果设置的颜色为黑色，手机系统并且app为暗黑模式，则修改为白色
                et.setTextColor(ColorUtil.parseColor("#FFFFFF"))
                return
            }
            et.setTextColor(ColorUtil.parseColor(color))
        } else {
            et.setTextColor(ColorUtil.parseColor(color))
        }
    }

    /**
     * A delay below 1, including the default -1, runs the adjustment synchronously; otherwise it
     * is posted to the main handler.
     */
    fun adjustInputPositionDelayed(h: Int, mills: Long = -1L) {
        if (mills < 1L) {
            adjustInputPosition(h)
            return
        }
        handler.postDelayed({
            adjustInputPosition(h)
        }, mills)
    }

    /**
     * 滚动页面和输入框层，使输入框不被键盘遮挡；distance 不大于 0 时恢复原位。
     *
     * @param distance 需要上移的距离
     */
    private fun scrollPage(distance: Float) {
        if (distance > 0) {
            if (!adjustPosition) {
                return
            }

            // The remaining scroll room is content height times scale, minus the view height and
            // current scrollY.
            val contentHeight = pageWebView.contentHeight
            val scale = pageWebView.scale
            val resScrollOffset = contentHeight * scale - pageWebViewInnerView.height -
                    pageWebViewInnerView.scrollY
            val resWithKeyboard = resScrollOffset - distance

            // Not enough room: both layers scroll to the end and translate up by the rest. For
            // example, room 300 and distance 460 scroll 300 and set translationY to -160.
            if (resWithKeyboard < 0) {
                val delta = resScrollOffset.toInt()
                textEditorsLayout.scrollBy(0, delta)
                // The editor layer and web view move together, so the overlaid editors stay
                // aligned with the page.
                pageWebViewInnerView.scrollBy(0, delta)

                scrollOffset += delta

                textEditorsLayout.translationY = resWithKeyboard
                pageWebViewInnerView.translationY = resWithKeyboard
            } else {
                val delta = distance.toInt()
                textEditorsLayout.scrollBy(0, delta)
                pageWebViewInnerView.scrollBy(0, delta)

                scrollOffset += delta
            }
        } else {
            // Restoring is skipped while a keyboard still has height.
            if (currentKeyboardHeight > 0) {
                return
            }

            textEditorsLayout.translationY = 0F
            pageWebViewInnerView.translationY = 0F

            if (scrollOffset != 0) {
                val delta = -scrollOffset
                textEditorsLayout.scrollBy(0, delta)
                pageWebViewInnerView.scrollBy(0, delta)

                scrollOffset = 0
            }
        }
    }

    /**
     * Height-change events always carry cursor and value, unlike the show event.
     */
    private fun sendKeyboardHeightChange(id: Long, height: Int, cursor: Int, value: String) {
        sendKeyboardEvent(EVENT_KEYBOARD_HEIGHTCHANGE, id, height, cursor, value)
    }

    /**
     * putOpt leaves out null cursor and value, so a show event contains only inputId and height.
     */
    private fun sendKeyboardEvent(
        event: String,
        id: Long,
        height: Int,
        cursor: Int? = null,
        value: String? = null
    ) {
        val json = JSONObject()
        try {
            json.put("inputId", id)
            json.put("height", height)
            json.putOpt("cursor", cursor)
            json.putOpt("value", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val param = json.toString()
        FLog.d(TAG, "$event : $param")
        sendToCurrentPage(event, param)
    }

    /**
     * keyCode 8 is added for a delete collapse or when the last key down was delete. lastKeyCode
     * is reset afterwards, so a later typed report carries no key code. The same JSON goes to the
     * subscribe handler and to the current page.
     */
    fun setKeyboardValue(editText: TextEditorEditText, value: String, isDeleteCollapse: Boolean) {
        val json = JSONObject()
        try {
            json.put("inputId", editText.inputId)
            json.put("value", value)
            json.put("cursor", editText.selectionStart)
            json.put("isTongceng", false)
            json.put("data", showParams.data)
            if(isDeleteCollapse){
                json.put("keyCode", 8)
            } else if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                json.put("keyCode", 8)
            }
            lastKeyCode = -1
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val param = json.toString()
        subscribePageHandler(EVENT_KEYBOARD_SET_KEYBOARD_VALUE, param, null)
        sendToCurrentPage(EVENT_KEYBOARD_SET_KEYBOARD_VALUE, param)
    }

    /**
     * Events go to the page through the page core.
     */
    fun sendToCurrentPage(event: String, param: String?) {
        FLog.d(TAG, "sendToCurrentPage $event, $param")
        pageCore.sendToPage(event, param)
    }

    /**
     * Routed through the activity with the web view's id, so the handler is scoped to this page.
     */
    fun subscribePageHandler(event: String, param: String, callback: ValueCallback<String>?) {
        activity.subscribeHandler(event, param, pageWebView.viewId, callback)
    }

    /**
     * Looked up from the page core on every access.
     */
    val keyboardView: IdKeyboardView
        get() = pageCore.getIdKeyboard()

    /**
     * 仅在获取焦点时有效
     *
     * @return 【selectionStart, selectionEnd】
     */
    fun getSelectionRange(): Pair<Int, Int>? {
        return if (editText.hasFocus()) {
            Pair(editText.selectionStart, editText.selectionEnd)
        } else {
            null
        }
    }

    abstract fun resetState()

    /**
     * The colour is set first; then the whole placeholder gets an absolute size span whose true
     * flag treats fontSize as dp.
     */
    private fun setPlaceholder(
        editText: EditText,
        placeholder: CharSequence,
        placeholderStyle: PlaceholderStyle
    ) {
        setPlaceholderColor(editText, placeholderStyle.color)
        val ssb = SpannableString(placeholder)
        ssb.setSpan(
            AbsoluteSizeSpan(
                placeholderStyle.fontSize.toInt(),
                true
            ), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        editText.hint = ssb
    }

    /**
     * Uses the same dark-mode rule as setTextColor, applied to the hint colour.
     */
    private fun setPlaceholderColor(et: EditText, color: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val systemDarkModeSetting = DarkModeUtils.getSystemTheme(activity)
            val isOsDarkMode = systemDarkModeSetting == "dark"
            val darkMode = pageCore.appConfig.darkMode

            val regex = Regex("^#\\w{0,2}0{6}\$")

            val systemAdaption = isOsDarkMode && darkMode
            if (systemAdaption && color.matches(regex)) {
                // 如果设置的颜色为黑色，手机系统并且app为暗黑模式，则修改为白色
                et.setHintTextColor(ColorUtil.parseColor("#FFFFFF"))
                return
            }
            et.setHintTextColor(ColorUtil.parseColor(color))
        } else {
            et.setHintTextColor(ColorUtil.parseColor(color))
        }
    }
}
