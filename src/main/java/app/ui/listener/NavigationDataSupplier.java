package app.ui.listener;

import android.view.MenuItem;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.activity.MainActivity;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.navigation.NavigationBarView;

import databinding.ActivityMainBinding;

/**
 * As the bottom bar's listener, source is the MainActivity: the files item shows the file browser
 * page, any other item the home page. execute() casts source to an EventStore on every call and
 * returns its cleanUp().
 */
public final class NavigationDataSupplier implements NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection {
   public final Object source;
   public NavigationDataSupplier(Object source) {
      this.source = source;
   }

   @Override
   public Object execute() {
      return ((EventStore) source).cleanUp();
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      ((ActivityMainBinding) ((MainActivity) source).binding()).viewPager.setCurrentItem(item.getItemId() == R.id.menu_files ? 1 : 0, false);
      return true;
   }
}
