package com.zalnera.videoplayer.loader;

import android.app.Activity;

import com.zalnera.videoplayer.ReferCallback;

/**
 * The player engine's loader. Playback goes through the platform player, so no native library is
 * needed, and no address-resolving service is part of this build: a page address is played as given.
 */
public final class SoFileLoader {
	private SoFileLoader() {
	}

	public static boolean isSoFileExist(Activity activity) {
		return true;
	}

	public static void parseRefer(Activity activity, String refer, ReferCallback callback) {
		callback.onParsed(refer);
	}
}
