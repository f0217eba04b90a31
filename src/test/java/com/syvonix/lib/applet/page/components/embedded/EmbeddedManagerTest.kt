/*
 * Checks the embedded widget registry owned by a PageCore's web view. It asserts the registered
 * tags in order and that inserting a tag returns that kind's client. It also checks the support
 * summary the embedded manager reports to the page.
 */
package com.syvonix.lib.applet.page.components.embedded

import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.input.embedded.InputWidgetClient
import com.syvonix.lib.applet.page.components.map.embedded.MapControllerWidgetClient
import com.syvonix.lib.applet.page.components.video.embed.LivePusherWidgetClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmbeddedManagerTest {

    @Test
    fun widgetKindsAreRegisteredAndATagGetsItsClient() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).setup().get()
        val page = PageCore(activity, AppConfig("app1"))
        val widgets = page.pageWebView.embeddedWidgets

        // The tag order is asserted, so registering a kind anywhere but the end changes this list.
        assertEquals(
            listOf("x-input", "x-textarea", "video-player", "video-controller", "live-video-player", "live-video-pusher", "map", "map-controller"),
            widgets.tags
        )
        // insertWidget takes the tag and its attribute map; the type of the returned client is
        // what is checked.
        assertTrue(widgets.insertWidget("x-input", mapOf("id" to "name")) is InputWidgetClient)
        assertTrue(widgets.insertWidget("live-video-pusher", emptyMap()) is LivePusherWidgetClient)
        assertTrue(widgets.insertWidget("map-controller", emptyMap()) is MapControllerWidgetClient)
        // The summary is compared as one exact string, so key order, spacing and each flag all
        // matter.
        assertEquals(
            "{input: true, textarea: true, video: true, livePlayer: true, livePusher: true, map: true, mapController: false}",
            page.embeddedManager.getSupportInfo()
        )
    }
}
