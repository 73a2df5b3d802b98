/*
 * Inflates a layout into itself and keeps its left text, title, right image menu and play text
 * views for the setters and getters. The same title view shows either a plain title or a match
 * line built from a MatchBaseBean.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;

/**
 * Top bar with a left text, a title, a right image menu with its badge, or a match score line.
 */
public class CommonTopView2 extends RelativeLayout {

    private TextView tvLeft;
    private TextView tvTitle;
    private ImageView ivRightMenu;
    private TextView txPlayText;

    public CommonTopView2(Context context) {
        this(context, null);
    }

    public CommonTopView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this view, so the
        // findViewById calls below need those ids to exist in the layout.
        LayoutInflater.from(context).inflate(R.layout.common_top_view2, this, true);
        tvLeft = (TextView) findViewById(R.id.tv_top_left);
        tvTitle = (TextView) findViewById(R.id.tv_top_title);
        ivRightMenu = (ImageView) findViewById(R.id.iv_right_menu);
        txPlayText = (TextView) findViewById(R.id.tx_play_text);
    }

    public void setAppTitle(int res) {
        tvTitle.setText(res);
    }

    public void setAppTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getLeftText() {
        return tvLeft;
    }

    public void setLeftTextImg(String text, int res) {
        tvLeft.setText(text);
        // A resource of 0 sets no left icon, and the icon keeps its intrinsic size.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public ImageView getIv_right_menu() {
        return ivRightMenu;
    }

    public void setImageRigthRes(int res) {
        ivRightMenu.setImageResource(res);
    }

    public TextView getTx_play_text() {
        return txPlayText;
    }

    /** Shows "home score away" as the title. */
    public void setScoreValue(MatchBaseBean bean) {
        if (bean == null) {
            return;
        }
        // A null score becomes "VS", so the title reads as home name, VS, away name. A null team
        // name would be printed as the text null.
        String score = bean.getScore() == null ? "VS" : bean.getScore();
        tvTitle.setText(bean.getHome_name() + " " + score + " " + bean.getAway_name());
    }
}
