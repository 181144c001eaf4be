package app.ui.listener;

import android.view.View;

import app.main.FileBrowserFragment;
import com.galtavel.filemanager.cleaner.activity.PolicyActivity;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.jvm.internal.Intrinsics;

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
            Intrinsics.checkNotNullParameter(operatebar, "this$0");
            kotlin.jvm.functions.Function0<kotlin.Unit> action = operatebar.renameAction;
            if (action != null) {
               action.invoke();
            }
            return;
         }
         case 0:
            PolicyActivity policyactivity = (PolicyActivity) target;
            Intrinsics.checkNotNullParameter(policyactivity, "this$0");
            policyactivity.finish();
            return;
         case 1:
            FileBrowserFragment filebrowserfragment = (FileBrowserFragment) target;
            Intrinsics.checkNotNullParameter(filebrowserfragment, "this$0");
            filebrowserfragment.handleBack();
            return;
      }
   }
}
