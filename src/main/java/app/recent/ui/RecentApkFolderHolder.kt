/*
 * Binds one RecentApkFolder row: a header with date, file count and folder name, and a nested
 * RecyclerView that lists the folder's files through a FileAdapter. Nested adapters are kept in a
 * map in the companion object, which every instance of this holder shares. The map is keyed by the
 * row's adapter position, so a later bind at the same position reuses that adapter and only
 * replaces its list. The three callbacks report the row position read at event time, and selection
 * and item events also pass the file index inside the nested list.
 */
package app.recent.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter.FileAdapter
import app.ui.binding.ApkFolderBinding
import util.ViewUtils
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.entity.RecentApkFolder
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * All three callbacks are nullable; a null one turns the matching event into a no-op through the
 * ?.invoke calls below.
 */
class RecentApkFolderHolder(

    val binding: ViewBinding,
    private val onHeaderClick: ((position: Int) -> Unit)?,
    private val onSelectionChanged: ((position: Int, index: Int) -> Unit)?,
    private val onItemClick: ((position: Int, index: Int) -> Unit)?
) : FolderHolder(binding) {
    companion object {
        /**
         * One map for the whole class, not one per holder, so an adapter created by one holder is
         * reused by whichever holder next binds that position; nothing in this class removes
         * entries.
         */
        val adapterCache = HashMap<String, FileAdapter>()
    }


    @SuppressLint("SetTextI18n")
    override fun bind(entity: RecentFolderEntity) {


        // If either the binding or the entity has another type, bind returns without touching any
        // view.
        if (binding is ApkFolderBinding) {
            if (entity is RecentApkFolder) {

                // Date(entity.time) takes the value as milliseconds since the epoch; the pattern
                // gives a two-digit day, month and year in the default locale.
                binding.tvDate.text =
                    SimpleDateFormat("dd/MM/yy").format(Date(entity.time))
                val count = entity.list.size
                // Only counts above one take the plural string: 3 gives R.string.items, while 1
                // and also 0 give R.string.item.
                if (count > 1) binding.tvCount.text =
                    binding.root.context.getString(R.string.items, count)
                else binding.tvCount.text =
                    binding.root.context.getString(R.string.item, count)
                // Only the last path segment is shown, e.g. a/b/Docs shows Docs.
                binding.tvName.text = File(entity.folderPath).name
                // Reuse the adapter cached for this position, only swapping its files
                val key = adapterPosition.toString()
                var adapter = adapterCache[key]
                if (adapter == null) {
                    adapter = FileAdapter(entity.list)
                    adapterCache[key] = adapter
                } else {
                    adapter.datas = entity.list
                }
                // Reassigned on every bind since a cached adapter may hold another holder's
                // callbacks; adapterPosition is read when each fires.
                adapter.clickCallback = {
                    onSelectionChanged?.invoke(adapterPosition, it)
                }
                adapter.itemCallback = { _, position ->
                    onItemClick?.invoke(adapterPosition, position)
                }

                binding.rvFiles.adapter = adapter
                // A cached adapter had its datas replaced in place, and that assignment alone does
                // not tell the RecyclerView to redraw its items.
                adapter.notifyDataSetChanged()


                // This cast assumes the view's context is a LifecycleOwner, such as the hosting
                // activity; any other context makes it throw ClassCastException.
                val lifecycleOwner = binding.root.context as LifecycleOwner
                ViewUtils.setSafeClickListener(binding.llFolder, lifecycleOwner.lifecycleScope) {
                    // If the row has been removed or a layout is pending when the click arrives,
                    // adapterPosition is NO_POSITION (-1).
                    onHeaderClick?.invoke(adapterPosition)
                }

            }

        }
    }


}
