// Stand-in for the mini-program runtime's same-layer map widgets (not the runtime itself): they draw nothing.
package com.syvonix.lib.applet.page.components.map.embedded

import android.graphics.Canvas
import android.view.MotionEvent
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.embedded.EmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

internal class MapWidgetClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    EmbeddedWidgetClient(pageCore, params, widget) {
    override fun onDraw(canvas: Canvas) {}
    override fun dispatchTouch(event: MotionEvent) = false
}

internal class MapControllerWidgetClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    EmbeddedWidgetClient(pageCore, params, widget) {
    override fun onDraw(canvas: Canvas) {}
    override fun dispatchTouch(event: MotionEvent) = false
}
