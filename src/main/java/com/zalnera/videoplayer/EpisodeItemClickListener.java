/*
 * Item-click handler for the episode list: it reads the picked Bundle from the adapter, marks that
 * row checked, hides the controller's right panel and restarts the video view on the episode's
 * URL.
 */
package com.zalnera.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Picking an episode plays its "play_url" and closes the episode panel.
 */
public class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
	private final VideoPlayerController controller;
	private final EpisodeListAdapter adapter;
	private final ListView listView;

	public EpisodeItemClickListener(VideoPlayerController controller, EpisodeListAdapter adapter, ListView listView) {
		this.controller = controller;
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle episode = adapter.getItem(position);
		String url = episode.getString("play_url");
		listView.setItemChecked(position, true);
		controller.rightPanel.setVisibility(View.GONE);
		// With no video view or an empty URL the panel still closes but playback is left alone.
		// The stop runs before setPlayMode replaces the item, and the Uri overload lets the URL's
		// scheme pick file or VOD mode.
		if (controller.videoView != null && !TextUtils.isEmpty(url)) {
			controller.videoView.stopPlayback(true);
			controller.videoView.setPlayMode(Uri.parse(url), null, null);
			controller.videoView.play();
		}
	}
}
