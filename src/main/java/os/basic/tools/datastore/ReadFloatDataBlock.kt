/*
 * Reads a float setting once, writing it into the caller's FloatRef and returning the snapshot it
 * came from.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class ReadFloatDataBlock internal constructor(
  private val value: Ref.FloatRef,
  private val key: String,
  private val default: Float
) {

  suspend operator fun invoke(scope: CoroutineScope): Preferences {
    val dataStore = DataStoreInstance.dataStore
    // The lookup always returns true, so first stops at the first snapshot emitted.
    return dataStore.data.first {
      val lookUp = ReadFloatDataLookup(
        value = value,
        key = key,
        default = default
      )
      lookUp(it)
    }
  }
}
