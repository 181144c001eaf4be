/*
 * Holds a LinearLayoutCompat root and one text view, titleText, both set once by the constructor
 * and read through final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are positional: the root first, then the text view.
     */
    public SingleTextBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
