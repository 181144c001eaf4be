package com.galtavel.filemanager.cleaner.database;

import app.cleaner.dao.BillCountDao;
import y0.q_2;

/**
 * Declares the single DAO accessor; FmDatabase_Impl builds the bill_count schema behind it.
 */
public abstract class FmDatabase extends q_2 {
	public abstract BillCountDao billCountDao();
}
