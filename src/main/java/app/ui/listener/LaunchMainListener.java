/*
 * On click, toggles the launch screen's checkbox, opens MainActivity and finishes the
 * LaunchActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import databinding.ActivityLaunchBinding;

import com.galtavel.filemanager.cleaner.activity.LaunchActivity;
import com.galtavel.filemanager.cleaner.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchMainListener implements View.OnClickListener {
   public final ActivityLaunchBinding binding;
   public final LaunchActivity activity;

   public LaunchMainListener(ActivityLaunchBinding launchActivityBinding, LaunchActivity launchActivity) {
      this.binding = launchActivityBinding;
      this.activity = launchActivity;
   }

   @Override
   public final void onClick(View view) {
      // Both captured references are checked at click time, and either one being null throws.
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The checkbox is toggled before MainActivity starts.
      binding.checkBox.toggle();
      activity.startActivity(new Intent(activity, MainActivity.class));
      // Finishing after startActivity removes the launch screen, so back from MainActivity does
      // not return to it.
      activity.finish();
   }
}
