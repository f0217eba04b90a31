/*
 * Emits, per preferences snapshot, the int under the key, or the default when absent.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadIntFlowMapCollector<T> internal constructor(
  private val collector: FlowCollector<Int>,
  private val key: String,
  private val default: Int
) : FlowCollector<T> {

  /**
   * Each value must be Preferences at run time, or the cast throws.
   */
  override suspend fun emit(value: T) {
    collector.emit((value as Preferences)[intPreferencesKey(key)] ?: default)
  }
}
