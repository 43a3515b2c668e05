/*
 * Single Room database that holds the cache table. It is created once when the class loads,
 * reached through get(), and hands out its DAO from getCache.
 */
package com.norrovio.lib_network.cache;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Cache.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {
    // Built at class load from AppGlobals.getApplication(), so that must return the application
    // before get() is first used. allowMainThreadQueries lets cache reads and writes run on the UI
    // thread.
    private static final CacheDatabase database = Room
            .databaseBuilder(AppGlobals.getApplication(), CacheDatabase.class, "enjoy_luoyang_cache")
            .allowMainThreadQueries()
            .build();

    public static CacheDatabase get() {
        return database;
    }

    public abstract CacheDao getCache();
}
