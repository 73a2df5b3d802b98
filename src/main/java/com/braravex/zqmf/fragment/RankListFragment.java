/*
 * Shows a paged ranking list that can be filtered by rank type, league, play type, time range and
 * a box switch, plus a button that opens a release dialog for logged-in valid accounts. When the
 * view is created, getDataTask first requests user index data into rdiBean. The three horizontal
 * filter rows and the pull-to-refresh list are then built, and getData fetches the filter options,
 * picks the first entry of each as the default and calls getNextData for the first page. Every
 * filter change goes through getNewData, which bumps requestGen, resets pageNo and the shared
 * allList, then reloads. getNextData drops replies whose generation is out of date. Pulling down
 * reloads the filter options and the list, and pulling up appends the next page.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.adapter.HomeBoxAdapter;
import com.braravex.zqmf.activity.market.adapter.RankLeagueAdapter;
import com.braravex.zqmf.activity.market.adapter.RankRoiAdapter;
import com.braravex.zqmf.activity.market.adapter.RankTypeAdapter;
import com.braravex.zqmf.activity.score.RDMarketsSearchActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.bean.RankAllBean;
import com.braravex.zqmf.bean.RankItemTypeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RankListFragment extends Fragment implements View.OnClickListener {

    /**
     * Drives is_box: checked sends 1 and unchecked sends 0, and each toggle reloads from page 1.
     */
    private Switch aSwitch;
    private HomeBoxAdapter adapter;
    private SegmentTabLayout tlTime;
    private LinearLayout llNoData;
    private TextView tvEmptyMsg;
    private RecyclerView rvRankType, rvLeague, rvRoiType;
    private ImageView ivPush, ivSearch;
    private PullToRefreshListView pr_listview;
    /**
     * Pull-up loads another page only while this is true, and pull-down sets it back to true.
     */
    private boolean isCanLoading = true;
    /**
     * One-based page number sent as "page". It grows by one after each parsed, non-null reply, and
     * refreshes and filter changes reset it to 1. For example, after the first page arrives it is
     * 2, so the next pull-up asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Generation counter for list requests. getNextData captures it, and a reply is applied only
     * if the counter is still the same when the reply arrives.
     */
    private int requestGen = 0;
    private LoadingView loadingview;
    /**
     * The same list instance is handed to HomeBoxAdapter. It is cleared and appended in place,
     * followed by notifyDataSetChanged, so the adapter keeps seeing current data.
     */
    private ArrayList<HomeRankItemEntity> allList = new ArrayList<>();
    private RankTypeAdapter rankTypeAdapter;
    private RankLeagueAdapter leagueAdapter;
    private RankRoiAdapter rankRoiAdapter;
    /**
     * rankRoiBeans2 is the bet list minus the entry with id "2", and the play row shows it only
     * while league 293025 is selected.
     */
    private List<RankItemTypeBean> rankTypeBeans, LeagueBeans, rankRoiBeans, rankRoiBeans2;
    private List<RankItemTypeBean> timeList;
    /**
     * The selected ids below stay empty until getData fills them, and getNextData sends all of
     * them with every page request.
     */
    private String mRankType = "";
    private String league = "";
    private String mRoiType = "";
    private String mTimeId = "";
    private int is_box = 1;

    private LoginNewAccountdailog createdialog;//无有效账号提示对话框
    /**
     * Filled by getDataTask. While it is null, checkNotBlack passes and sendListener opens no
     * dialog.
     */
    private RDNewmarketsIndexBean rdiBean;
    private BoxReleaseDailog boxreleaseDailog;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static RankListFragment newInstance(int position, String id) {
        RankListFragment startegyFragment = new RankListFragment();
        Bundle bundle = new Bundle();
        startegyFragment.setArguments(bundle);
        return startegyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params come from the layout
        // itself, not from the container.
        View view = inflater.inflate(R.layout.fragment_home_rank_list, null);
        // Starts the user index request before the views exist. This is safe because its success
        // callback only writes rdiBean.
        getDataTask();
        initview(view);

        return view;
    }
    private void initview(View view) {
        aSwitch = (Switch) view.findViewById(R.id.switchCompat);
        tlTime = (SegmentTabLayout) view.findViewById(R.id.tlTime);
        llNoData = (LinearLayout) view.findViewById(R.id.llNoData);
        rvRankType = (RecyclerView) view.findViewById(R.id.rvRankType);
        rvLeague = (RecyclerView) view.findViewById(R.id.rvLeague);
        rvRoiType = (RecyclerView) view.findViewById(R.id.rvRoiType);
        tvEmptyMsg = (TextView) view.findViewById(R.id.tvEmptyMsg);
        ivPush = (ImageView) view.findViewById(R.id.ivPush);
        pr_listview = (PullToRefreshListView) view.findViewById(R.id.lv_pull_refresh);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        ivSearch = (ImageView) view.findViewById(R.id.ivSearch);

        //排行类型 适配器
        rankTypeAdapter = new RankTypeAdapter(getActivity(), rankTypeBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        rvRankType.setLayoutManager(manager);
        rvRankType.setAdapter(rankTypeAdapter);


        //赛事分类
        leagueAdapter = new RankLeagueAdapter(getActivity(), LeagueBeans);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        rvLeague.setLayoutManager(manager1);
        rvLeague.setAdapter(leagueAdapter);

        //玩法分类
        rankRoiAdapter = new RankRoiAdapter(getActivity(), rankRoiBeans);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        rvRoiType.setLayoutManager(manager2);
        rvRoiType.setAdapter(rankRoiAdapter);

        // The list adapter is bound to allList, and every page reply appends to that list.
        adapter = new HomeBoxAdapter(allList, getActivity());
        pr_listview.setAdapter(adapter);

        // getData runs only after all four adapters exist, because its callback pushes data into
        // them. Listeners are attached after that.
        getData();
        initListener();
    }

    private void initListener(){

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDMarketsSearchActivity.show(getActivity());
            }
        });

        ivPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues only when Tools.isValidClick() returns true.
                if (!Tools.isValidClick()) return;

                // A logged-in user with verify_account "1" gets the release flow, and any other
                // logged-in user gets the invalid-account dialog. A logged-out user is sent to
                // LoginActivity, and the same check runs once login succeeds.
                if (PersonSharePreference.isLogInState(getContext())) {
                    if (PersonSharePreference.getverify_account().equals("1")) {//有效账号
                        sendListener();
                    } else {
                        createdialog = new LoginNewAccountdailog(getActivity());
                        createdialog.showDialog(getActivity(), 0, 0);
                    }

                } else {
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            if (PersonSharePreference.getverify_account().equals("1")) {//有效账号
                                sendListener();

                            } else {
                                createdialog = new LoginNewAccountdailog(getActivity());
                                createdialog.showDialog(getActivity(), 0, 0);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, matching the "is_box" request field.
                is_box = isChecked ? 1 : 0;
                Log.i("kaka", "==isChecked="+ isChecked+  "==isbox=" + is_box);
                getNewData();
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                // The retry on the loading view resets to page 1 and calls getData. This reloads
                // the filter options and re-selects their first entries before the first page is
                // fetched.
                pageNo = 1;
                allList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        rankTypeAdapter.setItemOnClickListener(new RankTypeAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View itemView, RankItemTypeBean rankItemTypeBean, int pos) {
                // Clicking the already selected type does nothing. Any other type updates the time
                // bar visibility, moves the highlight and reloads from page 1.
                if (mRankType.equals(rankItemTypeBean.getId())) return;
                mRankType = rankItemTypeBean.getId();
                setTlTime();
                rankTypeAdapter.setmId(mRankType);
                rankTypeAdapter.notifyDataSetChanged();
                getNewData();
            }
        });

        leagueAdapter.setItemOnClickListener(new RankLeagueAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View itemView, RankItemTypeBean rankItemTypeBean, int pos) {
                if (league.equals(rankItemTypeBean.getId())) return;
                league = rankItemTypeBean.getId();
                leagueAdapter.setmId(league);
                // For league 293025 the play row switches to rankRoiBeans2, and mRoiType resets to
                // its first entry when there is one. For example, bet ids [2, 5, 7] become [5, 7]
                // and mRoiType becomes "5". Other leagues restore the full list and keep the
                // current mRoiType.
                if (league.equals("293025")) {
                    if (rankRoiBeans2 != null && rankRoiBeans2.size() > 0) {
                        mRoiType = rankRoiBeans2.get(0).getId();
                    }
                    adapter.setBoxType(mRoiType);
                    rankRoiAdapter.setmList(rankRoiBeans2, mRoiType);
                }else {
                    rankRoiAdapter.setmList(rankRoiBeans, mRoiType);
                }
                leagueAdapter.notifyDataSetChanged();
                getNewData();

            }
        });

        rankRoiAdapter.setItemOnClickListener(new RankRoiAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View itemView, RankItemTypeBean rankItemTypeBean, int pos) {
                if (mRoiType.equals(rankItemTypeBean.getId())) return;
                mRoiType = rankItemTypeBean.getId();
                // The list adapter gets the new play type before the reload, so the rows it
                // renders match the request.
                adapter.setBoxType(mRoiType);
                rankRoiAdapter.setmId(mRoiType);
                rankRoiAdapter.notifyDataSetChanged();
                getNewData();
            }
        });


        pr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down clears the list and calls getData, which re-fetches the filter options
                // and resets each non-empty option list to its first entry before loading page 1.
                pageNo = 1;
                isCanLoading = true;
                allList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Even when no page is requested, onRefreshComplete must be called so the pull-up
                // indicator stops.
                if (isCanLoading) {
                    getNextData();
                } else {
                    pr_listview.onRefreshComplete();
                }
            }
        });

    }

    /**
     * The generation is incremented first, so replies for pages requested under the old filters
     * are ignored and cannot append into the freshly cleared list.
     */
    private void getNewData(){
        requestGen++;
        pageNo = 1;
        allList.clear();
        adapter.notifyDataSetChanged();
        getNextData();
    }

    /**
     * Posts an empty JSON object to MARKETV3_RANKITEMLIST. For each option list that is present
     * and non-empty, the reply stores the list, selects its first id and hands it to the matching
     * adapter. Missing or empty lists leave the previous selection in place. The first page is
     * loaded afterwards.
     */
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        String url = AppIntefaceUrlConfig.MARKETV3_RANKITEMLIST;
        VolleyTask task = new VolleyTask(getActivity(), url);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String jsonStr) {
                try {
                    RankAllBean rankAllBean = JsonUtility.convertJS2Obj(jsonStr, RankAllBean.class);
                    // A reply that does not parse into a bean stops here, so no page is requested.
                    if (rankAllBean == null) return;


                    if (rankAllBean.getWin_type_list() != null && rankAllBean.getWin_type_list().size() > 0) {
                        rankTypeBeans = rankAllBean.getWin_type_list();
                        mRankType = rankTypeBeans.get(0).getId();
                        setTlTime();
                        rankTypeAdapter.setmList(rankTypeBeans, mRankType);
                    }

                    //玩法列表；rankRoiBeans2 为去掉 id 为 2 的玩法后的列表
                    if (rankAllBean.getBet_list() != null && rankAllBean.getBet_list().size() > 0) {
                        rankRoiBeans = rankAllBean.getBet_list();

                        rankRoiBeans2 = new ArrayList<>();
                        for(int i = 0; i < rankRoiBeans.size(); i++){
                            RankItemTypeBean item = rankRoiBeans.get(i);
                            if (!item.getId().equals("2")){
                                rankRoiBeans2.add(item);
                            }
                        }


                        // The default play type is the first entry of the full bet list,
                        // regardless of which league becomes the default below.
                        mRoiType = rankRoiBeans.get(0).getId();
                        // Guards against the callback arriving before the list adapter is created.
                        if (adapter != null) {
                            adapter.setBoxType(mRoiType);
                        }
                        rankRoiAdapter.setmList(rankRoiBeans, mRoiType);
                    }

                    if (rankAllBean.getLeague_list() != null && rankAllBean.getLeague_list().size() > 0) {
                        LeagueBeans = rankAllBean.getLeague_list();
                        league = LeagueBeans.get(0).getId();
                        leagueAdapter.setmList(LeagueBeans, league);
                    }

                    if (rankAllBean.getTime_list() != null && rankAllBean.getTime_list().size() > 0) {
                        timeList = rankAllBean.getTime_list();
                        mTimeId = timeList.get(0).getId();
                        // Tab titles are built in timeList order, so a selected tab position
                        // indexes straight into timeList. For example, tab 1 selects
                        // timeList.get(1).
                        List<String> strList = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            strList.add(timeList.get(i).getName());
                        }
                        String[] arry = new String[strList.size()];
                        tlTime.setTabData(strList.toArray(arry));

                        // The listener is set again on every successful getData, and it replaces
                        // the previous one.
                        tlTime.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                mTimeId = timeList.get(position).getId();
                                getNewData();
                            }

                            @Override
                            public void onTabReselect(int position) {

                            }
                        });
                    }
                     // Runs even if some option lists were absent, in which case those ids keep
                     // their earlier values, possibly empty strings.
                     getNextData();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows a tip, and no page request follows.
                    Tips.showTips(getActivity(), "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Stops the pull indicator and hides the waiting tip, so a failed option request
                // does not leave the screen spinning.
                pr_listview.onRefreshComplete();
                Tips.showTips(getActivity(), error.getMessage());
                Tips.hiddenWaitingTips(getActivity());
            }
        });

    }

    /**
     * INVISIBLE, not GONE, keeps the tab bar's space, so the rows below do not shift when the rank
     * type changes.
     */
    private void setTlTime() {
        if (mRankType.equals("2")) {//类型 2 不展示时间选项
            tlTime.setVisibility(View.INVISIBLE);
        } else {
            tlTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the current filter ids, is_box and pageNo to MARKETV3_RANKLIST and appends the
     * returned page to allList.
     */
    private void getNextData() {
        // Every exit path of a current response hides this waiting tip again.
        Tips.showWaitingTips(getActivity());
        // Captured before the request, so the callback can compare it with requestGen when the
        // reply arrives.
        final int gen = requestGen;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bet_type_id", mRoiType);
            jsonObject.put("league_id", league);
            jsonObject.put("win_type_id", mRankType);
            jsonObject.put("time_id", mTimeId);
            jsonObject.put("is_box", is_box);
            jsonObject.put("page", pageNo);
        } catch (Exception e) {

        }
        String url = AppIntefaceUrlConfig.MARKETV3_RANKLIST;
        VolleyTask task = new VolleyTask(getActivity(), url);
        task.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String jsonStr) {
                // A stale reply is discarded before it touches allList, pageNo or the views.
                if (gen != requestGen) return;
                try {
                    String data = JsonUtility.optString(jsonStr, "data");
                    String msg = JsonUtility.optString(jsonStr, "msg");

                    List<HomeRankItemEntity> itemList = JsonUtility.convertJS2List(data, HomeRankItemEntity.class);

                    // When the data cannot be turned into a list, the refresh is ended without
                    // changing pageNo or the empty view, so the same page is asked for again next
                    // time.
                    if (itemList == null) {
                        adapter.notifyDataSetChanged();
                        Tips.hiddenWaitingTips(getActivity());
                        pr_listview.onRefreshComplete();
                        return;
                    }
                    // After a reset this fills page 1, and later pages extend the same list.
                    allList.addAll(itemList);

                    adapter.notifyDataSetChanged();
                    // The empty view shows the server's "msg" only when the whole list is still
                    // empty after appending. For example, this happens when page 1 returns [].
                    if (allList == null || allList.size() == 0) {
                        tvEmptyMsg.setText(msg);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }

                    Tips.hiddenWaitingTips(getActivity());
                    pr_listview.onRefreshComplete();
                    // This is the only place pageNo advances, so a failed, null or unparsable page
                    // is retried with the same number.
                    pageNo++;

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(getActivity());
                    pr_listview.onRefreshComplete();
                    Tips.showTips(getActivity(), "数据解析错误");
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Ends the refresh and hides the waiting tip. pageNo stays unchanged for the next
                // attempt.
                pr_listview.onRefreshComplete();
                Tips.showTips(getActivity(), error.getMessage());
                Tips.hiddenWaitingTips(getActivity());
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    //发单
    private void sendListener() {
        ApplyForNextActivity.clearCache();
        if (checkNotBlack()) {//不是黑名单账户
                if (rdiBean != null) {
                    if (rdiBean.getData() != null) {
                        if (rdiBean.getData().getUser() != null) {
                            if (PersonSharePreference.getexpert_vest().equals("1")) {
                                boxreleaseDailog = new BoxReleaseDailog(getActivity(), true, rdiBean.getData());
                            } else {
                                boxreleaseDailog = new BoxReleaseDailog(getActivity(), false, rdiBean.getData());
                            }
                            boxreleaseDailog.showDialog("");
                        }
                    }
                }
        }
    }


    //获取用户是否为黑名单 返回false 为黑名单并弹出黑名单提示
    private boolean checkNotBlack() {
        if (rdiBean != null) {
            RDNewmarketsIndexBean.RDNewmarketsBean data = rdiBean.getData();
            if (data != null) {
                RDNewmarketsIndexBean.userBean user = data.getUser();
                if (user != null) {
                    if (user.is_black()) {
                        Tips.showAlert(getActivity(), user.getIs_black_msg());
                        return false;
                    }
                }
            }
        }
        return true;
    }



    /**
     * Posts user_id and os 2 to NEWMARKETINDEX only when a login id exists, and otherwise posts an
     * empty object.
     */
    private void getDataTask() {
        JSONObject jsonObject = new JSONObject();
        try {
            String userLogInId = PersonSharePreference.getUserLogInId();
            if (userLogInId != null) {
                jsonObject.put("user_id", userLogInId);
                jsonObject.put("os", 2);
            }
        } catch (Exception e) {

        }
        String url = AppIntefaceUrlConfig.NEWMARKETINDEX;
        VolleyTask task = new VolleyTask(getActivity(), url);
        task.initPOST(false, jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String jsonStr) {
                try {
                    // If parsing throws, the assignment never happens and rdiBean keeps its
                    // earlier value.
                    rdiBean = JsonUtility.convertJS2Obj(jsonStr, RDNewmarketsIndexBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure only the waiting tip is hidden, and rdiBean keeps whatever it held
                // before.
                Tips.hiddenWaitingTips(getActivity());
            }
        });
    }
}
