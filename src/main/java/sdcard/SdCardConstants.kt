/*
 * Holds one compile-time integer constant, VALUE, which is zero.
 */
package sdcard

/** SD-card section of the device-status screen. */
object SdCardConstants {
    const val VALUE: Int = 0
}
