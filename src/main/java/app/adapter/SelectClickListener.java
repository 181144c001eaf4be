/*
 * Forwards a click on the checkbox of an AppListAdapter row to the adapter's itemCallback, passing
 * the checkbox view and the row's current position. It does not change the check state itself.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckedItemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {
    public final /* synthetic */ AppListAdapter adapter;
    public final /* synthetic */ CheckedItemBinding binding;
    public final /* synthetic */ AppListAdapter.AppViewHolder viewHolder;

    public /* synthetic */ SelectClickListener(AppListAdapter appListAdapter, CheckedItemBinding checkedItemBinding, AppListAdapter.AppViewHolder appViewHolder) {
        this.adapter = appListAdapter;
        this.binding = checkedItemBinding;
        this.viewHolder = appViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppListAdapter appListAdapter = this.adapter;
        CheckedItemBinding checkedItemBinding = this.binding;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(checkedItemBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // Looked up on each click; without an itemCallback the click has no effect here, because a
        // CheckedTextView does not toggle on its own.
        Function2 itemCallback = appListAdapter.itemCallback;
        if (itemCallback != null) {
            CheckedTextView checkedTextView = checkedItemBinding.checkbox;
            Intrinsics.checkNotNullExpressionValue(checkedTextView, "ctSelect");
            // The position is taken at click time rather than at bind time, so it stays correct
            // after earlier rows are inserted or removed, but it may be RecyclerView.NO_POSITION.
            itemCallback.invoke(checkedTextView, Integer.valueOf(viewHolder.getAdapterPosition()));
        }
    }
}
