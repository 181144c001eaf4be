package app.ui.listener;

import android.view.View;

import dialog.DeleteDialog;
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a ClassifyActivity and acts as back. Any other kind expects a DeleteDialog.
 */
public final class ClassifyFragmentClearListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClassifyFragmentClearListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {

      switch (kind) {
         default: {
            DeleteDialog dialog = (DeleteDialog) target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // dismiss() runs first, then onConfirm if one is set. A null action is skipped.
            dialog.dismiss();
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = dialog.onConfirm;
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
