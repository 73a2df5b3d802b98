// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: the request callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Converts an answer on the network thread; the on* methods run on the main thread. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
