/*
 * Forwards a click to whatever action the bar's copyAction field holds at click time, reading it
 * anew on each click; a null action makes the click do nothing.
 */
package app.ui;

import android.view.View;

import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OperateBarClickListener implements View.OnClickListener {
	public final OperateBar operateBar;

	public OperateBarClickListener(OperateBar operateBar) {
		this.operateBar = operateBar;
	}

	@Override
	public final void onClick(View view) {
		Function0<Unit> clickAction = operateBar.copyAction;
		if (clickAction != null) {
			clickAction.invoke();
		}
	}
}
