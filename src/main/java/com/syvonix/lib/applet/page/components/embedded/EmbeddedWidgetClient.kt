/*
 * Base for embedded widget clients: it holds the surface supplied by the widget lifecycle
 * callbacks and offers two ways to draw on it. `drawClient` locks a canvas, calls the subclass
 * `onDraw` and posts the result. Alternatively, a caller pairs `obtainCanvas` with `postCanvas` to
 * draw manually. Touch events are scaled by the display density, copied, and delivered to
 * `dispatchTouch` on the main thread. `onDestroy` drops any touch deliveries still pending there.
 */
package com.syvonix.lib.applet.page.components.embedded

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.display.DisplayUtils
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

internal abstract class EmbeddedWidgetClient(
        val pageCore: PageCore,
        val params: Map<String, String>,
        widget: IEmbeddedWidget
) : IEmbeddedWidgetClient {
    companion object;

    protected val activity = pageCore.activity

    /**
     * Computed on first use; `onTouchEvent` divides coordinates by it.
     */
    protected val density by lazy { DisplayUtils.getDensity(activity) }

    val embeddedManager: EmbeddedManager
        get() = pageCore.embeddedManager

    /**
     * Set by `onSurfaceCreated` and cleared by `onSurfaceDestroyed`; every draw helper treats null
     * or invalid as "nothing to draw on".
     */
    private var surface: Surface? = null
    /**
     * The `Lazy` is kept separately so `onDestroy` can check `isInitialized` without creating a
     * Handler just to clear it.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    protected val handler by handlerLazy

    /**
     * Returns null when there is no valid surface or when locking throws; a non-null canvas stays
     * locked until it is passed to `postCanvas`.
     */
    fun obtainCanvas(): Canvas? {
        val surface = surface
        if (surface?.isValid != true) {
            return null
        }
        var canvas: Canvas? = null
        try {
            canvas = surface.lockCanvas(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return canvas
    }

    /**
     * A caller-supplied surface takes precedence over the stored one. The result is true once
     * `onDraw` has run, even if posting the canvas afterwards fails.
     */
    fun drawClient(surface2: Surface? = null): Boolean {
        val surface = surface2 ?: surface
        if (surface?.isValid != true) {
            return false
        }
        val canvas = try {
            surface.lockCanvas(null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return false

        onDraw(canvas)

        // Validity is checked again because the surface can be invalidated while `onDraw` runs; in
        // that case the canvas is not posted.
        if (surface.isValid) {
            try {
                surface.unlockCanvasAndPost(canvas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    abstract fun onDraw(canvas: Canvas)

    /**
     * Posts only to the stored surface; if that surface has since gone, the canvas is left
     * unposted.
     */
    fun postCanvas(canvas: Canvas?) {
        if (canvas == null) return
        val surface = surface
        if (surface?.isValid != true) {
            return
        }
        try {
            surface.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestRedraw() {
        FLog.d("AbsEmbeddedWidgetClient", "onRequestRedraw(${hashCode()})")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        FLog.d("AbsEmbeddedWidgetClient", "onSurfaceCreated(${hashCode()}) surface: $surface")
        this.surface = surface
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        FLog.d("AbsEmbeddedWidgetClient", "onSurfaceDestroyed(${hashCode()}) surface: $surface")
        this.surface = null
    }

    override fun onRectChanged(rect: Rect?) {
        FLog.d("AbsEmbeddedWidgetClient", "onRectChanged(${hashCode()}) rect: $rect")
    }

    /**
     * Coordinates are converted from pixels by dividing by density, e.g. x = 300 at density 3
     * becomes 100. The copy is built before posting because dispatch happens later on the main
     * thread. The method always returns false, whatever `dispatchTouch` later returns.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        // 转换事件
        val e1 = event.x / density
        val e2 = event.y / density
        val e = MotionEvent.obtain(event.downTime, event.eventTime, event.action, e1, e2, event.pressure, event.size, event.metaState, event.xPrecision, event.yPrecision, event.deviceId, event.edgeFlags)

        handler.post {
            dispatchTouch(e)
        }
        return false
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        FLog.d("AbsEmbeddedWidgetClient", "onVisibilityChanged(${hashCode()}) isVisible: $isVisible")
    }

    override fun onActive() {
        FLog.d("AbsEmbeddedWidgetClient", "onActive(${hashCode()})")
    }

    override fun onDeactive() {
        FLog.d("AbsEmbeddedWidgetClient", "onDeactive(${hashCode()})")
    }

    /**
     * Removes every pending callback, so touch events queued but not yet delivered are dropped.
     */
    override fun onDestroy() {
        FLog.d("AbsEmbeddedWidgetClient", "onDestroy(${hashCode()})")
        if (handlerLazy.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Receives the density-scaled copy on the main thread; its return value is ignored by
     * `onTouchEvent`.
     */
    abstract fun dispatchTouch(event: MotionEvent): Boolean

}
