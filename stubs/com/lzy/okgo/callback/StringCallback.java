// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: text answer callback.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/** Takes the answer body as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
