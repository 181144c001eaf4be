/*
 * Dialog button handler that asks the system to uninstall every app marked selected in the
 * UserAppActivity, then leaves select mode. The index of the pressed button is ignored.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galtavel.filemanager.cleaner.activity.UserAppActivity;
import com.galtavel.filemanager.cleaner.entity.AppEntity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class UserAppDeleteConfirmListener implements DialogInterface.OnClickListener {
   public final UserAppActivity activity;

   public UserAppDeleteConfirmListener(UserAppActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ArrayList selectedApps = new ArrayList();
      // Selected apps are copied into a new list first, so the requests below run over a fixed
      // set.
      for (Object element : activity.appList) { if (((AppEntity) element).isSelect()) { selectedApps.add(element); }}

      Iterator selectIterator = selectedApps.iterator();
      while (selectIterator.hasNext()) {
         AppEntity selectedApp = (AppEntity) selectIterator.next();
         String packageName = selectedApp.getPackageName();

         try {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            // Each package gets its own ACTION_DELETE intent with a package: URI, so three
            // selected apps start three uninstall requests.
            intent.setData(Uri.parse("package:" + packageName));
            activity.startActivity(intent);
         } catch (Exception exception) {
            // A failed start shows the exception text and moves on to the next package.
            Toast.makeText(activity, "" + exception, Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
         }
      }

      // Runs after the loop whether or not anything was selected or started.
      activity.setSelectMode(false);
   }
}
