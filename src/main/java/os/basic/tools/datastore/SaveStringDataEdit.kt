/*
 * Edit step that writes one String under the given name into the MutablePreferences it receives.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SaveStringDataEdit(private val key: String, private val value: String) {
    suspend operator fun invoke(preferences: MutablePreferences){
        // This replaces any String already stored under this key name.
        preferences[stringPreferencesKey(key)] = value
    }
}
