/*
 * Adds to ItemHolder the row's binding, an optional type and the select-box callback. onItemClick
 * goes into the inherited field, while onSelectClick stays here, public and mutable, and
 * FileSelectClickListener reads it at click time. The shorter constructor leaves type null.
 */
package app.recent.ui;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A file or folder row (CheckedItemBinding): a tap on the row goes to onItemClick, a tap on its
 * select box to onSelectClick, each with the row's position.
 */
public final class FileViewHolder extends ItemHolder {
    public final CheckedItemBinding binding;
    public final String type;
    public Function2<? super View, ? super Integer, Unit> onSelectClick;

    @SuppressWarnings("unchecked")
    public FileViewHolder(CheckedItemBinding binding, String type, Function1<? super Integer, Unit> onItemClick,
                          Function2<? super View, ? super Integer, Unit> onSelectClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.type = type;
        // The cast only narrows the generic type, which is erased at run time, so no check
        // happens; a function that takes any supertype of Integer still accepts an Integer.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.onSelectClick = onSelectClick;
    }

    public FileViewHolder(CheckedItemBinding binding, Function1<? super Integer, Unit> onItemClick,
                          Function2<? super View, ? super Integer, Unit> onSelectClick) {
        this(binding, null, onItemClick, onSelectClick);
    }
}
