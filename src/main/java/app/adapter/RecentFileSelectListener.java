/*
 * Forwards a tap on a recent-video row's checkbox to RecentVideoAdapter's itemCallback. It passes
 * the checkbox view and the holder's adapter position as read at tap time, and does nothing when
 * itemCallback is null.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckedTextView;


import app.recent.ui.BindingViewHolder;
import app.ui.binding.RecentVideoItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentFileSelectListener implements View.OnClickListener {

    public final RecentVideoAdapter adapter;

    public final RecentVideoItemBinding binding;

    public final BindingViewHolder holder;

    public RecentFileSelectListener(RecentVideoAdapter adapter, RecentVideoItemBinding binding, BindingViewHolder holder) {
        this.adapter = adapter;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        Function2<? super View, ? super Integer, Unit> itemCallback = adapter.itemCallback;
        if (itemCallback != null) {
            // The checkbox is taken from the stored binding, not from the clicked view argument.
            // RecentVideoAdapter attaches this listener to that same selectBox, so both refer to
            // one view.
            CheckedTextView ctSelect = binding.selectBox;
            itemCallback.invoke(ctSelect, holder.getAdapterPosition());
        }
    }
}
