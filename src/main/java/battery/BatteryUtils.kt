/*
 * Reads the battery design capacity by reflection on the framework's PowerProfile class.
 */
package battery

import android.content.Context

object BatteryUtils {
    /** The battery's design capacity from the framework's power profile, as "<mAh>mAh". */
    fun power(context: Context): String {
        return try {
            val profile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java).newInstance(context)
            // toInt truncates, so 3000.7 gives "3000mAh"; a missing class or method, or a result
            // that is not a Double, lands in the catch.
            val capacity = profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
            "${capacity.toInt()}mAh"
        } catch (e: Exception) {
            "Unknown"
        }
    }
}
