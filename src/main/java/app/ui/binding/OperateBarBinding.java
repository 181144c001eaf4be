/*
 * Holds the file operate bar's root and its five action layouts, each passed in already found. The
 * class sets no listeners and no visibility; the code using the bar wires each item and reaches it
 * later through these fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the operate_bar layout: the copy, delete, move, rename and share items.
 */
public final class OperateBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat copyItem;

    @NonNull
    public final LinearLayoutCompat deleteItem;

    @NonNull
    public final LinearLayoutCompat moveItem;

    @NonNull
    public final LinearLayoutCompat renameItem;

    @NonNull
    public final LinearLayoutCompat shareItem;

    public OperateBarBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat copyItem,
            @NonNull LinearLayoutCompat deleteItem, @NonNull LinearLayoutCompat moveItem,
            @NonNull LinearLayoutCompat renameItem, @NonNull LinearLayoutCompat shareItem) {
        this.rootView = rootView;
        this.copyItem = copyItem;
        this.deleteItem = deleteItem;
        this.moveItem = moveItem;
        this.renameItem = renameItem;
        this.shareItem = shareItem;
    }

    /**
     * Returns the root as a View, the type the ViewBinding contract declares.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
