/*
 * Edit step that writes one Float under the given name into the MutablePreferences it receives.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal class SaveFloatDataEdit(private val key: String, private val value: Float) {
    suspend operator fun invoke(preferences: MutablePreferences){
        // This replaces any Float already stored under this key name.
        preferences[floatPreferencesKey(key)] = value
    }
}
