/*
 * Row holder for one junk file: it keeps the row's views and a position callback that
 * JunkFileClickHandler invokes when the row is tapped.
 */
package app.recent.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.JunkFileItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row of one junk file inside an expanded junk type.
 */
public final class JunkFileViewHolder extends RecyclerView.ViewHolder {
    public final JunkFileItemBinding binding;
    /**
     * Null until bound, and the handler checks for null, so taps that arrive before then are
     * ignored.
     */
    public Function1<? super Integer, Unit> clickCallback;

    public JunkFileViewHolder(JunkFileItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
