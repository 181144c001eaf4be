/*
 * Mutable holder of battery readings kept as text, plus a presence flag; the text fields start
 * null and present starts false until they are set.
 */
package battery

import org.json.JSONObject

/** Battery facts read from the sticky battery-changed broadcast; [json] carries them to the rows. */
class BatteryInfo {
    var level: String? = null
    var status: String? = null
    var plugState: String? = null
    var health: String? = null
    var technology: String? = null
    var temperature: String? = null
    var voltage: String? = null
    var power: String? = null
    var present: Boolean = false
    /**
     * Created empty with the object; the reference never changes, only its contents.
     */
    val json: JSONObject = JSONObject()

    /** A value never read becomes "Unknown", so every key can be read back. */
    fun sanitize(value: String?): Any = value ?: "Unknown"

    companion object {
        const val TAG: String = "BatteryInfo"
    }
}
