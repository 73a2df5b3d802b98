/*
 * Coordinates an inflated ad area: it finds the PadAdView and a detail view, attaches the same
 * click listener to both, and owns an AdWebView for click-through pages. setDataToView binds the
 * current AdInfo and the player and monitor listeners, and passes them on to the inner view. A
 * click sends every tracking URL and hands the first click-tracking URL to the web view. When the
 * page shows, the ad is paused and the player listener is told. Closing the page, including
 * through onBackPressed, resumes the ad and reports the dismissal.
 */
package com.zalnera.videoplayer.Vast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalnera.videoplayer.AnalyticsAgent;
import com.zalnera.videoplayer.ResourceUtils;

import java.util.List;

public class PadPlayerAdView extends RelativeLayout {

	protected long watchTimeSinceLastAd;
	private AdInfo currentAdInfo;
	private Dialog dialog;
	private AdWebView adWebView;
	public static final int REQUEST_CODE = 0x321;
	public static final int RESULT_CODE = 0x322;
	public View mFrontAdDetailView;
	protected PadAdView adView;
	/**
	 * Volatile, so a thread other than the one calling pauseAd or resumeAd reads the latest value.
	 */
	public volatile boolean adPause = false;
	protected Activity activity;

	private final View.OnClickListener skipADListener = new SkipAdClickListener(this);
	// 广告的点击监听
	private final View.OnClickListener adClickListener = new AdClickListener(this);
	private AdPlayListener onAdPlayListener;
	private AdPlayMonitorListener onAdPlayMonitorListener;
	private AdDetailListener onClickAdDetailListener;

	/**
	 * The context must be an Activity, because any other context fails this cast. The activity is
	 * reused for resource lookup, tracking and analytics.
	 */
	public PadPlayerAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
	}

	/**
	 * Does nothing until adView and an AdInfo are set. Every tracking URL is sent with the ad id,
	 * but only the first click-tracking URL becomes the link. If that URL is missing or empty, the
	 * web view is left untouched.
	 */
	final void clickVastAd() {
		if (adView != null && currentAdInfo != null) {
			String clickUrl = null;
			String trackingUrl = null;
			List<ClickTrackingItem> clickTrackingItems = currentAdInfo.clickTrackings;
			List<TrackingItem> trackingItems = currentAdInfo.trackings;
			if (clickTrackingItems != null && !clickTrackingItems.isEmpty()) {
				clickUrl = clickTrackingItems.get(0).getUrl();
			}
			if (trackingItems != null && !trackingItems.isEmpty()) {
				for (int i = 0; i < trackingItems.size(); i++) {
					trackingUrl = trackingItems.get(i).getUrl();
					AdTrackingSender.send(activity, trackingUrl,currentAdInfo.adId);
				}
			}
			if (clickUrl != null && !clickUrl.equalsIgnoreCase("")) {
				adWebView.handleUrl(clickUrl, onClickAdDetailListener);
			}
		}
	}

	public void clickAdDownloadApp(String app_info, String title, String app_icon) {
	}

	/**
	 * The detail listener ties the web view to playback. onShow marks the page ready, pauses the
	 * ad and reveals the layout before the player listener hears of it, and onClose reverses each
	 * of those steps. The adReady flag is how onBackPressed tells whether there is a page to
	 * close.
	 */
	private void initAdWebView() {
		adWebView = new AdWebView(activity);
		setonClickAdDetailListener(new AdDetailListener() {

			@Override
			public void onClose(AdWebView webview) {
				webview.setAdReady(false);
				webview.getAdLayout().setVisibility(View.GONE);
				setAdHadPlayed();
				resumeAd();
				onDismissAdWebView(webview);
			}

			@Override
			public void onShow(AdWebView webview) {
				webview.setAdReady(true);
				pauseAd();
				setAdHadPlayed();
				webview.getAdLayout().setVisibility(View.VISIBLE);
				onShowAdWebView(webview);
			}
		});
	}

	public void onDismissAdWebView(AdWebView view) {
		if (view != null && onAdPlayListener != null) {
			onAdPlayListener.onDismiss(view);
		}
	}

	public void onShowAdWebView(AdWebView view) {
		if (view != null && onAdPlayListener != null) {
			onAdPlayListener.onShow(view);
		}
	}

	/**
	 * Closes the page only while one is showing; when no page is open, a back press does nothing
	 * here.
	 */
	public void onBackPressed() {
		if (adWebView != null && adWebView.isAdReady() && onClickAdDetailListener != null) {
			onClickAdDetailListener.onClose(adWebView);
		}
	}

	/**
	 * Needs currentAdInfo to have been bound by setDataToView. The pause flag is set for every ad
	 * type, but only video ads notify the listener.
	 */
	final void pauseAd() {
		adPause = true;
		if (currentAdInfo.type == AdType.VIDEO) {
			if (onAdPlayListener != null) {
				onAdPlayListener.onPause();
			}
		}
	}

	final void resumeAd() {
		adPause = false;
		if (currentAdInfo != null && currentAdInfo.type == AdType.VIDEO) {
			if (onAdPlayListener != null) {
				onAdPlayListener.onResume();
			}
		}
	}

	final void setAdHadPlayed() {
	}

	/**
	 * Children are only looked up after inflation completes. adView must be found before
	 * initAdWebView and before its image gets the click listener. Subclasses call this first,
	 * before they use these fields.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mFrontAdDetailView = findViewById(ResourceUtils.getResourceId(activity, "id",
				"ad_detail_layout"));
		mFrontAdDetailView.setClickable(true);
		mFrontAdDetailView.setOnClickListener(adClickListener);
		adView = (PadAdView) findViewById(ResourceUtils.getResourceId(activity, "id", "adView"));
		this.setOnClickListener(adClickListener);
		adView.adImageView.setOnClickListener(adClickListener);
		initAdWebView();
	}

	public void playImageAd() {
		adView.playImageAd();
	}

	public void playVideoAd() {
		adView.playVideoAd();
	}

	/**
	 * Unmutes the music stream that setAdMute may have muted. Does nothing until inflation has
	 * found adView.
	 */
	public void setAdMuteFalse() {
		if (adView != null) {
			adView.mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
	}

	public void setDataToView(AdInfo adInfo, AdPlayListener listener, AdPlayMonitorListener monitorListener) {
		currentAdInfo = adInfo;
		onAdPlayListener = listener;
		onAdPlayMonitorListener = monitorListener;
		adView.setDataToView(adInfo, listener, monitorListener);
	}

	public void setonClickAdDetailListener(AdDetailListener listener) {
		onClickAdDetailListener = listener;
	}

	/**
	 * The int is converted to text first, because TextView.setText with an int argument treats it
	 * as a string resource id.
	 */
	public void showPlayTime(int fromatStr) {
		adView.countDownTextView.setText("" + fromatStr);
	}

	public void skipAd() {
		if (onAdPlayListener != null) {
			onAdPlayListener.onSkip();
		}
		if (onAdPlayMonitorListener != null) {
			onAdPlayMonitorListener.onSkip();
		}
	}

	/**
	 * Records the skip with the analytics agent under the fixed event name player_skip_ad.
	 */
	final void umengAgentForSkipAD() {
		AnalyticsAgent.onEvent(activity, "player_skip_ad");
	}

}
