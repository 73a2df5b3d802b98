package com.zalnera.videoplayer;

/**
 * Told by the video view when a stream is ready, has ended or has failed.
 */
public interface PlaybackListener {
	void onPrepared();

	void onCompletion();

	void onError(int what, int extra);
}
