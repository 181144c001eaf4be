/*
 * Chooses its behaviour by kind on each click and casts target to match. A target of the wrong
 * type for its kind therefore throws ClassCastException at click time rather than at construction.
 */
package app.main;

import android.view.View;

import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 expects a FileBrowserFragment and leaves its select mode. Any other kind expects an
 * OperateBar and runs its optional deleteAction.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DeleteClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            ((FileBrowserFragment) target).setProcessing(false);
            return;
        }
        // The action is read at click time, so one set after construction is still used.
        Function0<Unit> action = ((OperateBar) target).deleteAction;
        if (action != null) {
            action.invoke();
        }
    }
}
