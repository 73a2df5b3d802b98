package com.zalnera.videoplayer;

import android.view.View;

import com.zalnera.videoplayer.cache.StatsReporter;
import com.zalnera.videoplayer.bean.VideoData;

/**
 * The "more" button: shows the episode list of the video being played, when it has one.
 */
public class MoreVideoClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;

	public MoreVideoClickListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		VideoData data = controller.vvid == null ? null : StatsReporter.getInstance().getVideoData(controller.vvid);
		if (data != null) {
			controller.showSelectView(data.mEpisodes);
		}
	}
}
