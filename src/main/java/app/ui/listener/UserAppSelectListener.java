package app.ui.listener;

import android.view.View;

import app.main.FileBrowserFragment;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import l9.j_2;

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
            int i = UserAppActivity.NO_POSITION;
            j_2.d(activity, "this$0");
            activity.onBackPressed();
            return;
         case 1:
            FileBrowserFragment filebrowserfragment = (FileBrowserFragment) target;
            FileBrowserFragment.Companion companion = FileBrowserFragment.Companion;
            j_2.d(filebrowserfragment, "this$0");
            // With no file entries the click does nothing, and the operation is not started.
            if (!filebrowserfragment.fileEntities.isEmpty()) {
               filebrowserfragment.onOperationStarted();
            }
            return;
         default:
            OperateBar operatebar = (OperateBar) target;
            int defaultValue = OperateBar.DEFAULT_VALUE;
            j_2.d(operatebar, "this$0");
            k9.a_2<z8.j_2> action = operatebar.shareAction;
            if (action != null) {
               action.b();
            }
            return;
      }
   }
}
