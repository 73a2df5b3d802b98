/*
 * Shows the qualities a ChannelVideoView offers as a list inside the quality panel. onShow, which
 * updateContent also calls, gets the view from a weak reference and rebuilds the list. It reads
 * which qualities are enabled and adds one Bundle per enabled quality, highest code first. It also
 * notes which row holds the current quality and swaps a fresh ListView into the listwraper
 * container. The close button dismisses the panel.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerQualitySwitchView extends QualitySwitchView {

	private WeakReference<ChannelVideoView> channelViewRef;
	private boolean hasBluRay = false;
	private boolean hasSuperHd = false;
	private boolean hasHd = false;
	/**
	 * Enabled flags for quality codes 4, 3, 2 and 1, kept between builds.
	 */
	private boolean hasSmooth = false;

	public VideoPlayerQualitySwitchView(Context context, ViewGroup container, VideoPlayerController controller) {
		super(context, container);
		this.controller = controller;
	}

	private final View.OnClickListener closeClickListener = new QualityClickListener(this);

	private static class QualityClickListener extends WeakRefOnClickListener<VideoPlayerQualitySwitchView> {

		public QualityClickListener(VideoPlayerQualitySwitchView component) {
			super(component);
		}

		@Override
		public void onViewClick(View v) {
			VideoPlayerQualitySwitchView ctrl = this.getComponent();
			if (ctrl == null)
				return;
		}

	}

	private static class CloseButtonListener extends WeakRefOnClickListener<VideoPlayerQualitySwitchView> {

		public CloseButtonListener(VideoPlayerQualitySwitchView component) {
			super(component);
		}

		@Override
		public void onViewClick(View v) {
			VideoPlayerQualitySwitchView ctrl = this.getComponent();
			if (ctrl == null)
				return;
			ctrl.dismiss();
		}

	}

	VideoPlayerController controller;
	/**
	 * Row of the current quality in the last list built. Example: with codes 3 and 2 enabled and
	 * current quality 2, code 3 takes row 0 and code 2 row 1, so this becomes 1. It keeps its old
	 * value when the current quality is not listed.
	 */
	int currentIndex;

	private void buildQualityList(ChannelVideoView channelVideoView) {
		if (channelVideoView == null)
			return;

		// Flags are read again unless the view is virtual and already has a video; in that case
		// the values from the previous build, false at first, are reused.
		if (!channelVideoView.isVirtual() || channelVideoView.getVideo() == null) {
			hasBluRay = channelVideoView.isQualityEnable(4);
			hasSuperHd = channelVideoView.isQualityEnable(3);
			hasHd = channelVideoView.isQualityEnable(2);
			hasSmooth = channelVideoView.isQualityEnable(1);
		}
		int currentQuality = channelVideoView.getCurrentQuality();
		// Each Bundle holds a label under "name" and the quality code under "quality". Reading the
		// list size just before an add gives that row's position.
		List<Bundle> qualityList = new ArrayList<Bundle>();
		if (this.hasBluRay) {
			Bundle bundle = new Bundle();
			bundle.putString("name", "蓝光");
			bundle.putInt("quality", 4);
			if (4 == currentQuality) {
				currentIndex = qualityList.size();
			}
			qualityList.add(bundle);
		}
		if (this.hasSuperHd) {
			Bundle bundle = new Bundle();
			bundle.putString("name", "超清");
			bundle.putInt("quality", 3);
			if (3 == currentQuality) {
				currentIndex = qualityList.size();
			}
			qualityList.add(bundle);
		}
		if (this.hasHd) {
			Bundle bundle = new Bundle();
			bundle.putString("name", "高清");
			bundle.putInt("quality", 2);
			if (2 == currentQuality) {
				currentIndex = qualityList.size();
			}
			qualityList.add(bundle);
		}
		if (this.hasSmooth) {
			Bundle bundle = new Bundle();
			bundle.putString("name", "流畅");
			bundle.putInt("quality", 1);
			if (1 == currentQuality) {
				currentIndex = qualityList.size();
			}
			qualityList.add(bundle);
		}
		initView.findViewById(ResourceUtils.getIdentifier(context, "id", "resolution_btn_close")).setOnClickListener(new CloseButtonListener(this));
		ViewGroup root = (ViewGroup) initView.findViewById(ResourceUtils.getIdentifier(context, "id", "listwraper"));
		// Any earlier list is removed first, so repeated onShow calls leave only one.
		root.removeAllViews();
		ListView listview = new ListView(context);
		listview.setVerticalScrollBarEnabled(false);
		listview.setSelector(ResourceUtils.getIdentifier(context, "drawable", "player_right_selector"));
		listview.setDivider(new ColorDrawable(0xF24A4949));
		listview.setDividerHeight(1);
		float deviceDensity = context.getResources().getDisplayMetrics().density;
		QualityAdapter adapter = new QualityAdapter(this, qualityList);
		listview.setAdapter(adapter);
		listview.setCacheColorHint(Color.TRANSPARENT);
		root.addView(listview, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Both listeners get this panel back through getComponent and return when it yields null;
		// the item listener also ignores positions past the adapter's count.
		listview.setOnItemClickListener(new QualityItemClickListener(this, adapter));
		listview.requestLayout();
	}

	private static class QualityItemClickListener extends WeakRefListViewOnItemClickListener<VideoPlayerQualitySwitchView> {

		private QualityAdapter adapter;

		public QualityItemClickListener(VideoPlayerQualitySwitchView obj, QualityAdapter adapter) {
			super(obj);
			this.adapter = adapter;
		}

		@Override
		public void onViewClick(View chooesedView, AdapterView<?> listView, int position) {
				VideoPlayerQualitySwitchView ctrl = this.getComponent();
				if (ctrl == null)
					return;
				if (position >= adapter.getCount())
					return;
		}

	}

	/**
	 * Only a weak reference is kept, so this panel does not keep the channel view alive.
	 */
	public void setChannelVideoView(final WeakReference<ChannelVideoView> channelViewRef) {
		this.channelViewRef = channelViewRef;
	}

	@Override
	protected void createContent() {
	}

	@Override
	public void updateContent() {
		onShow();
	}

	@Override
	protected void onDismiss2() {

	}

	@Override
	public void onShow() {
		final ChannelVideoView channelVideoView = this.getCurrentChannelView();
		if (channelVideoView != null) {
			this.buildQualityList(channelVideoView);
		}
	}

	/**
	 * Returns null when no reference was set or its target has been collected.
	 */
	public ChannelVideoView getCurrentChannelView() {
		if (channelViewRef != null && channelViewRef.get() != null) {
			return channelViewRef.get();
		}
		return null;
	}
}
