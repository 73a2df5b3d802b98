/*
 * One card type serves three sections, chosen by the type passed to setDataForView: 1 shows coach
 * win rates, 2 shows odds results, and 3 shows recent matches with tabbed lists. Each case sets
 * the two ArcProgress gauges and their bottom text, and joins the tips into tv_rank_tips. It then
 * builds a child view into ll_score_new_rate, which is cleared on every call and handed to the
 * expand view. Only type 2 registers the click on the "all" row, and onClick checks the stored
 * type before opening the analysis screen at tab 1. For type 3, the six list fields keep the data
 * that the tab listener reads when a tab is pressed.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPCoachBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.ArcProgress;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实力概括/近期交手/赔率
 */
public class EventPointRateView extends LinearLayout implements View.OnClickListener {

    private EventPointSubHeadView subHeadView;
    private ArcProgress progress_left;
    private ArcProgress progress_right;
    private EventPointExpandView expandView;
    private TextView tv_rank_tips;
    private TextView tv_rate_home;
    private TextView tv_rate_away;
    private LinearLayout ll_score_new_rate;
    private LinearLayout ll_score_new_rateall;
    /**
     * Stored so onClick can tell, at click time, which section this card shows.
     */
    private int type;
    private MatchBaseBean baseBean;
    /**
     * homeList/awayList hold the "同主客" lists, homeLList/awayLList the "同赛事" lists, and
     * allHomeList/allAwayList the "全部" lists. All six are set only in case 3.
     */
    private List<AnalysisMatch.AnalysisLastChild> homeList;
    private List<AnalysisMatch.AnalysisLastChild> awayList;
    private List<AnalysisMatch.AnalysisLastChild> homeLList;
    private List<AnalysisMatch.AnalysisLastChild> awayLList;
    private List<AnalysisMatch.AnalysisLastChild> allHomeList;
    private List<AnalysisMatch.AnalysisLastChild> allAwayList;

    public EventPointRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EventPointRateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private Context context;

