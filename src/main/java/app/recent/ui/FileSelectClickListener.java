/*
 * onSelectClick is read at click time, so one set on the holder after this listener was made is
 * still used. The position can be RecyclerView.NO_POSITION (-1) while the row is leaving the list.
 */
package app.recent.ui;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

/**
 * The select box of a row: reports the box and the row's position to the holder's onSelectClick.
 */
public final class FileSelectClickListener implements View.OnClickListener {
    public final FileViewHolder holder;
    public final CheckedItemBinding binding;

    public FileSelectClickListener(FileViewHolder holder, CheckedItemBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (holder.onSelectClick != null) {
            holder.onSelectClick.invoke(binding.checkbox, holder.getAdapterPosition());
        }
    }
}
