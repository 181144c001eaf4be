/*
 * A Fragment base class that inflates a view binding through the subclass and keeps it for later
 * access.
 */
package ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses supply the binding through createBinding, and onCreateView assigns it.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Throws if inflater is null, before createBinding runs.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        T binding = createBinding(inflater, container);
        // Rejects a null result from createBinding, so binding is non-null once onCreateView
        // returns.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;

        return getBinding().getRoot();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * binding. The throw null that follows is never reached.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        return binding;
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
