/*
 * Holds one state row's views under a ConstraintLayout root: an icon, name and value texts, and a
 * ProgressBar. The views come in already found, and getRoot returns the root as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the state_progress_item row: an icon, a name, a value and a progress bar.
 */
public final class StateProgressItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Progress is measured against the bar's max, which is 100 by default, so a progress of 40
     * fills 40 percent unless max is changed.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Paired with progressBar: set both together so the number and the bar agree.
     */
    @NonNull
    public final AppCompatTextView valueText;

    public StateProgressItemBinding(
            @NonNull ConstraintLayout root, @NonNull ConstraintLayout itemRoot,
            @NonNull AppCompatImageView icon, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView valueText) {
        this.root = root;
        this.icon = icon;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
