// Stand-in replacement for android-async-http 1.4.x (com.loopj.android.http): the served 1.4.4 needs Apache HttpClient at run time; runs on okhttp3.
package com.loopj.android.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches a URL off the main thread and hands the bytes or the error to the handler on the main thread. */
public class AsyncHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Answers of any content type are handed to onSuccess here, whereas the library's
     * BinaryHttpResponseHandler turns an answer whose Content-Type is not in its allowed list into
     * a failure.
     */
    public void get(Context context, String url, final BinaryHttpResponseHandler responseHandler) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).tag(context).build();
        } catch (final IllegalArgumentException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    responseHandler.onFailure(e);
                }
            });
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        responseHandler.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final byte[] bytes = response.body().bytes();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            responseHandler.onSuccess(bytes);
                        }
                    });
                } catch (final IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
