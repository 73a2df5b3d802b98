/*
 * Carries the three SeekBar callbacks but takes any AbsSeekBar.
 */
package com.zalnera.videoplayer;

import android.widget.AbsSeekBar;

/**
 * VerticalSeekBar's change listener.
 */
public interface SeekBarListener {
	void onProgressChanged(AbsSeekBar seekBar, int progress, boolean fromUser);

	void onStartTrackingTouch(AbsSeekBar seekBar);

	void onStopTrackingTouch(AbsSeekBar seekBar);
}
