// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: the result handed to callbacks.
package com.lzy.okgo.model;

/** A converted answer, or the error that stopped the request. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final boolean fromCache;

    private Response(T body, Throwable exception, boolean fromCache) {
        this.body = body;
        this.exception = exception;
        this.fromCache = fromCache;
    }

    public static <T> Response<T> success(boolean fromCache, T body) {
        return new Response<>(body, null, fromCache);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception, false);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
