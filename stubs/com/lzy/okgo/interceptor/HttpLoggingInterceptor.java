// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: request/answer logger.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/** Logs each call through java.util.logging at the colour level, in as much detail as the print level asks. */
public class HttpLoggingInterceptor implements Interceptor {
    /** How much of a call is logged. */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY = 64 * 1024;
    private final Logger logger;
    private volatile HttpLoggingInterceptor.Level printLevel = HttpLoggingInterceptor.Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(HttpLoggingInterceptor.Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpLoggingInterceptor.Level level = printLevel;
        if (level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + " " + request.url());
        if (level != HttpLoggingInterceptor.Level.BASIC) {
            log(request.headers().toString());
        }
        RequestBody body = request.body();
        // The request body is logged as UTF-8 text whatever its content type, whereas OkGo logs
        // only plain-text bodies and notes binary ones as omitted.
        if (level == HttpLoggingInterceptor.Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            log("\tbody:" + buffer.readString(UTF8));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level != HttpLoggingInterceptor.Level.BASIC) {
            log(response.headers().toString());
        }
        if (level == HttpLoggingInterceptor.Level.BODY && response.body() != null) {
            // Only the first 64 KiB of the answer body are logged, whatever its content type,
            // unlike OkGo, which reads and logs whole bodies, plain-text ones only.
            log("\tbody:" + response.peekBody(MAX_BODY).string());
        }
        return response;
    }
}
