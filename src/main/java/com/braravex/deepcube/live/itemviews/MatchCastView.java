/*
 * Fills one team's formation card. onFinishInflate finds the child views and sizes the pitch
 * frame: it takes the screen width minus 85dp and keeps the pitch drawable's aspect ratio. It also
 * stores the offsets that every later MatchView needs. Each setData call then builds a fresh
 * MatchView and passes it those sizes and llMatch's current screen y. It fills the coach,
 * formation, team name and bench text for the home or away side, and lists that side's
 * substitutions in the flexbox. setData relies on fields set in onFinishInflate, so the view must
 * be inflated from XML before data arrives.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.live.bean.FormatBean;
import com.braravex.deepcube.live.bean.FormationBean;
import com.braravex.deepcube.live.bean.SubstitutionsBean;
import com.braravex.deepcube.views.MatchView;
import com.braravex.xiaoning.R;

import java.util.List;

public class MatchCastView extends LinearLayout {
    private FlexboxLayout mFlexboxLayout;
    private View mViewLine;
    private TextView tvTeamBench;
    private TextView tvTeamName;
    private TextView tvTeamType;
    private TextView tvTeamCast;
    private TextView tvCoachName;
    private MatchView mMatchView;
    private LinearLayout llMatch;

    private int rb_H;
    private int deviceW;
    private FrameLayout layoutMatch;

    private int margeLeft;
    private int yHeight;
    private int flexWidth;

    public MatchCastView(Context context) {
        super(context);
    }

    public MatchCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchCastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFlexboxLayout = (FlexboxLayout) findViewById(R.id.flex_box);
        mViewLine = findViewById(R.id.view_line);
        tvTeamBench = (TextView) findViewById(R.id.tv_team_bench);
        tvTeamName = (TextView) findViewById(R.id.tv_team_name);
        tvTeamType = (TextView) findViewById(R.id.tv_team_type);
        tvTeamCast = (TextView) findViewById(R.id.tv_team_cast);
        tvCoachName = (TextView) findViewById(R.id.tv_team_coach_name);
        layoutMatch = (FrameLayout) findViewById(R.id.layout_match);
        llMatch = (LinearLayout) findViewById(R.id.ll_match);
        // 按球场图片的宽高比例适配
        deviceW = DeviceUtil.getScreenPixelsWidth(getContext()) - DeviceUtil.dip2px(getContext(), 85);
        Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.cubee_aiball_icon_football_field);
        int rb_bgH = img.getHeight();
        int rb_bgW = img.getWidth();
        // The multiplication comes before the division so integer truncation only happens once.
        // For example, with deviceW 825 and a 600x400 bitmap, rb_H = 825*400/600 = 550.
        rb_H = deviceW * rb_bgH / rb_bgW;
        ViewGroup.LayoutParams rb_shoppingLp = layoutMatch.getLayoutParams();
        rb_shoppingLp.height = rb_H;
        rb_shoppingLp.width = deviceW;
        layoutMatch.setLayoutParams(rb_shoppingLp);

        // The screen y of llMatch is read here as a start value, and read again in setData for each
        // new MatchView.
        int[] location = new int[2];
        llMatch.getLocationOnScreen(location);

        // margeLeft, yHeight, rb_H and deviceW together form the geometry handed to each MatchView
        // in setData.
        margeLeft = DeviceUtil.dip2px(getContext(), 10);
        yHeight = location[1];

        // This width is used only by addSubstitution, which gives each substitution item half of
        // it so two items can sit side by side.
        flexWidth = DeviceUtil.getScreenPixelsWidth(getContext()) - DeviceUtil.dip2px(getContext(), 107);
    }

    public void setData(FormationBean mFormationBean) {
        if (mFormationBean != null) {
            // Clearing first keeps exactly one MatchView in llMatch, so repeated setData calls
            // replace the pitch instead of stacking new ones.
            llMatch.removeAllViews();
            mMatchView = new MatchView(getContext());

            int[] location = new int[2];
            llMatch.getLocationOnScreen(location);
            yHeight = location[1];
            // The pitch size and offsets are handed to the new MatchView.
            mMatchView.setLocationValue(yHeight, margeLeft, rb_H, deviceW);
            if (mFormationBean.isHome) {
                tvCoachName.setText("主教练: " + mFormationBean.coach_team_h);
                tvTeamCast.setText(groupCast(mFormationBean.home_formation));
                tvTeamName.setText(mFormationBean.home_name);
                mMatchView.setFormats(mFormationBean.home_format, mFormationBean.away_format, true);
                tvTeamBench.setText(Html.fromHtml(groupBeanch(mFormationBean.lineups_home)));
                // With no substitutions object, the divider and flexbox are hidden here.
                // addSubstitution hides them the same way for a null or empty side list.
                if (mFormationBean.substitutions != null) {
                    addSubstitution(mFormationBean.substitutions.home);
                } else {
                    mViewLine.setVisibility(GONE);
                    mFlexboxLayout.setVisibility(GONE);
                }

            } else {
                tvCoachName.setText("主教练: " + mFormationBean.coach_team_a);
                tvTeamCast.setText(groupCast(mFormationBean.away_formation));
                tvTeamName.setText(mFormationBean.away_name);
                mMatchView.setFormats(mFormationBean.away_format, mFormationBean.away_format, false);
                tvTeamBench.setText(Html.fromHtml(groupBeanch(mFormationBean.lineups_away)));
                if (mFormationBean.substitutions != null) {
                    addSubstitution(mFormationBean.substitutions.away);
                } else {
                    mViewLine.setVisibility(GONE);
                    mFlexboxLayout.setVisibility(GONE);
                }
            }

            // The MatchView is attached only after its location values and formats are set.
            llMatch.addView(mMatchView);


        }
    }

    private void addSubstitution(List<SubstitutionsBean> list) {
        if (list != null && list.size() > 0) {
            mViewLine.setVisibility(VISIBLE);
            mFlexboxLayout.setVisibility(VISIBLE);
            // Old items are removed so a second setData call does not append to the previous
            // team's substitutions.
            mFlexboxLayout.removeAllViews();
            // Integer halving drops any odd pixel. For example, a flexWidth of 759 gives each item
            // a width of 379.
            int showWidth = flexWidth / 2;
            for (int i = 0; i < list.size(); i++) {
                SubstitutionLayout layout1 = (SubstitutionLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.cubee_aiball_layout_substitution, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout1.setLayoutParams(params);
                layout1.setData(list.get(i));
                mFlexboxLayout.addView(layout1);

            }


        } else {
            mViewLine.setVisibility(View.GONE);
            mFlexboxLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 组建
     */
    private String groupBeanch(List<FormatBean> integers) {


        // Null or empty input returns "", which leaves the bench text blank.
        String s = "";
        if (integers != null && integers.size() > 0) {
            StringBuffer sbHome = new StringBuffer();
            for (int i = 0; i < integers.size(); i++) {
                FormatBean mFormatBean = integers.get(i);

                // Players whose replaced flag is 1 are wrapped in a green font tag, which the
                // caller renders through Html.fromHtml. For example, A (replaced) followed by B
                // becomes "<font color='#009944'>A</font>,B".
                if (mFormatBean.replaced == 1) {
                    sbHome.append("<font color='#009944'>" + integers.get(i).person + "</font>");
                } else {
                    sbHome.append(integers.get(i).person);
                }
                // The comma is skipped after the last entry, so the list has no trailing
                // separator.
                if (i != integers.size() - 1) {
                    sbHome.append(",");
                }

            }
            s = sbHome.toString();
        }
        return s;
    }

    /**
     * 组建
     */
    private String groupCast(List<Integer> integers) {
        // Joins the formation numbers with dashes: [4, 4, 2] becomes "4-4-2". Null or empty input
        // gives "".
        String s = "";
        if (integers != null && integers.size() > 0) {
            StringBuffer sbHome = new StringBuffer();
            for (int i = 0; i < integers.size(); i++) {
                sbHome.append(integers.get(i));
                if (i != integers.size() - 1) {
                    sbHome.append("-");
                }
            }
            s = sbHome.toString();
        }
        return s;
    }

}
