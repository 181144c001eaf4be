/*
 * Shows media folders of one kind (image, audio or video) from the activity-shared
 * ClassifyViewModel and lets the user open, delete or share them. onCreate resolves the kind from
 * the "folderType" argument, falling back to images, then copies each folderList emission into the
 * local folders list that the adapter reads, and asks the view model to load the matching
 * MediaStore collection. Selection mode hangs on isProcessing: setProcessing shows or hides the
 * operate bar and clears selection, while setItemSelected changes flags and reports the selected
 * count. The operate bar actions read the selection flags straight from folders.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FolderListAdapter
import viewmodel.ClassifyViewModel
import app.ui.binding.ClassifyFolderBinding
import app.ui.binding.EmptyRootBinding
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity
import com.galtavel.filemanager.cleaner.entity.FolderEntity
import com.galtavel.filemanager.cleaner.entity.FolderModel
import com.galtavel.filemanager.cleaner.entity.FolderType
import com.galtavel.filemanager.cleaner.entity.IFile
import com.galtavel.filemanager.cleaner.view.OperateBar
import androidx.viewbinding.ViewBinding
import java.io.File
import ui2.FileOperationFragment
import androidx.viewbinding.ViewBindings

/** 按目录浏览 */
class ClassifyFolderFragment : FileOperationFragment<ClassifyFolderBinding>() {

    /**
     * Set in onCreate before anything reads it; folderAdapter, openFile and the click handler all
     * use !! and so depend on that order.
     */
    private var folderType: FolderType? = null

