package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.ui.binding.ActivityLaunchBinding;

import com.galtavel.filemanager.cleaner.activity.LaunchActivity;
import com.galtavel.filemanager.cleaner.activity.MainActivity;

import l9.j_2;
import u9.v0_2;

public final class LaunchMainListener implements View.OnClickListener {
   public final ActivityLaunchBinding binding;
   public final LaunchActivity activity;

   public LaunchMainListener(ActivityLaunchBinding launchActivityBinding, LaunchActivity launchActivity) {
      this.binding = launchActivityBinding;
      this.activity = launchActivity;
   }

   @Override
   public final void onClick(View view) {
      ActivityLaunchBinding binding = this.binding;
      LaunchActivity activity = this.activity;
      int x = LaunchActivity.INITIAL_PROGRESS;
      j_2.d(binding, "$this_apply");
      j_2.d(activity, "this$0");
      // The checkbox is toggled and the LaunchCoroutine handed to m_2.e before MainActivity
      // starts.
      binding.checkBox.toggle();
      androidx.appcompat.widget.m_2.e(v0_2.x, null, 0, new LaunchCoroutine(activity, null), 3, null);
      activity.startActivity(new Intent(activity, MainActivity.class));
      // Closes LaunchActivity so pressing back from the main screen does not return here.
      activity.finish();
   }
}
