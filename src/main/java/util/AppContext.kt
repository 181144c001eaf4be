/*
 * Reads the application context from FmApp on every access rather than storing it.
 */
package util

import android.content.Context
import com.galtavel.filemanager.cleaner.FmApp

object AppContext {
    /** The application's context. */
    val context: Context
        get() = FmApp.getApp()
}
