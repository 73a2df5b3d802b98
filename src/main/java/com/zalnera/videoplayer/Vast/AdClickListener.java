package com.zalnera.videoplayer.Vast;

import android.view.View;

/**
 * A click on an ad opens its click-through page.
 */
public class AdClickListener implements View.OnClickListener {
	private final PadPlayerAdView adView;

	public AdClickListener(PadPlayerAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		adView.clickVastAd();
	}
}
