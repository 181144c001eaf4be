/*
 * Handles clicks by kind. For kind 0, when the activity's current ClassifyFilesFragment holds
 * files, it marks the fragment as processing and then starts an operation on it. An empty file
 * list leaves everything unchanged.
 */
package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import app.main.ClassifyFilesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a ClassifyFilesActivity. Any other kind expects an AppOperateBar and runs its
 * optional backupAction.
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
            AppOperateBar appOperateBar = (AppOperateBar) target;
            Intrinsics.checkNotNullParameter(appOperateBar, "this$0");
            // A null backupAction makes the click do nothing.
            kotlin.jvm.functions.Function0<kotlin.Unit> action = appOperateBar.backupAction;
            if (action != null) {
               action.invoke();
            }
            return;
         case 0:
            ClassifyFilesActivity classifyFilesActivity = (ClassifyFilesActivity) target;
            Intrinsics.checkNotNullParameter(classifyFilesActivity, "this$0");
            // The fragment is read from the activity on each click, so a fragment swapped in later
            // is the one acted on.
            ClassifyFilesFragment fragment = classifyFilesActivity.currentFragment;
            // A null currentFragment ends in throwUninitializedPropertyAccessException. The field is
            // checked again before every use.
            if (fragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
               throw null;
            } else if (!fragment.files.isEmpty()) {
               fragment = classifyFilesActivity.currentFragment;
               if (fragment == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                  throw null;
               }
               // setProcessing(true) is called only on a change from false to true, so repeated
               // clicks on a processing fragment skip it.
               if (!fragment.isProcessing) {
                  fragment.setProcessing(true);
               }
               fragment = classifyFilesActivity.currentFragment;
               if (fragment != null) {
                  // Runs on every click that reaches here, whether or not processing was already
                  // on.
                  fragment.onOperationStarted();
                  return;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                  throw null;
               }
            } else {
               return;
            }
      }
   }
}
