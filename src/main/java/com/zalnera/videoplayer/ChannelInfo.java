/*
 * Serializable value holder for one playable channel: only the id is fixed at construction, while
 * title, poster address, duration and date are filled in later through setters and stay null or
 * zero until then.
 */
package com.zalnera.videoplayer;

import java.io.Serializable;

/**
 * A channel (programme) to play: id, title, poster, length in seconds and date (yyyyMMdd).
 */
public class ChannelInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed for the object's life and has no setter, so a different id needs a new instance.
	 */
	private final long id;
	private String title;
	private String imageUrl;
	private float duration;
	private String date;

	public ChannelInfo(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public float getDuration() {
		return duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
