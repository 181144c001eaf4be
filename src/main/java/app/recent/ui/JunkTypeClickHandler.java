/*
 * Click listener for a junk type row that passes the row's adapter position, read at tap time, to
 * the holder's clickCallback.
 */
package app.recent.ui;

import android.view.View;

/**
 * A tap on a junk type row reports the row's position (the page toggles its expansion).
 */
public final class JunkTypeClickHandler implements View.OnClickListener {
    public final JunkTypeViewHolder holder;

    public JunkTypeClickHandler(JunkTypeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Skipped when no callback is set yet, so a tap on an unbound row does nothing.
        if (holder.clickCallback != null) {
            holder.clickCallback.invoke(holder.getAdapterPosition());
        }
    }
}
