/*
 * One of four setPlayMode overloads fills the current item, play() then loads its URL and starts,
 * and the MediaPlayer callbacks that every constructor registers drive the prepared flag, the
 * buffer view and the notices to the controller and status listener. A stop position captured
 * while prepared becomes a pending seek on activity stop and is applied once on the next prepare.
 * uninit stops playback and drops the controller and listeners, so later callbacks reach no one.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.zalnera.videoplayer.Vast.PadPlayerAdView;

/**
 * The player's video surface: plays the stream of the current play item through the platform
 * VideoView and reports loading, start, progress, end and errors to the controller and to the
 * playback listener. No ads are fetched, so the ad phase is always over.
 */
public class ChannelVideoView extends VideoView implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

	/** Whether a live stream may be sought. */
	public boolean canLiveSeek;
	/** The ad view in front of the video; null, since no ad is shown. */
	public PadPlayerAdView adController;
	/** Whether an ad landing page is open. */
	public boolean isAdLoadWebview;

	/**
	 * Set only by init and cleared by uninit; every use is null-checked, so callbacks before init
	 * or after uninit only update this view's own state.
	 */
	private VideoPlayerController controller;
	private PlaybackListener statusListener;
	private FragmentCallback fragmentCallback;
	private View bufferView;
	private ImageView playerLogo;
	private int playMode = PlayMode.PLAYMODE_VOD;
	private PlayItem playItem;
	private ChannelInfo channelInfo;
	private Video video;
	private String videoUrl;
	private String viewFrom;
	private String ks;
	private String vvid;
	private boolean cloudPlay;
	private boolean playAd = true;
	/**
	 * Starts at 2 until setQualityDefault replaces it; isQualityEnable accepts this value alone.
	 */
	private int currentQuality = 2;
	/**
	 * Pending position in ms, applied once in onPrepared and then reset to 0; zero or below means
	 * no seek.
	 */
	private int forceSeekTo;
	/**
	 * Last position captured by stopPlayback while prepared; onActivityStop copies it into
	 * forceSeekTo when it is positive.
	 */
	private int stopPosition;
	private long startTime;
	/**
	 * True from onPrepared until a stop, a completion or an error; isInPlaybackState reports it.
	 */
	private boolean prepared;

	public ChannelVideoView(Context context) {
		super(context);
		initListeners();
	}

	public ChannelVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	public ChannelVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListeners();
	}

	/**
	 * Registers this view for all four MediaPlayer callbacks, so it always receives its own
	 * events.
	 */
	private void initListeners() {
		setOnPreparedListener(this);
		setOnCompletionListener(this);
		setOnErrorListener(this);
		setOnInfoListener(this);
	}

	/**
	 * Must run before play for loading and status notices to reach the controller.
	 */
	public void init(Activity activity, VideoPlayerController controller, RelativeLayout adContentView) {
		this.controller = controller;
	}

	public void uninit() {
		stopPlayback(true);
		controller = null;
		statusListener = null;
		fragmentCallback = null;
	}

	public void setFragmentCallback(FragmentCallback callback) {
		fragmentCallback = callback;
	}

	public void setStatusListener(PlaybackListener listener) {
		statusListener = listener;
	}

	public void setBufferView(View view) {
		bufferView = view;
	}

	public void setPlayerLogo(ImageView logo) {
		playerLogo = logo;
	}

	public void setmVVid(String vvid) {
		this.vvid = vvid;
	}

	public void setIsCloudPlay(boolean cloudPlay) {
		this.cloudPlay = cloudPlay;
	}

	public void setIsPlayAd(boolean playAd) {
		this.playAd = playAd;
	}

	public void setQualityDefault(int quality) {
		currentQuality = quality;
	}

	public int getCurrentQuality() {
		return currentQuality;
	}

	/** Only the stream's own quality is offered. */
	public boolean isQualityEnable(int quality) {
		return quality == currentQuality;
	}

	public void setForceSeekTo(int positionMs) {
		forceSeekTo = positionMs;
	}

	/**
	 * Every setPlayMode overload goes through here, so mode, channel, video, URL and the new
	 * PlayItem always change together.
	 */
	private void setItem(int mode, ChannelInfo chan, Video v, String url, String viewFrom, String ks) {
		playMode = mode;
		channelInfo = chan;
		video = v;
		videoUrl = url;
		this.viewFrom = viewFrom;
		this.ks = ks;
		playItem = new PlayItem(mode, chan, v);
	}

	/**
	 * The scheme picks the mode: a path with no scheme, or a file: or content: URI, gives
	 * PLAYMODE_FILE; anything else, such as an http stream, gives PLAYMODE_VOD.
	 */
	public void setPlayMode(Uri uri, String viewFrom, String ks) {
		String scheme = uri.getScheme();
		boolean file = scheme == null || "file".equals(scheme) || "content".equals(scheme);
		setItem(file ? PlayMode.PLAYMODE_FILE : PlayMode.PLAYMODE_VOD, null, null, uri.toString(), viewFrom, ks);
	}

	/**
	 * A live item carries only a ChannelInfo built from the live id and no URL, so isValid is
	 * false and play() reports an error.
	 */
	public void setPlayMode(LiveVideo liveVideo, String viewFrom, String ks) {
		setItem(PlayMode.PLAYMODE_LIVE, new ChannelInfo(liveVideo.getId()), null, null, viewFrom, ks);
	}

	public void setPlayMode(ChannelInfo chan, Video v, String viewFrom, String ks) {
		setItem(PlayMode.PLAYMODE_VOD, chan, v, v == null ? null : v.playUrl, viewFrom, ks);
	}

	/**
	 * The video's own playUrl wins; the channel's play URL is used only when the video or its
	 * playUrl is null.
	 */
	public void setPlayMode(QudianChannelInfo qdChan, ChannelInfo chan, Video v, String viewFrom) {
		String url = v != null && v.playUrl != null ? v.playUrl : qdChan.getPlayUrl();
		setItem(PlayMode.PLAYMODE_QUDIAN, chan, v, url, viewFrom, null);
	}

	public int getPlayMode() {
		return playMode;
	}

	public PlayItem getPlayItem() {
		return playItem;
	}

	public ChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public Video getVideo() {
		return video;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * Prefers a non-empty channel title, then a non-empty video title, and otherwise returns the
	 * empty string, never null.
	 */
	public String generateTitle() {
		if (channelInfo != null && !TextUtils.isEmpty(channelInfo.getTitle())) {
			return channelInfo.getTitle();
		}
		if (video != null && !TextUtils.isEmpty(video.title)) {
			return video.title;
		}
		return "";
	}

	public boolean isFilePlay() {
		return playMode == PlayMode.PLAYMODE_FILE;
	}

	/**
	 * Judged from the URL text alone, independent of playMode: a plain path or a file: or content:
	 * URL counts as local.
	 */
	public boolean isLocalPlay() {
		return videoUrl != null && (videoUrl.startsWith("/") || videoUrl.startsWith("file:")
				|| videoUrl.startsWith("content:"));
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(videoUrl);
	}

	public boolean isValidLive() {
		return playMode == PlayMode.PLAYMODE_LIVE;
	}

	public boolean isPretendLive() {
		return false;
	}

	public boolean isVirtual() {
		return false;
	}

	public boolean isAdFinish() {
		return true;
	}

	public long getSvrTime() {
		return System.currentTimeMillis();
	}

	public long getLiveStartTime() {
		return startTime;
	}

	public boolean isInPlaybackState() {
		return prepared;
	}

	/** Remembers when the user asked to play (elapsed realtime). */
	public void onStart(long startTime) {
		this.startTime = startTime;
	}

	/** Opens the current item's stream; without one, reports an error. */
	public void play() {
		// Loading is announced before the URL check; an empty URL goes straight to onError with a
		// null player, which both listeners receive like a real failure.
		if (controller != null) {
			controller.onLoading(true);
		}
		if (!isValid()) {
			onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
			return;
		}
		// The platform view holds the start request until the player is prepared, and onPrepared
		// then applies any pending seek.
		setVideoURI(Uri.parse(videoUrl));
		start();
	}

	public void seekTo(int positionMs, boolean fromUser) {
		seekTo(positionMs);
	}

	public void stopPlayback(boolean release) {
		// The position is read only while prepared, so a stop during loading keeps the earlier
		// stopPosition; the controller then gets status 0.
		if (prepared) {
			stopPosition = getCurrentPosition();
		}
		prepared = false;
		stopPlayback();
		if (controller != null) {
			controller.onStatus(0);
		}
	}

	public void onActivityStop() {
		// A zero position leaves any existing pending seek as it is.
		if (stopPosition > 0) {
			forceSeekTo = stopPosition;
		}
	}

	public void onActivityResume() {
		// Restarts only a player that is prepared and paused.
		if (prepared && !isPlaying()) {
			start();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		// The pending seek is used once: forceSeekTo 90000 seeks to 90 s and resets to 0, so a
		// later prepare starts from the beginning.
		if (forceSeekTo > 0) {
			seekTo(forceSeekTo);
			forceSeekTo = 0;
		}
		showBuffer(false);
		if (controller != null) {
			controller.onLoading(false);
			controller.onPlay();
			controller.onStatus(4);
		}
		if (statusListener != null) {
			statusListener.onPrepared();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		prepared = false;
		if (controller != null) {
			controller.onFinished();
		}
		if (statusListener != null) {
			statusListener.onCompletion();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		prepared = false;
		showBuffer(false);
		if (controller != null) {
			controller.onError(what, extra, 0);
		}
		if (statusListener != null) {
			statusListener.onError(what, extra);
		}
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Only buffering start and end are acted on; returning false leaves every info event to
		// the platform as well.
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			showBuffer(true);
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			showBuffer(false);
		}
		return false;
	}

	private void showBuffer(boolean show) {
		if (bufferView != null) {
			bufferView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
