// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: cache modes used by the app.
package com.lzy.okgo.cache;

/** How a request uses the answer stored under its cache key. */
public enum CacheMode {
    /** Never reads nor stores the cache. */
    NO_CACHE,
    /** Hands the stored answer to onCacheSuccess first, then asks the network and stores its answer. */
    FIRST_CACHE_THEN_REQUEST
}
