package com.zalnera.videoplayer;

/**
 * Holds the device type the player was started on.
 */
public final class DeviceManager {
	private static DeviceType deviceType = DeviceType.ANDROID_PHONE;

	private DeviceManager() {
	}

	public static void setDeviceType(DeviceType type) {
		deviceType = type;
	}

	public static DeviceType getDeviceType() {
		return deviceType;
	}
}
