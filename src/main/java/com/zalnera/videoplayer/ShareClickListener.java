package com.zalnera.videoplayer;

import android.content.Intent;
import android.view.View;

/**
 * The share button: offers the title and address of the video to the system share sheet.
 */
public class ShareClickListener implements View.OnClickListener {
	private final MediaControllerBase controller;

	public ShareClickListener(MediaControllerBase controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// Without a video view there is nothing to share, so the click is ignored.
		if (controller.videoView == null) {
			return;
		}
		String url = controller.videoView.getVideoUrl();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The address follows the title after a space only when it is known; otherwise the title
		// alone is sent.
		intent.putExtra(Intent.EXTRA_TEXT, controller.generateTitle() + (url == null ? "" : " " + url));
		Intent chooser = Intent.createChooser(intent, null);
		// The controller's context need not be an Activity, and starting an activity from a
		// non-activity context requires a new task.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		controller.getContext().startActivity(chooser);
	}
}
