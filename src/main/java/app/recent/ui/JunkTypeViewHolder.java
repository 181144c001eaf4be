/*
 * Row holder for one junk type that keeps the row's views and three callbacks: one for a tap on
 * the row, one for its check box and one for a tap on a nested file. Each callback is invoked by
 * its matching listener class with positions read at tap time.
 */
package app.recent.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.JunkFileAdapter;
import app.ui.binding.JunkTypeItemBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Row of one junk type; holds the callbacks its adapter hands on at bind time.
 */
public final class JunkTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so one map keyed by string is shared by every holder of this type across all lists;
     * it is created once and starts empty.
     */
    public static final HashMap<String, JunkFileAdapter> junkFileAdapters = new HashMap<>();

    public final JunkTypeItemBinding binding;
    public Function1<? super Integer, Unit> clickCallback;
    public Function2<? super View, ? super Integer, Unit> itemCallback;
    /**
     * Takes the type row's position first and the file's position second, in the order
     * JunkFileSelectListener passes them.
     */
    public Function2<? super Integer, ? super Integer, Unit> expandListener;

    public JunkTypeViewHolder(JunkTypeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
