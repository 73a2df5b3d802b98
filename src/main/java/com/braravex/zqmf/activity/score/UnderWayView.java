/*
 * Fetches the matches in play and lists them grouped by calendar day, with every group open and no
 * group collapsible by tapping. getDataTask builds the request from the user id and the filters
 * AppMain keeps for type 1, then posts it. The binary reply is decoded into allScoreList and
 * listInterest, which showList then groups. Four paths in this view call getDataTask: the timer,
 * pull-down refresh, the loading view's retry and TeamScreen. The owner must pair startTimer with
 * stopTimer, because the handler keeps reposting every minute until stopTimer runs.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.adapter.MatchListNewAdapter;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener1;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * List of the matches in play (score type 1), grouped by day like the other score lists. While its
 * timer runs it reloads the list every minute.
 */
public class UnderWayView extends LinearLayout {

    /**
     * Used as the request type, as the key into every AppMain filter map, and as the adapter's
     * type.
     */
    private static final int score_type = 1;
    /**
     * 60 000 ms between timed reloads.
     */
    private static final long REFRESH_MS = 60 * 1000;

    private Context context;
    private LoadingView loadingview;
    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    private FloatingGroupExpandableListView expandableListview;
    private MatchListNewAdapter matchListAdapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Both lists are cleared and refilled on each successful reply, so showList only ever sees the
     * latest data.
     */
    private final ArrayList<ScoreBean> allScoreList = new ArrayList<>();
    private final List<String> listInterest = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the view, so refresh runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Guards startTimer. Without it, a second call would start a second chain of posts.
     */
    private boolean timerOn = false;

    /**
     * Each run fetches now and reposts itself, so after startTimer there is one fetch at once and
     * then one every 60 s.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            getDataTask();
            handler.postDelayed(this, REFRESH_MS);
        }
    };

    public UnderWayView(Context context) {
        this(context, null);
    }

    public UnderWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates straight into this view, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.finished_fragment, this);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText(R.string.score_no_data_match);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) view.findViewById(R.id.pels_teamlist_pull);
        // Only pull-down is enabled. The pull-up handler below just ends the gesture.
        pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        expandableListview = pels_teamlist_pull.getRefreshableView();
        matchListAdapter = new MatchListNewAdapter(null, context, score_type);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int g, int c, long id) {
                ScoreBean bean = (ScoreBean) matchListAdapter.getChild(g, c);
                ScoreDetailActivity3.show((Activity) UnderWayView.this.context, bean.getGsm_match_id(), bean.getStatus(), bean.getLottery_id(), bean.getHome_name(), bean.getAway_name(), bean.getIs_mf(), bean.getMinute(), 0, bean.getIs_line_up());
                // Returns false, so the click is not marked as handled.
                return false;
            }
        });
        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, which keeps groups from collapsing when
                // tapped.
                return true;
            }
        });
        pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                getDataTask();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                pels_teamlist_pull.onRefreshComplete();
            }
        });
    }

    public void startTimer() {
        if (!timerOn) {
            timerOn = true;
            // post rather than a direct call, so the first fetch runs on the handler's next turn.
            handler.post(refresh);
        }
    }

    public void stopTimer() {
        timerOn = false;
        // Removes only a pending run. A request already in flight still completes and updates the
        // list.
        handler.removeCallbacks(refresh);
    }

    /** Reloads with the filter now stored for type 1. */
    public void TeamScreen() {
        getDataTask();
    }

    /** Posts the in-play request; the filters come from AppMain, keyed by type 1. */
    public void getDataTask() {
        JSONObject object = new JSONObject();
        try {
            // Always page 1, because each reply replaces the whole list.
            object.put("page", 1);
            object.put("type", score_type);
            String user_id = PersonSharePreference.getUserLogInId();
            // The user id is added only when someone is logged in.
            if (!TextUtils.isEmpty(user_id)) {
                object.put("user_id", user_id);
            }
            String menu = AppMain.getApp().getMenu().get(score_type);
            if (!TextUtils.isEmpty(menu)) {
                object.put("menu", menu);
            }
            String lottery = AppMain.getApp().getLottery().get(score_type);
            // menu "1" with lottery "2" sends hot=1 and no lottery. Any other non-empty lottery is
            // sent as it is.
            if ("1".equals(menu) && "2".equals(lottery)) {
                object.put("hot", "1");
            } else if (!TextUtils.isEmpty(lottery)) {
                object.put("lottery", lottery);
            }
            // The league and match-id filters are added only when they are non-empty.
            String league_id = AppMain.getApp().getSxleague_id().get(score_type);
            if (!TextUtils.isEmpty(league_id)) {
                object.put("league_id", league_id);
            }
            String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(score_type);
            if (!TextUtils.isEmpty(gsm_match_ids)) {
                object.put("gsm_match_ids", gsm_match_ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL);
        task.initPOST(object, new DataTaskListener1() {
            @Override
            public void success(byte[] data) {
                try {
                    ScoreNew.Score score = ScoreNew.Score.parseFrom(data);
                    // Any code other than 9004 goes to tokenErrorLogin as a string, and the lists
                    // are left unchanged.
                    if (score.getMsgCode() != 9004) {
                        task.tokenErrorLogin(Integer.toString(score.getMsgCode()));
                        return;
                    }
                    // AppConfig turns the decoded message into the bean that holds the match and
                    // interest lists.
                    ScoreAllBean beans = new AppConfig().getAllBean(new ScoreAllBean(), score);
                    allScoreList.clear();
                    listInterest.clear();
                    // A null data or interest list leaves its list empty. showList then shows no
                    // data.
                    if (beans.getData() != null) {
                        allScoreList.addAll(beans.getData());
                    }
                    if (beans.getInterest() != null) {
                        listInterest.addAll(beans.getInterest());
                    }
                    showList();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                } finally {
                    // In finally, so the pull indicator stops on success, on a wrong code and on a
                    // parse error.
                    pels_teamlist_pull.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The indicator is stopped here too, because finally only covers success.
                pels_teamlist_pull.onRefreshComplete();
                loadingview.loadingFail();
            }
        }, false, true);
    }

    private void showList() {
        ArrayList<ScoreGroupBean> groups = new ArrayList<>();
        ArrayList<ScoreBean> day_list = null;
        String last_day = null;
        for (ScoreBean bean : allScoreList) {
            // The match time, read as "yyyy-MM-dd HH:mm:ss", is reduced to its "yyyy-MM-dd" day.
            String day = Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            // A new group starts whenever the day differs from the previous match's, so grouping
            // depends on the reply being ordered by time. The first match always opens a group
            // because last_day starts null.
            if (!day.equals(last_day)) {
                ScoreGroupBean group = new ScoreGroupBean();
                group.setStr_date(day);
                // Each group takes its full time from the first match of that day.
                group.setFull_time(bean.getMatch_time());
                day_list = new ArrayList<>();
                group.setData(day_list);
                groups.add(group);
                last_day = day;
            }
            day_list.add(bean);
        }
        matchListAdapter.setList(groups, listInterest);
        // Made visible again, because an earlier non-empty load hid it.
        if (allScoreList.isEmpty()) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.showNoData();
        } else {
            loadingview.setVisibility(View.GONE);
        }
        // Every group is expanded after each load, counted through the wrapper that the list view
        // uses.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
            expandableListview.expandGroup(i);
        }
    }
}
