/*
 * Saves one Long under the key and suspends until DataStoreInstance.saveLongData returns.
 */
package os.basic.tools.datastore

import kotlinx.coroutines.CoroutineScope

internal class SaveSyncLongDataAction(private val key: String, private val value: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DataStoreInstance.saveLongData(key, value)
    }
}
