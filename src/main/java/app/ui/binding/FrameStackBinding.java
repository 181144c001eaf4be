/*
 * Holds a FrameLayout root and a second FrameLayout stored as fragmentContainerView, both set once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameStackBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainerView;

    public FrameStackBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout newFragmentContainerView) {
        this.rootView = rootView;
        // The parameter name differs from the field; fragmentContainerView returns the second
        // argument.
        this.fragmentContainerView = newFragmentContainerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
