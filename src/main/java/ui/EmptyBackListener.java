package ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back from the scan screen finishes the activity, like the other screens of this flow.
 */
public final class EmptyBackListener implements View.OnClickListener {
    public final EmptyFragment fragment;

    public EmptyBackListener(EmptyFragment emptyFragment) {
        fragment = emptyFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
