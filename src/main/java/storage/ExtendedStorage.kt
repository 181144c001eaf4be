/*
 * Takes the app's external files folders, skips the primary one, picks the first removable entry
 * and cuts its path before "/Android/" to get the volume root.
 */
package storage

import android.content.Context
import android.os.Environment

object ExtendedStorage {
    /** Root of the first removable storage volume (an SD card), or null when there is none. */
    fun path(context: Context): String? =
        context.getExternalFilesDirs(null).drop(1).firstOrNull { it != null && Environment.isExternalStorageRemovable(it) }
            ?.absolutePath?.substringBefore("/Android/")
}
