/*
 * Shows a paged ranking list filtered by rank type, bet (ROI) type, league, time period and an
 * on/off switch. getData first posts to an item-list endpoint for the filter options. It fills
 * three horizontal RecyclerViews and the time SegmentTabLayout, takes the first entry of each as
 * the current selection, then calls getNextData. getNextData posts every current filter id with
 * is_box and pageNo and appends the returned rows to allList, which backs the HomeBoxAdapter in
 * the pull-to-refresh list. Filter clicks, switch toggles and tab selections go through
 * getNewData, which restarts at page 1; pull-down and retry also reload the filter options through
 * getData.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.HomeBoxAdapter;
import com.braravex.zqmf.activity.market.adapter.RankLeagueAdapter;
import com.braravex.zqmf.activity.market.adapter.RankRoiAdapter;
import com.braravex.zqmf.activity.market.adapter.RankTypeAdapter;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.bean.RankAllBean;
import com.braravex.zqmf.bean.RankItemTypeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeRankListActivity2 extends BasicActivity {

    /**
     * Gates pull-up paging: when false, a pull-up only ends the refresh animation instead of
     * requesting another page. Pull-down sets it back to true.
     */
    private boolean isCanLoading = true;
    /**
     * One-based page number sent as "page". getNextData increments it after each parsed response,
     * so the next pull-up asks for the following page.
     */
    private int pageNo = 1;

    private List<RankItemTypeBean> rankTypeBeans;
    private RankTypeAdapter rankTypeAdapter;

    private List<RankItemTypeBean> LeagueBeans;
    private RankLeagueAdapter leagueAdapter;

    private List<RankItemTypeBean> rankRoiBeans;
    private RankRoiAdapter rankRoiAdapter;

    /**
     * Backs HomeBoxAdapter directly, so it must be cleared and the adapter notified before any
     * page-1 request. Otherwise new results are appended below the rows of the previous filter.
     */
    private ArrayList<HomeRankItemEntity> allList=new ArrayList<>();
    /**
     * Selected filter ids are empty until getData's response picks the first entry of each list.
     * They are sent unchanged in every getNextData request.
     */
    private String mRankType="";
    private String league="";
    private String mRoiType="";
    private String mTimeId="";
    /**
     * Sent as "is_box". It is 1 when the switch is checked and 0 when it is not, and starts at 1.
     */
    private int is_box=1;

    private Switch aSwitch;
    private TextView tvEmptyMsg;
    private PullToRefreshListView pr_listview;
    private HomeBoxAdapter adapter;
    private LoadingView loadingview;
    private LinearLayout llNoData;
    private List<RankItemTypeBean> timeList;

    private RecyclerView rvRankType,rvLeague,rvRoiType;
    SegmentTabLayout tlTime;

    /**
     * Launches this screen with mainTypeId stored under the "match_id" extra.
     */
    public static void show(Activity activity, String mainTypeId) {
        Bundle bundle = new Bundle();
        bundle.putString("match_id",mainTypeId);
        Intent intent = new Intent(activity, HomeRankListActivity2.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_rank_list2);


        initview();
    }



    private void initview() {

        aSwitch=(Switch)findViewById(R.id.switchCompat);
        tlTime=(SegmentTabLayout)findViewById(R.id.tlTime);
        llNoData=(LinearLayout)findViewById(R.id.llNoData);

        rvRankType=(RecyclerView) findViewById(R.id.rvRankType);
        rvLeague=(RecyclerView)findViewById(R.id.rvLeague);
        rvRoiType=(RecyclerView)findViewById(R.id.rvRoiType);
        tvEmptyMsg=(TextView)findViewById(R.id.tvEmptyMsg);
        pr_listview = (PullToRefreshListView) findViewById(R.id.lv_pull_refresh);
        loadingview = (LoadingView) findViewById(R.id.loadingview);

        // The bean lists are still null here. Each adapter gets its real list later through
        // setmList in getData's success callback.
        rankTypeAdapter=new RankTypeAdapter(this,rankTypeBeans);
        // 创建layoutmanager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRankType.setLayoutManager(layoutManager);
        rvRankType.setAdapter(rankTypeAdapter);

        leagueAdapter=new RankLeagueAdapter(this,LeagueBeans);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvLeague.setLayoutManager(layoutManager1);
        rvLeague.setAdapter(leagueAdapter);

        rankRoiAdapter=new RankRoiAdapter(this,rankRoiBeans);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRoiType.setLayoutManager(layoutManager2);
        rvRoiType.setAdapter(rankRoiAdapter);

        adapter = new HomeBoxAdapter(allList,this);
        pr_listview.setAdapter(adapter);

        getData();

        initListener();
    }

    private void initListener() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Toggling the switch maps its state to is_box and reloads page 1 with all other filters
        // kept.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                is_box=isChecked?1:0;
                Log.i("kaka","==isChecked="+isChecked+"==isbox="+is_box);
                getNewData();
            }
        });

        // Retry resets the page and rows and calls getData, so the filter options are fetched
        // again, not just the list.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                pageNo=1;
                allList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });

        rankTypeAdapter.setItemOnClickListener(new RankTypeAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View view, RankItemTypeBean entity, int position) {
                // Clicking the already selected rank type returns early, so no duplicate request
                // is sent.
                if (mRankType.equals(entity.getId())){
                    return;
                }
                mRankType=entity.getId();
                // Must run after mRankType is updated, because setTlTime decides the time tab
                // visibility from it.
                setTlTime();
                rankTypeAdapter.setmId(mRankType);
                rankTypeAdapter.notifyDataSetChanged();
                getNewData();
            }
        });
        leagueAdapter.setItemOnClickListener(new RankLeagueAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View view, RankItemTypeBean entity, int position) {
                if (league.equals(entity.getId())){
                    return;
                }
                league=entity.getId();
                leagueAdapter.setmId(league);
                leagueAdapter.notifyDataSetChanged();
                getNewData();
            }
        });
        rankRoiAdapter.setItemOnClickListener(new RankRoiAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View view, RankItemTypeBean entity, int position) {
                if (mRoiType.equals(entity.getId())){
                    return;
                }
                mRoiType=entity.getId();
                // The list adapter also receives the bet type, so rows are drawn for the newly
                // selected one.
                adapter.setBoxType(mRoiType);
                rankRoiAdapter.setmId(mRoiType);
                rankRoiAdapter.notifyDataSetChanged();
                getNewData();
            }
        });
        // Pull-down does a full reset, reloading the filter options and then page 1. Pull-up
        // appends the next page using the current filters.
        pr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                isCanLoading = true;
                allList.clear();
                adapter.notifyDataSetChanged();
                getData();

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isCanLoading) {
                    getNextData();
                } else {
                    // The refresh must be completed here, or the pull-up indicator would stay
                    // visible with no request pending.
                    pr_listview.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Restarts the list with the current filters: page back to 1, rows cleared and the adapter
     * notified so old rows vanish at once. It then requests page 1. Unlike getData, it does not
     * refetch the filter options.
     */
    private void getNewData() {
        pageNo=1;
        allList.clear();
        adapter.notifyDataSetChanged();
        getNextData();
    }

    public void getData() {
        JSONObject jo = new JSONObject();
        String url = AppIntefaceUrlConfig.MARKETV3_RANKITEMLIST;

        new VolleyTask(this, url).initPOST(jo, new DataTaskListener() {

            @Override
            public void success(String data) {

                try {
                    RankAllBean list = JsonUtility.convertJS2Obj(data, RankAllBean.class);
                    if (list == null) {
                        return;
                    }else {
                        // Each block applies only to a non-empty list. For an empty or missing
                        // list, the previous selection (initially "") is kept and still sent.
                        if (list.getWin_type_list()!=null&&list.getWin_type_list().size()>0){
                            rankTypeBeans=list.getWin_type_list();
                            mRankType=rankTypeBeans.get(0).getId();
                            // Called after mRankType is set, so the time tabs match the default
                            // rank type.
                            setTlTime();
                            rankTypeAdapter.setmList(rankTypeBeans,mRankType);
                        }
                        if (list.getBet_list()!=null&&list.getBet_list().size()>0){
                            rankRoiBeans=list.getBet_list();
                            mRoiType=rankRoiBeans.get(0).getId();
                            adapter.setBoxType(mRoiType);
                            rankRoiAdapter.setmList(rankRoiBeans,mRoiType);
                        }if (list.getLeague_list()!=null&&list.getLeague_list().size()>0){
                            LeagueBeans=list.getLeague_list();
                            league=LeagueBeans.get(0).getId();
                            leagueAdapter.setmList(LeagueBeans,league);
                        }
                        if (list.getTime_list()!=null&&list.getTime_list().size()>0){
                            timeList=list.getTime_list();
                            mTimeId=timeList.get(0).getId();
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < timeList.size(); i++) {
                                strings.add(timeList.get(i).getName());
                            }
                            // Tab labels follow timeList order, so tab position i maps to
                            // timeList.get(i) in onTabSelect. For example, tapping the second tab
                            // sends the id of the second time entry.
                            tlTime.setTabData(strings.toArray(new String[strings.size()]));
                            tlTime.setOnTabSelectListener(new OnTabSelectListener() {
                                @Override
                                public void onTabSelect(int position) {
                                    mTimeId=timeList.get(position).getId();
                                    getNewData();
                                }
                                @Override
                                public void onTabReselect(int position) {
                                }
                            });
                        }
                        // Runs after all default selections are applied, so the first page request
                        // carries them. It runs even if no option list came back.
                        getNextData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(HomeRankListActivity2.this, "数据解析错误");
                }
            }


            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                pr_listview.onRefreshComplete();
                Tips.showTips(HomeRankListActivity2.this, error.getMessage());
                Tips.hiddenWaitingTips(HomeRankListActivity2.this);
            }
        });
    }

    private void setTlTime() {
        // The id is compared as a literal string. For rank type "2" the tabs become INVISIBLE,
        // keeping their space, but mTimeId is still sent in requests.
        if (mRankType.equals("2")){
            tlTime.setVisibility(View.INVISIBLE);
        }else {
            tlTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches page pageNo for the current filters and appends it to allList.
     */
    private void getNextData() {
        // The waiting tip shown here is hidden on the null-list path, after a normal success and
        // on failure.
        Tips.showWaitingTips(this);
        JSONObject jo = new JSONObject();
        try {
            jo.put("bet_type_id", mRoiType);
            jo.put("league_id", league);
            jo.put("win_type_id",mRankType);
            jo.put("time_id", mTimeId);
            jo.put("is_box", is_box);
            jo.put("page", pageNo);
        } catch (Exception e) {
        }

        String url = AppIntefaceUrlConfig.MARKETV3_RANKLIST;

        new VolleyTask(this, url).initPOST(jo, true, new DataTaskListener() {

            @Override
            public void success(String data) {

                try {
                    // The response is read as an envelope: "data" holds the row array and "msg"
                    // supplies the text shown when the list is empty.
                    String data1=JsonUtility.optString(data,"data");
                    String msg=JsonUtility.optString(data,"msg");
                    List<HomeRankItemEntity> list = JsonUtility.convertJS2List(data1, HomeRankItemEntity.class);
                    // A null list leaves pageNo unchanged, so the next pull-up asks for the same
                    // page again.
                    if (list == null) {
                        adapter.notifyDataSetChanged();
                        Tips.hiddenWaitingTips(HomeRankListActivity2.this);
                        pr_listview.onRefreshComplete();
                        return;
                    }else {
                        allList.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The check is on the accumulated list, not this page. An empty page 2
                        // after a full page 1 keeps the rows visible and does not show the no-data
                        // view.
                        if (allList==null||allList.size()==0){
                            tvEmptyMsg.setText(msg);

                            llNoData.setVisibility(View.VISIBLE);
                        }
                        else {
                            llNoData.setVisibility(View.GONE);
                        }

                    }
                    Tips.hiddenWaitingTips(HomeRankListActivity2.this);
                    pr_listview.onRefreshComplete();
                    // Advances only after a parsed response. For example, after page 1 loads
                    // pageNo becomes 2, and a pull-up then requests page 2.
                    pageNo++;

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(HomeRankListActivity2.this, "数据解析错误");
                }
            }


            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                pr_listview.onRefreshComplete();
                Tips.showTips(HomeRankListActivity2.this, error.getMessage());
                Tips.hiddenWaitingTips(HomeRankListActivity2.this);
            }
        });
    }

}
