package com.zalnera.videoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The player's gestures: a tap shows or hides the controller (or the lock hint when locked), a
 * double tap plays or pauses, a horizontal drag seeks, a vertical drag changes volume on the right
 * half and brightness on the left half.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
	private static final int NONE = 0;
	private static final int SEEK = 1;
	private static final int VOLUME = 2;
	private static final int BRIGHTNESS = 3;
	private final VideoPlayerFragment fragment;
	private int scrollMode = NONE;

	public GestureListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		scrollMode = NONE;
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (fragment.mController != null && fragment.mController.isLocked()) {
			fragment.showLockMessage();
		} else {
			fragment.switchControlsVisiblity();
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (fragment.mController != null && !fragment.mController.isLocked()) {
			fragment.mController.playOrPause();
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null || fragment.mController == null || fragment.mController.isLocked()) {
			return false;
		}
		int width = fragment.getResources().getDisplayMetrics().widthPixels;
		int height = fragment.getResources().getDisplayMetrics().heightPixels;
		if (scrollMode == NONE) {
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				scrollMode = SEEK;
			} else {
				scrollMode = e1.getX() > width / 2f ? VOLUME : BRIGHTNESS;
			}
		}
		switch (scrollMode) {
		case SEEK:
			fragment.onPositionChange(-distanceX * 100.0 / width);
			return true;
		case VOLUME:
			fragment.onVolumeChange(distanceY * 100f / height);
			return true;
		case BRIGHTNESS:
			fragment.onBrightnessChange(distanceY * 100f / height);
			return true;
		default:
			return false;
		}
	}
}
