package com.zalnera.videoplayer.Vast;

import android.view.View;

/**
 * The skip button of an ad landing page: closes the page.
 */
public class SkipButtonClickListener implements View.OnClickListener {
	private final AdWebView adWebView;

	public SkipButtonClickListener(AdWebView adWebView) {
		this.adWebView = adWebView;
	}

	@Override
	public void onClick(View v) {
		if (adWebView.detailListener != null) {
			adWebView.detailListener.onClose(adWebView);
		}
	}
}
