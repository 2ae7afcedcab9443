package app.context

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the application context, set once in BaseFApplication.onCreate. Reading it before then
 * throws UninitializedPropertyAccessException.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var appContext: Context
}
