/*
 * Lets the user pick overseas leagues from a grid and returns the choice through EventBus.
 * onInitParams reads the previously chosen league ids from the intent. getDataTask then fetches
 * the full league list, pre-checks matching entries, and sets the selected count and the
 * select-all icon. The adapter reports single toggles through handlernumber, which adjusts
 * sel_count. The confirm button posts an EventMarkOsScreenBean built from the adapter's string and
 * league list, then closes the screen.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.adapter.MarketOsScreenAdapter;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.MarkOSScreenBean;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 国际赛事筛选
 */
public class MarketOScreenActivity extends BaseLoadingActivity implements View.OnClickListener{
    private CommonTopView topview;
    private GridView gv_league;
    private MarketOsScreenAdapter marketOsScreenAdapter;
    private ImageView im_all;

    private TextView tv_textnum;
    private LinearLayout ll_allchoose;
    /**
     * Number of checked leagues, shown in tv_textnum. It is set from three places: the initial
     * load, the handler's deltas and the select-all toggle.
     */
    private int sel_count=0;

    private EventMarkOsScreenBean eventMarkOsScreenBean;

    public static void show(Activity activity, EventMarkOsScreenBean bean) {
        Intent intent = new Intent(activity, MarketOScreenActivity.class);
        intent.putExtra("screenBean",bean);
        activity.startActivity(intent);
    }

    /**
     * Receives count changes from the adapter. A message with arg1 44 adds arg2 to sel_count, and
     * the select-all icon turns on only when the count equals the adapter's item count. For
     * example, with 5 leagues and 4 checked, a delta of 1 gives 5 and checks the icon.
     */
    private Handler handlernumber=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1==44){
                Logger.i("info","=====arg2="+msg.arg2);
                sel_count=sel_count+msg.arg2;
                Logger.i("info","=====arg2="+sel_count);
                tv_textnum.setText(sel_count+"");
                setAllCheck(sel_count==marketOsScreenAdapter.getCount());
            }
        }
    };

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // May be null, or hold null league ids, when the caller passed no selection. Later uses
        // check both before reading.
        eventMarkOsScreenBean= (EventMarkOsScreenBean) getIntent().getSerializableExtra("screenBean");
        if (eventMarkOsScreenBean!=null&&eventMarkOsScreenBean.getLeagueIds()!=null){
            Logger.i("info","====leagueIds="+Arrays.toString(eventMarkOsScreenBean.getLeagueIds().toArray()));
        }


    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.market_oversea_screen_layout);

        initview();
    }
    private void initview() {
        topview=(CommonTopView) findViewById(R.id.topview);
        gv_league=(GridView)findViewById(R.id.gv_league);

        // Created with a null list. Rows arrive through updateListView once getDataTask's response
        // is parsed.
        marketOsScreenAdapter=new MarketOsScreenAdapter(MarketOScreenActivity.this,null,handlernumber);
        gv_league.setAdapter(marketOsScreenAdapter);
        ll_allchoose=(LinearLayout) findViewById(R.id.ll_allchoose);
        ll_allchoose.setOnClickListener(this);
        tv_textnum=(TextView)findViewById(R.id.tv_textnum);
        im_all=(ImageView)findViewById(R.id.im_all);
        ll_allchoose=(LinearLayout)findViewById(R.id.ll_allchoose);
        setNoDataMsg("\u4eca\u65e5\u8fd8\u6ca1\u6709\u65b0\u60c5\u62a5\u53d1\u5e03\n\u5173\u6ce8\u60c5\u62a5\u5e08\u53ef\u4ee5\u7b2c\u4e00\u65f6\u95f4\u83b7\u53d6\u65b0\u60c5\u62a5",
                "\u53bb\u5173\u6ce8\u60c5\u62a5\u5e08", null, R.drawable.ic_serach_nodata);

        topview.setAppTitle("\u7b5b\u9009");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);

        ll_allchoose.setOnClickListener(this);
        gv_league.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketOsScreenAdapter adapter=(MarketOsScreenAdapter)parent.getAdapter();
                adapter.setOneState(0, position);
            }
        });
        getDataTask();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_topRightText:
                Logger.i("info","==确定=====");
                String str=marketOsScreenAdapter.getString();
                ArrayList<String> leagues=marketOsScreenAdapter.getleagues();
                // The event is posted before finish, so listening screens receive the selection.
                EventBus.getDefault().post(new EventMarkOsScreenBean(str, leagues));
                finish();
                break;
            case R.id.ll_allchoose:
                selAll();
                break;
            default:
                break;
        }
    }
    /**
     * Chooses what the next tap on the select-all row does. It starts true, so the first tap
     * selects everything, and then alternates on each tap.
     */
    private boolean setAll=true;
    private void selAll() {
        marketOsScreenAdapter.setSelectAll(setAll);
        setAllCheck(setAll);
        // For example, with 8 leagues the count becomes 8 when selecting all and 0 when clearing.
        sel_count=setAll?marketOsScreenAdapter.getCount():0;
        tv_textnum.setText(sel_count+"");
        setAll=!setAll;
    }

    private void setAllCheck(boolean bool){
        im_all.setImageResource(bool?R.drawable.select_infocus:R.drawable.select_outfocus);
    }

    private void getDataTask() {
        JSONObject jo = new JSONObject();
        String url = AppIntefaceUrlConfig.OVERSEA_LEAGUEFILTER;
        new VolleyTask(this, url).initPOST(jo, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Jackson parses the whole response body as a JSON array of MarkOSScreenBean.
                    List<MarkOSScreenBean> list =mapper.readValue(data, new TypeReference<ArrayList<MarkOSScreenBean>>() {});
                    // Pre-checking runs only when earlier league ids were supplied. For example,
                    // if 3 of 10 fetched leagues match, the count shows 3 and the select-all icon
                    // stays off.
                    if (list!=null&&eventMarkOsScreenBean!=null&&eventMarkOsScreenBean.getLeagueIds()!=null){
                        int c=0;
                        for (int i=0;i<list.size();i++){
                            MarkOSScreenBean bean=list.get(i);
                            if (eventMarkOsScreenBean.getLeagueIds().contains(bean.getLeague_id())){
                                bean.setIs_check(true);
                                c++;
                            }
                        }
                        sel_count=c;
                        tv_textnum.setText(sel_count+"");
                        setAllCheck((sel_count == list.size()));
                    }

                    // A null or empty result shows the no-data view. The list is still passed to
                    // the adapter afterwards.
                    if(list!=null&&list.size()>0){
                        hideLoading();
                    }else{
                        showLoadingNoData();
                    }
                    marketOsScreenAdapter.updateListView(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(MarketOScreenActivity.this);
                    showLoadingFail();
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(MarketOScreenActivity.this);
                showLoadingFail();
                error.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng page and session tracking started here is ended in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.rl_tab;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void noDataClick(int clicktype) {
        // Only click type 1 is handled, opening RDMarketsGlobalInfoIActivity2 with an empty string
        // argument.
        if (clicktype == 1) {
            RDMarketsGlobalInfoIActivity2.show(this, "");
        }
    }
}
