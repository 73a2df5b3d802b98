package com.zalnera.videoplayer.Vast;

/**
 * A click-through address of an ad.
 */
public class ClickTrackingItem {
	private final String url;

	public ClickTrackingItem(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
