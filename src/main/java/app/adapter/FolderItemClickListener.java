/*
 * Forwards a click on a FileAdapter row to the adapter's clickCallback with the holder's adapter
 * position at the moment of the click, and does nothing while no callback is set.
 */
package app.adapter;

import android.view.View;

import app.recent.ui.BindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class FolderItemClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        Function1 itemClickListener = this.adapter.clickCallback;
        if (itemClickListener != null) {
            itemClickListener.invoke(this.holder.getAdapterPosition());
        }
    }

    public FolderItemClickListener(FileAdapter fileAdapter, BindingViewHolder bindingViewHolder) {
        this.adapter = fileAdapter;
        this.holder = bindingViewHolder;
    }
}
