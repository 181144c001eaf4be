/*
 * Handles a click on a FileAdapter row's select box by giving the adapter's itemCallback that
 * CheckedTextView and the holder's current adapter position.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import app.recent.ui.BindingViewHolder;
import app.ui.binding.FileItemBinding;

import kotlin.jvm.functions.Function2;

public final class FolderSelectClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final FileItemBinding binding;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Looked up on each click, so a callback that was replaced or cleared is never called, and
        // nothing happens while it is null.
        Function2 selectClickListener = this.adapter.itemCallback;
        if (selectClickListener != null) {
            CheckedTextView ctSelect = this.binding.ctSelect;
            selectClickListener.invoke(ctSelect, this.holder.getAdapterPosition());
        }
    }

    public FolderSelectClickListener(FileAdapter fileAdapter, FileItemBinding fileItemBinding, BindingViewHolder bindingViewHolder) {
        this.adapter = fileAdapter;
        this.binding = fileItemBinding;
        this.holder = bindingViewHolder;
    }
}
