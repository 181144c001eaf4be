package app.ui.listener;

import com.google.android.material.navigation.NavigationBarView;

/**
 * source must be an s4.d_2. b() casts on every call and returns its l().
 */
public final class NavigationDataSupplier implements NavigationBarView.c_2, t4.b_2.a_2 {
   public final Object source;
   public NavigationDataSupplier(Object source) {
      this.source = source;
   }

   @Override
   public Object b() {
      return ((s4.d_2) source).l();
   }
}
