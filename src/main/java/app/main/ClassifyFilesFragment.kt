/*
 * Shows one category of the device's files (image, video, audio, apk, download or document), opens
 * a tapped file in a viewer that fits its type, and runs delete, rename and share on a
 * multi-selection through the operate bar. Data flows one way: onOperationFinished either asks the
 * shared JunkViewModel to observe a MediaStore collection or queries MediaStore itself and writes
 * viewModel.items; the collector started in onCreate copies each emitted list into files and
 * refreshes the adapter. The adapter reads that same files list, so every change to it is followed
 * by a notify call. Selection is kept on the entities themselves, and updateSelection recounts it
 * after each change to drive the operate bar. onCreate registers the collector before calling
 * onOperationFinished, so the first load is not missed.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.FileListAdapter
import ui2.FileOperationFragment
import app.cleaner.junk.JunkViewModel
import app.ui.binding.ClassifyFilesBinding
import storage.ExternalStorage
import com.galtavel.filemanager.cleaner.FmApp
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity
import com.galtavel.filemanager.cleaner.entity.FileEntity
import com.galtavel.filemanager.cleaner.entity.FileImpl
import com.galtavel.filemanager.cleaner.entity.FileModel
import com.galtavel.filemanager.cleaner.entity.IFile
import com.galtavel.filemanager.cleaner.view.OperateBar
import kotlinx.coroutines.flow.collectLatest
import java.io.File

class ClassifyFilesFragment : FileOperationFragment<ClassifyFilesBinding>() {

    companion object {
        // Positions passed to updateSelection that change every item at once
        private const val ALL_SELECTED = -1
        private const val ALL_NOT_SELECTED = -2

        /**
         * The arguments are read back in onCreate; a null folder means every folder of the
         * category is listed.
         */
        fun newInstance(type: String, folder: String?) = ClassifyFilesFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("folder", folder)
            }
        }
    }

    /**
     * Scoped to the host activity, so the items flow is shared with other fragments of that
     * activity and outlives a recreated fragment.
     */
    private val viewModel by activityViewModels<JunkViewModel>()
    /**
     * Stays "image" until onCreate reads the argument. A type that no when branch below matches
     * opens taps with the generic handler and loads nothing in onOperationFinished.
     */
    private var type = "image"
    private var folder: String? = null
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    @JvmField val files = ArrayList<FileEntity>()
    /**
     * Lazy, so the adapter is built after onCreate has set type. The first use is the collector or
     * onViewCreated, both of which run after that.
     */
    private val adapter by lazy {
        FileListAdapter(files, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type") ?: "image"
        folder = arguments?.getString("folder")

        // The block runs only while the fragment is started, which is after the view and binding
        // exist. Each emitted list fully replaces files, and an empty list shows the empty view.
        lifecycleScope.launchWhenStarted {
            viewModel.items.collectLatest {
                files.clear()
                files.addAll(it)
                adapter.notifyDataSetChanged()
                binding.emptyRoot.root.isVisible = files.isEmpty()
            }
        }

        // Starts the first load for this type, after the collector above is already registered.
        onOperationFinished()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // In selection mode a tap toggles the item. Otherwise it opens the file according to type.
        adapter.clickCallback = { pos ->
            val item = files[pos]
            if (isProcessing) {
                updateSelection(pos, !item.isSelect())
            } else {
                // Example for the image index: with files [FileModel, other, FileModel, FileModel]
                // and pos 3, take(3) holds two FileModels, so the preview starts at index 2 of the
                // mapped list, which is the tapped file.
                when (type) {
                    "image" -> {
                        // The preview gets every FileModel in the list and starts at the tapped one.
                        ImagePreviewActivity.LAUNCHER.start(
                            requireContext(),
                            files.mapNotNull { (it as? FileModel)?.file },
                            files.take(pos).count { it is FileModel }
                        )
                    }

                    "audio" -> {
                        val context = requireContext()
                        val path = (item as FileModel).file.absolutePath
                        // Failures such as no app handling the intent, or a path the FileProvider
                        // does not cover, are printed and swallowed instead of crashing.
                        runCatching {
                            val file = File(path)
                            val intent = Intent(Intent.ACTION_VIEW)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val uri = FileProvider.getUriForFile(context, context.packageName, File(path))
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.setDataAndType(uri, "audio/*")
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "audio/*")
                            }
                            context.startActivity(intent)
                        }.exceptionOrNull()?.printStackTrace()
                    }

                    "apk" -> {
                        val context = requireContext()
                        val path = (item as FileModel).file.absolutePath
                        runCatching {
                            val file = File(path)
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The new-task flag is set on the installer intent as well as the read
                            // grant.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val uri = FileProvider.getUriForFile(context, context.packageName, File(path))
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                            }
                            context.startActivity(intent)
                        }.exceptionOrNull()?.printStackTrace()
                    }

                    "video" -> {
                        val context = requireContext()
                        val path = (item as FileModel).file.absolutePath
                        runCatching {
                            val file = File(path)
                            val intent = Intent(Intent.ACTION_VIEW)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val uri = FileProvider.getUriForFile(context, context.packageName, File(path))
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.setDataAndType(uri, "video/*")
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "video/*")
                            }
                            context.startActivity(intent)
                        }.exceptionOrNull()?.printStackTrace()
                    }

                    else -> {
                        // A wildcard type lets the system offer any app that can open the file.
                        val context = requireContext()
                        val path = (item as FileModel).file.absolutePath
                        runCatching {
                            val file = File(path)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val uri = FileProvider.getUriForFile(context, context.packageName, File(path))
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.setDataAndType(uri, "*/*")
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "*/*")
                            }
                            context.startActivity(intent)
                        }.exceptionOrNull()?.printStackTrace()
                    }
                }
            }
        }
        // Tapping the select control enters selection mode first if needed, so the operate bar
        // appears, and then toggles the item.
        adapter.itemCallback = { view, pos ->
            val item = files[pos]
            if (view.id == R.id.ct_select) {
                if (!isProcessing) {
                    setProcessing(true)
                }
                updateSelection(pos, !item.isSelect())
            }
        }
        OperateBar.setActions(binding.operateBar, null, null,
            {
                // Only FileModel entries take part in delete and share; other entity kinds are
                // skipped even if marked selected.
                val selected = ArrayList<IFile>()
                for (entity in files) {
                    if (entity is FileModel && entity.isSelect()) {
                        selected.add(entity.file)
                    }
                }
                showDeleteDialog(selected)
            },
            {
                // Takes the first selected entity. updateSelection enables rename only when
                // exactly one is selected.
                val entity = files.firstOrNull { it.isSelect() }
                if (entity is FileModel) {
                    renameFile(entity.file)
                }
            },
            {
                // Each selected file is shared as a FileProvider content URI, all in one
                // send-multiple intent.
                val uris = ArrayList<Uri>()
                for (entity in files) {
                    if (entity is FileModel && entity.isSelect()) {
                        uris.add(
                            FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().packageName,
                                entity.file.file
                            )
                        )
                    }
                }
                val context = requireContext()
                runCatching {
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    intent.type = "*/*"
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    context.startActivity(intent)
                }.exceptionOrNull()?.printStackTrace()
            }, 0
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ClassifyFilesBinding {
        return ClassifyFilesBinding.inflate(inflater, container, false)
    }

    /**
     * Multi-select is offered only when there is at least one item.
     */
    override fun isMultiSelectEnabled(): Boolean {
        return files.isNotEmpty()
    }

    /**
     * Called from onCreate for the first load. For image, video, audio and download it hands a
     * MediaStore URI, and optionally the folder, to the view model. For apk and document it
     * queries MediaStore synchronously here and writes the result into viewModel.items.
     */
    override fun onOperationFinished() {
        when (type) {
            "image" -> {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                if (folder == null) {
                    viewModel.observeAllImages(uri)
                } else {
                    viewModel.observeImages(uri, folder!!)
                }
            }

            "video" -> {
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                if (folder == null) {
                    viewModel.observeAllImages(uri)
                } else {
                    viewModel.observeImages(uri, folder!!)
                }
            }

            "audio" -> {
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                if (folder == null) {
                    viewModel.observeAllImages(uri)
                } else {
                    viewModel.observeImages(uri, folder!!)
                }
            }

            "apk" -> {
                // Below Q the "external" Files collection is used. From Q, VOLUME_EXTERNAL is used
                // when the primary volume is present, else the first listed volume. With no
                // volumes it returns without touching items, so the previous list stays.
                val contentUri: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    MediaStore.Files.getContentUri("external")
                } else {
                    val volumeNames = MediaStore.getExternalVolumeNames(FmApp.app)
                    if (volumeNames.contains(MediaStore.VOLUME_EXTERNAL_PRIMARY)) {
                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else if (volumeNames.isNotEmpty()) {
                        MediaStore.Files.getContentUri(volumeNames.iterator().next())
                    } else {
                        null
                    }
                }
                if (contentUri == null) {
                    return
                }

                val items = ArrayList<IFile>()
                FmApp.app.contentResolver.apply {
                    // Quoted, comma separated list of the mime types to match
                    val selection =
                        "mime_type IN (${viewModel.mTypes?.joinToString(", ") { "'$it'" } ?: ""})"
                    // Example: with mTypes ["a", "b"] the selection is mime_type IN ('a', 'b').
                    try {
                        val cursor = query(
                            contentUri,
                            arrayOf(
                                MediaStore.MediaColumns.DATA
                            ),
                            selection,
                            null,
                            MediaStore.Images.Media.DATE_MODIFIED + " desc"
                        )
                        // A null cursor skips the loop and leaves items empty.
                        while (cursor?.moveToNext() == true) {
                            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            // Rows without the data column or with a null path are skipped rather
                            // than failing the whole query.
                            if (index < 0) {
                                continue
                            }
                            val path = cursor.getString(index)
                            if (path == null) {
                                continue
                            }
                            val file = File(path)
                            // The index can still list paths that are no longer on disk, so
                            // missing files and directories are dropped.
                            if (!file.exists() || file.isDirectory) {
                                continue
                            }

                            // A path is kept only if it passes all three ExternalStorage checks.
                            if (ExternalStorage.isIncluded(path)
                                && !ExternalStorage.isExcluded(path)
                                && !ExternalStorage.isHidden(path)
                            ) {
                                items.add(FileImpl(file))
                            }
                        }
                        cursor?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Both branches set a new value, so an empty result still reaches the collector
                // and shows the empty view.
                if (items.isEmpty()) {
                    viewModel.items.value = ArrayList<FileEntity>()
                } else {
                    // Each file is wrapped in a FileModel so that selection and the operate bar
                    // actions apply to it.
                    viewModel.items.value = items.map {
                        FileModel(it)
                    }
                }
            }

            "download" -> {
                // From Q the Downloads collection is used, with folder as passed in. Below Q the
                // Files collection is used instead, with folder fixed to the public Downloads
                // directory.
                val contentUri: Uri? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    }

                    else -> {
                        // This overwrites the field, so later reloads after an operation also stay
                        // limited to that directory.
                        folder =
                            Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            MediaStore.Files.getContentUri("external")
                        } else {
                            val volumeNames = MediaStore.getExternalVolumeNames(FmApp.app)
                            if (volumeNames.contains(MediaStore.VOLUME_EXTERNAL_PRIMARY)) {
                                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                            } else if (volumeNames.isNotEmpty()) {
                                MediaStore.Files.getContentUri(volumeNames.iterator().next())
                            } else {
                                null
                            }
                        }
                    }
                }
                if (contentUri == null) {
                    return
                }
                // Same hand-off as the media types: the whole collection when there is no folder,
                // otherwise only that folder.
                if (folder == null) {
                    viewModel.observeAllImages(contentUri)
                } else {
                    viewModel.observeImages(contentUri, folder!!)
                }
            }

            "document" -> {
                val contentUri: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    MediaStore.Files.getContentUri("external")
                } else {
                    val volumeNames = MediaStore.getExternalVolumeNames(FmApp.app)
                    if (volumeNames.contains(MediaStore.VOLUME_EXTERNAL_PRIMARY)) {
                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else if (volumeNames.isNotEmpty()) {
                        MediaStore.Files.getContentUri(volumeNames.iterator().next())
                    } else {
                        null
                    }
                }
                if (contentUri == null) {
                    return
                }

                val items = ArrayList<IFile>()
                FmApp.app.contentResolver.apply {
                    // Known document mime types plus any text type
                    val selection =
                        "mime_type IN (${viewModel.mTextTypes?.joinToString(", ") { "'$it'" } ?: ""}) OR mime_type LIKE 'text%'"
                    // Example: with mTextTypes ["a"] the selection is mime_type IN ('a') OR
                    // mime_type LIKE 'text%', which also matches any text type not in the list.
                    try {
                        val cursor = query(
                            contentUri,
                            arrayOf(
                                MediaStore.MediaColumns.DATA
                            ),
                            selection,
                            null,
                            MediaStore.Images.Media.DATE_MODIFIED + " desc"
                        )
                        while (cursor?.moveToNext() == true) {
                            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            if (index < 0) {
                                continue
                            }
                            val path = cursor.getString(index)
                            if (path == null) {
                                continue
                            }
                            val file = File(path)
                            if (!file.exists() || file.isDirectory) {
                                continue
                            }

                            if (ExternalStorage.isIncluded(path)
                                && !ExternalStorage.isExcluded(path)
                                && !ExternalStorage.isHidden(path)
                            ) {
                                items.add(FileImpl(file))
                            }
                        }
                        cursor?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (items.isEmpty()) {
                    viewModel.items.value = ArrayList<FileEntity>()
                } else {
                    viewModel.items.value = items.map {
                        FileModel(it)
                    }
                }
            }
        }

    }

    /**
     * Toggles select-all. With three FileModels and two selected, all become selected; with all
     * three selected, all are cleared. It sets the flag directly, so bar visibility and
     * onProcessingChanged are not touched here.
     */
    override fun onOperationStarted() {
        isProcessing = true
        if (files.none {
                (it is FileModel) && !it.isSelect()
            }) {
            updateSelection(ALL_NOT_SELECTED, false)
        } else {
            updateSelection(ALL_SELECTED, true)
        }
    }

    /**
     * Leaving selection mode hides the bar, clears every FileModel's selection and redraws all
     * rows. The listener is told in both directions.
     */
    override fun setProcessing(processing: Boolean) {
        isProcessing = processing
        if (processing) {
            binding.operateBar.isVisible = true
        } else {
            binding.operateBar.isVisible = false
            files.forEach {
                if (it is FileModel) {
                    it.setSelect(false)
                }
            }
            adapter.notifyItemRangeChanged(0, files.size)
        }
        onProcessingChanged?.invoke(processing)
    }

    /**
     * pos is either one of the two sentinels or a valid index into files. A sentinel updates every
     * FileModel and redraws the whole range; an index updates and redraws only that row.
     */
    fun updateSelection(pos: Int, select: Boolean) {
        when (pos) {
            ALL_SELECTED, ALL_NOT_SELECTED -> {
                files.forEach {
                    if (it is FileModel) {
                        it.setSelect(select)
                    }
                }
                adapter.notifyItemRangeChanged(0, files.size)
            }

            else -> {
                files[pos].setSelect(select)
                adapter.notifyItemRangeChanged(pos, 1)
            }
        }
        // The selected FileModels are recounted after each change. The bar is enabled with at
        // least one selected, rename only with exactly one, and the count goes to onSelectedCountChanged.
        var selectedCount = 0
        files.forEach {
            if (it is FileModel && it.isSelect()) {
                selectedCount++
            }
        }
        onSelectedCountChanged?.invoke(selectedCount)
        // Example: two selected gives an enabled bar with rename disabled; zero selected disables
        // the bar.
        binding.operateBar.isEnabled = selectedCount > 0
        binding.operateBar.setRenameEnable(selectedCount == 1)
    }
}
