package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import app.main.ClassifyFilesFragment;

import l9.j_2;

/**
 * kind 0 expects a ClassifyFilesActivity. Any other kind expects an AppOperateBar and runs its
 * optional infoAction.
 */
public final class ClassifyFilesSelectListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClassifyFilesSelectListener(Object target, int kind) {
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
            k9.a_2<z8.j_2> action = appoperatebar.infoAction;
            if (action != null) {
               action.b();
            }
            return;
         case 0:
            ClassifyFilesActivity classifyfilesactivity = (ClassifyFilesActivity) target;
            ClassifyFilesActivity.Launcher launcher = ClassifyFilesActivity.LAUNCHER;
            j_2.d(classifyfilesactivity, "this$0");
            ClassifyFilesFragment baseOperationFragment = classifyfilesactivity.currentFragment;
            // A null currentFragment ends in j_2.q and then NullPointerException. The field is
            // checked again before every use.
            if (baseOperationFragment == null) {
               j_2.q("currentFragment");
               throw null;
            } else if (!baseOperationFragment.files.isEmpty()) {
               baseOperationFragment = classifyfilesactivity.currentFragment;
               if (baseOperationFragment == null) {
                  j_2.q("currentFragment");
                  throw null;
               }
               // Processing mode is set only if it is off, so an operation already in progress is
               // not reset before onOperationStarted.
               if (!baseOperationFragment.isProcessing) {
                  baseOperationFragment.setProcessing(true);
               }
               baseOperationFragment = classifyfilesactivity.currentFragment;
               if (baseOperationFragment != null) {
                  baseOperationFragment.onOperationStarted();
                  return;
               } else {
                  j_2.q("currentFragment");
                  throw null;
               }
            } else {
               return;
            }
      }
   }
}
