// Stand-in for the mini-program runtime's fallback widget client (not the runtime itself): a widget that shows and handles nothing.
package com.syvonix.lib.applet.page.components.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

class FallbackWidgetClient : IEmbeddedWidgetClient {
    override fun onRequestRedraw() {}
    override fun onSurfaceCreated(surface: Surface?) {}
    override fun onSurfaceDestroyed(surface: Surface?) {}
    override fun onRectChanged(rect: Rect?) {}
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
    override fun onVisibilityChanged(isVisible: Boolean) {}
    override fun onActive() {}
    override fun onDeactive() {}
    override fun onDestroy() {}
}
