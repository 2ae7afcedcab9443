/*
 * Provides the app's key-value storage through two Preferences DataStores, obtained per Context,
 * and two MMKV instances. The ad store keeps daily click and show counts, each next to a timestamp
 * that every set call refreshes. A get call that finds the timestamp more than 24 hours old resets
 * the count first. Reads from the cloak DataStore go through readPreferences, which blocks the
 * caller until a reader has mapped the store's current value.
 */
package app.common2

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import app.context.AppContextHolder

import com.tencent.mmkv.MMKV

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AppStorage {

    private val localDataStoreDelegate = preferencesDataStore("local")
    private val cloakDataStoreDelegate = preferencesDataStore("cloak")

    val commonStore: MMKV = MMKV.mmkvWithID("faCo")

    val adStore: MMKV = MMKV.mmkvWithID("faddd")



    fun getLocalDataStore(context: Context) = context.localStore

    /**
     * The delegate caches one DataStore per file name, so every Context and every call shares the
     * same instance.
     */
    private val Context.localStore: DataStore<Preferences> by localDataStoreDelegate
    fun getCloakDataStore(context: Context): DataStore<Preferences> {
        return context.cloakStore
    }

    private val Context.cloakStore: DataStore<Preferences> by cloakDataStoreDelegate



    fun getRefStr(): String? {
        return getCloakDataStore(AppContextHolder.appContext).readPreferences(
            RefStrReader
        )
    }
    fun getTodayClickCount(): Int {

        val kv = adStore

        // Example: a click stored at T and a call at T plus 25 hours gives 90,000,000 ms, which is
        // above 86,400,000, so the count resets. An unset timestamp reads as 0, so it resets as
        // well.
        if (System.currentTimeMillis() - kv.decodeLong("lastClickAdTime") > 24 * 60 * 60 * 1000) {
            ResetClickCount().invoke()

        }
        return kv.decodeInt("todayClickCount")
    }
    fun getTodayShowCount(): Int {

        val kv = adStore

        if (System.currentTimeMillis() - kv.decodeLong("lastShowAdTime") > 24 * 60 * 60 * 1000) {
            ResetShowCount().invoke()

        }
        return kv.decodeInt("todayShowCount")
    }
    fun setTodayClickCount(count: Int) {
        val kv = adStore
        kv.encode("lastClickAdTime", System.currentTimeMillis())
        kv.encode("todayClickCount", count)
    }
    fun setTodayShowCount(count: Int) {
        val kv = adStore
        kv.encode("lastShowAdTime", System.currentTimeMillis())
        kv.encode("todayShowCount", count)
    }

    /**
     * runBlocking holds the caller's thread until the mapped flow's first() call completes.
     */
    fun <T> DataStore<Preferences>.readPreferences(
        block: (Preferences) -> T
    ): T = runBlocking {
        PreferenceMapFlow(data, block).first()
    }

}
