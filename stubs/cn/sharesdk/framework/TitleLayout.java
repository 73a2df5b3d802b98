// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the authorize page's title bar.
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title bar with a right-hand button. */
public class TitleLayout extends LinearLayout {
    private final TextView btnRight;

    public TitleLayout(Context context) {
        super(context);
        btnRight = new TextView(context);
        addView(btnRight);
    }

    public TextView getBtnRight() {
        return btnRight;
    }
}
