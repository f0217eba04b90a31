/*
 * Checks ApiRepo.requestRefreshToken against the AppTesting backend. With a stored login it must
 * return a new session and write its token and refresh values under TOKEN and REFRESH. The shared
 * service must then be able to make an authorised call with them. The !! makes a null session fail
 * the test at once.
 */
package os.basic.network.repo

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.basic.network.ApiFactory
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class ApiRepoTest {

    @Test
    fun refreshSendsTheRefreshTokenAndStoresTheNewSession() = runBlocking {
        AppTesting.storeLogin(AppTesting.backend())
        val old = DataStoreInstance.readStringData(DataStoreKeys.TOKEN)

        val session = ApiRepo.requestRefreshToken()!!

        assertNotEquals(old, session.token)
        assertEquals(session.token, DataStoreInstance.readStringData(DataStoreKeys.TOKEN))
        assertEquals(session.refresh, DataStoreInstance.readStringData(DataStoreKeys.REFRESH))
        // the app's next request goes out with the new token
        assertEquals("000000", ApiFactory.httpSdkService.requestUserInfoDetail().code)
    }
}
