/*
 * Drives a home page built from three adapter-backed lists: file category tiles, recent folders
 * grouped by kind, and CPU, RAM and storage gauges, plus a clean button and an ad slot. A tap on a
 * category or a recent file launches another activity. A long press on a recent file starts
 * selection mode, where the operate bar deletes, renames or shares the selected files. The lists
 * are the same objects their adapters hold, so they are changed in place and then the adapter is
 * notified. Actions that need storage go through requestStorageAccess, which records pendingAction
 * so that runPendingAction can carry it out once access is granted.
 */
package app.main

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DeviceUtils
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FolderAdapter
import app.recent.ui.RecentApkFolderHolder
import app.recent.ui.RecentImageFolderHolder
import app.recent.ui.RecentOtherFolderHolder
import app.recent.ui.RecentVideoFolderHolder
import app.adapter.FolderTypeAdapter
import app.adapter.StateProgressAdapter
import app.ads.AdManager
import ui2.FileOperationFragment
import app.ui.binding.MainFragmentBinding
import com.galtavel.filemanager.cleaner.FmApp
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity
import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity
import com.galtavel.filemanager.cleaner.activity.CleanActivity
import com.galtavel.filemanager.cleaner.activity.DeviceStatusActivity
import com.galtavel.filemanager.cleaner.activity.FilesActivity
import com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity
import com.galtavel.filemanager.cleaner.activity.UserAppActivity
import com.galtavel.filemanager.cleaner.entity.FolderType
import com.galtavel.filemanager.cleaner.entity.RecentApkFolder
import com.galtavel.filemanager.cleaner.entity.RecentFileEntity
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity
import com.galtavel.filemanager.cleaner.entity.RecentImageFolder
import com.galtavel.filemanager.cleaner.entity.RecentOtherFolder
import com.galtavel.filemanager.cleaner.entity.RecentVideoFolder
import com.galtavel.filemanager.cleaner.entity.StateInfo
import com.galtavel.filemanager.cleaner.view.CircleProgressBar
import com.galtavel.filemanager.cleaner.view.OperateBar
import com.google.android.material.card.MaterialCardView
import app.ads.ForwardingAdListener
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.DeviceUtils.Companion.formatBytes
import dialog.PermissionDialog
import util.ViewUtils
import app.ui.listener.UserAppSelectAllListener
import storage.ExternalStorage
import app.cleaner.junk.RecentFileViewModel
import app.cleaner.junk.StateViewModel
import java.io.File
import java.util.Random
import kotlinx.coroutines.flow.collectLatest

/**
 * Selection state lives only in each recent entity's isSelect flag. setProcessing and
 * setItemSelected keep the header, the operate bar and the selected count in step with those
 * flags.
 */
class MainFragment : FileOperationFragment<MainFragmentBinding>() {

    private val mainViewModel: RecentFileViewModel by viewModels()
    private val stateViewModel: StateViewModel by viewModels()

    /**
     * The category tiles in display order. A click callback gets an index into this list, so the
     * order set in onCreate is the order the tiles appear.
     */
    private val folderTypes = arrayListOf<FolderType>()
    /**
     * Created lazily on first use in onViewCreated. It shares folderTypes, so the tiles added in
     * onCreate are already present when it is built.
     */
    private val folderAdapter by lazy { FolderTypeAdapter(folderTypes, lifecycleScope) }
    /**
     * Backing list of recentAdapter. It is refilled in place by the collector in onCreate, and the
     * group indexes passed by the adapter callbacks index into it.
     */
    val recents = mutableListOf<RecentFolderEntity>()
    private val recentAdapter by lazy { FolderAdapter(recents) }
    /**
     * Holds three gauges in the order CPU, RAM, storage. updateStorageStats finds each one by its
     * localized name, not by position.
     */
    private val stateInfos = arrayListOf<StateInfo>()
    private val stateAdapter by lazy { StateProgressAdapter(stateInfos) }

