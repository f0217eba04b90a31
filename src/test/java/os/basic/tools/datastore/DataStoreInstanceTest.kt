/*
 * Round-trips values through DataStoreInstance after init with the test application. A string, a
 * boolean and an Int are written with putSyncData, then read back through readStringData and the
 * typed getSyncData, whose type argument selects the stored type.
 */
package os.basic.tools.datastore

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStoreInstanceTest {

    @Test
    fun savedValuesAreReadBackUnderTheirOwnType() {
        DataStoreInstance.init(RuntimeEnvironment.getApplication())
        DataStoreInstance.putSyncData(DataStoreKeys.TOKEN, "token-1")
        DataStoreInstance.putSyncData(DataStoreKeys.IS_AGREE_PRIVACY_POLICY, true)
        DataStoreInstance.putSyncData("COUNT", 5)

        assertEquals("token-1", DataStoreInstance.readStringData(DataStoreKeys.TOKEN))
        assertEquals(true, DataStoreInstance.getSyncData(DataStoreKeys.IS_AGREE_PRIVACY_POLICY, false))
        assertEquals(5, DataStoreInstance.getSyncData<Int>("COUNT", 0))
        // a key never written reads as the default given
        assertEquals(-1L, DataStoreInstance.getSyncData<Long>("NEVER_WRITTEN", -1L))
    }
}
