/*
 * Lets the user pick coupons for a payment and reports the choice back by broadcast. loadData
 * relies on the extras read in onInitParams (callback action, target id, scene, payable and
 * original price, preselected ids). It posts them to the coupon-list endpoint, marks coupons
 * already chosen, and fills the datas list behind the adapter. Item taps toggle selection under
 * two limits: the selected total already covering the price, or an exclusive coupon being held.
 * couponIds mirrors the selection, setSeletorPrice recomputes the discount and net amount shown,
 * and the use button broadcasts the last selected coupon carrying all selected ids.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.AccountSelectorCouponAdapter;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择优惠券 <br/>
 */
public class AccountSeletorCouponActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private LoadingView loadingView;
    private ListView lv_alerts_circle_hot;
    /**
     * Same list instance the adapter displays; items are appended in loadData and their selected
     * flags are flipped in place.
     */
    private List<AccountCouponBean> datas;
    private AccountSelectorCouponAdapter mAdapter;
    private TextView tv_remission, tv_net;
    
    // ----TAG--
    private String flag, target_id, scene;
    // ----金额
    private double price;
    /**
     * Original price, sent to the server when loading coupons; all discount arithmetic uses price
     * instead.
     */
    private double oPrice;
    /**
     * Ids of selected coupons, kept in step with each item's selected flag and handed back with
     * the result; it starts as the ids passed in by the caller.
     */
    private ArrayList<String> couponIds;
    /**
     * Last selected coupon in list order as of the latest setSeletorPrice; it carries the totals
     * and ids in the result broadcast.
     */
    private AccountCouponBean isSeletorBean = null;
    /**
     * True while the selected coupon is an exclusive one (isOnly), which blocks selecting any
     * other coupon.
     */
    private boolean isRadio = false;
    /**
     * Cached result of isSelectorPrice: true when the selected coupons already cover price.
     */
    private boolean isPrice = false;
    
    /**
     * @param flag 选择完成后发送广播的action
     * @param target_id 跳转来的内容Id
     * @param scene 使用优惠券的类型
     * @param price 需要支付的价格
     * @param oPrice:原价
     * @param couponIds:已选择的优惠券Id
     */
    public static void show(Activity activity, String flag, String target_id, String scene, String price, ArrayList<String> couponIds, double oPrice) {
        // price travels as a String and is parsed in onInitParams, while oPrice is passed as a
        // double.
        Intent i = new Intent(activity, AccountSeletorCouponActivity.class);
        i.putExtra("flag", flag);
        i.putExtra("target_id", target_id);
        i.putExtra("scene", scene);
        i.putExtra("price", price);
        i.putExtra("oPrice", oPrice);
        i.putStringArrayListExtra("coupon_ids", couponIds);
        activity.startActivity(i);
    }
    
    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        
        // All reads share one try, so a missing or unparsable price leaves price at 0 after the
        // other fields are already set, and a null bundle leaves every field at its default.
        try {
            flag = savedInstanceState.getString("flag");
            target_id = savedInstanceState.getString("target_id");
            scene = savedInstanceState.getString("scene");
            oPrice = savedInstanceState.getDouble("oPrice");
            couponIds = savedInstanceState.getStringArrayList("coupon_ids");
            price = Double.parseDouble(savedInstanceState.getString("price"));
        } catch (Exception e) {
        }
        
    }
    
    public boolean isRadio() {
        return isRadio;
    }
    
    public boolean isPrice() {
        return isPrice;
    }
    
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_selector);
        initView();
    }
    
    private void initView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(R.string.coupon_select_title);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        
        lv_alerts_circle_hot = (ListView) findViewById(R.id.lv_alerts_circle_hot);
        // The caller may pass no ids; an empty list lets the click handler add and clear ids
        // without null checks.
        if (couponIds == null) {
            couponIds = new ArrayList<String>();
        }
        
        lv_alerts_circle_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountCouponBean b = datas.get(position);
                // Deselecting always succeeds: the flag and id are removed and isRadio is cleared,
                // since when it was set the exclusive coupon was the only selected one.
                if (b.isSeletor()) {
                    b.setSeletor(false);
                    isRadio = false;
                    
                    if (couponIds != null) {
                        couponIds.remove(b.getId());
                    }
                    
                    setSeletorPrice();
                } else {
                    // Selection is refused when the chosen coupons already cover the price or an
                    // exclusive coupon is held; with price 0 a total of 0 already counts as
                    // covering, so nothing can be added.
                    if (isSelectorPrice()) {
                        return;
                    }
                    if (isRadio) {
                        return;
                    } else {
                        b.setSeletor(true);
                        isRadio = b.isOnly();
                        // An exclusive coupon replaces every other selection: the id list is
                        // reduced to its id and all other items are unflagged.
                        if (isRadio) {
                            couponIds.clear();
                            couponIds.add(b.getId());
                            for (AccountCouponBean cb : datas) {
                                if (cb != b) {
                                    cb.setSeletor(false);
                                }
                            }
                        } else {
                            couponIds.add(b.getId());
                        }
                        setSeletorPrice();
                    }
                }
                // Recomputed after the change so isPrice matches the new selection before the list
                // is redrawn.
                isSelectorPrice();
                mAdapter.notifyDataSetChanged();
            }
        });
        datas = new ArrayList<AccountCouponBean>();
        mAdapter = new AccountSelectorCouponAdapter(this, datas);
        lv_alerts_circle_hot.setAdapter(mAdapter);
        
        tv_remission = (TextView) findViewById(R.id.tv_remission);
        tv_net = (TextView) findViewById(R.id.tv_net);
        
        findViewById(R.id.btn_use).setOnClickListener(this);
        
        loadData();
    }
    
    /**
     * 判断优惠券所选金额是否大于或者等于 当前需要支付的金额(true:已选择到最大优惠金额或者无返现类型的 不需要再选择别的优惠券了)
     * 
     * @return
     */
    private boolean isSelectorPrice() {
        // Types 3 and 4 set the total to the full price instead of adding a balance, so they cover
        // the payment on their own; balances of other types are parsed from strings and summed.
        // Example: price 50 with balances "20" and "30" selected gives 50, which is >= 50, so
        // isPrice becomes true.
        double c = 0;
        for (AccountCouponBean b : datas) {
            if (b.isSeletor()) {
                int type = b.getType();
                if (type == 3 || type == 4) {
                    c = price;
                } else {
                    c = c + Double.parseDouble(b.getBalance());
                }
            }
        }
        if (c >= price) {
            isPrice = true;
        } else {
            isPrice = false;
        }
        return isPrice;
    }
    
    private void loadData() {
        JSONObject param = new JSONObject();
        try {
            String userID = PersonSharePreference.getUserLogInId();
            // user_id is sent only when a user is logged in, and the server receives the original
            // price, not the payable one.
            if (!TextUtils.isEmpty(userID)) {
                param.put("user_id", userID);
            }
            param.put("scene", scene);
            param.put("target_id", target_id);
            param.put("price", oPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volley = new VolleyTask(this, AppIntefaceUrlConfig.ACCOUNT_COUPONLISTBYSCENE);
        volley.initPOST(param, new DataTaskListener() {
            
            @Override
            public void success(String data) {
                try {
                    // Unknown fields, empty strings and unknown enum values are tolerated, so
                    // extra or blank fields in the response do not fail parsing.
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    List<AccountCouponBean> list = mapper.readValue(data, new TypeReference<ArrayList<AccountCouponBean>>() {
                    });
                    if (list != null && list.size() > 0) {
                        for (AccountCouponBean p : list) {
                            // Restores the caller's earlier choice; isRadio follows the isOnly of
                            // the last preselected coupon in response order.
                            if (couponIds != null && couponIds.size() > 0) {
                                boolean b = couponIds.contains(p.getId());
                                if (b) {
                                    isRadio = p.isOnly();
                                    p.setSeletor(true);
                                }
                            }
                            datas.add(p);
                        }
                        // Totals and isPrice are computed from the restored selection before the
                        // list is shown.
                        setSeletorPrice();
                        isSelectorPrice();
                        mAdapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                    } else {
                        // An empty array shows the no-data state; a parse error shows the failure
                        // state, whose click calls loadData again.
                        loadingView.showNoData();
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingView.loadingFail();
                }
            }
            
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                loadingView.loadingFail();
            }
        });
    }
    
    private void setSeletorPrice() {
        // A balance that fails to parse aborts the update silently, leaving the labels from the
        // previous run.
        try {
            double c = 0;
            double remission = 0;
            // Same total as isSelectorPrice. isSeletorBean ends as the last selected item and is
            // never reset, so after every coupon is deselected it keeps the previous bean, which
            // then receives 0 and the full price.
            for (AccountCouponBean b : datas) {
                if (b.isSeletor()) {
                    isSeletorBean = b;
                    int type = b.getType();
                    if (type == 3 || type == 4) {
                        c = price;
                    } else {
                        c = c + Double.parseDouble(b.getBalance());
                    }
                }
            }
            // The discount shown is capped at price and the net amount floored at 0. Example:
            // price 50 with total 30 shows 30 off and 20 to pay; total 70 shows 50 off and 0 to
            // pay.
            remission = c >= price ? price : c;
            tv_remission.setText(String.format(getString(R.string.coupon_remission), Tools.reserve2f(remission)));
            remission = price - c;
            remission = remission >= 0 ? remission : 0;
            tv_net.setText(Tools.reserve2f(remission));
            if (isSeletorBean != null) {
                isSeletorBean.setAllCouponPrice(c >= price ? price : c);
                isSeletorBean.setCountPrice(remission);
            }
        } catch (Exception e) {
            
        }
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                Intent i = new Intent();
                // If no coupon was ever selected, no data extra is added and the receiver gets
                // only the action; otherwise the bean carries every selected id.
                if (isSeletorBean != null) {
                    isSeletorBean.setCouponIds(couponIds);
                    i.putExtra("data", isSeletorBean);
                }
                // The broadcast action is the flag given by the caller, so only a receiver
                // registered for that action gets the result.
                i.setAction(flag);
                sendBroadcast(i);
                finish();
                break;
        }
        
    }
}
