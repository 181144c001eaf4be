/*
 * Click listener for one ImageAdapter cell: it keeps the adapter and the cell's holder, and on
 * click it passes the holder's adapter position to the adapter's clickCallback. The position can
 * be RecyclerView.NO_POSITION (-1) while the cell is being removed or before layout, and that
 * value is passed on unchanged.
 */
package app.adapter;

import android.view.View;

import app.recent.ui.BindingViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a click on an ImageAdapter cell as the cell's adapter position.
 */
public final class ImageGridClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The callback is read at click time; if none is set, the click does nothing.
        Function1 itemClickListener = this.adapter.clickCallback;
        if (itemClickListener != null) {
            // The position is read at click time, so cells moved since binding report their
            // current position.
            itemClickListener.invoke(this.holder.getAdapterPosition());
        }
    }

    public ImageGridClickListener(ImageAdapter imageAdapter, BindingViewHolder bindingViewHolder) {
        this.adapter = imageAdapter;
        this.holder = bindingViewHolder;
    }
}