    /**
     * Not read anywhere in this class; holders of the fragment may assign it.
     */
    var selectModeListener: ((Boolean) -> Unit)? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The action that runPendingAction will perform once storage access is available:
     * DEFAULT_POSITION reloads the recent files, and action_clean opens the clean screen.
     */
    private var pendingAction: Int = DEFAULT_POSITION
    private val action_clean = 1


    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED. This one opens the all-files-access
     * settings page on Android 11 and later.
     */
    private val manageAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StorageAccessResultCallback(this))

    /**
     * Asks for WRITE_EXTERNAL_STORAGE on versions before Android 11. The grant or denial goes to
     * the registered callback, which is given this fragment.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))


    /**
     * Fills the tile and gauge lists before any view exists, starts collecting recent folders, and
     * triggers the first storage-access check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        folderTypes.add(FolderType(R.drawable.ic_image, getString(R.string.fm_image), "image"))
        folderTypes.add(FolderType(R.drawable.ic_video, getString(R.string.fm_video), "video"))
        folderTypes.add(FolderType(R.drawable.ic_audio, getString(R.string.fm_audio), "audio"))
        folderTypes.add(FolderType(R.drawable.ic_document, getString(R.string.fm_documents), "document"))
        folderTypes.add(FolderType(R.drawable.ic_apk, getString(R.string.fm_apk), "apk"))
        folderTypes.add(FolderType(R.drawable.ic_download, getString(R.string.fm_download), "download"))
        folderTypes.add(FolderType(R.drawable.ic_app, getString(R.string.fm_user_apps), "app"))


        // The CPU gauge value is a random whole number from 30 to 59, and it is drawn again on
        // each updateStorageStats call.
        val temperature = Random().nextInt(30) + 30

        stateInfos.add(
            StateInfo(
                getString(R.string.fm_cpu),
                "$temperature℃",
                R.drawable.res_temperature,
                temperature
            )
        )
        // RAM and storage start empty at 0 and are filled in by updateStorageStats.
        stateInfos.add(StateInfo(getString(R.string.fm_ram), "", R.drawable.res_memory, 0))
        stateInfos.add(StateInfo(getString(R.string.fm_storage), "", R.drawable.res_storge, 0))

        // collectLatest cancels the handling of an older emission when a newer one arrives, so
        // only the latest folder list is copied into recents.
        lifecycleScope.launchWhenCreated {
            mainViewModel.recentFolders.collectLatest {
                it.forEach {
                    "collect: file=$it"
                }

                // Clearing and re-adding keeps the same list instance that recentAdapter holds.
                // Assigning a new list would leave the adapter showing stale data.
                recents.clear()
                recents.addAll(it)
                recentAdapter.notifyDataSetChanged()

            }
        }

        // Using DEFAULT_POSITION here means that, once access is granted, the first action is to
        // reload the recent files.
        requestStorageAccess(DEFAULT_POSITION)

    }

    /**
     * Set to true when the ad fails to show. Every later onResume then skips the ad, and nothing
     * in this class sets the flag back once it has failed.
     */
    var isCancelStartAd: Boolean = false


    override fun onResume() {
        super.onResume()
        // Refreshes the gauges without animation on every return to the page. The animated refresh
        // runs only once, in onViewCreated.
        updateStorageStats(false)

        if (!isCancelStartAd) {
            AdManager.showAd(requireActivity(), 4, binding.adContainer, object : ForwardingAdListener() {
                override fun onShown() {
                    isCancelStartAd = false
                }

                override fun onShowFailed(error: String?) {
                    isCancelStartAd = true
                }

                override fun onClosed() {
                    isCancelStartAd = false
                }
            })
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached card adapters call back into this page's holders and views, so they go with it.
        RecentImageFolderHolder.adapterCache.clear()
        // Each recent-folder holder type keeps its own cache, so all four are cleared.
        RecentVideoFolderHolder.adapterCache.clear()
        RecentApkFolderHolder.adapterCache.clear()
        RecentOtherFolderHolder.adapterCache.clear()
    }

    /**
     * Wires every click path: the clean button, category tiles, recent items, the gauges link, the
     * operate bar and back press. It finishes with one animated storage refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {

            setupHeader()

            tvMachineName.text = "${Build.BRAND} ${Build.MODEL}"
            tvAndroidVersion.text = getString(R.string.android_version, Build.VERSION.RELEASE)

            // The clean action first passes through the storage-access check. CleanActivity opens
            // only from runPendingAction, once access is granted.
            ViewUtils.setSafeClickListener(btnClean, lifecycleScope) {
                requestStorageAccess(action_clean)
                AdManager.preloadAd(requireActivity(), 2)
                AdManager.preloadAd(requireActivity(), 5)
            }

            folderAdapter.clickCallback = onItemClick@{

                // Any tile tap leaves selection mode first, which clears every selection.
                setProcessing(false)

                val folderType = folderTypes[it]
                when (folderType.type) {
                    "apk" -> {
                    }

                    "app" -> {
                        val context = root.context ?: return@onItemClick
                        val launch = Intent(context, UserAppActivity::class.java)
                        context.startActivity(launch)
                        return@onItemClick
                    }

                    "document" -> {

                    }

                    "download" -> {
                        // Builds the standard Download directory under the external storage root.
                        // mkdir creates only that last level, so the open proceeds even if the
                        // creation fails.
                        val path = ExternalStorage.getRootPath() + File.separator + Environment.DIRECTORY_DOWNLOADS
                        val downloadDir = File(path)
                        if (!downloadDir.exists()) downloadDir.mkdir()

                        FilesActivity.LAUNCHER.start(root.context, path)
                        return@onItemClick
                    }

                    else -> {
                        val context = root.context
                        // Image, video and audio tiles reach this branch and hand the whole
                        // FolderType to ClassifyActivity as an extra.
                        val intent = Intent(context, ClassifyActivity::class.java)
                        intent.putExtra("folderType", folderType)
                        context.startActivity(intent)
                        return@onItemClick
                    }
                }

                // APK and document types open the classified file list
                val context = root.context
                ClassifyFilesActivity.LAUNCHER.start(context, folderType, null)

            }
            rvType.adapter = folderAdapter

            // A plain tap on a recent folder leaves selection mode and browses its directory.
            recentAdapter.onItemClick = {

                setProcessing(false)

                val entity = recents[it]
                FilesActivity.LAUNCHER.start(requireContext(), entity.folderPath)
            }
            // group indexes recents and child indexes that folder's list. The folder's type
            // decides whether the tap previews images, plays a video, installs an APK or opens any
            // other file.
            recentAdapter.onSelectChanged = { group, child ->
                val folder = recents[group]
                if (folder is RecentImageFolder) {
                    // With more than four images, the fourth tile (child 3) opens the whole
                    // folder. For example, 7 images and child 3 open FilesActivity. With exactly 4
                    // images, child 3 previews the fourth image instead.
                    if (folder.list.size > 4 && child == 3) {
                        FilesActivity.LAUNCHER.start(requireContext(), folder.folderPath)
                    } else {
                        // The preview receives every image file in the folder and starts at the
                        // tapped position.
                        val list = ArrayList(folder.list.map { it.file })
                        ImagePreviewActivity.LAUNCHER.start(requireContext(), list, child)
                    }

                } else if (folder is RecentVideoFolder) {
                    val item = folder.list[child]
                    val context = requireContext()
                    val path = item.file.absolutePath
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

                } else if (folder is RecentApkFolder) {
                    // Uses the same pattern as the video branch, with the APK MIME type so that an
                    // installer can handle it. NEW_TASK is set before the read-permission flag is
                    // added.
                    val item = folder.list[child]
                    val context = requireContext()
                    val path = item.file.absolutePath
                    runCatching {
                        val file = File(path)
                        val intent = Intent(Intent.ACTION_VIEW)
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
                } else if (folder is RecentOtherFolder) {
                    // Other files use the wildcard MIME type, which leaves the choice of app to
                    // the system.
                    val item = folder.list[child]
                    val context = requireContext()
                    val path = item.file.absolutePath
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
            // A long press enters selection mode if needed, then toggles just that file.
            // setItemSelected recounts and updates the operate bar.
            recentAdapter.onItemLongClick = { group, child ->

                if (!isProcessing) setProcessing(true)

                val folder = recents[group]
                val item = folder.list[child]

                setItemSelected(group, child, !item.isSelect)
            }
            rvRecent.adapter = recentAdapter

            rvProgress.adapter = stateAdapter

            // The link to the full device-status screen also leaves selection mode first.
            ViewUtils.setSafeClickListener(llMoreStateInfo, lifecycleScope) {

                setProcessing(false)

                startActivity(Intent(requireContext(), DeviceStatusActivity::class.java))
            }

            // The three lambdas delete, rename and share the current selection, in that order.
            // Each one scans every folder's isSelect flags rather than keeping a separate
            // selection list.
            OperateBar.setActions(operateBar, null, null,
                {
                    val files = ArrayList(recents.flatMap { other ->
                        other.list.filter { fileAndTitle -> fileAndTitle.isSelect }.map { fileAndTitle -> fileAndTitle.file }
                    })
                    showDeleteDialog(files)
                }, {
                    // Rename uses the first selected file in folder order. The rename button is
                    // enabled only when exactly one file is selected, so in practice this is the
                    // only one.
                    var item: RecentFileEntity? = null
                    for (other in recents) {
                        item = other.list.find { file -> file.isSelect }
                        if (item != null) break
                    }
                    item ?: return@setActions
                    renameFile(item.file)
                }, {
                    // Every selected file gets a FileProvider content Uri. getUriForFile throws,
                    // outside the runCatching below, if a file's path is not covered by the
                    // provider.
                    val uris = ArrayList<Uri>()
                    for (other in recents) {
                        for (fileAndTitle in other.list) {
                            if (fileAndTitle.isSelect) {
                                uris.add(
                                    FileProvider.getUriForFile(
                                        requireContext(),
                                        requireContext().packageName,
                                        fileAndTitle.file.file
                                    )
                                )
                            }
                        }
                    }
                    val context = requireContext()
                    runCatching {
                        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        intent.type = "*/*"
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                        context.startActivity(intent)
                    }.exceptionOrNull()?.printStackTrace()
                }, 3
            )

        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. The first back
        // press leaves selection mode, and a later one finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isProcessing) {
                        setProcessing(false)
                    } else {
                        requireActivity().finish()
                    }
                }
            })

        // The first refresh after the view is created animates the storage ring. Refreshes from
        // onResume set it directly.
        updateStorageStats(true)
    }

    /**
     * Inflates main_fragment without attaching it to the container, then resolves each child. Any
     * missing id fails right away instead of leaving a null field in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainFragmentBinding {
        val view = inflater.inflate(R.layout.main_fragment, container, false)

        // Looks up a required child view, failing with the resource name of the missing one
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adContainer: MaterialCardView = findRequired(R.id.ad_container)
        val btnClean: AppCompatTextView = findRequired(R.id.btn_clean)
        val ivSelect: AppCompatImageView = findRequired(R.id.iv_select)
        val tvSelect: AppCompatImageView = findRequired(R.id.iv_next)
        val llMoreStateInfo: LinearLayoutCompat = findRequired(R.id.ll_more_state_info)
        val tvSystemStorage: AppCompatTextView = findRequired(R.id.tv_sys_storage)
        val tvTotalStorage: AppCompatTextView = findRequired(R.id.tv_total_storage)
        val storageProgress: CircleProgressBar = findRequired(R.id.storage_progress)
        val tvUsePercent: AppCompatTextView = findRequired(R.id.tv_use_percent)
        val operateBar: OperateBar = findRequired(R.id.operate_bar)
        val rvType: RecyclerView = findRequired(R.id.rv_type)
        val rvRecent: RecyclerView = findRequired(R.id.rv_recent)
        val rvProgress: RecyclerView = findRequired(R.id.rv_progress)
        val tvManageStorge: AppCompatTextView = findRequired(R.id.tv_manage_storge)
        val tvMachineName: AppCompatTextView = findRequired(R.id.tv_machine_name)
        val tvAndroidVersion: AppCompatTextView = findRequired(R.id.tv_android_version)
        val tvSystemEnvironment: AppCompatTextView = findRequired(R.id.tv_system_environment)

        // The root view is cast to LinearLayoutCompat, so the layout's top element must be of that
        // type.
        return MainFragmentBinding(
            llyContent = view as LinearLayoutCompat,
            adContainer = adContainer,
            btnClean = btnClean,
            ivSelect = ivSelect,
            tvSelect = tvSelect,
            llMoreStateInfo = llMoreStateInfo,
            tvSystemStorage = tvSystemStorage,
            tvTotalStorage = tvTotalStorage,
            storageProgress = storageProgress,
            tvUsePercent = tvUsePercent,
            operateBar = operateBar,
            rvType = rvType,
            rvRecent = rvRecent,
            rvProgress = rvProgress,
            tvManageStorge = tvManageStorge,
            tvMachineName = tvMachineName,
            tvAndroidVersion = tvAndroidVersion,
            tvSystemEnvironment = tvSystemEnvironment
        )
    }

    /**
     * Selection mode is allowed only while there is at least one recent folder.
     */
    override fun isMultiSelectEnabled(): Boolean {
        return recents.isNotEmpty()
    }

    /**
     * After an operation, asks the view model to reload. The collector in onCreate then copies
     * whatever recentFolders emits into recents.
     */
    override fun onOperationFinished() {
        getRecentViewModel().reloadRecentFiles()
    }

    /**
     * Works as a select-all toggle. If every file is already selected it clears them all (-2,
     * false); otherwise it selects them all (-1, true). With no recent folders, all() is true, so
     * it clears.
     */
    override fun onOperationStarted() {
        if (!isProcessing) setProcessing(true)
        if (recents.all { it.list.all { file -> file.isSelect } }) {
            setItemSelected(-2, -2, false)
        } else {
            setItemSelected(-1, -1, true)
        }
    }

    /**
     * Switches the header between normal and selection mode, and clears every isSelect flag on
     * exit so that no stale selection survives.
     */
    override fun setProcessing(processing: Boolean) {
        isProcessing = processing
        if (isProcessing) {

            // The count starts at 0. onSelectedCountChanged then rewrites it each time setItemSelected
            // recounts.
            binding.tvSystemEnvironment.text = getString(R.string.number_file_selected, 0)
            binding.ivSelect.setImageResource(R.drawable.selector_null)
            // In selection mode, ivSelect cancels the mode, and tvSelect becomes visible next to
            // it.
            binding.ivSelect.setOnClickListener(SelectModeCancelListener(this))
            binding.tvSelect.visibility = View.VISIBLE
            binding.operateBar.visibility = View.VISIBLE
            onSelectedCountChanged = {
                binding.tvSystemEnvironment.text = getString(R.string.number_file_selected, it)
            }

        } else {

            // Leaving selection mode restores the header's normal icon, text and click handlers,
            // and hides the operate bar.
            setupHeader()
            binding.operateBar.visibility = View.GONE

            recents.forEach {
                it.list.forEach {
                    it.isSelect = false
                }
            }
            // Refreshes every folder row, because any of them may have had selections cleared.
            recentAdapter.notifyItemRangeChanged(DEFAULT_POSITION, recents.size)
        }
        // Reports the new mode to onProcessingChanged if it is set.
        onProcessingChanged?.invoke(isProcessing)
    }

    /**
     * Any pendingAction value other than the two known ones does nothing.
     */
    fun runPendingAction() {
        when (pendingAction) {

            DEFAULT_POSITION -> {
                getRecentViewModel().reloadRecentFiles()
            }

            action_clean -> {
                startActivity(Intent(requireContext(), CleanActivity::class.java))
            }
        }
    }

    /**
     * Stores the action first, then runs it at once if access is already held. Otherwise it asks
     * for access, and the launcher's callback takes over. Android 11 and later check all-files
     * access; earlier versions check WRITE_EXTERNAL_STORAGE.
     */
    fun requestStorageAccess(action: Int ) {
        pendingAction = action
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                runPendingAction()
            } else {
                // The settings page opens only after the user confirms the dialog. Dismissing it
                // leaves pendingAction set but not run.
                PermissionDialog().apply {
                    confirmAction = {
                        val uri = Uri.parse("package:${this@MainFragment.requireContext().packageName}")
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                        manageAccessLauncher.launch(intent)
                    }
                }.show(childFragmentManager, "PermissionDialog")
            }
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            runPendingAction()
        } else {
            val activity = requireActivity()
            // The rationale check exists only from Android 6 (M) on, so the flag is false on older
            // versions.
            val shouldShowRequest =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            // Once the rationale flag is set, a toast tells of the earlier denial before the
            // system prompt is launched again.
            if (shouldShowRequest) {
                Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_LONG).show()
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }


    fun getRecentViewModel(): RecentFileViewModel = mainViewModel

    /**
     * Restores the normal header: the system-environment title, the select icon handled by
     * UserAppSelectAllListener, and tvSelect hidden. INVISIBLE keeps its space so that the layout
     * does not shift when selection mode shows it.
     */
    fun setupHeader() {
        binding.tvSystemEnvironment.text = getString(R.string.system_environment)
        binding.ivSelect.setImageResource(R.drawable.selector_image)
        binding.ivSelect.setOnClickListener(UserAppSelectAllListener(this, 1))
        binding.tvSelect.visibility = View.INVISIBLE
        binding.tvSelect.setOnClickListener(ClickDispatcher(this, 0))
    }

    /**
     * Refreshes the storage ring, percentages and text, then the storage, RAM and CPU gauge rows,
     * and finally notifies the gauge adapter once.
     */
    fun updateStorageStats(useAnimation: Boolean) {
        val (freeBytes, totalBytes) = DeviceUtils.getStorageSpace(); val usedBytes = totalBytes - freeBytes
        // Used storage as a whole percent. For example, 32 GB free of 128 GB gives 96 GB used,
        // which is 75. A zero total gives NaN, which converts to 0.
        val percent = ((usedBytes.toFloat() * 100f) / totalBytes.toFloat()).toInt()
        binding.apply {
            // The ring shows the free share, while tvUsePercent shows the used share. In the
            // example above, the ring gets 25 and the text reads 75%.
            val freePercent = 100 - percent
            synchronized(storageProgress) {
                if (freePercent < 0) {
                    // freePercent drops below 0 only when the used percent exceeds 100, that is,
                    // when the free figure is negative or larger than the total.
                    throw IllegalArgumentException("progress should not be less than 0")
                }
                // Clamp to the bar's maximum
                val clamped = if (freePercent <= storageProgress.maxProgress) freePercent else storageProgress.maxProgress
                if (useAnimation) {
                    storageProgress.animateProgress(clamped)
                } else {
                    // Without animation, the value is set directly and a redraw is posted.
                    storageProgress.progress = clamped
                    storageProgress.postInvalidate()
                }
            }

            tvUsePercent.text = "$percent%"

            tvSystemStorage.text =
                getString(R.string.average, DeviceUtils.formatFileSize(usedBytes).toString(), DeviceUtils.formatFileSize(totalBytes).toString())
        }

        // Finds the row by its localized label. If two rows shared a label, only the first would
        // be updated.
        stateInfos.find { it.name == getString(R.string.fm_storage) }?.apply {
            value = "${DeviceUtils.formatFileSize(usedBytes)}/${DeviceUtils.formatFileSize(totalBytes)}"
        }?.apply {
            progress = percent
        }


        val context = FmApp.getApp()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()

        manager.getMemoryInfo(memoryInfo)

        val totalMemorySize = memoryInfo.totalMem
        val availableMemorySize = memoryInfo.availMem

        stateInfos.find { it.name == getString(R.string.fm_ram) }?.apply {
            value = "${formatBytes(totalMemorySize - availableMemorySize)}/${formatBytes(totalMemorySize)}"
        }?.apply {
            // RAM use as a percent, computed like storage. For example, 8 GB total with 2 GB
            // available gives 75.
            progress = ((totalMemorySize - availableMemorySize) * 100f / totalMemorySize.toFloat()).toInt()
        }

        val temperature = Random().nextInt(30) + 30

        stateInfos.find { it.name == getString(R.string.fm_cpu) }?.apply {
            value = "$temperature℃"
        }?.apply {
            progress = temperature
        }



        // One full notify covers all three rows, because any of them may have changed.
        stateAdapter.notifyDataSetChanged()
    }

    /**
     * Updates the flags, then recounts the whole selection. Rename is enabled only for exactly one
     * file, and the bar's isEnabled only when at least one file is selected.
     */
    fun setItemSelected(group: Int, child: Int, isSelect: Boolean) {
        // -1 and -2 apply the selection to every item
        if (group == -2 || group == -1) {
            recents.forEach {
                it.list.forEach {
                    it.isSelect = isSelect
                }
            }
            // A bulk change can touch every folder, so every row is refreshed. A single change
            // refreshes only its own group row.
            recentAdapter.notifyItemRangeChanged(0, recents.size)
        } else {
            val item = recents[group]
            item.list[child].isSelect = isSelect
            recentAdapter.notifyItemRangeChanged(group, 1)
        }
        // The count is rebuilt from scratch over every folder, so it stays correct whatever mix of
        // single and bulk changes led here.
        var total = 0
        recents.forEach { folder ->
            folder.list.forEach {
                if (it.isSelect) total++
            }
        }

        onSelectedCountChanged?.invoke(total)
        binding.operateBar.apply {
            isEnabled = total > 0
            setRenameEnable(total == 1)
        }
    }


}
