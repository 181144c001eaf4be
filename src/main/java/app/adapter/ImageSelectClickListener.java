/*
 * Handles a select-box click in a RecentFileAdapter item by passing the binding's selectBox and
 * the holder's current adapter position to the adapter's itemCallback.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import app.recent.ui.BindingViewHolder;
import app.ui.binding.ImageListItemBinding;

import kotlin.jvm.functions.Function2;

public final class ImageSelectClickListener implements View.OnClickListener {

    public final RecentFileAdapter adapter;
    public final ImageListItemBinding binding;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Fetched on each click, so the latest assigned callback is used; this listener does not
        // change the box's checked state itself.
        Function2 selectClickListener = this.adapter.itemCallback;
        if (selectClickListener != null) {
            CheckedTextView ctSelect = this.binding.selectBox;
            selectClickListener.invoke(ctSelect, this.holder.getAdapterPosition());
        }
    }

    public ImageSelectClickListener(RecentFileAdapter recentFileAdapter, ImageListItemBinding imageListItemBinding, BindingViewHolder bindingViewHolder) {
        this.adapter = recentFileAdapter;
        this.binding = imageListItemBinding;
        this.holder = bindingViewHolder;
    }
}
