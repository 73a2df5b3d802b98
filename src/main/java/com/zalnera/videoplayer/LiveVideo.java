package com.zalnera.videoplayer;

import java.io.Serializable;

/**
 * A live channel, known by its id.
 */
public class LiveVideo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
