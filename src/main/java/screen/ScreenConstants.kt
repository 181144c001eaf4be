/*
 * Holds one compile-time integer constant, VALUE, which is zero.
 */
package screen

/** Screen section of the device-status screen. */
object ScreenConstants {
    const val VALUE: Int = 0
}
