/*
 * List adapter over the given Bundle list, which must not be null; positions double as item ids,
 * and each row is a white TextView showing the episode's name.
 */
package com.zalnera.videoplayer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of episode names ("play_name" of each Bundle).
 */
public class EpisodeListAdapter extends BaseAdapter {
	private final VideoPlayerController controller;
	private final float scale;
	private final List<Bundle> episodes;

	public EpisodeListAdapter(VideoPlayerController controller, float scale, List<Bundle> episodes) {
		this.controller = controller;
		this.scale = scale;
		this.episodes = episodes;
	}

	@Override
	public int getCount() {
		return episodes.size();
	}

	@Override
	public Bundle getItem(int position) {
		return episodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when it is a TextView and otherwise builds one from the
		// controller's context; padding, colour and text are set on every call, so reused rows
		// never keep old values.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(controller.getContext());
		// Twelve times the scale, truncated: scale 1.5 gives 18 px, scale 1.33 gives 15 px.
		int pad = (int) (12 * scale);
		view.setPadding(pad, pad, pad, pad);
		view.setTextColor(Color.WHITE);
		view.setText(getItem(position).getString("play_name"));
		return view;
	}
}
