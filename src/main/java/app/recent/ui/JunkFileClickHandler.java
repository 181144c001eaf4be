/*
 * Click listener for a junk file row that forwards each tap to the row's clickCallback as the
 * row's current adapter position.
 */
package app.recent.ui;

import android.view.View;

/**
 * A tap on a junk file row reports the row's position.
 */
public final class JunkFileClickHandler implements View.OnClickListener {
    public final JunkFileViewHolder holder;

    public JunkFileClickHandler(JunkFileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.clickCallback != null) {
            // The position is read at tap time rather than bind time, so it stays right after rows
            // move; while the row is being removed it is NO_POSITION (-1).
            holder.clickCallback.invoke(holder.getAdapterPosition());
        }
    }
}
