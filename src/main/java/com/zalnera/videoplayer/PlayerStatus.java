package com.zalnera.videoplayer;

/**
 * Playback states reported to OuterCallback.onPlayerStatus.
 */
public enum PlayerStatus {
	PREPARING, PLAYING, PAUSED, COMPLETED, ERROR
}
