package com.zalnera.videoplayer.Vast;

import android.webkit.DownloadListener;

/**
 * A download started from an ad landing page goes to the ad view's onDownload.
 */
public class AdDownloadListener implements DownloadListener {
	private final AdWebView adWebView;

	public AdDownloadListener(AdWebView adWebView) {
		this.adWebView = adWebView;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		adWebView.onDownload(url, contentDisposition, "");
	}
}
