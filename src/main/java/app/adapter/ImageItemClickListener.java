/*
 * Passes a click to the clickCallback of a RecentFileAdapter along with the holder's adapter
 * position at click time; nothing happens while that callback is null.
 */
package app.adapter;

import android.view.View;

import app.recent.ui.BindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class ImageItemClickListener implements View.OnClickListener {

    public final RecentFileAdapter adapter;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        Function1 itemClickListener = this.adapter.clickCallback;
        if (itemClickListener != null) {
            itemClickListener.invoke(this.holder.getAdapterPosition());
        }
    }

    public ImageItemClickListener(RecentFileAdapter recentFileAdapter, BindingViewHolder bindingViewHolder) {
        this.adapter = recentFileAdapter;
        this.holder = bindingViewHolder;
    }
}
