/*
 * Forwards a click on an AppListAdapter row to the adapter's clickCallback, passing the row's
 * current position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final /* synthetic */ AppListAdapter adapter;
    public final /* synthetic */ AppListAdapter.AppViewHolder holder;

    public /* synthetic */ PositionClickListener(AppListAdapter appListAdapter, AppListAdapter.AppViewHolder appViewHolder) {
        this.adapter = appListAdapter;
        this.holder = appViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppListAdapter appListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // Read at click time, so a callback assigned later is still used; if none is set, the
        // click does nothing.
        Function1 clickCallback = appListAdapter.clickCallback;
        if (clickCallback != null) {
            // getAdapterPosition reflects moves since binding and is RecyclerView.NO_POSITION when
            // the holder is no longer bound.
            clickCallback.invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
        }
    }
}
