package com.zalnera.videoplayer;

/**
 * Told when the player fragment has built its views.
 */
public interface FragmentCallback {
	default void onViewCreated() {
	}
}
