package app.ui.listener;

import app.ads.ForwardingAdListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * onClosed() and onShowFailed(String) both run the same callback. The string is ignored.
 */
public final class CallbackAdapter extends ForwardingAdListener {
   public final Function0<Unit> callback;

   public CallbackAdapter(Function0<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public void onClosed() {
      callback.invoke();
   }

   @Override
   public void onShowFailed(String reason) {
      callback.invoke();
   }
}
