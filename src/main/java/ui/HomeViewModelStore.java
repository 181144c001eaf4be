/*
 * Returns the hosting activity's ViewModelStore, which makes HomeFragment's CleanViewModel
 * activity-scoped; requireActivity throws when the fragment is detached at the time of the call.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public HomeViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public final Fragment fragment;
}
