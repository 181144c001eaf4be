/*
 * Routes a click to one of two owners by the kind fixed at construction, casting target again on
 * every click.
 */
package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a ClassifyFilesActivity and acts as back. Any other kind expects an AppOperateBar
 * and runs its optional uninstallAction.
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
            // A target whose type does not match the kind fails here with ClassCastException.
            AppOperateBar appOperateBar = (AppOperateBar) target;
            Intrinsics.checkNotNullParameter(appOperateBar, "this$0");
            // Read at click time, so an action set after construction is used; a null one makes
            // the click do nothing.
            kotlin.jvm.functions.Function0<kotlin.Unit> action = appOperateBar.uninstallAction;
            if (action != null) {
               action.invoke();
            }
            return;
         case 0:
            ClassifyFilesActivity classifyFilesActivity = (ClassifyFilesActivity) target;
            Intrinsics.checkNotNullParameter(classifyFilesActivity, "this$0");
            classifyFilesActivity.onBackPressed();
            return;
      }
   }
}
