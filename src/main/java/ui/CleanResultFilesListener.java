/*
 * Opens FilesActivity through its LAUNCHER with the fragment's context and a null second argument,
 * then finishes the current activity so the result screen is not left beneath it. Both require
 * calls throw if the fragment is detached.
 */
package ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtavel.filemanager.cleaner.activity.FilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CleanResultFilesListener implements View.OnClickListener {
    public final CleanResultFragment fragment;

    public CleanResultFilesListener(CleanResultFragment cleanResultFragment) {
        fragment = cleanResultFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FilesActivity.LAUNCHER.start(fragment.requireContext(), null);
        fragment.requireActivity().finish();
    }
}
