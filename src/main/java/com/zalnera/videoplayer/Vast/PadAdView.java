/*
 * Shows the visible part of an ad: an image view for image ads, a mute panel for video ads, a
 * countdown text and a time label. After the layout is inflated, the owner hands over the current
 * AdInfo and its listeners through setDataToView, which also applies the mute state. The owner
 * then calls playImageAd or playVideoAd to switch which part is visible. When an image fails to
 * load, that image's cache entry is cleared and a skip is reported to both listeners. The music
 * stream is the shared audio state: its volume is read during setup, and its mute flag follows the
 * ad's muted field.
 */
package com.zalnera.videoplayer.Vast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnera.videoplayer.ResourceUtils;

public class PadAdView extends RelativeLayout {
	public TextView countDownTextView;
	private View showTimeView;
	private String posid = "";
	private String adFilename;
	public String chid;
	public String clid;
	private String adSrc;
	private String orientation = "";
	public ImageView adImageView;
	public Uri videoUri;
	private AdPlayListener onAdPlayListener;
	private AdPlayMonitorListener onAdPlayMonitorListener;
	private boolean sendDac = true;
	private boolean isShowSkipButton = false;
	private boolean isAdTimeShow = false;
	public long programVideoLength = -1;
	public long watchTimeSinceLastAd = -1;
	public int mVideoVolume;
	private boolean mute = false;
	private Context context;
	private RelativeLayout mMuteAdView;
	public Button mMuteAdButton;
	private volatile int ad_type = 0;
	public AudioManager mAudioManager;
	private final View.OnClickListener muteAdListener = new MuteAdClickListener(this);
	AdInfo currentAdInfo;
	/**
	 * Combined with the ad's muted flag in setAdMute. While this stays true, the ad's flag passes
	 * through unchanged; setting it to false forces the ad's flag to false.
	 */
	boolean userSetMute = true;

	public PadAdView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * This constructor is used when the view is inflated from XML. The view is not built here;
	 * onFinishInflate builds it after these defaults are set, so the time label starts visible.
	 * With the one-argument constructor, initView runs immediately with the field defaults, so
	 * posid is empty and the time label is hidden.
	 */
	public PadAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceUtils.getStyleableArray(context,
				"styleable", "adView"));
		orientation = "1";
		posid = "300001";
		sendDac = true;
		isShowSkipButton = true;
		isAdTimeShow = true;
		a.recycle();
	}

	/**
	 * Each child is resolved by name through ResourceUtils, and the mute button is wired up here.
	 * posid chooses the image scaling: CENTER_CROP only for "300003" and FIT_XY otherwise. Both
	 * constructor paths leave posid at "" or "300001", so both stretch the image.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(ResourceUtils.getResourceId(context, "layout", "firstactivity_adview_layout"), this);
		adImageView = (ImageView) findViewById(ResourceUtils.getResourceId(context, "id", "firstactivity_ad_img"));
		adImageView.setClickable(true);
		if (posid.equals("300003")) {
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			adImageView.setLayoutParams(params);
			adImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			adImageView.setLayoutParams(params);
			adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		countDownTextView = (TextView) findViewById(ResourceUtils.getResourceId(context, "id", "count"));
		showTimeView = findViewById(ResourceUtils.getResourceId(context, "id", "ad_show_time"));
		showTimeView.setVisibility(isAdTimeShow ? View.VISIBLE : View.GONE);
		mMuteAdButton = (Button) findViewById(ResourceUtils.getResourceId(context, "id", "mute_ad_btn"));
		mMuteAdButton.setOnClickListener(muteAdListener);
		mMuteAdView = (RelativeLayout) findViewById(ResourceUtils.getResourceId(context, "id",
				"mute_ad_relative"));
		mMuteAdView.setVisibility(View.GONE);
		mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
		// The music stream volume is captured once, when the view is built, and this class never
		// refreshes it.
		mVideoVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Loads the image named by the current ad through AdImageLoader and shows it. If the load
	 * fails it returns null without touching the image view. It requires currentAdInfo to be set
	 * first.
	 */
	private Bitmap showVastImageAdView() {
		Bitmap bitmap = null;
		String url = currentAdInfo.imageAd.getImageUrl();

		bitmap = AdImageLoader.loadBitmap(context, url);
		if (bitmap == null) {
			return null;
		} else {
			adImageView.setImageBitmap(bitmap);
		}
		return bitmap;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
	}

	/**
	 * Requires setDataToView to have run first, since the image URL comes from currentAdInfo. If
	 * the load fails, the loader's cache entry for that URL is deleted and the ad is reported as
	 * skipped to both listeners.
	 */
	public void playImageAd() {
		adImageView.setVisibility(View.VISIBLE);
		mMuteAdView.setVisibility(View.GONE);
		if (showVastImageAdView() == null) {
			AdImageLoader.deleteCache(currentAdInfo.imageAd.getImageUrl());
			sendAdSkipMessage();
		}
	}

	public void playVideoAd() {
		mMuteAdView.setVisibility(View.VISIBLE);
		adImageView.setVisibility(View.GONE);
	}

	/**
	 * Each listener is optional and is only notified when it has been set. The player listener is
	 * told first, then the monitor.
	 */
	public void sendAdSkipMessage() {
		if (onAdPlayListener != null) {
			onAdPlayListener.onSkip();
		}
		if (onAdPlayMonitorListener != null) {
			onAdPlayMonitorListener.onSkip();
		}
	}

	/**
	 * Only video ads touch the stream. The final setStreamMute call asks for mute exactly when the
	 * ad's muted field is false, and the button shows the mute icon in that case. With muted true
	 * and userSetMute true, the field stays true, so the call asks for unmute and play_volume_icon
	 * is shown. With userSetMute false, the field becomes false, so the call asks for mute.
	 */
	public void setAdMute() {
		if (currentAdInfo.type == AdType.VIDEO) {
			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, !currentAdInfo.muted);
		}
		if (currentAdInfo.type == AdType.VIDEO) {
			currentAdInfo.muted = (currentAdInfo.muted) && userSetMute;
			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, !currentAdInfo.muted);
			mMuteAdButton
					.setBackgroundResource(!currentAdInfo.muted ? ResourceUtils.getResourceId(context,
							"drawable", "play_volume_mute_icon") : ResourceUtils.getResourceId(context,
							"drawable", "play_volume_icon"));
		}
	}

	/**
	 * This must be called before playImageAd or setAdMute, because both read currentAdInfo.
	 * setAdMute runs here so the stream matches the new ad as soon as the ad is bound.
	 */
	public void setDataToView(AdInfo adInfo, AdPlayListener listener, AdPlayMonitorListener monitorListener) {
		currentAdInfo = adInfo;
		onAdPlayListener = listener;
		onAdPlayMonitorListener = monitorListener;
		setAdMute();
	}

}
