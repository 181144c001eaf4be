/*
 * Inflates the clean layout and wraps its root in a binding with no child views; after creation
 * the fragment configures no views of its own. It holds a lazy CleanViewModel scoped to the
 * hosting activity's ViewModelStore, created the first time viewModelLazy is read.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.galtavel.filemanager.cleaner.R;

import app.cleaner.junk.CleanViewModel;
import app.ui.binding.RootOnlyBinding;

import ui2.BaseFragment;

import kotlin.Lazy;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

public final class HomeFragment extends BaseFragment {
    public final Lazy viewModelLazy;

    public HomeFragment() {
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CleanViewModel.class),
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
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_clean, container, false);
        // Throws with the message "rootView" if inflation yields null, before the root is cast to
        // LinearLayoutCompat.
        Objects.requireNonNull(root, "rootView");

        return new RootOnlyBinding((LinearLayoutCompat) root);
    }
}
