/*
 * Holds a Lottie animation view and a title text view in a LinearLayoutCompat row, each set once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView titleText;

    public LottieRowBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        // Parameter names differ from the fields: animation becomes animationView and
        // titleTextView becomes titleText.
        this.animationView = animation;
        this.titleText = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