    private val viewModel by activityViewModels<ClassifyViewModel>()
    private val folders = arrayListOf<FolderEntity>()
    /**
     * Lazy so the adapter is built only after onCreate has set folderType; it is first touched in
     * onViewCreated.
     */
    private val folderAdapter by lazy { FolderListAdapter(folders, folderType!!.type) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        folderType = (arguments?.getSerializable("folderType") as FolderType?)
            ?: FolderType(
                R.drawable.ic_image,
                this@ClassifyFolderFragment.getString(R.string.fm_image),
                "image"
            )
        // Collection is suspended until the fragment is started, which comes after onViewCreated,
        // so the binding and adapter wiring are in place when the collector runs.
        lifecycleScope.launchWhenStarted {

            viewModel.folderList.collect { list ->
                this@ClassifyFolderFragment.folders.clear()
                this@ClassifyFolderFragment.folders.addAll(list)
                // The whole list is replaced on each emission, so every row is rebound.
                adapter.notifyDataSetChanged()

                getBinding().emptyRoot.root.isVisible = folders.isEmpty()
            }


        }

        // Initial load; the same method reloads the list after each finished operation.
        onOperationFinished()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(getBinding()) {
            recyclerView.adapter = adapter
            // In selection mode a tap toggles the row; otherwise only FolderModel rows open, and
            // other FolderEntity kinds do nothing.
            adapter.clickCallback = {
                val item = this@ClassifyFolderFragment.folders[it]
                if (isProcessing) {
                    setItemSelected(it, !item.isSelect())
                } else {
                    if (item is FolderModel) {
                        ClassifyFilesActivity.LAUNCHER.start(
                            root.context,
                            folderType!!,
                            item.file.absolutePath
                        )
                    }
                }
            }
            adapter.itemCallback = { view, position ->
                val item = this@ClassifyFolderFragment.folders[position]
                when (view.id) {
                    // Tapping the select control enters selection mode first if needed, then
                    // toggles that row.
                    R.id.ct_select -> {
                        if (!isProcessing) {
                            setProcessing(true)
                        }
                        setItemSelected(position, !item.isSelect())

                    }
                }
            }
            // Actions are passed by position with null for unused slots; the first opens the first
            // selected folder, the third deletes and the fifth shares.
            OperateBar.setActions(operateBar,
                {
                    var selected: FolderEntity? = null
                    for (it in this@ClassifyFolderFragment.folders) {
                        if (it.isSelect()) {
                            selected = it
                            break
                        }
                    }
                    if (selected is FolderModel) {
                        this@ClassifyFolderFragment.openFile(selected.file)
                    }
                },
                null, {
                    // Collects the selected folders themselves, not the files inside them, for the
                    // inherited delete dialog.
                    val deleteList = arrayListOf<IFile>()
                    for (it in folders) {
                        if (it is FolderModel && it.isSelect()) {
                            deleteList.add(it.file)
                        }
                    }
                    showDeleteDialog(deleteList)
                },
                null, {
                    // Shares every file inside each selected folder; FileProvider resolves the
                    // authority given here, the package name, against a provider declared with
                    // that same authority.
                    val uris = arrayListOf<Uri>()
                    for (it in this@ClassifyFolderFragment.folders) {
                        if (it is FolderModel && it.isSelect()) {
                            for (ifile in it.list) {
                                uris.add(
                                    FileProvider.getUriForFile(
                                        requireContext(),
                                        requireContext().packageName,
                                        ifile.file
                                    )
                                )
                            }
                        }
                    }
                    val context = requireContext()
                    // Failures from starting the share, such as no app accepting
                    // ACTION_SEND_MULTIPLE, are printed and otherwise ignored.
                    try {
                        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                            type = "*/*"
                            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                        }
                        context.startActivity(intent)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }

                }, 0
            )
        }
    }

    /**
     * Binds the layout by hand, checking empty_root, then operate_bar, then recycler_view;
     * missingId tracks the first absent one, so if empty_root exists but operate_bar does not, the
     * exception names operate_bar.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ClassifyFolderBinding {
        val view = inflater.inflate(R.layout.fragment_classify_folder, container, false)
        // id of the first required child view that is missing
        var missingId = R.id.empty_root
        val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_root)
        if (emptyView != null) {
            val emptyRoot = EmptyRootBinding(emptyView as LinearLayoutCompat)
            val operateBar = ViewBindings.findChildViewById(view, R.id.operate_bar) as OperateBar?
            if (operateBar != null) {
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                if (recyclerView != null) {
                    return ClassifyFolderBinding(view as LinearLayoutCompat, emptyRoot, operateBar, recyclerView)
                }
                missingId = R.id.recycler_view
            } else {
                missingId = R.id.operate_bar
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Multi-select is offered only when at least one folder is listed.
     */
    override fun isMultiSelectEnabled(): Boolean {
        return folders.isNotEmpty()
    }

    override fun onOperationFinished() {
        // "audio" and "video" pick their collections; any other value, null included, loads
        // images.
        val uri = when (folderType?.type) {
            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        viewModel.load(uri)
    }

    /**
     * Acts as a select-all toggle: if every FolderModel is already selected (also true when there
     * are none), -2 clears all; otherwise -1 selects all. With three folders and two selected, all
     * three become selected.
     */
    override fun onOperationStarted() {
        isProcessing = true
        var allSelected = true
        for (item in this@ClassifyFolderFragment.folders) {
            if (item is FolderModel && !item.isSelect()) {
                allSelected = false
                break
            }
        }
        if (allSelected) {
            setItemSelected(-2, false)
        } else {
            setItemSelected(-1, true)
        }
    }

    /**
     * Leaving selection mode clears every FolderModel flag and redraws all rows; listeners hear of
     * both entering and leaving.
     */
    override fun setProcessing(processing: Boolean) {
        isProcessing = processing
        if (processing) {
            getBinding().operateBar.setVisibility(View.VISIBLE)
        } else {
            getBinding().operateBar.setVisibility(View.GONE)
            for (item in this@ClassifyFolderFragment.folders) {
                if (item is FolderModel) {
                    item.setSelect(false)
                }
            }

            adapter.notifyItemRangeChanged(0, folders.size)
        }
        onProcessingChanged?.invoke(processing)
    }

    private val adapter: FolderListAdapter
        get() = folderAdapter

    /** Opens a folder's files in ClassifyFilesActivity, as a tap on its row does. */
    private fun openFile(file: IFile) {
        ClassifyFilesActivity.LAUNCHER.start(requireContext(), folderType!!, file.absolutePath)
    }


    /**
     * -1 and -2 both apply the selected flag to every FolderModel; any other position sets that
     * single entry whatever its kind. Afterwards only FolderModel entries are counted for the
     * listener and the bar.
     */
    private fun setItemSelected(position: Int, selected: Boolean) {
        when (position) {
            -1, -2 -> {
                for (item in this@ClassifyFolderFragment.folders) {
                    if (item is FolderModel) {
                        item.setSelect(selected)
                    }
                }

                adapter.notifyItemRangeChanged(0, folders.size)
            }
            else -> {
                val folder = this@ClassifyFolderFragment.folders[position]
                folder.setSelect(selected)
                adapter.notifyItemRangeChanged(position, 1)
            }
        }
        var checked = 0
        for (item in this@ClassifyFolderFragment.folders) {
            if (item is FolderModel && item.isSelect()) {
                checked += 1
            }
        }

        onSelectedCountChanged?.invoke(checked)
        val binding = getBinding()
        // Rename stays enabled only for exactly one selection, matching the first action, which
        // opens just the first selected folder.
        binding.operateBar.setEnabled(checked > 0)
        binding.operateBar.setRenameEnable(checked == 1)

    }
}
