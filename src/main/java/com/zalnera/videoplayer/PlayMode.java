package com.zalnera.videoplayer;

/**
 * What a ChannelVideoView plays: a video on demand, a live channel, a file, a downloaded item or a
 * Qudian channel.
 */
public final class PlayMode {
	public static final int PLAYMODE_VOD = 0;
	public static final int PLAYMODE_LIVE = 1;
	public static final int PLAYMODE_FILE = 2;
	public static final int PLAYMODE_DOWNLOADINFO = 3;
	public static final int PLAYMODE_QUDIAN = 4;

	private PlayMode() {
	}
}
