/*
 * Click handler that hands the episode list of the VideoData it was built with to the controller's
 * episode panel; the field is read at click time, not at construction.
 */
package com.zalnera.videoplayer;

import android.view.View;

import com.zalnera.videoplayer.bean.VideoData;

/**
 * The episode button: shows the episode list of the video.
 */
public class ChannelSelectClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;
	private final VideoData videoData;

	public ChannelSelectClickListener(VideoPlayerController controller, VideoData videoData) {
		this.controller = controller;
		this.videoData = videoData;
	}

	@Override
	public void onClick(View v) {
		controller.showSelectView(videoData.mEpisodes);
	}
}
