// Plain stand-in for Google Analytics v3 (com.google.analytics.tracking.android), never on Maven Central: builds a hit's parameter map.
package com.google.analytics.tracking.android;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Collects hit parameters; campaign parameters come from a URL's utm_* query values. */
public class MapBuilder {
    private final Map<String, String> map = new HashMap<>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public MapBuilder set(String key, String value) {
        if (key != null) {
            map.put(key, value);
        }
        return this;
    }

    public MapBuilder setAll(Map<String, String> params) {
        if (params != null) {
            map.putAll(params);
        }
        return this;
    }

    public MapBuilder setCampaignParamsFromUrl(String url) {
        if (url == null) {
            return this;
        }
        Uri uri = Uri.parse(url);
        String[][] names = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                {"utm_term", "&ck"}, {"utm_content", "&cc"}};
        for (String[] name : names) {
            String value = uri.getQueryParameter(name[0]);
            if (value != null) {
                map.put(name[1], value);
            }
        }
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }
}
