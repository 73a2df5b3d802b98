package com.zalnera.videoplayer;

import com.zalnera.videoplayer.interfaces.OnDownloadFilesListener;

/**
 * Passes the engine download's progress to the listener registered on the player, and marks the
 * engine as present when it is done.
 */
public class SoDownloadCallback implements OnDownloadFilesListener {
	private final PPTVPlayer player;

	public SoDownloadCallback(PPTVPlayer player) {
		this.player = player;
	}

	@Override
	public void onStart() {
		if (player.onDownloadFilesListener != null) {
			player.onDownloadFilesListener.onStart();
		}
	}

	@Override
	public void onProgress(int offset) {
		if (player.onDownloadFilesListener != null) {
			player.onDownloadFilesListener.onProgress(offset);
		}
	}

	@Override
	public void onComplete() {
		player.firstSoDowned = true;
		player.secondSoDowned = true;
		if (player.onDownloadFilesListener != null) {
			player.onDownloadFilesListener.onComplete();
		}
	}

	@Override
	public void onFail() {
		if (player.onDownloadFilesListener != null) {
			player.onDownloadFilesListener.onFail();
		}
	}
}
