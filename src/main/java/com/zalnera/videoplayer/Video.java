package com.zalnera.videoplayer;

import java.io.Serializable;

/**
 * One video of a channel: id, title, stream URL, length in seconds and date (yyyyMMdd).
 */
public class Video implements Serializable {
	private static final long serialVersionUID = 1L;
	public long vid;
	public String title;
	public String playUrl;
	public double duration;
	public String date;
	private boolean fromQudian;

	public void setVid(long vid) {
		this.vid = vid;
	}

	public boolean isFromQudian() {
		return fromQudian;
	}

	public void setFromQudian(boolean fromQudian) {
		this.fromQudian = fromQudian;
	}
}
