// Plain stand-in for Google Analytics v3 (com.google.analytics.tracking.android), never on Maven Central: an analytics tracker; sends nothing.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/** Keeps the fields set on it; send() drops the hit. */
public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void send(Map<String, String> params) {
    }
}
