/*
 * Turns a preferences flow into a Boolean flow: each collect subscribes the source through a
 * ReadBooleanFlowMapCollector holding the downstream collector, key and default.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowMap
internal constructor(
  private val flow: Flow<Preferences>,
  private val key: String,
  private val default: Boolean
) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
      ReadBooleanFlowMapCollector(
        collector = collector, key = key, default = default
      )
    )
  }
}
