/*
 * Attaches click handlers at construction and detaches them in release; either button may be null
 * and is then skipped. Retry hides the controller's loading buttons and asks the player to try
 * again, while exit finishes the player.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.view.View;

/**
 * Wires the controller's retry and exit buttons, shown after a playback error, to the player screen.
 */
public class ErrorHandler {
	private VideoPlayerController controller;

	public ErrorHandler(Activity activity, final PlayerCallback player, ChannelVideoView videoView,
			final VideoPlayerController controller) {
		// Kept so that release can reach the same buttons again.
		this.controller = controller;
		if (controller.retry_button != null) {
			controller.retry_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					controller.loadingButtons.setVisibility(View.GONE);
					player.tryAgain();
				}
			});
		}
		if (controller.exit_button != null) {
			controller.exit_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					player.finish();
				}
			});
		}
	}

	public void release() {
		if (controller != null) {
			if (controller.retry_button != null) {
				controller.retry_button.setOnClickListener(null);
			}
			if (controller.exit_button != null) {
				controller.exit_button.setOnClickListener(null);
			}
			// Clearing the reference makes a second release do nothing.
			controller = null;
		}
	}
}
