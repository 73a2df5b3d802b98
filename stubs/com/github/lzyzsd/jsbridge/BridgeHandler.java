// Stand-in replacement for JsBridge (com.github.lzyzsd.jsbridge), not served by Maven Central: a native handler the page calls.
package com.github.lzyzsd.jsbridge;

/** Answers a page's call by name; the function sends the answer back to the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
