package app.ui.listener;

import android.view.View;

import app.dialog.PermissionDialog;
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;

import l9.j_2;

/**
 * kind 0 expects a ClassifyActivity and acts as back. Every other kind expects a PermissionDialog.
 * A mismatched target throws ClassCastException.
 */
public final class ClassifyBackOrClearListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClassifyBackOrClearListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default: {
            PermissionDialog permissiondialog = (PermissionDialog) target;
            int i = PermissionDialog.DEFAULT_VALUE;
            j_2.d(permissiondialog, "this$0");
            // Y() runs before the optional confirmAction, so the action runs after that call.
            permissiondialog.Y();
            k9.a_2<z8.j_2> callback = permissiondialog.confirmAction;
            if (callback != null) {
               callback.b();
            }
            return;
         }
         case 0:
            ClassifyActivity classifyactivity = (ClassifyActivity) target;
            int x = ClassifyActivity.DEFAULT_INDEX;
            j_2.d(classifyactivity, "this$0");
            classifyactivity.onBackPressed();
            return;
      }
   }
}
