package com.norrovio.lib_network.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the last good response per key in the cache database, so a failed request can still show
 * it. Responses are stored by Java serialization; one that is not Serializable is not stored.
 */
public class CacheManager {

    public static void save(String key, Object body) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(body);
            out.flush();
            Cache cache = new Cache();
            cache.key = key;
            cache.data = bytes.toByteArray();
            CacheDatabase.get().getCache().save(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response saved under key, or null when there is none or it cannot be read back.
     */
    public static Object getCache(String key) {
        Cache cache = CacheDatabase.get().getCache().getCache(key);
        if (cache == null || cache.data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cache.data))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
