/*
 * Scans storage for four kinds of junk and records each kind in one slot of viewModel.junkTypes:
 * slot 1 gets the cache directories of non-system apps under Android/data, slot 0 their files
 * directories, slot 2 any Android/data entry whose name matches no installed package, and slot 3
 * APK files listed by MediaStore. Each kind is scanned in its own child coroutine of a single
 * coroutineScope, so startScan continues only after all four have finished. It then pads the run
 * to at least three seconds, sums the slot sizes and either starts cleaning right away or sets the
 * view model's progress state.
 */
package app.cleaner.junk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.MediaStore
import androidx.lifecycle.DeviceUtils
import com.galtavel.filemanager.cleaner.FmApp
import com.galtavel.filemanager.cleaner.entity.JunkFileEntity
import storage.ExternalStorage
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Needs a view model whose junkTypes list has at least four entries, because indices 0 to 3 are
 * read without a bounds check.
 */
class StartScanCoroutine(private val viewModel: CleanViewModel) {
    /**
     * Suspends until every child scan has finished and the minimum duration has passed, then hands
     * control back to the view model.
     */
    suspend fun startScan() {
        val timeStart = System.currentTimeMillis()

        coroutineScope {
            launch {
                viewModel.junkTypes[1].apply {
                    // Builds the Android/data prefix with a trailing separator so a package name
                    // can be appended directly; a root of /storage/emulated/0 gives
                    // /storage/emulated/0/Android/data/.
                    val androidPath = StringBuffer().run {
                        append(ExternalStorage.getRootPath())
                        append(File.separator)
                        append("Android")
                        append(File.separator)
                        append("data")
                        append(File.separator)
                        toString()
                    }
                    val packageManager = FmApp.app.packageManager

                    // The AND with FLAG_SYSTEM yields zero for apps without the system flag and
                    // the flag value for system apps, so skip <= 0 keeps just the non-system
                    // packages.
                    fun getApps(): MutableList<PackageInfo> {
                        val packages = packageManager.getInstalledPackages(0)
                        val results = mutableListOf<PackageInfo>()
                        packages.forEach { packageInfo ->
                            val skip = packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM
                            if (skip <= 0) {
                                results.add(packageInfo)
                            }
                        }
                        return results
                    }

                    val apps = getApps()
                    try {
                        var size = 0L
                        apps.forEach { packageInfo ->
                            val (file, dirPath) = StringBuffer().run {
                                append(androidPath)
                                append(packageInfo.packageName)
                                append(File.separator)
                                append("cache")
                                append(File.separator)
                                // Returns the directory both as a File and as a string, so the
                                // string can be stored in path without rebuilding it.
                                File(toString()) to toString()
                            }
                            if (file.exists()) {
                                val junkFile = JunkFileEntity(
                                    packageInfo.applicationInfo!!
                                        .loadLabel(packageManager)
                                        .toString()
                                )
                                junkFile.type = 1
                                // The return value of collectFilePaths is used as the entry's
                                // size; an entry whose result is zero or less is built but never
                                // added to junkFiles.
                                val checkCacheSize = DeviceUtils.collectFilePaths(file, junkFile.paths)
                                junkFile.size = checkCacheSize
                                if (checkCacheSize > 0) {
                                    junkFiles.add(junkFile)
                                    size += checkCacheSize
                                }
                            }
                            // Runs on every iteration, even when the directory is missing, so path
                            // ends up as the cache directory of the last app in the list.
                            path = dirPath
                            // The this@apply qualifier is needed because the local running total
                            // named size shadows the junk type's size property; the type's size is
                            // updated after each app, so readers can see a partial total during
                            // the scan.
                            this@apply.size = size
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            launch {
                // Same walk as the cache scan, but over each non-system app's files directory, and
                // the entries are also given type 1.
                viewModel.junkTypes[0].apply {
                    val androidPath = StringBuffer().run {
                        append(ExternalStorage.getRootPath())
                        append(File.separator)
                        append("Android")
                        append(File.separator)
                        append("data")
                        append(File.separator)
                        toString()
                    }
                    val packageManager = FmApp.app.packageManager

                    fun getApps(): MutableList<PackageInfo> {
                        val packages = packageManager.getInstalledPackages(0)
                        val results = mutableListOf<PackageInfo>()
                        packages.forEach { packageInfo ->
                            val skip = packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM
                            if (skip <= 0) {
                                results.add(packageInfo)
                            }
                        }
                        return results
                    }

                    val apps = getApps()
                    try {
                        var size = 0L
                        apps.forEach { packageInfo ->

                            val (file, dirPath) = StringBuffer().run {
                                append(androidPath)
                                append(packageInfo.packageName)
                                append(File.separator)
                                append("files")
                                append(File.separator)
                                File(toString()) to toString()
                            }

                            if (file.exists()) {
                                val junkFile = JunkFileEntity(
                                    packageInfo.applicationInfo!!
                                        .loadLabel(packageManager)
                                        .toString()
                                )
                                junkFile.type = 1
                                val checkCacheSize = DeviceUtils.collectFilePaths(file, junkFile.paths)
                                junkFile.size = checkCacheSize
                                if (checkCacheSize > 0) {
                                    junkFiles.add(junkFile)
                                    size += checkCacheSize
                                }
                            }
                            path = dirPath
                            this@apply.size = size
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            launch {
                viewModel.junkTypes[2].apply {
                    // This run block ends on an append call, which returns the StringBuffer
                    // itself, so androidPath is a buffer here and is turned into a string only
                    // when the File is created.
                    val androidPath = StringBuffer().run {
                        append(ExternalStorage.getRootPath())
                        append(File.separator)
                        append("Android")
                        append(File.separator)
                        append("data")
                        append(File.separator)
                    }
                    val packageManager = FmApp.app.packageManager
                    // Maps every installed package, system apps included, by package name; only
                    // the keys are used, to find Android/data entries that no installed package
                    // owns.
                    val packages = hashMapOf<String, PackageInfo>()
                    packageManager.getInstalledPackages(0).forEach {
                        val key = it.packageName
                        packages[key] = it
                    }
                    try {
                        File(androidPath.toString()).let { dataFile ->
                            if (dataFile.exists() && dataFile.isDirectory) {
                                // listFiles returns null if the path cannot be listed; a null or
                                // empty result skips the whole scan and leaves path and size
                                // unchanged.
                                val list = dataFile.listFiles()
                                if (list != null && list.isNotEmpty()) {
                                    var size = 0L
                                    list.forEach{ file ->
                                        if (file != null && file.exists()) {
                                            val key = file.name
                                            // An entry such as com.example.gone, with no installed
                                            // package of that name, becomes a junk entry labelled
                                            // with the directory name itself.
                                            if (!packages.keys.contains(key)) {
                                                key.let { packageName ->
                                                    val junkFile = JunkFileEntity(
                                                            packageName
                                                    )
                                                    junkFile.type = 1
                                                    val checkCacheSize = DeviceUtils.collectFilePaths(
                                                            file,
                                                            junkFile.paths
                                                    )
                                                    junkFile.size = checkCacheSize
                                                    if (checkCacheSize > 0) {
                                                        junkFiles.add(junkFile)
                                                        size += checkCacheSize
                                                    }
                                                }
                                            }
                                        }
                                        // Set for every listed entry, including ones owned by
                                        // installed packages, so path ends as the absolute path of
                                        // the last entry returned by listFiles.
                                        path = file?.absolutePath
                                        this@apply.size = size
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            launch {
                viewModel.junkTypes[3].apply {
                    // Columns read for each candidate APK row.
                    val proj = arrayOf(
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DISPLAY_NAME,
                            MediaStore.Files.FileColumns.MIME_TYPE,
                            MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE
                    )

                    try {
                        // The LIKE pattern matches any display name containing .apk anywhere, such
                        // as a.apk.bak, and rows come newest-modified first; a null cursor ends
                        // this coroutine with the slot's size unchanged.
                        val cursor = FmApp.app.applicationContext.contentResolver
                                .query(
                                        MediaStore.Files.getContentUri("external"),
                                        proj,
                                        "(${MediaStore.MediaColumns.DISPLAY_NAME} LIKE '%.apk%')",
                                        null,
                                        MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                                ) ?: return@launch

                        var size = 0L
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                            val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                            val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                            val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                            // The DATA column gives the file path; rows whose file no longer
                            // exists on disk are skipped.
                            val file = File(data)
                            if (file.exists()) {
                                // The size comes from the MediaStore SIZE column rather than from
                                // the file on disk, and the entity gets the one path from that
                                // row.
                                val junkFile = JunkFileEntity(name, fileSize)
                                junkFile.paths.add(data)
                                junkFiles.add(junkFile)
                                size += fileSize
                            }
                        }
                        // Unlike the other three scans, this slot's size is written once, after
                        // all rows are read.
                        this@apply.size = size
                        cursor.close()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // the scan lasts at least three seconds
        val elapsed = System.currentTimeMillis() - timeStart
        // Pads the run up to three seconds from the start: a scan that took 1200 ms waits 1800 ms
        // more, and one that took 3000 ms or longer does not wait.
        if (elapsed < 3000) {
            delay(3000 - elapsed)
        }
        // Adds up the size of every entry in junkTypes, not only the four slots filled above.
        var total = 0L
        viewModel.junkTypes.forEach { type ->
            total += type.size
        }
        // With no junk found, cleaning starts straight away; otherwise progressState is set to 1.
        if (total == 0L) {
            viewModel.startClean()
        } else {
            viewModel.progressState.value = 1
        }
    }
}
