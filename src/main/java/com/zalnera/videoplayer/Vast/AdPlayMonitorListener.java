package com.zalnera.videoplayer.Vast;

/**
 * Told when an ad is skipped.
 */
public interface AdPlayMonitorListener {
	void onSkip();
}
