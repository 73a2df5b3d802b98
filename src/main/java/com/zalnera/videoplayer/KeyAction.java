package com.zalnera.videoplayer;

/**
 * A key that moves the play position; the listener seeks to the result.
 */
public abstract class KeyAction {
	protected long duration;
	protected KeyActionListener listener;

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setKeyActionListener(KeyActionListener listener) {
		this.listener = listener;
	}

	/** Moves from the current position and hands the new one to the listener. */
	public void trigger(int currentPosition) {
		if (listener != null) {
			listener.onKeyAction(nextPosition(currentPosition));
		}
	}

	protected abstract int nextPosition(int currentPosition);
}
