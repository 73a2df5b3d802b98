// Stand-in replacement for JsBridge (com.github.lzyzsd.jsbridge), not served by Maven Central: handler for calls without a name.
package com.github.lzyzsd.jsbridge;

/** Answers an unnamed call with an empty string. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
