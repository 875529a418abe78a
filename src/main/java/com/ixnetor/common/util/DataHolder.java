package com.ixnetor.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data too large for a Bundle from one page to the next, by key.
 */
public class DataHolder {

    private static final DataHolder instance = new DataHolder();
    private final Map<String, Object> data = new HashMap<>();

    public static DataHolder getInstance() {
        return instance;
    }

    public void save(String key, Object value) {
        data.put(key, value);
    }

    public Object retrieve(String key) {
        return data.get(key);
    }
}
