/*
 * Implements FmDatabase on top of Room: it defines the single bill_count table at schema version
 * 1, validates the table found on disk against that definition, and hands out one lazily created
 * BillCountDao_Impl. Room calls createOpenHelper to get a SupportSQLiteOpenHelper whose
 * RoomOpenHelper callback creates, drops, opens and validates the schema. Room also calls
 * createInvalidationTracker so observers hear when bill_count changes. The CREATE statement, the
 * TableInfo map and clearAllTables all name the same table and must change together.
 */
package com.galtavel.filemanager.cleaner.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cleaner.dao.BillCountDao;
import app.cleaner.dao.BillCountDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class FmDatabase_Impl extends FmDatabase {
	/**
	 * Cached DAO, declared volatile so the unlocked read in billCountDao() sees either null or a
	 * fully built instance.
	 */
	public volatile BillCountDao _billCountDao;
	
	@Override
	public InvalidationTracker createInvalidationTracker() {
		// There are no shadow tables and no views, so the tracker watches only the one table name
		// passed last.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bill_count");
	}
	
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
		// Version 1 goes to the Delegate. The two strings after the delegate are the identity hash
		// and a legacy hash, which RoomOpenHelper compares with what room_master_table holds.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration,
				new RoomOpenHelper.Delegate(1) {
					@Override
					public void createAllTables(SupportSQLiteDatabase _db) {
						// This statement and the column map in onValidateSchema() must describe the same columns,
						// types and NOT NULL flags. If one changes without the other, onValidateSchema() reports
						// a mismatch on open.
						_db.execSQL("CREATE TABLE IF NOT EXISTS `bill_count` (`id` INTEGER, `day` TEXT, `TOTAL_SHOW_NUM` INTEGER NOT NULL, `TOTAL_CLICK_NUM` INTEGER NOT NULL, `INSERT_LOAD_SHOW_NUM` INTEGER NOT NULL, `INSERT_LOAD_CLICK_NUM` INTEGER NOT NULL, `INSERT_CLEAN_SHOW_NUM` INTEGER NOT NULL, `INSERT_CLEAN_CLICK_NUM` INTEGER NOT NULL, `BANNER_MAIN_SHOW_NUM` INTEGER NOT NULL, `BANNER_MAIN_CLICK_NUM` INTEGER NOT NULL, `NATIVE_MAIN_SHOW_NUM` INTEGER NOT NULL, `NATIVE_MAIN_CLICK_NUM` INTEGER NOT NULL, `NATIVE_CLEAN_SHOW_NUM` INTEGER NOT NULL, `NATIVE_CLEAN_CLICK_NUM` INTEGER NOT NULL, PRIMARY KEY(`id`))");
						// room_master_table keeps a single row under the fixed id 42. INSERT OR
						// REPLACE overwrites that row, so running this again never adds a second
						// one.
						_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
						// The hash literal here must stay identical to the first string passed to
						// RoomOpenHelper further down; change both together.
						_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '215b61dc99a785256430eb3820d8a8b0')");
					}
					
					@Override
					public void dropAllTables(SupportSQLiteDatabase _db) {
						// Only bill_count is dropped; room_master_table is left in place.
						_db.execSQL("DROP TABLE IF EXISTS `bill_count`");
						if(FmDatabase_Impl.this.mCallbacks != null) {
							// registered callbacks are only checked for null here
							for(int _i = 0, _size = FmDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
								Objects.requireNonNull(FmDatabase_Impl.this.mCallbacks.get(_i));
							}
						}
					}
					
					@Override
					public void onCreate(SupportSQLiteDatabase _db) {
						if(FmDatabase_Impl.this.mCallbacks != null) {
							// registered callbacks are only checked for null here
							for(int _i = 0, _size = FmDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
								Objects.requireNonNull(FmDatabase_Impl.this.mCallbacks.get(_i));
							}
						}
					}
					
					@Override
					public void onOpen(SupportSQLiteDatabase _db) {
						// mDatabase is set before internalInitInvalidationTracker(_db) and the registered callbacks run, so they
						// all see the opened database.
						FmDatabase_Impl.this.mDatabase = _db;
						FmDatabase_Impl.this.internalInitInvalidationTracker(_db);
						if(FmDatabase_Impl.this.mCallbacks != null) {
							for(int _i = 0, _size = FmDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
								// Each registered callback's onOpen receives the same database
								// handle, in list order.
								FmDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
							}
						}
					}
					
					@Override
					public void onPreMigrate(SupportSQLiteDatabase _db) {
					}
					
					@Override
					public void onPostMigrate(SupportSQLiteDatabase _db) {
						// Removes any full-text-search sync triggers left in the database;
						// createAllTables gives bill_count none.
						DBUtil.dropFtsSyncTriggers(_db);
					}
					
					@Override
					public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
						// Expected layout. The arguments for each column are its name, declared
						// type and NOT NULL flag, its position in the primary key (1 for id, 0
						// otherwise), a default value (none) and a trailing source flag.
						final HashMap<String, TableInfo.Column> _columnsBillCount = new HashMap<String, TableInfo.Column>(14);
						_columnsBillCount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
						_columnsBillCount.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, 1));
						_columnsBillCount.put("TOTAL_SHOW_NUM", new TableInfo.Column("TOTAL_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("TOTAL_CLICK_NUM", new TableInfo.Column("TOTAL_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_LOAD_SHOW_NUM", new TableInfo.Column("INSERT_LOAD_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_LOAD_CLICK_NUM", new TableInfo.Column("INSERT_LOAD_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_CLEAN_SHOW_NUM", new TableInfo.Column("INSERT_CLEAN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_CLEAN_CLICK_NUM", new TableInfo.Column("INSERT_CLEAN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("BANNER_MAIN_SHOW_NUM", new TableInfo.Column("BANNER_MAIN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("BANNER_MAIN_CLICK_NUM", new TableInfo.Column("BANNER_MAIN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_MAIN_SHOW_NUM", new TableInfo.Column("NATIVE_MAIN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_MAIN_CLICK_NUM", new TableInfo.Column("NATIVE_MAIN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_CLEAN_SHOW_NUM", new TableInfo.Column("NATIVE_CLEAN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_CLEAN_CLICK_NUM", new TableInfo.Column("NATIVE_CLEAN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						// Both sets are empty because the table declares no foreign keys and no
						// indices, so an index added on disk would also fail the comparison.
						final HashSet<TableInfo.ForeignKey> _foreignKeysBillCount = new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesBillCount = new HashSet<TableInfo.Index>(0);
						final TableInfo _infoBillCount = new TableInfo("bill_count", _columnsBillCount, _foreignKeysBillCount, _indicesBillCount);
						// TableInfo.read loads the live table's columns, keys and indices from
						// SQLite, so equals can compare them with the expected layout.
						final TableInfo _existingBillCount = TableInfo.read(_db, "bill_count");
						// On a mismatch the message carries both layouts. For example, a
						// TOTAL_SHOW_NUM column created without NOT NULL would show a different
						// notNull flag under Expected and Found.
						if(!_infoBillCount.equals(_existingBillCount)) {
							return new RoomOpenHelper.ValidationResult(false, "bill_count(com.galtavel.filemanager.cleaner.entity.BillCount).\n"
									+ " Expected:\n" + _infoBillCount + "\n"
									+ " Found:\n" + _existingBillCount);
						}
						// Validation passed, so no message is needed.
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				}, "215b61dc99a785256430eb3820d8a8b0", "e914e6891b36a255d108ce3a687012f4");
		final Context _context = _configuration.context;
		final String _name = _configuration.name;
		// A null context is rejected here; a null name is passed on to the factory unchanged.
		if(_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// Ties the open callback above to the database name; the factory held by the configuration
		// picks the concrete SQLite helper.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
		return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}
	
	@Override
	public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
		// There are no automatic migrations, so only migrations given to the database builder can
		// move the schema past version 1.
		return Arrays.asList();
	}
	
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// No AutoMigrationSpec classes have to be supplied.
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}
	
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
		// BillCountDao is listed with an empty list, meaning it needs no type converters.
		_typesMap.put(BillCountDao.class, Collections.emptyList());
		return _typesMap;
	}
	
	@Override
	public void clearAllTables() {
		// Empties bill_count with a plain DELETE. The table, its schema and room_master_table
		// stay, so the next open sees no version change.
		getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `bill_count`");
	}

	@Override
	public BillCountDao billCountDao() {
		// Fast path without locking once the DAO exists.
		if(_billCountDao != null) {
			return _billCountDao;
		} else {
			synchronized(this) {
				// Checked again under the lock, so two threads racing past the first check still
				// build only one BillCountDao_Impl.
				if(_billCountDao == null) {
					_billCountDao = new BillCountDao_Impl(this);
				}
				return _billCountDao;
			}
		}
	}
}
