package com.zalnera.videoplayer;

import android.view.View;

/**
 * The full/half screen button: switches the controller and the video view between the two modes.
 */
public class HalfButtonClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;

	public HalfButtonClickListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		ControllerMode next = controller.isFullMode() ? ControllerMode.HALF : ControllerMode.FULL;
		next.applyScreenType(controller.videoView);
		controller.setControllerMode(next);
		controller.show();
	}
}
