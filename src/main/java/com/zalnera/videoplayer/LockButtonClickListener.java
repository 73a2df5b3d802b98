/*
 * Click handler that forwards to the fragment's unLock; it holds the fragment it was built with
 * and keeps no state of its own.
 */
package com.zalnera.videoplayer;

import android.view.View;

/**
 * The lock-on button: unlocks the screen.
 */
public class LockButtonClickListener implements View.OnClickListener {
	private final VideoPlayerFragment fragment;

	public LockButtonClickListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.unLock();
	}
}
