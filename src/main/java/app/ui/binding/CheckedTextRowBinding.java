/*
 * Holds a LinearLayoutCompat row root with a title and a subtitle text view. Instances come only
 * from the constructor, and getRoot returns the row root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class CheckedTextRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Parameters are positional: the second and third arguments become titleText and subtitleText.
     */
    public CheckedTextRowBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatCheckedTextView icon,
            @NonNull AppCompatTextView title) {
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
