package com.zalnera.videoplayer;

import android.content.Context;

/**
 * MediaControllerBase's name for {@link ResourceUtils#getIdentifier(Context, String, String)}.
 */
public final class ResourceUtil {
	private ResourceUtil() {
	}

	public static int getIdentifier(Context context, String type, String name) {
		return ResourceUtils.getIdentifier(context, type, name);
	}
}
