package com.braravex.zqmf.views;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In-process store that lets an object (such as a callback) travel between screens as a string
 * key in an Intent's extras.
 */
public class ObjectSessionStore {

    private static final Map<String, Object> STORE = new HashMap<String, Object>();

    public static synchronized String insertObject(Object obj) {
        String key = UUID.randomUUID().toString();
        STORE.put(key, obj);
        return key;
    }

    public static synchronized Object getObject(String key) {
        return key == null ? null : STORE.get(key);
    }

    /** Drops the object stored under key, once the screen that reads it is finished. */
    public static synchronized void removeObject(String key) {
        STORE.remove(key);
    }
}
