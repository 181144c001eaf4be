/*
 * Reads CPU details from procfs and sysfs text files. fill parses /proc/cpuinfo into a CpuInfo,
 * and the frequency and temperature readers return text, giving "N/A" when a file cannot be read.
 */
package cpu

import android.os.Build
import java.io.File
import java.io.FileFilter

object CpuUtils {
    /** Accepts the per-core folders cpu0, cpu1 ... of /sys/devices/system/cpu. */
    val cpuDirFilter: FileFilter = FileFilter { Regex("cpu[0-9]+").matches(it.name) }

    /** Fills the fields /proc/cpuinfo names ("key : value" lines); hardware falls back to Build.HARDWARE. */
    fun fill(cpuInfo: CpuInfo) {
        val values = HashMap<String, String>()
        File("/proc/cpuinfo").forEachLine { line ->
            val parts = line.split(":", limit = 2)
            // The limit of 2 keeps values that contain colons whole, and lines without a colon are
            // skipped; the first value of a repeated key wins, so per-core blocks report the first
            // core listed.
            if (parts.size == 2 && !values.containsKey(parts[0].trim())) values[parts[0].trim()] = parts[1].trim()
        }
        cpuInfo.cpuName = values["Processor"] ?: values["model name"]
        cpuInfo.cpuPart = values["CPU part"]
        cpuInfo.bogoMips = values["BogoMIPS"] ?: values["bogomips"]
        cpuInfo.features = values["Features"] ?: values["flags"]
        cpuInfo.cpuImplementer = values["CPU implementer"]
        cpuInfo.cpuArchitecture = values["CPU architecture"]
        cpuInfo.cpuVariant = values["CPU variant"]
        cpuInfo.cpuHardware = values["Hardware"] ?: Build.HARDWARE
    }

    fun maxFreq(): String = readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")

    fun minFreq(): String = readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq")

    /** First thermal zone in degrees (the file holds millidegrees). */
    fun temperature(): String {
        // 45000 becomes 45.0, a value at or below 1000 is kept as it is, and text that is not a
        // number gives "N/A".
        val value = readLine("/sys/class/thermal/thermal_zone0/temp").toDoubleOrNull() ?: return "N/A"
        return (if (value > 1000) value / 1000 else value).toString()
    }

    private fun readLine(path: String): String =
        try { File(path).bufferedReader().use { it.readLine().trim() } } catch (e: Exception) { "N/A" }
}
