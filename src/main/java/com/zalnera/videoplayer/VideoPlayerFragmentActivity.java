/*
 * Hosts one VideoPlayerFragment full screen and ties its life to the activity's. onCreate reads
 * the vv_tag extra, builds the fragment and adds it to the container. onStart sets its play mode
 * from the intent and starts playback, onResume resumes it, onStop stops it, and onDestroy reports
 * the tag and releases it. The fragment calls back through OuterCallback: exit and finish requests
 * close the activity, and several other callbacks are empty.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zalnera.videoplayer.stats.StatsReporter;

public class VideoPlayerFragmentActivity extends FragmentActivity implements OuterCallback {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are reported to the fragment and are still handed to the superclass.
		if (playerFragment != null && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			playerFragment.onVolumeButtonClick();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onFullScreenChanged(boolean isFullScreen) {

	}

	@Override
	public void onPlayerEvent(LiveVideo video) {

	}

	@Override
	public void onError(int error, String msg) {
		// Only error code 2 shows anything. The runnable is posted to the UI thread, so this
		// callback can be called from any thread.
		if (error == 2) {
			runOnUiThread(new ShowErrorRunnable(VideoPlayerFragmentActivity.this));
		}
	}

	@Override
	public void onPlayerStatus(PlayerStatus current) {

	}

	public static void initDeviceType(Context context) {
		int screen = DeviceUtils.getScreenType(context);
		if (screen == 1) {
			DeviceManager.setDeviceType(DeviceType.ANDROID3);
		} else {
			DeviceManager.setDeviceType(DeviceType.ANDROID_PHONE);
		}
	}

	VideoPlayerFragment playerFragment;

	@Override
	public void onBackPressed() {
		// While isAdWebLoad holds, back is handed to the fragment instead of closing the activity.
		if (playerFragment.isAdWebLoad()) {
			playerFragment.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Read before the fragment is made so that setVVid below gets the tag.
		this.readVvTag(getIntent());
		setContentView(ResourceUtils.getIdentifier(this, "layout", "video_player_fragment"));
		initDeviceType(getApplicationContext());
		playerFragment = new VideoPlayerFragment();
		playerFragment.setCallback(this);
		playerFragment.setVVid(this.vvTag);
		// The container id is looked up by name at run time through ResourceUtils.
		getSupportFragmentManager().beginTransaction().add(ResourceUtils.getIdentifier(this, "id", "container"), playerFragment).commit();
	}

	private String vvTag;

	private void readVvTag(Intent intent) {
		this.vvTag = intent.getStringExtra("vv_tag");
	}

	private void reportVvTag(Intent intent) {
		// Nothing is sent when the intent carried no vv_tag.
		if (this.vvTag != null) {
			StatsReporter.getInstance().report(vvTag);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		reportVvTag(getIntent());
		playerFragment.release();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the play mode is read from the intent again each time the
		// activity becomes visible.
		playerFragment.setPlayMode(getIntent());
		playerFragment.setControllerHideFlags(4);
		playerFragment.play();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		playerFragment.resume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		playerFragment.stop();
	}

	@Override
	public void onExitRequested() {
		this.finish();
	}

	@Override
	public void onFinishRequested() {
		this.finish();
	}

	@Override
	public void onPlayStarted() {

	}

}
