package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.DeviceStatusActivity;
import com.galtavel.filemanager.cleaner.view.AppOperateBar;

import l9.j_2;

/**
 * kind 0 expects a DeviceStatusActivity and calls its E.b(). Any other kind expects an
 * AppOperateBar and runs its optional shareAction.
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
            AppOperateBar appoperatebar = (AppOperateBar) target;
            int i = AppOperateBar.DEFAULT_VALUE;
            j_2.d(appoperatebar, "this$0");
            k9.a_2<z8.j_2> action = appoperatebar.shareAction;
            if (action != null) {
               action.b();
            }
            return;
         case 0:
            DeviceStatusActivity devicestatusactivity = (DeviceStatusActivity) target;
            int i2 = DeviceStatusActivity.ZERO;
            j_2.d(devicestatusactivity, "this$0");
            devicestatusactivity.E.b();
            return;
      }
   }
}
