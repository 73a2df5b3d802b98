package com.zalnera.videoplayer;

import android.view.View;

/**
 * The quality button: opens the quality list while checked and closes it otherwise.
 */
public class QualityClickListener implements View.OnClickListener {
	private final MediaControllerBase controller;

	public QualityClickListener(MediaControllerBase controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// A controller without a quality list layout makes the click do nothing.
		if (controller.multistreamLinearLayout == null) {
			return;
		}
		// When the button is checked, resetToggles is given this button, the list shows and the
		// controller stays up with ALWAYS. An unchecked or absent button resets the views instead.
		if (controller.qualityBtn != null && controller.qualityBtn.isChecked()) {
			controller.resetToggles(controller.qualityBtn);
			controller.multistreamLinearLayout.setVisibility(View.VISIBLE);
			controller.show(MediaControllerBase.ALWAYS);
		} else {
			controller.resetViews(null);
		}
	}
}
