package com.zalnera.videoplayer;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The volume bar: sets the music volume to the bar's percentage.
 */
public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private final VideoPlayerFragment fragment;

	public VolumeSeekListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		AudioManager am = fragment.mAudioManager;
		if (am != null) {
			int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Turns the percentage into a rounded stream index: 50% of max 15 is 7.5, which
			// becomes 8.
			am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(progress * max / 100f), 0);
			// Mute follows the bar sitting at zero, and VolumeIconClickListener reads this flag to
			// decide which way to toggle.
			fragment.mute = progress == 0;
			fragment.updateVolumeIcon(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Set for the length of a drag and cleared on release.
		fragment.mVolumeDragging = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		fragment.mVolumeDragging = false;
	}
}
