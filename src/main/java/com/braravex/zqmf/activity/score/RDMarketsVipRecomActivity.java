/*
 * Shows one expert's VIP recommendation boxes with summary statistics, either for the current
 * period (type 1) or for a past record period opened from the record list. show() packs the title,
 * block id, expert id and type into extras, and onInitParams reads them back. setupViews picks the
 * title layout by type and calls getvip(), which posts block_id and expert_id and fills the list,
 * counters, rates and five-result view from the reply. Tapping a row opens SendMesBoxStep2Activity
 * or hands the box to BoxItemClickListener, and the tapped box is kept so a later
 * BoxMesReadEventBean can mark it read.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.bean.VipRecomBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ProductVipRecently5View;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * VIP推荐、记录的详情页面
 */

public class RDMarketsVipRecomActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView    topview;
    private LinearLayout     ll_tishi;
    private RelativeLayout   rl_title;
    /**
     * Callers pass 1 for the current-period view; RDMarketsVipRecordActivity passes 2 for a past
     * record. The keys must match those read in onInitParams.
     */
    public  static void show(Activity activity, String titldirector, String block_id, String expert_id, int type){
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity,RDMarketsVipRecomActivity.class);
        bundle.putString("titldirector", titldirector);
        bundle.putString("block_id", block_id);
        bundle.putString("expert_id", expert_id);
        bundle.putInt("type", type);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Reads back the extras written by show(). expert_name is not among them, so it stays null
        // until getvip() sets it from the response.
        titldirector = bundle.getString("titldirector");
        block_id = bundle.getString("block_id");
        expert_id = bundle.getString("expert_id");
        type = bundle.getInt("type");
        expert_name = bundle.getString("expert_name");
    }
    private ClutterFunction cfc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cfc = new ClutterFunction(this);
        // Registration lets onEvent receive BoxMesReadEventBean, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_vip_recorddetails);
        //头部
        topview = (CommonTopView) findViewById(R.id.topview);

        //提示
        tv_tishi = (TextView) findViewById(R.id.tv_expert_disc);
        //足球方案个数
        tv_box_num= (TextView) findViewById(R.id.tv_box_num);
        //已结算
        tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
        //结算用户个数
        tv_jiesuan1= (TextView) findViewById(R.id.tv_jiesuan1);
        //人数
        tv_jiesuan_num= (TextView) findViewById(R.id.tv_jiesuan_num);
        //回报率
        tv_replyrate= (TextView) findViewById(R.id.tv_replyrate);
        //回报率描述
        tv_reply_desc= (TextView) findViewById(R.id.tv_reply_desc);
        //对比上期 增长
        tv_grow= (TextView) findViewById(R.id.tv_grow);
        //盈利
        tv_number= (TextView) findViewById(R.id.tv_number);

        //没有类容
        tv_nomange= (TextView) findViewById(R.id.tv_nomange);
        ll_tishi  = (LinearLayout) findViewById(R.id.ll_tishi);
        rl_title  = (RelativeLayout) findViewById(R.id.rl_title);

        //近5次战绩UI
        pvr5_view= (ProductVipRecently5View) findViewById(R.id.pvr5_view);
        //列表
        listview = (ListView) findViewById(R.id.listview);
        // The adapter is set once here and later given boxBeans itself, so list positions in the
        // click handler line up with boxBeans.
        recommAdapter = new MyMarketRecommAdapter(this);
        listview.setAdapter(recommAdapter);
        //1为本期推荐，其他为战绩记录详情
        if(type ==1){
            topview.setAppTitle("【"+ titldirector + "】本期推荐");
        }else{
            topview.setAppTitle(titldirector);
            tv_grow.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            ll_tishi.setVisibility(View.GONE);
        }

        getvip();
        //方案条目的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is kept in boxbean so onEvent can flag it later.
                boxbean = boxBeans.get(position);
                //方案启动逻辑
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // Box type "4" with pre-box status "1" opens the step-2 message screen, with
                    // money converted by StrUtil.toInt. The empty check on box_types comes first,
                    // and getPre_box_status is read only once box_types equals "4".
                    if(!TextUtils.isEmpty(boxbean.getBox_types())&&boxbean.getBox_types().equals("4")&&boxbean.getPre_box_status().equals("1")){
                        SendMesBoxStep2Activity.show(RDMarketsVipRecomActivity.this, 0, boxbean.getMatch_id(), boxbean.getBox_id(), StrUtil.toInt(boxbean.getMoney()),boxbean.getBox_type(),1);
                    }else{
                        BoxItemClickListener
                                listener = new BoxItemClickListener(boxbean, RDMarketsVipRecomActivity.this);
                        listener.setExpertName(expert_name);
                        listener.checkItem();
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }

            }
        });
    }



    private TextView tv_tishi;
    private TextView tv_box_num;
    private TextView tv_jiesuan;
    private TextView tv_jiesuan1;
    private TextView tv_jiesuan_num;
    private TextView tv_replyrate;
    private TextView tv_reply_desc;
    private TextView tv_grow;
    private TextView tv_number;
    private TextView tv_nomange;
    private ProductVipRecently5View pvr5_view;//近五期的战绩
    private ListView listview;
    private MyMarketRecommAdapter recommAdapter;


    private long last_time = 0;
    /**
     * Backing list shared with the adapter. getvip() appends to it, so another call would add rows
     * rather than replace them.
     */
    ArrayList<MyMarketBean.BoxBean> boxBeans = new ArrayList<>();
    private MyMarketBean.BoxBean boxbean;


    private String titldirector;
    private String block_id;
    private String expert_id;
    private String expert_name;
    private int type;

    /**
     * 获取VIP推荐方案
     */
    public void getvip() {
        // The waiting tip is hidden in success after the reply is parsed, in its catch block, or
        // in fail.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("block_id", block_id);
            jsonObject.put("expert_id", expert_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.VIP_RECOMMEND);
        task.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    VipRecomBean vipRecomBean = new ObjectMapper().readValue(json, VipRecomBean.class);
                    Tips.hiddenWaitingTips(RDMarketsVipRecomActivity.this);
                    // Only a reply whose msg_code equals "9004" updates the screen. Any other code
                    // just leaves the views as they were.
                    if ("9004".equals(vipRecomBean.getMsg_code())) {
                        if (vipRecomBean.getData().getRecommend() != null) {
                            // Converts the recommend payload into box beans through
                            // ClutterFunction, using box ids taken from the same payload.
                            ArrayList<MyMarketBean.BoxBean> reboxbeans = cfc.getBoxListBean(cfc.getBoxIds(vipRecomBean.getData().getRecommend()), vipRecomBean.getData().getRecommend());
                            boxBeans.addAll(reboxbeans);

                            recommAdapter.setList(boxBeans, 3);

                        } else {
                            // A null recommend payload hides the list and shows the empty-content
                            // text instead.
                            listview.setVisibility(View.GONE);
                            tv_nomange.setVisibility(View.VISIBLE);

                        }
                        // Stored for later row taps, which pass it to BoxItemClickListener.
                        expert_name = vipRecomBean.getData().getExpert_name();
                        if (!TextUtils.isEmpty(vipRecomBean.getData().getTishi())) {

                            tv_tishi.setText(vipRecomBean.getData().getTishi());

                        } else {
                            tv_tishi.setText("暂无提示");
                        }
                        tv_box_num.setText(vipRecomBean.getData().getBox_num());
                        tv_jiesuan_num.setText(vipRecomBean.getData().getJiesuan_num());
                        tv_replyrate.setText(vipRecomBean.getData().getReplyrate() + "%");
                        tv_reply_desc.setText(vipRecomBean.getData().getReply_desc());
                        // A replyrate that is not a number throws here and lands in the catch,
                        // which shows the load-failure tip.
                        float replyrate = Float.parseFloat(vipRecomBean.getData().getReplyrate());
                        float uponrate = 0;
                        // An empty upon_replyrate counts as 0, so the growth then equals the
                        // current rate.
                        if(!TextUtils.isEmpty(vipRecomBean.getData().getUpon_replyrate()))
                            uponrate = Float.parseFloat(vipRecomBean.getData().getUpon_replyrate());
                        // The float difference is rounded to two places, half up. For example,
                        // "12.5" against "10.25" gives 2.25 and the text "相比上期增长2.25%". "8"
                        // against "10.5" gives -2.5, which Math.abs turns into "相比上期下降2.5%". A
                        // difference of exactly 0 takes the increase branch.
                        BigDecimal a=new BigDecimal(replyrate-uponrate);
                        float grow =a.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        if (grow>=0){
                            tv_grow.setText("相比上期增长"+grow+"%");
                        }else{
                            tv_grow.setText("相比上期下降"+Math.abs(grow)+"%");
                        }

                        tv_number.setText(vipRecomBean.getData().getTotal_rate());
                        // The five counts are parsed with StrUtil.toInt and passed in this fixed
                        // order to the recent-results view.
                        pvr5_view.setDataForView(
                                StrUtil.toInt(vipRecomBean.getData().getWin_num()),
                                StrUtil.toInt(vipRecomBean.getData().getWin_ban_num()),
                                StrUtil.toInt(vipRecomBean.getData().getZou_num()),
                                StrUtil.toInt(vipRecomBean.getData().getLose_num()),
                                StrUtil.toInt(vipRecomBean.getData().getLose_ban_num()));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipRecomActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(RDMarketsVipRecomActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request only hides the waiting tip and shows the error message. The
                // list and counters stay unchanged.
                error.printStackTrace();
                Tips.hiddenWaitingTips(RDMarketsVipRecomActivity.this);
                Tips.showTips(RDMarketsVipRecomActivity.this, error.getMessage());
            }
        });
    }

    /**
     * EventBus calls this for a BoxMesReadEventBean. It sets the read flag on the last tapped box
     * and redraws the list. Any exception, including when no row has been tapped yet, is caught
     * and printed.
     */
    public void onEvent(BoxMesReadEventBean eventBean) {
        try {
            boxbean.setIs_read(true);
            recommAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
