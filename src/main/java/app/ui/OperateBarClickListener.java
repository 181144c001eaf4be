package app.ui;

import android.view.View;

import com.galtavel.filemanager.cleaner.view.OperateBar;

import functions.Action;

import base.Unit;

public final class OperateBarClickListener implements View.OnClickListener {
	public final OperateBar operateBar;

	public OperateBarClickListener(OperateBar operateBar) {
		this.operateBar = operateBar;
	}

	@Override
	public final void onClick(View view) {
		OperateBar operateBar = this.operateBar;
		// The action is read at click time, so a later reassignment takes effect. A null action
		// makes the click do nothing.
		Action<Unit> clickAction = operateBar.clickAction;
		if (clickAction != null) {
			clickAction.invoke();
		}
	}
}
