/*
 * Abstract ViewHolder over the root of any ViewBinding; each subclass decides in bind how to show
 * a RecentFolderEntity.
 */
package app.recent.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity

/** A recent-files card: shows one recent folder entry. */
abstract class FolderHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(entity: RecentFolderEntity)
}
