package com.zalnera.videoplayer;

import com.zalnera.videoplayer.interfaces.OnDownloadFilesListener;

/**
 * The demo's engine download listener: logs the download and plays the first video when it is done.
 */
public class DownloadListenerImpl implements OnDownloadFilesListener {
	private final BaiDuVideoListActivity activity;

	public DownloadListenerImpl(BaiDuVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Logger2.info("engine download started");
	}

	@Override
	public void onProgress(int offset) {
		Logger2.debug("engine download " + offset);
	}

	@Override
	public void onComplete() {
		if (activity.player != null) {
			activity.player.play(activity.firstVideo);
		}
	}

	@Override
	public void onFail() {
		Logger2.info("engine download failed");
	}
}
