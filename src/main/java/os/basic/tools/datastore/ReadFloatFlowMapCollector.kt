/*
 * Emits, per preferences snapshot, the float under the key, or the default when absent.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlowMapCollector<T> internal constructor(
  private val collector: FlowCollector<Float>,
  private val key: String,
  private val default: Float
) : FlowCollector<T> {

  /**
   * Each value must be Preferences at run time, or the cast throws.
   */
  override suspend fun emit(value: T) {
    collector.emit(
      (value as Preferences)[floatPreferencesKey(key)] ?: default
    )
  }
}
