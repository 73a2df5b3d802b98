/*
 * Binds a two-level football score list to an ExpandableListView. Each group is a ScoreGroupBean
 * whose header is built from its full_time. Each child is a ScoreBean match row, drawn in either a
 * full or a simple layout chosen by PersonSharePreference.getScoreDisplay, and filled from the
 * bean's status, score, cards, odds, corners, probabilities and result data. Several members share
 * mutable state: the group list, the followed-match id list strs, and the holder field, which
 * getChildView sets and which isWangchang and favMatch then write through. Tapping a row's follow
 * icon toggles that match id in strs and sends a follow or unfollow POST through FocusMatch,
 * asking the user to log in first if needed.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.braravex.zqmf.branch.util.ClutterFunction;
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
import java.util.List;

import org.json.JSONObject;

/**
 * Uses groupPosition and childPosition as ids and reports unstable ids, so the list view matches
 * rows by position only.
 */
public class MatchListNewAdapter extends BaseExpandableListAdapter {

    /**
     * Must be an Activity for clicks to work, because the live link, login, tips and adverts all
     * cast it to Activity.
     */
    private Context context;
    /**
     * Never null: the constructors and both setList overloads replace null with an empty list. The
     * adapter keeps the caller's list object itself rather than a copy.
     */
    private ArrayList<ScoreGroupBean> list = new ArrayList<ScoreGroupBean>();
    private LayoutInflater inflater;
    /**
     * Holds the gsm_match_id values of followed matches. Rows show the followed icon for ids in
     * this list, and favMatch adds or removes ids as the user taps.
     */
    private List<String> strs = new ArrayList<String>();
    /**
     * Decides whether a status "2" row in the full layout shows its score (any value other than 1)
     * or the "进行中" text (1). It is read once in the constructor, so a changed preference only
     * takes effect in a new adapter.
     */
    private int showType = 1;
    /**
     * Points to the advert view of whichever row was bound last, because initAdvertising
     * overwrites it on every bind.
     */
    private AdvertView adv_view;
    /**
     * When true, group headers also append the group's round text. Only the four-argument
     * constructor sets it.
     */
    private boolean flag;
    private View bottom_null_view1;
    /**
     * Row style switch. Value 1 shows "(完)" in the full layout for status "2". Value 4 keeps the
     * follow icon visible for status "2" (see isWangchang).
     */
    private int _type;

    public MatchListNewAdapter(ArrayList<ScoreGroupBean> list, Context context, int type) {
        // A null list becomes an empty list, so getGroupCount returns 0 instead of throwing.
        if (list != null)
            this.list = list;
        else
            this.list = new ArrayList<ScoreGroupBean>();
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._type = type;
        // Reads the score display mode once here; later preference changes do not reach this
        // instance.
        showType = PersonSharePreference.getIntmes("score_list_ing");
    }

    public MatchListNewAdapter(ArrayList<ScoreGroupBean> list, Context context, boolean flag, int type) {
        if (list != null)
            this.list = list;
        else
            this.list = new ArrayList<ScoreGroupBean>();
        this.context = context;
        this.flag = flag;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._type = type;
        showType = PersonSharePreference.getIntmes("score_list_ing");
    }

