// Stand-in replacement for JsBridge (com.github.lzyzsd.jsbridge), not served by Maven Central: an answer callback.
package com.github.lzyzsd.jsbridge;

/** Receives the other side's answer to a call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
