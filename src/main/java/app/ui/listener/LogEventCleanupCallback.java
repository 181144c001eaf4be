package app.ui.listener;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import s4.v_2;
import z7.m0;

/**
 * latchOrDatabase holds a v_2 when used through a() and a CountDownLatch when used through c().
 * Calling the other method fails the cast.
 */
public final class LogEventCleanupCallback implements com.google.android.material.tabs.c_2.b_2, v_2.b_2, p6.a_2 {
   public final Object latchOrDatabase;
   public LogEventCleanupCallback(Object latchOrDatabase) {
      this.latchOrDatabase = latchOrDatabase;
   }

   @Override
   public Object a(Object database) {
      v_2 store = (v_2) latchOrDatabase;
      SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
      h4.a_2 storeConstant = v_2.C;

      Objects.requireNonNull(store);
      // Dropped events are cleared before the upload time from store.y.a() is written into
      // global_log_event_state.
      sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
      SQLiteStatement prepared = sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.y.a());
      prepared.execute();
      return null;
   }

   @Override
   public Object c(p6.i_2 task) {
      CountDownLatch latch = (CountDownLatch) latchOrDatabase;
      ExecutorService executorService = m0.a;
      // Releases one waiter on the latch. The task is not inspected and null is returned.
      latch.countDown();
      return null;
   }
}
