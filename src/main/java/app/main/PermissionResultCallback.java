package app.main;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final MainFragment fragment;

    public PermissionResultCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        MainFragment mainFragment = this.fragment;
        Boolean isGranted = (Boolean) obj;
        int defaultPosition = MainFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "it");
        // Only a granted permission runs the pending action and reloads the recent files; a denial
        // does nothing.
        if (isGranted) {
            mainFragment.runPendingAction();
            mainFragment.getRecentViewModel().reloadRecentFiles();
        }
    }
}
