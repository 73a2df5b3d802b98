package com.zalnera.videoplayer.Vast;

import android.view.View;

/**
 * The sound button of a video ad: switches the ad's sound on or off.
 */
public class MuteAdClickListener implements View.OnClickListener {
	private final PadAdView adView;

	public MuteAdClickListener(PadAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.currentAdInfo != null) {
			adView.userSetMute = true;
			adView.currentAdInfo.muted = !adView.currentAdInfo.muted;
			adView.setAdMute();
		}
	}
}
