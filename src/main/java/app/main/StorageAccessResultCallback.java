/*
 * Handles the return from an activity launched for storage access. It checks the access itself
 * instead of reading the result: only on Android R or later, and only when the app is now an
 * external storage manager, does it run the fragment's pending action and reload recent files.
 */
package app.main;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class StorageAccessResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainFragment fragment;

    public StorageAccessResultCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result code is not read, so a return without access on an older system, or without
        // manager access, leaves everything unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()) {
            return;
        }
        fragment.runPendingAction();
        fragment.getRecentViewModel().reloadRecentFiles();
    }
}
