/*
 * Shows the completion screen: a Lottie animation and a line giving how many bytes were cleaned,
 * read from the CleanViewModel in the hosting activity's ViewModelStore. When the animation ends
 * and the fragment is resumed, an ad is shown, and CleanAdCallback then launches the view model's
 * GotoResultSuspend coroutine. When the fragment is not resumed, the coroutine starts at once.
 */
package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.DeviceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtavel.filemanager.cleaner.R;

import app.ads.AdManager;
import app.cleaner.junk.CleanViewModel;
import app.cleaner.junk.GotoResultSuspend;
import app.ui.binding.LottieRowBinding;

import ui2.BaseFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

public final class ResultFragment extends BaseFragment {
    public static final int ZERO = 0;
    /**
     * Lazily fetched CleanViewModel from the activity's ViewModelStore; the first read, in
     * onViewCreated, creates or looks it up.
     */
    public final Lazy viewModelLazy;

    public ResultFragment() {
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CleanViewModel.class),
                new ResultViewModelStore(this), new ResultViewModelFactory(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        final LottieRowBinding binding = (LottieRowBinding) this.getBinding();
        binding.titleText.setText(this.getString(R.string.fm_junk_cleaned,
                DeviceUtils.formatBytes(((CleanViewModel) this.viewModelLazy.getValue()).selectedSize)));
        LottieAnimationView animationView = binding.animationView;
        // Only onAnimationEnd is overridden, so the lifecycle check below is made when the
        // animation ends, not when the view is created.
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                final ResultFragment fragment = ResultFragment.this;
                // CleanAdCallback runs this action when the ad closes or cannot be shown, so moving on
                // never depends on the ad.
                Function0<Unit> action = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Read when the action runs; by then the lazy already holds the instance
                        // used for the title above.
                        CleanViewModel viewModel = (CleanViewModel) fragment.viewModelLazy.getValue();
                        Objects.requireNonNull(viewModel);
                        // The coroutine runs in the view model's scope, so it is tied to the view
                        // model rather than to this fragment's view, and it is cancelled when the
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GotoResultSuspend(viewModel, null));
                        return Unit.INSTANCE;
                    }
                };
                // Only show the ad while the screen is in the foreground; otherwise move on without it.
                if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    // The ad is requested with no container view; continuing is left to
                    // CleanAdCallback.
                    AdManager.INSTANCE.showAd(fragment.requireActivity(), 2, null, new CleanAdCallback(action));
                } else {
                    action.invoke();
                }
            }
        };
        animationView.addAnimatorListener(listener);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = LayoutInflater.from(this.requireContext()).inflate(R.layout.fragment_complete, container, false);

        // id tracks the view being looked up, so if lav_complete or tv_junk_cleaned is missing,
        // the exception names that view.
        int id = R.id.lav_complete;
        LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
        if (animationView != null) {
            id = R.id.tv_junk_cleaned;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                return new LottieRowBinding((LinearLayoutCompat) root, animationView, titleText);
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
