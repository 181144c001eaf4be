/*
 * A base list row that carries a tap callback for its subclasses; it wraps the given view and
 * stores nothing else.
 */
package app.recent.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list row that reports a tap on itself through onItemClick, with its adapter position.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * Null until a caller assigns it, and nothing here invokes it, so each subclass decides when a
     * tap reaches it.
     */
    public Function1<Integer, Unit> onItemClick;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
