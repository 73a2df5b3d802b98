// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: the chainable request.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Builds an okhttp call, runs it off the main thread and hands the result to the callback on the main thread. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected OkHttpClient client;

    public Request(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    /** The okhttp request this one sends. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler handler = new Handler(Looper.getMainLooper());
        // The default cache key is the bare URL, so GETs that differ only in their parameters
        // share one cache entry, whereas OkGo builds its default key from the URL together with
        // the parameters.
        final String key = cacheKey == null || cacheKey.isEmpty() ? url : cacheKey;
        final boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        if (useCache) {
            final Object cached = okGo.getCache(key);
            if (cached != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(Response.success(true, (T) cached));
                    }
                });
            }
        }
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (IllegalArgumentException e) {
            deliverError(handler, callback, e);
            return;
        }
        OkHttpClient httpClient = client != null ? client : okGo.getOkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(handler, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any status outside 200–299 becomes an error here, whereas OkGo fails only
                    // 404 and 5xx answers and hands other codes to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final T body = callback.convertResponse(response);
                    if (useCache && body != null) {
                        okGo.putCache(key, body);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(false, body));
                        }
                    });
                } catch (Throwable t) {
                    deliverError(handler, callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Handler handler, final Callback<T> callback, final Throwable t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(t));
            }
        });
    }
}
