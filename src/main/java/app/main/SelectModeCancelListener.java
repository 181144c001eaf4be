/*
 * Click listener that calls setProcessing(false) on its MainFragment, whichever view was clicked.
 */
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setProcessing(false);
    }
}
