/*
 * Reads the current long under key once from DataStoreInstance's data, hands it (or defaultValue)
 * to onValue, and returns that same Preferences snapshot.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Reads long value from preferences
 */
internal suspend fun readLongValue(
    key: String, 
    defaultValue: Long, 
    onValue: (Long) -> Unit
): Preferences {
    return DataStoreInstance.dataStore.data
        .first { preferences ->
            onValue(preferences[longPreferencesKey(key)] ?: defaultValue)
            // Returning true stops first at the first snapshot, so onValue runs once.
            true
        }
}
