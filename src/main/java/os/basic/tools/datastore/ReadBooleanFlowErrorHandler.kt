package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Replaces an I/O failure with empty preferences; any other error is rethrown.
internal class ReadBooleanFlowErrorHandler {
  suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
    if (e is IOException) {
      e.printStackTrace()
      // Empty preferences contain no keys, so downstream readers see every key as absent rather
      // than getting a failed flow.
      collector.emit(emptyPreferences())
    } else
      throw e
  }
}
