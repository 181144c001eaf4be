/*
 * Stores and reads daily bill count records in a Room database using fixed SQL: one prepared
 * insert, one prepared update, and one select keyed by the day string. Insert and update each run
 * their single statement inside a transaction on the shared database, so a thrown error rolls it
 * back. The select runs outside any transaction and maps at most one row into a new record. All
 * three statements list the same fourteen columns in the same order, so the SQL text, the bind
 * positions and the cursor reads must change together.
 */
package app.cleaner.dao;

import android.database.Cursor;

import com.galtavel.filemanager.cleaner.entity.BillCount;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BillCountDao_Impl implements BillCountDao {
    /**
     * The database shared by both adapters and by the select; every method runs against it.
     */
    public final RoomDatabase __db;
    /**
     * Holds the insert statement and binds each record into it through bind below.
     */
    public final EntityInsertionAdapter<BillCount> __insertionAdapterOfBillCount;
    /**
     * Holds the update statement; the record's id both sets the id column and selects the row to
     * change.
     */
    public final EntityDeletionOrUpdateAdapter<BillCount> __updateAdapterOfBillCount;

    public BillCountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBillCount = new EntityInsertionAdapter<BillCount>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation fails this statement with an exception,
                // which insert lets propagate so its transaction is rolled back.
                return "INSERT OR ABORT INTO `bill_count` (`id`,`day`,`TOTAL_SHOW_NUM`,`TOTAL_CLICK_NUM`,`INSERT_LOAD_SHOW_NUM`,`INSERT_LOAD_CLICK_NUM`,`INSERT_CLEAN_SHOW_NUM`,`INSERT_CLEAN_CLICK_NUM`,`BANNER_MAIN_SHOW_NUM`,`BANNER_MAIN_CLICK_NUM`,`NATIVE_MAIN_SHOW_NUM`,`NATIVE_MAIN_CLICK_NUM`,`NATIVE_CLEAN_SHOW_NUM`,`NATIVE_CLEAN_CLICK_NUM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BillCount entity) {
                // A null id is bound as SQL NULL instead of being unboxed, because calling
                // longValue on null would throw a NullPointerException.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getDay() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDay());
                }
                // Positions 3 to 14 follow the column order of the query text above, and the
                // counters are bound directly without null checks.
                statement.bindLong(3, entity.getTOTAL_SHOW_NUM());
                statement.bindLong(4, entity.getTOTAL_CLICK_NUM());
                statement.bindLong(5, entity.getINSERT_LOAD_SHOW_NUM());
                statement.bindLong(6, entity.getINSERT_LOAD_CLICK_NUM());
                statement.bindLong(7, entity.getINSERT_CLEAN_SHOW_NUM());
                statement.bindLong(8, entity.getINSERT_CLEAN_CLICK_NUM());
                statement.bindLong(9, entity.getBANNER_MAIN_SHOW_NUM());
                statement.bindLong(10, entity.getBANNER_MAIN_CLICK_NUM());
                statement.bindLong(11, entity.getNATIVE_MAIN_SHOW_NUM());
                statement.bindLong(12, entity.getNATIVE_MAIN_CLICK_NUM());
                statement.bindLong(13, entity.getNATIVE_CLEAN_SHOW_NUM());
                statement.bindLong(14, entity.getNATIVE_CLEAN_CLICK_NUM());
            }
        };
        this.__updateAdapterOfBillCount = new EntityDeletionOrUpdateAdapter<BillCount>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values violate a UNIQUE or PRIMARY KEY constraint
                // held by another row, SQLite deletes that row instead of failing.
                return "UPDATE OR REPLACE `bill_count` SET `id` = ?,`day` = ?,`TOTAL_SHOW_NUM` = ?,`TOTAL_CLICK_NUM` = ?,`INSERT_LOAD_SHOW_NUM` = ?,`INSERT_LOAD_CLICK_NUM` = ?,`INSERT_CLEAN_SHOW_NUM` = ?,`INSERT_CLEAN_CLICK_NUM` = ?,`BANNER_MAIN_SHOW_NUM` = ?,`BANNER_MAIN_CLICK_NUM` = ?,`NATIVE_MAIN_SHOW_NUM` = ?,`NATIVE_MAIN_CLICK_NUM` = ?,`NATIVE_CLEAN_SHOW_NUM` = ?,`NATIVE_CLEAN_CLICK_NUM` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BillCount entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getDay() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDay());
                }
                statement.bindLong(3, entity.getTOTAL_SHOW_NUM());
                statement.bindLong(4, entity.getTOTAL_CLICK_NUM());
                statement.bindLong(5, entity.getINSERT_LOAD_SHOW_NUM());
                statement.bindLong(6, entity.getINSERT_LOAD_CLICK_NUM());
                statement.bindLong(7, entity.getINSERT_CLEAN_SHOW_NUM());
                statement.bindLong(8, entity.getINSERT_CLEAN_CLICK_NUM());
                statement.bindLong(9, entity.getBANNER_MAIN_SHOW_NUM());
                statement.bindLong(10, entity.getBANNER_MAIN_CLICK_NUM());
                statement.bindLong(11, entity.getNATIVE_MAIN_SHOW_NUM());
                statement.bindLong(12, entity.getNATIVE_MAIN_CLICK_NUM());
                statement.bindLong(13, entity.getNATIVE_CLEAN_SHOW_NUM());
                statement.bindLong(14, entity.getNATIVE_CLEAN_CLICK_NUM());
                // Parameter 15 fills WHERE id = ?; a null id compares against NULL, which is never
                // true in SQL, so no row is updated.
                if (entity.getId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getId().longValue());
                }
            }
        };
    }

    /**
     * Inserts one record in its own transaction; assertNotMainThread throws when called on the
     * main thread unless the database allows main-thread queries.
     */
    @Override
    public void insert(final BillCount record) {
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        // Each beginTransaction is matched by endTransaction in finally; if
        // setTransactionSuccessful was not reached, endTransaction rolls the insert back.
        database.beginTransaction();
        try {
            this.__insertionAdapterOfBillCount.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates the row whose id equals the record's id, with the same transaction handling as
     * insert.
     */
    @Override
    public void update(final BillCount record) {
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            this.__updateAdapterOfBillCount.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the first row whose day equals the argument, or null when none matches; if several
     * rows match, which one comes first is not fixed, because the query has no ORDER BY.
     */
    @Override
    public BillCount findByDay(String day) {
        // Takes a query object from Room's shared pool, sized for one argument; it is released
        // once in the finally below and must not be used afterward.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bill_count where day = ?", 1);
        query.bindString(1, day);
        this.__db.assertNotSuspendingTransaction();
        BillCount __result = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are looked up by name before reading, and each lookup throws if the
            // result lacks that column, so a renamed column fails here instead of reading the
            // wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int _cursorIndexOfTOTALSHOWNUM = CursorUtil.getColumnIndexOrThrow(cursor, "TOTAL_SHOW_NUM");
            int _cursorIndexOfTOTALCLICKNUM = CursorUtil.getColumnIndexOrThrow(cursor, "TOTAL_CLICK_NUM");
            int _cursorIndexOfINSERTLOADSHOWNUM = CursorUtil.getColumnIndexOrThrow(cursor, "INSERT_LOAD_SHOW_NUM");
            int _cursorIndexOfINSERTLOADCLICKNUM = CursorUtil.getColumnIndexOrThrow(cursor, "INSERT_LOAD_CLICK_NUM");
            int _cursorIndexOfINSERTCLEANSHOWNUM = CursorUtil.getColumnIndexOrThrow(cursor, "INSERT_CLEAN_SHOW_NUM");
            int _cursorIndexOfINSERTCLEANCLICKNUM = CursorUtil.getColumnIndexOrThrow(cursor, "INSERT_CLEAN_CLICK_NUM");
            int _cursorIndexOfBANNERMAINSHOWNUM = CursorUtil.getColumnIndexOrThrow(cursor, "BANNER_MAIN_SHOW_NUM");
            int _cursorIndexOfBANNERMAINCLICKNUM = CursorUtil.getColumnIndexOrThrow(cursor, "BANNER_MAIN_CLICK_NUM");
            int _cursorIndexOfNATIVEMAINSHOWNUM = CursorUtil.getColumnIndexOrThrow(cursor, "NATIVE_MAIN_SHOW_NUM");
            int _cursorIndexOfNATIVEMAINCLICKNUM = CursorUtil.getColumnIndexOrThrow(cursor, "NATIVE_MAIN_CLICK_NUM");
            int _cursorIndexOfNATIVECLEANSHOWNUM = CursorUtil.getColumnIndexOrThrow(cursor, "NATIVE_CLEAN_SHOW_NUM");
            int _cursorIndexOfNATIVECLEANCLICKNUM = CursorUtil.getColumnIndexOrThrow(cursor, "NATIVE_CLEAN_CLICK_NUM");
            // moveToFirst returns false on an empty result, which leaves __result null.
            if (cursor.moveToFirst()) {
                __result = new BillCount();
                // isNull is checked first so that a NULL id or day comes back as null, not as
                // whatever getLong or getString yield for NULL.
                __result.setId(cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId)));
                __result.setDay(cursor.isNull(_cursorIndexOfDay) ? null : cursor.getString(_cursorIndexOfDay));
                __result.setTOTAL_SHOW_NUM(cursor.getInt(_cursorIndexOfTOTALSHOWNUM));
                __result.setTOTAL_CLICK_NUM(cursor.getInt(_cursorIndexOfTOTALCLICKNUM));
                __result.setINSERT_LOAD_SHOW_NUM(cursor.getInt(_cursorIndexOfINSERTLOADSHOWNUM));
                __result.setINSERT_LOAD_CLICK_NUM(cursor.getInt(_cursorIndexOfINSERTLOADCLICKNUM));
                __result.setINSERT_CLEAN_SHOW_NUM(cursor.getInt(_cursorIndexOfINSERTCLEANSHOWNUM));
                __result.setINSERT_CLEAN_CLICK_NUM(cursor.getInt(_cursorIndexOfINSERTCLEANCLICKNUM));
                __result.setBANNER_MAIN_SHOW_NUM(cursor.getInt(_cursorIndexOfBANNERMAINSHOWNUM));
                __result.setBANNER_MAIN_CLICK_NUM(cursor.getInt(_cursorIndexOfBANNERMAINCLICKNUM));
                __result.setNATIVE_MAIN_SHOW_NUM(cursor.getInt(_cursorIndexOfNATIVEMAINSHOWNUM));
                __result.setNATIVE_MAIN_CLICK_NUM(cursor.getInt(_cursorIndexOfNATIVEMAINCLICKNUM));
                __result.setNATIVE_CLEAN_SHOW_NUM(cursor.getInt(_cursorIndexOfNATIVECLEANSHOWNUM));
                __result.setNATIVE_CLEAN_CLICK_NUM(cursor.getInt(_cursorIndexOfNATIVECLEANCLICKNUM));
            }
            return __result;
        } finally {
            // The cursor is closed and the query returned to the pool even when a column lookup
            // throws.
            cursor.close();
            query.release();
        }
    }
}
