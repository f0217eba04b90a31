/*
 * Handles a failure raised while reading a Preferences flow: I/O errors are logged and turned into
 * an empty result, and any other error propagates.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class ReadStringFlowCatch {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, exception: Throwable) {
        if (exception is IOException) {
            exception.printStackTrace()
            // The collector gets one empty Preferences in place of the failed read, so it sees no
            // stored keys.
            collector.emit(emptyPreferences())
        } else {
            throw exception
        }
    }
}
