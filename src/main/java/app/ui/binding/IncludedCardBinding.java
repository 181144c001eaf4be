/*
 * Wraps a LinearLayoutCompat root around a nested ImageTextItemBinding, exposed as item, so the
 * nested views are reached as item.leftIcon and so on.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class IncludedCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageTextItemBinding item;

    public IncludedCardBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull ImageTextItemBinding item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
