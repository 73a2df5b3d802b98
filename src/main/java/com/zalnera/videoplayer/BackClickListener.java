package com.zalnera.videoplayer;

import android.view.View;

/**
 * The controller's back button: acts as the system back key of the player activity.
 */
public class BackClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;

	public BackClickListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (controller.mActivity != null) {
			controller.mActivity.onBackPressed();
		}
	}
}
