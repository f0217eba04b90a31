/*
 * Edit step that writes one Long under the given name into the MutablePreferences it receives.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal class SaveLongDataEdit(private val key: String, private val value: Long) {
    suspend operator fun invoke(preferences: MutablePreferences){
        // This replaces any Long already stored under this key name.
        preferences[longPreferencesKey(key)] = value
    }
}
