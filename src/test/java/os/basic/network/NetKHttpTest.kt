/*
 * Checks that requests through ApiFactory.httpSdkService carry the stored login. After storeLogin
 * the dashboard call answers 000000. Once the stored tenant is overwritten with one the backend
 * rejects, the same service gets 05001.
 */
package os.basic.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class NetKHttpTest {

    @Test
    fun everyRequestCarriesTheStoredTokenAndTenant() = runBlocking {
        AppTesting.storeLogin(AppTesting.backend())
        assertEquals("000000", ApiFactory.httpSdkService.requestDashboardOrder().code)

        // the tenant is read from the DataStore at each request: another member's tenant is refused
        DataStoreInstance.saveSyncStringData(DataStoreKeys.TENANT, "T1002")
        assertEquals("05001", ApiFactory.httpSdkService.requestDashboardOrder().code)
    }
}
