/*
 * Holds one compile-time integer constant, VALUE, which is zero.
 */
package cpu

/** CPU section of the device-status screen. */
object CpuConstants {
    const val VALUE: Int = 0
}
