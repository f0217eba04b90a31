/*
 * Exposes a Preferences flow as a Flow<Long>: each upstream snapshot passes through a
 * LongFlowMapCollector, which emits the long stored under key or else defaultValue.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow variant for long values
 */
class LongFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Nothing is read until collect is called.
        upstream.collect(
            LongFlowMapCollector(
                collector, 
                key, 
                defaultValue
            )
        )
    }
}
