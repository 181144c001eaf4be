package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Base of the app's list adapters. Callers set the callbacks; each adapter's click listeners read
 * them when a click happens (a null callback makes the click a no-op).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** A row was tapped: its adapter position. */
    public Function1<? super Integer, Unit> clickCallback;
    /** A view inside a row (its select box) was tapped: that view and the row's position. */
    public Function2<? super View, ? super Integer, Unit> itemCallback;
}
