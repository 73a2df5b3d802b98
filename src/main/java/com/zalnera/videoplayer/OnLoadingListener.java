package com.zalnera.videoplayer;

/**
 * Told when the loading screen goes away.
 */
public interface OnLoadingListener {
	void onLoadingFinished();
}
