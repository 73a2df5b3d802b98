/*
 * Base on-screen controller for a video player view: it holds the control widgets, the
 * ChannelVideoView it drives, and a Handler that receives FADE_OUT and SHOW_PROGRESS messages.
 * Player events arrive through the PlayStatusListener callbacks, which update the title, enable
 * the controls and build the seek key actions once status 4 arrives. Which controls appear is
 * decided by bit flags: getVisibilityFlag clears bits by controller mode or by play item mode, and
 * setVisibilityByFlag shows or hides one view depending on whether its masked bit is zero. show
 * and hide start and cancel the auto-fade timing through the shared handler.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zalnera.videoplayer.cache.StatsReporter;
import com.zalnera.videoplayer.bean.VideoData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaControllerBase extends RelativeLayout implements
		PlayStatusListener {
	/**
	 * Message codes for mHandler; show and hide post and remove messages by these values.
	 */
	protected final static int FADE_OUT = 1;
	protected final static int SHOW_PROGRESS = 2;
	/**
	 * Timeout value that makes show skip scheduling FADE_OUT, so the controller stays up until
	 * hidden explicitly.
	 */
	protected static final int ALWAYS = -1;
	protected static final int WIDGET_TIMEOUT = 10000;
	/**
	 * Used by show(): the fade is scheduled 6000 ms after the latest show call.
	 */
	protected static final int DEFAULT_TIMEOUT = 6000;

	/**
	 * Starts in FULL mode, whose flag in getVisibilityFlag clears only the bottom time text and
	 * radio bar bits.
	 */
	protected ControllerMode mode = ControllerMode.FULL;
	protected ControllerCallback callback;

	protected Context context;

	protected AudioManager audioManager;
	protected int currentVolume;
	protected int maxVolume;

	protected TextView currentTimeTextView;
	protected TextView dlna_videoplay_Speedtips;
	protected TextView bottomTimeTextView;
	protected TextView durationTextView;
	protected SeekBar seekbarPlayProgress;

	protected ChannelVideoView videoView;
	protected ImageView loadingBackground;
	protected View titleBar, statusBar;

	protected View btnBackward, btnFastward;

	protected LinearLayout multistreamLinearLayout;
	protected ToggleButton playPauseBtn;

	protected ToggleButton qualityBtn;
	
	protected TextView sourceTextView;
	protected TextView virtualSourceTextView;
	protected View halfButton;
	protected TextView batteryTextView;
	
	protected TextView dateTextView;
	protected ImageView batteryImage;
	protected TextView radioStatusTextView;
	protected TextView radioStationTextView;
	
	protected LinearLayout radioBarLinearLayout;
	protected TextView titleTextView;

	protected View rootView;
	protected Button btnBack;

	protected View linearTimeBar;

	/**
	 * True while the user drags the seek bar; updateProgress(int) forwards it to the two-argument
	 * overload.
	 */
	protected boolean mDragging;

	protected static long sMAXPROGRESS = 1000;
	protected static final long MAXDEFAULTPROGRESS = 1000;

    protected String vvid;
	
	public MediaControllerBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MediaControllerBase(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MediaControllerBase(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// rootView is only assigned here, so hide and isVisible depend on the view having been
		// inflated first.
		rootView = this;
	}

	/**
	 * Reformats a yyyyMMdd string to yyyy-MM-dd; if parsing throws or returns null, the input
	 * string comes back unchanged. New formatter objects are made on each call rather than shared.
	 */
	public static String getFormatedDate(String date) {
		String formatedDate = date;
		SimpleDateFormat fromFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");

		try {
			Date fromDate = fromFormat.parse(date);
			if (fromDate != null) {
				formatedDate = toFormat.format(fromDate);
			}
		} catch (Exception e) {
		}
		return formatedDate;
	}

	/**
	 * Chooses the battery drawable from the intent status value: the charging icon for 2, the
	 * plain icon for 3 to 5, and the unknown icon for anything else, including -1 when the extra
	 * is missing.
	 */
	private int getIcon(int plugged) {
		int returnId = ResourceUtil.getIdentifier(
				context, "drawable", "stat_sys_battery_unknown");
		switch (plugged) {
		case 2: // BatteryManager.BATTERY_STATUS_CHARGING
			returnId = ResourceUtil.getIdentifier(
					context, "drawable", "stat_sys_battery_charge");
			break;
		case 3: // BatteryManager.BATTERY_STATUS_DISCHARGING
		case 4: // BatteryManager.BATTERY_STATUS_NOT_CHARGING
		case 5: // BatteryManager.BATTERY_STATUS_FULL
			returnId = ResourceUtil.getIdentifier(
					context, "drawable", "stat_sys_battery");
			break;
		}

		return returnId;
	}

	/**
	 * Builds left and right seek key actions spanning 0 to the current duration with a 10000 ms
	 * range and step, MINUS for left and ADD for right, both reporting to one shared listener.
	 * Duration is read at call time, which is why onStatus calls this only on status 4; with no
	 * videoView the earlier actions are kept.
	 */
	public void createTimerKeyPressAction() {
		if (videoView != null) {
			long duration = videoView.getDuration();
			int range = 10 * 1000;
			leftKeyAction = new TimerKeyAction(0, duration, range, KeyDirection.MINUS);
			((TimerKeyAction) leftKeyAction).setStep(range);
			rightKeyAction = new TimerKeyAction(0, duration, range, KeyDirection.ADD);
			((TimerKeyAction) rightKeyAction).setStep(range);

			KeyActionListener listener = new KeyActionListener(this);
			leftKeyAction.setKeyActionListener(listener);
			rightKeyAction.setKeyActionListener(listener);
		}
	}

	/**
	 * The seek bar follows canSeekBackward, like the backward button; videoView must already be
	 * set because it is not null-checked here.
	 */
	public void enablePreNextButton() {
		if (seekbarPlayProgress != null) {
			seekbarPlayProgress.setEnabled(videoView.canSeekBackward());
		}
		if (btnBackward != null) {
			btnBackward.setEnabled(videoView.canSeekBackward());
		}
		if (btnFastward != null) {
			btnFastward.setEnabled(videoView.canSeekForward());
		}
	}

	public String generateTitle() {
		return videoView.generateTitle();
	}

	public ControllerMode getControllerMode() {
		return mode;
	}

	/**
	 * A missing view yields -1, all bits set, so every control counts as visible.
	 */
	protected int getVisibilityFlag(ChannelVideoView view) {
		return view == null ? -1 : getVisibilityFlag(view.getPlayItem());
	}

	// 返回各模式下可见控件的flag，未置位的控件不显示
	protected int getVisibilityFlag(ControllerMode mode) {
		// Each case starts from all bits set and clears the listed ones with ~(...). Example: the
		// default FULL case gives ~(64 | 128), so TIME_TEXT_BOTTOM_FLAG and RADIO_BAR_FLAG test as
		// 0 while every other flag stays set.
		int flag = 0;
		switch (mode) {
		case HALF:
			flag = ~(QUALITY_BTN_FLAG | STATUS_TITLE_BAR_FLAG
					| TIME_TEXT_TOP_FLAG | RADIO_BAR_FLAG
					| LOCK_FLAG | VOLUME_BAR_FLAG | FORWARD | BACKWARD);
			break;
		case RADIO:
 			// RADIO clears all time and seek bits plus the half, quality, lock, volume and
 			// remote-carrier bits, leaving the radio bar and play/pause bits set.
 			flag = ~(QUALITY_BTN_FLAG | HALF_BTN_FLAG | STATUS_TITLE_BAR_FLAG
 					| TIME_TEXT_TOP_FLAG | TIME_TEXT_BOTTOM_FLAG | TIME_SEEKBAR_FLAG
					| UNICOM_FLAG | LOCK_FLAG | VOLUME_BAR_FLAG | FORWARD | BACKWARD);
 			break;
		default:
			flag = ~(TIME_TEXT_BOTTOM_FLAG | RADIO_BAR_FLAG);
			break;
		}
		return flag;
	}

	/**
	 * Flags by the item's play mode; a null item or an unlisted mode returns -1 so nothing is
	 * hidden.
	 */
	protected int getVisibilityFlag(PlayItem item) {
		int flag = -1;
		if (item != null) {
			switch (item.getPlayMode()) {// playItem Mode
			case PLAYMODE_DOWNLOADINFO:
			case PLAYMODE_FILE:
				flag = ~(HALF_BTN_FLAG | QUALITY_BTN_FLAG | SHARE_BTN_FLAG);
				break;

			case PLAYMODE_LIVE:
				// Live streams keep the seek bar and both time texts only when the view allows
				// live seeking.
				if (videoView != null && videoView.canLiveSeek)
					flag = -1;
				else
					flag = ~(TIME_SEEKBAR_FLAG | TIME_TEXT_BOTTOM_FLAG
							| TIME_TEXT_TOP_FLAG);
				break;

			case PLAYMODE_QUDIAN:
				flag = ~(REMOTE_FLAG | HALF_BTN_FLAG | QUALITY_BTN_FLAG);
				break;

			default:
				flag = -1;
			}
		}
		return flag;
	}

	protected void initExtra() {
		if (btnBackward != null) {
			// Both seek buttons react to touch events rather than clicks, each listener holding a
			// reference to this controller.
			btnBackward.setOnTouchListener(new BackwardTouchListener(this));
		}
		if (btnFastward != null) {
			btnFastward.setOnTouchListener(new ForwardTouchListener(this));
		}
	}

	protected void resetToggles() {
		resetToggles(null);
	}

	/**
	 * Unchecks every toggle except the one passed in; null unchecks them all. The array holds only
	 * qualityBtn.
	 */
	protected void resetToggles(View currentToggles) {
		ToggleButton[] toggles = new ToggleButton[] {  qualityBtn };

		for (ToggleButton toggle : toggles) {
			if (toggle != null && toggle != currentToggles) {
				toggle.setChecked(false);
			}
		}
	}

	protected void resetViews(View currentToggles) {
		resetToggles(currentToggles);
		resetWidgets();
	}

	/**
	 * Empty here; resetViews calls it after resetting the toggles.
	 */
	protected void resetWidgets() {
	}

	public void hide() {
		// INVISIBLE keeps the layout space; removing both pending messages stops a scheduled fade
		// or progress update from firing after the hide.
		rootView.setVisibility(View.INVISIBLE);
		mHandler.removeMessages(FADE_OUT);
		mHandler.removeMessages(SHOW_PROGRESS);
	}

	public boolean isFullMode() {
		return (mode == ControllerMode.FULL);
	}

	public boolean isHalfMode() {
		return (mode == ControllerMode.HALF);
	}

	public boolean isRadioMode() {
		return (mode == ControllerMode.RADIO);
	}

	public boolean isVisible() {
		return rootView.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onError(int what, int extra, int subErrorCode) {
		// An error triggers one progress refresh through the handler.
		Message msg = mHandler.obtainMessage(SHOW_PROGRESS);
		mHandler.sendMessage(msg);
	}

	@Override
	public void onFinished() {
		
		hide();
	}

	@Override
	public void onLoading(boolean showProgressOrPoster) {
	}

	@Override
	public void onPlay() {
		setTitle(generateTitle());
	}

	@Override
	public void onProgressChange(int progress) {
	}

	@Override
	public void onStatus(int status) {
		// Status 0 disables the controller; status 4 refreshes the title, re-enables it and
		// rebuilds the key actions. Other values are ignored.
		switch (status) {
		case 0:
			setEnabled(false);
			break;
		case 4:
			setTitle(generateTitle());
			setEnabled(true);
			// media player ready
			createTimerKeyPressAction();
			break;
		default:
			break;
		}
	}

	@Override
	public void onVolumeChange(int volume) {
	}

	/**
	 * Created with the field initialisers, after the superclass constructor returns, so it exists
	 * before any constructor body and before onFinishInflate runs.
	 */
	protected final Handler mHandler = new ControllerHandler(this);

	protected final View.OnClickListener shareBtnClickListener = new ShareClickListener(this);

	protected final View.OnClickListener qualityBtnClickListener = new QualityClickListener(this);

	public void setControllerCallback(ControllerCallback callback) {
		this.callback = callback;
	}

	public void setDragging(boolean dragging) {
		mDragging = dragging;
	}

	/**
	 * Values 1 to 4 pick the low, middle, high and bd strings; any other value uses the default
	 * string. Setting text, textOn and textOff to the same string keeps the label unchanged when
	 * the toggle's checked state flips.
	 */
	public void setQualityButtonText(int quality) {
		if (qualityBtn != null) {
			switch (quality) {

			case 4:
				qualityBtn.setText(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_bd")));
				qualityBtn.setTextOn(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_bd")));
				qualityBtn.setTextOff(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_bd")));
				break;
			case 3:
				qualityBtn.setText(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_high")));
				qualityBtn.setTextOn(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_high")));
				qualityBtn.setTextOff(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_high")));
				break;
			case 2:
				qualityBtn.setText(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_middle")));
				qualityBtn.setTextOn(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_middle")));
				qualityBtn.setTextOff(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_middle")));
				break;
			case 1:
				qualityBtn.setText(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_low")));
				qualityBtn.setTextOn(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_low")));
				qualityBtn.setTextOff(context.getResources().getString(
					ResourceUtil.getIdentifier(
								context, "string", "player_quality_low")));
				break;
			default:
				qualityBtn.setText(context.getResources().getString(ResourceUtil.getIdentifier(
								context, "string", "player_quality_default")));
				qualityBtn.setTextOn(context.getResources().getString(ResourceUtil.getIdentifier(
								context, "string", "player_quality_default")));
				qualityBtn.setTextOff(context.getResources().getString(ResourceUtil.getIdentifier(
								context, "string", "player_quality_default")));
				break;
			}
		}
	}

	public void setTitle(String title) {
		// In RADIO mode the station view gets the raw title, before the date substitution below.
		if (mode == ControllerMode.RADIO) {
			radioStationTextView.setText(title);
		}
		// 如果标题中含有日期，用格式化后的日期替换
		if (!TextUtils.isEmpty(title) && videoView != null && videoView.getPlayItem() != null && videoView.getPlayItem().videoInfo != null) {
			// When the title contains the item's date, it is rebuilt as channel title, then the
			// date from getFormatedDate, then the player_title_qi string; the view's context is
			// cast to Activity for that lookup, so it must be one.
			if (!TextUtils.isEmpty(videoView.getPlayItem().videoInfo.date) && title.contains(videoView.getPlayItem().videoInfo.date)) {
				title = videoView.getPlayItem().channelInfo.getTitle() + getFormatedDate(videoView.getPlayItem().videoInfo.date) +((Activity)videoView.getContext()).getString(ResourceUtil.getIdentifier(context, "string", "player_title_qi"));
			}
		}
		
		if (titleTextView != null) {
			titleTextView.setText(title);
		}

		// With a vvid set, the source line shows the refer value of the matching StatsReporter
		// entry, if one is found.
		if(vvid != null) {
			VideoData videoData = StatsReporter.getInstance().getVideoData(vvid);
			if(videoData != null && sourceTextView != null) {
				sourceTextView.setText((new StringBuilder("来源网页：PPTV ")).append(videoData.mRefer).toString());
			}
		}
	}

	public void setVideoView(ChannelVideoView videoView) {
		this.videoView = videoView;
	}

	protected void setVisibilityByFlag(View view, int flag) {
		setVisibilityByFlag(view, flag, true);
	}

	/**
	 * Only a flag of exactly 0 hides the view, so callers pass one masked bit: in HALF mode,
	 * getVisibilityFlag(mode) & QUALITY_BTN_FLAG is 0 and the view goes GONE, or INVISIBLE when
	 * gone is false. Any non-zero value, negative ones included, shows it.
	 */
	protected void setVisibilityByFlag(View view, int flag, boolean gone) {
		if (view != null) {
			if (0 == flag) {
				if (gone) {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.INVISIBLE);
				}
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	public void show() {
		show(DEFAULT_TIMEOUT);
	}

	public void show(int timeout) {
		Logger2.debug("show " + timeout);
		// Drops a queued SHOW_PROGRESS before posting a fresh one for immediate handling.
		mHandler.removeMessages(SHOW_PROGRESS);
		mHandler.sendEmptyMessage(SHOW_PROGRESS);

		// Every call cancels the pending fade and, unless timeout is ALWAYS, reschedules it, so
		// repeated calls extend how long the controller stays up.
		mHandler.removeMessages(FADE_OUT);
		if (timeout != ALWAYS) {
			Message msg = mHandler.obtainMessage(FADE_OUT);
			mHandler.sendMessageDelayed(msg, timeout);
		}
	}

	protected void showRootView() {
		// Focus is requested only when the view goes from hidden to visible.
		if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
			rootView.setVisibility(View.VISIBLE);
			rootView.requestFocus();
		}
	}

	public void updateBattery(Intent batteryIntent) {
		if (batteryIntent != null && batteryImage != null) {
			int level = batteryIntent.getIntExtra("level", -1);
			int scale = batteryIntent.getIntExtra("scale", -1);
			int plugged = batteryIntent.getIntExtra("status", -1);
			int percentage = -1;
			// Percentage is level over scale, rounded: level 45 and scale 50 give 90. A missing
			// level or a scale of 0 leaves it at -1, and that value is still written to the text
			// and the drawable level.
			if (level >= 0 && scale > 0) {
				percentage = Math.round((level * 100f) / scale);
			}
			if (batteryTextView != null) {
				batteryTextView.setText(percentage + "%");
			}
			batteryImage.setImageResource(getIcon(plugged));
			batteryImage.getDrawable().setLevel(percentage);
			Logger2.debug("Battery:" + percentage);
			Logger2.debug("Battery Status" + plugged);
		}
	}

	protected void updateControllerView() {
		// Nothing is updated while an ad is still running or the player is not in a playback
		// state.
		if (videoView != null && videoView.isAdFinish()
				&& videoView.isInPlaybackState()) {
			int duration = videoView.getDuration();

			// The duration text is left untouched for a valid live stream.
			if (durationTextView != null && !videoView.isValidLive()) {
				durationTextView.setText(TimeFormatUtils.formatTime(duration, false));
			}

			int realTime = videoView.getCurrentPosition();
			updateProgress(realTime);
		}
	}

	protected void updateDate() {
		if (dateTextView != null) {
			long date = System.currentTimeMillis();
			Date currentDate = new Date(date);
			// 12-hour clock with an AM/PM marker, formatted in the US locale whatever the device
			// settings.
			SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a",
					Locale.US);
			String dateString = dateFormat.format(currentDate);
			dateTextView.setText(dateString);
		}
	}

	public void updateProgress(int progress) {
		updateProgress(progress, mDragging);
	}

	/**
	 * Empty in this class, so the progress display changes only where this is overridden.
	 */
	protected void updateProgress(int progress, boolean dragging) {
	}

	protected View relativeControlbar;
	public KeyAction leftKeyAction;
	public KeyAction rightKeyAction;

	/**
	 * Each visibility flag is a distinct bit from 1 << 0 to 1 << 14, so they combine with | and
	 * are tested with &.
	 */
	public static final int SHARE_BTN_FLAG = 1;
	public static final int QUALITY_BTN_FLAG = 1 << 1;// QUALITY_BTN_FLAG: 2
	public static final int HALF_BTN_FLAG = 1 << 2;// HALF_BTN_FLAG: 4
	public static final int PLAY_PAUSE_BTN_FLAG = 1 << 3;// PLAY_PAUSE_BTN_FLAG:
															// 8
	public static final int STATUS_TITLE_BAR_FLAG = 1 << 4;// STATUS_TITLE_BAR_FLAG:
															// 16
	public static final int TIME_TEXT_TOP_FLAG = 1 << 5;// TIME_TEXT_TOP_FLAG:
															// 32
	public static final int TIME_TEXT_BOTTOM_FLAG = 1 << 6;// TIME_TEXT_BOTTOM_FLAG:
															// 64
	public static final int TIME_SEEKBAR_FLAG = 1 << 8;// TIME_SEEKBAR_FLAG: 256
	public static final int FORWARD = 1 << 13; // FORWARD: 8192
	public static final int BACKWARD =
			1 << 14;// BACKWARD: 16384
	public static final int LOCK_FLAG =
			1 << 11;// LOCK_FLAG: 2048
	public static final int REMOTE_FLAG = 1 << 9;// REMOTE_FLAG: 512
	public static final int UNICOM_FLAG = 1 << 10;// UNICOM_FLAG: 1024
	public static final int VOLUME_BAR_FLAG = 1 << 12;// VOLUME_BAR_FLAG: 4096
	public static final int RADIO_BAR_FLAG = 1 << 7;// RADIO_BAR_FLAG: 128
}
