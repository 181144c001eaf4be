package app.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectModeCancelListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SelectModeCancelListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        int defaultPosition = MainFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.setProcessing(false);
    }
}
