package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.UserAppActivity;

import l9.j_2;

/**
 * Treats the click as a back press, so the activity's own back handling decides what happens.
 */
public final class UserAppBackListener implements View.OnClickListener {
   public final UserAppActivity activity;

   public UserAppBackListener(UserAppActivity userAppActivity) {
      this.activity = userAppActivity;
   }

   @Override
   public final void onClick(View v) {
      int i = UserAppActivity.NO_POSITION;
      j_2.d(activity, "this$0");
      activity.onBackPressed();
   }
}
