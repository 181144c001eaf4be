/*
 * Holds the views of the clean result page: a header item binding, a title text, an action button
 * and a card meant to host an ad. It only stores references passed in by whoever finds them, and
 * getRoot returns the page's top layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the clean result page (fragment_result), looked up by CleanResultFragment.
 */
public final class CleanResultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Stays empty unless other code adds a view to it; this class sets nothing on the card.
     */
    @NonNull
    public final MaterialCardView adContainer;

    @NonNull
    public final AppCompatTextView button;

    /**
     * A nested binding, so its own views are reached through header rather than directly from this
     * class.
     */
    @NonNull
    public final ImageTextItemBinding header;

    @NonNull
    public final AppCompatTextView titleText;

    public CleanResultBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull MaterialCardView adContainer,
            @NonNull AppCompatTextView button,
            @NonNull ImageTextItemBinding header,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.button = button;
        this.header = header;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
