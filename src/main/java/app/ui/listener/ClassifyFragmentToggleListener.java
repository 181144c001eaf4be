/*
 * For kind 0, starts an operation on the ClassifyActivity's current FileOperationFragment, first
 * switching processing on. This happens only while that fragment has multi-select enabled;
 * otherwise the click does nothing.
 */
package app.ui.listener;

import android.view.View;

import ui2.FileOperationFragment;
import dialog.RenameDialog;
import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a ClassifyActivity. Any other kind expects a RenameDialog, whose click only
 * calls dismiss().
 */
public final class ClassifyFragmentToggleListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClassifyFragmentToggleListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      // Both locals are declared before the switch, and each click assigns only one of them.
      RenameDialog dialog;
      FileOperationFragment fragment;
      switch (kind) {
         default:
            dialog = (RenameDialog) target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            return;
         case 0:
            ClassifyActivity classifyActivity = (ClassifyActivity) target;
            Intrinsics.checkNotNullParameter(classifyActivity, "this$0");
            fragment = classifyActivity.currentFragment;
            // currentFragment is read again and null-checked before each use. If
            // throwUninitializedPropertyAccessException returns, `throw null` raises NullPointerException.
            if (fragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
               throw null;
            }
            // With multi-select off, the click ends at the return below with no state change.
            if (fragment.isMultiSelectEnabled()) {
               fragment = classifyActivity.currentFragment;
               if (fragment == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                  throw null;
               }
               // Processing is set only when it is off, so a click on a fragment that is already
               // processing goes straight to onOperationStarted.
               if (!fragment.isProcessing) {
                  fragment.setProcessing(true);
               }
               fragment = classifyActivity.currentFragment;
               if (fragment == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                  throw null;
               }
               // Called on every click while multi-select is on, even if the fragment was already
               // processing.
               fragment.onOperationStarted();
            }
            return;
      }
   }
}
