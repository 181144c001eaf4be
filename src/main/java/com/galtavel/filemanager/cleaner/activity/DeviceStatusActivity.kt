/*
 * Shows a device status screen with six lists: overview gauges, CPU, memory, battery, screen and
 * sensors. Each list is a mutable StateInfo list with an adapter that wraps that same list.
 * onCreate fills every list with labelled rows whose values are empty and attaches the adapters.
 * onResume runs each time the screen returns to the foreground: it gathers fresh readings, writes
 * them into the existing rows and calls notifyDataSetChanged. CPU, SD card, battery and screen
 * readings are first set on an info object, copied into its json through sanitize, then read back
 * from that json by row index, so row order in onCreate must match the indexes used later.
 */
package com.galtavel.filemanager.cleaner.activity

import app.adapter.StateProgressAdapter
import app.adapter.StateSummaryAdapter
import app.adapter.StateTextAdapter
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.DeviceUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import battery.BatteryConstants
import battery.BatteryInfo
import battery.BatteryUtils
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.RecyclerListBinding
import calc.BatteryLevel
import com.galtavel.filemanager.cleaner.FmApp
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.entity.StateInfo
import cpu.CpuConstants
import cpu.CpuInfo
import cpu.CpuUtils
import app.ui.listener.DeviceStatusClickListener
import org.json.JSONException
import screen.ScreenConstants
import screen.ScreenInfo
import screen.ScreenUtils
import screen.ScreenWindowListener
import sdcard.SdCardConstants
import sdcard.SdCardInfo
import storage.ExtendedStorage
import ui.WindowUtils
import util.AppContext
import androidx.viewbinding.ViewBindings
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import java.util.Random

class DeviceStatusActivity : BaseActivity() {

    /**
     * Stays null until onCreate runs. isSensorSupported reports "Not Supported" while it is null.
     */
    var sensorManager: SensorManager? = null

    /**
     * Holds the CPU, RAM and storage gauges, in that order. onResume finds them by comparing each
     * row's name with the same string resource, not by index.
     */
    val overviewItems: ArrayList<StateInfo> = ArrayList()
    /**
     * The adapter keeps a reference to overviewItems, so rows changed in place show up after
     * notifyDataSetChanged without a new adapter.
     */
    val overviewAdapter: StateProgressAdapter by lazy {
        StateProgressAdapter(overviewItems)
    }

    /**
     * Four rows: hardware, model, cores, frequency. onResume writes them by index 0 to 3.
     */
    val cpuItems: ArrayList<StateInfo> = ArrayList()
    val cpuAdapter: StateSummaryAdapter by lazy {
        StateSummaryAdapter(cpuItems)
    }

    /**
     * Rows 0 to 2 are RAM, ROM and SD card, filled by index in onResume.
     */
    val memoryItems: ArrayList<StateInfo> = ArrayList()
    val memoryAdapter: StateSummaryAdapter by lazy {
        StateSummaryAdapter(memoryItems)
    }

    /**
     * Eight rows whose indexes 0 to 7 match the json keys read back in onResume: health, br,
     * power, voltage, temperature, status, plugState, technology.
     */
    val batteryItems: ArrayList<StateInfo> = ArrayList()
    val batteryAdapter: StateTextAdapter by lazy {
        StateTextAdapter(batteryItems)
    }

    /**
     * Rows are resolution, density and multi-touch, filled by loadScreenInfo at indexes 0 to 2.
     */
    val screenItems: ArrayList<StateInfo> = ArrayList()
    val screenAdapter: StateTextAdapter by lazy {
        StateTextAdapter(screenItems)
    }

    /**
     * Seven rows whose positions pair with the Sensor type ids passed to isSensorSupported in
     * onResume.
     */
    val sensorItems: ArrayList<StateInfo> = ArrayList()
    val sensorAdapter: StateTextAdapter by lazy {
        StateTextAdapter(sensorItems)
    }

