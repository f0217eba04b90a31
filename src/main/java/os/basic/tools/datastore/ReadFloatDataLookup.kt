/*
 * Copies the key's float, or the default when absent, into a shared FloatRef.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref

class ReadFloatDataLookup internal constructor(
  private val value: Ref.FloatRef,
  private val key: String,
  private val default: Float
) {

  operator fun invoke(preferences: Preferences): Boolean {
    value.element =
      preferences[floatPreferencesKey(key)] ?: default
    // Always true, so a first predicate accepts any snapshot.
    return true
  }
}
