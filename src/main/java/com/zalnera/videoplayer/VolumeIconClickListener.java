package com.zalnera.videoplayer;

import android.media.AudioManager;
import android.view.View;

/**
 * The volume icon: mutes the music stream, or unmutes it when muted.
 */
public class VolumeIconClickListener implements View.OnClickListener {
	private final VideoPlayerFragment fragment;

	public VolumeIconClickListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AudioManager am = fragment.mAudioManager;
		if (am != null) {
			am.setStreamMute(AudioManager.STREAM_MUSIC, !fragment.mute);
			fragment.syncVolume(true);
		}
	}
}
