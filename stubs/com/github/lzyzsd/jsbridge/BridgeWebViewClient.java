// Stand-in replacement for JsBridge (com.github.lzyzsd.jsbridge), not served by Maven Central: installs the page side of the bridge.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** When a page has loaded, gives it window.WebViewJavascriptBridge and sends the calls made before. */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }
}
