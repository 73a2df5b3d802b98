package com.zalnera.videoplayer;

/**
 * Seeks the controller's video to the position a key action chose and keeps the controller shown.
 */
public class KeyActionListener {
	private final MediaControllerBase controller;

	public KeyActionListener(MediaControllerBase controller) {
		this.controller = controller;
	}

	public void onKeyAction(int position) {
		if (controller.videoView != null) {
			controller.videoView.seekTo(position, true);
			controller.updateProgress(position);
			controller.show();
		}
	}
}
