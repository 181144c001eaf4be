/*
 * Lists the installed user apps and lets the user pick some of them to act on through a bottom
 * operate bar: a delete confirmation, the system details page, or sharing their files. The view
 * model's apps flow is copied into appList and the adapter is told to redraw. Package broadcasts
 * trigger a fresh load. Selection state lives in each AppEntity's isSelect, inside the shared
 * appList. The selectMode flag, switched through setSelectMode, decides how row taps, the title
 * bar and back presses behave.
 */
package com.galtavel.filemanager.cleaner.activity

import androidx.appcompat.app.AlertDialog
import app.adapter.AppListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.entity.AppEntity
import com.galtavel.filemanager.cleaner.view.AppOperateBar
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageTextItemBinding
import databinding.UserAppBinding
import androidx.viewbinding.ViewBinding
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import app.ui.listener.UserAppBackListener
import app.ui.listener.UserAppDeleteConfirmListener
import app.ui.listener.UserAppDialogNoOpListener
import app.ui.listener.UserAppOperateListener
import app.ui.listener.UserAppSelectAllListener
import app.ui.listener.UserAppSelectListener
import app.cleaner.junk.UserAppViewModel

class UserAppActivity : BaseActivity() {
    companion object {
        /**
         * setItemSelected treats this value, and also -2, as a request to change every item rather
         * than a single row.
         */
        const val NO_POSITION: Int = -1
    }

    /**
     * Read by back presses and by both adapter callbacks, so it should be changed through
     * setSelectMode so that the bars follow it.
     */
    @JvmField var selectMode = false

    private val viewModel by viewModels<UserAppViewModel>()

    /**
     * Changed in place, by clearing and adding or by flipping isSelect, and every change is
     * followed by an adapter notify call.
     */
    @JvmField val appList = mutableListOf<AppEntity>()

