/*
 * Room entity for the cache table: one byte payload per string key, and the key is the primary
 * key.
 */
package com.norrovio.lib_network.cache;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "cache")
public class Cache implements Serializable {
    @PrimaryKey
    @NonNull
    public String key;
    public byte[] data;
}
