/*
 * Holds the fragment and activity given at construction and, on whichever dialog button it is
 * attached to, calls fragment.stop before activity.finish; the button value is not read.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" on the leave-player dialog: stops playback and closes the activity.
 */
public class BackDialogConfirmListener implements DialogInterface.OnClickListener {
	private final VideoPlayerFragment fragment;
	private final Activity activity;

	public BackDialogConfirmListener(VideoPlayerFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Playback is stopped before the activity is finished, so it ends before teardown starts.
		fragment.stop();
		activity.finish();
	}
}
