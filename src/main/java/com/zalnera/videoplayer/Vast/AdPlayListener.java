package com.zalnera.videoplayer.Vast;

/**
 * Told when an ad is skipped, paused or resumed, and when its landing page opens or closes.
 */
public interface AdPlayListener {
	void onSkip();

	void onPause();

	void onResume();

	void onShow(AdWebView view);

	void onDismiss(AdWebView view);
}
