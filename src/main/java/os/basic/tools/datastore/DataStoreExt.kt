package os.basic.tools.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import os.basic.tools.Constants

private val Context.preferences: DataStore<Preferences> by preferencesDataStore(name = Constants.ComponentsName.DATA_STORE_NAME)

/** The app's one preferences DataStore (file DATA_STORE), the store that DataStoreInstance.init keeps. */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.preferences
