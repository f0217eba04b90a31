/*
 * Checks that a point picked in LocationSelectActivity reaches a running applet as one custom
 * event and is also stored. The test starts the applet, records every event string its handler
 * receives, grants both location permissions and builds the activity. It then feeds a simulated
 * GPS fix and presses the page's button. The event is parsed as JSON: an object with a name and a
 * data field whose string holds a second JSON object with the coordinates. The raw event text must
 * also equal what the data store keeps under the location key.
 */
package os.mall.helper.page.activity

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.databinding.ActivityLocationSelectBinding
import os.mall.helper.testing.AppTesting

/** Long enough for a loaded machine; a wait ends as soon as its condition holds. */
private const val WAIT = 30_000L

@RunWith(RobolectricTestRunner::class)
class LocationSelectActivityTest {

    @Test
    fun pickedPointGoesToTheAppletAndIsKept() {
        AppTesting.backend()
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the activity is built, so they are already held when
        // its setup runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val received = mutableListOf<String>()
        FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromAppId("YOUR_MINI_APP_ID"), null)
        // Each custom event for this applet id is appended as raw text; the checks below use
        // single(), so they fail on no event and on more than one.
        FinAppClient.appletApiManager.setCustomEventHandler("YOUR_MINI_APP_ID") { received += it }
        val activity = Robolectric.buildActivity(LocationSelectActivity::class.java).setup().get()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.5250; longitude = 113.9430 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // The condition is already true, so this wait ends at its first check; it only gives the
        // work queued by the simulated fix a turn before the button is pressed.
        AppTesting.idleUntil(WAIT) { true }
        // The layout root is the first child of the content view; binding it gives typed access to
        // the button.
        ActivityLocationSelectBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).button.performClick()
        AppTesting.idleUntil(WAIT) { received.isNotEmpty() }
        val event = JsonParser.parseString(received.single()).asJsonObject
        assertEquals("select", event["name"].asString)
        // The data field is a string that is parsed again as JSON.
        val point = JsonParser.parseString(event["data"].asString).asJsonObject
        // Values come back as strings without trailing zeros: 22.5250 gives "22.525" and 113.9430
        // gives "113.943". Latitude is under "latLng" and longitude under "long".
        assertEquals(listOf("22.525", "113.943"), listOf(point["latLng"].asString, point["long"].asString))
        assertEquals(received.single(), DataStoreInstance.readStringData(DataStoreKeys.LOCATION_SELECT_KEY))
        FinAppClient.appletApiManager.closeApplets()
    }
}
