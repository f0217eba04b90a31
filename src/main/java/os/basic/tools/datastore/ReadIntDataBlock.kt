/*
 * Reads an int setting once, writing it into the caller's IntRef and returning the snapshot it
 * came from.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class ReadIntDataBlock internal constructor(
  private val value: Ref.IntRef,
  private val key: String,
  private val default: Int
) {

  suspend operator fun invoke(scope: CoroutineScope): Preferences {
    val dataStore = DataStoreInstance.dataStore
    // Since the lookup always returns true, first takes the first snapshot.
    return dataStore.data.first {
      val lookUp = ReadIntDataLookup(
        value = value,
        key = key,
        default = default
      )
      lookUp(it)
    }
  }
}
