package com.zalnera.videoplayer.Vast;

/**
 * Told when an ad landing page opens and closes.
 */
public interface AdDetailListener {
	void onShow(AdWebView webview);

	void onClose(AdWebView webview);
}
