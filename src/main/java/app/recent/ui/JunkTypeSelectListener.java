/*
 * Click listener for a junk type's select control; it hands the holder's itemCallback the row's
 * check box together with the row's current adapter position.
 */
package app.recent.ui;

import android.view.View;

import app.ui.binding.JunkTypeItemBinding;

/**
 * A tap on a junk type's check box reports the box and the row's position.
 */
public final class JunkTypeSelectListener implements View.OnClickListener {
    public final JunkTypeViewHolder holder;
    public final JunkTypeItemBinding binding;

    public JunkTypeSelectListener(JunkTypeViewHolder holder, JunkTypeItemBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        if (holder.itemCallback != null) {
            // Sends binding.checkbox rather than the clicked view, so the callback gets the box to
            // toggle even when this listener sits on another view of the row.
            holder.itemCallback.invoke(binding.checkbox, holder.getAdapterPosition());
        }
    }
}
