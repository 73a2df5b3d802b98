package com.zalnera.videoplayer;

import android.view.View;
import android.widget.Toast;

/**
 * The remote (cast) button: there are no cast devices in this build, so it says so.
 */
public class RemoteButtonClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;

	public RemoteButtonClickListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(controller.getContext(), "没有可投屏的设备", Toast.LENGTH_SHORT).show();
	}
}
