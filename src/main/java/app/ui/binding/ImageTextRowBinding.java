/*
 * Holds an image view and a text view in a LinearLayoutCompat row; unlike most bindings here, the
 * root field is named root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    public ImageTextRowBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView iconTextRowImage,
            @NonNull AppCompatTextView iconTextRowText) {
        // iconTextRowImage becomes icon and iconTextRowText becomes titleText; getRoot returns
        // this same root.
        this.root = rootView;
        this.icon = iconTextRowImage;
        this.titleText = iconTextRowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
