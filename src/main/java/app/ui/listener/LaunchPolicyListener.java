/*
 * Opens PolicyActivity from the LaunchActivity on click.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.galtavel.filemanager.cleaner.activity.LaunchActivity;
import com.galtavel.filemanager.cleaner.activity.PolicyActivity;

public final class LaunchPolicyListener implements View.OnClickListener {
   public final LaunchActivity activity;

   public LaunchPolicyListener(LaunchActivity launchActivity) {
      this.activity = launchActivity;
   }
   @Override
   public final void onClick(View v) {
      // The launch screen is not finished, so back from the policy page returns to it.
      activity.startActivity(new Intent(activity, PolicyActivity.class));
   }
}
