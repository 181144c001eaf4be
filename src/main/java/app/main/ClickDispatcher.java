/*
 * Routes a click to one of two kinds of target, chosen by the mode passed to the constructor. On a
 * MainFragment it starts the fragment's operation only when its recents list has items. On a row
 * holder it hands the row's adapter position to the holder's click callback.
 */
package app.main;

import android.view.View;

import app.recent.ui.ItemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 targets a MainFragment, any other mode an ItemHolder (a row holder).
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.target;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // With no recent items the click does nothing, so the operation never starts on an
                // empty list.
                if (!mainFragment.getRecents().isEmpty()) {
                    mainFragment.onOperationStarted();
                }
                break;
            default:
                ItemHolder holder = (ItemHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Function1<? super Integer, Unit> callback = holder.onItemClick;
                // A holder with no callback set ignores the click.
                if (callback != null) {
                    callback.invoke(Integer.valueOf(holder.getAdapterPosition()));
                }
                break;
        }
    }
}
