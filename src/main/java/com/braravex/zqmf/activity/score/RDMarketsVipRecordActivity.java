/*
 * Lists an expert's past VIP record periods page by page and opens the recommendation details for
 * a tapped period. show() passes a title and expert id, and setupViews loads page 1 with getvip().
 * The scroll listener requests the next page when scrolling stops with the last row visible. Each
 * successful reply is appended to recordBeans, which the adapter displays, and an empty later page
 * turns off further loading.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.RecordVipRoiAdapter;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * VIP记录
 */

public class RDMarketsVipRecordActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;

    public static void show(Activity activity, String titlename, String expert_id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RDMarketsVipRecordActivity.class);
        bundle.putString("titlename", titlename);
        bundle.putString("expert_id", expert_id);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // titleName is stored, but the toolbar uses the fixed title set in setupViews.
        titleName = bundle.getString("titlename");
        expert_id = bundle.getString("expert_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_vip_record);
        //头部
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("服务战绩");
        //列表
        listview = (ListView) findViewById(R.id.listview);
        recordAdapter = new RecordVipRoiAdapter(this);
        listview.setAdapter(recordAdapter);
        getvip();
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                // lastVisibleIndex comes from onScroll. For example, with 20 rows the last index
                // is 19. If the first visible row is 15 and 5 rows are visible, lastVisibleIndex
                // is 15 + 5 - 1 = 19, so the idle state (0) there requests the next page.
                int itemsLastIndex = recordAdapter.getCount() - 1;   //数据集最后一项的索引
                if (scrollState == 0 && lastVisibleIndex == itemsLastIndex) {
                    if (isCanLoading) {
                        // pageNO is raised before the request, and fail() lowers it again so the
                        // same page is asked for next time.
                        pageNO += 1;
                        getvip();
                    } else {
                        Tips.showTips(RDMarketsVipRecordActivity.this, R.string.common_nomore_data);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                visibleItemCount = i1;
                lastVisibleIndex = i + visibleItemCount - 1;
            }
        });
        //条目点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes recordBeans because the adapter shows that same list.
                recordBean = recordBeans.get(position);
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if(recordBean != null){
                        String start_time = recordBean.getStart_time();
                        String end_time = recordBean.getEnd_time();
                        // Both times are cut from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" and joined
                        // with "至" and a line break to form the detail title. The local last_time
                        // declared here shadows the field for the rest of this block. The field
                        // was already updated above.
                        String first_time = Tools.getStringToStr(start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        String last_time = Tools.getStringToStr(end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        String titldirector = first_time +"至\n" +last_time;
                        // A period whose box_num is "0" only shows a tip. Otherwise the detail
                        // page opens with the record id as block_id and type 2, which selects the
                        // record layout there.
                        if(!recordBean.getBox_num().equals("0")){
                            RDMarketsVipRecomActivity.show(RDMarketsVipRecordActivity.this, titldirector, recordBean.getId(), recordBean.getExpert_id(),2);
                        }else{
                            Tips.showTips(RDMarketsVipRecordActivity.this, "暂无推荐");
                        }
                    }

                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
    }

    //列表
    private ListView listview;
    private RecordVipRoiAdapter recordAdapter;


    private long last_time = 0;
    private String expert_id;
    private String titleName;
    /**
     * Cleared when a page after the first comes back empty. No shown code sets it true again.
     */
    private boolean isCanLoading = true;
    private int pageNO = 1;
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    private VipDetailBean.RecordBean recordBean = new VipDetailBean.RecordBean();
    List<VipDetailBean.RecordBean> recordBeans = new ArrayList<VipDetailBean.RecordBean>();



    public void getvip() {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("expert_id", expert_id);
            // page starts at 1 and changes only in the scroll listener and in fail().
            jsonObject.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.VIP_record);
        task.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    VipDetailBean.RecordAllBean recordAllBean = JsonUtility.convertJS2Obj(json, VipDetailBean.RecordAllBean.class);
                    if ("9004".equals(recordAllBean.getMsg_code())) {

                        // An empty first page is not treated as the end, so isCanLoading stays
                        // true. An empty later page shows the no-more-data tip and stops paging.
                        if(recordAllBean.getData().size() < 1&&pageNO!=1){
                            Tips.showTips(RDMarketsVipRecordActivity.this, R.string.common_nomore_data);
                            isCanLoading = false;
                        }
                        // Pages are appended, so recordBeans holds every page loaded so far in
                        // request order.
                        recordBeans.addAll( recordAllBean.getData());
                        recordAdapter.setList( recordBeans);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipRecordActivity.this, "数据加载失败");
                } finally {
                    // The waiting tip is hidden whether parsing succeeds or throws.
                    Tips.hiddenWaitingTips(RDMarketsVipRecordActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(RDMarketsVipRecordActivity.this);
                // Rolls back the scroll listener's increment so a retry reaches the same page.
                // Page 1 is never decremented.
                if (pageNO > 1) {
                    pageNO -= 1;
                }
                Tips.showTips(RDMarketsVipRecordActivity.this, error.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {

    }
}
