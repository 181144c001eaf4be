/*
 * Serves the file lists of the classify pages through items. queryFiles reads the DATA column of a
 * media-store collection sorted by DATE_MODIFIED descending, and it keeps only existing
 * non-directory files that pass the ExternalStorage include, exclude and hidden tests, optionally
 * only those directly in one folder. withDateHeaders then puts a FileDateModel before each run of
 * files from the same local day. Both observe methods do this synchronously on the calling thread
 * and replace items in one assignment, so collectors see the whole new list at once.
 */
package app.cleaner.junk

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.galtavel.filemanager.cleaner.FmApp
import com.galtavel.filemanager.cleaner.entity.FileDateModel
import com.galtavel.filemanager.cleaner.entity.FileEntity
import com.galtavel.filemanager.cleaner.entity.FileImpl
import com.galtavel.filemanager.cleaner.entity.FileModel
import kotlinx.coroutines.flow.MutableStateFlow
import storage.ExternalStorage
import java.io.File
import java.util.Calendar

/**
 * The files of one kind for the classify files page, read from the media store: newest first, each
 * day opened by a date header.
 */
class JunkViewModel : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until an observe method runs.
     */
    val items = MutableStateFlow<List<FileEntity>>(emptyList())

    /** Mime types of the APK list. */
    val mTypes: List<String>? = listOf("application/vnd.android.package-archive")

    /** Mime types of the document list; text types are matched apart. */
    val mTextTypes: List<String>? = listOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    )

    /** Every file of the collection at uri. */
    fun observeAllImages(uri: Uri) {
        items.value = withDateHeaders(queryFiles(uri, null))
    }

    /** The files of the collection at uri that lie directly in folder. */
    fun observeImages(uri: Uri, folder: String) {
        items.value = withDateHeaders(queryFiles(uri, folder))
    }

    private fun withDateHeaders(files: List<File>): List<FileEntity> {
        val list = ArrayList<FileEntity>()
        // Start of the day of the last header added; -1 before the first file.
        var day = -1L
        for (file in files) {
            // Each file's time is cut to midnight in the default time zone: files at 10:00 and
            // 23:59 of one day share a header, and a file at 00:01 the next day opens a new one.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = file.lastModified()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // A header is added whenever the day differs from the previous file's, so headers mark
            // runs of consecutive files and depend on queryFiles' order to group a day together.
            if (calendar.timeInMillis != day) {
                day = calendar.timeInMillis
                list.add(FileDateModel(day))
            }
            list.add(FileModel(FileImpl(file)))
        }
        return list
    }

    companion object {
        /**
         * Existing files of the media collection at uri, newest first, that the lists show; only those
         * directly in folder when it is given.
         */
        fun queryFiles(uri: Uri, folder: String?): List<File> {
            val files = ArrayList<File>()
            try {
                // A null cursor skips the loop and returns an empty list, and use closes the
                // cursor even when a row throws.
                FmApp.getApp().contentResolver.query(
                    uri, arrayOf(MediaStore.MediaColumns.DATA), null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " desc"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(0) ?: continue
                        val file = File(path)
                        // The folder test compares File.parent as an exact string: folder "/a/b"
                        // matches "/a/b/c.pdf", but "/a/b/" matches nothing, since parent has no
                        // trailing slash.
                        if (!file.exists() || file.isDirectory || (folder != null && file.parent != folder)) {
                            continue
                        }
                        if (ExternalStorage.isIncluded(path) && !ExternalStorage.isExcluded(path) && !ExternalStorage.isHidden(path)) {
                            files.add(file)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the scan, and the files found so far are still returned.
                e.printStackTrace()
            }
            return files
        }
    }
}
