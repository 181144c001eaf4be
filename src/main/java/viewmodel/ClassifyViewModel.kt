/*
 * Groups the files of a media query by parent folder into FolderModel entries published through a
 * StateFlow; load runs on the calling thread.
 */
package viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.cleaner.junk.JunkViewModel
import com.galtavel.filemanager.cleaner.entity.FileImpl
import com.galtavel.filemanager.cleaner.entity.FolderEntity
import com.galtavel.filemanager.cleaner.entity.FolderModel
import com.galtavel.filemanager.cleaner.entity.IFile
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * The folders ("albums") that hold files of one media collection, each with its files; the folder of
 * the newest file comes first.
 */
class ClassifyViewModel : ViewModel() {

    val folderList = MutableStateFlow<List<FolderEntity>>(emptyList())

    fun load(uri: Uri) {
        val folders = LinkedHashMap<String, ArrayList<IFile>>()
        for (file in JunkViewModel.queryFiles(uri, null)) {
            // LinkedHashMap keeps folders in the order their first file appears in the query; a
            // file without a parent throws NullPointerException.
            folders.getOrPut(file.parent!!) { ArrayList() }.add(FileImpl(file))
        }
        folderList.value = folders.map { (path, files) -> FolderModel(FileImpl(File(path)), files) }
    }
}
