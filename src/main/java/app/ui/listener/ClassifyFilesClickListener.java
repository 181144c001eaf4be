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
            AppOperateBar appoperatebar = (AppOperateBar) target;
            Intrinsics.checkNotNullParameter(appoperatebar, "this$0");
            kotlin.jvm.functions.Function0<kotlin.Unit> action = appoperatebar.uninstallAction;
            if (action != null) {
               action.invoke();
            }
            return;
         case 0:
            ClassifyFilesActivity classifyfilesactivity = (ClassifyFilesActivity) target;
            Intrinsics.checkNotNullParameter(classifyfilesactivity, "this$0");
            classifyfilesactivity.onBackPressed();
            return;
      }
   }
}
