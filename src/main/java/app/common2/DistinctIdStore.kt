/*
 * Supplies an identifier kept in the local DataStore under the key "distinctId", creating and
 * saving one the first time it is needed. getDistinctId reads the stored value inside a mutex, so
 * concurrent callers in this process wait in turn and only the first one generates an id.
 */
package app.common2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common2.AppStorage.getLocalDataStore
import app.common2.AppStorage.readPreferences
import kotlin.random.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object DistinctIdStore {
  private val mutex = Mutex()

  suspend fun getDistinctId(context: Context): String {
    mutex.withLock {
      val distinctId = getLocalDataStore(context).readPreferences {
        it[stringPreferencesKey("distinctId")]
      }
      // An empty stored string counts as missing and is replaced.
      if (!distinctId.isNullOrEmpty()) return distinctId
      return generateDistinctId(context)
    }
  }

  // Timestamp, a 4-char slice of the package name, 3 digits and 6 lowercase letters.
  suspend fun generateDistinctId(context: Context): String {
    var packageName = context.packageName
    try {
      // Names of four or fewer characters are used whole.
      if (packageName.length > 4) {
        val maxStart = packageName.length - 4
        // For a 10-character name, maxStart is 6 and start falls in 0..6, so start + 4 never
        // passes the end.
        val start = Random.nextInt(0, maxStart + 1)
        packageName = packageName.substring(start, start + 4)
      }
    } catch (e: Throwable) {
      packageName = packageName.takeLast(4)
    }

    val digits = "" +
        Random.nextInt(0, 9) +
        Random.nextInt(0, 9) +
        Random.nextInt(0, 9)

    val letters = "" +
        ('a' + Random.nextInt(26)).toChar() +
        ('a' + Random.nextInt(26)).toChar() +
        ('a' + Random.nextInt(26)).toChar() +
        ('a' + Random.nextInt(26)).toChar() +
        ('a' + Random.nextInt(26)).toChar() +
        ('a' + Random.nextInt(26)).toChar()

    // The parts are joined with no separators.
    val distinctId = System.currentTimeMillis().toString() + packageName + digits + letters

    // Saving the id here makes later getDistinctId calls return it.
    getLocalDataStore(context).edit {
      it[stringPreferencesKey("distinctId")] = distinctId
    }
    return distinctId
  }
}
