package com.zalnera.videoplayer.Vast;

/**
 * An impression-tracking address of an ad.
 */
public class TrackingItem {
	private final String url;

	public TrackingItem(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
