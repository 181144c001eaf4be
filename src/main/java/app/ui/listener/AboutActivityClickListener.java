package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.AboutActivity;

import l9.j_2;

/**
 * Forwards the click to activity.E.b(). The clicked view is not used.
 */
public final class AboutActivityClickListener implements View.OnClickListener {
   public final AboutActivity activity;
   @Override
   public final void onClick(View v) {
      int i = AboutActivity.DEFAULT_VALUE;
      j_2.d(activity, "this$0");
      activity.E.b();
   }
   public AboutActivityClickListener(AboutActivity activity) {
      this.activity = activity;
   }
}
