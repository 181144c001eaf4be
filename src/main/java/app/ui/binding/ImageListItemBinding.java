/*
 * Holds one recent other-file row's views under a ConstraintLayout root: a select box, an icon,
 * and size and name texts. It matches FileItemBinding view for view but uses different field
 * names. Code shared between the two rows therefore cannot treat them as one type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.CheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A recent other-file row (image_list_item): select box, icon, size and name.
 */
public final class ImageListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A CheckedTextView keeps its tick across recycling, so the adapter must set it on every bind.
     */
    @NonNull
    public final CheckedTextView selectBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView nameText;


    public ImageListItemBinding(@NonNull ConstraintLayout root, @NonNull CheckedTextView selectBox, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView nameText) {
        this.root = root;
        this.selectBox = selectBox;
        this.icon = icon;
        this.sizeText = sizeText;
        this.nameText = nameText;
    }

    /**
     * Returns ConstraintLayout directly, so no cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
