// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: request parameters.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ordered form or query parameters of a request. */
public class HttpParams {
    /**
     * Only string parameters are held; OkGo's class also keeps a separate map of file parameters.
     */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        put(key, value, true);
    }

    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) {
            values.clear();
        }
        values.add(value);
    }

    public void put(Map<String, String> params, boolean... isReplace) {
        if (params == null) {
            return;
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue(), replace);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    public void clear() {
        urlParamsMap.clear();
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
