/*
 * Binds one RecentVideoFolder row: date, video count and folder name in the header, and a
 * RecentVideoAdapter in the nested RecyclerView. A companion-object map holds those adapters for
 * every instance of this holder, keyed by adapter position. A rebind at a known position reuses
 * the stored adapter and only sets its files to the new list. Header, selection and item events
 * reach the caller with the row position read at event time, and the last two also carry the index
 * in the nested list.
 */
package app.recent.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter.RecentVideoAdapter
import app.ui.binding.VideoFolderBinding
import util.ViewUtils
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity
import com.galtavel.filemanager.cleaner.entity.RecentVideoFolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class RecentVideoFolderHolder(

    val binding: ViewBinding,
    private val onHeaderClick: ((position: Int) -> Unit)?,
    private val onSelectionChanged: ((position: Int, index: Int) -> Unit)?,
    private val onItemClick: ((position: Int, index: Int) -> Unit)?
) : FolderHolder(binding) {
    companion object {
        /**
         * The map belongs to the class rather than the instance, so adapters persist across
         * holders; nothing in this class ever removes an entry.
         */
        val adapterCache = HashMap<String, RecentVideoAdapter>()
    }


    @SuppressLint("SetTextI18n")
    override fun bind(entity: RecentFolderEntity) {
        // When the binding or entity is not the video variant, bind returns without updating
        // anything.
        if (binding is VideoFolderBinding) {
            if (entity is RecentVideoFolder) {

                // Date(entity.time) reads the value as epoch milliseconds, and the pattern prints
                // day, month and a two-digit year in the default locale.
                binding.tvDate.text =
                    SimpleDateFormat("dd/MM/yy").format(Date(entity.time))
                val count = entity.list.size
                // Two or more videos use R.string.items; exactly one and also an empty list use
                // R.string.item.
                if (count > 1) binding.tvCount.text =
                    binding.root.context.getString(R.string.items, count)
                else binding.tvCount.text =
                    binding.root.context.getString(R.string.item, count)
                // Only the final path segment is displayed, so p/q/Movies shows Movies.
                binding.tvName.text = File(entity.folderPath).name

                // Reuse the adapter cached for this position, only swapping its files
                val key = adapterPosition.toString()
                var adapter = adapterCache[key]
                if (adapter == null) {
                    adapter = RecentVideoAdapter(entity.list)
                    adapterCache[key] = adapter
                } else {
                    adapter.files = entity.list
                }
                // Replaced on every bind, because the cached adapter may still hold callbacks from
                // the holder that first created it.
                adapter.clickCallback = {
                    onSelectionChanged?.invoke(adapterPosition, it)
                }
                adapter.itemCallback = { _, position ->
                    onItemClick?.invoke(adapterPosition, position)
                }

                binding.rvFiles.adapter = adapter
                // Reassigning files on a reused adapter sends no change notification, so the
                // nested list is refreshed here.
                adapter.notifyDataSetChanged()


                // This cast requires a LifecycleOwner context and throws ClassCastException for
                // any other kind.
                val lifecycleOwner = binding.root.context as LifecycleOwner
                // The listener is reinstalled on each bind; adapterPosition is read on click, not at bind
                // time.
                ViewUtils.setSafeClickListener(binding.llFolder, lifecycleOwner.lifecycleScope) {
                    // If the row has been removed or a layout is pending, adapterPosition
                    // evaluates to NO_POSITION (-1).
                    onHeaderClick?.invoke(adapterPosition)
                }

            }

        }
    }


}
