/*
 * Binds the player controller overlay to its inflated layout and keeps the overlay in step with
 * the video view's state and the current controller mode. Once inflation finishes, it looks up
 * every child view by resource name and attaches click and seek listeners. When playback becomes
 * ready or loading changes, it resets the widgets and rebuilds visibility, sizes and backgrounds
 * for the FULL, HALF or RADIO mode. Visibility comes from ANDing the bit flags of the video view,
 * the mode and the caller's extra flag. Progress, time labels, the loading overlay, the episode
 * list and the system navigation bar are updated through methods that the base controller and
 * listeners call.
 */
package com.zalnera.videoplayer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zalnera.videoplayer.stats.StatsReporter;
import com.zalnera.videoplayer.bean.VideoData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class VideoPlayerController extends MediaControllerBase {

    // 进度条的显示状态
    private static final int FULL_TIME_BAR = 901; // 控制器已显示时显示进度条
    private static final int NO_TIME_BAR = 903; // 未显示进度条
    private static final int TINY_TIME_BAR = 902; // 只显示底部进度条，隐藏上下bar

    public View loading_progress_text;
    public Button retry_button, exit_button;// 等待框播放失败后出现的按钮

    public View loadingButtons;
    private View leftBar;// 左侧背景bar
    private View rightBar;// 右侧背景bar
    private View lockButton;// 锁定按钮
    /**
     * Moves from NO_TIME_BAR to TINY_TIME_BAR or FULL_TIME_BAR only in showTimeBar, and
     * hideTimeBar always moves it back to NO_TIME_BAR.
     */
    private int showTimeBar = NO_TIME_BAR; // 是否显示进度条
    private int imageLeftPx, imageRightPx;// 中间点动画的进度条左右限制
    protected View channelSelectBtn;// 选台按钮
    protected TextView moreVideo;// 更多按钮
    protected ImageView favouriteBtn;// 收藏按钮
    protected View shareBtn;// 分享按钮
    private OnLoadingListener mLoadingListener;// 加载回调
    private ChannelInfo mChannelInfo;// 频道信息
    private RelativeLayout playerContainer;
    private boolean adWebViewShow;// 广告webview是否显示
    private int ft = 1;// 码流
    private VideoPlayerQualitySwitchView qualitySwitchView;// 分辨率列表
    Activity mActivity;// 上下文引用
    /**
     * The default -1 has every bit set in two's complement, so ANDing with it leaves the
     * mode-derived flags unchanged.
     */
    private int extraFlag = -1;// 控制标志位，全位置，每一个控制项增加对应的位值。 默认情况下显示所有
    boolean isLocked = false;// 屏幕是否锁定;
    private View layoutLoading;// 播放等待框的view
    public TextView loadingPercent; // 显示等待百分比的view
    private View dotFigureView;// 滑动移动时间点的说明画面
    RelativeLayout rightPanel;// 选集右侧的view

    protected final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBarChangeListener(this);

    /**
     * 播放暂停按钮的点击事件
     */
    private final View.OnClickListener playpauseListener = new PlayPauseClickListener(this);

    /**
     * 全屏切换按钮的点击事件
     */
    private final View.OnClickListener halfBtnClickListener = new HalfButtonClickListener(this);

    /**
     * 遥控器模式按钮 的点击事件
     */
    private final View.OnClickListener remoteBtnClickListener = new RemoteButtonClickListener(this);

    /**
     * 解锁按钮
     */
    private final View.OnClickListener lockOffBtnClickListener = new LockOffClickListener(this);
    /**
     * Set once the system UI visibility listener has been registered on the decor view, so later
     * calls do not register another proxy.
     */
    private boolean setSystemUiVisibilityChange;
    /**
     * True while rightPanel already holds an episode ListView; resetEpisodeSelectView clears it so
     * the list can be rebuilt.
     */
    boolean isFilledMEpisodes = false;

    /**
     * The constructors only pass through to the base class; child lookup and listener wiring wait
     * for onFinishInflate, because the children do not exist until inflation ends.
     */
    public VideoPlayerController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoPlayerController(Context context) {
        super(context);
    }

    public VideoPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports whether the package manager can resolve the named package.
     */
    final boolean checkPPTVAppPackage(Context context, String pkgName) {
        boolean ret = false;
        final PackageManager pm = context.getPackageManager();
        try {
            // The returned info is discarded; only whether the lookup throws matters, and any
            // exception, such as a not-found error, leaves the result false.
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            ret = true;
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Runs from onFinishInflate, and every id is resolved by name at runtime through
     * ResourceUtils, so a layout lacking a view that gets a listener here fails with a
     * NullPointerException.
     */
    private void init() {
        statusBar = findViewById(ResourceUtils.getIdentifier(context, "id", "player_status_bar"));// 头布局
        titleBar = findViewById(ResourceUtils.getIdentifier(context, "id", "player_title_bar"));// 底布局
        leftBar = findViewById(ResourceUtils.getIdentifier(context, "id", "left_bar"));// 左侧背景bar
        rightBar = findViewById(ResourceUtils.getIdentifier(context, "id", "right_bar"));// 右侧背景bar
        playPauseBtn = (ToggleButton) findViewById(ResourceUtils.getIdentifier(context, "id", "toggle_play_pause"));// 播放暂停按钮
        playPauseBtn.setOnClickListener(playpauseListener);
        virtualSourceTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "virtual_source"));// 虚拟码来源
        seekbarPlayProgress = (SeekBar) findViewById(ResourceUtils.getIdentifier(context, "id", "mediacontroller_progress"));// 总播放进度条
        seekbarPlayProgress.setOnSeekBarChangeListener(mSeekListener);
        titleTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "title"));// 标题
        sourceTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "sourceurl"));// 拉取的地址
        currentTimeTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "time_current"));// 右侧，当前播放时间
        durationTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "time"));// 右侧，播放结束时间
        bottomTimeTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "time_bar"));// 中间提示滑动的时间度量
        dotFigureView = findViewById(ResourceUtils.getIdentifier(context, "id", "dot_figure_layout"));// 滑动中时间的点动画图片
        dateTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "text_date"));// 时间
        batteryImage = (ImageView) findViewById(ResourceUtils.getIdentifier(context, "id", "image_battery"));// 顶部电池图标;
        multistreamLinearLayout = (LinearLayout) findViewById(ResourceUtils.getIdentifier(context, "id", "Resolution_list_layout"));// 分辨率列表的最外框
        radioBarLinearLayout = (LinearLayout) findViewById(ResourceUtils.getIdentifier(context, "id", "radio_bar"));// 电台显示框
        radioStationTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "radio_station_name"));// 电台名
        radioStatusTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "radio_status"));// 电台状态
        halfButton = findViewById(ResourceUtils.getIdentifier(context, "id", "full_half_button"));// 全屏切换按钮
        halfButton.setOnClickListener(halfBtnClickListener);
        qualityBtn = (ToggleButton) findViewById(ResourceUtils.getIdentifier(context, "id", "quality_button"));// 分辨率按钮
        qualityBtn.setOnClickListener(qualityBtnClickListener);
        batteryTextView = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "text_battery"));// 电池文本显示
        lockButton = findViewById(ResourceUtils.getIdentifier(context, "id", "btn_lock_off"));// 锁定按钮在右侧
        lockButton.setOnClickListener(lockOffBtnClickListener);
        // Must come after multistreamLinearLayout is found, because that layout is handed to the
        // quality switch view at construction.
        qualitySwitchView = new VideoPlayerQualitySwitchView(getContext(), multistreamLinearLayout, this);// 创建分辨率切换控制器，view引用被注入
        qualitySwitchView.init();
        relativeControlbar = findViewById(ResourceUtils.getIdentifier(context, "id", "relative_controlbar"));// 底部进度条项
        playerContainer = (RelativeLayout) findViewById(ResourceUtils.getIdentifier(context, "id", "relative_player"));
        layoutLoading = findViewById(ResourceUtils.getIdentifier(context, "id", "player_loading"));
        // These children are searched inside layoutLoading, and the retry and exit buttons inside
        // loadingButtons, so the parents must be assigned first.
        loadingPercent = (TextView) layoutLoading.findViewById(ResourceUtils.getIdentifier(context, "id", "player_loading_percent"));// 播放进度notext
        loadingBackground = (ImageView) layoutLoading.findViewById(ResourceUtils
                .getIdentifier(context, "id", "player_loading_background"));// 提示海报
        loadingButtons = layoutLoading.findViewById(ResourceUtils.getIdentifier(context, "id", "loading_buttons"));// 退出播放框
        loading_progress_text = layoutLoading.findViewById(ResourceUtils.getIdentifier(context, "id", "loading_progress_text"));// loading图片
        retry_button = (Button) loadingButtons.findViewById(ResourceUtils.getIdentifier(context, "id", "retry_button"));// 重播按钮
        exit_button = (Button) loadingButtons.findViewById(ResourceUtils.getIdentifier(context, "id", "exit_button"));// 退出播放按钮
        linearTimeBar = findViewById(ResourceUtils.getIdentifier(context, "id", "linear_time"));
        // Left limit is 30 dp from the edge and right limit is the screen width minus 180 dp; on a
        // 1080 px screen where 180 dp converts to 360 px, the right limit is 720 px.
        imageLeftPx = DensityUtil.dip2px(context, 30.0);
        imageRightPx = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 180.0);
        btnBack = (Button) findViewById(ResourceUtils.getIdentifier(context, "id", "btn_back"));
        btnBack.setOnClickListener(new BackClickListener(this));
        btnFastward = findViewById(ResourceUtils.getIdentifier(context, "id", "player_forward"));
        btnBackward = findViewById(ResourceUtils.getIdentifier(context, "id", "player_backward"));
        rightPanel = (RelativeLayout) findViewById(ResourceUtils.getIdentifier(context, "id", "player_right_panel"));// 选集
        shareBtn = findViewById(ResourceUtils.getIdentifier(context, "id", "player_share"));// 分享按钮
        shareBtn.setOnClickListener(new ShareClickListener(this));
        moreVideo = (TextView) findViewById(ResourceUtils.getIdentifier(context, "id", "more_video"));
        moreVideo.setOnClickListener(new MoreVideoClickListener(this));
        // Runs after all standard views are bound, so it can rely on the fields set above.
        initExtra();
    }

    /**
     * Picks the filled or outline icon from mIsFavorited, then gives the click listener the same
     * VideoData so it can act on that video.
     */
    private void initFavouriteView(VideoData videoData) {
        favouriteBtn = (ImageView) findViewById(ResourceUtils.getIdentifier(context, "id", "player_favourite"));// 收藏按钮
        if (videoData.mIsFavorited) {
            favouriteBtn.setImageResource(ResourceUtils.getIdentifier(context, "drawable", "player_favorited"));
        } else {
            favouriteBtn.setImageResource(ResourceUtils.getIdentifier(context, "drawable", "player_favourite"));

        }
        favouriteBtn.setOnClickListener(new FavouriteClickListener(this, videoData));
    }

    /**
     * The switch view holds the video view only through a WeakReference, so it does not by itself
     * keep the video view reachable.
     */
    private void initQualitySelect() {
        // 初始化码率选择
        if (qualitySwitchView != null) {
            qualitySwitchView.setChannelVideoView(new WeakReference<ChannelVideoView>(videoView));
            qualitySwitchView.onShow();
        }
        // Runs even when qualitySwitchView is null, so the button label still follows the video
        // view's current quality.
        setQualityButtonText(videoView.getCurrentQuality());
    }

    /**
     * Does nothing without a video view; otherwise it refreshes the previous and next buttons,
     * applies the mode layout, and syncs the play/pause toggle.
     */
    private void initViews() {
        if (videoView != null) {
            enablePreNextButton();
            resetByMode();
            // Both branches update the play/pause toggle; only non-file playback also sets up
            // quality selection.
            if (videoView.getPlayMode() == PlayMode.PLAYMODE_FILE) {
                updatePlayPause();// 设置播放暂停按钮状态
            } else {
                updatePlayPause();
                initQualitySelect();
            }
            if (isRadioMode()) {
                radioStatusTextView.setText(ResourceUtils.getIdentifier(context, "string", "radio_playing"));
            }
        }
    }

    /**
     * Returns the overlay to a blank state: toggles and the quality list are reset, both seek bar
     * progress values go to 0, and the time and loading-percent labels are emptied.
     */
    private void reset() {
        resetToggles();
        resetWidgets();
        if (seekbarPlayProgress != null) {
            seekbarPlayProgress.setProgress(0);
            seekbarPlayProgress.setSecondaryProgress(0);
        }
        if (bottomTimeTextView != null)
            bottomTimeTextView.setText("");
        if (currentTimeTextView != null)
            currentTimeTextView.setText("");
        if (durationTextView != null)
            durationTextView.setText("");
        if (loadingPercent != null)
            loadingPercent.setText("");
    }

    /**
     * Visibility, sizes and images are applied in this order each time the mode or the playback
     * changes.
     */
    private void resetByMode() {
        setVisibilityByMode();
        setScaleByMode();
        setImageByMode();
    }

    /**
     * Chooses backgrounds per mode; in RADIO only the control bar background changes, so the half
     * button and time bar keep whatever was set before.
     */
    private void setImageByMode() {
        switch (mode) {
            case HALF:
                halfButton.setBackgroundResource(
                        ResourceUtils.getIdentifier(context, "drawable", "player_half_button_half"));
                linearTimeBar.setBackgroundResource(
                        ResourceUtils.getIdentifier(context, "drawable", "aphone_play_bottom_background"));
                break;
            // The default label sits before RADIO, but a switch jumps straight to the matching
            // case, so RADIO still reaches its own branch and default covers every other mode,
            // such as FULL.
            default:
                halfButton.setBackgroundResource(
                        ResourceUtils.getIdentifier(context, "drawable", "player_half_button_full"));
                linearTimeBar.setBackgroundColor(getResources()
                        .getColor(ResourceUtils.getIdentifier(context, "color", "seek_bar_black")));
                break;
            case RADIO:
                relativeControlbar
                        .setBackgroundResource(ResourceUtils.getIdentifier(context, "drawable", "aphone_radio_bg"));
                break;
        }
    }

    /**
     * Edits the existing layout params of four views and writes them back after the switch; the
     * casts require the play/pause and half buttons to sit in a RelativeLayout and the control bar
     * and loading poster in a LinearLayout.
     */
    private void setScaleByMode() {
        RelativeLayout.LayoutParams playPauseBtnLayoutParams = (RelativeLayout.LayoutParams) playPauseBtn
                .getLayoutParams();// 播放暂停按钮
        RelativeLayout.LayoutParams halfButtonLayout = (RelativeLayout.LayoutParams) halfButton
                .getLayoutParams();// 全屏切换按钮
        LinearLayout.LayoutParams relativeControlbarLayoutParams = (LinearLayout.LayoutParams) relativeControlbar
                .getLayoutParams();// 底部seek进度条
        LinearLayout.LayoutParams backgroundLayoutParams = (LinearLayout.LayoutParams) loadingBackground
                .getLayoutParams();// 播放的背景图
        // FULL centres the play button and enlarges the poster to 360 by 165 dp; HALF shrinks
        // everything and removes centring; RADIO sizes the play button and centres it vertically
        // only.
        switch (mode) {
            case FULL:
                playPauseBtnLayoutParams.leftMargin = DensityUtil.dip2px(context, 0.0);
                // leftMargin is reset to 0 dp here because HALF and RADIO set it to 10 dp.
                playPauseBtnLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                backgroundLayoutParams.width = DensityUtil.dip2px(context, 360.0);
                backgroundLayoutParams.height = DensityUtil.dip2px(context, 165.0);
                relativeControlbarLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                relativeControlbar.setPadding(0, DensityUtil.dip2px(context, 5.0), 0, DensityUtil.dip2px(context, 5.0));

                // Only FULL shows the "top" view and pushes relative_player down by 65 dp, and
                // HALF undoes both, so switching between the two modes stays consistent.
                View topView = findViewById(ResourceUtils.getIdentifier(context, "id", "top"));
                if (topView != null)
                    topView.setVisibility(View.VISIBLE);
                RelativeLayout rv = (RelativeLayout) findViewById(
                        ResourceUtils.getIdentifier(context, "id", "relative_player"));
                if (rv != null && rv.getLayoutParams() != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv
                            .getLayoutParams();
                    layoutParams.topMargin = DensityUtil.dip2px(context, 65.0);
                }

                break;
            case HALF:
                playPauseBtnLayoutParams.width = DensityUtil.dip2px(context, 50.0);
                playPauseBtnLayoutParams.height = DensityUtil.dip2px(context, 30.0);
                playPauseBtnLayoutParams.leftMargin = DensityUtil.dip2px(context, 10.0);
                // A rule value of 0 removes CENTER_IN_PARENT, which FULL may have added earlier.
                playPauseBtnLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                halfButtonLayout.width = DensityUtil.dip2px(context, 55.0);
                halfButtonLayout.height = DensityUtil.dip2px(context, 30.0);
                backgroundLayoutParams.width = DensityUtil.dip2px(context, 240.0);
                backgroundLayoutParams.height = DensityUtil.dip2px(context, 110.0);
                relativeControlbarLayoutParams.height = DensityUtil.dip2px(context, 40.0);
                relativeControlbar.setPadding(0, DensityUtil.dip2px(context, 2.0), 0, DensityUtil.dip2px(context, 2.0));

                View top = findViewById(ResourceUtils.getIdentifier(context, "id", "top"));
                if (top != null)
                    top.setVisibility(View.GONE);
                RelativeLayout relativePlayer = (RelativeLayout) findViewById(
                        ResourceUtils.getIdentifier(context, "id", "relative_player"));
                if (relativePlayer != null && relativePlayer.getLayoutParams() != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativePlayer
                            .getLayoutParams();
                    layoutParams.topMargin = 0;
                }
                break;
            case RADIO:
                playPauseBtnLayoutParams.width = DensityUtil.dip2px(context, 60.0);
                playPauseBtnLayoutParams.height = DensityUtil.dip2px(context, 36.0);
                playPauseBtnLayoutParams.leftMargin = DensityUtil.dip2px(context, 10.0);
                playPauseBtnLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                playPauseBtnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                relativeControlbarLayoutParams.height = DensityUtil.dip2px(context, 60.0);
                break;
        }
        // Writing the params back requests a new layout, so the edited sizes and margins take
        // effect.
        playPauseBtn.setLayoutParams(playPauseBtnLayoutParams);
        halfButton.setLayoutParams(halfButtonLayout);
        relativeControlbar.setLayoutParams(relativeControlbarLayoutParams);
        loadingBackground.setLayoutParams(backgroundLayoutParams);
    }


    /**
     * For live streams it shows wall-clock HH:mm times built from millisecond timestamps;
     * otherwise it shows formatted offsets. For live streams without canLiveSeek, no label is
     * changed.
     */
    final void setTimeText(long time, long totalTime) {
        String timeText;
        if (videoView.isValidLive()) {
            if (videoView.canLiveSeek) {
                // Pretend-live begins at the live start time and ends at start plus the current
                // position; a start of 20:00 and a position of 90 minutes give "20:00  |  21:30".
                if (videoView.isPretendLive()) {
                    long liveStartTime = videoView.getLiveStartTime();// 直播开始时间
                    Calendar calendar = GregorianCalendar.getInstance();
                    calendar.setTimeInMillis(liveStartTime);
                    String beginTime = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE));
                    calendar.setTimeInMillis(liveStartTime + videoView.getCurrentPosition());
                    String endTime = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    timeText = String.format("%s  |  %s", beginTime, endTime);
                    bottomTimeTextView.setText(timeText);
                    currentTimeTextView.setText(beginTime);
                    durationTextView.setText(endTime);
                } else {
                    // Both ends are counted back from the server time: with server time 21:00, a 2
                    // h duration and total, and time at 1.5 h, the begin is 19:00 and the end is
                    // 21:00 minus 0.5 h, which is 20:30.
                    long endt = videoView.getSvrTime() - (totalTime - time);
                    long begt = videoView.getSvrTime() - videoView.getDuration();
                    Calendar calendar = GregorianCalendar.getInstance();
                    calendar.setTimeInMillis(begt);
                    String beginTime = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE));
                    calendar.setTimeInMillis(endt);
                    String endTime = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    timeText = String.format("%s  |  %s", beginTime, endTime);
                    bottomTimeTextView.setText(timeText);
                    currentTimeTextView.setText(beginTime);
                    durationTextView.setText(endTime);
                }
            }
        } else {
            // The long values are cast to int before formatting, and each label is null-checked,
            // unlike in the live branches.
            String durationTimeStr = TimeFormatter.formatTime((int) totalTime, false);
            String currentTimeStr = TimeFormatter.formatTime((int) time, false);
            if (currentTimeTextView != null) {
                currentTimeTextView.setText(currentTimeStr);
            }
            if (durationTextView != null) {
                durationTextView.setText(durationTimeStr);
            }
            if (bottomTimeTextView != null) {
                bottomTimeTextView.setText(String.format(
                        "%s  |  %s", currentTimeStr, durationTimeStr));
            }
        }
    }

    /**
     * A widget shows only when its bit survives all three masks: the video view's flags, the
     * mode's flags and extraFlag.
     */
    private void setVisibilityByMode() {
        int flag = getVisibilityFlag(videoView) & getVisibilityFlag(mode);
        // For example, setExtraFlag(~0x4) clears only the half-button bit and leaves the other
        // widgets to the mode flags.
        flag = extraFlag & flag;
        if (videoView != null && videoView.getChannelInfo() != null && videoView.getChannelInfo() instanceof ChannelDetail) {
            if (!((ChannelDetail) videoView.getChannelInfo()).isSelectable()) {
                // When the channel detail is not selectable, bit 0x1 is cleared before the widget
                // bits below are tested.
                flag &= ~1;
            }
        }
        // Bit 0x2 controls the quality button, 0x4 the half button, 0x10 both top bars, 0x20 both
        // time labels, 0x40 the bottom time text, 0x80 the radio bar, 0x100 the seek bar, 0x800
        // the lock button, 0x4000 backward and 0x2000 forward.
        setVisibilityByFlag(qualityBtn, flag & 0x2);
        setVisibilityByFlag(halfButton, flag & 0x4, false);
        setVisibilityByFlag(titleBar, flag & 0x10);
        setVisibilityByFlag(statusBar, flag & 0x10);
        setVisibilityByFlag(currentTimeTextView, flag & 0x20);
        setVisibilityByFlag(durationTextView, flag & 0x20);
        setVisibilityByFlag(bottomTimeTextView, flag & 0x40);
        setVisibilityByFlag(radioBarLinearLayout, flag & 0x80);
        setVisibilityByFlag(seekbarPlayProgress, flag & 0x100);
        setVisibilityByFlag(lockButton, flag & 0x800);
        setVisibilityByFlag(btnBackward, flag & 0x4000);
        setVisibilityByFlag(btnFastward, flag & 0x2000);
        // The side bars get a constant non-zero flag, so the mode and extra flags never hide them
        // here.
        setVisibilityByFlag(rightBar, 1);
        setVisibilityByFlag(leftBar, 1);

    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showOrHideNavigation(boolean hide) {
        // Any failure, including a non-Activity context or a missing method, is swallowed by the
        // catch below and leaves the navigation bar as it was.
        try {
            Activity activity = (Activity) getContext();
            View decor = activity.getWindow().getDecorView();
            Method m = View.class.getMethod("getSystemUiVisibility");
            Object ret = m.invoke(decor);
            int uiOp = (Integer) ret;

            Field f = View.class.getDeclaredField("SYSTEM_UI_FLAG_HIDE_NAVIGATION");
            int flag_nav_hidden = f.getInt(null);
            // The listener is registered only on the first call; the field flag keeps later calls
            // from stacking proxies on the decor view.
            if (!setSystemUiVisibilityChange) {
                setSystemUiVisibilityChange = true;
                // 导航栏总是跟着消失
                Class<?> listenerClass = Class.forName("android.view.View$OnSystemUiVisibilityChangeListener");
                // A dynamic Proxy implements the listener interface found by name, and every
                // callback is routed to SystemUiVisibilityHandler with the hide-navigation bit.
                InvocationHandler invocationHandler = new SystemUiVisibilityHandler(this, flag_nav_hidden);
                Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(),
                        new Class[]{listenerClass},
                        invocationHandler);
                m = View.class.getMethod("setOnSystemUiVisibilityChangeListener",
                        listenerClass);
                m.invoke(decor, listener);
            }
            // With hide true the hide-navigation bit is added, and with false it is removed.
            boolean navHidden = (uiOp & flag_nav_hidden) != 0;
            // setSystemUiVisibility is called only when the bit actually has to change, so
            // repeated calls with the same argument make no write.
            if (hide && !navHidden) {
                uiOp |= flag_nav_hidden;
                m = View.class.getMethod("setSystemUiVisibility", int.class);
                m.invoke(decor, uiOp);
            } else if (!hide && navHidden) {
                uiOp &= ~flag_nav_hidden;
                m = View.class.getMethod("setSystemUiVisibility", int.class);
                m.invoke(decor, uiOp);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Collects the subtitle files for the current video URL; if there are none, a short toast is
     * shown and the method returns.
     */
    private void showSubtitleSelectView() {
        List<File> subtitleFiles = SubtitleFileFinder.findSubtitles(videoView
                .getVideoUrl());// 所有字幕文件
        if (subtitleFiles == null || subtitleFiles.isEmpty()) {
            Toast.makeText(getContext(), ResourceUtils.getIdentifier(context, "string",
                    "player_nosubtitle_tips"), Toast.LENGTH_SHORT).show();
            return;
        }
        // 刷选出相关的字幕文件，排在前列
        try {
            String videoUrl = videoView.getVideoUrl();// 播放地址
            int begin = videoUrl.lastIndexOf("/");// 最后一个/
            int end = videoUrl.lastIndexOf(".");// 最后一个.
            // Reduces the URL to the file name without its extension, so "/sdcard/movie.mp4"
            // becomes "movie"; a URL with no slash or dot, or with a dot right after the last
            // slash, is kept whole.
            if (begin >= 0 && end > 0 && end > begin + 1) {
                videoUrl = videoUrl.substring(begin + 1, end);
            }
            int length = subtitleFiles.size();
            // Moves matching names to the front by swapping with index j: for [a.srt, movie.srt,
            // movie.en.ass], step 1 gives [movie.srt, a.srt, movie.en.ass] and step 2 gives
            // [movie.srt, movie.en.ass, a.srt].
            for (int i = 0, j = 0; i < length; i++) {
                File file = subtitleFiles.get(i);
                if (file != null && file.getName().startsWith(videoUrl)) {
                    subtitleFiles.set(i, subtitleFiles.get(j));
                    subtitleFiles.set(j, file);
                    j++;
                }
            }
        } catch (Exception e) {
        }
    }

    public void displayPreview(int position, long displayTime, long totalTime) {
    }

    /**
     * Makes the root view invisible at once and drops any pending handler messages with what codes
     * 1 and 2, so no queued message acts on the hidden controller.
     */
    public void forceHide() {
        rootView.setVisibility(View.INVISIBLE);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
    }


    /**
     * An open episode panel is closed first and the controller stays shown for another 6000 ms;
     * only a second hide actually hides the controller.
     */
    @Override
    public void hide() {
        if (rightPanel.getVisibility() == View.VISIBLE) {
            rightPanel.setVisibility(View.GONE);
            mHandler.removeMessages(1);
            show(6000);
        } else {
            super.hide();
            // A checked quality toggle means the quality list may be open, so it is reset and the
            // list hidden together with the controller.
            if (qualityBtn.isChecked()) {
                resetToggles();
                resetWidgets();
            }
        }
    }

    /**
     * Hides only the loading progress text and leaves the rest of the loading overlay as it is.
     */
    public void hideCycling() {
        if (loading_progress_text != null)
            loading_progress_text.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends the loading state by hiding the overlay and revealing the player container and side
     * bars.
     */
    public void hideLoading() {
        // While an ad is still unfinished the overlay stays up and nothing below runs.
        if (videoView != null && !videoView.isAdFinish()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
        leftBar.setVisibility(View.VISIBLE);
        rightBar.setVisibility(View.VISIBLE);
        rightPanel.getVisibility();
        // A locked screen keeps the controller hidden and tells the callback; otherwise it shows
        // for 10000 ms without calling callback.onShow.
        if (isLocked) {
            forceHide();
            callback.onHide();
        } else {
            show(10000, false);
        }
        setEnabled(true);
    }

    /**
     * 隐藏播放容器、等待框以及上下左右的bar
     */
    public void hidePlayContainer() {
        statusBar.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        leftBar.setVisibility(View.GONE);
        rightBar.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        playerContainer.setVisibility(View.GONE);
        // Disables the controller along with hiding the views; hideLoading and playOrPause turn it
        // back on.
        setEnabled(false);
    }

    public void hidePreviewImage() {
        if (dotFigureView != null) {
            dotFigureView.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes showTimeBar according to how it was entered; when locked, the views are left alone,
     * but the state is still reset.
     */
    public void hideTimeBar() {
        if (!isLocked) {
            // TINY hid the top bars and control bar while the root was invisible, so after
            // forceHide those children are made visible again, the top bars only in FULL mode.
            if (showTimeBar == TINY_TIME_BAR) {
                forceHide();
                relativeControlbar.setVisibility(View.VISIBLE); // 显示底部进度条和播放按钮
                if (mode == ControllerMode.FULL) {
                    statusBar.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.VISIBLE);
                }
            } else if (showTimeBar == FULL_TIME_BAR) {
                show();
            }
        }
        showTimeBar = NO_TIME_BAR;

    }

    /**
     * With no video data the select button is hidden; otherwise its listener gets that data.
     */
    public void initChannelView(VideoData videoData) {
        channelSelectBtn = findViewById(ResourceUtils.getIdentifier(context, "id", "player_select"));// 选集按钮
        if (videoData == null) {
            channelSelectBtn.setVisibility(View.GONE);
        } else {
            channelSelectBtn.setOnClickListener(new ChannelSelectClickListener(this, videoData));
        }
    }

    /**
     * Repeats the HALF layout change for the "top" view and relative_player without touching the
     * other widgets.
     */
    public void initRaidoMode() {
        View topView = findViewById(ResourceUtils.getIdentifier(context, "id", "top"));
        if (topView != null)
            topView.setVisibility(View.GONE);
        RelativeLayout rv = (RelativeLayout) findViewById(
                ResourceUtils.getIdentifier(context, "id", "relative_player"));
        if (rv != null && rv.getLayoutParams() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv
                    .getLayoutParams();
            layoutParams.topMargin = 0;
        }
    }


    public boolean isAdWebViewShow() {
        return adWebViewShow;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * True in either bar state, whether TINY or FULL.
     */
    public boolean isShowTimeBar() {
        return showTimeBar == TINY_TIME_BAR || showTimeBar == FULL_TIME_BAR;
    }

    /**
     * init must wait for this callback because the child views are only added during inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {// 隐藏播放器等待页面
            // The listener hears about the end of loading before the overlay is hidden.
            if (mLoadingListener != null)
                mLoadingListener.onLoadingFinished();
            hideLoading();
        }

    }

    /**
     * 准备就绪时
     */
    @Override
    public void onPlay() {
        // Playback readiness clears stale progress and labels first, then rebuilds the views for
        // the current mode.
        if (videoView != null) {// 初始化播放界面的view
            reset();
            initViews();
        }

    }


    /**
     * Only FULL mode on API 14 and above touches the navigation bar: it is hidden whenever this
     * view stops being visible and restored when it becomes visible.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && ControllerMode.FULL == mode) {
            showOrHideNavigation(visibility != View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the video view exists and canPause is true; it records an analytics
     * event, toggles playback, updates the radio status text and disables the controller while
     * paused.
     */
    public void playOrPause() {
        if (videoView != null && videoView.canPause()) {
            if (videoView.isPlaying()) {
                AnalyticsAgent.onEvent(getContext(), "play_pause_switch", "pause");
                videoView.pause();
                if (isRadioMode()) {
                    radioStatusTextView.setText(ResourceUtils.getIdentifier(context, "string", "radio_pause"));
                }
                setEnabled(false);

            } else {
                AnalyticsAgent.onEvent(getContext(), "play_pause_switch", "play");
                videoView.start();
                if (isRadioMode()) {
                    radioStatusTextView.setText(ResourceUtils.getIdentifier(context, "string", "radio_playing"));
                }
                setEnabled(true);
            }

        }
    }

    /**
     * Removing the views and clearing the flag makes the next showSelectView build a fresh list
     * from its argument.
     */
    public void resetEpisodeSelectView() {
        isFilledMEpisodes = false;
        rightPanel.removeAllViews();
    }

    /**
     * After the base class re-anchors the views, the controller is shown for 10000 ms.
     */
    @Override
    protected void resetViews(View anchor) {
        super.resetViews(anchor);
        show(10000);
    }


    /**
     * Only the quality list layout is hidden here.
     */
    @Override
    protected void resetWidgets() {
        if (multistreamLinearLayout != null)
            multistreamLinearLayout.setVisibility(View.GONE);
    }


    public void setAdWebViewShow(boolean adWebViewShow) {
        this.adWebViewShow = adWebViewShow;
    }

    public void setChannelInfo(ChannelInfo mChannelInfo) {
        this.mChannelInfo = mChannelInfo;
    }

    /**
     * 设置控制器模式
     */
    public void setControllerMode(ControllerMode mode) {
        // The mode is stored before the resets because resetByMode reads it to choose visibility,
        // sizes and images.
        this.mode = mode;
        resetToggles();
        resetWidgets();
        resetByMode();
    }

    /**
     * The new flag takes effect the next time resetByMode runs, not immediately.
     */
    public void setExtraFlag(int extraFlag) {
        this.extraFlag = extraFlag;
    }


    /**
     * Read by hideLoading and hideTimeBar; setting it does not change any view by itself.
     */
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.mLoadingListener = listener;
    }

    /**
     * Looks the video up in the StatsReporter singleton by vvid; when none is found, the channel
     * and favourite views are left untouched and channelSelectBtn and favouriteBtn stay unset.
     */
    public void setVVid(String vvid) {
        this.vvid = vvid;
        final VideoData videoData = StatsReporter.getInstance().getVideoData(vvid);
        if (videoData != null) {
            initChannelView(videoData);
            initFavouriteView(videoData);
        }
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Default timeout of 6000 passed through show(int), which also calls callback.onShow.
     */
    @Override
    public void show() {
        show(6000);
    }


    @Override
    public void show(int timeout) {
        show(timeout, true);
    }

    /**
     * Refreshes the controller view and play/pause state before the base show; with no video view
     * nothing happens.
     */
    public void show(int timeout, boolean obtainDataFromController) {
        if (videoView != null) {
            // Radio mode, an open quality list or paused playback each replace the caller's
            // timeout with -1 before it reaches the base show.
            if (mode == ControllerMode.RADIO) {
                timeout = -1;
            }
            if (multistreamLinearLayout.getVisibility() == View.VISIBLE)
                timeout = -1;
            if (!videoView.isPlaying())
                timeout = -1;
            updateControllerView();
            updatePlayPause();
            // hideLoading passes false, so re-showing after loading does not call callback.onShow.
            if (obtainDataFromController) {
                callback.onShow();
            }
            super.show(timeout);
        }
    }


    /**
     * Makes this view visible, shows the controls and then enters the loading state, in that
     * order.
     */
    public void showALLView() {
        this.setVisibility(View.VISIBLE);
        show();
        onLoading(true);
    }

    /**
     * Radio mode only changes the status text; other modes show the loading overlay with its
     * progress text, hide the retry/exit buttons and keep the player container invisible but still
     * laid out.
     */
    public void showLoading() {
        setTitle(videoView.generateTitle());
        if (isRadioMode()) {
            radioStatusTextView.setText(ResourceUtils.getIdentifier(context, "string", "radio_loading"));
        } else {
            layoutLoading.setVisibility(View.VISIBLE);
            loading_progress_text.setVisibility(View.VISIBLE);
            loadingButtons.setVisibility(View.GONE);
            playerContainer.setVisibility(View.INVISIBLE);
        }
        // Shows with -1, then disables and clears the widgets, so progress and labels start empty
        // while loading.
        show(-1);
        setEnabled(false);
        reset();
    }

    /**
     * 显示选集View
     */
    public void showSelectView(List<Bundle> videos) {
        // An empty or null list returns before the panel is shown.
        if (videos == null || videos.isEmpty())
            return;
        rightPanel.setVisibility(View.VISIBLE);
        // The list is built only once; later calls just make the panel visible again with the
        // existing adapter and ignore the new videos.
        if (!isFilledMEpisodes) {
            ListView listView = new ListView(getContext());
            listView.setVerticalScrollBarEnabled(false);
            listView.setSelector(ResourceUtils.getIdentifier(context, "drawable", "player_right_selector"));
            listView.setDivider(new ColorDrawable(0xf24a4949));
            listView.setDividerHeight(1);
            float scaleFactor = context.getResources().getDisplayMetrics().density;
            EpisodeListAdapter episodeListAdapter = new EpisodeListAdapter(VideoPlayerController.this,
                    scaleFactor, videos);
            listView.setAdapter(episodeListAdapter);
            listView.setCacheColorHint(0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rightPanel.addView(listView, params);
            // The click listener gets both the adapter and the list view, which it can use to act
            // on the chosen episode.
            listView.setOnItemClickListener(new EpisodeItemClickListener(VideoPlayerController.this, episodeListAdapter, listView));
            listView.requestLayout();
            isFilledMEpisodes = true;
        }

    }

    /**
     * Only acts from NO_TIME_BAR: a hidden controller enters TINY with the top bars and control
     * bar hidden, a visible one enters FULL, and both are shown with -1.
     */
    public void showTimeBar() {
        if (showTimeBar == NO_TIME_BAR) {
            if (!isVisible()) {
                showTimeBar = TINY_TIME_BAR;
                statusBar.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);
                relativeControlbar.setVisibility(View.GONE);
            } else {
                showTimeBar = FULL_TIME_BAR;
            }
            show(-1);
        }

    }

    @Override
    protected void updateControllerView() {
        super.updateControllerView();
    }

    /**
     * 设置播放还是 暂停开始
     */
    public void updatePlayPause() {
        // The toggle is checked when the video is not playing, so the checked state stands for the
        // paused look.
        if (videoView != null) {
            final boolean playing = videoView.isPlaying();
            if (playPauseBtn != null) {
                playPauseBtn.setChecked(!playing);
            }
        }
    }

    /**
     * Skips everything when forceUpdate is true or there is no video view; otherwise it passes the
     * duration to the key actions and updates the seek bar and time labels.
     */
    @Override
    public void updateProgress(int position, boolean forceUpdate) {
        if (!forceUpdate && videoView != null) {
            final int duration = videoView.getDuration();
            if (leftKeyAction != null) {
                leftKeyAction.setDuration(duration);
            }
            if (rightKeyAction != null) {
                rightKeyAction.setDuration(duration);
            }
            if (seekbarPlayProgress != null) {
                // The scale is the duration itself below 1000 and 1000 otherwise; a duration of
                // 120000 and a position of 30000 give a max of 1000 and a progress of 250.
                if (duration > 0 && position >= 0) {
                    if (duration < 1000L) {
                        sMAXPROGRESS = duration;
                    } else {
                        sMAXPROGRESS = 1000L;
                    }
                    seekbarPlayProgress.setMax((int) sMAXPROGRESS);
                    seekbarPlayProgress.setProgress((int) (position * sMAXPROGRESS / duration));
                    final int percent = videoView.getBufferPercentage();
                    // The buffer percentage times ten maps onto the 1000-step scale, so 40 percent
                    // gives 400.
                    seekbarPlayProgress.setSecondaryProgress(percent * 10);
                }
                // Time text is refreshed whenever the seek bar exists, even when the duration or
                // position check above failed.
                setTimeText(position, duration);
            }
        }
    }


}