    companion object {
        /**
         * Used as the initial progress of the RAM and storage gauges and as the second argument to
         * DeviceStatusClickListener.
         */
        const val ZERO: Int = 0
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order. missingViewId is
     * updated just before each lookup, so if any lookup returns null, the exception names the
     * first id that was not found. The header view is wrapped with ImageTextItemBinding.bind
     * before the two text views are checked.
     */
    override fun createBinding(): ViewBinding {
        val rootView: View = layoutInflater.inflate(R.layout.device_status_activity, null, false)
        // Starts at the first id checked, so a missing firstList is reported even though no later
        // assignment runs.
        var missingViewId: Int = R.id.firstList
        val firstList: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.firstList) as RecyclerView?
        if (firstList != null) {
            missingViewId = R.id.secondList
            val secondList: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.secondList) as RecyclerView?
            if (secondList != null) {
                missingViewId = R.id.thirdList
                val thirdList: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.thirdList) as RecyclerView?
                if (thirdList != null) {
                    missingViewId = R.id.fourthList
                    val fourthList: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.fourthList) as RecyclerView?
                    if (fourthList != null) {
                        missingViewId = R.id.fifthList
                        val fifthList: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.fifthList) as RecyclerView?
                        if (fifthList != null) {
                            missingViewId = R.id.sixthList
                            val sixthList: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.sixthList) as RecyclerView?
                            if (sixthList != null) {
                                missingViewId = R.id.header
                                val headerView: View? = ViewBindings.findChildViewById<View>(rootView, R.id.header)
                                if (headerView != null) {
                                    // The header is bound as its own sub-binding. Its labelText
                                    // and leftIcon are set in onCreate through
                                    // listBinding.included.
                                    val binding: ImageTextItemBinding = ImageTextItemBinding.bind(headerView)
                                    missingViewId = R.id.subtitleText
                                    val subtitleText: AppCompatTextView? = ViewBindings.findChildViewById<View>(rootView, R.id.subtitleText) as AppCompatTextView?
                                    if (subtitleText != null) {
                                        missingViewId = R.id.titleText
                                        val titleText: AppCompatTextView? = ViewBindings.findChildViewById<View>(rootView, R.id.titleText) as AppCompatTextView?
                                        if (titleText != null) {
                                            // The root is cast to LinearLayoutCompat. A layout
                                            // whose root is another type would throw
                                            // ClassCastException here instead of the
                                            // NullPointerException below.
                                            return RecyclerListBinding(
                                                rootView as LinearLayoutCompat,
                                                firstList,
                                                secondList,
                                                thirdList,
                                                fourthList,
                                                fifthList,
                                                sixthList,
                                                binding,
                                                titleText,
                                                subtitleText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups above returned null. getResourceName turns the id
        // into its full resource name for the message.
        val resourceName: String = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Row labels are added here once. onResume only ever changes values and progress, so the
     * number and order of rows stay fixed for the life of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before onResume, which calls isSensorSupported for every sensor row.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // nextInt(30) yields 0 to 29, so the CPU gauge starts between 30 and 59. For example, 12
        // gives "42℃" with progress 42.
        val random = Random().nextInt(30)
        overviewItems.add(
            StateInfo(
                getString(R.string.fm_cpu),
                "${random.plus(30)}℃",
                R.drawable.summary_temperature,
                random.plus(30)
            )
        )
        // RAM and storage start with an empty value and progress ZERO. onResume fills them.
        overviewItems.add(
            StateInfo(
                getString(R.string.fm_ram),
                String(),
                R.drawable.summary_ram_usage,
                ZERO
            )
        )
        overviewItems.add(
            StateInfo(
                getString(R.string.fm_storage),
                String(),
                R.drawable.summary_storage,
                ZERO
            )
        )
        // cpuItems order must stay hardware, model, cores, frequency, because onResume assigns
        // cpuHardware, cpuName, cpuCores and cpuFreq to indexes 0 to 3.
        cpuItems.add(StateInfo(getString(R.string.fm_cpu_hardware), String()))
        cpuItems.add(StateInfo(getString(R.string.fm_cpu_model), String()))
        cpuItems.add(StateInfo(getString(R.string.fm_cpu_cores), String()))
        cpuItems.add(StateInfo(getString(R.string.fm_cpu_frequency), String()))
        memoryItems.add(StateInfo(getString(R.string.fm_ram_space), String()))
        memoryItems.add(StateInfo(getString(R.string.fm_rom_space), String()))
        memoryItems.add(StateInfo(getString(R.string.fm_sd_card_space), String()))
        // Label order here matches the json keys assigned by index in onResume. Moving a line
        // would show a value under the wrong label.
        batteryItems.add(StateInfo(getString(R.string.fm_health_status), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_current_capacity), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_total_capacity), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_voltage), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_temperature), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_battery_status), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_charging_status), String()))
        batteryItems.add(StateInfo(getString(R.string.fm_battery_technology), String()))
        screenItems.add(StateInfo(getString(R.string.fm_screen_resolution), String()))
        screenItems.add(StateInfo(getString(R.string.fm_screen_density), String()))
        screenItems.add(StateInfo(getString(R.string.fm_screen_multiple_touch), String()))
        // Order must match the Sensor type constants used at indexes 0 to 6 in onResume.
        sensorItems.add(StateInfo(getString(R.string.fm_accelerometer_sensor), String()))
        sensorItems.add(StateInfo(getString(R.string.fm_magnetic_field_Sensor), String()))
        sensorItems.add(StateInfo(getString(R.string.fm_orientation_sensor), String()))
        sensorItems.add(StateInfo(getString(R.string.fm_gyroscope_sensor), String()))
        sensorItems.add(StateInfo(getString(R.string.fm_light_sensor), String()))
        sensorItems.add(StateInfo(getString(R.string.fm_disrance_sensor), String()))
        sensorItems.add(StateInfo(getString(R.string.fm_temperature_sensor), String()))

