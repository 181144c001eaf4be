package app.ui.listener;

import android.view.View;

import app.main.FileBrowserFragment;
import com.galtavel.filemanager.cleaner.activity.PolicyActivity;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import l9.j_2;

/**
 * kind 0 expects a PolicyActivity and closes it. kind 1 expects a FileBrowserFragment and calls
 * handleBack. Any other kind expects an OperateBar and runs its optional renameAction.
 */
public final class OperateBarClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public OperateBarClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default: {
            OperateBar operatebar = (OperateBar) target;
            int i = OperateBar.DEFAULT_VALUE;
            j_2.d(operatebar, "this$0");
            k9.a_2<z8.j_2> action = operatebar.renameAction;
            if (action != null) {
               action.b();
            }
            return;
         }
         case 0:
            PolicyActivity policyactivity = (PolicyActivity) target;
            int i2 = PolicyActivity.DEFAULT_VALUE;
            j_2.d(policyactivity, "this$0");
            policyactivity.finish();
            return;
         case 1:
            FileBrowserFragment filebrowserfragment = (FileBrowserFragment) target;
            FileBrowserFragment.Companion companion = FileBrowserFragment.Companion;
            j_2.d(filebrowserfragment, "this$0");
            filebrowserfragment.handleBack();
            return;
      }
   }
}
