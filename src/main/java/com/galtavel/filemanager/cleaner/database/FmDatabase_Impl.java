package com.galtavel.filemanager.cleaner.database;

import android.content.Context;

import b1.d_2;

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

import y0.f_2;
import y0.n_2;
import y0.r_2;

/**
 * Concrete database holding only the bill_count table: creates it, checks its layout on open and
 * hands out one shared DAO.
 */
public final class FmDatabase_Impl extends FmDatabase {
	/**
	 * Volatile so the unlocked first read in billCountDao() sees a fully built DAO once another
	 * thread has set it.
	 */
	public volatile BillCountDao _billCountDao;
	
	@Override
	public n_2 c() {
		// There are no shadow tables or views, so both maps stay empty and bill_count is the only
		// table name passed on.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new n_2(this, _shadowTablesMap, _viewTables, "bill_count");
	}
	
	@Override
	public d_2 d(f_2 _configuration) {
		final r_2 _openCallback = new r_2(_configuration,
				new r_2.a_2(1) {
					@Override
					public void a(b1.c_2 _db) {
						// This statement and the column map in g() must describe the same columns,
						// types and NOT NULL flags. If one changes without the other, g() reports
						// a mismatch on open.
						_db.u("CREATE TABLE IF NOT EXISTS `bill_count` (`id` INTEGER, `day` TEXT, `TOTAL_SHOW_NUM` INTEGER NOT NULL, `TOTAL_CLICK_NUM` INTEGER NOT NULL, `INSERT_LOAD_SHOW_NUM` INTEGER NOT NULL, `INSERT_LOAD_CLICK_NUM` INTEGER NOT NULL, `INSERT_CLEAN_SHOW_NUM` INTEGER NOT NULL, `INSERT_CLEAN_CLICK_NUM` INTEGER NOT NULL, `BANNER_MAIN_SHOW_NUM` INTEGER NOT NULL, `BANNER_MAIN_CLICK_NUM` INTEGER NOT NULL, `NATIVE_MAIN_SHOW_NUM` INTEGER NOT NULL, `NATIVE_MAIN_CLICK_NUM` INTEGER NOT NULL, `NATIVE_CLEAN_SHOW_NUM` INTEGER NOT NULL, `NATIVE_CLEAN_CLICK_NUM` INTEGER NOT NULL, PRIMARY KEY(`id`))");
						_db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
						// The hash literal here must stay identical to the first string passed to
						// r_2 further down; change both together.
						_db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '215b61dc99a785256430eb3820d8a8b0')");
					}
					
					@Override
					public void b(b1.c_2 _db) {
						// Drops the table with all stored counts; nothing is copied out first.
						_db.u("DROP TABLE IF EXISTS `bill_count`");
						if(FmDatabase_Impl.this.f != null) {
							// registered callbacks are only checked for null here
							for(int _i = 0, _size = FmDatabase_Impl.this.f.size(); _i < _size; _i++) {
								Objects.requireNonNull(FmDatabase_Impl.this.f.get(_i));
							}
						}
					}
					
					@Override
					public void c(b1.c_2 _db) {
						if(FmDatabase_Impl.this.f != null) {
							// registered callbacks are only checked for null here
							for(int _i = 0, _size = FmDatabase_Impl.this.f.size(); _i < _size; _i++) {
								Objects.requireNonNull(FmDatabase_Impl.this.f.get(_i));
							}
						}
					}
					
					@Override
					public void d(b1.c_2 _db) {
						// Field a is set before k(_db) and the registered callbacks run, so they
						// all see the opened database.
						FmDatabase_Impl.this.a = _db;
						FmDatabase_Impl.this.k(_db);
						if(FmDatabase_Impl.this.f != null) {
							for(int _i = 0, _size = FmDatabase_Impl.this.f.size(); _i < _size; _i++) {
								FmDatabase_Impl.this.f.get(_i).a(_db);
							}
						}
					}
					
					@Override
					public void e(b1.c_2 _db) {
					}
					
					@Override
					public void f(b1.c_2 _db) {
						a1.c_2.a(_db);
					}
					
					@Override
					public r_2.b_2 g(b1.c_2 _db) {
						// The capacity of 14 equals the column count. Each boolean follows the NOT
						// NULL flag in the CREATE statement, and only id carries 1, matching its
						// PRIMARY KEY.
						final HashMap<String, a1.d_2.a_2> _columnsBillCount = new HashMap<String, a1.d_2.a_2>(14);
						_columnsBillCount.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
						_columnsBillCount.put("day", new a1.d_2.a_2("day", "TEXT", false, 0, null, 1));
						_columnsBillCount.put("TOTAL_SHOW_NUM", new a1.d_2.a_2("TOTAL_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("TOTAL_CLICK_NUM", new a1.d_2.a_2("TOTAL_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_LOAD_SHOW_NUM", new a1.d_2.a_2("INSERT_LOAD_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_LOAD_CLICK_NUM", new a1.d_2.a_2("INSERT_LOAD_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_CLEAN_SHOW_NUM", new a1.d_2.a_2("INSERT_CLEAN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("INSERT_CLEAN_CLICK_NUM", new a1.d_2.a_2("INSERT_CLEAN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("BANNER_MAIN_SHOW_NUM", new a1.d_2.a_2("BANNER_MAIN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("BANNER_MAIN_CLICK_NUM", new a1.d_2.a_2("BANNER_MAIN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_MAIN_SHOW_NUM", new a1.d_2.a_2("NATIVE_MAIN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_MAIN_CLICK_NUM", new a1.d_2.a_2("NATIVE_MAIN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_CLEAN_SHOW_NUM", new a1.d_2.a_2("NATIVE_CLEAN_SHOW_NUM", "INTEGER", true, 0, null, 1));
						_columnsBillCount.put("NATIVE_CLEAN_CLICK_NUM", new a1.d_2.a_2("NATIVE_CLEAN_CLICK_NUM", "INTEGER", true, 0, null, 1));
						// The table declares no foreign keys or indices, so both sets stay empty
						// and must stay so to match.
						final HashSet<a1.d_2.b_2> _foreignKeysBillCount = new HashSet<a1.d_2.b_2>(0);
						final HashSet<a1.d_2.d_3> _indicesBillCount = new HashSet<a1.d_2.d_3>(0);
						final a1.d_2 _infoBillCount = new a1.d_2("bill_count", _columnsBillCount, _foreignKeysBillCount, _indicesBillCount);
						final a1.d_2 _existingBillCount = a1.d_2.a(_db, "bill_count");
						// Any difference from the live table fails with both layouts in the
						// message, labelled with the BillCount entity class.
						if(!_infoBillCount.equals(_existingBillCount)) {
							return new r_2.b_2(false, "bill_count(com.galtavel.filemanager.cleaner.entity.BillCount).\n"
									+ " Expected:\n" + _infoBillCount + "\n"
									+ " Found:\n" + _existingBillCount);
						}
						return new r_2.b_2(true, null);
					}
				}, "215b61dc99a785256430eb3820d8a8b0", "e914e6891b36a255d108ce3a687012f4");
		// The context is checked before the open config is built, so a missing one fails here with
		// a clear message.
		final Context _context = _configuration.b;
		final String _name = _configuration.c;
		if(_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final d_2.b_2 _sqliteConfig = new d_2.b_2(_context, _name, _openCallback, false);
		return _configuration.a.a(_sqliteConfig);
	}
	
	@Override
	public List<z0.b_2> e(Map<Class<? extends z0.a_2>, z0.a_2> _autoMigrationSpecsMap) {
		// No automatic migrations exist; the list is always empty.
		return Arrays.asList();
	}
	
	@Override
	public Set<Class<? extends z0.a_2>> f() {
		// Always empty: no migration spec classes are needed.
		return new HashSet<Class<? extends z0.a_2>>();
	}
	
	@Override
	public Map<Class<?>, List<Class<?>>> g() {
		final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
		// BillCountDao is registered with an empty list of types.
		_typesMap.put(BillCountDao.class, Collections.emptyList());
		return _typesMap;
	}
	
	@Override
	public BillCountDao billCountDao() {
		// Double-checked locking: the fast path skips the lock once the DAO exists, and the second
		// check under the lock makes only one instance ever be created.
		if(_billCountDao != null) {
			return _billCountDao;
		} else {
			synchronized(this) {
				if(_billCountDao == null) {
					_billCountDao = new BillCountDao_Impl(this);
				}
				return _billCountDao;
			}
		}
	}
}
