/*
 * Declares the Room database type whose one DAO accessor serves the bill_count table.
 */
package com.galtavel.filemanager.cleaner.database;

import app.cleaner.dao.BillCountDao;
import androidx.room.RoomDatabase;

public abstract class FmDatabase extends RoomDatabase {
	public abstract BillCountDao billCountDao();
}
