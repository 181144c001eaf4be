/*
 * Combines a nested ImageTextItemBinding, exposed as item, with a separate title text view under a
 * LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageTextItemBinding item;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments go root, nested binding, then text view, and each is stored under the field name
     * that differs from its parameter.
     */
    public ItemRowBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ImageTextItemBinding imageTextItem,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.item = imageTextItem;
        this.titleText = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
