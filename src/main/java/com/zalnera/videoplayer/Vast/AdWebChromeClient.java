package com.zalnera.videoplayer.Vast;

import android.webkit.WebChromeClient;

/**
 * The chrome client of an ad landing page; the platform defaults apply.
 */
public class AdWebChromeClient extends WebChromeClient {
	private final AdWebView adWebView;

	public AdWebChromeClient(AdWebView adWebView) {
		this.adWebView = adWebView;
	}
}
