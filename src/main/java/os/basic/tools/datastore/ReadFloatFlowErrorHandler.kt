package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Replaces an I/O failure with empty preferences; any other error is rethrown.
internal class ReadFloatFlowErrorHandler {
  suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
    // CancellationException is not an IOException, so cancellation and other failures still end
    // the flow.
    if (e is IOException) {
      e.printStackTrace()
      collector.emit(emptyPreferences())
    } else
      throw e
  }
}
