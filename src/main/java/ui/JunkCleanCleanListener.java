/*
 * On a click of the clean button, stores the total size of the selected files in the shared view
 * model and then starts cleaning. Later screens therefore read the size of what was actually
 * cleaned.
 */
package ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class JunkCleanCleanListener implements View.OnClickListener {
    public final JunkCleanFragment fragment;

    public JunkCleanCleanListener(JunkCleanFragment junkCleanFragment) {
        fragment = junkCleanFragment;
    }

    @Override
    public final void onClick(View view) {
        JunkCleanFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().selectedSize = fragment.calculateSelectedSize(true);
        fragment.getViewModel().startClean();
    }
}
