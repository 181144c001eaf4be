package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.l0_2;

import app.cleaner.junk.CleanViewModel;
import app.ui.binding.RootOnlyBinding;

import ui2.BaseFragment;

import core.Lazy;

import java.util.Objects;

import lang.Intrinsics;
import lang.Reflection;

import viewbinding.ViewBinding;

/**
 * The store and factory lambdas point at the hosting activity, so CleanViewModel is shared with
 * the other fragments of that activity.
 */
public final class HomeFragment extends BaseFragment {
    public final Lazy viewModel$delegate;

    public HomeFragment() {
        this.viewModel$delegate = l0_2.d(this, Reflection.getOrCreateKotlinClass(CleanViewModel.class),
                new HomeViewModelStore(this), new HomeViewModelFactory(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout root must be a LinearLayoutCompat, or the cast below fails.
        View root = LayoutInflater.from(requireContext()).inflate(2131427391, container, false);
        Objects.requireNonNull(root, "rootView");

        return new RootOnlyBinding((LinearLayoutCompat) root);
    }
}
