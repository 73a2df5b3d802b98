/*
 * Inflates a header layout into itself and fills it from a user info bean: circular avatar, name,
 * good-at leagues and summary. Both constructors inflate the layout and look up the views, so
 * setDataForView and update work whichever constructor built the view.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import org.json.JSONObject;

/**
 * Header of the old personal home page: avatar, name, good-at leagues and summary of the user.
 * update() takes a new summary posted after it was edited.
 */
public class PersonHomeHeardView extends LinearLayout {

    private ImageView im_icon_url;
    private TextView tv_name;
    private TextView tv_good_league;
    private TextView tv_summary;

    public PersonHomeHeardView(Context context) {
        super(context);
        init();
    }

    public PersonHomeHeardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * attachToRoot true adds the layout as this view's child, so the findViewById calls below find
     * its views.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.person_home_heard_view, this, true);
        im_icon_url = (ImageView) findViewById(R.id.im_icon_url);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_good_league = (TextView) findViewById(R.id.tv_good_league);
        tv_summary = (TextView) findViewById(R.id.tv_summary);
    }

    public void setDataForView(PagerHomeUserBean homeBean, int type, MarketNewUserInfoBean infoBean) {
        // Without user data the header keeps what it showed before rather than being cleared.
        if (infoBean == null || infoBean.getData() == null) {
            return;
        }
        MarketNewUserInfoBean.KetUserInfoBean user = infoBean.getData();
        GlideImageUtil.getInstance().glideCircleLoadImage(getContext(), user.getFace_url(), im_icon_url, 4,
                R.drawable.error_heard);
        tv_name.setText(user.getUser_name());
        tv_good_league.setText(user.getGood_league());
        tv_summary.setText(user.getSummary());
    }

    /**
     * optString gives an empty string when the key is missing, so a payload without a summary
     * blanks the text.
     */
    public void update(JSONObject data) {
        tv_summary.setText(data.optString("summary"));
    }
}
