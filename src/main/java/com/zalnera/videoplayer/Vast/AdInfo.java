package com.zalnera.videoplayer.Vast;

import java.util.List;

/**
 * One ad: its id, kind (AdType), image, sound state and tracking addresses.
 */
public class AdInfo {
	/** The image of an image ad. */
	public static class ImageAd {
		private final String imageUrl;

		public ImageAd(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getImageUrl() {
			return imageUrl;
		}
	}

	public String adId;
	public int type = AdType.IMAGE;
	public boolean muted;
	public ImageAd imageAd;
	public List<ClickTrackingItem> clickTrackings;
	public List<TrackingItem> trackings;
}
