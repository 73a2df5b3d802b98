package com.zalnera.videoplayer;

/**
 * Told when the controller bar shows or hides.
 */
public interface ControllerCallback {
	void onShow();

	void onHide();
}
