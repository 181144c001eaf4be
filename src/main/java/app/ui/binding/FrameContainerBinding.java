/*
 * Pairs a FrameLayout content area with a nested ImageTextItemBinding under one LinearLayoutCompat
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout frameContent;

    /**
     * The nested binding keeps its own root; its icons and title are reached through it, for
     * example included.tvTitle.
     */
    @NonNull
    public final ImageTextItemBinding included;

    public FrameContainerBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout frameContent,
            @NonNull ImageTextItemBinding included) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.included = included;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
