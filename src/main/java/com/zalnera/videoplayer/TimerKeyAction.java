/*
 * Steps a position forward or back by step and clamps it between min and duration.
 */
package com.zalnera.videoplayer;

/**
 * Moves the position one step forward or back, kept between min and the duration.
 */
public class TimerKeyAction extends KeyAction {
	private final int min;
	private final int range;
	private final KeyDirection direction;
	/**
	 * Starts equal to range; setStep changes the size of later moves.
	 */
	private int step;

	public TimerKeyAction(int min, long duration, int range, KeyDirection direction) {
		this.min = min;
		this.duration = duration;
		this.range = range;
		this.direction = direction;
		this.step = range;
	}

	public void setStep(int step) {
		this.step = step;
	}

	@Override
	protected int nextPosition(int currentPosition) {
		// Computed as a long so position plus step cannot overflow.
		long next = direction == KeyDirection.ADD ? (long) currentPosition + step : (long) currentPosition - step;
		// With min 0 and duration 60000, position 55000 plus step 10000 gives 65000, which is
		// clamped to 60000.
		return (int) Math.max(min, Math.min(duration, next));
	}
}
