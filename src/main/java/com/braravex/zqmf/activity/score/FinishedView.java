/*
 * Shows finished matches in a pull-to-refresh list, grouped by day with every group expanded, and
 * loads them from the score service one page at a time. Pull-down, pull-up, filter and retry all
 * call getDataTask. It builds a JSON body mostly from AppMain values keyed by the request type,
 * posts it, and on a 9004 reply appends the parsed matches to allScoreList and listInterest. UI
 * updates go through the handler: message 0 regroups the whole list and rebinds the adapter, and
 * message 1 ends the refresh animation. pageNO, league_ids and guanggaoBeans are shared across
 * these paths, so a retry reuses the last page, filter and ad list.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.braravex.zqmf.bean.eventbus.DaysMatchEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener1;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FinishedView extends LinearLayout implements View.OnClickListener{

    /**
     * The type sent by the refresh and retry paths. TeamScreen can send another type, but later
     * retries go back to this one.
     */
    private static final int score_type = 2;
    /**
     * Holds every match loaded so far across pages. After each successful page the whole list is
     * regrouped, not just the new page.
     */
    public ArrayList<ScoreBean> allScoreList;
    public MatchListNewAdapter matchListAdapter;
    public WrapperExpandableListAdapter wrapperAdapter;
    public FloatingGroupExpandableListView expandableListview;
    public List<String> listInterest;
    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    private LayoutInflater inflater;
    private Context context;
    private LoadingView loadingview;
    private boolean isScoreDisplay = false;
    private String score_date;
    /**
     * Page to request next. It is reset to 1 on pull-down and on filter, and advances after each
     * parsed page that is not empty.
     */
    private int pageNO = 1;
    //广告
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<>();

    public FinishedView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public FinishedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        isScoreDisplay = PersonSharePreference.getScoreDisplay();
        // Read once here and passed on to getDataTask. The request body itself reads the date from
        // AppMain again each time it is sent.
        score_date = AppMain.getApp().getScore_date();
        Logger.i("info", "==init=score_date=" + score_date);
        allScoreList = new ArrayList<>();
        listInterest = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.finished_fragment, this);

        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText(R.string.score_no_data_match);
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int type) {
                loadingview.loading();
                // Tapping the no-data state retries the current pageNO as a first load (isPullDown
                // 0), so an empty reply shows no tip.
                getDataTask(score_type, pageNO, league_ids, score_date, 0, guanggaoBeans);
            }
        });

        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask(score_type, pageNO, league_ids, score_date, 0, guanggaoBeans);
            }
        });

        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        expandableListview = pels_teamlist_pull.getRefreshableView();
        matchListAdapter = new MatchListNewAdapter(null, context, 2);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);

        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int gPosition, int chPosition, long id) {
                // The cast chain needs the list's adapter to be a WrapperExpandableListAdapter
                // wrapping a MatchListNewAdapter, as set in initview and setReAdapter.
                ScoreBean selectBean = (ScoreBean) ((MatchListNewAdapter) ((WrapperExpandableListAdapter) parent.getExpandableListAdapter()).getWrappedAdapter()).getChild(gPosition, chPosition);
                // 比分点击统计
                Context mcontext = FinishedView.this.context;
                Tools.analysisScore(mcontext, FinishedView.this.context.getResources().getString(R.string.score_all), FinishedView.this.context.getResources().getString(R.string.score_finished),
                        selectBean.getMatch_time(), selectBean.getScore(), selectBean.getLeague_name(), selectBean.getGsm_match_id(), selectBean.getHome_name() + "VS" + selectBean.getAway_name());

                // The cast needs this view's context to be an Activity. Returning false leaves the
                // click to the list's default handling.
                ScoreDetailActivity3.show((Activity) FinishedView.this.context, selectBean.getGsm_match_id(), selectBean.getStatus(), selectBean.getLottery_id(), selectBean.getHome_name(),
                        selectBean.getAway_name(), selectBean.getIs_mf(), selectBean.getMinute(),0);
                return false;
            }

        });
        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group taps, so the list never collapses groups that the
                // handler has expanded.
                return true;
            }
        });

        initListener();

    }

    /**
     * Empties both lists and the old adapter, then installs a fresh empty adapter and wrapper. The
     * list stays blank until the next message 0 rebinds data. Any exception is only printed.
     */
    public void setReAdapter() {
        try {
            listInterest.clear();
            allScoreList.clear();

            matchListAdapter.setList(null, null);
            matchListAdapter = new MatchListNewAdapter(null, context, 2);
            wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
            wrapperAdapter.setAdapter(matchListAdapter);
            expandableListview.setAdapter(wrapperAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Resetting pageNO and clearing both lists before the request means page 1
                // replaces the shown data instead of adding to it.
                pageNO = 1;
                allScoreList.clear();
                listInterest.clear();
                // Subscribers get a DaysMatchEventBean before the reload starts.
                EventBus.getDefault().post(new DaysMatchEventBean());
                Logger.i("info", "==down=score_date=" + score_date);
                getDataTask(score_type, pageNO, league_ids, score_date, 0, guanggaoBeans);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                Logger.i("info", "==up1111=score_date=" + score_date);
                // isPullDown 1 marks a load-more. Only in this case does an empty page show the
                // no-more-data tip.
                getDataTask(score_type, pageNO, league_ids, score_date, 1, guanggaoBeans);
            }
        });

    }

    /**
     * The leagueIds and date arguments are not read here: the date, menu, lottery, match ids and
     * league id all come from AppMain maps indexed by type. guanggaoBeans replaces the stored
     * field, so later retries reuse it.
     */
    public void getDataTask(final int type, final int page, final String leagueIds, String date, final int isPullDown, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        this.guanggaoBeans = guanggaoBeans;
        JSONObject obj = new JSONObject();
        try {
            // page and type are left out of the body when they are zero or negative.
            if (page > 0) {
                obj.put("page", page);
            }
            if (type > 0) {
                obj.put("type", type);
            }
            String uid = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(uid)) {
                obj.put("user_id", uid);
            }
            String date1 = AppMain.getApp().getScore_date();
            if (!TextUtils.isEmpty(date1)) {
                obj.put("date", date1);
            }
            String menu = AppMain.getApp().getMenu().get(type);
            if (!TextUtils.isEmpty(menu)) {
                obj.put("menu", menu);
            }
            String lottery = AppMain.getApp().getLottery().get(type);
            // When menu is "1", a lottery of "2" is sent as hot=1 instead. For example, menu "1"
            // with lottery "3" sends lottery=3, and any other menu with lottery "2" sends
            // lottery=2.
            if (menu != null && menu.equals("1")) {
                if("2".equals(lottery)){
                    obj.put("hot", "1");
                }else if(!TextUtils.isEmpty(lottery)){
                    obj.put("lottery", lottery);
                }

            } else {
                if (!TextUtils.isEmpty(lottery)) {
                    obj.put("lottery", lottery);
                }
            }
            String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(type);

            if (!TextUtils.isEmpty(gsm_match_ids)) {
                obj.put("gsm_match_ids", gsm_match_ids);
            }

            String league_id = AppMain.getApp().getSxleague_id().get(type);

            if (!TextUtils.isEmpty(league_id)) {
                obj.put("league_id", league_id);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If building the body throws, the refresh animation is stopped, but the request below
            // is still sent with whatever fields were added.
            handler.sendEmptyMessage(1);
        }

        final VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL);
        task.initPOST(obj, new DataTaskListener1() {
            @Override
            public void success(byte[] data) {

                try {
                    // A page-1 reply always replaces the lists, even on paths such as the
                    // loading-view retries that did not clear them first.
                    if (page == 1) {
                        allScoreList.clear();
                        listInterest.clear();
                    }

                    ScoreNew.Score parseFrom = ScoreNew.Score.parseFrom(data);
                    int code = parseFrom.getMsgCode();
                    // Only msgCode 9004 counts as success. Any other code is passed as a string to
                    // tokenErrorLogin, and the lists stay as they were, or empty after the page-1
                    // clear above.
                    if (parseFrom != null && code == 9004) {

                        ScoreAllBean sb = new ScoreAllBean();
                        AppConfig appConfig = new AppConfig();
                        ScoreAllBean scoreAllBean = appConfig.getAllBean(sb, parseFrom);
                        allScoreList.addAll(scoreAllBean.getData());
                        listInterest.addAll(scoreAllBean.getInterest());
                        if (scoreAllBean != null) {
                            handler.sendEmptyMessage(0);
                        }

                        if (scoreAllBean.getData() == null || scoreAllBean.getData().size() == 0) {
                            if (isPullDown == 1) {
                                Tips.showTips((Activity) context, R.string.common_nomore_data);
                            }
                        } else {
                            // pageNO advances only for a non-empty page. For example, a 20-match
                            // page 1 moves pageNO to 2. If page 2 then comes back empty, pull-up
                            // shows the no-more tip and pageNO stays 2, so the next pull-up asks
                            // for page 2 again.
                            pageNO++;
                        }
                    } else {
                        task.tokenErrorLogin(Integer.toString(code));
                    }

                } catch (Exception e) {
                    // A parse failure shows the no-data state. The finally block still sends
                    // message 1, so the refresh animation always ends.
                    e.printStackTrace();
                    loadingview.showNoData();
                } finally {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure stops the refresh animation and switches the loading view to
                // its failed state. The loaded lists are kept.
                error.printStackTrace();
                handler.sendEmptyMessage(1);
                loadingview.loadingFail();
            }
        }, false, true);

    }

    /**
     * Created with the thread that builds the view, so the list and loading-view updates from the
     * network callbacks run on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // For every advertise id that is a key in AppMain's score ad map, whatever its
                    // Boolean value, any matching match entry gets its advertise id blanked before
                    // the list is grouped.
                    Iterator<Map.Entry<String, Boolean>> iterator = AppMain.getApp().getScoreguanggao_show().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Boolean> next = iterator.next();
                        for (ScoreBean sb : allScoreList) {
                            if (sb.getAdvertise() != null && sb.getAdvertise().getAdvertise_id().equals(next.getKey())) {
                                sb.getAdvertise().setAdvertise_id("");
                            }
                        }
                    }

                    // Regroups all loaded matches, not only the latest page, and hands the groups
                    // and interest list to the adapter together.
                    ArrayList<ScoreGroupBean> list = setListData(allScoreList);
                    matchListAdapter.setList(list, listInterest);
                    // An empty result brings the loading view back in its no-data state. Otherwise
                    // the loading view is hidden.
                    if (allScoreList.size() == 0) {
                        loadingview.setVisibility(VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(GONE);
                    }

                    // Each group is expanded after every rebind. Group taps are consumed, so
                    // groups stay open.
                    for (int z = 0; z < wrapperAdapter.getGroupCount(); z++) {
                        expandableListview.expandGroup(z);
                    }
                    break;
                case 1:
                    pels_teamlist_pull.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * 分组数据
     */
    private ArrayList<ScoreGroupBean> setListData(ArrayList<ScoreBean> scoreList) {
        // Times the grouping pass. The elapsed milliseconds are logged below.
        long dd = System.currentTimeMillis();
        ArrayList<ScoreGroupBean> list = new ArrayList<>();
        try {
            ArrayList<ScoreBean> str_date_list = null;
            String str_date = "";
            ScoreGroupBean allGroupBean = null;
            // Consecutive matches whose match_time falls on the same day share one group. A new
            // group starts whenever the day changes, so the input must already be ordered by day.
            // For days A, A, B, A the result is three groups: A with 2 matches, B with 1, and A
            // with 1. Each group's str_date and full_time come from its first match.
            for (ScoreBean sb : scoreList) {
                String match_time = sb.getMatch_time();
                String str_date1 = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // Formatting with the same pattern on both sides only normalises the full
                // timestamp before it is used as the group's full_time.
                String str_mmHHss1 = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");

                if (str_date.equals(str_date1)) {
                    str_date_list.add(sb);
                } else {
                    if (allGroupBean != null) {
                        allGroupBean.setData(str_date_list);
                        list.add(allGroupBean);
                    }
                    str_date_list = new ArrayList<>();
                    allGroupBean = new ScoreGroupBean();
                    allGroupBean.setStr_date(str_date1);
                    allGroupBean.setFull_time(str_mmHHss1);
                    str_date_list.add(sb);
                }
                str_date = str_date1;
            }

            // Adds the last open group, which the loop never closes. An empty input returns an
            // empty list.
            if (allGroupBean != null) {
                allGroupBean.setData(str_date_list);
                list.add(allGroupBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dd1 = System.currentTimeMillis();
        Logger.i("-------time=-------->" + (dd1 - dd));
        return list;
    }

    /**
     * The league filter from the last TeamScreen call. The retry and refresh paths pass it on to
     * getDataTask.
     */
    private String league_ids = "";
    /**
     * Applying a filter restarts paging at 1 and clears both lists. It uses isPullDown 3, so an
     * empty result shows no no-more tip.
     */
    public void TeamScreen(int type, String leagueIds, String date, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        pageNO = 1;
        league_ids = leagueIds;
        allScoreList.clear();
        listInterest.clear();
        getDataTask(type, pageNO, leagueIds, date, 3, guanggaoBeans);
    }

    @Override
    public void onClick(View v) {
        if (v == loadingview) {
            loadingview.loading();
            // isPullDown 3 acts like a first load: an empty page shows no tip.
            getDataTask(score_type, pageNO, league_ids, score_date, 3, guanggaoBeans);
        }
    }
}
