package com.zalnera.videoplayer;

/**
 * What the player's helpers ask of the screen that hosts it.
 */
public interface PlayerCallback {
	void play();

	void playNow();

	void tryAgain();

	void showDialog(int id);

	void dismissDialog(int id);

	void finish();
}
