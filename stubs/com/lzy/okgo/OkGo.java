// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: the entry point, built on okhttp3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/** Holds the shared client, the default cache mode and the answers cached by key. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * Answers are kept only in memory for the life of the process, unlike OkGo, which stores them
     * in its cache database.
     */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        if (app != context) cache.clear(); // the cache belongs to the app's data, like OkGo's cache database
        this.context = app;
        return this;
    }

    public Application getContext() {
        // Before init this returns null, whereas OkGo's getContext throws, asking for init to be
        // called first.
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CookieJarImpl getCookieJar() {
        CookieJar jar = okHttpClient.cookieJar();
        if (!(jar instanceof CookieJarImpl)) {
            throw new IllegalStateException("the OkHttpClient has no CookieJarImpl");
        }
        return (CookieJarImpl) jar;
    }

    public Object getCache(String key) {
        return cache.get(key);
    }

    public void putCache(String key, Object value) {
        cache.put(key, value);
    }

    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
