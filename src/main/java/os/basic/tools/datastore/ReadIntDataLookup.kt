/*
 * Copies the key's int, or the default when absent, into a shared IntRef.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

class ReadIntDataLookup internal constructor(
  private val value: Ref.IntRef,
  private val key: String,
  private val default: Int
) {
  operator fun invoke(preferences: Preferences): Boolean {
    value.element = preferences[intPreferencesKey(key)] ?: default
    // Always true, so a first predicate accepts any snapshot.
    return true
  }
}
