package app.main;

import android.view.View;

import app.recent.ui.RecentFileHolder;

import k9.l_2;

import l9.j_2;

/**
 * One listener for two targets, chosen by mode. The target must match the mode's expected type or
 * the cast fails.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 targets a MainFragment, any other mode a RecentFileHolder.
    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.target;
                int defaultPosition = MainFragment.DEFAULT_POSITION;
                j_2.d(mainFragment, "this$0");
                // With no recent files there is nothing to select, so the tap is ignored.
                if (!mainFragment.recents.isEmpty()) {
                    mainFragment.onOperationStarted();
                }
                break;
            default:
                RecentFileHolder holder = (RecentFileHolder) this.target;
                int itemType = RecentFileHolder.ITEM_TYPE;
                j_2.d(holder, "this$0");
                l_2<Integer, z8.j_2> callback = holder.onItemClick;
                if (callback != null) {
                    // Reports the holder's current adapter position.
                    callback.k(Integer.valueOf(holder.e()));
                }
                break;
        }
    }
}
