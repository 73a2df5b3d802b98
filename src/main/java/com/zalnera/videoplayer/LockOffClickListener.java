package com.zalnera.videoplayer;

import android.view.View;

/**
 * The lock button on the controller: locks the screen and hides the controller.
 */
public class LockOffClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;

	public LockOffClickListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.setLocked(true);
		controller.forceHide();
		if (controller.callback != null) {
			controller.callback.onHide();
		}
	}
}
