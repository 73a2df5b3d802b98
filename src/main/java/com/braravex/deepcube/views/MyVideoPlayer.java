/*
 * Video player view built on the JZ standard player that uses its own layout, turns the back
 * button into a close button, and adds a second clarity label (clarity2) that opens a popup for
 * switching between sources. It replaces the inherited audio-focus listener so that a transient
 * focus loss pauses playback only when isMyFullscreen is false. startWindowFullscreen sets that
 * flag, and the next transient loss clears it. setUp must run before clarity2 is clicked, because
 * the popup reads dataSourceObjects and currentUrlMapIndex as they stand after setUp. The state
 * and window overrides pass through to the superclass and add log lines.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.xiaoning.R;

import java.util.LinkedHashMap;

public class MyVideoPlayer extends JZVideoPlayerStandard{

    /**
     * Clarity label found in this view's layout. It is visible only in list or normal screens with
     * more than one source, and clicking it opens the quality popup.
     */
    TextView clarity2;

    /**
     * Read once by the transient-focus-loss handler and then reset to false, so it suppresses at
     * most one pause after startWindowFullscreen.
     */
    boolean isMyFullscreen=false;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * init looks up clarity2 in the view tree right after super.init, so this layout must contain
     * that id or setUp fails when it attaches the click listener.
     */
    public int getLayoutId() {
        return R.layout.cubee_aiball_layout_my_video_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Looked up after super.init so the inflated views already exist.
        clarity2= (TextView) findViewById(R.id.clarity2);
        // Overwrites the inherited listener field. This listener takes effect wherever
        // requestAudioFocus is passed this field, such as the quality popup below.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        JZVideoPlayer.goOnPlayOnPause();
                        Log.d("JiaoZiVideoPlayer", "=====AUDIOFOCUS_LOSS [" + hashCode() + "]");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        try {
                            Log.d("JiaoZiVideoPlayer", "===AUDIOFOCUS_LOSS_TRANSIENT [" + hashCode() + "]"+isMyFullscreen);
                            // While isMyFullscreen is true the pause is skipped. The flag is
                            // cleared on every transient loss, so only the first such loss after
                            // entering fullscreen is ignored.
                            if (!isMyFullscreen&&JZMediaManager.isPlaying()) {
                                JZMediaManager.pause();
                            }

                            isMyFullscreen = false;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        Log.d("JiaoZiVideoPlayer", "===AUDIOFOCUS_LOSS_TRANSIENT [" + hashCode() + "]");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {

        super.setUp(url, screen, objects);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        // Preconditions: objects[0] holds the title and must exist, and dataSourceObjects[0] must
        // be a LinkedHashMap of clarity name to URL, because it is cast below and again in the
        // popup.
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        backButton.setVisibility(VISIBLE);
        backButton.setImageResource(R.drawable.cubee_aiball_video_play_close);
        titleTextView.setText(objects[0].toString());
        clarity2.setOnClickListener(this);
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.cubee_aiball_video_play_narrow);
            clarity2.setVisibility(GONE);
        }else if (currentScreen == SCREEN_WINDOW_LIST || currentScreen == SCREEN_WINDOW_NORMAL) {
            fullscreenButton.setImageResource(R.drawable.cubee_aiball_video_play_enlarge);
            // A single source leaves nothing to switch to, so the label is hidden. Otherwise it
            // shows the key at currentUrlMapIndex; for example, map {"SD", "HD"} with index 1
            // shows "HD".
            if (((LinkedHashMap) dataSourceObjects[0]).size() == 1) {
                clarity2.setVisibility(View.GONE);
            } else {
                clarity2.setVisibility(View.VISIBLE);
                clarity2.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
            }
        } else if (currentScreen == SCREEN_WINDOW_TINY) {
        }
    }

    /**
     * Releases playback and hides the view. The view stays in its parent, so it can be shown again
     * after a new setUp.
     */
    public void closeVideo(){
        release();
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The superclass handles its own controls first, and the branches below add to that.
        super.onClick(v);
        // The back button carries the close icon set in setUp, so here it releases and hides the
        // player.
        if (v.getId() == R.id.back) {
            closeVideo();
        } else if (v.getId() == R.id.fullscreen) {
            Logger.i("JiaoZiVideoPlayer","===点击fullscreen===");

        } else if (v.getId() == R.id.clarity2) {
            // A fresh popup is built on every click, with one row per source whose tag is the
            // source's map index.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.jz_layout_clarity, null);
            layout1.setBackgroundResource(R.drawable.cubee_live_video_clarity_top);
            OnClickListener mQualityListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // Switches to the chosen URL, passing the current playback position so the new
                    // source can continue from it.
                    onStatePreparingChangingUrl(index, getCurrentPositionWhenPlaying());
                    clarity.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
                    clarity2.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
                    // Requests transient music focus with the custom listener, so later focus
                    // losses go through the rules in init.
                    AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                    // Recolors every row so that only the row at the new currentUrlMapIndex stays
                    // cyan.
                    for (int j = 0; j < layout1.getChildCount(); j++) {
                        if (j == currentUrlMapIndex) {
                            ((TextView) layout1.getChildAt(j)).setTextColor(ContextCompat.getColor(getContext(), R.color.cyan_14CCC4));
                        } else {
                            ((TextView) layout1.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }

                    // Refers to the inherited popup field, which is assigned below before any row
                    // can be clicked.
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            };
            // Iterates the map's size, so the row index j matches the index JZUtils uses to read
            // the key.
            for (int j = 0; j < ((LinkedHashMap) dataSourceObjects[0]).size(); j++) {
                String key = JZUtils.getKeyFromDataSource(dataSourceObjects, j);
                TextView clarityItem = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(key);
                clarityItem.setTag(j);
                layout1.addView(clarityItem, j);
                clarityItem.setOnClickListener(mQualityListener);
                if (j == currentUrlMapIndex) {
                    clarityItem.setTextColor(ContextCompat.getColor(getContext(), R.color.cyan_14CCC4));
                }
            }
            clarityPopWindow = new PopupWindow(layout1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            clarityPopWindow.setContentView(layout1);
            // Anchored 10 px below clarity2.
            clarityPopWindow.showAsDropDown(clarity2, 0, 10);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {


        super.startVideo();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        Logger.i("JiaoZiVideoPlayer","================onStateNormal=");
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        Logger.i("JiaoZiVideoPlayer","===============onStatePause="+"isMyFullscreen="+isMyFullscreen);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Logger.i("JiaoZiVideoPlayer","================onStatePlaying="+"isMyFullscreen="+isMyFullscreen);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        Logger.i("JiaoZiVideoPlayer","================onStateError=");
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Logger.i("JiaoZiVideoPlayer","================onStateAutoComplete=");
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        Logger.i("JiaoZiVideoPlayer","================onInfo=");
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Set after the superclass has switched to fullscreen. The focus handler uses it to skip
        // one pause.
        isMyFullscreen = true;
        Logger.i("JiaoZiVideoPlayer","================startWindowFullscreen=+isMyFullscreen="+isMyFullscreen);

    }

    @Override
    public void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        Logger.i("JiaoZiVideoPlayer","================clearFullscreenLayout=");


    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
        Logger.i("JiaoZiVideoPlayer","================startWindowTiny=");
    }
}
