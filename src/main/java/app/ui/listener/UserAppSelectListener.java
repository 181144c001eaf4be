/*
 * Handles clicks by kind. 0 sends back to a UserAppActivity, 1 starts an operation on a
 * FileBrowserFragment if it lists any file entities, and other values run an OperateBar's
 * shareAction when set. target is cast per click and must match the kind.
 */
package app.ui.listener;

import android.view.View;

import app.main.FileBrowserFragment;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.jvm.internal.Intrinsics;

public final class UserAppSelectListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public UserAppSelectListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            UserAppActivity activity = (UserAppActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            return;
         case 1:
            FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) target;
            Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
            // An empty fileEntities list makes the click a no-op.
            if (!fileBrowserFragment.fileEntities.isEmpty()) {
               fileBrowserFragment.onOperationStarted();
            }
            return;
         // Covers every kind except 0 and 1.
         default:
            OperateBar operateBar = (OperateBar) target;
            Intrinsics.checkNotNullParameter(operateBar, "this$0");
            // Read at click time, so a later assignment is used; null skips the call.
            kotlin.jvm.functions.Function0<kotlin.Unit> action = operateBar.shareAction;
            if (action != null) {
               action.invoke();
            }
            return;
      }
   }
}
