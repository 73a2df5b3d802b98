/*
 * Runs the checkout screen for buying one membership item: it shows the item's title and price,
 * loads the user's combined balance and then the usable coupons, and keeps the payable amount in
 * lastPayMoney up to date as a coupon is picked. The buy button chooses a path from that amount
 * and the selected method. A zero amount places the order directly; otherwise an Alipay or WeChat
 * order is created on the server and its response is handed to the matching payment SDK. Alipay
 * results come back through mHandler. onEvent, registered with EventBus between onCreate and
 * onDestroy, closes the screen on a VipReservationBean event. The requests are chained so that the
 * balance is stored before coupons are requested.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.adapter.MemberCouponAdapter;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.MemberBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.PayResult;
import com.braravex.zqmf.views.LoadingView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//会员订单
public class CubeMemberOrderActivity extends BasicActivity {
    private boolean isCanLoading = true;
    /**
     * Payment method read by checkBuyType and buy: 1 selects Alipay and any other value selects
     * WeChat; the screen starts on Alipay.
     */
    private int buyType =1;
    /**
     * Starts true and is not changed in this class, so setBottomData subtracts the account balance
     * from the amount due.
     */
    private boolean isAccountBalance =true;
    /**
     * Sum of the account's money and wallet money, formatted to two decimals by getUserInfoData;
     * the initial empty string cannot be parsed as a float, so setBottomData must not run with the
     * balance option on before this is set.
     */
    private String accountPrice="";

    private LoadingView loadingview;
    private LinearLayout llNoData;

    private TextView tvOrderTitle,tvOrderPrice,tvCouponPrice,tvCouponPrice2,tvSubtotal,tvAccountPrice,tvMemberPrice,tvMemberUnit;
    private ImageView iv_coupon_zfb,iv_coupon_wx,ivAccountBalance;
    private RecyclerView rvCoupon ;
    private MemberCouponAdapter itemTab1Adapter;
    private LinearLayout  llAllCoupon,llOtherPay,ll_zfb,ll_wx,ll_enough;


    /**
     * Item being bought, passed in by show; when it is null, initData stops early and the amount
     * fields stay blank.
     */
    private MemberBean memberBean;
    /**
     * Coupon picked in the list, or null when none is chosen; it drives the discount labels, the
     * payable amount and the coupon id sent with each order request.
     */
    AccountCouponBean couponBean;

    /**
     * @param atv
     * @param bean
     * @return void
     * @Description: 展示
     */
    public static void show(Activity atv, MemberBean bean) {
        // The bean travels as a Serializable extra under the "member" key, which onInitParams
        // reads back.
        Bundle params = new Bundle();
        params.putSerializable("member", bean);
        Intent intent = new Intent(atv, CubeMemberOrderActivity.class);
        intent.putExtras(params);
        atv.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Bundle.getSerializable returns null when the key is absent, which leaves memberBean
        // null.
        memberBean = (MemberBean) savedInstanceState.getSerializable("member");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cube_member_order);
        // initview must run before initData because initData writes into the views that initview
        // looks up.
        initview();
        initData();
    }

    private void initview() {
        llNoData = (LinearLayout) findViewById(R.id.llNoData);


        tvOrderTitle = (TextView) findViewById(R.id.tvOrderTitle);
        tvOrderPrice = (TextView) findViewById(R.id.tvOrderPrice);
        llAllCoupon = (LinearLayout) findViewById(R.id.llAllCoupon);
        tvCouponPrice = (TextView) findViewById(R.id.tvCouponPrice);
        tvCouponPrice2 = (TextView) findViewById(R.id.tvCouponPrice2);
        tvSubtotal = (TextView) findViewById(R.id.tvSubtotal);

        ll_enough = (LinearLayout) findViewById(R.id.ll_enough);
        tvAccountPrice = (TextView) findViewById(R.id.tvAccountPrice);
        ivAccountBalance = (ImageView) findViewById(R.id.ivAccountBalance);
        llOtherPay = (LinearLayout) findViewById(R.id.llOtherPay);
        ll_zfb = (LinearLayout) findViewById(R.id.ll_zfb);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        iv_coupon_zfb = (ImageView) findViewById(R.id.iv_coupon_zfb);
        iv_coupon_wx = (ImageView) findViewById(R.id.iv_coupon_wx);
        tvMemberPrice = (TextView) findViewById(R.id.tvMemberPrice);
        tvMemberUnit = (TextView) findViewById(R.id.tvMemberUnit);
        rvCoupon = (RecyclerView) findViewById(R.id.rvCoupon);

        // The adapter must exist before getUserInfoData starts the request chain, because the
        // coupon callback at the end of that chain fills it.
        initRv();
        getUserInfoData();
        initListener();
    }

    private void initData() {
        // Without a bean, the title, price and payment rows are left as the layout defines them.
        if(memberBean == null){
            return;
        }
        tvOrderTitle.setText(memberBean.getTitle());
        tvOrderPrice.setText(memberBean.getPrice());
        ll_wx.setVisibility(View.VISIBLE);
        ll_zfb.setVisibility(View.VISIBLE);
        checkBuyType();

    }

    private void checkBuyType(){//1 支付宝 其他 微信支付
        // Exactly one icon is selected: Alipay when buyType is 1, WeChat otherwise.
        iv_coupon_zfb.setSelected(buyType == 1);
        iv_coupon_wx.setSelected(buyType != 1);
    }

    private void initListener() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyType = 1;
                checkBuyType();
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyType = 2;
                checkBuyType();
            }
        });

        findViewById(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("kaka","调用购买");
                buy();
            }
        });
    }

    private void initRv(){
        // Starts with no list; loadCouponData supplies one through setmList once coupons arrive.
        itemTab1Adapter = new MemberCouponAdapter(CubeMemberOrderActivity.this, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CubeMemberOrderActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvCoupon.setLayoutManager(mLayoutManager);
        rvCoupon.setAdapter(itemTab1Adapter);
        itemTab1Adapter.setItemOnClickListener(new MemberCouponAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View view, AccountCouponBean t, int position) {
                // A tap stores the coupon and recomputes both the subtotal and the payable amount.
                couponBean = t;
                setCouponData();
            }
        });
    }

    private void setCouponData(){
        if(couponBean != null){
            tvCouponPrice.setText("-" + couponBean.getBalance());
            tvCouponPrice2.setText(""+couponBean.getBalance());
            if(memberBean == null){
                tvSubtotal.setText("");
                return;
            }
            // The subtotal is the price minus the coupon, without the account balance; a price of
            // 100 and a coupon of 20 show 80.00. A non-numeric price or coupon balance throws
            // here.
            float last = Float.parseFloat(memberBean.getPrice())-Float.parseFloat(couponBean.getBalance());
            String str =StrUtil.resultStr(String.valueOf(last), "#0.00");
            tvSubtotal.setText(str);
        }else {
            tvCouponPrice.setText("0.00");
            tvCouponPrice2.setText("0.00");
            if(memberBean == null){
                tvSubtotal.setText("");
                return;
            }
            String amount = memberBean.getPrice();
            String str =StrUtil.resultStr(amount, "#0.00");
            tvSubtotal.setText(str);
        }
        // Reached only when memberBean is set, because both null branches return before this line.
        setBottomData();
    }
    /**
     * Amount still owed through Alipay or WeChat after the coupon and balance deductions, clamped
     * at zero; buy treats exactly 0 as a free order.
     */
    private float lastPayMoney = 0;
    private void setIsAccountStatus(){
        // The balance icon mirrors isAccountBalance, then the payable amount is recomputed with
        // that setting.
        ivAccountBalance.setSelected(isAccountBalance);
        setBottomData();
    }

    private void setBottomData(){
        if(couponBean != null){
            tvMemberUnit.setText("已优惠￥" + couponBean.getBalance());
        }else {
            tvMemberUnit.setText("已优惠￥0.0");
        }


        if(memberBean != null){
            float balanceCoupon = 0;
            if(couponBean != null){
                balanceCoupon= Float.parseFloat(couponBean.getBalance());
            }

            if(isAccountBalance){
                // Example: price 100, coupon 20 and balance 30.5 give 49.5, shown as 49.50 with
                // the external payment rows visible.
                lastPayMoney =Float.parseFloat(memberBean.getPrice())-balanceCoupon-Float.parseFloat(accountPrice);
            }else {
                lastPayMoney = Float.parseFloat(memberBean.getPrice())-balanceCoupon;
            }

            // When the deductions exceed the price (100 - 20 - 90 = -10), the payment rows are
            // hidden and the amount becomes 0. An exact 0 keeps the rows visible, but buy still
            // takes the free-order path.
            if(lastPayMoney < 0){
                llOtherPay.setVisibility(View.GONE);
                lastPayMoney = 0;
            }else {
                llOtherPay.setVisibility(View.VISIBLE);
            }
            String str =StrUtil.resultStr(String.valueOf(lastPayMoney),"#0.00");
            tvMemberPrice.setText(str);
        }
    }

    /*****************************************接口**********************************************************/
    /**
     * @Description: 账户优惠券
     * @return void
     */
    public void loadCouponData() {
        JSONObject params = new JSONObject();
        try {
            // Only the first page of coupons is requested; is_pass and scene are fixed values.
            params.put("page", 1);
            params.put("is_pass",1);
            params.put("scene", 0 );
            String userId = PersonSharePreference.getUserLogInId();
            // user_id is left out when no login id is stored.
            if(!TextUtils.isEmpty(userId)){
                params.put("user_id",userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(CubeMemberOrderActivity.this, AppIntefaceUrlConfig.ACCOUNT_COUPON);
        task.initPOST(params,new DataTaskListener(){
            @Override
            public void success(String result) {
                try {
                    List<AccountCouponBean> beanList =  JsonUtility.convertJS2List(result,AccountCouponBean.class);
                    // The coupon row is shown only for a non-empty list; a null or empty list or a
                    // parse error hides it, and a failed request only logs, so the row keeps its
                    // previous state.
                    if(beanList != null && beanList.size()> 0){
                        llAllCoupon.setVisibility(View.VISIBLE);
                        itemTab1Adapter.setmList(beanList);
                    }else {
                        llAllCoupon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    llAllCoupon.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * @Description: 账户余额
     * @return void
     */
    public void getUserInfoData() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {

        }

        VolleyTask task = new VolleyTask(CubeMemberOrderActivity.this, AppIntefaceUrlConfig.GET_UINFO_URL);
        task.initPOST(params,new DataTaskListener(){
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // A mapping error jumps to the outer catch, which sets accountPrice but leaves
                    // tvAccountPrice and the payable amount unchanged.
                    UserInfoBean	data=	mapper.readValue(result, UserInfoBean.class);

                    String account = data.getMoney();
                    String wallet = data.wallet_money;
                    // A missing amount counts as zero, so one absent field does not discard the
                    // other.
                    if(TextUtils.isEmpty(account)){
                        account = "0.00";
                    }
                    if(TextUtils.isEmpty(wallet)){
                        wallet = "0.00";
                    }

                    try {
                        // Example: money 12.5 and wallet 3 give 15.5, which is stored and shown as
                        // 15.50.
                        String 	total = 	String.valueOf(Float.parseFloat(account) + Float.parseFloat(wallet));
                        accountPrice = StrUtil.resultStr(total,"#0.00");
                        tvAccountPrice.setText(accountPrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                        accountPrice= "0";
                        tvAccountPrice.setText("0.00");
                    }finally {
                        // Runs after both a good sum and a parse failure, so the balance icon and
                        // payable amount are recomputed from whichever accountPrice was stored.
                        setIsAccountStatus();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    accountPrice = "0";
                }
                // Coupons are requested even when the user-info body could not be read. In that
                // case accountPrice falls back to "0".
                loadCouponData();
            }
            @Override
            public void fail(VolleyTaskError error) {
                // A failed request only logs, so neither the balance nor the coupon list is
                // loaded.
                error.printStackTrace();
            }
        });
    }

    /**
     * @Description: 会员订单 免费购买
     * @return void
     */
    private void memberOrder() {
        Tips.showWaitingTips(CubeMemberOrderActivity.this);
        // Sent as "1" when a coupon is chosen and switched to "0" in the no-coupon branch.
        String isUseCoupon="1";
        JSONObject paramsSend = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject params = new JSONObject();
            JSONArray memberIds = new JSONArray();
            // memberBean must be set; a null bean throws inside the try and the request is not
            // sent.
            memberIds.put(memberBean.getId());
            params.put("member_ids",memberIds);
            params.put("type","1");
            params.put("sale_ids",new JSONArray());
            params.put("present_ids",new JSONArray());

            if(couponBean != null){//优惠券
                JSONArray couponIds = new JSONArray();
                couponIds.put(couponBean.getId());
                params.put("coupon_ids",couponIds);
            }else {
                params.put("coupon_ids",new JSONArray());
                isUseCoupon="0";
            }

            // The order is a one-element array serialized to a string and sent as the order field,
            // while amount carries the bean's full price.
            jsonArray.put(params);

            String order_info = jsonArray.toString();
            Log.i("kaka","orider=info="+order_info);

            paramsSend.put("isUseCoupon",isUseCoupon);
            paramsSend.put("auto_recharge","0");
            paramsSend.put("inviter_number","");
            paramsSend.put("viptrack", "android");
            // The channel value is read by StrUtil.getAppMetaData under the UMENG_CHANNEL key.
            paramsSend.put("channel", StrUtil.getAppMetaData(CubeMemberOrderActivity.this,"UMENG_CHANNEL"));
            paramsSend.put("amount",memberBean.getPrice());
            paramsSend.put("order",order_info);
            paramsSend.put("user_id", PersonSharePreference.getUserLogInId());

            String url = AppIntefaceUrlConfig.MARKET_VIP_ORDER;
            VolleyTask task = new VolleyTask(CubeMemberOrderActivity.this, url);
            task.initPOST(paramsSend, new DataTaskListener() {
                @Override
                public void success(String result) {
                    // The response body is not inspected: any success callback counts as a
                    // completed purchase and opens MyMemberActivity.
                    try {
                        Tips.hiddenWaitingTips(CubeMemberOrderActivity.this);
                        Tips.showTips(CubeMemberOrderActivity.this, "购买成功");
                        MyMemberActivity.show(CubeMemberOrderActivity.this);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tips.showTips(CubeMemberOrderActivity.this, "数据解析错误");
                    }
                }

                @Override
                public void fail(VolleyTaskError error) {
                    error.printStackTrace();
                    Tips.showTips(CubeMemberOrderActivity.this, error.getMessage());
                    Tips.hiddenWaitingTips(CubeMemberOrderActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void buy(){
        // lastPayMoney is 0 either after the clamp in setBottomData or when the deductions equal
        // the price exactly.
        if(lastPayMoney ==0){
            memberOrder();// 会员 免费购买
        }else {
            if(buyType ==1){//支付宝
                createAliPayOrder();
            }else {//微信
                wxPayOrder();
            }
        }
    }

    /**
     * @Description: 创建支付宝订单
     * @return void
     */
    private void createAliPayOrder() {
        Tips.showWaitingTips(CubeMemberOrderActivity.this);
        JSONObject params = new JSONObject();

        try {
            // The request carries the item type and id, the coupon id only when one is chosen, and
            // the user id; goAlipaySdk uses the success body unchanged as the Alipay order string.
            params.put("shop_type",memberBean.getType());
            params.put("shop_id",memberBean.getId());
            if(couponBean != null){
                params.put("coupon_id",couponBean.getId());
            }
            params.put("userId", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = AppIntefaceUrlConfig.PAY_PACT_ALIPAY_ONCE;
        VolleyTask task = new VolleyTask(CubeMemberOrderActivity.this, url);
        task.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    Tips.hiddenWaitingTips(CubeMemberOrderActivity.this);
                    goAlipaySdk(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(CubeMemberOrderActivity.this, "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(CubeMemberOrderActivity.this, error.getMessage());
                Tips.hiddenWaitingTips(CubeMemberOrderActivity.this);
            }
        });
    }

    /**
     * @Description: 创建微信订单
     * @return void
     */
    private void wxPayOrder() {
        Tips.showWaitingTips(CubeMemberOrderActivity.this);
        JSONObject params = new JSONObject();

        try {
            // Sends the same parameters as createAliPayOrder to the WeChat order endpoint, and
            // goWxSdk parses the response.
            params.put("shop_type",memberBean.getType());
            params.put("shop_id",memberBean.getId());
            if(couponBean != null){
                params.put("coupon_id",couponBean.getId());
            }
            params.put("userId", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = AppIntefaceUrlConfig.PAY_PACT_WX_ONCE;
        VolleyTask task = new VolleyTask(CubeMemberOrderActivity.this, url);
        task.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    Tips.hiddenWaitingTips(CubeMemberOrderActivity.this);
                    goWxSdk(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(CubeMemberOrderActivity.this, "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(CubeMemberOrderActivity.this, error.getMessage());
                Tips.hiddenWaitingTips(CubeMemberOrderActivity.this);
            }
        });
    }

    /****************************************支付宝支付********************************************************/
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created during construction on the main thread, so handleMessage runs there and may update
     * views with the result posted by the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                        // msg.obj holds the map that payV2 returned in goAlipaySdk.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        // 支付宝返回此次支付结果及加签
                        String resultInfo = payResult.getResult();

                        String resultStatus = payResult.getResultStatus();
                        Log.i("kaka","====payResult："+payResult.toString());

                        // Only status "9000" is treated as success; any other status shows the
                        // result text followed by the memo, or a wait-for-server message when
                        // either one is null.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Tips.showTips("支付成功");
                            MyMemberActivity.show(CubeMemberOrderActivity.this);
                            finish();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            if (resultInfo!= null && payResult.getMemo()!= null) {
                                Tips.showTips(resultInfo+payResult.getMemo());
                            } else {
                                Tips.showTips("该笔订单真实的支付结果，需等待服务端确认");
                            }
                        }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * payV2 blocks while the user is in the Alipay flow, so it runs on a new thread, and the
     * result reaches the UI through mHandler. An exception there is only logged, and no message is
     * sent.
     */
    private void goAlipaySdk(final String inputInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(CubeMemberOrderActivity.this);

                    Map<String, String> result = alipay.payV2(inputInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /****************************************微信支付********************************************************/
    /**
     * @Description: 跳转到微信 sdk 的调用界面
     * @return void
     */
    private void goWxSdk(String string) {
        try {
            // A body that is not valid JSON throws JSONException and ends in the 数据解析错误 tip.
            JSONObject json = new JSONObject(string);
            PayReq req = new PayReq();
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            // getString throws JSONException when a key is missing. The catch below logs it and
            // shows a tip to the user.
            String prepay_id = json.getString("prepay_id");

            if (!TextUtils.isEmpty(prepay_id)) {// 创建订单成功--跳转到微信支付界面
                // lastid is kept in the static AppConfig.trade_no, so it outlives this activity.
                AppConfig.trade_no = json.getString("lastid");
                // The app id and partner id come from preferences and fall back to fixed strings
                // when empty.
                String wx_app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
                if (TextUtils.isEmpty(wx_app_id)) {
                    wx_app_id = "YOUR_WX_APP_ID";
                }


                msgApi.registerApp(wx_app_id);// 想要自己的程序能在微信中被识别，同时，用户可以在微信中回到自己的程序中，那么就需要把程序注册一下
                req.appId = wx_app_id;

                String wx_shop_id = PersonSharePreference.getStringMes("pay_wx_shop_id");
                if (TextUtils.isEmpty(wx_shop_id)) {
                    req.partnerId = "YOUR_WX_PARTNER_ID";
                } else {
                    req.partnerId = wx_shop_id;
                }

                // The remaining request fields are copied exactly as the server returned them.
                req.prepayId = prepay_id;
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");// 随机编码
                req.timeStamp = json.getString("timestamp");// 时间戳
                req.sign = json.getString("sign");// 签名
                // sendReq hands control to WeChat; the payment result is not returned to this
                // method.
                msgApi.sendReq(req);// 提交请求
            } else {
                // Reached when prepay_id is present but empty.
                Tips.showTips(CubeMemberOrderActivity.this, "调用微信支付失败，请售后再试！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Tips.showTips(CubeMemberOrderActivity.this, "数据解析错误");
        }
    }
    /**
     * @Description: 收到事件后跳转到我的会员页
     * @param buyOnceBean
     * @return void
     */
    public void onEvent(VipReservationBean buyOnceBean){
        // EventBus delivers events to methods named onEvent by parameter type, so any
        // VipReservationBean event opens MyMemberActivity and closes this screen.
        MyMemberActivity.show(CubeMemberOrderActivity.this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);// 解除注册 - 在onDestory方法中执行
        super.onDestroy();
    }
}
