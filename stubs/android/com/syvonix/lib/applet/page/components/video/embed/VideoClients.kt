// Stand-in for the mini-program runtime's same-layer video and live widgets (not the runtime itself): no player or pusher, they draw nothing.
package com.syvonix.lib.applet.page.components.video.embed

import android.graphics.Canvas
import android.view.MotionEvent
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.embedded.EmbeddedManager
import com.syvonix.lib.applet.page.components.embedded.EmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

internal class MediaWidgetClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    EmbeddedWidgetClient(pageCore, params, widget) {
    override fun onDraw(canvas: Canvas) {}
    override fun dispatchTouch(event: MotionEvent) = false
}

internal class LivePusherWidgetClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    EmbeddedWidgetClient(pageCore, params, widget) {
    override fun onDraw(canvas: Canvas) {}
    override fun dispatchTouch(event: MotionEvent) = false
}

internal class VideoEmbeddedClientsManager {
    fun createPlayerClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget): EmbeddedWidgetClient? =
        MediaWidgetClient(pageCore, params, widget)

    fun createControllerClient(
        manager: EmbeddedManager, pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget
    ): EmbeddedWidgetClient? = MediaWidgetClient(pageCore, params, widget)
}

internal class LivePlayerEmbeddedClientsManager {
    fun createPlayerClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget): EmbeddedWidgetClient? =
        MediaWidgetClient(pageCore, params, widget)
}
