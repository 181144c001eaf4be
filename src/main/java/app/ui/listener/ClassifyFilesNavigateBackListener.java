/*
 * Click handler that sends back to a ClassifyFilesActivity through onBackPressed, ignoring the
 * clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.galtavel.filemanager.cleaner.activity.ClassifyFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClassifyFilesNavigateBackListener implements View.OnClickListener {
   public final ClassifyFilesActivity activity;

   public ClassifyFilesNavigateBackListener(ClassifyFilesActivity classifyFilesActivity) {
      this.activity = classifyFilesActivity;
   }

   @Override
   public final void onClick(View v) {
      // Throws at click time if the activity given to the constructor was null.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }
}
