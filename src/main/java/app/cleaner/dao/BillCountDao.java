/*
 * Declares the three database operations on daily bill count records.
 */
package app.cleaner.dao;

import com.galtavel.filemanager.cleaner.entity.BillCount;

public interface BillCountDao {
    void insert(BillCount record);

    BillCount findByDay(String day);

    void update(BillCount record);
}
