/*
 * Turns a preferences flow into a Float flow: each collect subscribes the source through a
 * ReadFloatFlowMapCollector, emitting each snapshot's value or the default downstream.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlowMap
internal constructor(
  private val flow: Flow<Preferences>,
  private val key: String,
  private val default: Float
) : Flow<Float> {

  override suspend fun collect(collector: FlowCollector<Float>) {
    flow.collect(
      ReadFloatFlowMapCollector(
        collector = collector, key = key, default = default
      )
    )
  }
}
