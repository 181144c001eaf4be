package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import l9.j_2;

/**
 * kind 0 expects a ClassifyFilesActivity and acts as back. Any other kind expects an AppOperateBar
 * and runs its optional backupAction.
 */
public final class ClassifyFilesClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClassifyFilesClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default:
            AppOperateBar appoperatebar = (AppOperateBar) target;
            int i = AppOperateBar.DEFAULT_VALUE;
            j_2.d(appoperatebar, "this$0");
            k9.a_2<z8.j_2> action = appoperatebar.backupAction;
            if (action != null) {
               action.b();
            }
            return;
         case 0:
            ClassifyFilesActivity classifyfilesactivity = (ClassifyFilesActivity) target;
            ClassifyFilesActivity.Launcher launcher = ClassifyFilesActivity.LAUNCHER;
            j_2.d(classifyfilesactivity, "this$0");
            classifyfilesactivity.onBackPressed();
            return;
      }
   }
}
