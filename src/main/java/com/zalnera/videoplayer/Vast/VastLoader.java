package com.zalnera.videoplayer.Vast;

import com.zalnera.videoplayer.SoDownloadCallback;

/**
 * Stand-in for the player's download service: the platform player needs no engine files, so a
 * download finishes at once without reaching any server.
 */
public final class VastLoader {
	private VastLoader() {
	}

	public static void downloadSoFiles(SoDownloadCallback callback) {
		callback.onStart();
		callback.onComplete();
	}
}
