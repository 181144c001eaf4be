/*
 * Dispatches a click by the kind fixed at construction, casting target again on every click, so a
 * target that does not match fails with ClassCastException.
 */
package app.ui.listener;

import android.view.View;

import app.recent.ui.ItemHolder;
import com.galtavel.filemanager.cleaner.activity.UserAppActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a UserAppActivity and acts as back. Any other kind expects an ItemHolder and
 * passes its adapter position to its optional onItemClick.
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
            ItemHolder holder = (ItemHolder) target;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // Read at click time; when it is unset, the click does nothing.
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> clickCallback = holder.onItemClick;
            if (clickCallback != null) {
               // The position is taken at click time, not when the holder was built, and is boxed
               // to Integer for the callback.
               clickCallback.invoke(holder.getAdapterPosition());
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
