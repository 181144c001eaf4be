/*
 * Exposes a ConstraintLayout root and five LinearLayoutCompat rows as fields. They are filled only
 * through the constructor, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the drawer rows under a ConstraintLayout root.
 */
public final class ConstraintGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llAbout;

    @NonNull
    public final LinearLayoutCompat llPolicy;

    @NonNull
    public final LinearLayoutCompat llRatingUs;

    @NonNull
    public final LinearLayoutCompat llShare;

    /**
     * Unlike the other four rows, this one keeps its parameter's name as its field name.
     */
    @NonNull
    public final LinearLayoutCompat fourthRow;

    /**
     * Rows are assigned by position: about, policy, rating, share, then the last row as fourthRow.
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
        // Parameter names and field names do not line up: middleRow becomes llPolicy and secondRow
        // becomes llRatingUs, so callers must follow parameter order, not names.
        this.llAbout = firstRow;
        this.llPolicy = middleRow;
        this.llRatingUs = secondRow;
        this.llShare = thirdRow;
        this.fourthRow = fourthRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
