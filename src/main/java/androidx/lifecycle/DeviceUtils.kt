/*
 * Gathers device and file helpers in a companion object: precondition checks, coroutine Job
 * helpers, a recursive delete, a breadth-first size walk, two size formatters, and memory and
 * storage totals read through system services. The two formatters differ: formatFileSize steps by
 * 1000 up to GB and returns a FileSize of value and unit, while formatBytes steps by 1024 up to TB
 * and returns one string. getStorageSpace reflects on StorageManager and its volume objects along
 * a path chosen by SDK level, takes sizes from storageUuidTotalBytes from O on, and falls back to
 * StatFs on the data directory when anything throws. The instance side is a Supplier that reads
 * the flag store on each get.
 */
package androidx.lifecycle

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.galtavel.filemanager.cleaner.FmApp
import com.galtavel.filemanager.cleaner.entity.FileSize
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import flags.FlagRegistry
import logging.Logger
import shared.FlagStore
import tasks.LoggingFlags
import tasks.MessageCallback
import java.io.IOException
import java.util.concurrent.Callable
import java.io.File
import java.io.Serializable
import java.lang.reflect.Method
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

class DeviceUtils : Supplier<Any> {
  companion object {

    /**
     * The class holds no fields, so the two shared instances behave the same and differ only by
     * identity.
     */
    @JvmField
    val PRIMARY = DeviceUtils()

    @JvmField
    val SECONDARY = DeviceUtils()

    /**
     * Cancels the [Job] of [context], if there is one, with an optional [cause] via [Job.cancel].
     */
    public fun cancelJob(context: CoroutineContext, cause: CancellationException? = null) {
      context[Job]?.cancel(cause)
    }

    /**
     * Throws an [IllegalArgumentException] with the result of calling
     * [toString][Any.toString] on the given [message] if the given
     * [value] is `false`.
     */
    public fun checkArgument(value: Boolean, message: Any?) {
      if (!value) {
        // A null message becomes the text "null" rather than failing.
        throw IllegalArgumentException(message.toString())
      }
    }

    /**
     * Ensures that the given [value] is non-negative.
     *
     * @return the [value] if it is non-negative.
     * @throws IllegalArgumentException if the [value] is negative.
     */
    public fun checkNonNegative(value: Int): Int {
      if (value < 0) {
        throw IllegalArgumentException()
      }
      return value
    }

    /**
     * Ensures that the given [value] is non-negative.
     *
     * @return the [value] if it is non-negative.
     * @throws IllegalArgumentException with the given [message] if the [value] is negative.
     */
    public fun checkNonNegativeWithMessage(value: Int, message: String?): Int {
      if (value < 0) {
        throw IllegalArgumentException(message)
      }
      return value
    }

    /**
     * Returns value unchanged when it is not null; otherwise throws NullPointerException with
     * message.toString(), so a null message gives the text "null".
     */
    public fun checkNotNull(value: Any?, message: Any?): Any {
      if (value == null) {
        throw NullPointerException(message.toString())
      }
      return value
    }

    /**
     * Checks that the specified [radix] is valid for conversions from a [Char] to an [Int] and vice versa.
     *
     * @return the [radix] if it is valid.
     * @throws IllegalArgumentException if the [radix] is invalid.
     */
    public fun checkRadix(radix: Int): Int {
      // Character.MIN_RADIX and MAX_RADIX are 2 and 36, so 37 gives the message "radix 37 was not
      // in valid range 2..36".
      if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException(
          "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        )
      }
      return radix
    }

    /**
     * Throws an [IllegalStateException] with the given [message] if the given
     * [value] is `false`.
     */
    public fun checkState(value: Boolean, message: String?) {
      if (!value) {
        throw IllegalStateException(message)
      }
    }

    /**
     * Compares two possibly `null` values [a] and [b].
     *
     * If [a] and [b] are the same instance or both `null`, returns zero.
     * If [a] is `null`, returns -1, indicating that [a] is less than [b].
     * If [b] is `null`, returns 1, indicating that [a] is greater than [b].
     * Otherwise returns the result of `a.compareTo(b)`.
     */
    public fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int = when {
      // Identity is checked first, so two nulls give 0 and compareTo is never called on the same
      // instance.
      a === b -> 0
      a === null -> -1
      b === null -> 1
      else -> a.compareTo(b)
    }

    /**
     * Tries to delete a directory with all its contents.
     *
     * @return `true` if the directory has been deleted successfully or doesn't exist.
     * Returns `false` if passed `null` or a path that is not a directory, or if any of the
     * files cannot be deleted.
     */
    @JvmStatic
    public fun deleteRecursively(fileOrDirectory: File?): Boolean {
      if (fileOrDirectory == null) return false
      // A missing path counts as success, so deleting the same directory twice returns true both
      // times.
      if (!fileOrDirectory.exists()) return true
      if (!fileOrDirectory.isDirectory) return false
      var succeeded = true
      // listFiles is null on an I/O error; then only the directory itself is deleted, which fails
      // if it still has entries.
      val files = fileOrDirectory.listFiles()
      if (files != null && files.isNotEmpty()) {
        for (file in files) {
          // An entry that is neither a file nor a directory is left in place, and the final delete
          // of the still non-empty parent then returns false.
          if (file.isFile) {
            // Stops at the first failure, so entries already removed stay removed.
            if (!file.delete()) return false
          }
          else if (file.isDirectory) {
            if (!deleteRecursively(file)) return false
          }
        }
      }
      succeeded = fileOrDirectory.delete()
      return succeeded
    }

    /**
     * Checks whether the [Job] is still active in the current [context].
     * If the [Job] is no longer active, throws its cancellation exception.
     * Does nothing if there is no [Job] in the [context].
     */
    @OptIn(InternalCoroutinesApi::class)
    public fun ensureActive(context: CoroutineContext) {
      context[Job]?.let { if (!it.isActive) throw it.getCancellationException() }
    }

    /**
     * Compares two characters exactly, or without regard to case when ignoreCase is set: 'a' and
     * 'A' give true only with ignoreCase.
     */
    public fun charEqualsIgnoreCase(lhs: Char, rhs: Char, ignoreCase: Boolean): Boolean {
      // Without ignoreCase, only exact matches count.
      if (lhs == rhs) return true
      if (!ignoreCase) return false

      val upperLhs = lhs.uppercaseChar()
      val upperRhs = rhs.uppercaseChar()
      // The lowercase check catches characters whose uppercase forms differ but share a lowercase
      // form.
      return upperLhs == upperRhs ||
              upperLhs.lowercaseChar() == upperRhs.lowercaseChar()
    }


    /**
     * Decimal units of 1000, always two decimals: 999 gives "999.00" B, 1500 gives "1.50" KB. GB
     * is the largest unit, so 5e12 gives "5000.00" GB.
     */
    @JvmStatic
    public fun formatFileSize(size: Long): FileSize {
      var fileSize: String
      // The pattern always shows two decimals and rounds half-even. It uses the default locale's
      // decimal separator, so some locales print a comma.
      val df = DecimalFormat("#.00")
      return when {
        // Zero and negative sizes give "0" with no decimals.
        size <= 0 -> FileSize("0", "B")
        size < 1000 -> {
          fileSize = df.format(size)
          FileSize(fileSize, "B")
        }

        // Rounding can pass a unit's edge: 999,999 bytes is 999.999, shown as "1000.00" KB rather
        // than moving to MB.
        size < 1000 * 1000 -> {
          fileSize = df.format(size / 1000.0)
          FileSize(fileSize, "KB")
        }

        // 1000 * 1000 * 1000 is an Int of one billion, within Int range, and it is widened when
        // compared with the Long size.
        size < 1000 * 1000 * 1000 -> {
          fileSize = df.format(size / (1000 * 1000.0))
          FileSize(fileSize, "MB")
        }

        else -> {
          fileSize = df.format(size / (1000 * 1000 * 1000.0))
          FileSize(fileSize, "GB")
        }

      }

    }
    // 收集文件路径，返回文件大小
    @JvmStatic
    fun collectFilePaths(folder: File, filePaths: ArrayList<String>): Long {
      // Breadth-first with a queue, so deep trees cannot overflow the call stack.
      val queue = ArrayDeque<File>()
      var totalSz = 0L
      // The starting path goes through the same test, so a file passed as folder yields just its
      // own path and length.
      queue.add(folder)
      while (queue.isNotEmpty()) {
        val current = queue.removeFirst()
        // Anything that is not a directory is counted as a file, including a missing path, whose
        // length is 0.
        if (current.isDirectory) {
          val files = current.listFiles()
          // listFiles is null for an unreadable directory, so its contents add no paths and no
          // bytes.
          if (!files.isNullOrEmpty()) queue.addAll(files.asList())
        } else {
          totalSz += current.length()
          // Paths are appended; the caller's list is never cleared.
          filePaths.add(current.absolutePath)
        }
      }
      return totalSz
    }

    /**
     * Binary units of 1024 with two decimals, rounded half up: 1023 gives "1023B", 1536 gives
     * "1.50KB". Negative input always takes the first branch.
     */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
      // < KB
      val kb: Float = bytes / 1024.0F
      // kb is a Float, which keeps about seven significant digits, so large sizes are approximated
      // before BigDecimal rounds them.
      if (kb < 1) return bytes.toString() + "B"

      // < MB
      val mb = kb / 1024.0F
      // BigDecimal of the double holds the Float's exact binary value, so half-up rounding applies
      // to that value rather than to a decimal one.
      if (mb < 1) return BigDecimal(kb.toDouble()).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
      ).toPlainString() + "KB"

