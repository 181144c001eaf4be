/*
 * Fills in one RecentImageFolder row: a header with date, image count and folder name, and a
 * nested RecyclerView driven by an ImageAdapter. Every instance of this holder shares one
 * companion-object map of ImageAdapters, keyed by adapter position. Binding the same position
 * again reuses the stored adapter and swaps in the new list instead of building another one.
 * Header clicks, selection changes and item clicks are forwarded with the row position read at the
 * moment they happen.
 */
package app.recent.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter.ImageAdapter
import app.ui.binding.ImageFolderBinding
import util.ViewUtils
import com.galtavel.filemanager.cleaner.R
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity
import com.galtavel.filemanager.cleaner.entity.RecentImageFolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each callback may be null; events for a null callback are dropped by the ?.invoke calls.
 */
class RecentImageFolderHolder(

    val binding: ViewBinding,
    private val onHeaderClick: ((position: Int) -> Unit)?,
    private val onSelectionChanged: ((position: Int, index: Int) -> Unit)?,
    private val onItemClick: ((position: Int, index: Int) -> Unit)?
) : FolderHolder(binding) {
    companion object {
        /**
         * The map is static to the class, so an adapter outlives the holder that created it and is
         * handed to any holder that binds the same position later; no code here clears it.
         */
        val adapterCache = HashMap<String, ImageAdapter>()
    }


    @SuppressLint("SetTextI18n")
    override fun bind(entity: RecentFolderEntity) {


        // Any other binding or entity type is skipped silently, leaving the row's previous
        // contents on screen.
        if (binding is ImageFolderBinding) {
            if (entity is RecentImageFolder) {
                // The time field is treated as epoch milliseconds and printed as two-digit day,
                // month and year using the default locale.
                binding.tvDate.text =
                    SimpleDateFormat("dd/MM/yy").format(Date(entity.time))
                val count = entity.list.size
                // The plural resource is used only for two or more images; a list of one or of
                // zero uses R.string.item.
                if (count > 1) binding.tvCount.text =
                    binding.root.context.getString(R.string.items, count)
                else binding.tvCount.text =
                    binding.root.context.getString(R.string.item, count)
                // File.name keeps just the final path component, so x/Pictures displays as
                // Pictures.
                binding.tvName.text = File(entity.folderPath).name

                // Reuse the adapter cached for this position, only swapping its files
                val key = adapterPosition.toString()
                var adapter = adapterCache[key]
                if (adapter == null) {
                    adapter = ImageAdapter(entity.list)
                    adapterCache[key] = adapter
                } else {
                    adapter.datas = entity.list
                }
                // Set on each bind so a reused adapter calls this holder's callbacks, with adapterPosition
                // evaluated at event time.
                adapter.clickCallback = {
                    onSelectionChanged?.invoke(adapterPosition, it)
                }
                adapter.itemCallback = { _, position ->
                    onItemClick?.invoke(adapterPosition, position)
                }

                binding.rvFiles.adapter = adapter
                // The adapter may be a cached one whose datas was just reassigned, and that
                // assignment does not refresh the nested list on its own.
                adapter.notifyDataSetChanged()


                // The view's context must be a LifecycleOwner; otherwise this cast throws
                // ClassCastException before the header listener is installed.
                val lifecycleOwner = binding.root.context as LifecycleOwner
                ViewUtils.setSafeClickListener(binding.llFolder, lifecycleOwner.lifecycleScope) {
                    // adapterPosition can be NO_POSITION (-1) here if the row is gone or a layout
                    // is still pending at click time.
                    onHeaderClick?.invoke(adapterPosition)
                }

            }

        }
    }


}
