package ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back from the scan screen finishes the activity, like the other screens of this flow.
 */
public final class ScanBackListener implements View.OnClickListener {
    public final ScanFragment fragment;

    public ScanBackListener(ScanFragment scanFragment) {
        fragment = scanFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
