/*
 * Chooses between two owners by the kind set in the constructor and casts target on every click. A
 * target of the wrong type for its kind throws ClassCastException.
 */
package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects an ImagePreviewActivity and calls its back dispatcher. Any other kind expects an
 * AppOperateBar and runs its optional shareAction.
 */
public final class ImagePreviewClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ImagePreviewClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default:
            AppOperateBar appOperateBar = (AppOperateBar) target;
            Intrinsics.checkNotNullParameter(appOperateBar, "this$0");
            // Taken at click time, so an action assigned later is the one run; an unset action
            // leaves the click without effect.
            kotlin.jvm.functions.Function0<kotlin.Unit> action = appOperateBar.shareAction;
            if (action != null) {
               action.invoke();
            }
            return;
         case 0:
            ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) target;
            Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
            // Going through the dispatcher gives any registered back callbacks the press first,
            // before the default behaviour.
            imagePreviewActivity.getOnBackPressedDispatcher().onBackPressed();
            return;
      }
   }
}
