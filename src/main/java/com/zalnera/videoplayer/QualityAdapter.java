/*
 * Shows quality Bundles as text rows. It reads the context and current index from the switch view
 * each time a row is bound, so a new currentIndex shows once the list redraws.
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
 * Rows of quality names ("name" of each Bundle); the current one is highlighted.
 */
public class QualityAdapter extends BaseAdapter {
	private final VideoPlayerQualitySwitchView switchView;
	private final List<Bundle> qualities;

	public QualityAdapter(VideoPlayerQualitySwitchView switchView, List<Bundle> qualities) {
		this.switchView = switchView;
		this.qualities = qualities;
	}

	@Override
	public int getCount() {
		return qualities.size();
	}

	@Override
	public Bundle getItem(int position) {
		return qualities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The recycled row is reused only when it is a TextView; otherwise a new one is built on
		// the switch view's context.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(switchView.context);
		// Converts 12dp to pixels: a density of 2.0 gives 24px of padding on every side.
		int pad = (int) (12 * switchView.context.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		view.setText(getItem(position).getString("name"));
		// The row at currentIndex is blue and every other row white; a currentIndex outside the
		// list highlights none.
		view.setTextColor(position == switchView.currentIndex ? Color.rgb(0x2E, 0x9B, 0xF0) : Color.WHITE);
		return view;
	}
}
