package com.zalnera.videoplayer;

/**
 * Told by the video view how playback goes. Status 0 is idle and 4 is ready.
 */
public interface PlayStatusListener {
	int PLAYMODE_LIVE = PlayMode.PLAYMODE_LIVE;
	int PLAYMODE_FILE = PlayMode.PLAYMODE_FILE;
	int PLAYMODE_DOWNLOADINFO = PlayMode.PLAYMODE_DOWNLOADINFO;
	int PLAYMODE_QUDIAN = PlayMode.PLAYMODE_QUDIAN;

	void onError(int what, int extra, int subErrorCode);

	void onFinished();

	void onLoading(boolean showProgressOrPoster);

	void onPlay();

	void onProgressChange(int progress);

	void onStatus(int status);

	void onVolumeChange(int volume);

	/** Told each screen on/off broadcast; nothing casts to other screens here. */
	default void updateCloudCastStatus(String action) {
	}
}
