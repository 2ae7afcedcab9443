package app.context

import android.annotation.SuppressLint
import android.content.Context

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
@SuppressLint("StaticFieldLeak")
lateinit var globalContext: Context

/** Holds the application context, set once in BaseFApplication.onCreate. */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var appContext: Context
}
