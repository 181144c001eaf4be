package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import l9.j_2;

/**
 * kind 0 expects an ImagePreviewActivity and calls its E.b(). Any other kind expects an
 * AppOperateBar and runs its optional uninstallAction.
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
            AppOperateBar appoperatebar = (AppOperateBar) target;
            int i = AppOperateBar.DEFAULT_VALUE;
            j_2.d(appoperatebar, "this$0");
            k9.a_2<z8.j_2> action = appoperatebar.uninstallAction;
            if (action != null) {
               action.b();
            }
            return;
         case 0:
            ImagePreviewActivity imagepreviewactivity = (ImagePreviewActivity) target;
            ImagePreviewActivity.Launcher launcher = ImagePreviewActivity.LAUNCHER;
            j_2.d(imagepreviewactivity, "this$0");
            imagepreviewactivity.E.b();
            return;
      }
   }
}
