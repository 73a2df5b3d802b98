// Stand-in replacement for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served versions have another API; a surface and a play/pause button over MediaPlayer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A video view: the start button prepares and plays its URL, then pauses and resumes it. */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback {
    public static final int CURRENT_STATE_PREPARING = 0;
    public static final int CURRENT_STATE_PAUSE = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 3;
    public static final int CURRENT_STATE_NORMAL = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    public int CURRENT_STATE = CURRENT_STATE_NORMAL;
    public String url;
    protected SurfaceView surfaceView;
    protected ImageView startButton;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Sets the video to play; objects may carry a title. Returns false if the URL is empty. */
    public boolean setUp(String url, Object... objects) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        if (JCMediaManager.intance().listener == this) {
            JCMediaManager.intance().release();
        }
        this.url = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setStateAndUi(int state) {
        CURRENT_STATE = state;
        // The library's player draws its own controls, including a progress bar and a full-screen
        // button; this stub shows only the platform's play and pause icons.
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(state == CURRENT_STATE_PREPARING ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        JCMediaManager manager = JCMediaManager.intance();
        if (CURRENT_STATE == CURRENT_STATE_PLAYING) {
            manager.mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (CURRENT_STATE == CURRENT_STATE_PAUSE && manager.listener == this) {
            manager.mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (url != null && CURRENT_STATE != CURRENT_STATE_PREPARING) {
            if (manager.listener != null && manager.listener != this) {
                manager.listener.setStateAndUi(CURRENT_STATE_NORMAL);
            }
            setStateAndUi(CURRENT_STATE_PREPARING);
            manager.prepare(getContext(), url, this);
        }
    }

    void attachDisplay() {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            JCMediaManager.intance().mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (JCMediaManager.intance().listener == this) {
            JCMediaManager.intance().mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (JCMediaManager.intance().listener == this) {
            JCMediaManager.intance().mediaPlayer.setDisplay(null);
        }
    }

    /** Stops whatever plays and puts its view back to the start state. */
    public static void releaseAllVideos() {
        JCMediaManager manager = JCMediaManager.intance();
        JCVideoPlayer current = manager.listener;
        manager.release();
        if (current != null) {
            current.setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }
}
