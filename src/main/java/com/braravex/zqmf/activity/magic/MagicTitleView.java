/*
 * Fills a match header from a MatchBaseBean: league and round, kickoff time, scores, ranks, match
 * status and minute, team names, card counts, half-time and penalty scores, odds lines and team
 * badges. init inflates the layout and caches every child view once, so it must run before
 * setValue or setTeamName can use the fields. setValue is the main entry and can be called again
 * to refresh the header. Its display rules for numbers sit in two private helpers: setTextView
 * decides whether a count is shown, and resultStr formats odds.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.text.DecimalFormat;

public class MagicTitleView extends LinearLayout
{
    private Context mContext;
    /**
     * Each field is looked up once in init and then reused by every later setValue call.
     */
    private TextView tv_title_re_1, tv_title_re_3,
            tv_home_score, tv_away_score,
            tv_state_title, tv_team_minute,
            tv_home_team_name, tv_away_team_name,
            tv_home_y, tv_home_r, tv_away_y, tv_away_r, tv_title2_left, tv_title2_right,
            tv_half_team, tv_penalty_team;
    private ImageView iv_home_team_img, iv_away_team_img;
    /**
     * Bound to the tv_left_number and tv_right_number ids, not to ids named after the fields.
     */
    private TextView homeLevel;
    private TextView  awayLevel;

    public MagicTitleView(Context context)
    {
        super(context);
        this.mContext = context;
        init(context);
    }

    public MagicTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout, so every
     * findViewById below searches the inflated tree.
     */
    private void init(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.magic_title_view, this);
        tv_title_re_1 = (TextView) view.findViewById(R.id.tv_title_re_1);
        tv_title_re_3 = (TextView) view.findViewById(R.id.tv_title_re_3);
        tv_home_score = (TextView) view.findViewById(R.id.tv_home_score);
        tv_away_score = (TextView) view.findViewById(R.id.tv_away_score);
        tv_state_title = (TextView) view.findViewById(R.id.tv_state_title);
        tv_team_minute = (TextView) view.findViewById(R.id.tv_team_minute);
        tv_home_team_name = (TextView) view.findViewById(R.id.tv_home_team_name);
        tv_away_team_name = (TextView) view.findViewById(R.id.tv_away_team_name);
        tv_home_y = (TextView) view.findViewById(R.id.tv_home_y);
        tv_home_r = (TextView) view.findViewById(R.id.tv_home_r);
        tv_away_y = (TextView) view.findViewById(R.id.tv_away_y);
        tv_away_r = (TextView) view.findViewById(R.id.tv_away_r);
        tv_half_team = (TextView) view.findViewById(R.id.tv_half_team);
        tv_penalty_team = (TextView) view.findViewById(R.id.tv_penalty_team);
        tv_title2_left = (TextView) view.findViewById(R.id.tv_title2_left);
        tv_title2_right = (TextView) view.findViewById(R.id.tv_title2_right);
        iv_home_team_img = (ImageView) view.findViewById(R.id.iv_home_team_img);
        iv_away_team_img = (ImageView) view.findViewById(R.id.iv_away_team_img);
        homeLevel = (TextView) view.findViewById(R.id.tv_left_number);
        awayLevel = (TextView) view.findViewById(R.id.tv_right_number);

    }

    public void setValue(MatchBaseBean matchBean)
    {

        // Tools.getStringToStr converts match_time from the seconds-precision pattern to one that
        // drops the seconds.
        tv_title_re_1.setText(matchBean.getLeague_name() + " " + matchBean.getRound());
        tv_title_re_3.setText(Tools.getStringToStr(matchBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        tv_home_score.setText(matchBean.getHome_score());
        tv_away_score.setText(matchBean.getAway_score());
        // A rank of "0" leaves the rank view as it is; any other value makes it visible with that
        // text. This method never hides a rank view again.
        if (!"0".equals(matchBean.getHome_rank())) {
            homeLevel.setVisibility(VISIBLE);
            homeLevel.setText(matchBean.getHome_rank());
        }
        if (!"0".equals(matchBean.getAway_rank())) {
            awayLevel.setVisibility(VISIBLE);
            awayLevel.setText(matchBean.getAway_rank());
        }
        // Status "1" or "2" hides the minute view. Any other status shows it with a prime mark
        // appended, so a minute of "35" displays as "35′".
        if (matchBean.getStatus().equals("2") || matchBean.getStatus().equals("1"))
        {
            tv_state_title.setText(matchBean.getStatus_txt());
            tv_team_minute.setVisibility(View.GONE);
        } else
            {
            tv_state_title.setText(matchBean.getStatus_txt());
                tv_team_minute.setVisibility(View.VISIBLE);
                tv_team_minute.setText(matchBean.getMinute() + "′");
            }

        tv_home_team_name.setText(matchBean.getHome_name());
        tv_away_team_name.setText(matchBean.getAway_name());

        //亚盘欧赔
        if (null != matchBean.getOdds() )
        {
            // The handicap line needs o3. When o1 or o2 is missing it becomes "", which resultStr
            // renders as "0.00". For example, o1 null, o3 "0.5" and o2 "0.9" give "让球：0.00 0.5
            // .90".
            if(matchBean.getOdds().getYp()!=null) {

                String o1 = matchBean.getOdds().getYp().getO1();
                String o2 = matchBean.getOdds().getYp().getO2();
                String o3 = matchBean.getOdds().getYp().getO3();

                if (!TextUtils.isEmpty(o3)) {
                    if (TextUtils.isEmpty(o1)) {
                        o1 = "";
                    }
                    if (TextUtils.isEmpty(o2)) {
                        o2 = "";
                    }
                    tv_title2_right.setText("让球：" + resultStr(o1, "#.00") + " " + o3 + " " + resultStr(o2, "#.00"));
                } else {
                    tv_title2_right.setText("让球：--/--");
                }
            }else{
                tv_title2_right.setText("让球：--/--");
            }
            if(matchBean.getOdds().getOp()!=null){
              // Each value goes through resultStr, so a missing or unparseable odd shows as "0.00"
              // rather than hiding the line.
              String  o1 = resultStr(matchBean.getOdds().getOp().getO1(), "#.00");
              String   o2 = resultStr(matchBean.getOdds().getOp().getO2(), "#.00");
              String   o3 = resultStr(matchBean.getOdds().getOp().getO3(), "#.00");
                tv_title2_left.setText("胜平负：" + o1 + " " + o2 + " " + o3);
            }else{
                tv_title2_left.setText("胜平负：--/--");
            }
        } else
        {
            // Without an odds object, both lines fall back to the "--/--" placeholder.
            tv_title2_right.setText("让球：--/--");
            tv_title2_left.setText("胜平负：--/--");
        }
        // A card count that is empty or "0" makes its view INVISIBLE. That keeps its space in the
        // layout, unlike GONE.
        setTextView(tv_home_r, matchBean.getHome_team_rc());
        setTextView(tv_home_y, matchBean.getHome_team_yc());
        setTextView(tv_away_r, matchBean.getAway_team_rc());
        setTextView(tv_away_y, matchBean.getAway_team_yc());
        // Prefixed variant, so a score_2 of "1-0" shows as "半场:1-0". A "0" or empty score hides
        // the view.
        setTextView(tv_half_team, matchBean.getScore_2(), "半场:");
        setTextView(tv_penalty_team, matchBean.getScore_4(), "点球:");
        String home_img = matchBean.getHome_img();
        String away_img = matchBean.getAway_img();
        //加载队徽
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, home_img, iv_home_team_img, 100,
                R.drawable.team_error_icon);
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, away_img, iv_away_team_img, 100,
                R.drawable.team_error_icon);
    }


    /**
     * Null or empty input, or "0", makes the view INVISIBLE. Any other value is shown verbatim.
     * When the view is hidden its old text is left in place.
     */
    private void setTextView(TextView view, String str)
    {
        if (!TextUtils.isEmpty(str))
        {
            if ("0".equals(str))
            {
                view.setVisibility(View.INVISIBLE);
            } else
            {
                view.setVisibility(View.VISIBLE);
                view.setText(str);
            }
        } else
        {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Follows the same visibility rules as the two-argument version. The prefix is prepended only
     * when it is non-empty.
     */
    private void setTextView(TextView view, String str, String prefix)
    {
        if (!TextUtils.isEmpty(str))
        {
            if ("0".equals(str))
            {
                view.setVisibility(View.INVISIBLE);
            } else
            {
                view.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(prefix))
                {
                    view.setText(prefix + str);
                } else
                {
                    view.setText(str);
                }
            }
        } else
        {
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 设置主队与客队的名称
     */

    public void setTeamName(String homeName, String awayName, String statusTitle, String minute)
    {
        // Sets only the texts. Unlike setValue it never changes the minute view's visibility, so
        // the minute shows only if an earlier call made it visible.
        tv_home_team_name.setText(homeName);
        tv_away_team_name.setText(awayName);
        tv_state_title.setText(statusTitle);
        tv_team_minute.setText(minute);
    }

    /**
     * 格式化得分数据
     *
     * @param resultStr
     *            原始数据
     * @param p
     *            格式化类型 (例如 #.00)
     */
    private String resultStr(String resultStr, String p)
    {
        // Null or empty input returns "0.00" without parsing.
        if (TextUtils.isEmpty(resultStr))
        {
            return "0.00";
        }
        try
        {
            // With pattern "#.00", "1.5" becomes "1.50" and "0.85" becomes ".85", because the
            // integer digit is optional and a zero there is dropped.
            double d = Double.parseDouble(resultStr);
            DecimalFormat df = new DecimalFormat(p);
            return df.format(d);
        } catch (Exception e)
        {
            // A non-numeric string also ends up returning "0.00".
            e.printStackTrace();
        }
        return "0.00";
    }

}
