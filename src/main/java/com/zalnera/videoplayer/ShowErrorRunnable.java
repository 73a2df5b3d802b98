package com.zalnera.videoplayer;

import android.app.Activity;
import android.widget.Toast;

/**
 * Tells the user that the video could not be played.
 */
public class ShowErrorRunnable implements Runnable {
	private final Activity activity;

	public ShowErrorRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			Toast.makeText(activity, "视频播放失败", Toast.LENGTH_LONG).show();
		}
	}
}
