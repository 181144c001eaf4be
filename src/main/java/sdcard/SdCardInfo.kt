/*
 * Mutable holder of storage flags and paths; the flags start false and the paths start null until
 * set, and sanitize replaces a null path before it goes into json.
 */
package sdcard

import org.json.JSONObject

/** Shared and removable storage facts; [json] carries them to the rows. */
class SdCardInfo {
    var isSDCardEnable: Boolean = false
    var sdCardPath: String? = null
    var isExtendedMemory: Boolean = false
    var extendedPath: String? = null
    val json: JSONObject = JSONObject()

    /** A path never read becomes "Unknown", so every key can be read back. */
    fun sanitize(value: String?): Any = value ?: "Unknown"

    companion object {
        const val TAG: String = "SdCardInfo"
    }
}
