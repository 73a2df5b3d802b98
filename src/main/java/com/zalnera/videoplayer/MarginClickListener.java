package com.zalnera.videoplayer;

import android.view.View;

/**
 * A demo button: opens the first video's page address in the player directly.
 */
public class MarginClickListener implements View.OnClickListener {
	private final BaiDuVideoListActivity activity;

	public MarginClickListener(BaiDuVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.player.playLink(activity.firstVideo.mRefer);
	}
}
