/*
 * Serves two click owners chosen by kind. For 0 it sends back to a ClassifyActivity, and for any
 * other value it dismisses a PermissionDialog and then runs its confirmAction if one is set.
 */
package app.ui.listener;

import android.view.View;

import dialog.PermissionDialog;
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifyBackOrClearListener implements View.OnClickListener {
   /**
    * Chooses the cast applied to target on each click; a kind that does not match target's type
    * fails with ClassCastException.
    */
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
            PermissionDialog permissionDialog = (PermissionDialog) target;
            Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
            // dismiss() runs before the optional confirmAction, so the action runs after that call.
            permissionDialog.dismiss();
            // The action is read at click time, so one assigned after this listener was built is
            // still used.
            Function0<Unit> callback = permissionDialog.confirmAction;
            if (callback != null) {
               callback.invoke();
            }
            return;
         }
         case 0:
            ClassifyActivity classifyActivity = (ClassifyActivity) target;
            Intrinsics.checkNotNullParameter(classifyActivity, "this$0");
            classifyActivity.onBackPressed();
            return;
      }
   }
}
