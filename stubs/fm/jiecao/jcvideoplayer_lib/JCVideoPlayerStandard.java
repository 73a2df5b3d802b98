// Stand-in replacement for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served versions have another API; the player with a title line.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** JCVideoPlayer that shows the first setUp object, when it is a String, as a title. */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    protected TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public boolean setUp(String url, Object... objects) {
        if (!super.setUp(url, objects)) {
            return false;
        }
        titleTextView.setText(objects.length > 0 && objects[0] instanceof String ? (String) objects[0] : "");
        return true;
    }
}
