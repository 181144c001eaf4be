package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the click to the activity's back dispatcher. The clicked view is not used.
 */
public final class AboutActivityClickListener implements View.OnClickListener {
   public final AboutActivity activity;
   @Override
   public final void onClick(View v) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getOnBackPressedDispatcher().onBackPressed();
   }
   public AboutActivityClickListener(AboutActivity activity) {
      this.activity = activity;
   }
}
