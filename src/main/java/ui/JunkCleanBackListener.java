/*
 * Finishes the activity hosting the stored JunkCleanFragment when the header icon is clicked;
 * requireActivity throws if the fragment has been detached by then.
 */
package ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class JunkCleanBackListener implements View.OnClickListener {
    public final JunkCleanFragment fragment;

    public JunkCleanBackListener(JunkCleanFragment junkCleanFragment) {
        fragment = junkCleanFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
