package app.ui.listener;

import android.view.View;

import dialog.DeleteDialog;
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a ClassifyActivity and acts as back. Other kinds expect a DeleteDialog and only
 * call its dismiss(), with no confirm callback.
 */
public final class ClassifyFragmentBackListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClassifyFragmentBackListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default: {
            DeleteDialog dialog = (DeleteDialog) target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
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
