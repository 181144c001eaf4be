package app.ui.listener;

import android.view.View;

import app.recent.ui.ItemHolder;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;

import l9.j_2;

/**
 * kind 0 expects a UserAppActivity and acts as back. Any other kind expects an ItemHolder and
 * passes recent.e() to its optional onItemClick.
 */
public final class UserAppOperateListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public UserAppOperateListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         default:
            ItemHolder recent = (ItemHolder) target;
            int i = ItemHolder.DEFAULT_VALUE;
            j_2.d(recent, "this$0");
            k9.l_2<Integer, z8.j_2> clickCallback = recent.onItemClick;
            if (clickCallback != null) {
               clickCallback.k(recent.e());
            }
            return;
         case 0:
            UserAppActivity activity = (UserAppActivity) target;
            int i2 = UserAppActivity.NO_POSITION;
            j_2.d(activity, "this$0");
            activity.onBackPressed();
            return;
      }
   }
}
