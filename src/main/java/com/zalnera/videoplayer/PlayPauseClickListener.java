/*
 * Each click toggles playback through the controller, then calls show() on the controller so its
 * bar comes up after the toggle.
 */
package com.zalnera.videoplayer;

import android.view.View;

/**
 * The play/pause button.
 */
public class PlayPauseClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;

	public PlayPauseClickListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.playOrPause();
		controller.show();
	}
}
