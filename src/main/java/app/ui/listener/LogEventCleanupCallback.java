package app.ui.listener;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * latchOrDatabase holds a SQLiteEventStore when used through a() and a CountDownLatch when used through c().
 * Calling the other method fails the cast.
 */
public final class LogEventCleanupCallback implements com.google.android.gms.tasks.Continuation {
   public final Object latchOrDatabase;
   public LogEventCleanupCallback(Object latchOrDatabase) {
      this.latchOrDatabase = latchOrDatabase;
   }

   public Object a(Object database) {
      SQLiteEventStore store = (SQLiteEventStore) latchOrDatabase;
      SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;

      Objects.requireNonNull(store);
      // Dropped events are cleared before the upload time from the wall clock is written into
      // global_log_event_state.
      sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
      sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + new WallTimeClock().getTime()).execute();
      return null;
   }

   @Override
   public Object then(com.google.android.gms.tasks.Task task) {
      CountDownLatch latch = (CountDownLatch) latchOrDatabase;
      // Releases one waiter on the latch. The task is not inspected and null is returned.
      latch.countDown();
      return null;
   }
}
