/*
 * Wraps one Preferences DataStore in key/value helpers for Boolean, Int, String, Float and Long.
 * Once init has stored the DataStore, writes go through suspending edit calls. Reads come either
 * as Flows that fall back to a default, or as blocking calls that take one snapshot inside
 * runBlocking. The generic putData, putSyncData and getSyncData pick a typed helper from the
 * runtime type of the value or default. The Sync writers just run the suspending writers inside
 * runBlocking.
 */
package os.basic.tools.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStoreInstance {

    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Only init sets this. Reading it before then throws UninitializedPropertyAccessException, so
     * every save and read needs init to have run first.
     */
    internal lateinit var dataStore : DataStore<Preferences>

    fun init(context :Context){
        dataStore = context.getDataStore()
    }

    /**
     * The runtime class of value picks the typed writer. A Double, a null or any other type falls
     * to the else branch and throws IllegalArgumentException, so nothing is written.
     */
    suspend fun <T> putData(key :String ,value :T){
        when(value){
            is Long ->saveLongData(key, value as Long)
            is String ->saveStringData(key ,value as String)
            is Int ->saveIntData(key, value as Int)
            is Boolean ->saveBooleanData(key, value as Boolean)
            is Float ->saveFloatData(key, value as Float)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }
    /**
     * 同步方法,不能调用挂起函数。
     */
    fun <U> putSyncData(key :String ,value :U){
        // Uses the same type dispatch as putData, but each branch blocks the calling thread until
        // the write completes.
        when(value){
            is Long ->saveSyncLongData(key, value as Long)
            is String ->saveSyncStringData(key ,value as String)
            is Int ->saveSyncIntData(key, value as Int)
            is Boolean ->saveSyncBooleanData(key, value as Boolean)
            is Float ->saveSyncFloatData(key, value as Float)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }
    /**
     * The type of defaultValue decides which key type is read; for example, getSyncData("count",
     * 5) goes to readIntData and returns the stored Int or 5. The result is cast back to U without
     * a check, and a null default matches no branch and throws.
     */
    fun <U> getSyncData(key :String ,defaultValue :U) :U{
        return when(defaultValue){
            is Long ->readLongData(key, defaultValue as Long)
            is String ->readStringData(key ,defaultValue as String)
            is Int ->readIntData(key, defaultValue as Int)
            is Boolean ->readBooleanData(key, defaultValue as Boolean)
            is Float ->readFloatData(key, defaultValue as Float)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as U
    }
    /**
     * suspend 挂起的方法，必须在协程中调用
     */
    suspend fun saveBooleanData(key :String ,value :Boolean){
        // edit runs the lambda as one atomic read-modify-write and suspends until it finishes.
        dataStore.edit { preferences -> preferences[booleanPreferencesKey(key)] = value }
    }

    suspend fun saveIntData(key :String ,value :Int){
        dataStore.edit { preferences -> preferences[intPreferencesKey(key)] = value }
    }

    suspend fun saveStringData(key :String ,value :String){
        dataStore.edit { preferences -> preferences[stringPreferencesKey(key)] = value }
    }

    suspend fun saveFloatData(key :String ,value :Float){
        dataStore.edit { preferences -> preferences[floatPreferencesKey(key)] = value }
    }

    suspend fun saveLongData(key :String ,value :Long ){
        dataStore.edit { preferences -> preferences[longPreferencesKey(key)] = value }
    }

    /**
     * 返回异步Flow对象
     */

    fun readBooleanFlow(key: String ,default :Boolean = false) :Flow<Boolean>{
        // An IOException while reading is replaced by empty Preferences, so the map below yields
        // the default instead of ending the Flow. Other exceptions are rethrown to the collector.
        val flowCatch = dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        // Emits on each new Preferences snapshot, even when this key did not change, and maps a
        // missing key to default; for example, readBooleanFlow("dark") emits false until "dark" is
        // saved.
        return flowCatch.map { preferences ->  preferences[booleanPreferencesKey(key)] ?: default}
    }
    fun readIntFlow(key: String ,default :Int = 0) :Flow<Int>{
        val flowCatch = dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        return flowCatch.map { preferences -> preferences[intPreferencesKey(key)] ?: default}
    }
    fun readStringFlow(key: String ,default :String = "") :Flow<String>{
        val flowCatch = dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        return flowCatch.map { preferences -> preferences[stringPreferencesKey(key)] ?: default}
    }
    fun readFloatFlow(key: String ,default :Float = 0f) :Flow<Float>{
        val flowCatch = dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        return flowCatch.map { preferences -> preferences[floatPreferencesKey(key)] ?: default}
    }
    fun readLongFlow(key: String ,default :Long =0L) :Flow<Long>{
        val flowCatch = dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        return flowCatch.map { preferences -> preferences[longPreferencesKey(key)] ?: default}
    }

    /**
     * 同步执行，会阻塞当前线程直到得到结果
     * 可以在任意线程任意地方调用,可能会使主线程卡顿，不建议在需要主线程操作的流程中使用
     */

    fun saveSyncBooleanData(key :String ,value :Boolean){
        // Returns only after the edit inside saveBooleanData has finished.
        runBlocking { saveBooleanData(key, value) }
    }
    fun saveSyncFloatData(key :String ,value :Float){
        runBlocking { saveFloatData(key, value) }
    }
    fun saveSyncIntData(key :String ,value :Int){
        runBlocking { saveIntData(key, value) }
    }
    fun saveSyncStringData(key :String ,value :String){
        runBlocking { saveStringData(key, value) }
    }
    fun saveSyncLongData(key :String ,value :Long){
        runBlocking { saveLongData(key, value) }
    }

    fun readBooleanData(key: String ,default :Boolean = false) : Boolean{
        // The lambda passed to first overwrites this before the method returns, so the initial
        // value is never returned.
        var data =false
        // Because the predicate always returns true, first stops at the first snapshot and cancels
        // collection, giving a one-time read of the current value. No catch is applied here, so a
        // read IOException propagates out of runBlocking to the caller.
        runBlocking {dataStore.data
            .first { preferences ->
                data = preferences[booleanPreferencesKey(key)] ?: default
                true
            } }
        return data
    }

    fun readIntData(key: String ,default :Int = 0) : Int{
        var data =0
        runBlocking {dataStore.data
            .first { preferences ->
                data = preferences[intPreferencesKey(key)] ?: default
                true
            } }
        return data
    }

    fun readStringData(key: String , default :String = "") : String{
        var data =""
        runBlocking {dataStore.data
            .first { preferences ->
                data = preferences[stringPreferencesKey(key)] ?: default
                true
            } }
        return data
    }

    fun readFloatData(key: String , default :Float = 0f) : Float{
        var data = 0f
        runBlocking {dataStore.data
            .first { preferences ->
                data = preferences[floatPreferencesKey(key)] ?: default
                true
            } }
        return data
    }

    fun readLongData(key: String , default :Long = 0L) : Long{
        var data = 0L
        runBlocking {dataStore.data
            .first { preferences ->
                data = preferences[longPreferencesKey(key)] ?: default
                true
            } }
        // When no "ts" entry is stored, readLongData("ts") returns the 0L default.
        return data
    }
}
