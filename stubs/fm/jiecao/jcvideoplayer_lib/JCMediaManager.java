// Stand-in replacement for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served versions have another API; plays through android.media.MediaPlayer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/** The one MediaPlayer all JCVideoPlayer views share; it tells the current view how playback goes. */
public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static JCMediaManager instance;

    public MediaPlayer mediaPlayer = new MediaPlayer();
    JCVideoPlayer listener;

    public static synchronized JCMediaManager intance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    private JCMediaManager() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    void prepare(Context context, String url, JCVideoPlayer player) {
        listener = player;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(url));
            player.attachDisplay();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.setStateAndUi(JCVideoPlayer.CURRENT_STATE_ERROR);
        }
    }

    void release() {
        mediaPlayer.reset();
        listener = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (listener != null) {
            listener.setStateAndUi(JCVideoPlayer.CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.setStateAndUi(JCVideoPlayer.CURRENT_STATE_AUTO_COMPLETE);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.setStateAndUi(JCVideoPlayer.CURRENT_STATE_ERROR);
        }
        return true;
    }
}