    private void initView() {

        // Attached to this view, so the fields below point into this card's own layout.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_rate, this, true);
        subHeadView = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        progress_left = (ArcProgress) view.findViewById(R.id.progress_left);
        progress_right = (ArcProgress) view.findViewById(R.id.progress_right);
        expandView = (EventPointExpandView) view.findViewById(R.id.epv_rate_expand);
        tv_rank_tips = (TextView) view.findViewById(R.id.tv_rank_tips);
        tv_rate_home = (TextView) view.findViewById(R.id.tv_rate_home);
        tv_rate_away = (TextView) view.findViewById(R.id.tv_rate_away);
        ll_score_new_rate = (LinearLayout) view.findViewById(R.id.ll_score_new_rate);
        ll_score_new_rateall = (LinearLayout) view.findViewById(R.id.ll_score_new_rateall);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This row only has a listener after a type 2 call. The type check still matters
            // because a later call with another type does not remove the listener.
            case R.id.ll_score_new_rateall:
                if (type == 2) {
                    if (baseBean != null) {
                        AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(),
                                baseBean.getHome_team_id(), baseBean.getAway_team_id(), 1, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                    }
                }
                break;

        }
    }

    /**
     * object is cast according to type: EPCoachBean for 1, AnalysisOdds for 2 and AnalysisLast for
     * 3. A mismatch throws ClassCastException. teamNameBean is final because the tab listener in
     * case 3 captures it.
     */
    public void setDataForView(int type, String item_name, final EPTeamNameBean teamNameBean, Object object, MatchBaseBean baseBean) {
        this.baseBean = baseBean;
        this.type = type;
        subHeadView.setHeadName(item_name);
        // Clearing first stops repeated calls from stacking child views; each case adds exactly
        // one view.
        ll_score_new_rate.removeAllViews();
        switch (type) {
            case 1:
                EPCoachBean bean = (EPCoachBean) object;
                progress_left.setBottomText("胜率");
                progress_right.setBottomText("胜率");
                tv_rate_home.setVisibility(View.VISIBLE);
                tv_rate_away.setVisibility(View.VISIBLE);
                tv_rate_away.setText(bean.getAway_coach_name());
                tv_rate_home.setText(bean.getHome_coach_name());

                // Win percentages come as strings; an empty value leaves that gauge at whatever
                // progress it had before.
                String home_life_win_games_per = bean.getHome_life_win_games_per();
                String away_life_win_games_per = bean.getAway_life_win_games_per();
                Logger.i("--------home------>" + home_life_win_games_per + "----away---->" + away_life_win_games_per);
                if (StrUtil.isNotEmpty(home_life_win_games_per)) {
                    progress_left.setProgress(StrUtil.toInt(home_life_win_games_per));
                }
                if (StrUtil.isNotEmpty(away_life_win_games_per)) {
                    progress_right.setProgress(StrUtil.toInt(away_life_win_games_per));
                }

                setTips(bean.getTips());

                EventPointCoachView coachview = new EventPointCoachView(context);
                coachview.setData(teamNameBean, bean);
                ll_score_new_rate.addView(coachview);
                expandView.setChildView(ll_score_new_rate);

                break;
            case 2:
                // Only this case makes the "all" row clickable, matching the type check in
                // onClick.
                ll_score_new_rateall.setOnClickListener(this);
                AnalysisMatch.AnalysisOdds oddsBean = (AnalysisMatch.AnalysisOdds) object;
                AnalysisMatch.AnalysisOddsList total = oddsBean.getTotal();
                progress_left.setBottomText("赢指率");
                progress_right.setBottomText("赢指率");
                // When total is null, both gauges keep their previous progress; a placeholder
                // total is built further down only for the child table.
                if (total != null) {
                    List<AnalysisMatch.AnalysisOddsChild> home = total.getHome();
                    List<AnalysisMatch.AnalysisOddsChild> away = total.getAway();
                    if (home != null && home.size() > 0) {
                        AnalysisMatch.AnalysisOddsChild child = home.get(0);
                        if (child != null) {
                            String win_percent = child.getWin_percent();
                            if (win_percent != null) {
                                try {
                                    // The percent is parsed as a decimal and rounded, so "56.5"
                                    // becomes 57. A parse failure prints the stack trace and
                                    // leaves the gauge unchanged.
                                    progress_left.setProgress((int) Math.round(Double.parseDouble(win_percent)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    if (away != null && away.size() > 0) {
                        AnalysisMatch.AnalysisOddsChild child = away.get(0);
                        if (child != null) {
                            String win_percent = child.getWin_percent();
                            if (win_percent != null) {
                                try {
                                    progress_right.setProgress((int) Math.round(Double.parseDouble(win_percent)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                setTips(oddsBean.getTips());
                EventPointRankChildView evpView = new EventPointRankChildView(context);
                // Overrides the header set at the top of the method with the two-argument form.
                subHeadView.setHeadName(item_name, 6);
                tv_rate_home.setVisibility(View.GONE);
                tv_rate_away.setVisibility(View.GONE);
                evpView.setLostVisible(View.GONE, 1);
                // Relabels the child table's three result columns and its rate column for odds
                // results instead of match results.
                evpView.setY("赢");
                evpView.setZ("走");
                evpView.setS("输");
                evpView.setRate("赢指率");
                evpView.setHomeAway(teamNameBean);
                //造不为null的对象
                if (oddsBean.getForm() == null) {
                    AnalysisMatch.AnalysisOddsList form = new AnalysisMatch.AnalysisOddsList();
                    List<AnalysisMatch.AnalysisOddsChild> list = new ArrayList<>();
                    AnalysisMatch.AnalysisOddsChild l = new AnalysisMatch.AnalysisOddsChild("");
                    list.add(l);
                    list.add(l);
                    form.setAway(list);
                    form.setHome(list);
                    oddsBean.setForm(form);
                }
                //造不为null的对象
                if (oddsBean.getTotal() == null) {
                    AnalysisMatch.AnalysisOddsList form = new AnalysisMatch.AnalysisOddsList();
                    List<AnalysisMatch.AnalysisOddsChild> list = new ArrayList<>();
                    AnalysisMatch.AnalysisOddsChild l = new AnalysisMatch.AnalysisOddsChild("");
                    list.add(l);
                    list.add(l);
                    form.setAway(list);
                    form.setHome(list);
                    oddsBean.setTotal(form);
                }

                evpView.setValue(oddsBean, 1);
                ll_score_new_rate.addView(evpView);
                expandView.setChildView(ll_score_new_rate);

                break;
            case 3:
                Logger.i("------------rateveiw-------->");
                // Inflated without a parent; it joins the card only when it is added to
                // ll_score_new_rate below.
                View lastMatchView = LayoutInflater.from(context).inflate(R.layout.score_new_last_match, null);
                final TextView tvHome = (TextView) lastMatchView.findViewById(R.id.tv_recent_home);
                final TextView tvAway = (TextView) lastMatchView.findViewById(R.id.tv_recent_away);
                final EventPointListHisChidView homeEpAllView = (EventPointListHisChidView) lastMatchView.findViewById(R.id.evp_homechild);
                final EventPointListHisChidView awayEpAllView = (EventPointListHisChidView) lastMatchView.findViewById(R.id.evp_awaychild);
                ChooseView chooseView = (ChooseView) lastMatchView.findViewById(R.id.evp_recent);
                final AnalysisMatch.AnalysisLast matchRecentBean = (AnalysisMatch.AnalysisLast) object;
                // Tab order must match the listener: position 0 uses the all lists, 1 the homeaway
                // lists, and 2 the league lists.
                ArrayList<String> titList = new ArrayList<>();
                titList.add("全部");
                titList.add("同主客");
                titList.add("同赛事");

                chooseView.setTitles(titList);
                //切换数据
                chooseView.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {


                    @Override
                    public void onClick(int position) {
                        // Reads the fields when the tab is pressed, not when the listener is
                        // created, so it shows the lists from the latest call.
                        switch (position) {
                            case 0:
                                homeEpAllView.setValue(1, allHomeList, teamNameBean);
                                awayEpAllView.setValue(2, allAwayList, teamNameBean);
                                break;
                            case 1:
                                homeEpAllView.setValue(1, homeList, teamNameBean);
                                awayEpAllView.setValue(2, awayList, teamNameBean);
                                break;
                            case 2:
                                homeEpAllView.setValue(1, homeLList, teamNameBean);
                                awayEpAllView.setValue(2, awayLList, teamNameBean);
                                break;

                        }
                    }
                });
                // Any exception while setting the gauge titles or percents is printed and skipped,
                // so the rest of the section still builds.
                if (matchRecentBean.getAnalyze() != null) {
                    AnalysisMatch.Analyze home = matchRecentBean.getAnalyze().getHome();
                    AnalysisMatch.Analyze away = matchRecentBean.getAnalyze().getAway();

                    try {
                        if (home != null) {
                            progress_left.setBottomText(home.getTitle());
                            progress_left.setProgress(StrUtil.toInt(home.getPercent()));
                        }
                        if (away != null) {
                            progress_right.setBottomText(away.getTitle());
                            progress_right.setProgress(StrUtil.toInt(away.getPercent()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tv_rate_away.setVisibility(View.GONE);
                tv_rate_home.setVisibility(View.GONE);
                tvHome.setText(teamNameBean.getHome_name());
                tvAway.setText(teamNameBean.getAway_name());
                setTips(matchRecentBean.getTips());

                AnalysisMatch.AnalysisLastList home = matchRecentBean.getHome();
                AnalysisMatch.AnalysisLastList away = matchRecentBean.getAway();
                // A null away side gives null away lists. A null home side leaves all six fields
                // from the previous call, so later tab presses would show those old lists.
                if (home != null) {
                    homeList = home.getHomeaway();
                    awayList = away != null ? away.getHomeaway() : null;
                    homeLList = home.getLeague();
                    awayLList = away != null ? away.getLeague() : null;
                    allHomeList = home.getAll();
                    allAwayList = away != null ? away.getAll() : null;

                    // The initial display matches tab 0, "全部".
                    homeEpAllView.setValue(1, allHomeList, teamNameBean);
                    awayEpAllView.setValue(2, allAwayList, teamNameBean);
                }

                ll_score_new_rate.addView(lastMatchView);
                expandView.setChildView(ll_score_new_rate);
                break;

        }

    }

    /**
     * Joins tips with newlines and no trailing newline, so ["A", "B"] shows as two lines, "A" and
     * "B". A null or empty array hides the text.
     */
    private void setTips(String[] tips) {
        if (tips != null && tips.length > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tips.length; i++) {
                if (i == (tips.length - 1)) {
                    sb.append(tips[i]);
                } else {
                    sb.append(tips[i]);
                    sb.append("\n");
                }
            }
            tv_rank_tips.setVisibility(View.VISIBLE);
            tv_rank_tips.setText(sb);
        } else {
            tv_rank_tips.setVisibility(View.GONE);
        }
    }
}
