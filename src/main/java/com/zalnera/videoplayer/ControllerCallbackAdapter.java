package com.zalnera.videoplayer;

/**
 * The fragment's controller callback: showing the controller syncs the volume icon, hiding it hides
 * the volume and brightness overlays.
 */
public class ControllerCallbackAdapter implements ControllerCallback {
	private final VideoPlayerFragment fragment;

	public ControllerCallbackAdapter(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShow() {
		if (fragment.mAudioManager != null) {
			fragment.syncVolume(false);
		}
	}

	@Override
	public void onHide() {
		fragment.hideVolumeOrBrightness();
	}
}
