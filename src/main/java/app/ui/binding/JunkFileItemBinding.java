/*
 * Holds one junk file row's views: a check box, an icon, a title and two size texts.
 * JunkFileViewHolder keeps this binding and uses getRoot as its item view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one junk file row (item_junk_file): check box, icon, name and size.
 */
public final class JunkFileItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A CheckedTextView keeps its tick across recycling, so each bind must set it.
     */
    @NonNull
    public final CheckedTextView checkbox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A second size text beside sizeText; both must be set on each bind or a recycled row shows
     * old figures.
     */
    @NonNull
    public final AppCompatTextView totalSizeText;

    public JunkFileItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckedTextView checkbox,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView sizeText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView totalSizeText) {
        this.root = root;
        this.checkbox = checkbox;
        this.icon = icon;
        this.sizeText = sizeText;
        this.titleText = titleText;
        this.totalSizeText = totalSizeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
