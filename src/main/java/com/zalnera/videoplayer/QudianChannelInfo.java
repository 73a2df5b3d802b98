/*
 * A plain serializable holder filled through setters. No value is checked or defaulted, so strings
 * left unset stay null and the duration stays 0.
 */
package com.zalnera.videoplayer;

import java.io.Serializable;

/**
 * A Qudian channel handed in by intent: id, title, poster, stream URL and length in seconds.
 */
public class QudianChannelInfo implements Serializable {
	/**
	 * A fixed version id, so a serialized copy passed in an intent reads back as long as the
	 * fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private String channelId;
	private String title;
	private String imageUrl;
	private String playUrl;
	/**
	 * A double keeps fractions of a second, for example 90.5.
	 */
	private double duration;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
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

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public double getDuration() {
		return duration;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}
}
