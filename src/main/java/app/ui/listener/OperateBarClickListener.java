/*
 * Sends a click to one of three owners by kind. 0 closes a PolicyActivity, 1 makes a
 * FileBrowserFragment handle back, and every other value runs an OperateBar's renameAction when it
 * is set. target is cast on each click, so it must match the kind.
 */
package app.ui.listener;

import android.view.View;

import app.main.FileBrowserFragment;
import com.galtavel.filemanager.cleaner.activity.PolicyActivity;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.jvm.internal.Intrinsics;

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
         // Any kind other than 0 and 1, such as 2 or -1, lands here.
         default: {
            OperateBar operateBar = (OperateBar) target;
            Intrinsics.checkNotNullParameter(operateBar, "this$0");
            // A null renameAction leaves the click without effect.
            kotlin.jvm.functions.Function0<kotlin.Unit> action = operateBar.renameAction;
            if (action != null) {
               action.invoke();
            }
            return;
         }
         case 0:
            PolicyActivity policyActivity = (PolicyActivity) target;
            Intrinsics.checkNotNullParameter(policyActivity, "this$0");
            policyActivity.finish();
            return;
         case 1:
            FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) target;
            Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
            fileBrowserFragment.handleBack();
            return;
      }
   }
}
