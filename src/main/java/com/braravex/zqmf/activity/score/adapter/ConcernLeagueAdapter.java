/*
 * Binds a two-level list of football matches. Each group is a ScoreGroupBean, and its getData()
 * children are ScoreBean rows drawn in a full or a simple row layout, chosen by
 * PersonSharePreference.getScoreDisplay(). getChildView fills each row through helpers for team
 * names, cards, scores, the state text, the summary line and the colour strip. isWangchang then
 * switches the row between finished and unfinished layouts, using the holder field that
 * getChildView has just set. Tapping the follow icon runs favMatch, which flips the match id in
 * strs at once and calls FocusMatch to post the change; a network failure undoes the flip. Both
 * paths end in notifyDataSetChanged, so every row redraws from strs.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Rows act on the status string throughout. "1" shows VS and the kick-off time, "2" takes the
 * finished layout, "3" shows the running minute or period, and "4", "5" and "6" show status_txt in
 * place of a score.
 */
public class ConcernLeagueAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Context context;
    private float width = DeviceUtil.getScreenDpWidth() * DeviceUtil.getScreenDensity();
    /**
     * Reassigned by initAdvertising on every bind to the views of the row being bound, so both
     * point at the most recently bound row.
     */
    private AdvertView adv_view;
    private View bottom_null_view1;
    private Activity activity;
    private AnimationDrawable animationDrawable;
    /**
     * When true, the group header also shows the group's round after the match count; only the
     * four-argument constructor sets it.
     */
    private boolean flag;
    /**
     * Read only for status "2" rows. In the full layout 1 adds the "(完)" state text, and
     * isWangchang keeps the follow icon on finished rows only when it is 4. The two-argument
     * constructor leaves it at 0.
     */
    private int _type;

    /**
     * Groups backing the adapter. A non-null list passed to a constructor replaces this empty
     * default by reference, so changes the caller later makes to that list appear after
     * notifyDataSetChanged.
     */
    private ArrayList<ScoreGroupBean> list = new ArrayList<ScoreGroupBean>();
    /**
     * gsm_match_id values followed in this adapter. It starts empty; favMatch adds or removes an
     * id before the server answers, and FocusMatch's fail callback reverses that change. Each bind
     * checks the row's id against it to pick the follow icon.
     */
    private List<String> strs = new ArrayList<String>();

    Map<String, String> NewMaps = new HashMap<String, String>();


    /**
     * Two-argument form: _type stays 0 and flag false, so finished rows hide the follow icon and
     * headers omit the round. A null list keeps the empty default rather than storing null.
     * context is cast to Activity when the follow icon, the login screen or an advert is used, so
     * it must be an Activity.
     */
    public ConcernLeagueAdapter(ArrayList<ScoreGroupBean> list, Context context) {
        if (list != null) this.list = list;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Same as the two-argument form, but also sets _type.
     */
    public ConcernLeagueAdapter(ArrayList<ScoreGroupBean> list, Context context, int type) {
        if (list != null) this.list = list;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._type = type;
    }

    /**
     * Also sets flag, which adds the round to group headers.
     */
    public ConcernLeagueAdapter(ArrayList<ScoreGroupBean> list, Context context, boolean flag, int type) {
        if (list != null) this.list = list;
        this.context = context;
        this.flag = flag;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._type = type;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, not tied to the data, so they change whenever the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the matches of one group. getData() is read without a null check, so a group with
        // null data throws here; an empty adapter returns 0 before any indexing.
        if (list != null && list.size() > 0) {
            return list.get(groupPosition).getData().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Falls back to a new empty ScoreGroupBean when groupPosition is outside the list, instead
        // of letting the IndexOutOfBoundsException reach the list view.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the adapter or the group's data is empty, and a fresh ScoreBean when
        // indexing throws. For a group of 3 matches, childPosition 5 raises
        // IndexOutOfBoundsException and yields new ScoreBean(). getChildView reads the list
        // directly and does not go through here.
        try {
            if (list != null && list.size() > 0) {
                if (list.get(groupPosition).getData() != null && list.get(groupPosition).getData().size() > 0) {
                    return list.get(groupPosition).getData().get(childPosition);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only childPosition is used, so children in different groups share ids; the first child
        // of every group has id 0.
        return childPosition;
    }

    /**
     * Header rows use a layout with one TextView, cached in a GroupViewHolder tag so that recycled
     * headers skip findViewById. The text is built from the group's full_time and its child count.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.match_group_item_simple, parent, false);
            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
            convertView.setTag(holder);
        } else {
            // If the tag is not a GroupViewHolder, holder is null and the setText below throws;
            // the try around the text catches it, and the header keeps its old text.
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                holder = null;
                e.printStackTrace();
            }

        }
        try {
            // Clamps an out-of-range position to the last group: with 3 groups, position 5 reads
            // group 2. On an empty list the position becomes -1, list.get throws, and the catch
            // leaves the header unchanged.
            if (groupPosition >= list.size()) {
                groupPosition = list.size() - 1;
            }
            ScoreGroupBean bang = list.get(groupPosition);
            // full_time must match yyyy-MM-dd HH:mm:ss. The parsed long goes to two Tools
            // formatters whose results are joined by a space. With flag set and 4 matches, the
            // text reads "<date> <week>(4) <round>"; without flag the round is left off.
            long matchTime = Tools.getStringToLong(bang.getFull_time(), "yyyy-MM-dd HH:mm:ss");
            String tv = Tools.mathTimeToWeekdays(matchTime) + " " + Tools.getWeekStr(matchTime);
            if (flag) {
                holder.tv_group_name.setText(tv + "(" + getChildrenCount(groupPosition) + ") " + bang.getRound());
            } else {
                holder.tv_group_name.setText(tv + "(" + getChildrenCount(groupPosition) + ")");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * One shared holder rather than a local. getChildView stores the bound row's holder here, and
     * isWangchang and favMatch read this field, so they act on whichever row was bound most
     * recently.
     */
    ViewHolder holder;

    /**
     * Binds one match row in stages: inflate or reuse the row; fill the shared parts (icons,
     * colour strip, ranks, odds, names, cards, summary); set the status-dependent score and state
     * texts; attach the follow click; and, in full mode, colour the lottery results. Each mode's
     * work runs inside one try, so an exception partway leaves the rest of the row as it was, and
     * the view is still returned.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The layout is picked only when inflating: false from getScoreDisplay gives the full item
        // and true the simple one. A recycled view keeps the layout it was built with, while the
        // fill step below reads the preference again.
        if (convertView == null) {
            holder = new ViewHolder();
            if (!PersonSharePreference.getScoreDisplay()) {
                convertView = inflater.inflate(R.layout.score_detail_layout_item, null);
                Logger.i("-------全版----->");
            } else {
                convertView = inflater.inflate(R.layout.score_detail_layout_item_sim, null);
                Logger.i("-------简版----->");
            }

            // Views are looked up once per inflated row and cached in the holder. An id missing
            // from the inflated layout leaves its field null; isWangchang null-checks ll_caiguo,
            // rl_time and ll_score_corners before use.
            holder.favImg = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.cupName = (TextView) convertView.findViewById(R.id.cup_name);
            holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
            holder.matchTime = (TextView) convertView.findViewById(R.id.match_time);
            holder.leftName = (TextView) convertView.findViewById(R.id.left_name);
            holder.rightName = (TextView) convertView.findViewById(R.id.right_name);
            holder.leftRedCard = (TextView) convertView.findViewById(R.id.left_red_card);
            holder.rightRedCard = (TextView) convertView.findViewById(R.id.right_red_card);
            holder.leftYellowCard = (TextView) convertView.findViewById(R.id.left_yellow_card);
            holder.rightYellowCard = (TextView) convertView.findViewById(R.id.right_yellow_card);
            holder.matchState = (TextView) convertView.findViewById(R.id.match_state);
            holder.matchResult = (TextView) convertView.findViewById(R.id.match_result);
            holder.matchResult0 = (TextView) convertView.findViewById(R.id.match_result0);
            holder.matchResult1 = (TextView) convertView.findViewById(R.id.match_result1);
            holder.unknowText = (TextView) convertView.findViewById(R.id.unkonw_text);
            holder.tv_minute_tag = (TextView) convertView.findViewById(R.id.tv_minute_tag);
            holder.bottom_null_view = convertView.findViewById(R.id.bottom_null_view);
            holder.tv_score_detail_round = (TextView) convertView.findViewById(R.id.tv_score_detail_round);
            holder.tv_score_o1 = (TextView) convertView.findViewById(R.id.tv_score_o1);
            holder.tv_score_o2 = (TextView) convertView.findViewById(R.id.tv_score_o2);
            holder.tv_score_o3 = (TextView) convertView.findViewById(R.id.tv_score_o3);
            holder.tv_score_o4 = (TextView) convertView.findViewById(R.id.tv_score_o4);
            holder.tv_score_o5 = (TextView) convertView.findViewById(R.id.tv_score_o5);
            holder.tv_score_o6 = (TextView) convertView.findViewById(R.id.tv_score_o6);
            holder.tv_score_o7 = (TextView) convertView.findViewById(R.id.tv_score_o7);
            holder.tv_score_y1 = (TextView) convertView.findViewById(R.id.tv_score_y1);
            holder.tv_score_y2 = (TextView) convertView.findViewById(R.id.tv_score_y2);
            holder.tv_score_y2_1 = (TextView) convertView.findViewById(R.id.tv_score_y2_1);
            holder.tv_score_y3 = (TextView) convertView.findViewById(R.id.tv_score_y3);
            holder.tv_score_y4 = (TextView) convertView.findViewById(R.id.tv_score_y4);
            holder.tv_score_y5 = (TextView) convertView.findViewById(R.id.tv_score_y5);
            holder.tv_score_y6 = (TextView) convertView.findViewById(R.id.tv_score_y6);
            holder.tv_score_y7 = (TextView) convertView.findViewById(R.id.tv_score_y7);
            holder.ll_caiguo = (LinearLayout) convertView.findViewById(R.id.ll_caiguo);
            holder.iv_score_tv = (ImageView) convertView.findViewById(R.id.iv_score_tv);
            holder.iv_bifen_fav = (ImageView) convertView.findViewById(R.id.iv_bifen_fav);
            holder.iv_train_fav = (ImageView) convertView.findViewById(R.id.iv_train_fav);
            holder.tv_macth_comment = (TextView) convertView.findViewById(R.id.tv_macth_comment);
            holder.view_item_color = convertView.findViewById(R.id.view_item_color);
            holder.ll_odds_view = (LinearLayout) convertView.findViewById(R.id.ll_odds_view);
            holder.tv_odd_yp_o1 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o1);
            holder.tv_odd_yp_o2 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o2);
            holder.tv_odd_yp_o3 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o3);
            holder.tv_odd_op_o1 = (TextView) convertView.findViewById(R.id.tv_odd_op_o1);
            holder.tv_odd_op_o2 = (TextView) convertView.findViewById(R.id.tv_odd_op_o2);
            holder.tv_odd_op_o3 = (TextView) convertView.findViewById(R.id.tv_odd_op_o3);
            holder.tv_final_result = (TextView) convertView.findViewById(R.id.tv_final_result);
            holder.tv_new = (TextView) convertView.findViewById(R.id.tv_new);
            holder.tv_op = (TextView) convertView.findViewById(R.id.tv_op);
            holder.tv_yp = (TextView) convertView.findViewById(R.id.tv_yp);
            holder.rl_time = (RelativeLayout) convertView.findViewById(R.id.rl_time);
            holder.im_zuqiu = (ImageView) convertView.findViewById(R.id.im_zuqiu);

            holder.tv_home_team_rank = (TextView) convertView.findViewById(R.id.tv_home_team_rank);
            holder.tv_away_team_rank = (TextView) convertView.findViewById(R.id.tv_away_team_rank);
            holder.rl_gaosi = (LinearLayout) convertView.findViewById(R.id.rl_gaosi);
            holder.tv_home_win_probability = (TextView) convertView.findViewById(R.id.tv_home_win_probability);
            holder.tv_draw_probability = (TextView) convertView.findViewById(R.id.tv_draw_probability);
            holder.tv_away_win_probability = (TextView) convertView.findViewById(R.id.tv_away_win_probability);

            holder.tv_home_win = (TextView) convertView.findViewById(R.id.tv_home_win);
            holder.tv_draw_win = (TextView) convertView.findViewById(R.id.tv_draw_win);
            holder.tv_away_win = (TextView) convertView.findViewById(R.id.tv_away_win);

            holder.ll_score_corners = (LinearLayout) convertView.findViewById(R.id.ll_score_corners);
            holder.tv_score_all_corner = (TextView) convertView.findViewById(R.id.tv_score_all_corner);
            holder.tv_score_corner = (TextView) convertView.findViewById(R.id.tv_score_corner);
            holder.tv_zhenrong = (TextView) convertView.findViewById(R.id.tv_zhenrong);
            holder.tv_score_deal = (TextView) convertView.findViewById(R.id.tv_score_deal);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Full-layout binding. Visibilities are set explicitly on every bind because the row may
        // be recycled from a match in a different state.
        if (!PersonSharePreference.getScoreDisplay()) {
            try {
                // The bottom spacer shows on every child except the last of its group: with 4
                // children, positions 0 to 2 show it and position 3 hides it.
                if (childPosition != getChildrenCount(groupPosition) - 1) {
                    holder.bottom_null_view.setVisibility(View.VISIBLE);
                } else {
                    holder.bottom_null_view.setVisibility(View.GONE);
                }
                // The bean comes straight from the list, not from getChild, so an out-of-range
                // index throws into the catch at the end of this branch. A null entry returns the
                // view without filling it.
                ScoreBean bean = list.get(groupPosition).getData().get(childPosition);
                if (bean == null) return convertView;

                // Both score halves start hidden. Only the score branch further down shows them,
                // so rows with status "1", "4", "5" or "6" keep them hidden.
                holder.matchResult0.setVisibility(View.GONE);

                holder.matchResult1.setVisibility(View.GONE);

                // Looks up this row's advert view and shows or hides it from bean.getAdvertise().
                initAdvertising(convertView, bean);

                // The live icon needs is_video equal to "1" and a channel meta-data value not
                // listed in AppConfig.strs_not_voide_mes. Any other value, empty or not, hides it.
                // The icon URL comes from the saved live_icon preference, with R.drawable.live as
                // fallback.
                if (TextUtils.isEmpty(bean.getIs_video())) {
                    holder.iv_score_tv.setVisibility(View.GONE);
                } else {
                    if (bean.getIs_video().equals("1") && !StrUtil.contains(AppConfig.strs_not_voide_mes, StrUtil.getAppMetaData(context, "UMENG_CHANNEL"))) {
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, 0, R.drawable.live);
                        holder.iv_score_tv.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_score_tv.setVisibility(View.GONE);
                    }
                }

                // is_mf "1" shows one of two badge icons. An is_fee that parses to more than 0,
                // such as "2", picks the fee icon, while "0" or an empty value picks the plain
                // one.
                if (bean.getIs_mf() != null && "1".equals(bean.getIs_mf())) {
                    if (!TextUtils.isEmpty(bean.getIs_fee()) && StrUtil.toInt(bean.getIs_fee()) > 0) {//收费
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_fee_icon), holder.iv_bifen_fav, 0, R.drawable.live);
                    } else {
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_icon), holder.iv_bifen_fav, 0, R.drawable.live);
                    }
                    holder.iv_bifen_fav.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_bifen_fav.setVisibility(View.GONE);
                }

                // is_train "1" shows the train badge, loaded from the saved train_icon preference
                // with R.drawable.train_icon as fallback.
                if (bean.getIs_train() != null && "1".equals(bean.getIs_train())) {
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.train_icon), holder.iv_train_fav, 0, R.drawable.train_icon);
                    holder.iv_train_fav.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_train_fav.setVisibility(View.GONE);
                }

                // An empty comment count is shown as "0" rather than left blank.
                if (TextUtils.isEmpty(bean.getComment_number())) {
                    holder.tv_macth_comment.setText("0");
                } else {
                    holder.tv_macth_comment.setText(bean.getComment_number());
                }
                // setItemColor returns a colour resource id, which is why it is applied with
                // setBackgroundResource.
                int itemColor = setItemColor(bean.getLeague_name(), bean.getRed_league_txt(), bean.getLottery_id());
                holder.view_item_color.setBackgroundResource(itemColor);
                // The follow icon reflects strs, not a field of the bean, so a toggled follow
                // shows correctly after notifyDataSetChanged rebinds the row.
                if (strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.score_in);
                } else {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                }

                // Only virtual matches show their round on the row.
                if (bean.getIs_virtual() != null && bean.getIs_virtual().equals("1")) {
                    holder.tv_score_detail_round.setText(bean.getRound());
                    holder.tv_score_detail_round.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_score_detail_round.setVisibility(View.GONE);
                }

                // Ranks are cleared first, so a recycled row does not keep the previous match's
                // ranks when this match has none. A rank "3" is shown as "[3]".
                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                if (!TextUtils.isEmpty(bean.getHome_team_rank())) {
                    holder.tv_home_team_rank.setText("[" + bean.getHome_team_rank() + "]");
                }
                if (!TextUtils.isEmpty(bean.getAway_team_rank())) {
                    holder.tv_away_team_rank.setText("[" + bean.getAway_team_rank() + "]");
                }

                // The probability block stays hidden unless the Gaussian index exists and has a
                // home-win probability. Each probability is a fraction scaled by 100 and rounded
                // to a whole number: "0.456" becomes 45.6 and then "46%".
                holder.rl_gaosi.setVisibility(View.GONE);
                ScoreBean.GaussianBean gaosiBean = bean.getGaussian_index();
                if (gaosiBean != null && !TextUtils.isEmpty(bean.getGaussian_index().getHome_win_probability())) {
                    holder.rl_gaosi.setVisibility(View.VISIBLE);
                    holder.tv_home_win_probability.setText("主胜 " + String.format("%.0f", StrUtil.toDouble(bean.getGaussian_index().getHome_win_probability()) * 100) + "%");
                    holder.tv_draw_probability.setText("平  " + String.format("%.0f", StrUtil.toDouble(bean.getGaussian_index().getDraw_probability()) * 100) + "%");
                    holder.tv_away_win_probability.setText("客胜 " + String.format("%.0f", StrUtil.toDouble(bean.getGaussian_index().getAway_win_probability()) * 100) + "%");

                    // All three backgrounds go back to the theme colour before results_type
                    // highlights some of them: "1" home, "2" away, "3" draw, "4" home and draw,
                    // "5" away and draw, "6" home and away. Any other value highlights none.
                    holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                    holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                    holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

                    // The three win markers start hidden, and at most one is shown: score_result
                    // "3", "1" or "0" with is_win "1" shows the home, draw or away marker. A null
                    // results_type, score_result or is_win throws on equals, and the catch skips
                    // the rest of the row.
                    holder.tv_home_win.setVisibility(View.GONE);
                    holder.tv_draw_win.setVisibility(View.GONE);
                    holder.tv_away_win.setVisibility(View.GONE);

                    if (bean.getGaussian_index().getResults_type().equals("1")) {//主胜背景
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    } else if (bean.getGaussian_index().getResults_type().equals("2")) {//客胜背景
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    } else if (bean.getGaussian_index().getResults_type().equals("3")) {//平局背景
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    } else if (bean.getGaussian_index().getResults_type().equals("4")) {
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    } else if (bean.getGaussian_index().getResults_type().equals("5")) {
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    } else if (bean.getGaussian_index().getResults_type().equals("6")) {
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }

                    //主胜
                    if (bean.getGaussian_index().getScore_result().equals("3") && bean.getGaussian_index().getIs_win().equals("1")) {
                        holder.tv_home_win.setVisibility(View.VISIBLE);
                    } else if (bean.getGaussian_index().getScore_result().equals("1") && bean.getGaussian_index().getIs_win().equals("1")) {//平局
                        holder.tv_draw_win.setVisibility(View.VISIBLE);
                    } else if (bean.getGaussian_index().getScore_result().equals("0") && bean.getGaussian_index().getIs_win().equals("1")) {//客胜
                        holder.tv_away_win.setVisibility(View.VISIBLE);
                    }
                }

                holder.cupName.setText(bean.getLeague_name());
                //添加赛事小名
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }
                // Only the hour and minute of the yyyy-MM-dd HH:mm:ss match time are shown.
                holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                ScoreBean.OddsBean oddsBean = bean.getOdds();
                if (oddsBean != null) {
                    // Asian odds need all three fields; if any is empty, the text is "-/-".
                    // Otherwise they show in the order o1, o3, o2, with o1 and o2 formatted by
                    // resultStr2's "#.00" and o3 shown as given. For example, o1 "0.9", o3 "0.5"
                    // and o2 "1.95" give ".90  0.5  1.95".
                    if (bean.getOdds().getYp() == null || TextUtils.isEmpty(bean.getOdds().getYp().getO1())
                            || TextUtils.isEmpty(bean.getOdds().getYp().getO2()) ||
                            TextUtils.isEmpty(bean.getOdds().getYp().getO3())) {
                        holder.tv_yp.setText("-/-");
                    } else {
                        String o3 = !TextUtils.isEmpty(bean.getOdds().getYp().getO3()) ? bean.getOdds().getYp().getO3() : "-";
                        String o1 = resultStr2(bean.getOdds().getYp().getO1(), "#.00");
                        String o2 = resultStr2(bean.getOdds().getYp().getO2(), "#.00");
                        holder.tv_yp.setText(o1 + "  " + o3 + "  " + o2);
                    }
                    // The corner block and the European odds start hidden, then status decides.
                    // Any status other than "2" or "3" shows the three European odds; "2" or "3"
                    // shows corners instead; a null status leaves both hidden.
                    holder.ll_score_corners.setVisibility(View.GONE);
                    holder.tv_op.setVisibility(View.GONE);
                    if (bean.getStatus() != null && !bean.getStatus().equals("2") && !bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);
                        if (bean.getOdds().getOp() == null || TextUtils.isEmpty(bean.getOdds().getOp().getO1()) ||
                                TextUtils.isEmpty(bean.getOdds().getOp().getO2()) ||
                                TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {
                            holder.tv_op.setText("-/-/-");
                        } else {
                            String o1 = resultStr2(bean.getOdds().getOp().getO1(), "#.00");
                            String o2 = resultStr2(bean.getOdds().getOp().getO2(), "#.00");
                            String o3 = resultStr2(bean.getOdds().getOp().getO3(), "#.00");
                            holder.tv_op.setText(o1 + "  " + o2 + "  " + o3);
                        }
                    } else if (bean.getStatus() != null) {
                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);
                        if (bean.getCorner_ft() != null) {
                            // Full-time corners read "home:away" and half-time ones "(home:away)".
                            // Corners of 5 and 3 at full time and 2 and 1 at half time give "5:3"
                            // and "(2:1)"; a missing object shows dashes.
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway() + "");
                        } else {
                            holder.tv_score_all_corner.setText("-:-");
                        }
                        if (bean.getCorner_ht() != null) {
                            holder.tv_score_corner.setText("(" + bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway() + ")");
                        } else {
                            holder.tv_score_corner.setText("(-:-)");
                        }
                    } else {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.GONE);
                    }
                } else {
                    // Without odds, only the placeholder texts are set; isWangchang later decides
                    // which of the two is visible.
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                }

                teamName(holder.leftName, bean.getHome_name());
                teamName(holder.rightName, bean.getAway_name());

                // The last argument picks the card colour: 1 the score_num colour, 0 the
                // score_yellow_bg colour.
                setTextView(holder.leftRedCard, bean.getHome_team_rc(), bean.getStatus(), 1);
                setTextView(holder.leftYellowCard, bean.getHome_team_yc(), bean.getStatus(), 0);
                setTextView(holder.rightRedCard, bean.getAway_team_rc(), bean.getStatus(), 1);
                setTextView(holder.rightYellowCard, bean.getAway_team_yc(), bean.getStatus(), 0);
                // setScoreTextView may hide this again when score_2 is empty or "0".
                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());
                scoreDeal(bean, holder.tv_score_deal);
                // A linear interpolator keeps the ball's spin at a constant speed. The animation
                // is loaded fresh for each bind and started only for status "3" rows.
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fb_spin);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);

                // The line-up tag is hidden by default and shown only for status "1" rows whose
                // is_line_up is non-empty and not "0".
                holder.tv_zhenrong.setVisibility(View.GONE);

                // Status "1": no minute or ball, a 12sp "VS" in the middle, and the unfinished
                // layout.
                if ("1".equals(bean.getStatus())) {
                    holder.matchState.setVisibility(View.GONE);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                    holder.im_zuqiu.setVisibility(View.GONE);
                    holder.im_zuqiu.clearAnimation();
                    holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.matchResult.setText("VS");
                    if (!TextUtils.isEmpty(bean.getIs_line_up()) && !bean.getIs_line_up().equals("0")) {
                        holder.tv_zhenrong.setVisibility(View.VISIBLE);
                    }
                    isWangchang(false);
                } else {
                    // Any status other than "1" starts with the state and minute visible; the
                    // branches below and the animation block after them hide them again where
                    // needed.
                    holder.matchState.setVisibility(View.VISIBLE);
                    holder.tv_minute_tag.setVisibility(View.VISIBLE);
                    boolean status3 = "3".equals(bean.getStatus());
                    if (status3) {
                        // Live rows: setScoreTime3 writes the period or minute into matchState and
                        // starts the ball animation on im_zuqiu.
                        setScoreTime3(bean, holder.matchState, holder.im_zuqiu, animation, holder.unknowText);
                        holder.matchResult0.setTextColor(0xff69982E);
                        holder.matchResult1.setTextColor(0xff69982E);
                        holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        isWangchang(false);
                    } else if ("2".equals(bean.getStatus())) {
                        // Finished rows stop the ball, switch to the finished layout and show the
                        // score halves in score_num colour. Only _type 1 keeps a state text,
                        // "(完)"; the minute tag is hidden either way.
                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();
                        isWangchang(true);
                        holder.matchResult0.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult1.setTextColor(context.getResources().getColor(R.color.score_num));
                        if (_type == 1) {
                            holder.matchState.setVisibility(View.VISIBLE);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                            holder.matchState.setText("(完)");
                        } else {
                            holder.matchState.setVisibility(View.GONE);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        }
                    } else {
                        // Remaining statuses show status_txt as the state text, except "4", "5"
                        // and "6", whose text goes into the centre instead.
                        holder.matchResult.setTextColor(0xff69982E);
                        isWangchang(false);
                        if (!"4".equals(bean.getStatus()) && !"5".equals(bean.getStatus()) && !"6".equals(bean.getStatus())) {
                            holder.matchState.setText(bean.getStatus_txt());
                        } else {
                            holder.matchState.setText("");
                        }
                    }
                    // Statuses "4", "5" and "6" replace the score with status_txt at 15sp, and the
                    // score halves stay hidden.
                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {//腰斩、推迟、中断
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {
                        // The score is split at its colons: the text before the first colon is
                        // home and the text after the last is away, so "2:1" gives "2" and "1". A
                        // score with no colon makes substring throw, and the catch skips the rest
                        // of the row.
                        holder.matchResult0.setVisibility(View.VISIBLE);
                        holder.matchResult1.setVisibility(View.VISIBLE);
                        if (bean.getStatus().equals("2")) {
                            holder.matchResult0.setText(bean.getScore().substring(0, bean.getScore().indexOf(":")));
                            holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1));
                            holder.matchResult.setText(":");
                        } else if (bean.getMatch_period() != null && bean.getMatch_period().equals("PS")) {
                            // Penalty shoot-out rows show score_4. This step has its own try, so a
                            // malformed score_4 only leaves these three texts unchanged.
                            try {
                                holder.matchResult0.setText(bean.getScore_4().substring(0, bean.getScore_4().indexOf(":")));
                                holder.matchResult1.setText(bean.getScore_4().substring(bean.getScore_4().lastIndexOf(":") + 1));
                                holder.matchResult.setText(":");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Past 90 minutes the row shows extra-time goals only, computed as
                            // score_3 minus score: score "1:1" and score_3 "2:1" give "1" and "0".
                            // A non-numeric minute throws NumberFormatException into the catch.
                            if (Double.parseDouble(bean.getMinute()) > 90) {//加时赛
                                String op_home = bean.getScore().substring(0, bean.getScore().indexOf(":"));
                                String op_away = bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1);
                                String op_home_2 = bean.getScore_3().substring(0, bean.getScore_3().indexOf(":"));
                                String op_away_2 = bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":") + 1);
                                int home = 0, away = 0;
                                if (StrUtil.isNotEmpty(op_home) && StrUtil.isNotEmpty(op_away)) {
                                    home = StrUtil.toInt(op_home_2) - StrUtil.toInt(op_home);
                                    away = StrUtil.toInt(op_away_2) - StrUtil.toInt(op_away);
                                }
                                holder.matchResult0.setText(home + "");
                                holder.matchResult1.setText(away + "");
                                holder.matchResult.setText(":");
                            } else {
                                holder.matchResult0.setText(bean.getScore().substring(0, bean.getScore().indexOf(":")));
                                holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1));
                                holder.matchResult.setText(":");
                            }
                        }
                    }
                }

                // The ball and the blinking minute run only for live rows whose state text is not
                // 加时半场, 点 or 加时赛前. Every other case stops both, so a recycled row does not keep
                // animating.
                if ("3".equals(bean.getStatus())) {
                    if (!"加时半场".equals(holder.matchState.getText()) && !"点".equals(holder.matchState.getText()) &&
                            !"加时赛前".equals(holder.matchState.getText())) {
                        holder.im_zuqiu.startAnimation(animation);
                        holder.im_zuqiu.setVisibility(View.VISIBLE);

                        // At 半场 the ball still spins but the minute tag is hidden.
                        if (!"半场".equals(holder.matchState.getText())) {
                            holder.tv_minute_tag.setVisibility(View.VISIBLE);
                            Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);
                            holder.tv_minute_tag.startAnimation(animation1);
                        } else {
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        }
                        // Past 90 minutes, the ball started just above is hidden and stopped
                        // again, while the minute tag keeps blinking.
                        if (Double.parseDouble(bean.getMinute()) > 90) {
                            holder.im_zuqiu.setVisibility(View.GONE);
                            holder.im_zuqiu.clearAnimation();
                        }
                    } else {
                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();
                        holder.tv_minute_tag.setAnimation(null);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                    }
                } else {
                    holder.im_zuqiu.setVisibility(View.GONE);
                    holder.im_zuqiu.clearAnimation();
                    holder.tv_minute_tag.setAnimation(null);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind so that it captures this row's bean. A
                // logged-in user toggles the follow at once. Otherwise the login screen opens, and
                // on success favMatch runs through runOnUiThread on the Activity; a failed login
                // does nothing.
                holder.favImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PersonSharePreference.isLogInState(context)) {
                            favMatch(bean);
                        } else {
                            LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            favMatch(bean);
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }
                    }
                });

                // Lottery block, full layout only. It fills European odds o1 to o3, the jc array's
                // first three entries and Asian o1, o9 and o2, all through resultStr2 or
                // resultStr, so missing values show "-". The jc and jc_rq arrays must hold at
                // least three entries.
                ScoreBean.CaiGuosBean caiguoBean = bean.getCaiguo();
                if (caiguoBean != null) {
                    if (caiguoBean.getOp() != null) {
                        holder.tv_score_o1.setText(resultStr2(caiguoBean.getOp().getO1(), "#.00"));
                        holder.tv_score_o2.setText(resultStr2(caiguoBean.getOp().getO2(), "#.00"));
                        holder.tv_score_o3.setText(resultStr2(caiguoBean.getOp().getO3(), "#.00"));
                    }
                    if (caiguoBean.getJc() != null) {
                        holder.tv_score_o5.setText(resultStr2(caiguoBean.getJc()[0], "#.00"));
                        holder.tv_score_o6.setText(resultStr2(caiguoBean.getJc()[1], "#.00"));
                        holder.tv_score_o7.setText(resultStr2(caiguoBean.getJc()[2], "#.00"));
                    }
                    if (caiguoBean.getYp() != null) {
                        holder.tv_score_y1.setText(resultStr2(caiguoBean.getYp().getO1(), "#.00"));
                        holder.tv_score_y2.setText(resultStr(caiguoBean.getYp().getO9()));
                        holder.tv_score_y3.setText(resultStr2(caiguoBean.getYp().getO2(), "#.00"));
                    }
                    // The handicap label shows jc_rq_total inside 竞( ), or "-" when it is empty:
                    // "-1" gives 竞(-1).
                    String str = caiguoBean.getJc_rq_total();
                    if (TextUtils.isEmpty(str)) {
                        str = "-";
                    }
                    holder.tv_score_y4.setText("竞(" + str + ")");
                    if (caiguoBean.getJc_rq() != null) {
                        holder.tv_score_y5.setText(resultStr2(caiguoBean.getJc_rq()[0], "#.00"));
                        holder.tv_score_y6.setText(resultStr2(caiguoBean.getJc_rq()[1], "#.00"));
                        holder.tv_score_y7.setText(resultStr2(caiguoBean.getJc_rq()[2], "#.00"));
                    }

                    // Result codes from getCaiguo(): "3" highlights the first cell, "1" the second
                    // and "0" the third, in score_num colour and bold, while the other two go back
                    // to the theme font. A code whose cell shows "-" falls through to the last
                    // branch, which resets all three. A null getCaiguo() throws, and the catch
                    // skips the rest.
                    ScoreBean.CaiGuoBean caiguoBean1 = caiguoBean.getCaiguo();
                    if ("3".equals(caiguoBean1.getOp()) && !"-".equals(holder.tv_score_o1.getText())) {
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o1.getPaint().setFakeBoldText(true);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    } else if ("1".equals(caiguoBean1.getOp()) && !"-".equals(holder.tv_score_o2.getText())) {
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o2.getPaint().setFakeBoldText(true);
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    } else if ("0".equals(caiguoBean1.getOp()) && !"-".equals(holder.tv_score_o3.getText())) {
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o3.getPaint().setFakeBoldText(true);
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                    } else {
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    }


                    // Same highlighting rule for the three jc cells, o5 to o7.
                    if ("3".equals(caiguoBean1.getJc()) && !"-".equals(holder.tv_score_o5.getText())) {
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o5.getPaint().setFakeBoldText(true);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    } else if ("1".equals(caiguoBean1.getJc()) && !"-".equals(holder.tv_score_o6.getText())) {
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o6.getPaint().setFakeBoldText(true);
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    } else if ("0".equals(caiguoBean1.getJc()) && !"-".equals(holder.tv_score_o7.getText())) {
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o7.getPaint().setFakeBoldText(true);
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                    } else {
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    }

                    // Same highlighting rule for the handicap cells, y5 to y7.
                    if ("3".equals(caiguoBean1.getJc_rq()) && !"-".equals(holder.tv_score_y5.getText())) {
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y5.getPaint().setFakeBoldText(true);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    } else if ("1".equals(caiguoBean1.getJc_rq()) && !"-".equals(holder.tv_score_y6.getText())) {
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y6.getPaint().setFakeBoldText(true);
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    } else if ("0".equals(caiguoBean1.getJc_rq()) && !"-".equals(holder.tv_score_y7.getText())) {
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y7.getPaint().setFakeBoldText(true);
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                    } else {
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    }

                    // Asian result: 主赢 highlights y1 and 客赢 highlights y3, unless that cell shows
                    // "-", and both hide y2_1. 走盘 shows y2_1 in bold with whatever text it already
                    // holds.
                    if ("主赢".equals(caiguoBean1.getYp()) && !"-".equals(holder.tv_score_y1.getText())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y1.getPaint().setFakeBoldText(true);
                        holder.tv_score_y2_1.setVisibility(View.GONE);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                    } else if ("客赢".equals(caiguoBean1.getYp()) && !"-".equals(holder.tv_score_y3.getText())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y2_1.setVisibility(View.GONE);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y3.getPaint().setFakeBoldText(true);
                    } else if ("走盘".equals(caiguoBean1.getYp())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                        holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                    } else {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                        // Any other non-empty result text is shown in y2_1 as it is; an empty one
                        // hides y2_1.
                        if (!TextUtils.isEmpty(caiguoBean1.getYp())) {
                            holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                            holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                            holder.tv_score_y2_1.setText(caiguoBean1.getYp());
                        } else {
                            holder.tv_score_y2_1.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Simple-layout binding. It has no badges, Gaussian block, lottery colouring or ball
            // animation. Ranks come from the *_rank_simple fields, the score is one string in
            // matchResult, and cards use setTextViewSim.
            try {
                ScoreBean bean = list.get(groupPosition).getData().get(childPosition);
                if (bean == null) return convertView;
                // Same live-icon rule as the full layout, but loaded without the circular crop.
                if (TextUtils.isEmpty(bean.getIs_video())) {
                    holder.iv_score_tv.setVisibility(View.GONE);
                } else {
                    if (bean.getIs_video().equals("1") && !StrUtil.contains(AppConfig.strs_not_voide_mes, StrUtil.getAppMetaData(context, "UMENG_CHANNEL"))) {
                        GlideImageUtil.getInstance().glideLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, R.drawable.live);
                        holder.iv_score_tv.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_score_tv.setVisibility(View.GONE);
                    }
                }
                initAdvertising(convertView, bean);
                int itemColor = setItemColor(bean.getLeague_name(), bean.getRed_league_txt(), bean.getLottery_id());
                holder.view_item_color.setBackgroundResource(itemColor);
                //favImg
                if (strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.score_in);
                } else {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                }

                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                if (!TextUtils.isEmpty(bean.getH_team_rank_simple())) {
                    Logger.i("info", "========home==bean.getH_team_rank_simple()=" + bean.getH_team_rank_simple());
                    holder.tv_home_team_rank.setText("[" + bean.getH_team_rank_simple() + "]");
                }
                if (!TextUtils.isEmpty(bean.getA_team_rank_simple())) {
                    Logger.i("info", "========home==bean.getA_team_rank_simple()=" + bean.getA_team_rank_simple());
                    holder.tv_away_team_rank.setText("[" + bean.getA_team_rank_simple() + "]");
                }
                holder.cupName.setText(bean.getLeague_name());

                //添加赛事小名
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }
                ScoreBean.OddsBean oddsBean = bean.getOdds();
                if (oddsBean != null) {
                    // Asian odds show the single preformatted o5 field, or "-/-" when it is
                    // absent.
                    if (bean.getOdds().getYp() == null || TextUtils.isEmpty(bean.getOdds().getYp().getO5())) {
                        holder.tv_yp.setText("-/-");
                    } else {
                        holder.tv_yp.setText(bean.getOdds().getYp().getO5());
                    }
                    // Same status rule as the full layout, but with no branch for a null status,
                    // so those views keep their previous visibility.
                    if (bean.getStatus() != null && !bean.getStatus().equals("2") && !bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);
                        if (bean.getOdds().getOp() == null || TextUtils.isEmpty(bean.getOdds().getOp().getO1()) ||
                                TextUtils.isEmpty(bean.getOdds().getOp().getO2()) ||
                                TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {
                            holder.tv_op.setText("-/-/-");
                        } else {
                            String o1 = resultStr2(bean.getOdds().getOp().getO1(), "#.00");
                            String o2 = resultStr2(bean.getOdds().getOp().getO2(), "#.00");
                            String o3 = resultStr2(bean.getOdds().getOp().getO3(), "#.00");
                            holder.tv_op.setText(o1 + "  " + o2 + "  " + o3);
                        }
                    } else if (bean.getStatus() != null) {
                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);
                        if (bean.getCorner_ft() != null) {
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway() + "");
                        } else {
                            holder.tv_score_all_corner.setText("-:-");
                        }
                        if (bean.getCorner_ht() != null) {
                            holder.tv_score_corner.setText("(" + bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway() + ")");
                        } else {
                            holder.tv_score_corner.setText("(-:-)");
                        }
                    }
                } else {
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                }

                teamName(holder.leftName, bean.getHome_name());
                teamName(holder.rightName, bean.getAway_name());
                setTextViewSim(holder.leftRedCard, bean.getHome_team_rc(), bean.getStatus(), 1);
                setTextViewSim(holder.leftYellowCard, bean.getHome_team_yc(), bean.getStatus(), 0);
                setTextViewSim(holder.rightRedCard, bean.getAway_team_rc(), bean.getStatus(), 1);
                setTextViewSim(holder.rightYellowCard, bean.getAway_team_yc(), bean.getStatus(), 0);
                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());
                scoreDeal(bean, holder.tv_score_deal);
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fb_spin);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);

                // The match time is hidden by default and shown only for status "1" and "2" rows,
                // in the FontColor2 theme colour.
                holder.matchTime.setVisibility(View.GONE);
                holder.tv_zhenrong.setVisibility(View.GONE);
                holder.matchTime.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
                boolean status1 = "1".equals(bean.getStatus());
                if (status1) {
                    holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    holder.matchTime.setVisibility(View.VISIBLE);
                    holder.matchState.setVisibility(View.GONE);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                    holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
                    holder.matchResult.setText("VS");
                    if (!TextUtils.isEmpty(bean.getIs_line_up()) && !bean.getIs_line_up().equals("0")) {
                        holder.tv_zhenrong.setVisibility(View.VISIBLE);
                    }
                    isWangchang(false);
                } else {
                    holder.matchState.setVisibility(View.VISIBLE);
                    holder.tv_minute_tag.setVisibility(View.VISIBLE);
                    boolean status3 = "3".equals(bean.getStatus());
                    if (status3) {
                        // A null image and animation keep setScoreTime3 from touching the ball,
                        // which the simple layout does not use.
                        setScoreTime3(bean, holder.matchState, null, null, holder.unknowText);
                        holder.matchResult.setTextColor(0xff69982E);
                        isWangchang(false);
                    } else if ("2".equals(bean.getStatus())) {
                        // Finished rows show the kick-off time; state and minute are hidden for
                        // any _type.
                        isWangchang(true);
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        holder.matchTime.setVisibility(View.VISIBLE);
                        if (_type == 1) {
                            holder.matchState.setVisibility(View.GONE);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        } else {
                            holder.matchState.setVisibility(View.GONE);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        }
                    } else {
                        holder.matchResult.setTextColor(0xff69982E);
                        isWangchang(false);
                        if (!"4".equals(bean.getStatus()) && !"5".equals(bean.getStatus()) && !"6".equals(bean.getStatus())) {
                            holder.matchState.setText(bean.getStatus_txt());
                        } else {
                            holder.matchState.setText("");
                        }
                    }
                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {//腰斩、推迟、中断
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {
                        // Scores are shown as stored, with two exceptions. Penalties use score_4,
                        // and past 90 minutes the extra-time goals show as "home:away": score
                        // "1:1" and score_3 "2:1" give "1:0".
                        if (bean.getStatus().equals("2")) {
                            holder.matchResult.setText(bean.getScore());
                        } else if (bean.getMatch_period() != null && bean.getMatch_period().equals("PS")) {
                            holder.matchResult.setText(bean.getScore_4());
                        } else {
                            if (Double.parseDouble(bean.getMinute()) > 90) {//加时赛
                                String op_home = bean.getScore().substring(0, bean.getScore().indexOf(":"));
                                String op_away = bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1);
                                String op_home_2 = bean.getScore_3().substring(0, bean.getScore_3().indexOf(":"));
                                String op_away_2 = bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":") + 1);
                                int home = 0, away = 0;
                                if (StrUtil.isNotEmpty(op_home) && StrUtil.isNotEmpty(op_away)) {
                                    home = StrUtil.toInt(op_home_2) - StrUtil.toInt(op_home);
                                    away = StrUtil.toInt(op_away_2) - StrUtil.toInt(op_away);
                                }
                                holder.matchResult.setText(home + ":" + away);
                            } else {
                                holder.matchResult.setText(bean.getScore());
                            }
                        }
                    }
                }

                // Only the minute tag blinks here, and unlike the full layout it also stops while
                // the state is 半场.
                if ("3".equals(bean.getStatus())) {
                    if (!"加时半场".equals(holder.matchState.getText()) && !"点".equals(holder.matchState.getText()) &&
                            !"加时赛前".equals(holder.matchState.getText()) && !"半场".equals(holder.matchState.getText())) {
                        holder.tv_minute_tag.setVisibility(View.VISIBLE);
                        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);
                        holder.tv_minute_tag.startAnimation(animation1);
                    } else {
                        holder.tv_minute_tag.setAnimation(null);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_minute_tag.setAnimation(null);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                }

                // Same follow handling as the full layout.
                holder.favImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PersonSharePreference.isLogInState(context)) {
                            favMatch(bean);
                        } else {
                            LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            favMatch(bean);
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }


    /**
     * 名称TextView相关处理
     *
     * @param teamName
     * @param team
     */
    private void teamName(TextView teamName, String team) {
        // Shrinks longer names by character count: more than 9 characters gives 9dp, exactly 9
        // gives 10dp, 7 or 8 give 11dp, and up to 6 gives 14dp. An empty name leaves the previous
        // text and size in place.
        if (StrUtil.isNotEmpty(team)) {
            teamName.setText(team);
            if (team.length() > 9) {
                teamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else if (team.length() > 8) {
                teamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else if (team.length() > 6) {
                teamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            } else {
                teamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
        }
    }

    /**
     * 关注比赛
     *
     * @param bean
     */
    private void favMatch(final ScoreBean bean) {
        if (bean.getIs_virtual() != null && bean.getIs_virtual().equals("1")) {
        } else {
        }
        // Optimistic toggle: strs and the icon change before the request completes, and
        // FocusMatch's fail callback restores strs. Method 2 stops following and method 1 starts
        // it; the type passed from here is always 2.
        if (strs.contains(bean.getGsm_match_id())) {
            FocusMatch(2, 2, bean.getGsm_match_id());
            // Removes by index, so only the first occurrence of the id is dropped.
            int position = strs.indexOf(bean.getGsm_match_id());
            strs.remove(position);
            // holder is the shared field, so this sets the icon of the last bound row.
            // FocusMatch's notifyDataSetChanged then redraws every row from strs, where a followed
            // id uses score_in and an unfollowed one scro_guanzhu1.
            holder.favImg.setImageResource(R.drawable.score_out);
        } else {
            FocusMatch(2, 1, bean.getGsm_match_id());
            strs.add(bean.getGsm_match_id());
            holder.favImg.setImageResource(R.drawable.score_in);
        }
    }

    /**
     * isWangchang true lays the row out as finished. The fav icon stays only when _type is 4, the
     * lottery block is shown and the time row is hidden. In simple mode yp is shown and op is
     * hidden. In full mode both are hidden.
     */
    private void isWangchang(boolean isWangchang) {
        if (isWangchang) {
            if (this._type == 4) {
                holder.favImg.setVisibility(View.VISIBLE);
            } else {
                holder.favImg.setVisibility(View.GONE);
            }

            if (this.holder.ll_caiguo != null) {
                this.holder.ll_caiguo.setVisibility(View.VISIBLE);
            }

            if (PersonSharePreference.getScoreDisplay()) {
                this.holder.tv_op.setVisibility(View.GONE);
                this.holder.tv_yp.setVisibility(View.VISIBLE);
            } else {
                this.holder.tv_op.setVisibility(View.GONE);
                this.holder.tv_yp.setVisibility(View.GONE);
            }

            if (this.holder.rl_time != null) {
                this.holder.rl_time.setVisibility(View.GONE);
            }
        } else {//未完场
            // Unfinished layout: the lottery block is hidden, and the follow icon, the time row
            // and the Asian odds are shown.
            if (this.holder.ll_caiguo != null) {
                this.holder.ll_caiguo.setVisibility(View.GONE);
            }
            holder.favImg.setVisibility(View.VISIBLE);
            if (this.holder.rl_time != null) {
                this.holder.rl_time.setVisibility(View.VISIBLE);
            }
            // European odds show only when ll_score_corners exists and is GONE, so this must run
            // after the odds step has set the corners block. A visible corners block, or a missing
            // view, hides them.
            if (this.holder.ll_score_corners == null || this.holder.ll_score_corners.getVisibility() != View.GONE) {
                this.holder.tv_op.setVisibility(View.GONE);
            } else {
                this.holder.tv_op.setVisibility(View.VISIBLE);
            }
            this.holder.tv_yp.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns the value unchanged, or "-" for null or empty.
     */
    private String resultStr(String value) {
        String value_str = "-";
        if (!TextUtils.isEmpty(value)) {
            value_str = value;
        }
        return value_str;
    }

    /**
     * Parses the value as a double and formats it with the given DecimalFormat pattern. With
     * "#.00", "1.5" gives "1.50" and "0.9" gives ".90", because # drops a zero integer part. Empty
     * or unparseable input gives "-".
     */
    private String resultStr2(String value, String format) {
        String value_str = "-";
        if (TextUtils.isEmpty(value)) {
            return value_str;
        }
        try {
            double temp_d = Double.parseDouble(value);
            DecimalFormat df = new DecimalFormat(format);
            return df.format(temp_d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value_str;
    }

    /**
     * Views of one child row, filled once on inflation and stored as the row's tag; a field whose
     * id is missing from the inflated layout stays null.
     */
    class ViewHolder {
        TextView tv_score_o1, tv_score_o2, tv_score_o3, tv_score_o4, tv_score_o5, tv_score_o6, tv_score_o7;
        TextView tv_score_y1, tv_score_y2, tv_score_y2_1, tv_score_y3, tv_score_y4, tv_score_y5, tv_score_y6, tv_score_y7;
        ImageView favImg;
        TextView cupName;
        TextView group_name;
        TextView matchTime;
        TextView leftName;
        TextView rightName;
        TextView leftRedCard, rightRedCard, leftYellowCard, rightYellowCard;
        TextView matchState;
        TextView matchResult, matchResult0, matchResult1, unknowText, tv_minute_tag;
        View nullView, bottom_null_view;
        LinearLayout ll_caiguo, ll_odds_view, ll_score_corners;
        ImageView iv_score_tv, iv_bifen_fav, iv_train_fav;
        TextView tv_odd_yp_o1, tv_odd_yp_o2, tv_odd_yp_o3;
        TextView tv_odd_op_o1, tv_odd_op_o2, tv_odd_op_o3;
        TextView tv_yp, tv_op;
        TextView tv_final_result, tv_new, tv_score_detail_round;
        TextView tv_score_all_corner, tv_score_corner;
        TextView tv_macth_comment;
        TextView tv_zhenrong, tv_score_deal;
        RelativeLayout rl_time;
        ImageView im_zuqiu;
        TextView tv_home_win_probability, tv_draw_probability, tv_away_win_probability;
        TextView tv_home_team_rank, tv_away_team_rank, tv_home_win, tv_draw_win, tv_away_win;
        LinearLayout rl_gaosi;

        View view_item_color;
    }

    class GroupViewHolder {

        TextView tv_group_name;
    }

    /**
     * Empty or "0" hides the view but keeps its space (INVISIBLE). Otherwise the simple layout
     * wraps the value in parentheses, so "1:0" becomes "(1:0)", and the full layout shows it bare.
     */
    private void setScoreTextView(TextView view, String score) {
        if (!TextUtils.isEmpty(score)) {
            if ("0".equals(score)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (PersonSharePreference.getScoreDisplay()) {
                    view.setText("(" + score + ")");
                } else {
                    view.setText(score);
                }
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 红黄牌设置
     *
     * @param view
     * @param num
     * @param status
     * @param color
     */
    private void setTextView(TextView view, String num, String status, int color) {
        // Hides the count when it is empty or "0", or when the match status is "1"; INVISIBLE
        // keeps the view's space in the row.
        if (TextUtils.isEmpty(num)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            if ("0".equals(num)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                if (status != null && status.equals("1")) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText(num);
                }
            }
        }
        // The rounded background is set even when the view is hidden: a 1dp radius, in score_num
        // for color 1 and score_yellow_bg otherwise.
        int radius = DeviceUtil.dip2px(1);
        int c = 0;
        if (color == 1) {
            c = StrUtil.getResoucesColor(context, R.color.score_num);
        } else {
            c = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
        }
        GradientDrawable drawables = new GradientDrawable();
        drawables.setColor(c);
        drawables.setCornerRadius(radius);
        view.setBackgroundDrawable(drawables);
    }

    /**
     * Same rules as setTextView, but it hides with GONE, so a missing card takes no room in the
     * simple row.
     */
    private void setTextViewSim(TextView view, String num, String status, int color) {
        if (TextUtils.isEmpty(num)) {
            view.setVisibility(View.GONE);
        } else {
            if ("0".equals(num)) {
                view.setVisibility(View.GONE);
            } else {
                if (status != null && status.equals("1")) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText(num);
                }
            }
        }
        int radius = DeviceUtil.dip2px(1);
        int c = 0;
        if (color == 1) {
            c = StrUtil.getResoucesColor(context, R.color.score_num);
        } else {
            c = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
        }
        GradientDrawable drawables = new GradientDrawable();
        drawables.setColor(c);
        drawables.setCornerRadius(radius);
        view.setBackgroundDrawable(drawables);
    }

    /**
     * Posts a follow change. The JSON carries type and method when positive, match_id when
     * non-empty, the user id, and expires in days taken from the push-time preference. A
     * JSONException stops the filling, and the request is sent with whatever was added.
     */
    private void FocusMatch(int itemType, final int method, final String matchId) {
        JSONObject json = new JSONObject();
        try {
            if (itemType > 0) {
                json.put("type", itemType);
            }

            if (method > 0) {
                json.put("method", method);
            }

            if (!TextUtils.isEmpty(matchId)) {
                json.put("match_id", matchId);
            }

            json.put("user_id", PersonSharePreference.getUserLogInId());
            String pushTime = PersonSharePreference.getPushTimeText();
            // Maps the saved text to days: 1天 to 1, 3天 to 3, 1周 to 7 and 1个月 to 30; 永久 and any
            // unknown text keep -1. With 1周, expires is 7.
            int times = -1;
            if ("1天".equals(pushTime)) {
                times = 1;
            } else if ("3天".equals(pushTime)) {
                times = 3;
            } else if ("1周".equals(pushTime)) {
                times = 7;
            } else if ("1个月".equals(pushTime)) {
                times = 30;
            } else if ("永久".equals(pushTime)) {
                times = -1;
            }
            // No expires key is added when the preference is empty.
            if (!TextUtils.isEmpty(pushTime))
                json.put("expires", times);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success the reply is parsed as a BaseBean, and msg_code "9004" is treated as
        // accepted: a tip is shown and "focus_mothod_" plus the method, e.g. "focus_mothod_1", is
        // posted on the default EventBus. Any other code only shows a failure tip and leaves strs
        // as favMatch set it.
        VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        task.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean bb = mapper.readValue(result, BaseBean.class);
                    if (bb.getMsg_code().equals("9004")) {
                        if (method == 1) {
                            Tips.showTips((Activity) context, "已关注成功");
                        } else {
                            Tips.showTips((Activity) context, "已取消关注");
                        }
                        EventBus.getDefault().post("focus_mothod_" + method);
                    } else {
                        if (method == 1) {
                            Tips.showTips((Activity) context, "关注失败");
                        } else {
                            Tips.showTips((Activity) context, "取消关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A transport failure undoes favMatch's change: a failed follow removes the id, a
                // failed unfollow puts it back if absent, and then all rows redraw.
                error.printStackTrace();
                if (method == 1) {
                    strs.remove(matchId);
                } else if (!strs.contains(matchId)) {
                    strs.add(matchId);
                }
                notifyDataSetChanged();
            }
        });
        // Runs after the request is handed to initPOST, without waiting for the listener, so rows
        // redraw from the already updated strs.
        notifyDataSetChanged();
    }


    /**
     * 名称边的颜色操作
     *
     * @param league_name
     * @param red_league_type
     * @param lotteryId
     */
    private int setItemColor(String league_name, int red_league_type, String lotteryId) {

        // First match wins. The four listed league names get colours 1 to 4 whatever the other
        // arguments are; after that, red_league_type 1 gives colour 5, a non-empty lotteryId
        // colour 6, and everything else colour 7. For example, 意甲 with a lottery id still gets
        // colour 2.
        if ("英超".equals(league_name)) {
            return R.color.league_name_color1;
        } else if ("意甲".equals(league_name)) {
            return R.color.league_name_color2;
        } else if ("西甲".equals(league_name)) {
            return R.color.league_name_color3;
        } else if ("德甲".equals(league_name)) {
            return R.color.league_name_color4;
        } else if (red_league_type == 1) {
            return R.color.league_name_color5;
        } else if (!TextUtils.isEmpty(lotteryId)) {
            return R.color.league_name_color6;
        } else {
            return R.color.league_name_color7;
        }
    }

    /**
     * Finds the advert views inside the given row and stores them in the fields, then shows the
     * advert only when the bean has one with a non-empty advertise_id.
     */
    private void initAdvertising(View view, ScoreBean bean) {
        adv_view = (AdvertView) view.findViewById(R.id.adv_view);
        bottom_null_view1 = view.findViewById(R.id.bottom_null_view1);
        final BanBean advertBean = bean.getAdvertise();
        if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertise_id())) {
            // Copies img into image and is_close into show before the bean is handed to
            // setImageScore.
            advertBean.setImage(advertBean.getImg());
            advertBean.setShow(advertBean.getIs_close());
            adv_view.setVisibility(View.VISIBLE);
            // img_type "1" passes 30 to setImageScore; any other value passes 23.
            if (!TextUtils.isEmpty(advertBean.getImg_type()) && advertBean.getImg_type().equals("1")) {
                adv_view.setImageScore((Activity) context, advertBean, 30, 0, bean.getGsm_match_id());
            } else {
                adv_view.setImageScore((Activity) context, advertBean, 23, 0, bean.getGsm_match_id());
            }
            adv_view.setTabsOnClickLinstener(new AdvertView.MyViewOnClickLinstener() {
                @Override
                public void onMyClick(int id) {
                    // Closing records false for this advert id in the app-wide map from AppMain,
                    // blanks the id on the bean so the next bind takes the hidden branch, and
                    // redraws.
                    if (id == adv_view.getIv_adv_close().getId()) {
                        AppMain.getApp().getScoreguanggao_show().put(advertBean.getAdvertise_id(), false);
                        advertBean.setAdvertise_id("");
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Without an advert, both the advert view and the spacer below it are hidden.
            adv_view.setVisibility(View.GONE);
            bottom_null_view1.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the summary text from items that each end in " , ", in this order: the first leg and
     * two-leg total, or else the 90-minute score for a live match past 90; then extra time,
     * penalties and the winner. Scores must be "home:away"; a missing colon throws out of
     * scoreDeal into getChildView's catch.
     */
    private String setScoreStats(ScoreBean scoreBean) {
        StringBuffer sb = new StringBuffer();
        if (StrUtil.isNotEmpty(scoreBean.getSecond_aggr_match_score())) {
            if (StrUtil.isNotEmpty(scoreBean.getScore())) {
                sb.append("首回合 [");
                sb.append(scoreBean.getSecond_aggr_match_score());
                sb.append("] , ");
                // The two-leg total adds the halves: score "1:0" and first leg "2:1" give "两回合
                // [3:1] , ".
                String[] temp1 = scoreBean.getScore().trim().split(":");
                String[] temp2 = scoreBean.getSecond_aggr_match_score().trim().split(":");
                int host = StrUtil.toInt(temp1[0]) + StrUtil.toInt(temp2[0]);
                int away = StrUtil.toInt(temp1[1]) + StrUtil.toInt(temp2[1]);
                sb.append("两回合 " + "[" + host + ":" + away + "]" + " , ");
            } else {
                sb.append("首回合 [");
                sb.append(scoreBean.getSecond_aggr_match_score());
                sb.append("] , ");
            }
        } else if ("3".equals(scoreBean.getStatus()) && Double.parseDouble(scoreBean.getMinute()) > 90) {
            // Shows the score at 90 minutes for a live match in extra time; a non-numeric minute
            // throws here.
            sb.append("90分钟 [");
            sb.append(scoreBean.getScore());
            sb.append("] , ");
        }

        // Extra-time goals are score_3 minus score, for finished rows or penalty shoot-outs: "1:1"
        // and "2:1" give "加时 [1:0] , ". status is read before match_period, so a null status
        // throws, and a null match_period throws only when status is not "2".
        if (!TextUtils.isEmpty(scoreBean.getScore()) && !TextUtils.isEmpty(scoreBean.getScore_3()) && (scoreBean.getStatus().equals("2") || scoreBean.getMatch_period().equals("PS"))) {
            String[] temp1 = scoreBean.getScore().trim().split(":");
            String[] temp2 = scoreBean.getScore_3().trim().split(":");
            int host = StrUtil.toInt(temp2[0]) - StrUtil.toInt(temp1[0]);
            int away = StrUtil.toInt(temp2[1]) - StrUtil.toInt(temp1[1]);
            sb.append("加时 " + "[" + host + ":" + away + "]" + " , ");
        }

        // Penalties, and the winner text below, are added only for status "2" rows.
        if (!TextUtils.isEmpty(scoreBean.getScore_4()) && scoreBean.getStatus().equals("2")) {
            sb.append("点球 [" + scoreBean.getScore_4() + "] , ");
        }

        if ("2".equals(scoreBean.getStatus()) && StrUtil.isNotEmpty(scoreBean.getWho_winer())) {
            sb.append(scoreBean.getWho_winer() + " , ");
        }

        return sb.toString();
    }

    /**
     * 比赛记录处理
     */
    private void scoreDeal(ScoreBean scoreBean, TextView tv) {
        // Drops the last two characters of the trailing " , " and hides the view when nothing was
        // built: "点球 [4:3] , " becomes "点球 [4:3] ", keeping its trailing space.
        String scoreStats = setScoreStats(scoreBean);
        if (StrUtil.isNotEmpty(scoreStats)) {
            scoreStats = scoreStats.substring(0, scoreStats.length() - 2);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        // Each label found colours its bracketed score, from its first "[" to its "]" inclusive:
        // in "加时 [1:0] " the span runs from index 3 to 8.
        SpannableString styledText = new SpannableString(scoreStats);
        int minute = scoreStats.indexOf("90分钟");
        int jia = scoreStats.indexOf("加时");
        int shou = scoreStats.indexOf("首回合");
        int liang = scoreStats.indexOf("两回合");
        int dian = scoreStats.indexOf("点球");
        if (minute != -1) {
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), scoreStats.indexOf("[", minute), scoreStats.indexOf("]", minute) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (jia != -1) {
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), scoreStats.indexOf("[", jia), scoreStats.indexOf("]", jia) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (shou != -1) {
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), scoreStats.indexOf("[", shou), scoreStats.indexOf("]", shou) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (liang != -1) {
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), scoreStats.indexOf("[", liang), scoreStats.indexOf("]", liang) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (dian != -1) {
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), scoreStats.indexOf("[", dian), scoreStats.indexOf("]", dian) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setText(styledText);
    }

    /**
     * 设置状态值
     *
     * @param scoreBean
     * @param tv
     * @param imageview
     * @param animation
     * @param info
     */
    private void setScoreTime3(ScoreBean scoreBean, TextView tv, ImageView imageview, Animation animation, TextView info) {
        // A null imageview skips the ball, as the simple layout requires.
        if (imageview != null) {
            imageview.setVisibility(View.VISIBLE);
            imageview.startAnimation(animation);//显示足球动画
        }
        // Bold is cleared first because only the penalty branch sets it and the TextView is
        // reused.
        tv.getPaint().setFakeBoldText(false);//取消加粗
        // Period codes take priority over the minute. HT gives 半场, 2H at "90" gives 90+, 1H at
        // "45" gives 45+, and E1 at "105" or E2 at "120" gives a two-colour 加 plus 105+ or 120+;
        // EH, EB and PS give fixed texts. Otherwise a minute over 90 gets the 加 prefix, so "93" in
        // period E1 shows 加 93, and any other minute shows as is in score_time colour.
        if ("HT".equals(scoreBean.getMatch_period())) {
            tv.setText("半场");

        } else if ("2H".equals(scoreBean.getMatch_period()) && "90".equals(scoreBean.getMinute())) {
            tv.setText("90+");

        } else if ("1H".equals(scoreBean.getMatch_period()) && "45".equals(scoreBean.getMinute())) {
            tv.setText("45+");

        } else if ("E1".equals(scoreBean.getMatch_period()) && "105".equals(scoreBean.getMinute())) {
            tv.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, "105+", R.color.score_time, 2));

        } else if ("E2".equals(scoreBean.getMatch_period()) && "120".equals(scoreBean.getMinute())) {
            tv.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, "120+", R.color.score_time, 2));

        } else if ("EH".equals(scoreBean.getMatch_period())) {
            tv.setText("加时半场");

        } else if ("EB".equals(scoreBean.getMatch_period())) {
            tv.setText("加时赛前");

        } else if ("PS".equals(scoreBean.getMatch_period())) {
            // Penalties are shown in bold, in score_num colour.
            tv.setText("点");
            tv.setTextColor(context.getResources().getColor(R.color.score_num));
            tv.getPaint().setFakeBoldText(true);//加粗

        } else if (Double.parseDouble(scoreBean.getMinute()) > 90) {
            tv.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, scoreBean.getMinute(), R.color.score_time, 2));

        } else {//默认
            tv.setText(scoreBean.getMinute());
            tv.setTextColor(context.getResources().getColor(R.color.score_time));
        }
        // For penalties or minutes past 90 the extra info view is hidden. It is not shown again
        // here; getChildView makes it visible before each call.
        if ("PS".equals(scoreBean.getMatch_period()) || Double.parseDouble(scoreBean.getMinute()) > 90) {
            info.setVisibility(View.INVISIBLE);
        }
    }
}
