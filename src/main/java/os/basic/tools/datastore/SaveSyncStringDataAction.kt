/*
 * Saves one String under the key and suspends until DataStoreInstance.saveStringData returns.
 */
package os.basic.tools.datastore

import kotlinx.coroutines.CoroutineScope

internal class SaveSyncStringDataAction(private val key: String, private val value: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DataStoreInstance.saveStringData(key, value)
    }
}
