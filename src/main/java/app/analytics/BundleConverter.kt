/*
 * Converts a parameter map into an Android Bundle for Firebase logging.
 */
package app.analytics

import android.os.Bundle

object BundleConverter {
    fun toBundle(map: Map<*, *>) = Bundle().apply {
        map.forEach { (u, v) ->
            val key = u as String
            // Values of any other type, including null, are dropped. A non-String key makes the
            // cast throw. An empty Bundle is returned as null.
            when (v) {
                is String -> putString(key, v)
                is Double -> putDouble(key, v)
                is Float -> putFloat(key, v)
                is Long -> putLong(key, v)
                is Int -> putInt(key, v)
                is Boolean -> putBoolean(key, v)
            }
        }
    }.takeUnless { it.isEmpty }
}
