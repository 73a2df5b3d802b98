package com.zalnera.videoplayer;

/**
 * What the video view plays now: its mode, channel and video.
 */
public class PlayItem {
	public final ChannelInfo channelInfo;
	public final Video videoInfo;
	private final int playMode;

	public PlayItem(int playMode, ChannelInfo channelInfo, Video videoInfo) {
		this.playMode = playMode;
		this.channelInfo = channelInfo;
		this.videoInfo = videoInfo;
	}

	public int getPlayMode() {
		return playMode;
	}
}
