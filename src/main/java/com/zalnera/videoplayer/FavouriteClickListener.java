/*
 * Flips the favourite flag on the shared VideoData in place and swaps the button image to match.
 */
package com.zalnera.videoplayer;

import android.view.View;

import com.zalnera.videoplayer.bean.VideoData;

/**
 * The favourite button: toggles the video's favourite mark and its icon.
 */
public class FavouriteClickListener implements View.OnClickListener {
	private final VideoPlayerController controller;
	private final VideoData videoData;

	public FavouriteClickListener(VideoPlayerController controller, VideoData videoData) {
		this.controller = controller;
		this.videoData = videoData;
	}

	@Override
	public void onClick(View v) {
		// The flag changes even without a button; the drawable is looked up by name at click time,
		// player_favorited for the marked state and player_favourite otherwise.
		videoData.mIsFavorited = !videoData.mIsFavorited;
		if (controller.favouriteBtn != null) {
			controller.favouriteBtn.setImageResource(ResourceUtils.getIdentifier(controller.getContext(), "drawable",
					videoData.mIsFavorited ? "player_favorited" : "player_favourite"));
		}
	}
}
