/*
 * Handles a click on the select box of an ImageAdapter grid cell by passing that box and the
 * holder's current adapter position to the adapter's itemCallback, if one is set.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import app.recent.ui.BindingViewHolder;
import app.ui.binding.ImageGridItemBinding;

import kotlin.jvm.functions.Function2;

public final class FileSelectClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageGridItemBinding binding;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback assigned after binding still gets the click; this
        // listener does not toggle the box itself.
        Function2 selectClickListener = this.adapter.itemCallback;
        if (selectClickListener != null) {
            AppCompatCheckedTextView ctSelect = this.binding.ctSelect;
            selectClickListener.invoke(ctSelect, this.holder.getAdapterPosition());
        }
    }

    public FileSelectClickListener(ImageAdapter imageAdapter, ImageGridItemBinding imageGridItemBinding, BindingViewHolder bindingViewHolder) {
        this.adapter = imageAdapter;
        this.binding = imageGridItemBinding;
        this.holder = bindingViewHolder;
    }
}
