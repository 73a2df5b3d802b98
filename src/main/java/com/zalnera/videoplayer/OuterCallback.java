package com.zalnera.videoplayer;

/**
 * The host activity's side of the player: playback events and requests to leave.
 */
public interface OuterCallback extends FragmentCallback {
	void onError(int error, String msg);

	void onExitRequested();

	void onFinishRequested();

	void onFullScreenChanged(boolean isFullScreen);

	void onPlayStarted();

	void onPlayerEvent(LiveVideo video);

	void onPlayerStatus(PlayerStatus current);
}
