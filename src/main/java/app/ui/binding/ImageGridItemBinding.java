/*
 * Holds one recent image cell's views, stacked in a FrameLayout: a checked select box, the picture
 * and a count text. The views arrive already found, and the class only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A recent image cell (item_recent_item_image): select box, picture and the "+N" count.
 */
public final class ImageGridItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * Its checked state survives recycling, so each bind must set it again.
     */
    @NonNull
    public final AppCompatCheckedTextView ctSelect;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvCount;


    public ImageGridItemBinding(@NonNull FrameLayout root, @NonNull AppCompatCheckedTextView ctSelect, @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvCount) {
        this.root = root;
        this.ctSelect = ctSelect;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
    }

    /**
     * Returns FrameLayout, so callers reach frame methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
