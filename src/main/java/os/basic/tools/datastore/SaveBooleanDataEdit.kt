/*
 * Edit step that writes one Boolean under the given name into the MutablePreferences it receives.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SaveBooleanDataEdit(private val key: String, private val value: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences){
        // This replaces any Boolean already stored under this key name.
        preferences[booleanPreferencesKey(key)] = value
    }
}
