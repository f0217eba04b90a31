/*
 * Maps each Preferences snapshot to its long under key and forwards that value downstream.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for long values
 */
class LongFlowMapCollector<T>(
    private val downstream: FlowCollector<Long>,
    private val key: String,
    private val defaultValue: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be Preferences or the cast throws ClassCastException; if key is absent
        // and defaultValue is 0L, then 0L is emitted.
        val longValue = (value as Preferences)[longPreferencesKey(key)] ?: defaultValue
        downstream.emit(longValue)
    }
}
