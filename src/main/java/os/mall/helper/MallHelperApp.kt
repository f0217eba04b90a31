package os.mall.helper

import android.app.Application
import os.basic.tools.MailBasic
import os.basic.tools.datastore.DataStoreInstance

/** Sets up what every screen reads before the first one shows: the app context holder and the DataStore. */
class MallHelperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MailBasic.init(this)
        DataStoreInstance.init(this)
    }
}
