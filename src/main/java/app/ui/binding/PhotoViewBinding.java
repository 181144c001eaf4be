/*
 * Holds a ConstraintLayout root and a PhotoView from the PhotoView library, both set by the
 * constructor and read through final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PhotoView photoView;

    public PhotoViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PhotoView newPhotoView) {
        this.rootView = rootView;
        // Stored as photoView; getRoot returns the ConstraintLayout, not the PhotoView.
        this.photoView = newPhotoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