        // The cast holds only while createBinding returns a RecyclerListBinding.
        val listBinding: RecyclerListBinding = binding as RecyclerListBinding
        val includedLayout = listBinding.included
        includedLayout.labelText.text = getString(R.string.device_status)
        // Handles taps on the header's left icon. It gets this activity and ZERO.
        includedLayout.leftIcon.setOnClickListener(DeviceStatusClickListener(this, ZERO))
        // Shows brand and model joined by a space, for example "Pixel 7" style text built from
        // Build.BRAND and Build.MODEL.
        listBinding.subtitleText.text = Build.BRAND + " " + Build.MODEL
        listBinding.titleText.text = getString(R.string.android, Build.VERSION.RELEASE)
        // Lists are not attached in on-screen name order: fifthList shows the overview, secondList
        // the CPU, sixthList the memory, firstList the battery, thirdList the screen and
        // fourthList the sensors.
        listBinding.fifthList.adapter = overviewAdapter
        listBinding.secondList.adapter = cpuAdapter
        listBinding.sixthList.adapter = memoryAdapter
        listBinding.firstList.adapter = batteryAdapter
        listBinding.thirdList.adapter = screenAdapter
        listBinding.fourthList.adapter = sensorAdapter
    }

    /**
     * Every step recomputes its data and updates rows in place. A step that throws outside its own
     * try stops the steps after it for this resume.
     */
    override fun onResume() {
        super.onResume()

        // The pair is used as first = free bytes and second = total bytes.
        val storageSpace = DeviceUtils.getStorageSpace()
        val free: Long = storageSpace.first
        val total: Long = storageSpace.second
        // Gives the free share as a whole percent, truncated. With 32 GB free of 128 GB, freeRatio
        // is 25 and the gauge shows 75. A total of 0 with 0 free gives NaN, which toInt makes 0,
        // so progress becomes 100.
        val freeRatio: Int =
            ((free.toFloat() * 100f) / total.toFloat()).toInt()
        // Matched by label text. If no row has that name, the let block is skipped and nothing
        // changes.
        overviewItems.find { it.name == getString(R.string.fm_storage) }?.let { stateInfo ->
            stateInfo.value = "${DeviceUtils.formatFileSize(total - free)}/${DeviceUtils.formatFileSize(total)}"
            stateInfo.progress = 100 - freeRatio
        }

        // availMem and totalMem are filled into memoryInfo by getMemoryInfo, which must run before
        // they are read.
        val activityManager: ActivityManager =
            FmApp.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val available: Long = memoryInfo.availMem
        val totalMemory: Long = memoryInfo.totalMem
        overviewItems.find { it.name == getString(R.string.fm_ram) }?.let { stateInfo ->
            stateInfo.value = "${DeviceUtils.formatBytes(totalMemory - available)}/${DeviceUtils.formatBytes(totalMemory)}"
            val usedMemory: Long = totalMemory - available
            val percentage: Float = usedMemory.toFloat() * 100f
            // Truncates used over total to a whole percent. With 8 GB total and 2 GB available,
            // used is 6 GB and progress is 75.
            val ramRatio: Int = (percentage / totalMemory.toFloat()).toInt()
            stateInfo.progress = ramRatio
        }

        // Draws a new value on each resume, so the CPU gauge shows 30 to 59 and can change every
        // time the screen returns.
        val value: Int = Random().nextInt(30)
        overviewItems.find { it.name == getString(R.string.fm_cpu) }?.let { stateInfo ->
            stateInfo.value = "${value + 30}℃"
            stateInfo.progress = value + 30
        }

        // A single refresh covers all three gauge changes above.
        overviewAdapter.notifyDataSetChanged()

        // Static read kept for class initialisation
        CpuConstants.VALUE
        // The outer try sets fields in order. An exception at any step leaves that field and every
        // later one at CpuInfo's defaults, and those defaults are then written to json.
        val cpuInfo = CpuInfo()

        try {
            CpuUtils.fill(cpuInfo)

            // Reads the current frequency of cpu0 from sysfs and trims leading and trailing
            // characters up to the space code. A missing or unreadable file gives "N/A", and "KHZ"
            // is still appended, producing "N/AKHZ".
            cpuInfo.cpuFreq =
                (try {
                    BufferedReader(
                        FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")
                    ).use { it.readLine() }.trim { it <= ' ' }
                } catch (e: FileNotFoundException) {
                    e.toString()
                    "N/A"
                } catch (e: IOException) {
                    e.toString()
                    "N/A"
                }) + "KHZ"
            cpuInfo.cpuMaxFreq = CpuUtils.maxFreq().toString() + "KHZ"
            cpuInfo.cpuMinFreq = CpuUtils.minFreq().toString() + "KHZ"
            var cpuCores = 0
            try {
                // Counts the entries under the cpu directory that pass CpuUtils.cpuDirFilter. Only
                // SecurityException is caught here. A null listing fails the !! and goes to the
                // outer catch, which skips cpuCores, cpuTemp and cpuAbi.
                cpuCores =
                    File("/sys/devices/system/cpu/").listFiles(CpuUtils.cpuDirFilter)!!.size
            } catch (ignored: SecurityException) {
            }
            cpuInfo.cpuCores = cpuCores

            cpuInfo.cpuTemp = CpuUtils.temperature().toString() + "℃"

            val supportedAbis: Array<String> = Build.SUPPORTED_ABIS
            val builder: java.lang.StringBuilder = StringBuilder()
            // Joins ABIs with a trailing comma, for example "arm64-v8a,armeabi-v7a,". The
            // substring below removes that last comma.
            for (abi in supportedAbis) {
                builder.append(abi).append(",")
            }
            cpuInfo.cpuAbi = try {
                // With no ABIs the builder is empty, so substring(0, -1) throws and cpuAbi becomes
                // null.
                builder.toString().substring(0, builder.length - 1)
            } catch (e: Exception) {
                e.toString()
                null
            }
        } catch (e: Exception) {
            e.toString()
        }

        try {
            // Each string goes through sanitize before being put. A failing put stops the puts
            // after it, and that key is then absent when read back below.
            cpuInfo.json.put("cpuName", cpuInfo.sanitize(cpuInfo.cpuName))
            cpuInfo.json.put("cpuPart", cpuInfo.sanitize(cpuInfo.cpuPart))
            cpuInfo.json.put("bogoMIPs", cpuInfo.sanitize(cpuInfo.bogoMips))
            cpuInfo.json.put("features", cpuInfo.sanitize(cpuInfo.features))
            cpuInfo.json.put("cpuImplementer", cpuInfo.sanitize(cpuInfo.cpuImplementer))
            cpuInfo.json.put("cpuArchitecture", cpuInfo.sanitize(cpuInfo.cpuArchitecture))
            cpuInfo.json.put("cpuVariant", cpuInfo.sanitize(cpuInfo.cpuVariant))
            cpuInfo.json.put("cpuFreq", cpuInfo.sanitize(cpuInfo.cpuFreq))
            cpuInfo.json.put("cpuMaxFreq", cpuInfo.sanitize(cpuInfo.cpuMaxFreq))
            cpuInfo.json.put("cpuMinFreq", cpuInfo.sanitize(cpuInfo.cpuMinFreq))
            cpuInfo.json.put("cpuHardware", cpuInfo.sanitize(cpuInfo.cpuHardware))
            // Stored as an int. getString below turns it into its decimal text.
            cpuInfo.json.put("cpuCores", cpuInfo.cpuCores)
            cpuInfo.json.put("cpuTemp", cpuInfo.sanitize(cpuInfo.cpuTemp))
            cpuInfo.json.put("cpuAbi", cpuInfo.sanitize(cpuInfo.cpuAbi))
        } catch (e: Exception) {
            Log.e(CpuInfo.TAG, e.toString())
        }

        // These reads need every key above to be present, because getString throws JSONException
        // for a missing key and nothing here catches it. The hardware name is shown in upper case
        // using the ROOT locale, so the result does not depend on the device language.
        cpuInfo.json.let { json ->
            cpuItems[0].value =
                json.getString("cpuHardware").uppercase(Locale.ROOT)
            cpuItems[1].value = json.getString("cpuName")
            cpuItems[2].value = json.getString("cpuCores")
            cpuItems[3].value = json.getString("cpuFreq")
            cpuAdapter.notifyDataSetChanged()
        }

        // Same pair convention as storage: first is free, second is total. The RAM row shows
        // used/total using formatBytes.
        val memorySpace = DeviceUtils.getMemoryInfo()
        val memoryTotal: Long = memorySpace.second
        val memoryFree: Long = memorySpace.first
        memoryItems[0].value = "${DeviceUtils.formatBytes(memoryTotal - memoryFree)}/${DeviceUtils.formatBytes(memoryTotal)}"
        // Reads storage a second time for the ROM row. This one uses formatFileSize, like the
        // storage gauge.
        val romSpace = DeviceUtils.getStorageSpace()
        val romTotal: Long = romSpace.second
        val romFree: Long = romSpace.first
        memoryItems[1].value = "${DeviceUtils.formatFileSize(romTotal - romFree)}/${DeviceUtils.formatFileSize(romTotal)}"

        // Static read kept for class initialisation
        SdCardConstants.VALUE
        // The external storage state is read twice, once for the flag and once for the path. The
        // path is non-null only when the state is MEDIA_MOUNTED.
        val sdCardInfo = SdCardInfo()
        try {
            sdCardInfo.isSDCardEnable =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())

            sdCardInfo.sdCardPath =
                if (Environment.MEDIA_MOUNTED.equals(
                        Environment.getExternalStorageState()
                    )
                ) Environment.getExternalStorageDirectory().absolutePath else null

            val path: String? = ExtendedStorage.path(AppContext.context)
            // TextUtils.isEmpty is true for both null and "", so either makes isExtendedMemory
            // false.
            sdCardInfo.isExtendedMemory = !TextUtils.isEmpty(path)
            sdCardInfo.extendedPath = path

        } catch (e: Exception) {
            Log.e("r", e.toString())
        }

        try {
            // The boolean keys are put raw. The two paths go through sanitize.
            sdCardInfo.json.put("isSDCardEnable", sdCardInfo.isSDCardEnable)
            sdCardInfo.json.put("getSDCardPath", sdCardInfo.sanitize(sdCardInfo.sdCardPath))
            sdCardInfo.json.put("isExtendedMemory", sdCardInfo.isExtendedMemory)
            sdCardInfo.json.put("extendedMemoryPath", sdCardInfo.sanitize(sdCardInfo.extendedPath))
        } catch (e: Exception) {
            Log.e(SdCardInfo.TAG, e.toString())
        }
        // Only the extended-memory flag is shown in the SD card row, as "Enable" or "Disabled".
        // getBoolean throws if the key was never put.
        sdCardInfo.json.let { memoryItems[2].value = if (it.getBoolean("isExtendedMemory")) "Enable" else "Disabled" }

        memoryAdapter.notifyDataSetChanged()


        // Static read kept for class initialisation
        BatteryConstants.VALUE
        val context: Context = AppContext.context
        val batteryInfo = BatteryInfo()
        try {
            // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
            // without registering anything. A null result skips the whole block, so batteryInfo
            // keeps its defaults.
            context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )?.let { batteryIntent ->
                val level: Int = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // -1 is the default for a missing extra. If either level or scale is missing, the
                // ratio is -1.0, and the level text below becomes "-100.0%".
                val ratio: Double = if (level == -1 || scale == -1) {
                    -1.0
                } else {
                    BatteryLevel.ratio(
                        level.toDouble(),
                        scale.toDouble()
                    )
                }
                val status: Int =
                    batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val plugged: Int =
                    batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val health: Int =
                    batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                val present: Boolean =
                    batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
                val technology: String? =
                    batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                val temperature: Int =
                    batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
                val voltage: Int =
                    batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)

                // Static read kept for class initialisation
                BatteryLevel.DIV_SCALE
                // Multiplies by 100 through BigDecimal built from the decimal strings. For
                // example, ratio 0.85 becomes "85.0%" instead of a binary product with extra
                // digits.
                batteryInfo.level =
                    BigDecimal(java.lang.Double.toString(ratio)).multiply(
                        BigDecimal(
                            java.lang.Double.toString(100.0)
                        )
                    ).toDouble().toString() + "%"
                // Maps BatteryManager status codes to fixed strings. Any other code, including the
                // -1 default, becomes "Unknown", spelled with a capital letter, unlike the
                // explicit "unknown".
                when (status) {
                    BatteryManager.BATTERY_STATUS_UNKNOWN -> batteryInfo.status =
                        "unknown"

                    BatteryManager.BATTERY_STATUS_CHARGING -> batteryInfo.status =
                        "charging"

                    BatteryManager.BATTERY_STATUS_DISCHARGING -> batteryInfo.status =
                        "disCharging"

                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> batteryInfo.status =
                        "notCharging"

                    BatteryManager.BATTERY_STATUS_FULL -> batteryInfo.status =
                        "full"

                    else -> batteryInfo.status =
                        "Unknown"
                }
                // Only AC, USB and wireless are named. Unplugged (0) and -1 both become "Unknown".
                when (plugged) {
                    BatteryManager.BATTERY_PLUGGED_AC -> batteryInfo.plugState =
                        "ac"

                    BatteryManager.BATTERY_PLUGGED_USB -> batteryInfo.plugState =
                        "usb"

                    BatteryManager.BATTERY_PLUGGED_WIRELESS -> batteryInfo.plugState =
                        "wireless"

                    else -> batteryInfo.plugState =
                        "Unknown"
                }
                // Codes not listed, such as the -1 default, become "Unknown".
                when (health) {
                    BatteryManager.BATTERY_HEALTH_GOOD -> batteryInfo.health =
                        "Good"

                    BatteryManager.BATTERY_HEALTH_OVERHEAT -> batteryInfo.health =
                        "Overheat"

                    BatteryManager.BATTERY_HEALTH_DEAD -> batteryInfo.health =
                        "Dead"

                    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> batteryInfo.health =
                        "OverVoltage"

                    BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> batteryInfo.health =
                        "Unspecified"

                    BatteryManager.BATTERY_HEALTH_COLD -> batteryInfo.health =
                        "Cold"

                    else -> batteryInfo.health =
                        "Unknown"
                }
                batteryInfo.present = present
                batteryInfo.technology = technology
                // EXTRA_TEMPERATURE is in tenths of a degree, and integer division truncates. For
                // example, 315 becomes "31℃", and -1 becomes "0℃".
                batteryInfo.temperature = (temperature / 10).toString() + "℃"
                // Values above 1000 are treated as millivolts: 3850 becomes "3.85V". Anything else
                // is shown raw, for example -1 as "-1V".
                batteryInfo.voltage =
                    (if (voltage > 1000) (voltage / 1000.0f).toString() + "V" else "$voltage" + "V")
                batteryInfo.power = BatteryUtils.power(context)
            }
        } catch (e: Exception) {
            Log.e("c", e.toString())
        }

        try {
            // The level is stored under "br", the key the current-capacity row reads back. present
            // is the only raw value. currentPower is always built from sanitize(null).
            batteryInfo.json.put("br", batteryInfo.sanitize(batteryInfo.level))
            batteryInfo.json.put("status", batteryInfo.sanitize(batteryInfo.status))
            batteryInfo.json.put("plugState", batteryInfo.sanitize(batteryInfo.plugState))
            batteryInfo.json.put("health", batteryInfo.sanitize(batteryInfo.health))
            batteryInfo.json.put("present", batteryInfo.present)
            batteryInfo.json.put("technology", batteryInfo.sanitize(batteryInfo.technology))
            batteryInfo.json.put("temperature", batteryInfo.sanitize(batteryInfo.temperature))
            batteryInfo.json.put("voltage", batteryInfo.sanitize(batteryInfo.voltage))
            batteryInfo.json.put("power", batteryInfo.sanitize(batteryInfo.power))
            batteryInfo.json.put("currentPower", batteryInfo.sanitize(null))
        } catch (e: Exception) {
            Log.e(BatteryInfo.TAG, e.toString())
        }

        // Indexes follow the label order from onCreate. present and currentPower are stored but
        // not shown.
        batteryInfo.json.let { json ->
            batteryItems[0].value = json.getString("health")
            batteryItems[1].value = json.getString("br")
            batteryItems[2].value = json.getString("power")
            batteryItems[3].value = (json.getString("voltage"))
            batteryItems[4].value = json.getString("temperature")
            batteryItems[5].value = json.getString("status")
            batteryItems[6].value = json.getString("plugState")
            batteryItems[7].value = json.getString("technology")
        }
        batteryAdapter.notifyDataSetChanged()

        // Fills the screen rows. Its own json reads can throw JSONException, which propagates out
        // of onResume.
        loadScreenInfo()

        // Type ids pair with the sensorItems labels by position.
        sensorItems[0].value = isSensorSupported(Sensor.TYPE_ACCELEROMETER)
        sensorItems[1].value = isSensorSupported(Sensor.TYPE_MAGNETIC_FIELD)
        sensorItems[2].value = isSensorSupported(Sensor.TYPE_ORIENTATION)
        sensorItems[3].value = isSensorSupported(Sensor.TYPE_GYROSCOPE)
        sensorItems[4].value = isSensorSupported(Sensor.TYPE_LIGHT)
        sensorItems[5].value = isSensorSupported(Sensor.TYPE_PROXIMITY)
        sensorItems[6].value = isSensorSupported(Sensor.TYPE_TEMPERATURE)
        sensorAdapter.notifyDataSetChanged()
    }

    /**
     * Returns "Supported" when the manager lists at least one sensor of this type. Both a null
     * manager and an empty list give "Not Supported".
     */
    fun isSensorSupported(type: Int): String {
        val sensorList = sensorManager?.getSensorList(type)
        return if (sensorList?.isNotEmpty() == true) "Supported" else "Not Supported"
    }

    @Throws(JSONException::class)
    fun loadScreenInfo() {
        // Can be null, in which case no ScreenWindowListener is attached.
        val activityWindow: Window? = getWindow()

        // Static read kept for class initialisation
        ScreenConstants.VALUE

        val context: Context = AppContext.context

        val screenInfo = ScreenInfo()

        try {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            // density is the scale factor, for example 2.75, while densityDpi is the dots-per-inch
            // bucket, for example 440.
            screenInfo.density = displayMetrics.density
            screenInfo.densityDpi = displayMetrics.densityDpi
            screenInfo.width = displayMetrics.widthPixels
            screenInfo.height = displayMetrics.heightPixels
            screenInfo.multiTouch =
                context.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)

            // getInt without a default throws SettingNotFoundException when the setting is absent.
            // Everything after it then stays at its default.
            val screenAutoMode: Int = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE
            )
            val screenAutoBrightness: Int = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )

            val screenAutoChange: Int = Settings.System.getInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            )

            screenInfo.screenAuto = screenAutoMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            screenInfo.screenBrightness = screenAutoBrightness
            screenInfo.screenAutoChange = screenAutoChange == 1

            // Only computed when AppContext.context is an Activity; otherwise it is false. It
            // compares the real display size with the size reported by getMetrics. Any shortfall
            // in width or height, such as 2400 real versus 2280 reported, counts as having a
            // navigation bar.
            screenInfo.hasNavigationBar = if (context is Activity) {
                val display: Display = context.windowManager.defaultDisplay
                val realMetrics = DisplayMetrics()
                display.getRealMetrics(realMetrics)
                val rawHeight = realMetrics.heightPixels
                val rawWidth = realMetrics.widthPixels

                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                val newRawHeight = metrics.heightPixels
                val newRawWidth = metrics.widthPixels
                rawWidth - newRawWidth > 0 || rawHeight - newRawHeight > 0
            } else {
                false
            }


            screenInfo.hideStatusBar = ScreenUtils.checkHideStatusBar(context)
            val res: Resources = context.resources
            // Looks up the platform dimension by name. If the name is not found, the id is 0,
            // getDimensionPixelSize throws, and the steps after it are skipped.
            val statusBarHeightId: Int =
                res.getIdentifier("status_bar_height", "dimen", "android")
            screenInfo.statusBarHeight = res.getDimensionPixelSize(statusBarHeightId)

            val navigationBarHeightId: Int =
                context.resources
                    .getIdentifier("navigation_bar_height", "dimen", "android")
            screenInfo.navigationBarHeight =
                context.resources.getDimensionPixelSize(navigationBarHeightId)

            if (activityWindow != null) {
                // Attached after the other fields are set and handed the same screenInfo object.
                WindowUtils.addListener(activityWindow, ScreenWindowListener(screenInfo))
            }
        } catch (e: Exception) {
            e.toString()
        }

        try {
            // density is a Float, converted to Double for the json put.
            screenInfo.json.put("densityScale", screenInfo.density.toDouble())
            screenInfo.json.put("densityDpi", screenInfo.densityDpi)
            screenInfo.json.put("width", screenInfo.width)
            screenInfo.json.put("height", screenInfo.height)
            screenInfo.json.put("isScreenAuto", screenInfo.screenAuto)
            screenInfo.json.put("isScreenAutoChange", screenInfo.screenAutoChange)
            screenInfo.json.put("screenBrightness", screenInfo.screenBrightness)
            screenInfo.json.put("checkHideStatusBar", screenInfo.hideStatusBar)
            screenInfo.json.put("checkHasNavigationBar", screenInfo.hasNavigationBar)
            screenInfo.json.put("getStatusBarHeight", screenInfo.statusBarHeight)
            screenInfo.json.put("getNavigationBarHeight", screenInfo.navigationBarHeight)
            // isWindowNotch and windowNotchHeight are not set in this method. They hold whatever
            // screenInfo has when these puts run, and the notch height is stored as text.
            screenInfo.json.put("isWindowNotch", screenInfo.isWindowNotch)
            screenInfo.json.put("windowNotchHeight", screenInfo.windowNotchHeight.toString() + "")
            screenInfo.json.put("isSupportMultiTouch", screenInfo.multiTouch)
        } catch (e: Exception) {
            Log.e(ScreenInfo.TAG, e.toString())
        }

        screenInfo.json.let { json ->
            screenItems[0].value = "${json.getString("width")}x${json.getString("height")}"
            // For example, densityDpi 440 shows as "440DPI".
            screenItems[1].value = "${json.getString("densityDpi")}DPI"
            // Uses the same wording as isSensorSupported. getBoolean throws if the multi-touch put
            // was not reached.
            screenItems[2].value = if (json.getBoolean("isSupportMultiTouch")) "Supported" else "Not Supported"
            screenAdapter.notifyDataSetChanged()
        }
    }

}
