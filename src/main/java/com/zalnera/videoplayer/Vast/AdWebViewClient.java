package com.zalnera.videoplayer.Vast;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of an ad landing page inside its web view.
 */
public class AdWebViewClient extends WebViewClient {
	private final AdWebView adWebView;

	public AdWebViewClient(AdWebView adWebView) {
		this.adWebView = adWebView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
