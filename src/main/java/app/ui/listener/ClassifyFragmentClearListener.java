package app.ui.listener;

import android.view.View;

import app.dialog.ConfirmDialog;
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;

import l9.j_2;

/**
 * kind 0 expects a ClassifyActivity and acts as back. Any other kind expects a ConfirmDialog.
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
            ConfirmDialog dialog = (ConfirmDialog) target;
            int j = ConfirmDialog.DEFAULT_VALUE;
            j_2.d(dialog, "this$0");
            // Y() runs first, then confirmAction if one is set. A null action is skipped.
            dialog.Y();
            k9.a_2<z8.j_2> callback = dialog.confirmAction;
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
