package app.ui.listener;

import android.view.View;

import app.recent.ui.ItemHolder;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;

import kotlin.jvm.internal.Intrinsics;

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
            Intrinsics.checkNotNullParameter(recent, "this$0");
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> clickCallback = recent.onItemClick;
            if (clickCallback != null) {
               clickCallback.invoke(recent.getAdapterPosition());
            }
            return;
         case 0:
            UserAppActivity activity = (UserAppActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            return;
      }
   }
}
