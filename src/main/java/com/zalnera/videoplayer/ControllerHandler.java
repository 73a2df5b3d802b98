package com.zalnera.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The controller's timer: FADE_OUT hides it; SHOW_PROGRESS refreshes the progress each second while
 * it is shown.
 */
public class ControllerHandler extends Handler {
	private final MediaControllerBase controller;

	public ControllerHandler(MediaControllerBase controller) {
		super(Looper.getMainLooper());
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MediaControllerBase.FADE_OUT:
			controller.hide();
			break;
		case MediaControllerBase.SHOW_PROGRESS:
			controller.updateControllerView();
			if (controller.rootView != null && controller.isVisible()) {
				sendEmptyMessageDelayed(MediaControllerBase.SHOW_PROGRESS, 1000);
			}
			break;
		default:
			break;
		}
	}
}
