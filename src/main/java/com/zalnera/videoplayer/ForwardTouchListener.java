package com.zalnera.videoplayer;

import android.view.MotionEvent;
import android.view.View;

/**
 * The forward button: on release the right key action moves the position ahead.
 */
public class ForwardTouchListener implements View.OnTouchListener {
	private final MediaControllerBase controller;

	public ForwardTouchListener(MediaControllerBase controller) {
		this.controller = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && controller.rightKeyAction != null
				&& controller.videoView != null) {
			controller.rightKeyAction.trigger(controller.videoView.getCurrentPosition());
		}
		return false;
	}
}
