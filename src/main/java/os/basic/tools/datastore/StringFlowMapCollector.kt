/*
 * Maps each Preferences snapshot to its string under key and forwards that value downstream.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for string values
 */
class StringFlowMapCollector<T>(
    private val downstream: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Preferences makes the cast throw ClassCastException; if key is
        // absent and defaultValue is "guest", then "guest" is emitted.
        val stringValue = (value as Preferences)[stringPreferencesKey(key)] ?: defaultValue
        downstream.emit(stringValue)
    }
}
