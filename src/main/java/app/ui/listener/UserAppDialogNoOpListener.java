/*
 * Dialog click listener whose onClick does nothing; one static instance is shared.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class UserAppDialogNoOpListener implements DialogInterface.OnClickListener {
   public static final UserAppDialogNoOpListener instance = new UserAppDialogNoOpListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
