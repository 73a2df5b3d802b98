// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: cookie store interface.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Where CookieJarImpl keeps the cookies the server sets. */
public interface CookieStore {
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);

    List<Cookie> getAllCookie();
}
