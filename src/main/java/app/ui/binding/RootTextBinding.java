/*
 * Wraps a LinearLayoutCompat root as a ViewBinding; of the constructor's two arguments, the root
 * is the one exposed, through rootView and getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class RootTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    public RootTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
