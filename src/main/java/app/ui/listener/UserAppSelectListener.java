package app.ui.listener;

import android.view.View;

import app.main.FileBrowserFragment;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a UserAppActivity and acts as back. kind 1 expects a FileBrowserFragment. Any
 * other kind expects an OperateBar and runs its optional shareAction.
 */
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
            FileBrowserFragment filebrowserfragment = (FileBrowserFragment) target;
            Intrinsics.checkNotNullParameter(filebrowserfragment, "this$0");
            // With no file entries the click does nothing, and the operation is not started.
            if (!filebrowserfragment.fileEntities.isEmpty()) {
               filebrowserfragment.onOperationStarted();
            }
            return;
         default:
            OperateBar operatebar = (OperateBar) target;
            Intrinsics.checkNotNullParameter(operatebar, "this$0");
            kotlin.jvm.functions.Function0<kotlin.Unit> action = operatebar.shareAction;
            if (action != null) {
               action.invoke();
            }
            return;
      }
   }
}
