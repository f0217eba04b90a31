package os.mall.helper

import android.app.Application
import com.syvonix.lib.applet.client.FinAppClient
import os.basic.tools.MailBasic
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.finclip.onAppletEvent

/**
 * Sets up what every screen reads before the first one shows: the app context holder and the DataStore; and takes
 * the events of the applets it starts.
 */
class MallHelperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MailBasic.init(this)
        DataStoreInstance.init(this)
        FinAppClient.appletApiManager.setHostEventHandler { json -> onAppletEvent(json) }
    }
}
