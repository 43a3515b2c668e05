/*
 * Room DAO over the cache table. save inserts a row, or through REPLACE overwrites the row whose
 * key already exists, and getCache reads one row by key.
 */
package com.norrovio.lib_network.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(Cache cache);
    @Update
    int update(Cache cache);

    @Delete
    int delete(Cache cache);

    /**
     * Room returns null when no row has this key.
     */
    @Query("select * from cache where `key` = :key")
    Cache getCache(String key);

}
