/*
 * Works like readLongValue for strings: takes the first snapshot of DataStoreInstance's data,
 * passes its string under key (or defaultValue) to onValue, and returns the snapshot.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Reads string value from preferences
 */
internal suspend fun readStringValue(
    key: String, 
    defaultValue: String, 
    onValue: (String) -> Unit
): Preferences {
    return DataStoreInstance.dataStore.data
        .first { preferences ->
            onValue(preferences[stringPreferencesKey(key)] ?: defaultValue)
            // Returning true accepts the first snapshot and ends collection after one onValue
            // call.
            true
        }
}