    /**
     * Replaces the followed-id list first, so that the refresh triggered by setList(list) already
     * draws the new follow icons. A null strs clears all follow marks.
     */
    public void setList(ArrayList<ScoreGroupBean> list, List<String> strs) {
        if (strs != null) {
            this.strs = strs;
        } else {
            this.strs = new ArrayList<String>();
        }
        setList(list);
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so the view rebinds every visible row.
     * Passing null empties the view.
     */
    public void setList(ArrayList<ScoreGroupBean> list) {
        if (list != null)
            this.list = list;
        else
            this.list = new ArrayList<ScoreGroupBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Relies on list never being null (see the constructors).
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 only when there are no groups. Otherwise it assumes the group at groupPosition
        // exists and that its getData() is non-null.
        if (null != list && list.size() > 0) {
            return list.get(groupPosition).getData().size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        // Any failed lookup, such as an index out of range, yields an empty ScoreGroupBean instead
        // of an exception.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // Returns null when there are no groups or when the group has no children. An index
            // error inside a non-empty group returns an empty ScoreBean through the catch block
            // below.
            if (list == null || list.size() <= 0) {
                return null;
            }
            if (list.get(groupPosition).getData() != null && list.get(groupPosition).getData().size() > 0) {
                return list.get(groupPosition).getData().get(childPosition);
            } else {
                return null;
            }
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Position-based ids, consistent with hasStableIds returning false.
        return groupPosition;
    }

    /**
     * Only childPosition is used, so children in different groups share ids. This is consistent
     * with hasStableIds being false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the single header TextView so recycled header views skip findViewById.
     */
    class GroupViewHolder {
        TextView tv_group_name;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A recycled header reuses the holder stored in its tag. A fresh one is inflated with the
        // parent but not attached to it, as AdapterView requires.
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.match_group_item_simple, parent, false);
            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                holder = null;
            }

        }
        try {
            // Clamps a stale position to the last group. For example, position 3 with 2 groups
            // becomes 1. With no groups it becomes -1, the get below throws, and the catch leaves
            // the header text unchanged.
            if (groupPosition >= list.size()) {
                groupPosition = list.size() - 1;
            }

            ScoreGroupBean scoreGroupBean = list.get(groupPosition);
            // full_time must match yyyy-MM-dd HH:mm:ss. The header is two Tools-formatted strings
            // from that instant, then the child count in parentheses, for example "<date>
            // <day>(5)".
            long longtime = Tools.getStringToLong(scoreGroupBean.getFull_time(), "yyyy-MM-dd HH:mm:ss");
            String week = Tools.mathTimeToWeekdays(longtime) + " " + Tools.getWeekStr(longtime);
            // With flag set, the group's round is appended after the count, as in "<date> <day>(5)
            // <round>".
            if (flag) {
                holder.tv_group_name.setText(week + "(" + getChildrenCount(groupPosition) + ") " + scoreGroupBean.getRound());
            } else {
                holder.tv_group_name.setText(week + "(" + getChildrenCount(groupPosition) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holder of the child row most recently bound in getChildView. isWangchang and favMatch act on
     * this field rather than on a holder passed in, so they touch whichever row was bound last.
     */
    ViewHolder holder;

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Sets the name and shrinks the text for longer names: more than 9 characters gives 9dp,
     * exactly 9 gives 10dp, 7 or 8 gives 11dp, and anything shorter gives 14dp. For example, a
     * 10-character name is drawn at 9dp. An empty or null name leaves both the old text and the
     * old size in place.
     */
    private void teamName(TextView tv, String name) {
        if (StrUtil.isNotEmpty(name)) {
            tv.setText(name);
            if (name.length() > 9) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else if (name.length() > 8) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else if (name.length() > 6) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    /**
     * Toggles follow state for one match. A match already in strs is unfollowed (method 2) and
     * removed. Otherwise it is followed (method 1) and added. The request is sent before strs
     * changes, and the icon is set on the last-bound row's favImg.
     */
    private void favMatch(ScoreBean bean) {
        if (bean.getIs_virtual() != null) {
            bean.getIs_virtual().equals("1");
        }
        // indexOf with remove(int) drops only the first occurrence of the id, so a duplicated id
        // would stay followed.
        if (strs.contains(bean.getGsm_match_id())) {
            FocusMatch(2, 2, bean.getGsm_match_id());
            int index = strs.indexOf(bean.getGsm_match_id());
            strs.remove(index);
            holder.favImg.setImageResource(R.drawable.score_out);
        } else {
            FocusMatch(2, 1, bean.getGsm_match_id());
            strs.add(bean.getGsm_match_id());
            holder.favImg.setImageResource(R.drawable.score_in);
        }
    }

    /**
     * Binds one match row. It inflates the full or simple layout on first use and reuses the
     * ViewHolder from the tag afterwards. It then runs one of two binding branches, chosen by the
     * same display preference, and finally applies the global odds switch. Each branch resets
     * every widget it may have changed, because a recycled row still carries the previous match's
     * visibility, colours, text and animations. Errors inside a branch are caught and printed, so
     * one bad bean leaves a half-filled row instead of crashing the list.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, final ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            // Assigns the shared holder field, which the helper methods below read while this row
            // is being bound.
            holder = new ViewHolder();
            // getScoreDisplay false selects the full layout and true selects the simple one. The
            // same test at the start of binding chooses which branch fills the row.
            if (!PersonSharePreference.getScoreDisplay()) {
                view = inflater.inflate(R.layout.score_detail_layout_item, null);
                Logger.i("-------全版----->");
            } else {
                view = inflater.inflate(R.layout.score_detail_layout_item_sim, null);
                Logger.i("-------简版----->");
            }
            holder.llLeftPl = (LinearLayout) view.findViewById(R.id.llLeftPl);
            holder.favImg = (ImageView) view
                    .findViewById(R.id.fav_img);
            holder.cupName = (TextView) view.findViewById(R.id.cup_name);
            holder.group_name = (TextView) view.findViewById(R.id.group_name);
            holder.matchTime = (TextView) view.findViewById(R.id.match_time);
            holder.leftName = (TextView) view.findViewById(R.id.left_name);
            holder.rightName = (TextView) view.findViewById(R.id.right_name);
            holder.leftRedCard = (TextView) view
                    .findViewById(R.id.left_red_card);
            holder.rightRedCard = (TextView) view
                    .findViewById(R.id.right_red_card);
            holder.leftYellowCard = (TextView) view
                    .findViewById(R.id.left_yellow_card);
            holder.rightYellowCard = (TextView) view
                    .findViewById(R.id.right_yellow_card);
            holder.matchState = (TextView) view
                    .findViewById(R.id.match_state);
            holder.matchResult = (TextView) view
                    .findViewById(R.id.match_result);
            holder.matchResult0 = (TextView) view
                    .findViewById(R.id.match_result0);

            holder.matchResult1 = (TextView) view
                    .findViewById(R.id.match_result1);
            holder.unknowText = (TextView) view
                    .findViewById(R.id.unkonw_text);
            holder.tv_minute_tag = (TextView) view
                    .findViewById(R.id.tv_minute_tag);
            holder.view_item_color = view.findViewById(R.id.view_item_color);
            holder.bottom_null_view = view.findViewById(R.id.bottom_null_view);

            holder.tv_score_detail_round = (TextView) view
                    .findViewById(R.id.tv_score_detail_round);
            holder.tv_score_o1 = (TextView) view.findViewById(R.id.tv_score_o1);
            holder.tv_score_o2 = (TextView) view.findViewById(R.id.tv_score_o2);
            holder.tv_score_o3 = (TextView) view.findViewById(R.id.tv_score_o3);
            holder.tv_score_o4 = (TextView) view.findViewById(R.id.tv_score_o4);
            holder.tv_score_o5 = (TextView) view.findViewById(R.id.tv_score_o5);
            holder.tv_score_o6 = (TextView) view.findViewById(R.id.tv_score_o6);
            holder.tv_score_o7 = (TextView) view.findViewById(R.id.tv_score_o7);
            holder.tv_score_y1 = (TextView) view
                    .findViewById(R.id.tv_score_y1);
            holder.tv_score_y2 = (TextView) view
                    .findViewById(R.id.tv_score_y2);
            holder.tv_score_y2_1 = (TextView) view
                    .findViewById(R.id.tv_score_y2_1);
            holder.tv_score_y3 = (TextView) view
                    .findViewById(R.id.tv_score_y3);
            holder.tv_score_y4 = (TextView) view
                    .findViewById(R.id.tv_score_y4);
            holder.tv_score_y5 = (TextView) view
                    .findViewById(R.id.tv_score_y5);
            holder.tv_score_y6 = (TextView) view
                    .findViewById(R.id.tv_score_y6);
            holder.tv_score_y7 = (TextView) view
                    .findViewById(R.id.tv_score_y7);
            holder.ll_caiguo = (LinearLayout) view.findViewById(R.id.ll_caiguo);
            holder.iv_score_tv = (ImageView) view.findViewById(R.id.iv_score_tv);
            holder.iv_bifen_fav = (ImageView) view.findViewById(R.id.iv_bifen_fav);
            holder.iv_train_fav = (ImageView) view.findViewById(R.id.iv_train_fav);
            holder.tv_macth_comment = (TextView) view.findViewById(R.id.tv_macth_comment);
            holder.ll_odds_view = (LinearLayout) view.findViewById(R.id.ll_odds_view);
            holder.tv_odd_yp_o1 = (TextView) view.findViewById(R.id.tv_odd_yp_o1);
            holder.tv_odd_yp_o2 = (TextView) view.findViewById(R.id.tv_odd_yp_o2);
            holder.tv_odd_yp_o3 = (TextView) view.findViewById(R.id.tv_odd_yp_o3);
            holder.tv_odd_op_o1 = (TextView) view.findViewById(R.id.tv_odd_op_o1);
            holder.tv_odd_op_o2 = (TextView) view.findViewById(R.id.tv_odd_op_o2);
            holder.tv_odd_op_o3 = (TextView) view.findViewById(R.id.tv_odd_op_o3);
            holder.tv_final_result = (TextView) view.findViewById(R.id.tv_final_result);
            holder.tv_new = (TextView) view.findViewById(R.id.tv_new);
            holder.tv_op = (TextView) view.findViewById(R.id.tv_op);
            holder.tv_yp = (TextView) view.findViewById(R.id.tv_yp);
            holder.rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
            holder.im_zuqiu = (ImageView) view.findViewById(R.id.im_zuqiu);

            holder.tv_home_team_rank = (TextView) view.findViewById(R.id.tv_home_team_rank);
            holder.tv_away_team_rank = (TextView) view.findViewById(R.id.tv_away_team_rank);
            holder.rl_gaosi = (LinearLayout) view.findViewById(R.id.rl_gaosi);
            holder.tv_home_win_probability = (TextView) view.findViewById(R.id.tv_home_win_probability);
            holder.tv_draw_probability = (TextView) view.findViewById(R.id.tv_draw_probability);
            holder.tv_away_win_probability = (TextView) view.findViewById(R.id.tv_away_win_probability);

            holder.tv_home_win = (TextView) view.findViewById(R.id.tv_home_win);
            holder.tv_draw_win = (TextView) view.findViewById(R.id.tv_draw_win);
            holder.tv_away_win = (TextView) view.findViewById(R.id.tv_away_win);

            holder.ll_score_corners = (LinearLayout) view.findViewById(R.id.ll_score_corners);
            holder.tv_score_all_corner = (TextView) view.findViewById(R.id.tv_score_all_corner);
            holder.tv_score_corner = (TextView) view.findViewById(R.id.tv_score_corner);
            holder.tv_zhenrong = (TextView) view.findViewById(R.id.tv_zhenrong);
            holder.tv_score_deal = (TextView) view.findViewById(R.id.tv_score_deal);
            holder.tvLiveItem = (TextView) view.findViewById(R.id.tvLiveItem);
            holder.rlLiveItem = (RelativeLayout) view.findViewById(R.id.rlLiveItem);
            view.setTag(holder);
        } else {
            // A recycled row only swaps in its tagged holder; all content is rewritten below.
            try {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Full-layout binding branch.
        if (!PersonSharePreference.getScoreDisplay()) {
            try {
                // Shows a spacer under every child except the last one in its group. For example,
                // with 3 children, positions 0 and 1 get the spacer and position 2 does not.
                if (childPosition != getChildrenCount(groupPosition) - 1) {
                    holder.bottom_null_view.setVisibility(View.VISIBLE);
                } else {
                    holder.bottom_null_view.setVisibility(View.GONE);
                }
                // A null entry returns the row with whatever the recycled view last showed.
                final ScoreBean bean = list.get(groupPosition).getData().get(childPosition);
                if (bean == null) {
                    return view;
                }
                // The live-entry strip is only shown when the bean has a live item with a
                // non-empty link. Its click opens that link through ClutterFunction.pageShow,
                // subject to the Tools.isValidClick check.
                if (holder.rlLiveItem != null) {
                    if (bean.getLiveItemBean() != null && !TextUtils.isEmpty(bean.getLiveItemBean().getLink())) {
                        holder.rlLiveItem.setVisibility(View.VISIBLE);
                        holder.tvLiveItem.setText(bean.getLiveItemBean().getTxt());
                        holder.rlLiveItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Tools.isValidClick()) {
                                    return;
                                }
                                // Reads the link from bean, which is final and captured at bind
                                // time, so the click follows the match this row currently shows.
                                ClutterFunction.pageShow((Activity) context, bean.getLiveItemBean().getLink(), "", 0, "");
                            }
                        });
                    } else {
                        holder.rlLiveItem.setVisibility(View.GONE);
                    }
                }
                // Hides the split score cells first; the status handling below makes them visible
                // again only for states that show numbers.
                holder.matchResult0.setVisibility(View.GONE);
                holder.matchResult1.setVisibility(View.GONE);
                initAdvertising(view, bean);
                // The video icon needs three things: is_video equal to "1", its image loaded from
                // the stored live_icon URL, and an app channel (read from the UMENG_CHANNEL
                // manifest meta-data) that is not listed in AppConfig.strs_not_voide_mes.
                String channel = StrUtil.getAppMetaData(context, "UMENG_CHANNEL");
                if (!TextUtils.isEmpty(bean.getIs_video()) && bean.getIs_video().equals("1") && !StrUtil.contains(AppConfig.strs_not_voide_mes, channel)) {
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, 0, R.drawable.live);
                    holder.iv_score_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_score_tv.setVisibility(View.GONE);
                }
                // When is_mf is "1", the icon comes from zqmf_fee_icon if is_fee parses to more
                // than 0, and from zqmf_icon otherwise.
                if (bean.getIs_mf() != null && "1".equals(bean.getIs_mf())) {
                    if (!TextUtils.isEmpty(bean.getIs_fee()) && StrUtil.toInt(bean.getIs_fee()) > 0) {
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_fee_icon), holder.iv_bifen_fav, 0, R.drawable.live);
                    } else {
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_icon), holder.iv_bifen_fav, 0, R.drawable.live);

                    }
                    holder.iv_bifen_fav.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_bifen_fav.setVisibility(View.GONE);
                }
                if (bean.getIs_train() != null && "1".equals(bean.getIs_train())) {
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.train_icon), holder.iv_train_fav, 0, R.drawable.train_icon);
                    holder.iv_train_fav.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_train_fav.setVisibility(View.GONE);
                }
                // A missing comment count is shown as "0" rather than left blank or stale.
                if (TextUtils.isEmpty(bean.getComment_number())) {
                    holder.tv_macth_comment.setText("0");
                } else {
                    holder.tv_macth_comment.setText(bean.getComment_number());
                }
                // Picks the colour strip from the league name, the red-league flag and the lottery
                // id; see setItemColor for the precedence.
                int color_res = setItemColor(bean.getLeague_name(), bean.getRed_league_txt(), bean.getLottery_id());
                holder.view_item_color.setBackgroundResource(color_res);
                // Icon choice depends only on whether the match id is in strs; favMatch changes
                // the icon again on tap.
                if (!strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                } else {
                    holder.favImg.setImageResource(R.drawable.score_in);
                }
                // Only virtual matches (is_virtual "1") show the round label.
                if (bean.getIs_virtual() != null && bean.getIs_virtual().equals("1")) {
                    holder.tv_score_detail_round.setText(bean.getRound());
                    holder.tv_score_detail_round.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_score_detail_round.setVisibility(View.GONE);
                }

                // Clears both ranks first so a recycled row never keeps the previous match's rank.
                // Non-empty ranks are then shown in brackets, for example "[3]".
                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                if (!TextUtils.isEmpty(bean.getHome_team_rank())) {
                    holder.tv_home_team_rank.setText("[" + bean.getHome_team_rank() + "]");
                }
                if (!TextUtils.isEmpty(bean.getAway_team_rank())) {
                    holder.tv_away_team_rank.setText("[" + bean.getAway_team_rank() + "]");
                }
                // The probability strip starts hidden and is shown only when home_win_probability
                // is present.
                holder.rl_gaosi.setVisibility(View.GONE);
                if (null != bean.getGaussian_index()) {
                    if (!TextUtils.isEmpty(bean.getGaussian_index().getHome_win_probability())) {
                        holder.rl_gaosi.setVisibility(View.VISIBLE);
                        // Probabilities arrive as fractions and are printed as whole percentages.
                        // For example, "0.456" becomes 45.6, then "46", giving "主胜 46%". The draw
                        // and away values are read without their own empty check.
                        holder.tv_home_win_probability.setText("主胜 " + String.format("%.0f", (100 * StrUtil.toDouble(bean.getGaussian_index().getHome_win_probability()))) + "%");
                        holder.tv_draw_probability.setText("平  " + String.format("%.0f", (100 * StrUtil.toDouble(bean.getGaussian_index().getDraw_probability()))) + "%");
                        holder.tv_away_win_probability.setText("客胜 " + String.format("%.0f", (100 * StrUtil.toDouble(bean.getGaussian_index().getAway_win_probability()))) + "%");

                        // All three cells are reset to the theme background before one or two of
                        // them are highlighted below, so highlights from a recycled row do not
                        // linger.
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

                        holder.tv_home_win.setVisibility(View.GONE);
                        holder.tv_draw_win.setVisibility(View.GONE);
                        holder.tv_away_win.setVisibility(View.GONE);
                        // results_type picks which cells get the score_gaosi_bg highlight: "1"
                        // home, "2" away, "3" draw, "4" home and draw, "5" away and draw, "6" home
                        // and away. Any other value leaves none highlighted.
                        if (bean.getGaussian_index().getResults_type().equals("1")) {
                            holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("2")) {
                            holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("3")) {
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
                        // When is_win is "1", score_result "3" reveals the home win mark, "1" the
                        // draw mark and "0" the away mark; the marks were all hidden above.
                        if (bean.getGaussian_index().getScore_result().equals("3") && bean.getGaussian_index().getIs_win().equals("1")) {
                            holder.tv_home_win.setVisibility(View.VISIBLE);
                        } else if (bean.getGaussian_index().getScore_result().equals("1") && bean.getGaussian_index().getIs_win().equals("1")) {
                            holder.tv_draw_win.setVisibility(View.VISIBLE);
                        } else if (bean.getGaussian_index().getScore_result().equals("0") && bean.getGaussian_index().getIs_win().equals("1")) {
                            holder.tv_away_win.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Match time is shown as HH:mm, parsed from a yyyy-MM-dd HH:mm:ss string.
                holder.cupName.setText(bean.getLeague_name());
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }
                holder.matchTime.setText(Tools.getStringToStr(
                        bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                // Without odds, both odds texts fall back to dash placeholders and the corner and
                // odds visibility from the recycled row is left alone.
                if (bean.getOdds() == null) {
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                } else {
                    if (bean.getOdds().getYp() != null) {
                        holder.tv_yp.setText(bean.getOdds().getYp().getO4());
                    }
                    // The handicap text ends up as yp.o5 when it is present, and "-/-" otherwise.
                    if (bean.getOdds().getYp() != null && !TextUtils.isEmpty(bean.getOdds().getYp().getO5())) {
                        holder.tv_yp.setText(bean.getOdds().getYp().getO5());
                    } else {
                        holder.tv_yp.setText("-/-");
                    }

                    holder.ll_score_corners.setVisibility(View.GONE);
                    holder.tv_op.setVisibility(View.GONE);
                    // Statuses other than "2" and "3" show the 1X2 odds line; "2" and "3" show
                    // corners instead. A null status hides both.
                    if (bean.getStatus() != null
                            && !bean.getStatus().equals("2") && !bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);
                        // The odds line needs all three values. For example, "1.5", "3.2", "0.85"
                        // become "1.50  3.20  .85", because the #.00 pattern prints no leading
                        // zero.
                        if (bean.getOdds().getOp() != null
                                && !TextUtils.isEmpty(bean.getOdds().getOp().getO1())
                                && !TextUtils.isEmpty(bean.getOdds().getOp().getO2())
                                && !TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {
                            String o1 = resultStr2(bean.getOdds().getOp().getO1(), "#.00");
                            String o2 = resultStr2(bean.getOdds().getOp().getO2(), "#.00");
                            String o3 = resultStr2(bean.getOdds().getOp().getO3(), "#.00");
                            holder.tv_op.setText(o1 + "  " + o2 + "  " + o3);
                        } else {
                            holder.tv_op.setText("-/-/-");
                        }

                    } else if (bean.getStatus() != null) {
                        // Corners are full-time then half-time. For example, full 5/3 and half 2/1
                        // give "5:3" and "(2:1)". A missing part shows dashes.
                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);
                        if (bean.getCorner_ft() != null) {
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway());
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

                }

                // Card counts are drawn after the status is known, because setTextView hides them
                // for status "1".
                teamName(holder.leftName, bean.getHome_name());
                teamName(holder.rightName, bean.getAway_name());
                setTextView(holder.leftRedCard,
                        bean.getHome_team_rc(), bean.getStatus(), 1);
                setTextView(holder.leftYellowCard,
                        bean.getHome_team_yc(), bean.getStatus(), 0);
                setTextView(holder.rightRedCard,
                        bean.getAway_team_rc(), bean.getStatus(), 1);
                setTextView(holder.rightYellowCard,
                        bean.getAway_team_yc(), bean.getStatus(), 0);

                // Forces the extra-score text visible before setScoreTextView, and setScoreTime3
                // may hide it again.
                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());
                scoreDeal(bean, holder.tv_score_deal);
                // A new spinning animation is built for each bind. It starts on the ball icon only
                // for the live states picked further down.
                final Animation operatingAnim = AnimationUtils.loadAnimation(context,
                        R.anim.fb_spin);
                operatingAnim.setInterpolator(new LinearInterpolator());

                holder.tv_zhenrong.setVisibility(View.GONE);
                // Status "1" shows "VS" in the theme colour with no ball and no state text. The
                // line-up tag appears when is_line_up is set and not "0".
                if ("1".equals(bean.getStatus())) {
                    holder.matchState.setVisibility(View.GONE);
                    holder.im_zuqiu.setVisibility(View.GONE);
                    holder.im_zuqiu.clearAnimation();
                    holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.matchResult.setTextSize(2, 12f);
                    holder.matchResult.setText("VS");
                    if (!TextUtils.isEmpty(bean.getIs_line_up()) && !bean.getIs_line_up().equals("0")) {
                        holder.tv_zhenrong.setVisibility(View.VISIBLE);
                    }
                    isWangchang(false);
                } else {
                    holder.matchState.setVisibility(View.VISIBLE);
                    // Status "3" gets its minute or period label from setScoreTime3, green score
                    // digits and the non-finished layout.
                    if ("3".equals(bean.getStatus())) {
                        setScoreTime3(bean, holder.matchState, holder.im_zuqiu, operatingAnim, holder.unknowText);
                        holder.matchResult0.setTextColor(0xFF69982E);
                        holder.matchResult1.setTextColor(0xFF69982E);
                        holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        isWangchang(false);
                    } else if ("2".equals(bean.getStatus())) {
                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();
                        isWangchang(true);
                        holder.matchResult0.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult1.setTextColor(context.getResources().getColor(R.color.score_num));
                        // For status "2", the "(完)" state label is shown only when _type is 1.
                        if (_type == 1) {
                            holder.matchState.setVisibility(View.VISIBLE);
                            holder.matchState.setText("(完)");
                        } else {
                            holder.matchState.setVisibility(View.GONE);
                        }

                    } else {
                        holder.matchResult.setTextColor(0xFF69982E);
                        isWangchang(false);
                        if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {
                            holder.matchState.setText("");
                        } else {
                            holder.matchState.setText(bean.getStatus_txt());
                        }
                    }
                    // Statuses "4", "5" and "6" put status_txt in the centre cell at 15sp instead
                    // of a score. All other non-"1" statuses show the split score.
                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {
                        holder.matchResult.setTextSize(2, 15f);
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {
                        holder.matchResult0.setVisibility(View.VISIBLE);
                        holder.matchResult1.setVisibility(View.VISIBLE);
                        // This calls equals on the status directly, so a null status throws here
                        // and the catch ends binding for this row.
                        if (bean.getStatus().equals("2")) {
                            if (showType == 1) {
                                holder.matchResult0.setText("");
                                holder.matchResult1.setText("");
                                holder.matchResult.setText("进行中");
                            } else {
                                // The score is split at its first and last colon. For example,
                                // "2:1" puts "2" in the home cell and "1" in the away cell, with
                                // ":" between them.
                                holder.matchResult0.setText(bean.getScore().substring(0,bean.getScore().indexOf(":")));
                                holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":")+1));
                                holder.matchResult.setText(":");
                            }
                        } else {
                            if (bean.getMatch_period() != null
                                    && bean.getMatch_period().equals("PS")) {
                                // a malformed penalty score must not stop the rest of the row
                                try {
                                    holder.matchResult0.setText(bean.getScore_4().substring(0,bean.getScore_4().indexOf(":")));
                                    holder.matchResult1.setText(bean.getScore_4().substring(bean.getScore_4().lastIndexOf(":")+1));
                                    holder.matchResult.setText(":");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Past minute 90, the row shows only extra-time goals: the full
                                // score (score_3) minus score. For example, score "1:1" and
                                // score_3 "2:1" show 1 : 0. If either half of score is empty, both
                                // stay 0. minute must parse as a number here.
                                if (Double.parseDouble(bean.getMinute()) > 90) {
                                    String homeHalf = bean.getScore().substring(0,bean.getScore().indexOf(":"));
                                    String awayHalf = bean.getScore().substring(bean.getScore().lastIndexOf(":")+1);
                                    String homeAll = bean.getScore_3().substring(0,bean.getScore_3().indexOf(":"));
                                    String awayAll = bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":")+1);
                                    int homeEx = 0;
                                    int awayEx = 0;
                                    if (StrUtil.isNotEmpty(homeHalf) && StrUtil.isNotEmpty(awayHalf)){
                                        homeEx = StrUtil.toInt(homeAll) - StrUtil.toInt(homeHalf);
                                        awayEx = StrUtil.toInt(awayAll) - StrUtil.toInt(awayHalf);
                                    }
                                    holder.matchResult0.setText(homeEx+"");
                                    holder.matchResult1.setText(awayEx+"");
                                    holder.matchResult.setText(":");
                                } else {
                                    // An empty score leaves the three result cells as the recycled
                                    // row had them.
                                    if (bean.getScore() != null && bean.getScore().length() > 0) {
                                        holder.matchResult0.setText(bean.getScore().substring(0,bean.getScore().indexOf(":")));
                                        holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":")+1));
                                        holder.matchResult.setText(":");
                                    }
                                }
                            }
                        }
                    }
                }
                // The ball spins and the minute tag blinks only while status is "3" and the label
                // from setScoreTime3 is not extra-time half-time, penalties or before extra time.
                // These comparisons depend on the exact strings setScoreTime3 writes.
                if ("3".equals(bean.getStatus())
                        && !"加时半场".equals(holder.matchState.getText())
                        && !"点".equals(holder.matchState.getText())
                        && !"加时赛前".equals(holder.matchState.getText()))
                {
                    holder.im_zuqiu.startAnimation(operatingAnim);
                    holder.im_zuqiu.setVisibility(View.VISIBLE);
                    // At half-time ("半场") the ball still spins, but the minute tag is stopped and
                    // hidden.
                    if (!"半场".equals(holder.matchState.getText())) {
                        holder.tv_minute_tag.setVisibility(View.VISIBLE);
                        Animation alphaAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);
                        holder.tv_minute_tag.startAnimation(alphaAnim);
                    } else {
                        holder.tv_minute_tag.setAnimation(null);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                    }
                    // Past 90 minutes the ball is hidden again, even though it was just started.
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
                // The listener is replaced on every bind and captures this bind's bean, so a tap
                // acts on the match the row shows now.
                holder.favImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (PersonSharePreference.isLogInState(context)) {
                            favMatch(bean);
                        } else {
                            // When the user is not logged in, the follow toggle runs only after a
                            // successful login, posted to the UI thread; a failed login does
                            // nothing.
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
                // The result block is filled only when caiguo data exists. Each odds value is
                // formatted by resultStr2, so an empty or non-numeric value shows "-".
                ScoreBean.CaiGuosBean caiguo = bean.getCaiguo();
                if (null != caiguo) {
                    if (null != caiguo.getOp()) {
                        holder.tv_score_o1.setText(resultStr2(caiguo.getOp().getO1(), "#.00"));
                        holder.tv_score_o2.setText(resultStr2(caiguo.getOp().getO2(), "#.00"));
                        holder.tv_score_o3.setText(resultStr2(caiguo.getOp().getO3(), "#.00"));
                    }
                    if (null != caiguo.getJc()) {
                        holder.tv_score_o5.setText(resultStr2(caiguo.getJc()[0], "#.00"));
                        holder.tv_score_o6.setText(resultStr2(caiguo.getJc()[1], "#.00"));
                        holder.tv_score_o7.setText(resultStr2(caiguo.getJc()[2], "#.00"));
                    }
                    if (null != caiguo.getYp()) {
                        holder.tv_score_y1.setText(resultStr2(caiguo.getYp().getO1(), "#.00"));
                        holder.tv_score_y2.setText(resultStr(caiguo.getYp().getO9()));
                        holder.tv_score_y3.setText(resultStr2(caiguo.getYp().getO2(), "#.00"));
                    }
                    // An empty handicap total is shown as "竞让(-)".
                    String rq_total = caiguo.getJc_rq_total();
                    if (TextUtils.isEmpty(rq_total)) {
                        rq_total = "-";
                    }

                    holder.tv_score_y4.setText("竞让(" + rq_total + ")");
                    if (null != caiguo.getJc_rq()) {
                        holder.tv_score_y5.setText(resultStr2(caiguo.getJc_rq()[0], "#.00"));
                        holder.tv_score_y6.setText(resultStr2(caiguo.getJc_rq()[1], "#.00"));
                        holder.tv_score_y7.setText(resultStr2(caiguo.getJc_rq()[2], "#.00"));
                    }

                    // cai is used without a null check, so a missing inner caiguo throws and the
                    // catch skips the rest of this row.
                    ScoreBean.CaiGuoBean cai = caiguo.getCaiguo();
                    // For the op result, "3" highlights the first cell, "1" the second and "0" the
                    // third, and only when that cell is not "-". The other two cells are reset to
                    // the theme font without bold, so recycled styling cannot remain. Any other
                    // value resets all three.
                    if ("3".equals(cai.getOp()) && !"-".equals(holder.tv_score_o1.getText())) {
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o1.getPaint().setFakeBoldText(true);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    } else if ("1".equals(cai.getOp()) && !"-".equals(holder.tv_score_o2.getText())) {
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o2.getPaint().setFakeBoldText(true);
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    } else if ("0".equals(cai.getOp()) && !"-".equals(holder.tv_score_o3.getText())) {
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
                    // The jc result uses the same "3"/"1"/"0" mapping on o5, o6 and o7, with the
                    // same "-" guard and reset.
                    if ("3".equals(cai.getJc()) && !"-".equals(holder.tv_score_o5.getText())) {
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o5.getPaint().setFakeBoldText(true);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    } else if ("1".equals(cai.getJc()) && !"-".equals(holder.tv_score_o6.getText())) {
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o6.getPaint().setFakeBoldText(true);
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    } else if ("0".equals(cai.getJc()) && !"-".equals(holder.tv_score_o7.getText())) {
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
                    // The jc_rq result uses the same mapping on y5, y6 and y7.
                    if ("3".equals(cai.getJc_rq()) && !"-".equals(holder.tv_score_y5.getText())) {
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y5.getPaint().setFakeBoldText(true);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    } else if ("1".equals(cai.getJc_rq()) && !"-".equals(holder.tv_score_y6.getText())) {
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y6.getPaint().setFakeBoldText(true);
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    } else if ("0".equals(cai.getJc_rq()) && !"-".equals(holder.tv_score_y7.getText())) {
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
                    // The yp result names a side: "主赢" bolds y1, "客赢" bolds y3, and both hide the
                    // middle tag. Each is applied only if the chosen cell is not "-".
                    if ("主赢".equals(cai.getYp()) && !"-".equals(holder.tv_score_y1.getText())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y1.getPaint().setFakeBoldText(true);
                        holder.tv_score_y2_1.setVisibility(View.GONE);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                    } else if ("客赢".equals(cai.getYp()) && !"-".equals(holder.tv_score_y3.getText())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y2_1.setVisibility(View.GONE);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y3.getPaint().setFakeBoldText(true);
                    } else if ("走盘".equals(cai.getYp())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                        holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                    } else {
                        // Any other non-empty yp result is written into the middle tag in bold; an
                        // empty one hides it.
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);

                        if (!TextUtils.isEmpty(cai.getYp())) {
                            holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                            holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                            holder.tv_score_y2_1.setText(cai.getYp());
                        } else {
                            holder.tv_score_y2_1.setVisibility(View.GONE);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Simple-layout binding branch. It follows the same order as the full branch, but uses
            // one score string instead of split cells, has no ball image, and hides cards with
            // GONE.
            try {
                // A null entry returns the row unchanged, as in the full branch.
                final ScoreBean bean = list.get(groupPosition).getData().get(childPosition);
                if (bean == null) {
                    return view;
                }
                // Same video-icon rule as the full layout, but the image is loaded without the
                // circular crop.
                String channel = StrUtil.getAppMetaData(context, "UMENG_CHANNEL");
                if (!TextUtils.isEmpty(bean.getIs_video()) && bean.getIs_video().equals("1") && !StrUtil.contains(AppConfig.strs_not_voide_mes, channel)) {
                    GlideImageUtil.getInstance().glideLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, R.drawable.live);
                    holder.iv_score_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_score_tv.setVisibility(View.GONE);
                }
                initAdvertising(view, bean);
                int color_res = setItemColor(bean.getLeague_name(), bean.getRed_league_txt(), bean.getLottery_id());
                holder.view_item_color.setBackgroundResource(color_res);
                if (!strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                } else {
                    holder.favImg.setImageResource(R.drawable.score_in);
                }

                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                // The simple layout reads the *_simple rank fields instead of home_team_rank and
                // away_team_rank.
                if (!TextUtils.isEmpty(bean.getH_team_rank_simple())) {
                    Logger.i("info", "========home==bean.getH_team_rank_simple()=" + bean.getH_team_rank_simple());
                    holder.tv_home_team_rank.setText("[" + bean.getH_team_rank_simple() + "]");
                }
                if (!TextUtils.isEmpty(bean.getA_team_rank_simple())) {
                    Logger.i("info", "========home==bean.getA_team_rank_simple()=" + bean.getA_team_rank_simple());
                    holder.tv_away_team_rank.setText("[" + bean.getA_team_rank_simple() + "]");
                }
                holder.cupName.setText(bean.getLeague_name());
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }
                // Unlike the full branch, this branch does not reset corners or the odds line
                // beforehand, so a null status keeps whatever the recycled row showed.
                if (bean.getOdds() == null) {
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                } else {
                    if (bean.getOdds().getYp() != null && !TextUtils.isEmpty(bean.getOdds().getYp().getO5())) {
                        holder.tv_yp.setText(bean.getOdds().getYp().getO5());
                    } else {
                        holder.tv_yp.setText("-/-");
                    }

                    // Same choice as the full layout: the odds line for statuses other than "2"
                    // and "3", corners for those two.
                    if (bean.getStatus() != null && !bean.getStatus().equals("2") && !bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);
                        if (bean.getOdds().getOp() != null && !TextUtils.isEmpty(bean.getOdds().getOp().getO1()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO2()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {
                            String o1 = resultStr2(bean.getOdds().getOp().getO1(), "#.00");
                            String o2 = resultStr2(bean.getOdds().getOp().getO2(), "#.00");
                            String o3 = resultStr2(bean.getOdds().getOp().getO3(), "#.00");
                            holder.tv_op.setText(o1 + "  " + o2 + "  " + o3);
                        } else {
                            holder.tv_op.setText("-/-/-");
                        }

                    } else if (bean.getStatus() != null) {
                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);
                        if (bean.getCorner_ft() != null) {
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway());
                        } else {
                            holder.tv_score_all_corner.setText("-:-");
                        }
                        if (bean.getCorner_ht() != null) {
                            holder.tv_score_corner.setText("(" + bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway() + ")");
                        } else {
                            holder.tv_score_corner.setText("(-:-)");
                        }
                    }

                }
                teamName(holder.leftName, bean.getHome_name());
                teamName(holder.rightName, bean.getAway_name());
                // setTextViewSim uses GONE, so hidden card badges give up their space in this
                // layout.
                setTextViewSim(holder.leftRedCard, bean.getHome_team_rc(), bean.getStatus(), 1);
                setTextViewSim(holder.leftYellowCard, bean.getHome_team_yc(), bean.getStatus(), 0);
                setTextViewSim(holder.rightRedCard, bean.getAway_team_rc(), bean.getStatus(), 1);
                setTextViewSim(holder.rightYellowCard, bean.getAway_team_yc(), bean.getStatus(), 0);

                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());
                scoreDeal(bean, holder.tv_score_deal);
                final Animation operatingAnim = AnimationUtils.loadAnimation(context,
                        R.anim.fb_spin);
                operatingAnim.setInterpolator(new LinearInterpolator());
                // Match time starts hidden and is shown only for status "1" and "2". Its colour is
                // reset every bind.
                holder.matchTime.setVisibility(View.GONE);
                holder.tv_zhenrong.setVisibility(View.GONE);
                holder.matchTime.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
                // Status "1" shows the HH:mm start time and "VS", plus the line-up tag when
                // is_line_up is set and not "0".
                if ("1".equals(bean.getStatus())) {
                    holder.matchTime.setText(Tools.getStringToStr(
                            bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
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
                    if ("3".equals(bean.getStatus())) {
                        // Passing null for the ball image makes setScoreTime3 skip the spinning
                        // icon in this layout.
                        setScoreTime3(bean, holder.matchState, null, operatingAnim, holder.unknowText);
                        holder.matchResult.setTextColor(0xFF69982E);
                        isWangchang(false);
                    } else if ("2".equals(bean.getStatus())) {
                        isWangchang(true);
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchTime.setText(Tools.getStringToStr(
                                bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        holder.matchTime.setVisibility(View.VISIBLE);
                        if (_type == 1) {
                            holder.matchState.setVisibility(View.GONE);
                        } else {
                            holder.matchState.setVisibility(View.GONE);
                        }

                    } else {
                        holder.matchResult.setTextColor(0xFF69982E);
                        isWangchang(false);
                        if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {
                            holder.matchState.setText("");
                        } else {
                            holder.matchState.setText(bean.getStatus_txt());
                        }
                    }
                    // Statuses "4", "5" and "6" show status_txt. Status "2" shows the raw score
                    // string, and a penalty shoot-out (period "PS") shows score_4.
                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {
                        if (bean.getStatus().equals("2")) {
                            holder.matchResult.setText(bean.getScore());
                        } else {
                            if (bean.getMatch_period() != null
                                    && bean.getMatch_period().equals("PS")) {
                                holder.matchResult.setText(bean.getScore_4());
                            } else {
                                // Past minute 90, the row shows only extra-time goals as one
                                // string. For example, score "1:1" and score_3 "2:1" give "1:0".
                                if (Double.parseDouble(bean.getMinute()) > 90) {
                                    String homeHalf = bean.getScore().substring(0,bean.getScore().indexOf(":"));
                                    String awayHalf = bean.getScore().substring(bean.getScore().lastIndexOf(":")+1);
                                    String homeAll = bean.getScore_3().substring(0,bean.getScore_3().indexOf(":"));
                                    String awayAll = bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":")+1);
                                    int homeEx = 0;
                                    int awayEx = 0;
                                    if (StrUtil.isNotEmpty(homeHalf) && StrUtil.isNotEmpty(awayHalf)){
                                        homeEx = StrUtil.toInt(homeAll) - StrUtil.toInt(homeHalf);
                                        awayEx = StrUtil.toInt(awayAll) - StrUtil.toInt(awayHalf);
                                    }
                                    holder.matchResult.setText(homeEx+":"+awayEx);
                                } else {
                                    holder.matchResult.setText(bean.getScore());
                                }
                            }
                        }
                    }
                }
                // Same live test as the full layout, but half-time is excluded here too. Only the
                // minute tag blinks, since this layout spins no ball.
                if ("3".equals(bean.getStatus())
                        && !"加时半场".equals(holder.matchState.getText())
                        && !"点".equals(holder.matchState.getText())
                        && !"加时赛前".equals(holder.matchState.getText())
                        && !"半场".equals(holder.matchState.getText())) {
                    holder.tv_minute_tag.setVisibility(View.VISIBLE);
                    Animation alphaAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);
                    holder.tv_minute_tag.startAnimation(alphaAnim);

                } else {

                    holder.tv_minute_tag.setAnimation(null);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                }
                // Same follow toggle and login flow as in the full layout, bound to this row's
                // bean.
                holder.favImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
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

        // Applied after either branch, so an "0" value hides every odds and result view whatever
        // the status logic chose.
        if ("0".equals(PersonSharePreference.getAndroidShow())) {
            holder.tv_op.setVisibility(View.GONE);
            holder.tv_yp.setVisibility(View.GONE);
            holder.rl_gaosi.setVisibility(View.GONE);
            holder.ll_odds_view.setVisibility(View.GONE);
            holder.ll_caiguo.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches every widget of both row layouts, one holder per inflated row, stored in the view's
     * tag. rlLiveItem, ll_caiguo, rl_time and ll_score_corners are null-checked before use, so the
     * code allows findViewById to have returned null for them.
     */
    class ViewHolder {
        TextView cupName, group_name, matchTime, matchResult, matchResult0, matchResult1, leftName, rightName,
                leftRedCard, rightRedCard, leftYellowCard, rightYellowCard, matchState, tv_yp,
                unknowText, tv_op, tv_new, tv_final_result, tv_minute_tag,
                tv_score_detail_round, tv_score_o1, tv_score_o2, tv_score_o3, tv_score_o4, tv_score_o5, tv_score_o6, tv_score_o7, tv_score_y1, tv_score_y2, tv_score_y2_1, tv_score_y3, tv_score_y4,
                tv_score_y5, tv_score_y6, tv_score_y7, tv_macth_comment, tv_odd_yp_o1, tv_odd_yp_o2, tv_odd_yp_o3, tv_odd_op_o1, tv_odd_op_o2, tv_odd_op_o3,
                tv_home_team_rank, tv_away_team_rank, tv_home_win_probability, tv_draw_probability, tv_away_win_probability,
                tv_home_win, tv_draw_win, tv_away_win, tv_score_all_corner, tv_score_corner, tv_zhenrong,
                tv_score_deal, tvLiveItem;
        LinearLayout rl_gaosi, ll_caiguo, ll_score_corners, ll_odds_view;
        RelativeLayout rlLiveItem;
        ImageView favImg, iv_score_tv, iv_bifen_fav, iv_train_fav;
        View nullView, bottom_null_view, view_item_color;
        ImageView im_zuqiu;
        RelativeLayout rl_time;
        LinearLayout llLeftPl;
    }

    /**
     * Switches the last-bound row between the layout for status "2" (true) and the layout for
     * other states (false). It must run after the odds and corners section, because the false
     * branch shows the odds line only when ll_score_corners is already GONE. For example, a status
     * "3" row with corners visible keeps tv_op hidden.
     */
    private void isWangchang(boolean isWangchang) {
        if (isWangchang) {
            if (_type == 4) {
                holder.favImg.setVisibility(View.VISIBLE);
            } else {
                holder.favImg.setVisibility(View.GONE);
            }
            // For status "2" the result block appears and the time area is hidden. The follow icon
            // stays only when _type is 4.
            if (holder.ll_caiguo != null) {
                holder.ll_caiguo.setVisibility(View.VISIBLE);
            }

            // The simple layout keeps the handicap text for status "2"; the full layout hides both
            // odds texts.
            if (PersonSharePreference.getScoreDisplay()) {
                holder.tv_op.setVisibility(View.GONE);
                holder.tv_yp.setVisibility(View.VISIBLE);
            } else {
                holder.tv_op.setVisibility(View.GONE);
                holder.tv_yp.setVisibility(View.GONE);
            }
            if (holder.rl_time != null) {
                holder.rl_time.setVisibility(View.GONE);
            }
        } else {
            // For other states the result block is hidden and the follow icon and handicap text
            // are shown.
            if (holder.ll_caiguo != null) {
                holder.ll_caiguo.setVisibility(View.GONE);
            }
            holder.favImg.setVisibility(View.VISIBLE);
            if (holder.rl_time != null) {
                holder.rl_time.setVisibility(View.VISIBLE);
            }
            if (holder.ll_score_corners != null && holder.ll_score_corners.getVisibility() == View.GONE) {
                holder.tv_op.setVisibility(View.VISIBLE);
            } else {
                holder.tv_op.setVisibility(View.GONE);
            }
            holder.tv_yp.setVisibility(View.VISIBLE);
        }
    }

    // 处理可能为空的显示值
    private String resultStr(String str) {
        // Shows "-" for null or empty text so empty result cells keep a visible placeholder.
        if (TextUtils.isEmpty(str)) {
            return "-";
        }
        return str;
    }

    /**
     * Formats a numeric string with a DecimalFormat pattern. For example, "1.5" with "#.00" gives
     * "1.50" and "0.85" gives ".85". Empty or unparsable input gives "-".
     */
    private String resultStr2(String d, String format) {
        if (TextUtils.isEmpty(d)) {
            return "-";
        }
        try {
            double v = Double.parseDouble(d);
            DecimalFormat decimalFormat = new DecimalFormat(format);//格式化小数
            return decimalFormat.format(v);//返回String类型
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }

    }

    /**
     * Hides the extra score for empty input or "0" but keeps its space (INVISIBLE). The simple
     * layout wraps the value in parentheses, so "2:1" becomes "(2:1)".
     */
    private void setScoreTextView(TextView textView, String score) {
        if (!TextUtils.isEmpty(score)) {
            if ("0".equals(score)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                if (PersonSharePreference.getScoreDisplay()) {
                    textView.setText("(" + score + ")");
                } else {
                    textView.setText(score);
                }
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 红牌 type：1红牌 0黄牌
     */
    private void setTextView(TextView textView, String s, String status, int type) {
        // A card badge is hidden, keeping its space, when the count is empty, "0" or the status is
        // "1". Otherwise it shows the count.
        if (!TextUtils.isEmpty(s)) {
            if ("0".equals(s)) {
                textView.setVisibility(View.INVISIBLE);
            } else if (status != null && status.equals("1")) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(s);
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }

        // The badge background is rebuilt on every call: a rounded rectangle with a 1dp radius, in
        // score_num for type 1 and score_yellow_bg otherwise.
        int radius = DeviceUtil.dip2px(1);
        int color = 0;
        if (type == 1) {
            color = StrUtil.getResoucesColor(context, R.color.score_num);
        } else {
            color = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        textView.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * 红牌 type：1红牌 0黄牌
     */
    private void setTextViewSim(TextView textView, String s, String status, int type) {
        // Same rules as setTextView but with GONE, so hidden badges collapse in the simple layout.
        if (!TextUtils.isEmpty(s)) {
            if ("0".equals(s)) {
                textView.setVisibility(View.GONE);
            } else if (status != null && status.equals("1")) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(s);
            }
        } else {
            textView.setVisibility(View.GONE);
        }

        int radius = DeviceUtil.dip2px(1);
        int color = 0;
        if (type == 1) {
            color = StrUtil.getResoucesColor(context, R.color.score_num);
        } else {
            color = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        textView.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Builds and sends a follow or unfollow request for one match. Type and method are only
     * included when positive, and the match id only when non-empty; the user id is always added.
     * The request is a POST to SCORE_INTEREST_URL, and its outcome is reported through tips and an
     * EventBus event.
     */
    private void FocusMatch(final int type, final int method, final String match_id) {
        JSONObject json = new JSONObject();
        try {
            if (type > 0) {
                json.put("type", type);
            }
            // 1关注，2取消关注
            if (method > 0) {
                json.put("method", method);
            }
            if (!TextUtils.isEmpty(match_id)) {
                json.put("match_id", match_id);
            }

            // Each request carries the stored login id, so it is only called after the login check
            // in the click handlers.
            json.put("user_id", PersonSharePreference.getUserLogInId());
            final String time = PersonSharePreference.getPushTimeText();
            // Maps the stored push-duration text to days: "1天" gives 1, "3天" 3, "1周" 7, "1个月" 30
            // and "永久" -1. Any other non-empty text also sends -1. expires is omitted when the
            // text is empty.
            int expires = -1;
            if ("1天".equals(time)) {
                expires = 1;
            } else if ("3天".equals(time)) {
                expires = 3;
            } else if ("1周".equals(time)) {
                expires = 7;
            } else if ("1个月".equals(time)) {
                expires = 30;
            } else if ("永久".equals(time)) {
                expires = -1;
            }
            if (!TextUtils.isEmpty(time)) {
                json.put("expires", expires);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener runs when the response arrives; the list refresh at the end of this method
        // does not wait for it.
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        volleyTask.initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    BaseBean json = new ObjectMapper().readValue(result,
                            BaseBean.class);
                    // Only msg_code "9004" counts as success. A response that fails to parse, or
                    // has no msg_code, ends in the catch block with no tip.
                    if (json.getMsg_code().equals("9004")) {
                        if (method == 1) {
                            Tips.showTips((Activity) context, "已关注成功");
                        } else {
                            Tips.showTips((Activity) context, "已取消关注");
                        }

                        // Broadcasts "focus_mothod_1" or "focus_mothod_2" as a plain String event
                        // for subscribers elsewhere. It is posted only on success.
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
            public void fail(VolleyTaskError message) {
                message.printStackTrace();
            }
        });
        notifyDataSetChanged();
    }

    // 联赛颜色
    private int setItemColor(String league_name, int red_league, String lottery_id) {
        // The four named leagues are checked first, then the red-league flag, then a non-empty
        // lottery id, then the default. For example, "英超" with red_league 1 still gets
        // league_name_color1.
        if ("英超".equals(league_name)) {
            return R.color.league_name_color1;
        }
        if ("意甲".equals(league_name)) {
            return R.color.league_name_color2;
        }

        if ("西甲".equals(league_name)) {
            return R.color.league_name_color3;
        }
        if ("德甲".equals(league_name)) {
            return R.color.league_name_color4;
        }
        if (red_league == 1) {
            return R.color.league_name_color5;
        }
        if (!TextUtils.isEmpty(lottery_id)) {
            return R.color.league_name_color6;
        }
        return R.color.league_name_color7;
    }

    /**
     * Shows or hides the advert slot in this row from bean.getAdvertise(). A bean with an advert
     * copies img into image and is_close into show before AdvertView draws it.
     */
    private void initAdvertising(View view, ScoreBean bean) {

        adv_view = (AdvertView) view.findViewById(R.id.adv_view);
        bottom_null_view1 = view.findViewById(R.id.bottom_null_view1);
        final BanBean advertBean = bean.getAdvertise();
        // No advert, or an empty advertise_id, hides both the advert and its spacer.
        if (advertBean == null || TextUtils.isEmpty(advertBean.getAdvertise_id())) {
            adv_view.setVisibility(View.GONE);
            bottom_null_view1.setVisibility(View.GONE);
        } else {
            advertBean.setImage(advertBean.getImg());
            advertBean.setShow(advertBean.getIs_close());
            adv_view.setVisibility(View.VISIBLE);

            // img_type "1" passes 30 to setImageScore and other types pass 23, together with the
            // match id.
            if (!TextUtils.isEmpty(advertBean.getImg_type()) && advertBean.getImg_type().equals("1")) {
                adv_view.setImageScore((Activity) context, advertBean, 30, 0, bean.getGsm_match_id());
            } else {
                adv_view.setImageScore((Activity) context, advertBean, 23, 0, bean.getGsm_match_id());
            }
            adv_view.setTabsOnClickLinstener(new AdvertView.MyViewOnClickLinstener() {
                @Override
                public void onMyClick(int viewId) {
                    // Closing the advert records its id as false in the app-wide score advert map
                    // and blanks the id on the bean. After the refresh, the check at the top of
                    // this method hides it for this row.
                    if (viewId == adv_view.getIv_adv_close().getId()) {
                        AppMain.getApp().getScoreguanggao_show().put(advertBean.getAdvertise_id(), false);
                        advertBean.setAdvertise_id("");
                        notifyDataSetChanged();

                    }
                }
            });
        }
        StrUtil.hideView(adv_view);
    }

    /**
     * Builds the extra-score summary as labelled segments, each "label [value] , ". scoreDeal
     * trims and colours the result. Segments are added in this order: first leg, two-leg total or
     * 90-minute score, extra time, penalties, winner.
     */
    private String setScoreStats(ScoreBean scoreBean) {
        StringBuffer sbf = new StringBuffer();
        // With a first-leg score, the two-leg total adds both legs side by side. For example,
        // score "2:1" and second_aggr_match_score "0:1" give "首回合 [0:1] , 两回合 [2:2] , ".
        if (StrUtil.isNotEmpty(scoreBean.getSecond_aggr_match_score())) {
            if (StrUtil.isNotEmpty(scoreBean.getScore())) {
                sbf.append("首回合 [");
                sbf.append(scoreBean.getSecond_aggr_match_score());
                sbf.append("] , ");

                String score[] = scoreBean.getScore().trim().split(":");
                String aggScore[] = scoreBean.getSecond_aggr_match_score().trim().split(":");
                sbf.append("两回合 [" + (StrUtil.toInt(score[0]) + StrUtil.toInt(aggScore[0])) + ":" + (StrUtil.toInt(score[1]) + StrUtil.toInt(aggScore[1])) + "] , ");
            } else {
                sbf.append("首回合 [");
                sbf.append(scoreBean.getSecond_aggr_match_score());
                sbf.append("] , ");
            }
        } else {
            // Reached only without a first-leg score. The minute is parsed only for status "3".
            if ("3".equals(scoreBean.getStatus()) && Double.parseDouble(scoreBean.getMinute()) > 90) {
                sbf.append("90分钟 [");
                sbf.append(scoreBean.getScore());
                sbf.append("] , ");
            }
        }

        // The extra-time segment is full score (score_3) minus score. For example, "2:1" minus
        // "1:1" gives "加时 [1:0]". It applies when status is "2" or the period is "PS"; the period
        // is only read when status is not "2".
        if (!TextUtils.isEmpty(scoreBean.getScore()) && !TextUtils.isEmpty(scoreBean.getScore_3()) && (scoreBean.getStatus().equals("2") || scoreBean.getMatch_period().equals("PS"))) {
            String score[] = scoreBean.getScore().trim().split(":");
            String score3[] = scoreBean.getScore_3().trim().split(":");
            int homeScore = StrUtil.toInt(score3[0]) - StrUtil.toInt(score[0]);
            int awayScore = StrUtil.toInt(score3[1]) - StrUtil.toInt(score[1]);
            sbf.append("加时 [");
            sbf.append(homeScore + ":" + awayScore);
            sbf.append("] , ");
        }

        // Penalties and the winner text are only added for status "2".
        if (!TextUtils.isEmpty(scoreBean.getScore_4()) && (scoreBean.getStatus().equals("2"))) {
            sbf.append("点球 [");
            sbf.append(scoreBean.getScore_4());
            sbf.append("] , ");
        }


        if ("2".equals(scoreBean.getStatus())) {
            if (StrUtil.isNotEmpty(scoreBean.getWho_winer())) {
                sbf.append(scoreBean.getWho_winer() + " , ");
            }
        }
        return sbf.toString();
    }

    /**
     * Shows setScoreStats' summary in the given TextView, hiding it when empty. Each bracketed
     * value is coloured score_num.
     */
    private void scoreDeal(ScoreBean scoreBean, TextView holder) {
        String allStats = setScoreStats(scoreBean);
        if (StrUtil.isNotEmpty(allStats)) {
            // Removing the last two characters drops the final ", ". For example, "首回合 [1:0] , "
            // becomes "首回合 [1:0] " and keeps one trailing space.
            allStats = allStats.substring(0, allStats.length() - 2);
            holder.setVisibility(View.VISIBLE);
        } else {
            holder.setVisibility(View.GONE);
        }
        SpannableString sp = new SpannableString(allStats);
        int i = allStats.indexOf("90分钟");
        int j = allStats.indexOf("加时");
        int k = allStats.indexOf("首回合");
        int t = allStats.indexOf("两回合");
        int l = allStats.indexOf("点球");

        // Each label found gets one span, from its "[" through its "]". For example, "首回合 [1:0]"
        // colours "[1:0]". Only the first occurrence of each label is coloured.
        if (i != -1) {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), allStats.indexOf("[", i), allStats.indexOf("]", i) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (j != -1) {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), allStats.indexOf("[", j), allStats.indexOf("]", j) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (k != -1) {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), allStats.indexOf("[", k), allStats.indexOf("]", k) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (t != -1) {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), allStats.indexOf("[", t), allStats.indexOf("]", t) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (l != -1) {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), allStats.indexOf("[", l), allStats.indexOf("]", l) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        holder.setText(sp);
    }

    /**
     * Sets the live state label for status "3" rows. The ball spins only when an image is passed.
     * Periods map as follows: "HT" to "半场"; "2H" at "90" to "90+"; "1H" at "45" to "45+"; "E1" at
     * "105" and "E2" at "120" to two-colour "加 105+" and "加 120+"; "EH" to "加时半场"; "EB" to "加时赛前";
     * "PS" to bold "点". getChildView compares against these exact strings.
     */
    private void setScoreTime3(ScoreBean scoreBean, TextView matchState, ImageView im_zuqiu, Animation operatingAnim, TextView matchTime) {
        if (im_zuqiu != null) {
            im_zuqiu.setVisibility(View.VISIBLE);
            im_zuqiu.startAnimation(operatingAnim);
        }
        // Clears bold first, because a recycled label may have been bolded by the "PS" case.
        matchState.getPaint().setFakeBoldText(false);
        if ("HT".equals(scoreBean.getMatch_period())) {
            matchState.setText("半场");
        } else if ("2H".equals(scoreBean.getMatch_period()) && "90".equals(scoreBean.getMinute())) {
            matchState.setText("90+");
        } else if ("1H".equals(scoreBean.getMatch_period()) && "45".equals(scoreBean.getMinute())) {
            matchState.setText("45+");
        } else if ("E1".equals(scoreBean.getMatch_period()) && "105".equals(scoreBean.getMinute())) {
            matchState.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, "105+", R.color.score_time, 2));
        } else if ("E2".equals(scoreBean.getMatch_period()) && "120".equals(scoreBean.getMinute())) {
            matchState.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, "120+", R.color.score_time, 2));
        } else if ("EH".equals(scoreBean.getMatch_period())) {
            matchState.setText("加时半场");
        } else if ("EB".equals(scoreBean.getMatch_period())) {
            matchState.setText("加时赛前");
        } else if ("PS".equals(scoreBean.getMatch_period())) {
            matchState.setText("点");
            matchState.setTextColor(context.getResources().getColor(R.color.score_num));
            matchState.getPaint().setFakeBoldText(true);
        } else {
            // Other periods show the minute. Past 90 it gets the two-colour "加 " prefix, so "95"
            // becomes "加 95". Otherwise it is plain text in score_time. minute must parse as a
            // number here.
            if (Double.parseDouble(scoreBean.getMinute()) > 90) {
                matchState.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, scoreBean.getMinute(), R.color.score_time, 2));
            } else {
                matchState.setText(scoreBean.getMinute());
                matchState.setTextColor(context.getResources().getColor(R.color.score_time));
            }
        }
        // During penalties or past 90 minutes the last argument is hidden, keeping its space. The
        // caller passes the extra-score text there. minute is only parsed when the period is not
        // "PS".
        if ("PS".equals(scoreBean.getMatch_period()) || Double.parseDouble(scoreBean.getMinute()) > 90) {
            matchTime.setVisibility(View.INVISIBLE);
        }
    }
}
