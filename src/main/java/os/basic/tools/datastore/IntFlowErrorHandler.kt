/*
 * On an IOException, prints the trace and emits one empty Preferences so that key lookups yield
 * their defaults; any other throwable is rethrown.
 */
package os.basic.tools.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for int operations
 */
internal suspend fun FlowCollector<Preferences>.handleIntReadError(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}
