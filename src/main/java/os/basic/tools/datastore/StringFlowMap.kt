/*
 * Exposes a Preferences flow as a Flow<String>: each upstream snapshot goes through a
 * StringFlowMapCollector, which emits the string under key or else defaultValue.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow variant for string values
 */
class StringFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream is collected anew on every call to collect.
        upstream.collect(
            StringFlowMapCollector(
                collector, 
                key, 
                defaultValue
            )
        )
    }
}
