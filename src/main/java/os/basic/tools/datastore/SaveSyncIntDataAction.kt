/*
 * Saves one Int under the key and suspends until DataStoreInstance.saveIntData returns.
 */
package os.basic.tools.datastore

import kotlinx.coroutines.CoroutineScope

internal class SaveSyncIntDataAction(private val key: String, private val value: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DataStoreInstance.saveIntData(key, value)
    }
}
