/*
 * Exposes a Preferences flow as a Flow<Int> by collecting upstream through a
 * ReadIntFlowMapCollector, which is given the downstream collector, the key and the default.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow variant for integer values
 */
class IntFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each call to collect starts its own collection of upstream.
        upstream.collect(
            ReadIntFlowMapCollector(
                collector,
                key, 
                defaultValue
            ))
    }
}
