/*
 * Holds the junk review page's views: a header binding, the page's list, a total size number with
 * a separate unit text, a selected size text, a cleanable label and the clean button. It stores
 * references found by the caller and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the junk review page (fragment_junk), looked up by JunkCleanFragment.
 */
public final class JunkCleanBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * A layout acting as the button, so it has no button behaviour of its own and takes whatever
     * click listener the page code sets.
     */
    @NonNull
    public final LinearLayoutCompat cleanButton;

    @NonNull
    public final AppCompatTextView cleanableText;

    /**
     * The page's list; the page code must give it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageTextItemBinding header;

    @NonNull
    public final AppCompatTextView selectedSizeText;

    /**
     * Holds only the number, while unitText holds its unit, so both must be updated together
     * whenever the size changes.
     */
    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView unitText;

    public JunkCleanBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull LinearLayoutCompat cleanButton,
            @NonNull AppCompatTextView cleanableText,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageTextItemBinding header,
            @NonNull AppCompatTextView selectedSizeText,
            @NonNull AppCompatTextView sizeText,
            @NonNull AppCompatTextView unitText) {
        this.root = root;
        this.cleanButton = cleanButton;
        this.cleanableText = cleanableText;
        this.recyclerView = recyclerView;
        this.header = header;
        this.selectedSizeText = selectedSizeText;
        this.sizeText = sizeText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
