/*
 * Saves one Float under the key and suspends until DataStoreInstance.saveFloatData returns.
 */
package os.basic.tools.datastore

import kotlinx.coroutines.CoroutineScope

internal class SaveSyncFloatDataAction(private val key: String, private val value: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DataStoreInstance.saveFloatData(key, value)
    }
}
