package com.zalnera.videoplayer;

import android.view.View;
import android.view.ViewGroup;

/**
 * The controller's screen modes: full screen, half screen (16:9 in the page) and radio (sound only).
 */
public enum ControllerMode {
	FULL, HALF, RADIO;

	/** Sizes the video view for this mode. */
	public void applyScreenType(ChannelVideoView view) {
		if (view == null) {
			return;
		}
		view.setVisibility(this == RADIO ? View.INVISIBLE : View.VISIBLE);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = this == HALF ? view.getResources().getDisplayMetrics().widthPixels * 9 / 16
					: ViewGroup.LayoutParams.MATCH_PARENT;
			view.setLayoutParams(lp);
		}
	}
}
