/*
 * Picks the owner of a click by the kind fixed at construction and casts target at click time. A
 * kind and target that do not match fail with ClassCastException.
 */
package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.DeviceStatusActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a DeviceStatusActivity and calls its back dispatcher. Any other kind expects an
 * AppOperateBar and runs its optional infoAction.
 */
public final class DeviceStatusClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DeviceStatusClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default:
            AppOperateBar appOperateBar = (AppOperateBar) target;
            Intrinsics.checkNotNullParameter(appOperateBar, "this$0");
            // Read at click time, so a later assignment counts; null makes the click a no-op.
            kotlin.jvm.functions.Function0<kotlin.Unit> action = appOperateBar.infoAction;
            if (action != null) {
               action.invoke();
            }
            return;
         case 0:
            DeviceStatusActivity deviceStatusActivity = (DeviceStatusActivity) target;
            Intrinsics.checkNotNullParameter(deviceStatusActivity, "this$0");
            // The dispatcher lets registered back callbacks handle the press before the activity's
            // own default back handling.
            deviceStatusActivity.getOnBackPressedDispatcher().onBackPressed();
            return;
      }
   }
}
