// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/** A GET whose parameters go into the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
