/*
 * Shows one expert's VIP plan, fetched by expert id, and starts its purchase. getDataTask posts
 * VIP_DETAIL. On success it keeps the parsed plan in data and calls showData, which fills the
 * header, the results line, the buy button and the record list, then binds the price panel through
 * buy. data stays null until the first successful reply, so onClick ignores taps before then. The
 * isBuy extra makes only the first showData start the panel's flow. A retry or a later reload does
 * not start it again.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.RecordVipRoiAdapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.ProductVipView;

import java.util.List;

import org.json.JSONObject;

/**
 * An expert's VIP plan (VIP_DETAIL): the expert, the plan's results, its price panel and the
 * service record. The buy button, labelled by the plan's status (1/3/5 book the next period, 2 buy
 * this one, 4/6 stopped), opens the purchase flow of the price panel; isBuy opens it at once.
 */
public class RDMarketsVipDetailsActivity extends BasicActivity implements View.OnClickListener {

    private String expert_id;
    /**
     * True only until the first showData runs. showData clears it there.
     */
    private boolean isBuy;
    private LoadingView loadingview;
    private RecordVipRoiAdapter recordAdapter;
    /**
     * Null until a reply parses. The null checks in onClick depend on this.
     */
    private VipDetailBean.VipDetailDataBean data;

    public static void show(Activity activity, String expert_id, boolean isBuy) {
        Intent intent = new Intent(activity, RDMarketsVipDetailsActivity.class);
        intent.putExtra("expert_id", expert_id);
        intent.putExtra("isBuy", isBuy);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
        expert_id = getIntent().getStringExtra("expert_id");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_rdmarkets_vip_details);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("方案详情");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // Tapping the loading view after a failure sends the same request again.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        ListView listview = (ListView) findViewById(R.id.listview);
        recordAdapter = new RecordVipRoiAdapter(this);
        listview.setAdapter(recordAdapter);
        findViewById(R.id.tv_vip_record).setOnClickListener(this);
        findViewById(R.id.btn_vip_buy).setOnClickListener(this);
        getDataTask();
    }

    private void getDataTask() {
        JSONObject object = new JSONObject();
        try {
            object.put("expert_id", expert_id);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.VIP_DETAIL).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // data is assigned before showData, so the click handlers work on the same
                    // plan that is displayed. An exception inside showData is also caught below
                    // and ends in no data.
                    data = mapper.readValue(result, VipDetailBean.class).getData();
                    loadingview.hiddenLoadingView();
                    showData();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }

    /**
     * The results line joins five counts in a fixed order: wins, half-wins, pushes, half-losses,
     * losses. For example, 3,1,0,2,4 gives "3胜 1赢半 0走 2输半 4负".
     */
    private void showData() {
        ((TextView) findViewById(R.id.tv_expert_name)).setText(data.getExpert_name());
        ((TextView) findViewById(R.id.tv_expert_director)).setText(data.getExpert_director());
        ((TextView) findViewById(R.id.tv_expert_disc)).setText(data.getExpert_disc());
        ((TextView) findViewById(R.id.tv_vip_result)).setText(data.getWin_num() + "胜 " + data.getWin_ban_num() + "赢半 "
                + data.getZou_num() + "走 " + data.getLose_ban_num() + "输半 " + data.getLose_num() + "负");
        GlideImageUtil.getInstance().glideLoadImage(this, data.getExpert_img(), (ImageView) findViewById(R.id.iv_expert_img), R.drawable.default_head);
        // The one-shot flag is passed to buy and then cleared, so a later showData only rebinds
        // the panel.
        buy(isBuy);
        isBuy = false;
        int status = data.getStatus();
        Button btn_vip_buy = (Button) findViewById(R.id.btn_vip_buy);
        // Status 2 gets the buy-now label, and 4 or 6 the stopped label. Every other status gets
        // the book-next-period label; for example, 3 books.
        btn_vip_buy.setText(status == 2 ? "立即购买" : status == 4 || status == 6 ? "停售中" : "预约下期");
        // The button is shown only for statuses 1 through 6. For example, 0 or 7 hides it, so the
        // book label is never seen outside that range.
        btn_vip_buy.setVisibility(status >= 1 && status <= 6 ? View.VISIBLE : View.GONE);
        recordAdapter.setList(data.getRecord());
    }

    /** Binds the price panel; with byshow it also starts the panel's book/buy flow for the status. */
    private void buy(boolean byshow) {
        // With no block prices, the panel gets an empty price and a block number of "1".
        String price = "";
        String blockNum = "1";
        List<VipListBean.DataBean.blockpriceBean> prices = data.getBlockprice();
        if (prices != null && !prices.isEmpty()) {
            // Only the first block-price entry is used; any further entries are ignored.
            price = prices.get(0).getPrice();
            blockNum = prices.get(0).getBlock_num();
        }
        ProductVipView product_vip_view = (ProductVipView) findViewById(R.id.product_vip_view);
        // The status is passed as a String built from the int in data.
        product_vip_view.setDataForView(data.getDefault_price(), price, blockNum, String.valueOf(data.getStatus()),
                data.getId(), data.getExpert_name(), byshow);
    }

    @Override
    public void onClick(View v) {
        // Both taps are ignored until data has arrived.
        if (v.getId() == R.id.tv_vip_record && data != null) {
            RDMarketsVipRecordActivity.show(this, data.getExpert_name(), expert_id);
        } else if (v.getId() == R.id.btn_vip_buy && data != null) {
            // Passes true, so the panel starts its flow on every tap. The panel gets the status
            // from data, as in the first binding.
            buy(true);
        }
    }
}
