/*
 * Computes a battery charge ratio with BigDecimal; the doubles pass through toString so 57.0 is
 * taken exactly, and 1 of 8 (0.125) rounds half-up to 0.13, while a zero scale throws
 * ArithmeticException.
 */
package calc

import java.math.BigDecimal
import java.math.RoundingMode

object BatteryLevel {
    /** Decimal places of the charge ratio. */
    const val DIV_SCALE: Int = 2

    /** level / scale, rounded half-up to [DIV_SCALE] places: 57 of 100 gives 0.57. */
    fun ratio(level: Double, scale: Double): Double =
        BigDecimal(level.toString()).divide(BigDecimal(scale.toString()), DIV_SCALE, RoundingMode.HALF_UP).toDouble()
}