      // < GB
      val gb = mb / 1024.0F
      if (gb < 1) return BigDecimal(mb.toDouble()).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
      ).toPlainString() + "MB"

      // < TB
      val tb = gb / 1024.0F
      // 1.5 GiB, which is 1,610,612,736 bytes, becomes 1572864 KB, then 1536 MB, then 1.5 GB; that
      // is below 1 TB, so it gives "1.50GB".
      if (tb < 1) return BigDecimal(gb.toDouble()).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
      ).toPlainString() + "GB"

      // TB is the largest unit: 2^50 bytes divides to exactly 1024 TB and gives "1024.00TB".
      return BigDecimal(tb.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
        .toPlainString() + "TB"
    }


    /**
     * Returns the [Job] of [context].
     * @throws IllegalStateException if [context] has no [Job].
     */
    public fun requireJob(context: CoroutineContext): Job {
      return context[Job]
        ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
    }

    /**
     * ActivityManager fills availMem and totalMem in bytes into the fresh MemoryInfo.
     */
    @JvmStatic
    fun getMemoryInfo(): Pair<Long, Long> {
      val activityManager =
        FmApp.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memoryInfo)
      // Available memory comes first, then total.
      return Pair(memoryInfo.availMem, memoryInfo.totalMem)
    }

    // Returns (free bytes, total bytes) summed over the volumes, or of the data directory on failure
    @JvmStatic
    fun getStorageSpace(): Pair<Long, Long> {
      val context = FmApp.getApp().applicationContext
      val sm = context.getSystemService(Context.STORAGE_SERVICE)
      // Below M the volume list comes from getVolumeList. From M the volumes come from getVolumes,
      // and their fields and methods are all read by reflection.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        try {
          // The volume list is read by reflection; any failure falls through to the data directory
          // below.
          val getVolumesMethod = StorageManager::class.java.getDeclaredMethod("getVolumeList")
          val volumes = getVolumesMethod.invoke(sm)
          var total = 0L
          var free = 0L
          var getPathFile: Method? = null
          @Suppress("UNCHECKED_CAST")
          for (volume in volumes as Array<StorageVolume>) {
            if (getPathFile == null) {
              // The method is looked up once, on the first volume's class, and reused for all
              // volumes.
              getPathFile = volume::class.java.getDeclaredMethod("getPathFile")
            }
            // A null path adds 0 to both sums.
            val path = getPathFile?.invoke(volume) as File?
            val t = path?.totalSpace ?: 0L
            val a = path?.usableSpace ?: 0L
            // usableSpace counts only space this app may use, unlike freeSpace in the branch
            // below.
            free += a
            total += t
          }
          // Returning here skips the StatFs fallback.
          return Pair(free, total)
        } catch (e: Throwable) {
          // A failure at any volume discards the partial sums, and the data directory figures
          // below are returned instead.
          e.printStackTrace()
        }
      } else {
        // 6.0及以上
        try {
          val getVolumesMethod =
            StorageManager::class.java.getDeclaredMethod("getVolumes")
          // setAccessible lets the declared method be invoked whatever its visibility.
          getVolumesMethod.setAccessible(true)
          @Suppress("UNCHECKED_CAST")
          val volumes =
            getVolumesMethod.invoke(sm) as List<Any>
          var sfree = 0L
          var stotal = 0L
          for (volume in volumes) {
            // getField finds only a public field named type, and its value selects how the volume
            // is counted.
            val type =
              volume::class.java.getField("type").getInt(volume)
            // Volumes with any other type value are skipped.
            if (type == 1) {
              var primary_tot = 0L
              // From O the size comes from StorageStatsManager, on N_MR1 from
              // getPrimaryStorageSize; below that it stays 0.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val getVolumeUuid =
                  volume::class.java.getDeclaredMethod("getFsUuid")
                // A null fsUuid is passed on, and storageUuidTotalBytes turns it into the default
                // storage UUID.
                val uuid = getVolumeUuid.invoke(volume) as String?
                primary_tot = storageUuidTotalBytes(context, uuid)
              } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // getMethod needs a public method here, and the result is cast from a boxed Long.
                primary_tot = StorageManager::class.java.getMethod("getPrimaryStorageSize")
                  .invoke(sm) as Long
              }
              val isMounted =
                volume::class.java.getDeclaredMethod(
                  "isMountedReadable"
                )
                  .invoke(volume) as Boolean
              // A volume that is not mounted readable adds nothing to either sum.
              if (isMounted) {
                val getPath =
                  volume::class.java.getDeclaredMethod("getPath")
                val vol_path = getPath.invoke(volume) as File
                // Zero means no size was obtained, including a failed storageUuidTotalBytes, so
                // the filesystem's total is used instead.
                if (primary_tot == 0L) primary_tot = vol_path.totalSpace
                sfree += vol_path.freeSpace
                // Whenever a nonzero size was reported, the total for these volumes can differ
                // from vol_path.totalSpace, while the free part always comes from the filesystem.
                stotal += primary_tot
              }
            } else if (type == 0) {
              val isMounted =
                volume::class.java.getDeclaredMethod(
                  "isMountedReadable"
                )
                  .invoke(volume) as Boolean
              if (isMounted) {
                val getPath =
                  volume::class.java.getDeclaredMethod("getPath")
                val path = getPath.invoke(volume) as File
                sfree += path.freeSpace
                // The other counted type takes both free and total from the filesystem's own
                // figures.
                stotal += path.totalSpace
              }
            }
          }
          return Pair(sfree, stotal)
        } catch (e: Throwable) {
          // As in the branch below M, the partial sums are dropped in favour of the data
          // directory.
          e.printStackTrace()
        }
      }
      // Reached only after a reflection failure. StatFs then reports the data partition alone, not
      // the other volumes.
      val path = Environment.getDataDirectory()
      val stat = StatFs(path.path)
      // Available bytes come first, keeping the (free, total) order.
      val totalBytes = stat.totalBytes
      val availableBytes = stat.availableBytes
      return Pair(availableBytes, totalBytes)
    }

    /**
     * Returns the total bytes of the volume with this filesystem uuid from StorageStatsManager, or
     * 0 when anything throws, which getStorageSpace reads as no size.
     */
    fun storageUuidTotalBytes(context: Context, uuid: String?): Long {
      try {
        val id: UUID
        // A null uuid maps to the default storage UUID; a malformed string makes fromString throw,
        // which returns 0.
        if (uuid == null) id = StorageManager.UUID_DEFAULT
        else id = UUID.fromString(uuid)

        // getSystemService by class returns null when the service is missing; the !! below then
        // throws NullPointerException, which the catch turns into 0.
        val ssm = context.getSystemService(StorageStatsManager::class.java)
        // StorageStatsManager exists from O, the only level whose caller reaches this.
        return ssm!!.getTotalBytes(id)
      } catch (e: Exception) {
        e.printStackTrace()
        return 0L
      }
    }

    /**
     * isSpaceChar also covers no-break spaces, which isWhitespace excludes.
     */
    public fun Char.isBlankChar(): Boolean { return Character.isWhitespace(this) || Character.isSpaceChar(this) }

    // Wraps the supplier in a memoizing one unless it already is
    fun memoize(supplier: Supplier<Any>): Supplier<Any> {
      // Suppliers that already memoize are returned as they are, so wrapping twice adds no second
      // cache layer.
      // The Serializable wrapper is used only when the supplier itself is Serializable.
      return Suppliers.memoize(supplier)
    }

    // Retries the call with the caller's binder identity cleared if it fails with a SecurityException
    fun runWithClearedIdentity(call: Callable<Any?>): Any? {
      return try {
        // Only a SecurityException leads to a retry, so the call may run twice.
        call.call()
      } catch (e: SecurityException) {
        // clearCallingIdentity makes the retry run as this process rather than as the binder
        // caller, and it returns the token that restoreCallingIdentity needs.
        val identity = Binder.clearCallingIdentity()
        try {
          call.call()
        } finally {
          // The caller's identity is restored even if the retry throws; the retry's exception then
          // propagates.
          Binder.restoreCallingIdentity(identity)
        }
      }
    }

    /**
     * Adds a listener built from [listenerKey] to [runner], run on the default executor.
     */
    fun registerListener(runner: ListenableFuture<Any>, listenerKey: String) {
      val listenerHolder = MessageCallback(listenerKey, 1)
      val executor = MoreExecutors.directExecutor()
      // With directExecutor the callback runs on the thread that completes runner, or at once on
      // this thread if runner is already done.
      Futures.addCallback(runner, listenerHolder, executor)
    }

    /**
     * Logs [message] if the logging flag is set. Otherwise, nothing is logged.
     */
    public fun logDebug(message: String) {
      // The flag is read on every call.
      if (LoggingFlags.enabled.get()) Logger.debug(message)
    }
  }

  @Throws(IOException::class)
  fun scale(reader: JsonReader, progress: Float): Any {
    // IOException from reading propagates; a value of 2.0 at progress 0.5 gives 1.0.
    return FloatParser.INSTANCE.parse(reader, progress)
  }

  /**
   * Reads anew through FlagStore.instance on every call; memoize can wrap an instance so that the
   * read happens once.
   */
  override fun get(): Any {
    FlagRegistry.holder
    return FlagStore.instance.get().read()
  }
}
