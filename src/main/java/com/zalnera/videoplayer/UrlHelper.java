package com.zalnera.videoplayer;

/**
 * Would reveal an encrypted pptvs:// link; no decoder is part of this build, so it always throws
 * and the caller keeps the link as it was.
 */
public final class UrlHelper {
	private UrlHelper() {
	}

	public static String decrypt(String text, String key) {
		throw new UnsupportedOperationException("no decoder");
	}
}
