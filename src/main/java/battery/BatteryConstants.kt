/*
 * Holds one compile-time integer constant, VALUE, which is zero.
 */
package battery

/** Battery section of the device-status screen. */
object BatteryConstants {
    const val VALUE: Int = 0
}
