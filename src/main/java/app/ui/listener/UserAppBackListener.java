/*
 * Click handler that sends back to a UserAppActivity through onBackPressed, ignoring the clicked
 * view.
 */
package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.UserAppActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserAppBackListener implements View.OnClickListener {
   public final UserAppActivity activity;

   public UserAppBackListener(UserAppActivity userAppActivity) {
      this.activity = userAppActivity;
   }

   @Override
   public final void onClick(View v) {
      // Throws at click time if the listener was built with a null activity.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }
}
