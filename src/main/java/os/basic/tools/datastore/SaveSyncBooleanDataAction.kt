/*
 * Saves one Boolean under the key and suspends until DataStoreInstance.saveBooleanData returns.
 */
package os.basic.tools.datastore

import kotlinx.coroutines.CoroutineScope

internal class SaveSyncBooleanDataAction(private val key: String, private val value: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DataStoreInstance.saveBooleanData(key, value)
    }
}
