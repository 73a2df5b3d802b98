package com.zalnera.videoplayer.Vast;

import android.view.View;

/**
 * The skip button of an ad: counts the skip and skips the ad.
 */
public class SkipAdClickListener implements View.OnClickListener {
	private final PadPlayerAdView adView;

	public SkipAdClickListener(PadPlayerAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		adView.umengAgentForSkipAD();
		adView.skipAd();
	}
}
