/*
 * Mutable holder of CPU readings kept as text, plus a core count; the text fields start null and
 * cpuCores starts at zero until they are set.
 */
package cpu

import org.json.JSONObject

/** CPU facts from /proc/cpuinfo and /sys; [json] carries them to the rows. */
class CpuInfo {
    var cpuName: String? = null
    var cpuPart: String? = null
    var bogoMips: String? = null
    var features: String? = null
    var cpuImplementer: String? = null
    var cpuArchitecture: String? = null
    var cpuVariant: String? = null
    var cpuFreq: String? = null
    var cpuMaxFreq: String? = null
    var cpuMinFreq: String? = null
    var cpuHardware: String? = null
    var cpuTemp: String? = null
    var cpuAbi: String? = null
    var cpuCores: Int = 0
    /**
     * Created empty with the object; the reference never changes, only its contents.
     */
    val json: JSONObject = JSONObject()

    /** A value never read becomes "Unknown", so every key can be read back. */
    fun sanitize(value: String?): Any = value ?: "Unknown"

    companion object {
        const val TAG: String = "CpuInfo"
    }
}
