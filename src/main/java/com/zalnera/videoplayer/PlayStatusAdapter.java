/*
 * Forwards the video view's ready, ended and failed events to the fragment's callback, but only
 * when that callback is an OuterCallback. Each event becomes a status update plus a start, finish
 * or error call. A failure also swaps the controller's spinner for the loading buttons.
 */
package com.zalnera.videoplayer;

import android.view.View;

/**
 * The fragment's playback listener: passes start, end and failure to the host activity; a failure
 * also offers the retry and exit buttons.
 */
public class PlayStatusAdapter implements PlaybackListener {
	private final VideoPlayerFragment fragment;

	public PlayStatusAdapter(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Gives null when the fragment's callback is not an OuterCallback, so each event is then
	 * dropped for the host.
	 */
	private OuterCallback outer() {
		return fragment.mCallback instanceof OuterCallback ? (OuterCallback) fragment.mCallback : null;
	}

	@Override
	public void onPrepared() {
		if (outer() != null) {
			outer().onPlayStarted();
			outer().onPlayerStatus(PlayerStatus.PLAYING);
		}
	}

	@Override
	public void onCompletion() {
		if (outer() != null) {
			outer().onPlayerStatus(PlayerStatus.COMPLETED);
			outer().onFinishRequested();
		}
	}

	@Override
	public void onError(int what, int extra) {
		VideoPlayerController controller = fragment.mController;
		// This step does not depend on the host, so the buttons appear even when no OuterCallback
		// is attached.
		if (controller != null && controller.loadingButtons != null) {
			controller.hideCycling();
			controller.loadingButtons.setVisibility(View.VISIBLE);
		}
		if (outer() != null) {
			outer().onPlayerStatus(PlayerStatus.ERROR);
			// Error code 2 with both numbers joined: what 1 and extra -1004 give "play error
			// 1/-1004".
			outer().onError(2, "play error " + what + "/" + extra);
		}
	}
}
