/*
 * Plain holder for a start and an end timestamp, both longs that start at zero.
 */
package com.braravex.deepcube.bean;

public class TimeInfo {
	private long startTime;
	private long endTime;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
