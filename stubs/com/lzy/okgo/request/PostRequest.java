// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: POST request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/** A POST whose parameters go into a form-encoded body. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                body.add(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(body.build()).build();
    }
}
