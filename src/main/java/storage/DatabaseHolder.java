/*
 * Builds the Room database file "fm_database" once, during class initialisation, which the JVM
 * runs a single time even when first uses come from several threads.
 */
package storage;

import androidx.room.Room;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.database.FmDatabase;

/**
 * The app's Room database, built on first use. AdLimiter first reads it on the main thread, so main-thread
 * queries are allowed.
 */
public final class DatabaseHolder {
    public static final FmDatabase database =
            Room.databaseBuilder(FmApp.getApp(), FmDatabase.class, "fm_database").allowMainThreadQueries().build();

    private DatabaseHolder() {}
}
