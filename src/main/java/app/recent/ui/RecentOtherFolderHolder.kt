/*
 * Binds one RecentOtherFolder row: the header shows date, file count and folder name, and a
 * RecentFileAdapter fills the nested RecyclerView. Adapters sit in a companion-object map, shared
 * by every instance of this holder and keyed by adapter position. Rebinding a position reuses the
 * adapter stored there and replaces its files. Callbacks carry the row position read when the
 * event fires, and item-level events also carry the index within the nested list.
 */
package app.recent.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter.RecentFileAdapter
import app.ui.binding.OtherFolderBinding
import util.ViewUtils
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity
import com.galtavel.filemanager.cleaner.entity.RecentOtherFolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class RecentOtherFolderHolder(

    val binding: ViewBinding,
    private val onHeaderClick: ((position: Int) -> Unit)?,
    private val onSelectionChanged: ((position: Int, index: Int) -> Unit)?,
    private val onItemClick: ((position: Int, index: Int) -> Unit)?
) : FolderHolder(binding) {
    companion object {
        /**
         * Shared by all instances of this class and never pruned here, so one adapter per position
         * key stays alive across holders and rebinds.
         */
        val adapterCache = HashMap<String, RecentFileAdapter>()
    }


    @SuppressLint("SetTextI18n")
    override fun bind(entity: RecentFolderEntity) {

        // A mismatched binding or entity type makes bind do nothing at all.
        if (binding is OtherFolderBinding) {
            if (entity is RecentOtherFolder) {

                // The time value goes through Date(Long), so it is read as epoch milliseconds; the
                // output is day/month/two-digit year.
                binding.tvDate.text =
                    SimpleDateFormat("dd/MM/yy").format(Date(entity.time))
                val count = entity.list.size
                // Only a count greater than one picks R.string.items; one and zero both pick
                // R.string.item.
                if (count > 1) binding.tvCount.text =
                    binding.root.context.getString(R.string.items, count)
                else binding.tvCount.text =
                    binding.root.context.getString(R.string.item, count)
                // Shows only the folder's own name, e.g. a/b/Music becomes Music.
                binding.tvName.text = File(entity.folderPath).name

                // Reuse the adapter cached for this position, only swapping its files
                val key = adapterPosition.toString()
                var adapter = adapterCache[key]
                if (adapter == null) {
                    adapter = RecentFileAdapter(entity.list)
                    adapterCache[key] = adapter
                } else {
                    adapter.files = entity.list
                }
                // A cached adapter may still hold callbacks from the holder that created it, so
                // both callbacks are replaced on every bind, and adapterPosition is read only when
                // they fire.
                adapter.clickCallback = {
                    onSelectionChanged?.invoke(adapterPosition, it)
                }
                adapter.itemCallback = { _, position ->
                    onItemClick?.invoke(adapterPosition, position)
                }

                binding.rvFiles.adapter = adapter
                // Replacing files on a reused adapter does not notify the RecyclerView by itself,
                // so a full refresh follows.
                adapter.notifyDataSetChanged()


                // This cast throws ClassCastException unless the view's context is a
                // LifecycleOwner.
                val lifecycleOwner = binding.root.context as LifecycleOwner
                ViewUtils.setSafeClickListener(binding.llFolder, lifecycleOwner.lifecycleScope) {
                    // The position passed on can be NO_POSITION (-1) if the row was removed before
                    // the click was handled.
                    onHeaderClick?.invoke(adapterPosition)
                }

            }

        }
    }


}
