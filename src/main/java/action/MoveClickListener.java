/*
 * Click listener for the move item of an OperateBar: each click reads the bar's moveAction at that
 * moment and invokes it, and does nothing while it is null; kind is stored, but onClick never
 * reads it.
 */
package action;

import android.view.View;

import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The move item of an OperateBar: runs its moveAction when one is set.
 */
public final class MoveClickListener implements View.OnClickListener {
    public final int kind;
    public final OperateBar operateBar;

    public MoveClickListener(OperateBar operateBar, int kind) {
        this.kind = kind;
        this.operateBar = operateBar;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> action = operateBar.moveAction;
        if (action != null) {
            action.invoke();
        }
    }
}
