/*
 * Edit step that writes one Int under the given name into the MutablePreferences it receives.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class SaveIntDataEdit(private val key: String, private val value: Int) {
    suspend operator fun invoke(preferences: MutablePreferences){
        // This replaces any Int already stored under this key name.
        preferences[intPreferencesKey(key)] = value
    }
}
