/*
 * During a drag, each user move is mapped to a time in the video and shown as text. The seek
 * happens only once, on release, and a target of -1 means no seek is pending.
 */
package com.zalnera.videoplayer;

import android.widget.SeekBar;

/**
 * The progress bar: dragging shows the target time, letting go seeks there.
 */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	private final VideoPlayerController controller;
	/**
	 * -1 means no position was picked, so a touch released without moving seeks nowhere.
	 */
	private int target = -1;

	public SeekBarChangeListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		controller.setDragging(true);
		controller.show(MediaControllerBase.ALWAYS);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (!fromUser || controller.videoView == null || seekBar.getMax() <= 0) {
			return;
		}
		int duration = controller.videoView.getDuration();
		// Multiplied as a long so duration times progress cannot overflow an int: 7,200,000 ms at
		// progress 500 of 1000 gives 3,600,000.
		target = (int) ((long) duration * progress / seekBar.getMax());
		controller.setTimeText(target, duration);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (target >= 0 && controller.videoView != null) {
			controller.videoView.seekTo(target, true);
		}
		// Cleared so the next drag starts with no pending seek.
		target = -1;
		controller.setDragging(false);
		controller.show();
	}
}
