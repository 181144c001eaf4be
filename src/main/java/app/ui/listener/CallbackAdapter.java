package app.ui.listener;

import d6.ib;

/**
 * a() and d(String) both run the same callback. The string is ignored.
 */
public final class CallbackAdapter extends ib {
   public final k9.a_2<z8.j_2> callback;

   public CallbackAdapter(k9.a_2<z8.j_2> callback) {
      this.callback = callback;
   }

   @Override
   public void a() {
      callback.b();
   }

   @Override
   public void d(String str) {
      callback.b();
   }
}