    private val adapter by lazy { AppListAdapter(appList) }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // In select mode, back leaves select mode, which also clears all selections, instead of
        // closing the screen.
        if (selectMode) {
            selectMode = false
            setSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Package broadcasts carry a package: data URI, so without addDataScheme("package") this
        // filter would match none of them.
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_DATA_CLEARED)
            addAction(Intent.ACTION_PACKAGE_RESTARTED)
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            addDataScheme("package")
        }
        // Registered for the activity's whole life and unregistered in onDestroy.
        registerReceiver(receiver, intentFilter)

        val binding = getBinding<UserAppBinding>()

        binding.titleBar.title.text = getString(R.string.user_apps)
        binding.titleBar.back.setOnClickListener(UserAppOperateListener(this, 0))
        binding.titleBar.page.setImageResource(R.drawable.ic_select_all)
        binding.titleBar.page.isVisible = true
        binding.titleBar.page.setOnClickListener(UserAppSelectAllListener(this, 0))
        binding.recyclerView.adapter = adapter

        // A plain row tap does nothing outside select mode and toggles the row inside it.
        adapter.clickCallback = { position ->
            val item = appList[position]

            if (selectMode) {
                setItemSelected(position, selected = !item.isSelect)
            }
        }

        // Tapping the ct_select view starts select mode if needed and then toggles the row. On a
        // first tap, setSelectMode sets the title to 0 selected, and setItemSelected then flips
        // the row to selected and shows 1.
        adapter.itemCallback = { view, position ->
            val item = appList[position]

            if (view.id == R.id.ct_select) {
                if (!selectMode) {
                    setSelectMode(selectMode = true)
                }

                setItemSelected(position, selected = !item.isSelect)
            }
        }

        binding.operateBar.apply {
            uninstallAction = {
                val builder = AlertDialog.Builder(this@UserAppActivity)
                builder.setTitle(R.string.delete)
                builder.setMessage(R.string.sure_delete_it)
                builder.setNegativeButton(R.string.cancel, UserAppDialogNoOpListener.instance)
                builder.setPositiveButton(R.string.ok, UserAppDeleteConfirmListener(this@UserAppActivity))
                builder.create().show()
            }

            backupAction = null

            // Uses the first selected item. setItemSelected enables info only when exactly one
            // item is selected.
            infoAction = {
                val item = appList.firstOrNull { it.isSelect }

                if (item != null) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            "package:${item.packageName}".toUri()
                        )
                    )
                }
            }

            shareAction = {
                val uris = ArrayList<Uri>()

                for (entity in appList) {
                    if (entity.isSelect) {
                        // The authority passed is the app's own package name, and each selected
                        // entity's path becomes a content URI.
                        val uri = FileProvider.getUriForFile(
                            this@UserAppActivity,
                            packageName,
                            File(entity.path)
                        )

                        uris.add(uri)
                    }
                }

                try {
                    // Starting the send can fail, for example when no app handles
                    // ACTION_SEND_MULTIPLE, so the failure is caught and only printed.
                    Intent(Intent.ACTION_SEND_MULTIPLE).also {
                        // 添加要分享的文件URI列表
                        it.type = "*/*"
                        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    }.let {
                        startActivity(it)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        @Suppress("DEPRECATION")
        lifecycleScope.launchWhenCreated {
            // Each emission replaces the whole list contents, and collectLatest drops work for an
            // older emission when a newer one arrives.
            viewModel.apps.collectLatest {
                appList.clear()
                appList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        // Loads the list once at start. Later reloads come only from the package receiver.
        viewModel.loadInstalledApps()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * Each required child must be found before the next one is looked up, and the first null falls
     * through to the throw. If operate_bar is found but recycler_view is not, id is recycler_view
     * when the exception is built.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.user_app, null, false)
        // Remembers which child was being looked up, for the error message
        var id = R.id.operate_bar
        val operateBar = ViewBindings.findChildViewById<android.view.View>(view, R.id.operate_bar) as AppOperateBar?
        if (operateBar != null) {
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.recycler_view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.title_bar
                val titleBarView = ViewBindings.findChildViewById<android.view.View>(view, R.id.title_bar)
                if (titleBarView != null) {
                    val titleBar = ImageTextItemBinding.bind(titleBarView)
                    return UserAppBinding(view as LinearLayoutCompat, operateBar, recyclerView, titleBar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setItemSelected(position: Int, selected: Boolean) {
        // Example with three apps and position -1: all three get the new state, rows 0 to 2 are
        // redrawn, count becomes 3, the bar is enabled and info is disabled.
        if (position == -2 || position == -1) {
            appList.forEach { it.isSelect = selected }
            adapter.notifyItemRangeChanged(0, appList.size)
        } else {
            appList[position].isSelect = selected
            adapter.notifyItemRangeChanged(position, 1)
        }

        // The count is taken again from the whole list after each change, so the title and buttons
        // never depend on a running total.
        val count = appList.count { it.isSelect }
        val binding = getBinding<UserAppBinding>()
        binding.titleBar.title.text = getString(R.string.selected_item, count)
        binding.operateBar.isEnabled = count > 0
        binding.operateBar.setInfoEnable(count == 1)
    }

    /**
     * Entering select mode keeps the existing isSelect values but resets the title count to 0.
     * Leaving it clears every selection and hides the operate bar.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode

        if (this.selectMode) {
            val binding = getBinding<UserAppBinding>()
            binding.titleBar.title.text = getString(R.string.selected_item, 0)
            binding.titleBar.back.setImageResource(R.drawable.ic_close)
            // In select mode the back icon becomes a close icon with its own listener, and leaving
            // select mode restores the back listener.
            binding.titleBar.back.setOnClickListener(UserAppSelectListener(this, 0))
        } else {
            val binding = getBinding<UserAppBinding>()
            binding.titleBar.title.text = getString(R.string.user_apps)
            binding.titleBar.back.setImageResource(R.drawable.ic_arrow_back)
            binding.titleBar.back.setOnClickListener(UserAppBackListener(this))
        }

        if (this.selectMode) {
            getBinding<UserAppBinding>().operateBar.isVisible = true
        } else {
            getBinding<UserAppBinding>().operateBar.isVisible = false
            appList.forEach { it.isSelect = false }
            adapter.notifyItemRangeChanged(0, appList.size)
        }
    }

    /**
     * The intent's action and package are ignored, so any matching broadcast reloads the whole
     * list.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.loadInstalledApps()
        }
    }
}
