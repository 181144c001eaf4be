/*
 * Holds one recent APK row's views under a ConstraintLayout root: a checked select box, an icon,
 * and size and name texts. The views are passed in already found, and nothing is inflated or wired
 * here.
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
 * A recent APK row (item_recent_item_apk): select box, icon, size and name.
 */
public final class FileItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A CheckedTextView keeps its checked state when the row is recycled, so the adapter must set
     * it on every bind or a reused row shows a stale tick.
     */
    @NonNull
    public final CheckedTextView ctSelect;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvName;


    public FileItemBinding(@NonNull ConstraintLayout root, @NonNull CheckedTextView ctSelect, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvName) {
        this.root = root;
        this.ctSelect = ctSelect;
        this.ivIcon = ivIcon;
        this.tvSize = tvSize;
        this.tvName = tvName;
    }

    /**
     * Returns the ConstraintLayout type directly, so callers can use layout methods without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
