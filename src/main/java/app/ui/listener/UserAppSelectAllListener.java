/*
 * For kind 0 it makes sure the UserAppActivity is in select mode, then toggles the selection of
 * all apps. When every app is already selected it calls setItemSelected(-2, false), and otherwise
 * setItemSelected(-1, true). Any other kind asks a MainFragment's select-mode listener, if set, to
 * turn select mode on.
 */
package app.ui.listener;

import android.view.View;

import app.main.MainFragment;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;
import com.galtavel.filemanager.cleaner.entity.AppEntity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class UserAppSelectAllListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public UserAppSelectAllListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      Iterator iterator;
      int isAllSelect;
      switch (kind) {
         case 0:
            final UserAppActivity activity = (UserAppActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // setSelectMode(true) runs only when select mode is off, and the field is then also
            // set directly.
            if (!activity.selectMode) {
               activity.setSelectMode(true);
            }
            activity.selectMode = true;

            iterator = activity.appList.iterator();
            // Stays 1 until the first unselected app is found, where the loop stops. An empty
            // appList keeps it at 1 and takes the -2 path.
            isAllSelect = 1;
            while (iterator.hasNext()) {
               if (!((AppEntity) iterator.next()).isSelect()) {
                  isAllSelect = 0;
                  break;
               }
            }

            if (isAllSelect != 0) {
               activity.setItemSelected(-2, false);
               return;
            } else {
               // For a list of one selected and one unselected app, the flag drops to 0 at the
               // second app and this line runs.
               activity.setItemSelected(-1, true);
               return;
            }
         default: {
            MainFragment mainFragment = (MainFragment) target;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            kotlin.jvm.functions.Function1 clickCallback = mainFragment.getSelectModeListener();
            if (clickCallback != null) {
               clickCallback.invoke(Boolean.TRUE);
            }
            return;
         }
      }
   }
}
