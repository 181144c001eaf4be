/*
 * Finishes the activity hosting the stored CleanResultFragment when the header icon is clicked;
 * requireActivity throws if the fragment is detached at click time.
 */
package ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CleanResultBackListener implements View.OnClickListener {
    public final CleanResultFragment fragment;

    public CleanResultBackListener(CleanResultFragment cleanResultFragment) {
        fragment = cleanResultFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
