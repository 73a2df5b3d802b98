package com.zalnera.videoplayer.Vast;

/**
 * Kinds of ad creative.
 */
public final class AdType {
	public static final int IMAGE = 0;
	public static final int VIDEO = 1;

	private AdType() {
	}
}
