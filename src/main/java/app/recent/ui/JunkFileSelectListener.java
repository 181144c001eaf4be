/*
 * Turns a file row's position callback into the type row's expandListener call, adding the type
 * row's own position so the pair says which file of which type was tapped.
 */
package app.recent.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a file row of an expanded junk type reports the type's position and the file's.
 */
public final class JunkFileSelectListener implements Function1<Integer, Unit> {
    public final JunkTypeViewHolder holder;

    public JunkFileSelectListener(JunkTypeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Unit invoke(Integer filePosition) {
        if (holder.expandListener != null) {
            // Type position comes first and file position second: the third file under the second
            // type gives invoke(1, 2).
            holder.expandListener.invoke(holder.getAdapterPosition(), filePosition);
        }
        return Unit.INSTANCE;
    }
}
