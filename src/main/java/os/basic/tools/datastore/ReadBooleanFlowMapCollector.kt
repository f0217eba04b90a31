/*
 * Sits between a flow of DataStore snapshots and a Boolean collector. Each value is cast to
 * Preferences, so a value of any other type throws ClassCastException instead of being skipped.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowMapCollector<T> internal constructor(
  private val collector: FlowCollector<Boolean>,
  private val key: String,
  private val default: Boolean
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // One Boolean per snapshot, default when the key is absent.
    collector.emit((value as Preferences)[booleanPreferencesKey(key)] ?: default)
  }
}
