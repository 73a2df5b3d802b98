/*
 * Hosts a video view and its playback controller in a support-library fragment. It turns a
 * launching Intent or deep-link Uri into a play mode, and maps touch drags to seeking, volume and
 * brightness. onCreate stores the contexts, and onCreateView inflates the layout by resource name.
 * initViews then finds the views and wires the video view, controller and error handler, and
 * finally tells the FragmentCallback that the views exist. setPlayMode(Intent) picks an init
 * method by Uri scheme or by the view_from extra; each builds ChannelInfo, Video or LiveVideo
 * objects and hands them to the video view. All overlays share one delayed WHAT_FADE_OUT message
 * that hides them. Broadcast receivers are registered in onStart and removed in onStop.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnera.videoplayer.cache.StatsReporter;
import com.zalnera.videoplayer.bean.VideoData;

import java.net.URLDecoder;

public class VideoPlayerFragment extends Fragment implements
		View.OnTouchListener, Handler.Callback, PlayerCallback {

	private Context mContext;
	private Activity mActivity;
	/**
	 * Taken when the fragment object is constructed, not when playback begins, and passed to the
	 * video view's onStart in playNow.
	 */
	private long mStart = SystemClock.elapsedRealtime();

	public static final String PARAM_SOURCE = "source";
	ChannelVideoView mVideoView;

	protected RelativeLayout adContentView;

	/**
	 * Handler(Callback) binds to the constructing thread's Looper and sends every message to
	 * handleMessage below.
	 */
	Handler mInnerHandler = new Handler(this);
	private static final int WHAT_FADE_OUT = 9001;
	/**
	 * Delay in milliseconds before the seek, volume and brightness overlays are hidden.
	 */
	private static final int FADE_TIME_OUT = 1000;
	private static final int VOLUMEBAR_FADE_OUT = 6000;
	private long mStopPos;
	private long mDuration;

	/**
	 * Set by syncVolume and onVolumeChange.
	 */
	boolean showBox = true;
	private static final int MAX_VOLUME_CHANGE_ABS_PERCENT = 5;
	private static final int MAX_SEEK_ABS_PERCENT = 5;
	/**
	 * Converts one unit of a position-gesture delta into milliseconds, so a delta of 2.5 moves the
	 * target by 2500 ms.
	 */
	private static final int DEFAULT_SEEK_TIME_UNIT = 1000;

	private SeekBar mBrightnessBar;
	private SeekBar mVolumeBar;

	boolean mute = false;
	private int mSavedVolume = 5;
	/**
	 * Volume percentage captured at the start of a drag; 0 means no baseline yet, and
	 * resetVolumeAndBrightnessStatus sets it back to 0 on finger-up.
	 */
	float mCurrentVolumePercent;
	private float mCurrentBrightnessPercent;
	int mDownloadedNum;
	int mDownloadingNum;

	VideoPlayerController mController;
	FragmentCallback mCallback;

	View mVolumeBarWrapper;
	View mBrightnessBarWrapper;

	boolean mVolumeDragging;
	AudioManager mAudioManager;

	private View mSeekPositionWrapper;
	private TextView mSeekPosition;
	private TextView mSeekDelta;
	private TextView mVolumeOrBirghtness;
	TextView lockTextView;
	/**
	 * Pending seek target in milliseconds while a position drag is running. A target of exactly 0
	 * reads the same as no drag, so the next delta starts again from the current position.
	 */
	private int mSeekTo;

	/**
	 * These two flags record which overlay a gesture is driving; onTouch reads mPositionChange to
	 * decide whether to commit a seek.
	 */
	boolean mVolumeOrBrightnessChange;
	boolean mPositionChange;
	private int lastPlayPosition;
	/**
	 * Guards the screen receiver so it is registered and unregistered at most once per
	 * onStart/onStop pair.
	 */
	private boolean isScreenReceiverRegisted = false;

	private ErrorHandler mErrorHandler;
	private String mvvid;

	private ControllerCallback mControllerCallback = new ControllerCallbackAdapter(
			this);

	/**
	 * Does nothing unless the device is on a mobile network. Then it requests dialog 4103 when
	 * getNetworkType returns 3, and 4114 for any other type.
	 */
	private void alert3G() {
		Context context = getActivity().getApplicationContext();
		if (NetworkUtils.isMobileNetwork(context)) {
			if (3 == NetworkUtils.getNetworkType(context)) {
				showDialog(4103);
			} else {
				showDialog(4114);
			}
		}
	}

	/**
	 * Seeking needs a video view and a finished ad, and live streams are seekable only when
	 * canLiveSeek is set.
	 */
	private boolean canChangePosition() {
		return (mVideoView != null
				&& (PlayMode.PLAYMODE_LIVE != mVideoView.getPlayMode() || mVideoView.canLiveSeek) && mVideoView
					.isAdFinish());
	}

	/**
	 * Returning false here makes onTouch return false, so the event is not consumed when there is
	 * no controller or it is in radio mode.
	 */
	private boolean canTouch() {
		if (mController == null) {
			return false;
		}

		if (mController.isRadioMode()) {
			return false;
		} else {
			return true;
		}
	}

	private void doPlayerControllerStop() {
	}

	/**
	 * Playback is stopped before dialog 4098, which showDialog maps to the mobile-forbidden
	 * dialog.
	 */
	private void forbidden3G() {
		if (mVideoView != null) {
			mVideoView.stopPlayback(true);
		}
		showDialog(4098);
	}

	/**
	 * Removing WHAT_FADE_OUT also cancels any pending fade of the seek and volume overlays,
	 * because they all share that one message.
	 */
	final void hideLockMessage() {

		mInnerHandler.removeMessages(WHAT_FADE_OUT);

		lockTextView.setVisibility(View.GONE);
		lockOnButton.setVisibility(View.GONE);
	}

	/**
	 * Null checks make this callable before initViews has run and after release.
	 */
	final void hideSeekPosition() {
		if (mController != null) {
			mController.hideTimeBar();
			mController.hidePreviewImage();
		}
		if (mSeekPositionWrapper != null) {
			mSeekPositionWrapper.setVisibility(View.GONE);
		}
	}

	final void hideVolumeOrBrightness() {
		if (mVolumeOrBirghtness != null) {
			mVolumeOrBirghtness.setVisibility(View.GONE);
		}
		if (mVolumeBarWrapper != null) {
			mVolumeBarWrapper.setVisibility(View.GONE);
		}

		if (mBrightnessBarWrapper != null) {
			mBrightnessBarWrapper.setVisibility(View.GONE);
		}
	}

	/**
	 * getContext() is overridden to return this application context, so it stays null until
	 * onCreate has run; every resource lookup by name depends on it.
	 */
	private void initContext() {
		mContext = getActivity().getApplicationContext();
		mActivity = getActivity();
	}

	/**
	 * Created only when both the video view and the controller were found in the layout.
	 */
	private void initErrorHandler() {
		if (mVideoView != null && mController != null) {
			mErrorHandler = new ErrorHandler(this.getActivity(), this,
					mVideoView, mController);
		}
	}

	/**
	 * Reads the playback extras. A position saved in StatsReporter under mvvid is restored first,
	 * so setVVid must come before this. A LiveVideo extra wins over a ChannelInfo extra; with
	 * neither, no play mode is set.
	 */
	private void initIntent(Intent intent) {
		if (mVideoView != null) {

			String ks = intent.getStringExtra("ks");

			int viewFrom = intent.getIntExtra("view_from", -1);
			boolean isCloudPlay = intent.getBooleanExtra("isCloudPlay", false);
			ChannelInfo chan = (ChannelInfo) intent
					.getSerializableExtra("videoPlayer_ChannelInfo");
			Video ch = (Video) intent
					.getSerializableExtra("videoPlayer_Video");
			LiveVideo liveVideo = (LiveVideo) intent
					.getSerializableExtra("videoPlayer_LiveVideo");

			VideoData data = StatsReporter.getInstance().getVideoData(
					mvvid);
			if (data != null) {
				long currPos = data.mCurrentPosition;
				if (currPos > 0) {
					// The long position is narrowed to int milliseconds for the video view.
					mVideoView.setForceSeekTo((int) currPos);
				}
			}
			// Ads are played unless the from_dlna extra is true.
			mVideoView.setIsPlayAd(!intent.getBooleanExtra("from_dlna", false));
			if (liveVideo != null) {
				setPlayMode(liveVideo, viewFrom, ks);
			} else if (chan != null) {
				setPlayMode(chan, ch, viewFrom, isCloudPlay, ks);
			}
		}
	}

	private void initZalneRa2(Uri data) {
		String channelId = data.getHost();
		String ks = data.getQueryParameter("source");
		initZalneRa2(channelId, 26, ks);
	}

	private void initZalneRa2(String channelId,  int viewFrom,
			String ks) {
		// An empty channel id gives a null LiveVideo, which is still passed on to setPlayMode.
		LiveVideo liveVideo = obtainLiveVideo(channelId);

		setPlayMode(liveVideo, viewFrom, ks);

	}

	/**
	 * The type query parameter chooses between the on-demand and the live path; any other type
	 * sets no play mode. Both paths use viewFrom 26.
	 */
	private void initPPTV(Uri data) {
		String type = data.getQueryParameter("type");
		String channelId = data.getQueryParameter("channel_id");
		String videoId = data.getQueryParameter("video_id");
		String startPos = data.getQueryParameter("start_pos");
		String ks = data.getQueryParameter("source");
		if (SCHEME_PPVOD.equals(type)) {
			initPPVod(channelId, videoId, ks, 26,
					startPos);
		} else if (SCHEME_ZALNERA2.equals(type)) {
			initZalneRa2(channelId, 26, ks);
		}
	}

	private void initPPTVS(Uri data) {
		String urlPrefix = "pptvs://";
		String realUrl = data.toString().substring(urlPrefix.length());
		int andIndex = realUrl.indexOf("&");
		// An '&' at index 0, or no '&' at all, makes the whole remainder the payload.
		String match = andIndex > 0 ? realUrl.substring(0, andIndex) : realUrl;

		// decode url
		try {
			// A failure in either step is swallowed, and match keeps its value from before that
			// step.
			match = URLDecoder.decode(match, "UTF-8");
		} catch (Exception e) {
		}
		try {
			match = UrlHelper.decrypt(match, "zalnera");
		} catch (Exception e) {
		}

		data = Uri.parse(andIndex > 0 ? urlPrefix + match
				+ realUrl.substring(andIndex) : urlPrefix + match);

		String type = data.getQueryParameter("type");
		String channelId = data.getQueryParameter("channel_id");
		String videoId = data.getQueryParameter("video_id");
		String ks = data.getQueryParameter("source");
		String startPos = data.getQueryParameter("start_pos");
		// Same dispatch as initPPTV, but with viewFrom 0.
		if (SCHEME_PPVOD.equals(type)) {
			initPPVod(channelId, videoId, ks, 0,
					startPos);
		} else if (SCHEME_ZALNERA2.equals(type)) {
			initZalneRa2(channelId, 0, ks);
		}
	}

	/**
	 * The Uri host is the channel id; video_id, source and start_pos come from the query string.
	 */
	private void initPPVod(Uri data) {
		String channelId = data.getHost();
		String videoId = data.getQueryParameter("video_id");
		String ks = data.getQueryParameter("source");
		String startPos = data.getQueryParameter("start_pos");
		initPPVod(channelId, videoId, ks, 26, startPos);
	}

	/**
	 * start_pos is in seconds and is converted to milliseconds, so "90" forces a seek to 90000 ms
	 * and a missing value seeks to 0. Non-numeric ids or positions throw NumberFormatException out
	 * of this method.
	 */
	private void initPPVod(String channelId, String videoId,
			String ks, int viewFrom, String startPos) {
		ChannelInfo ch = obtainChannelInfo(channelId);
		Video p = obtainVideo(videoId);
		int startPosInSec = obtainStartPos(startPos);

		mVideoView.setForceSeekTo(startPosInSec * 1000);

		// Uses the four-argument overload, so isCloudPlay is false.
		setPlayMode(ch, p, viewFrom, ks);
	}

	/**
	 * Used when view_from is 35. It builds a ChannelInfo and a Video from the same channel id and
	 * copies the title, image, duration and play URL from the QudianChannelInfo extra. The date is
	 * formatted from the channel id itself.
	 */
	private void initQudian(Intent intent) {
		if (intent != null) {
			int viewFrom = intent.getIntExtra("view_from", -1);
			QudianChannelInfo bundleExtra = (QudianChannelInfo) intent
					.getSerializableExtra("videoPlayer_ChannelInfo");
			ChannelInfo chan = obtainChannelInfo(bundleExtra.getChannelId());
			chan.setTitle(bundleExtra.getTitle());
			chan.setImageUrl(bundleExtra.getImageUrl());
			chan.setDuration((float) bundleExtra.getDuration());
			chan.setDate(DateUtils.format(bundleExtra.getChannelId()));
			Video ch = obtainVideo(bundleExtra.getChannelId());
			ch.setFromQudian(true);
			ch.title = bundleExtra.getTitle();
			ch.playUrl = bundleExtra.getPlayUrl();
			ch.duration = bundleExtra.getDuration();
			setPlayMode(bundleExtra, chan, ch, viewFrom);
		}
	}

	private void initShareLinks() {
		getActivity();
	}

	/**
	 * Fallback for a VIEW Uri whose scheme matches no known constant; the whole Uri is handed to
	 * the video view.
	 */
	private void initUri(Uri data, int viewFrom, String ks) {
		setPlayMode(data, viewFrom, ks);
	}

	/**
	 * Same query handling as initPPTV, but with viewFrom 0 and without a host check.
	 */
	private void initVideo(Uri data) {
		String type = data.getQueryParameter("type");
		String channelId = data.getQueryParameter("channel_id");
		String videoId = data.getQueryParameter("video_id");
		String startPos = data.getQueryParameter("start_pos");
		String ks = data.getQueryParameter("source");
		if (SCHEME_PPVOD.equals(type)) {
			initPPVod(channelId, videoId, ks, 0,
					startPos);
		} else if (SCHEME_ZALNERA2.equals(type)) {
			initZalneRa2(channelId, 0, ks);
		}
	}

	/**
	 * Runs after initViews has found the controller, ad container and logo, because all three are
	 * passed in here along with the callback and mvvid.
	 */
	private void initVideoView(View contentView) {
		if (mVideoView != null) {
			mVideoView.init(getActivity(), mController, adContentView);
			mVideoView.setFragmentCallback(mCallback);
			mVideoView.setStatusListener(mPlayStatusListener);
			mVideoView.setBufferView(contentView
					.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_buffer")));
			mVideoView.setPlayerLogo(playerLogo);
			mVideoView.setmVVid(mvvid);
		}
	}

	/**
	 * Links the controller to the same video view and routes its events through the
	 * ControllerCallbackAdapter built around this fragment.
	 */
	private void initViedoPlayerController() {
		if (mController != null) {
			mController.setControllerCallback(mControllerCallback);
			mController.setVideoView(mVideoView);
			mController.setmActivity(getActivity());
			mController.setVVid(mvvid);
		}
	}

	/**
	 * Every id is resolved by name through ResourceUtils, using the context from onCreate. The
	 * order matters: all views are found first, then the video view, controller and error handler
	 * are wired, and only then is the callback told the views exist.
	 */
	private void initViews(View rootView) {

		rootView.setOnTouchListener(this);
		mVolumeOrBirghtness = (TextView) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_volume_brightness"));

		lockTextView = (TextView) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_lock_textview"));

		mSeekPositionWrapper = rootView
				.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_drag_view"));
		mSeekPosition = (TextView) rootView
				.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_location_time"));
		mSeekDelta = (TextView) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_delta_time"));

		lockOnButton = (ImageButton) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "btn_lock_on"));
		lockOnButton.setOnClickListener(lockOnBtnClickListener);

		mVolumeBar = (SeekBar) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "controller_volume"));
		mVolumeBar.setOnSeekBarChangeListener(mVolumeSeekListener);

		mVolumeIcon = (ImageView) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id",
				"controller_volume_icon"));
		mVolumeIcon.setOnClickListener(this.mVolumeIconClickListener);

		mVolumeBarWrapper = rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "controller_volume_layout"));

		mBrightnessBar = (SeekBar) rootView
				.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "controller_brightness"));
		mBrightnessBarWrapper = rootView
				.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "controller_brightness_layout"));

		mVideoView = (ChannelVideoView) rootView
				.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "videoview"));
		mController = (VideoPlayerController) rootView.findViewById(
				ResourceUtils.getIdentifier(getContext(), "id", "video_player_controlbar"));
		adContentView = (RelativeLayout) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "ad_content"));

		playerLogo = (ImageView) rootView.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "player_logo"));

		initVideoView(rootView);
		initViedoPlayerController();
		initErrorHandler();
		initShareLinks();

		onPostCreateView();
	}

	/**
	 * Called after each play mode is set, so the controller shows the channel info the video view
	 * now holds.
	 */
	private void initWidgets(ChannelVideoView videoView) {
		if (this.mController != null && videoView != null) {
			this.mController.setChannelInfo(videoView.getChannelInfo());
		}
	}

	/**
	 * A null or empty id gives null; anything that is not a number throws NumberFormatException.
	 */
	private ChannelInfo obtainChannelInfo(String channelId) {
		return TextUtils.isEmpty(channelId) ? null
				: new ChannelInfo(Long.parseLong(channelId));
	}

	private LiveVideo obtainLiveVideo(String videoId) {
		LiveVideo liveVideo = TextUtils.isEmpty(videoId) ? null
				: new LiveVideo();
		if (liveVideo != null) {
			liveVideo.setId(Integer.parseInt(videoId));
		}
		return liveVideo;
	}

	/**
	 * Returns seconds; an absent value means start at 0.
	 */
	private int obtainStartPos(String startPos) {
		return TextUtils.isEmpty(startPos) ? 0 : Integer.parseInt(startPos);
	}

	private Video obtainVideo(String videoId) {
		Video p = TextUtils.isEmpty(videoId) ? null : new Video();
		if (p != null) {
			p.setVid(Long.parseLong(videoId));
		}
		return p;
	}

	/**
	 * delta is in percentage points and moves brightness from the last value set during this
	 * gesture. A negative window brightness means the system default and is treated as 0.5, so a
	 * delta of 10 gives 0.6 and the bar shows 60. The lower clamp of 0.01 keeps the stored value
	 * above zero, which the next call reads as an already captured baseline.
	 */
	final void onBrightnessChange(float delta) {
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();

		float f = attr.screenBrightness < 0 ? 0.5f : attr.screenBrightness;

		mCurrentBrightnessPercent = mCurrentBrightnessPercent > 0 ? mCurrentBrightnessPercent
				: f;
		f = mCurrentBrightnessPercent + delta / 100;
		if (f > 1.0f) {
			f = 1.0f;
		} else if (f < 0.01f) {
			f = 0.01f;
		}

		mCurrentBrightnessPercent = f;

		attr.screenBrightness = f;
		window.setAttributes(attr);

		updateBrightnessBar((int) (f * 100));
	}

	/**
	 * f is in seek units added to the pending target, so deltas accumulate across calls. With no
	 * drag yet, a position of 30000, and f of 5, the target is 35000. A following f of 2 gives 0 +
	 * 2000 + 35000 = 37000. The result is clamped to 0..duration and only shown here; onTouch
	 * performs the seek on finger-up.
	 */
	final void onPositionChange(double f) {

		if (!canChangePosition()) { return; }

		int seekTo = mSeekTo;
		int duration = mVideoView.getDuration();
		int currPos = mVideoView.getCurrentPosition();

		// continue from the pending seek target if a drag is in progress
		int pos = (seekTo > 0 ? 0 : currPos)
				+ (int) (f * DEFAULT_SEEK_TIME_UNIT) + seekTo;
		if (pos > duration) {
			pos = duration;
		} else if (pos < 0) {
			pos = 0;
		}

		mSeekTo = pos;

		showPosition(pos, pos - currPos);
	}

	/**
	 * Lets the host know the views and player are wired, once initViews has finished.
	 */
	private void onPostCreateView() {
		if (mCallback != null) {
			mCallback.onViewCreated();
		}
	}

	/**
	 * delta is in percentage points added to the baseline captured at the start of the gesture.
	 * With a maximum of 15 and a current volume of 6, the baseline is 40, and a delta of 25 shows
	 * 65. Only the bar progress changes, and setProgress notifies mVolumeSeekListener with
	 * fromUser false.
	 */
	final void onVolumeChange(float delta) {
		mVolumeDragging = true;
		float maxVol = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		float f = volume * 100 / maxVol;

		mCurrentVolumePercent = mCurrentVolumePercent > 0 ? mCurrentVolumePercent
				: f;
		f = mCurrentVolumePercent + delta;
		if (f > 100) {
			f = 100;
		} else if (f < 0) {
			f = 0;
		}
		showBox = true;
		updateVolumeBar((int) f);
	}

	private BroadcastReceiver mBroadcastReceiver;

	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
	 * as soon as it is registered. The null check prevents registering twice.
	 */
	private void registerPlayerBroadcastReceiverIfNull() {
		if (mBroadcastReceiver == null) {
			mBroadcastReceiver = new PlayerBroadcastReceiver(this);
			IntentFilter filter = new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED);
			getActivity().registerReceiver(mBroadcastReceiver, filter);
		}
	}

	/**
	 * Listens for screen on and off so the screen receiver below can clear the lock.
	 */
	private void registerSreenBroadcastReceiver() {
		if (!this.isScreenReceiverRegisted) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			getActivity().registerReceiver(this.screenBroadcastReceiver,
					filter);
			this.isScreenReceiverRegisted = true;
			Logger2.info("pptv_event: screen register ok");
		}
	}

	/**
	 * Clearing mSeekTo makes the next drag start from the real position again, and the overlays
	 * are faded after FADE_TIME_OUT.
	 */
	private void resetSeekStatus() {
		mController.setDragging(false);
		mPositionChange = false;
		mSeekTo = 0;
		mInnerHandler.removeMessages(WHAT_FADE_OUT);
		mInnerHandler.sendEmptyMessageDelayed(WHAT_FADE_OUT, FADE_TIME_OUT);
	}

	/**
	 * Zeroing the baselines makes the next gesture read the real volume and window brightness
	 * again.
	 */
	private void resetVolumeAndBrightnessStatus() {
		mCurrentVolumePercent = 0;
		mCurrentBrightnessPercent = 0;
		mVolumeDragging = false;
		mVolumeOrBrightnessChange = false;
		mInnerHandler.removeMessages(WHAT_FADE_OUT);
		mInnerHandler.sendEmptyMessageDelayed(WHAT_FADE_OUT, FADE_TIME_OUT);
	}

	private void setScreenTypeByMode(ControllerMode mode) {
		mode.applyScreenType(mVideoView);
	}

	/**
	 * When DeviceUtils reports definition 2, the default quality is set to 1.
	 */
	private void setToLowQualityIfSatisfy() {
		if (2 == DeviceUtils
				.getDefinition(getActivity())) {
			mVideoView.setQualityDefault(1);
		}
	}

	/**
	 * The lock hint stays for 3000 ms and is then hidden with the other overlays by WHAT_FADE_OUT.
	 */
	final void showLockMessage() {
		lockTextView.setVisibility(View.VISIBLE);
		lockOnButton.setVisibility(View.VISIBLE);

		mInnerHandler.removeMessages(WHAT_FADE_OUT);
		mInnerHandler.sendEmptyMessageDelayed(WHAT_FADE_OUT,
				3000);
	}

	/**
	 * Showing the position overlay hides the volume and brightness overlay, so only one of them is
	 * visible.
	 */
	private void showPosition(int pos, int delta) {
		mPositionChange = true;
		hideVolumeOrBrightness();

		if (mController != null) {
			mController.showTimeBar();
			mController.setDragging(true);
			mController.updateProgress(pos, false);
		}
	}

	/**
	 * Hides the seek overlay first, then shows the label with the given drawable above its text.
	 */
	private void showVolumeOrBrightness(int volumeOrBrightnessDrawableResId,
			String title) {
		mVolumeOrBrightnessChange = true;

		hideSeekPosition();

		if (mVolumeOrBirghtness.getVisibility() != View.VISIBLE) {
			mVolumeOrBirghtness.setVisibility(View.VISIBLE);
		}

		mVolumeOrBirghtness
				.setCompoundDrawablesWithIntrinsicBounds(0,
						volumeOrBrightnessDrawableResId, 0, 0);
		mVolumeOrBirghtness.setText(title);
	}

	final void switchControlsVisiblity() {

		if (mController != null) {

			if (mController.getVisibility() == View.VISIBLE) {
				mController.hide();
			} else {
				mController.show();
			}
		}
	}

	// 更新音量条显示
	final void syncVolume(boolean show) {
		// The bar is shown only in full mode, but the progress and icon are refreshed either way.
		// For example, volume 7 of 15 gives (int) 46.6 = 46, and a volume of 0 sets mute.
		this.showBox = show;
		if (show) {
			// show volume bar
			if (mController != null && mController.isFullMode()) {
				mVolumeBarWrapper.setVisibility(View.VISIBLE);
			}

			mInnerHandler.removeMessages(WHAT_FADE_OUT);
			mInnerHandler.sendEmptyMessageDelayed(WHAT_FADE_OUT,
					FADE_TIME_OUT);

		}
		float maxVol = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		int p = (int) (volume * 100 / maxVol);
		mute = volume == 0 ? true : false;
		if (mVolumeBar != null) {
			mVolumeBar.setProgress(p);
		}
		updateVolumeIcon(p);
	}

	private void unRegisterScreenBroadcastReceiver() {
		if (this.isScreenReceiverRegisted) {
			getActivity().unregisterReceiver(this.screenBroadcastReceiver);
			this.isScreenReceiverRegisted = false;
			Logger2.info("pptv_event: screen unregister ok");
		}
	}

	/**
	 * Acts only while registered is true.
	 */
	private void unregisterDownloadReceiverIfRegister() {
		if (registered) {
			getContext().unregisterReceiver(notifyNumReceiver);
			registered = false;
		}
	}

	private void unregisterPlayerBroadcastIfNotNull() {
		if (mBroadcastReceiver != null) {
			getActivity().unregisterReceiver(mBroadcastReceiver);
			mBroadcastReceiver = null;
		}
	}

	/**
	 * Delegates to the host activity's managed-dialog API.
	 */
	@Override
	public void dismissDialog(int id) {
		getActivity().dismissDialog(id);
	}

	@Override
	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/**
	 * Returns the application context from onCreate rather than the host activity, and null before
	 * onCreate.
	 */
	@Override
	public Context getContext() {
		return this.mContext;
	}

	public long getCurrentPosition() {
		return mVideoView != null ? mVideoView.getCurrentPosition() : 0l;
	}
	
	public VideoPlayerController getVideoPlayerController() {
		return this.mController;
	}

	/**
	 * Handles only WHAT_FADE_OUT, hiding all three overlays together, and returns false for any
	 * other message so it is not consumed.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean ret = true;
		switch (msg.what) {

		case WHAT_FADE_OUT:
			hideVolumeOrBrightness();
			hideSeekPosition();
			hideLockMessage();
			break;

		default:
			ret = false;
		}
		return ret;
	}

	public void initRadioView() {
		if (mController != null) {
			mController.initRaidoMode();
		}
		
	}

	public boolean isAdWebLoad() {
		return this.mVideoView.isAdLoadWebview;
	}

	public boolean isInPlaybackState() {
		return mVideoView != null && mVideoView.isInPlaybackState();
	}

	public boolean isPlayValid() {
		return mVideoView != null && mVideoView.isValid();
	}

	public boolean isPlaying() {
		return mVideoView != null && mVideoView.isPlaying();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 9001 closes the host activity.
		if (9001 == requestCode) {
			finish();
		}
	}

	public void onBackPressed() {
		if (mVideoView != null && mVideoView.adController != null) {
			mVideoView.adController.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The context must be stored here, before onCreateView resolves the layout by name.
		initContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// AudioManager is obtained before the views so that syncVolume and onVolumeChange can read
		// the stream volume. The layout is inflated with attachToRoot false, because the fragment
		// manager attaches the returned view.
		super.onCreateView(inflater, container, savedInstanceState);
		mAudioManager = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		View contentView = inflater.inflate(
				ResourceUtils.getIdentifier(getContext(), "layout", "video_player"),
				container, false);
		initViews(contentView);

		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dismissing here keeps the tracked dialog from outliving the activity; the exit-confirm
		// dialog from showDialogBack is not tracked.
		if (mAlterDialog != null) {
			mAlterDialog.dismiss();
			mAlterDialog = null;
		}

	}



	@Override
	public void onPause() {
		unregisterDownloadReceiverIfRegister();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		setToLowQualityIfSatisfy();
	}

	@Override
	public void onStart() {
		super.onStart();
		registerPlayerBroadcastReceiverIfNull();
		registerSreenBroadcastReceiver();
		doPlayerControllerStop();
	}

	@Override
	public void onStop() {
		super.onStop();
		unregisterPlayerBroadcastIfNotNull();
		unRegisterScreenBroadcastReceiver();
		doPlayerControllerStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (!canTouch()) {
			return false;
		}

		if (mGestureDetector.onTouchEvent(event)) {
			return true;
		}
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {

			if (mPositionChange) {
				mVideoView.seekTo(mSeekTo, true);
				resetSeekStatus();
			}
			resetVolumeAndBrightnessStatus();
			return true;
		}
		return false;
	}

	public void onVolumeButtonClick() {
		this.syncVolume(true);
	}

	/**
	 * File and local playback start without a network check. Otherwise, with no network, the
	 * no-network dialog 4100 is shown only if the view is not already in a playback state.
	 */
	@Override
	public void play() {
		if (mVideoView != null) {
			if (mVideoView.isFilePlay() || mVideoView.isLocalPlay()) {
				playNow();
			} else if (!NetworkUtils.isNetworkAvailable(getActivity()
					.getApplicationContext())) {
				if (!mVideoView.isInPlaybackState()) {
					showDialog(4100);
				}
			} else  {
				playNow();
			}
		}

	}

	@Override
	public void playNow() {
		if (!mVideoView.isInPlaybackState()) {
			mVideoView.onStart(mStart);
			mVideoView.play();

		}
	}

	/**
	 * Drops the controller reference, uninitialises the video view and releases the error handler.
	 * Afterwards, the null-checked methods do nothing.
	 */
	public void release() {

		if (mController != null) {
			mController = null;
		}
		if (mVideoView != null) {
			mVideoView.uninit();
			mVideoView = null;
		}
		if (mErrorHandler != null) {
			mErrorHandler.release();
			mErrorHandler = null;
		}
	}

	public void resume() {
		if (mVideoView != null) {
			mVideoView.onActivityResume();
		}
	}

	/**
	 * Must be set before onCreateView, because initViews hands it to the video view and calls
	 * onViewCreated on it.
	 */
	public void setCallback(FragmentCallback callback) {
		mCallback = callback;
	}

	/**
	 * Passes the bitwise complement, so flags 0x4 becomes a value with every bit set except bit 2.
	 */
	public void setControllerHideFlags(int flags) {
		mController.setExtraFlag(~flags);
	}

	/**
	 * Switching to HALF clears any lock first. The screen type is applied to the video view before
	 * the controller changes mode.
	 */
	public void setControllerMode(ControllerMode controllerMode) {

		if (controllerMode == ControllerMode.HALF) {
			unLock();
		}

		setScreenTypeByMode(controllerMode);
		if (mController != null) {
			mController.setControllerMode(controllerMode);
		}
	}

	/**
	 * Only ACTION_VIEW intents with data are read as Uris; a VIEW intent without data sets
	 * nothing. The pptv scheme is taken only with host "player", and any other host falls through
	 * to initUri. Non-VIEW intents go by view_from: 35 selects the Qudian path, and anything else
	 * reads the serialized extras.
	 */
	public void setPlayMode(Intent intent) {

		if (intent == null) {
			Logger2.info("jdoe: no intent, set null play mode");
			return;
		}
		int viewFrom = intent.getIntExtra("view_from", -1);
		String ks = intent.getStringExtra("ks");

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				String scheme = uri.getScheme();
				if (SCHEME_VIDEO.equals(scheme)) {
					initVideo(uri);
				} else if (SCHEME_PPTVS.equals(scheme)) {
					initPPTVS(uri);
				} else if (SCHEME_PPTV.equals(scheme)
						&& HOST_PLAYER.equals(uri.getHost())) {
					initPPTV(uri);
				} else if (SCHEME_PPVOD.equals(scheme)) {
					initPPVod(uri);
				} else if (SCHEME_ZALNERA2.equals(scheme)) {
					initZalneRa2(uri);
				} else {
					initUri(uri, viewFrom, ks);
				}
			}
		} else {
			if (35 == viewFrom) {
				initQudian(intent);
			} else {
				initIntent(intent);
			}

		}
	}

	/**
	 * viewFrom is passed to the video view as a decimal string, so -1 becomes "-1".
	 */
	public void setPlayMode(Uri uri, int viewFrom, String ks) {
		getActivity().getIntent();
		if (mVideoView != null) {
			mVideoView.setPlayMode(uri, String.valueOf(viewFrom), ks);
		}
	}

	public void setPlayMode(ChannelInfo chan, Video ch, int viewFrom,
			String ks) {
		setPlayMode(chan, ch, viewFrom, false, ks);
	}

	public void setPlayMode(ChannelInfo chan, Video ch, int viewFrom,
			boolean isCloudPlay, String ks) {
		// initWidgets runs after the video view holds the new channel, so the controller shows the
		// new info.
		if (mVideoView != null) {
			mVideoView.setPlayMode(chan, ch, String.valueOf(viewFrom), ks);
			mVideoView.setIsCloudPlay(isCloudPlay);

			initWidgets(mVideoView);
		}
	}

	public void setPlayMode(LiveVideo video, int viewFrom,
			String ks) {

		if (mVideoView != null) {
			mVideoView.setPlayMode(video, String.valueOf(viewFrom), ks);
			initWidgets(mVideoView);
		}

	}

	public void setPlayMode(QudianChannelInfo qdChan, ChannelInfo chan,
			Video ch, int viewFrom) {
		if (mVideoView != null) {
			mVideoView.setPlayMode(qdChan, chan, ch,
					String.valueOf(viewFrom));
			this.initWidgets(mVideoView);
		}

	}

	/**
	 * Must come before onCreateView, where it is copied to the video view and controller, and
	 * before setPlayMode(Intent), which uses it to restore a saved position.
	 */
	public void setVVid(String mvvid) {
		this.mvvid = mvvid;
	}

	private final BroadcastReceiver notifyNumReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
		}

	};

	private boolean registered;

	/**
	 * At most one dialog from showDialog is tracked at a time.
	 */
	Dialog mAlterDialog;
	private GestureDetector mGestureDetector = new GestureDetector(
			new GestureListener(this));
	private final View.OnClickListener lockOnBtnClickListener = new LockButtonClickListener(
			this);
	private SeekBar.OnSeekBarChangeListener mVolumeSeekListener = new VolumeSeekListener(
			this);

	private ImageView mVolumeIcon;
	private PlaybackListener mPlayStatusListener = new PlayStatusAdapter(this);

	/**
	 * The previous dialog is always dismissed, even when the new id has no case, so an unmapped id
	 * leaves no dialog showing. Ids 4115 and 4098 both create the mobile-forbidden dialog.
	 */
	@Override
	public void showDialog(int id) {
		if (mAlterDialog != null) {
			mAlterDialog.dismiss();
			mAlterDialog = null;
		}

		switch (id) {
		case 4100:
			mAlterDialog = DialogFactory
					.createNoNetworkDialog(getActivity());
			break;

		case 4101:
			mAlterDialog = DialogFactory.createNotSupportDialog(getActivity());
			break;

		case 4115:
			mAlterDialog = DialogFactory.createMobileForbiddenDialog(getActivity());
			break;

		case 4098:
			mAlterDialog = DialogFactory.createMobileForbiddenDialog(getActivity());
			break;
		default:
			break;
		}

		if (mAlterDialog != null) {
			mAlterDialog.show();
		}
	}

	/**
	 * Builds a confirm-exit dialog from string resources found by name. Yes runs
	 * BackDialogConfirmListener with this fragment and the activity; No has no listener and just
	 * dismisses.
	 */
	public void showDialogBack(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(ResourceUtils.getIdentifier(getContext(), "string", "dialog_title"));
		builder.setMessage(ResourceUtils.getIdentifier(getContext(), "string", "player_exit_confirm"));
		builder.setPositiveButton(ResourceUtils.getIdentifier(getContext(), "string", "yes"), new BackDialogConfirmListener(this,
				activity));
		builder.setNegativeButton(activity.getString(ResourceUtils.getIdentifier(getContext(), "string",
				"no")), null);
		builder.create().show();

	}

	public void start() {
		if (mVideoView != null) {
			mVideoView.start();
		}
	}

	/**
	 * Playback is stopped before the video view is told the activity stopped.
	 */
	public void stop() {
		if (mVideoView != null) {
			mVideoView.stopPlayback(true);
			mVideoView.onActivityStop();
		}
	}

	/**
	 * Stops only streamed playback; file and local playback keep running.
	 */
	public void stopPlayOnline() {
		if (mVideoView != null && !mVideoView.isFilePlay()
				&& !mVideoView.isLocalPlay()) {
			mVideoView.stopPlayback(true);
		}

	}

	@Override
	public void tryAgain() {
		// Goes through play, so the network check is repeated.
		this.play();
	}

	public void unLock() {

		// Does nothing unless the controller is locked; otherwise it unlocks, shows the controls
		// and cancels the lock hint.
		if (mController != null && mController.isLocked()) {
			lockOnButton.setVisibility(View.GONE);
			mController.setLocked(false);
			mController.show();
			hideLockMessage();
		}
	}

	/**
	 * In full mode the brightness bar replaces the volume bar. The progress is set whatever the
	 * mode, on a 0..100 scale.
	 */
	public void updateBrightnessBar(int brightness) {
		if (mController.isFullMode()) {
			mVolumeBarWrapper.setVisibility(View.GONE);
			mBrightnessBarWrapper.setVisibility(View.VISIBLE);
		}

		mBrightnessBar.setProgress(brightness);
	}

	/**
	 * In full mode the volume bar replaces the brightness bar; the progress is a 0..100
	 * percentage.
	 */
	public void updateVolumeBar(int volume) {
		if (mController.isFullMode()) {
			mBrightnessBarWrapper.setVisibility(View.GONE);
			mVolumeBarWrapper.setVisibility(View.VISIBLE);
		}

		mVolumeBar.setProgress(volume);

	}

	public void updateVolumeIcon(int volume) {
		if (mVolumeIcon != null) {
			// Any positive percentage shows the normal icon, and exactly 0 shows the mute icon.
			if (volume > 0) {
				mVolumeIcon
						.setImageResource(ResourceUtils.getIdentifier(getContext(), "drawable",
								"aphone_play_volume_icon_small"));
			} else {
				mVolumeIcon.setImageResource(ResourceUtils.getIdentifier(getContext(), "drawable",
						"player_volume_mute_icon"));
			}
		}
	}

	private View.OnClickListener mVolumeIconClickListener = new VolumeIconClickListener(
			this);
	private ImageButton lockOnButton;
	private ImageView playerLogo;

	public static final String HOST_PLAYER = "player";
	/**
	 * SCHEME_PPVOD and SCHEME_ZALNERA2 are matched both as Uri schemes and as values of the type
	 * query parameter.
	 */
	public static final String SCHEME_PPVOD = "ppvod";
	public static final String SCHEME_VIDEO = "video";
	public static final String SCHEME_PPTV = "pptv";
	public static final String SCHEME_PPTVS = "pptvs";
	public static final String SCHEME_ZALNERA2 = "zalnera2";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_CHANNEL_ID = "channel_id";
	public static final String PARAM_VIDEO_ID = "video_id";
	public static final String PARAM_START_POS = "start_pos";
	public static final int VOTE_LOGIN_REQUEST = 533;

	/**
	 * Turning the screen off clears an active lock and its hint. Every action received, including
	 * screen on, is forwarded to the controller's updateCloudCastStatus.
	 */
	private BroadcastReceiver screenBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				Logger2.info("pptv_event: screen on receive broadcast");

			} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				Logger2.info("pptv_event: screen off receive broadcast");
				if (mController != null && mController.isLocked()) {
					mController.setLocked(false);
					hideLockMessage();
				}
			}
			
			if(mController != null)
				mController.updateCloudCastStatus(intent.getAction());
		}

	};

}
