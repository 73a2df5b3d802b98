package com.zalnera.videoplayer;

import android.view.View;

/**
 * A demo button: plays the demo's episodeVideo, fetching the engine first when it is missing.
 */
public class LeftClickListener implements View.OnClickListener {
	private final BaiDuVideoListActivity activity;

	public LeftClickListener(BaiDuVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PPTVPlayer player = activity.player;
		if (player.isSoFilesExist()) {
			player.play(activity.episodeVideo);
		} else {
			player.registerDownloadListener(activity.downloadListener);
			player.startDownLoadSo();
		}
	}
}
