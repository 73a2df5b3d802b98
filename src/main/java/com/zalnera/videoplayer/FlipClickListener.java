package com.zalnera.videoplayer;

import android.view.View;

/**
 * A demo button: plays the demo's firstVideo, fetching the engine first when it is missing.
 */
public class FlipClickListener implements View.OnClickListener {
	private final BaiDuVideoListActivity activity;

	public FlipClickListener(BaiDuVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PPTVPlayer player = activity.player;
		if (player.isSoFilesExist()) {
			player.play(activity.firstVideo);
		} else {
			player.registerDownloadListener(activity.downloadListener);
			player.startDownLoadSo();
		}
	}
}
