package com.zalnera.videoplayer;

/**
 * The kind of device the player runs on.
 */
public enum DeviceType {
	ANDROID_PHONE, ANDROID3
}
