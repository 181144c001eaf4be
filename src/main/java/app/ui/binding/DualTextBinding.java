/*
 * Holds a LinearLayoutCompat root and two text views for a title and subtitle pair, set once by
 * the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The second argument, dualTextLayout, comes before the text views; the title comes third and
     * the subtitle fourth.
     */
    public DualTextBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat dualTextLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
