/*
 * Handles the result of a permission request for a MainFragment. When the permission is granted it
 * runs the fragment's pending action, then reloads the recent files; a denial changes nothing.
 */
package app.main;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final MainFragment fragment;

    public PermissionResultCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "it");
        if (isGranted) {
            fragment.runPendingAction();
            fragment.getRecentViewModel().reloadRecentFiles();
        }
    }
}
