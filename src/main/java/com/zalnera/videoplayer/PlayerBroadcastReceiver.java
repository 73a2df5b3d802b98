/*
 * Reacts only to battery-changed broadcasts, handing the whole intent to the fragment's controller
 * to redraw its battery icon. Any other action, or a fragment with no controller yet, is ignored.
 */
package com.zalnera.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes battery changes to the controller's battery icon.
 */
public class PlayerBroadcastReceiver extends BroadcastReceiver {
	private final VideoPlayerFragment fragment;

	public PlayerBroadcastReceiver(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) && fragment.mController != null) {
			fragment.mController.updateBattery(intent);
		}
	}
}
