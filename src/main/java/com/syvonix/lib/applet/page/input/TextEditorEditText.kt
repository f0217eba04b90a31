/*
 * Provides an EditText that either draws itself normally or, when forwardDrawing is set, hands
 * each draw to a callback that paints it onto a canvas the callback supplies. In forwarding mode,
 * touches on an unfocused field are examined. Once a vertical drag passes the touch slop, the
 * field records whether it could still scroll that way. If it could not, the drag and its release
 * are re-sent to the page web view as a synthetic touch sequence. A small state value is set from
 * outside through the mark methods and read through isPreShow and isShow.
 */
package com.syvonix.lib.applet.page.input

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore

class TextEditorEditText(
        context: Context,
        attrs: AttributeSet? = null
) : BaseEditText(context, attrs) {

    companion object {
        private const val TAG = "TextEditorEditText"
    }

    var isCustomKeyboard = false

    var textEditorInputType: String? = null

    var isHoldKeyboard = false

    /**
     * Read on first use; the distance in pixels a finger must travel vertically before a move
     * counts as a drag in onTouchEvent.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }


    var confirmHold = false
    var confirmType: String? = null

    private var callback: EditTextCallback? = null

    fun setCallback(callback: EditTextCallback?) {
        FLog.d(TAG, "setCallback $callback")
        this.callback = callback
    }

    /**
     * -1 means no id, which is what hasInputId tests against; only the secondary constructor
     * assigns a real id.
     */
    var inputId: Long = -1L
        private set

    var type: InputType = InputType.INPUT
        private set

    /**
     * Starts IDLE and is changed only by the mark methods.
     */
    private var state = EditState.IDLE

    fun isPreShow(): Boolean {
        return state === EditState.PRE_SHOW
    }

    fun isShow(): Boolean {
        return state === EditState.SHOW
    }

    fun markComplete() {
        state = EditState.COMPLETE
    }

    fun markPreShow() {
        state = EditState.PRE_SHOW
    }

    fun markShow() {
        state = EditState.SHOW
    }

    fun hasInputId(): Boolean {
        return inputId != -1L
    }

    /**
     * Only a positive value installs a LengthFilter, replacing any filters set before; zero or a
     * negative value is stored but leaves the filters alone, so setting 10 and then -1 keeps the
     * 10-character limit.
     */
    var maxLength: Int = -1
        set(value) {
            if (value > 0) {
                filters = arrayOf(InputFilter.LengthFilter(value))
            }
            field = value
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(null)
        }
        val action = event.action
        FLog.d(TAG, "onTouchEvent $action")
        // Without forwarding, every touch takes the plain EditText path.
        if (!forwardDrawing) {
            return super.onTouchEvent(event)
        }
        when (action) {
            // Each gesture starts fresh: the previous copied down event is recycled, the new copy
            // gives the starting y for move checks, and the scroll verdict, synthetic touch start
            // time and long-press permission are reset.
            MotionEvent.ACTION_DOWN -> {
                downEvent?.recycle()
                downEvent = MotionEvent.obtain(event)
                lastScrollResult = null
                touchStartTime = null
                longPressEnabled = true
            }
            MotionEvent.ACTION_UP -> {
                // Only an unfocused field redirects gestures; a focused one leaves touches to the
                // EditText for cursor and selection handling.
                if (!hasFocus()) {
                    if (lastScrollResult == false) {
                        // 输入框自身可以滚动，直接消耗事件，不执行默认的performClick
                        return true
                    }
                    if (dispatchToPageWebView(event)) {
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!hasFocus()) {
                    val down = downEvent
                    val offsetY = down?.y
                    offsetY?.let {
                        val computeAndPerformScroll = { canScroll: Boolean ->
                            // 只记录第一次超过阈值时输入框能否继续滚动，并禁用长按
                            if (lastScrollResult == null) {
                                // Stored inverted: true means the field cannot scroll in that
                                // direction, which is the case dispatchToPageWebView forwards.
                                lastScrollResult = !canScroll
                            }
                            longPressEnabled = false
                        }
                        // A positive moveY means the finger moved down, which would scroll content
                        // toward the top, so upward scrolling is tested; with touchSlop 8, moving
                        // from y=100 to y=110 gives moveY 10 and checks canScrollVertically(-1).
                        val moveY = event.y - offsetY
                        if (moveY > touchSlop) {
                            computeAndPerformScroll(canScrollVertically(-1))
                        } else if (moveY < -touchSlop) {
                            computeAndPerformScroll(canScrollVertically(1))
                        }
                    }
                    // 需要时在这里持续转发滑动事件到 webview
                    if (dispatchToPageWebView(event)) {
                        return true
                    }
                }
            }
            else -> {
            }
        }

        return super.onTouchEvent(event)
    }

    override fun performLongClick(): Boolean {
        // 有滑动事件时不执行长按操作
        return if (longPressEnabled) {
            super.performLongClick()
        } else {
            true
        }
    }

    // 分发滑动事件给 webview 让其处理页面滚动
    private fun dispatchToPageWebView(event: MotionEvent): Boolean {
        FLog.d(TAG, "dispatchTouchEventToPageWebView ${event.action}")
        // 只有输入框自身无法滚动时，才把后续滑动事件（包括 UP）转发给 webview
        if (lastScrollResult == true) {
            pageCore?.pageWebView?.let { wav ->
                // 手动触发一次 touchstart
                if (touchStartTime == null) {
                    touchStartTime = SystemClock.uptimeMillis()
                    // The synthetic down is built from the current event with a fresh timestamp,
                    // and touchStartTime then serves as the down time for every later forwarded
                    // event of this gesture.
                    wav.sendTouchEvent(event, MotionEvent.ACTION_DOWN, touchStartTime ?: return false, true)
                }
                // Sent with the event's own action, so a MOVE continues the synthetic sequence and
                // an UP ends it.
                wav.sendTouchEvent(event, event.action, touchStartTime ?: SystemClock.uptimeMillis(), true)
                return true
            }
        }
        // Reached when no drag verdict exists yet, the field can scroll itself, or there is no
        // page web view, so the caller falls through to the EditText.
        return false
    }

    private var downEvent: MotionEvent? = null
    /**
     * Null until the first move past the slop in a gesture; true sends the gesture to the web
     * view, false lets the field scroll itself.
     */
    private var lastScrollResult: Boolean? = null
    /**
     * Down time of the synthetic touch sequence; null until the first forwarded event.
     */
    private var touchStartTime: Long? = null

    /**
     * requestDraw receives a block that paints this view onto the given canvas; the block does
     * nothing when handed a null canvas.
     */
    interface EditTextCallback {
        fun requestDraw(block: ((canvas: Canvas?) -> Unit)?)
    }

    enum class EditState {
        IDLE, PRE_SHOW, SHOW, COMPLETE
    }

    var pageCore: PageCore? = null

    enum class InputType {
        INPUT,
        TEXTAREA
    }

    /**
     * Ties the field to a page and an id; forwardDrawing chooses between normal drawing and
     * callback drawing and is assigned only here.
     */
    constructor(pageCore: PageCore, inputId: Long, type: InputType, forwardDrawing: Boolean) : this(pageCore.context) {
        this.pageCore = pageCore
        this.inputId = inputId
        this.type = type
        this.forwardDrawing = forwardDrawing
    }

    private var forwardDrawing = false
    private var longPressEnabled: Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In forwarding mode the handles start hidden and appear only once the field gains focus.
        hideCursorHandles()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FLog.d(TAG, "onDetachedFromWindow")
        // Dropping the callback makes later redraw requests do nothing; the copied down event is
        // released as well.
        setCallback(null)
        downEvent?.recycle()
        downEvent = null
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        scheduleScrollReset()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        FLog.d(TAG, "onFocusChanged $focused")
        if (focused) {
            showCursorHandles()
        } else {
            // A forwarding field stays in the layout but hides its handles and repaints through
            // the callback, so the drawn image loses the focused look.
            if (forwardDrawing) {
                hideCursorHandles()
                requestRedraw()
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        if (type == InputType.INPUT) {
            return super.onCreateInputConnection(outAttrs)
        }
        val inputConnection = super.onCreateInputConnection(outAttrs)
        val imeOptions = outAttrs.imeOptions
        // For a TEXTAREA, clearing IME_FLAG_NO_ENTER_ACTION allows the keyboard to show the
        // configured action in place of the plain enter key.
        outAttrs.imeOptions = imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        return inputConnection
    }

    override fun draw(canvas: Canvas?) {
        FLog.d(TAG, "draw $canvas")
        if (!forwardDrawing) {
            super.draw(canvas)
        } else {
            // In forwarding mode nothing is painted into the view's own canvas; each draw pass
            // asks the callback to run the real draw on its canvas.
            requestRedraw()
        }
    }

    private fun requestRedraw() {
        callback?.requestDraw { canvas: Canvas? ->
            canvas ?: return@requestDraw
            // Shifting by the negative scroll offset puts the visible part of scrolled text at the
            // canvas origin, and the CLEAR pass erases the previous frame before painting.
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // Calls EditText's draw directly; going through this class's draw would only request
            // another redraw.
            super@TextEditorEditText.draw(canvas)
        }
    }

    private fun scheduleScrollReset() {
        if (length() > 0) return
        if (scrollY != 0) return
        postDelayed({
            scrollY = 0
        }, 200)
    }

    private fun hideCursorHandles() {
        if (!forwardDrawing) return
        // The handle and cursor drawable accessors exist from Android Q, so older versions keep
        // their handles as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 0
            textSelectHandleLeft?.alpha = 0
            textSelectHandleRight?.alpha = 0
            textCursorDrawable?.alpha = 0
        }
    }

    private fun showCursorHandles() {
        if (!forwardDrawing) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 255
            textSelectHandleLeft?.alpha = 255
            textSelectHandleRight?.alpha = 255
            textCursorDrawable?.alpha = 255
        }
    }
}
