/*
 * Holds a LinearLayoutCompat row root and its text view, exposed as root and titleText.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView titleText;

    public TitleRowBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView iconTextRowImage,
            @NonNull AppCompatTextView iconTextRowText) {
        // Of the image and text arguments, the text one becomes titleText; getRoot returns root.
        this.root = rootView;
        this.titleText = iconTextRowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
