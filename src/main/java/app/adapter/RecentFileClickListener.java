/*
 * Forwards a tap on a recent-video row to RecentVideoAdapter's clickCallback with the holder's
 * adapter position, and does nothing while no callback is set.
 */
package app.adapter;

import android.view.View;


import app.recent.ui.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentFileClickListener implements View.OnClickListener {

    public final RecentVideoAdapter adapter;

    public final BindingViewHolder holder;

    public RecentFileClickListener(RecentVideoAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        Function1<? super Integer, Unit> clickCallback = adapter.clickCallback;
        if (clickCallback != null) {
            // The position is read at tap time, not bind time. It can be RecyclerView.NO_POSITION
            // (-1) while the row is being removed.
            clickCallback.invoke(holder.getAdapterPosition());
        }
    }
}
