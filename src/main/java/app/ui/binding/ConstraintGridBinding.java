package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Holds four row containers under a ConstraintLayout root.
 */
public final class ConstraintGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final LinearLayoutCompat secondRow;

    @NonNull
    public final LinearLayoutCompat thirdRow;

    @NonNull
    public final LinearLayoutCompat fourthRow;

    /**
     * Rows are assigned by position. firstRow, secondRow, thirdRow and fourthRow are the third,
     * fifth, sixth and seventh arguments, and the fourth argument, middleRow, has no field.
     */
    public ConstraintGridBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull LinearLayoutCompat firstRow,
            @NonNull LinearLayoutCompat middleRow,
            @NonNull LinearLayoutCompat secondRow,
            @NonNull LinearLayoutCompat thirdRow,
            @NonNull LinearLayoutCompat fourthRow,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
