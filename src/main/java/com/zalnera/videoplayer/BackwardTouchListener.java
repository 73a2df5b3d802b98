package com.zalnera.videoplayer;

import android.view.MotionEvent;
import android.view.View;

/**
 * The backward button: on release the left key action moves the position back.
 */
public class BackwardTouchListener implements View.OnTouchListener {
	private final MediaControllerBase controller;

	public BackwardTouchListener(MediaControllerBase controller) {
		this.controller = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && controller.leftKeyAction != null
				&& controller.videoView != null) {
			controller.leftKeyAction.trigger(controller.videoView.getCurrentPosition());
		}
		return false;
	}
}
