/*
 * A purchase dialog that shows an item's original price, any activity, VIP or coupon discount, the
 * resulting net price and the user's balance. It then charges the user and reports the purchase to
 * the server. setData fills the views from a CheckBoxAccessBean, and showNetPrice picks which
 * discount applies. A coupon choice made in AccountSeletorCouponActivity comes back as a broadcast
 * to CouponRecevier, which calls showCoupon to rewrite the coupon ids and amount stored in that
 * bean. On confirm, any amount still owed is paid through PayModeListener, and postPlayer then
 * sends the order to the server. The views are found in onCreate, so show() must run before
 * setData, and dismiss releases the receiver and the money listener.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.braravex.zqmf.views.PayCouponPrice;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers as a UserMoneyCallBack so the balance row follows money changes while the dialog is
 * open.
 */
public class IntelligenceClickDialog extends Dialog implements
        View.OnClickListener, UserMoneyTopCallBack.UserMoneyCallBack {
    private Activity mActivity;
    private TextView tvBox, tv_box_balance;
    private TextView tv_trian_cancel, tv_trian_ok;
    /**
     * State shared by the whole dialog: showCoupon writes the coupon ids and coupon money into it,
     * while showNetPrice, postPlayer and the receipt code read them back.
     */
    private CheckBoxAccessBean cbaBean;
    /**
     * Used both as the broadcast action the coupon receiver listens for and as the key passed to
     * the coupon selector, so the selector's result broadcast reaches this dialog.
     */
    private String flag = "0x001";
    /**
     * Taken from setData and may be null; it gets empty message 0 after a successful payment.
     */
    private Handler handler;
    /**
     * Sent as oversea_info_id, passed to the payment record, and announced through
     * UserBuyInterllingenCallBack after purchase.
     */
    private String id;
    /**
     * At most one receiver is registered at a time: it is replaced on each coupon row tap and
     * unregistered and nulled in dismiss.
     */
    private CouponRecevier mCouponRecevier;
    private Button btn_box_buy;
    private PayCouponPrice priceView;
    private View layoutAd;
    private ImageView adv_view;
    private View layoutWallet;
    private TextView imgWallet,
            tv_box_netprice, tv_box_price, tv_box_sms, tv_box_name, tv_box_vip_title, tv_box_type, tv_activity_price,
            tv_activity_title, tv_box_vip_price;
    private View layout_vip, layout_coupon, layout_activity;
    private TextView tv_box_coupon_price;
    /**
     * 会员优惠金额（原价减会员价）
     */
    private double vipCouponPrice;
    /**
     * 支付成功后刷新回调
     */
    private RefreshCallBack refreshCallBack;
    /**
     * 活动优惠金额（原价减活动价）
     */
    private double activityPrice;

    /**
     * The context must be an Activity, since the cast throws otherwise; that activity hosts the
     * receivers and is finished on cancel.
     */
    public IntelligenceClickDialog(Context context) {
        super(context, R.style.mydialog);
        mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_intell_buy);
        // Together with the key listener below, this keeps the dialog open until a button is used.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keylistener);
        layoutAd = findViewById(R.id.rl_ad_view);
        layoutWallet = findViewById(R.id.ll_is_wallet);
        layoutWallet.setOnClickListener(this);
        imgWallet = (TextView) findViewById(R.id.img_is_wallet);
        // The wallet option's label text comes from stored preferences, not from a resource.
        imgWallet.setText(PersonSharePreference.getStringMes(PersonSharePreference.fiexd_buy_agree_des));
        tv_box_netprice = (TextView) findViewById(R.id.tv_box_netprice);
        tv_box_price = (TextView) findViewById(R.id.tv_box_price);
        tv_box_balance = (TextView) findViewById(R.id.tv_box_balance);
        tv_box_type = (TextView) findViewById(R.id.tv_box_type);
        tv_box_name = (TextView) findViewById(R.id.tv_box_name);
        tv_box_sms = (TextView) findViewById(R.id.tv_box_sms);
        tv_box_vip_title = (TextView) findViewById(R.id.tv_box_vip_title);
        tv_activity_price = (TextView) findViewById(R.id.tv_activity_price);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_box_vip_price = (TextView) findViewById(R.id.tv_box_vip_price);
        layout_vip = findViewById(R.id.layout_vip);
        btn_box_buy = (Button) findViewById(R.id.btn_box_buy);
        adv_view = (ImageView) findViewById(R.id.adv_view);
        btn_box_buy.setOnClickListener(this);

        layout_coupon = findViewById(R.id.layout_coupon);
        layout_activity = findViewById(R.id.layout_activity);
        tv_box_coupon_price = (TextView) findViewById(R.id.tv_box_coupon_price);
        layout_coupon.setOnClickListener(this);
        findViewById(R.id.img_box_close).setOnClickListener(this);

        // Paired with the removal in dismiss; onUserMoneyCallBack reads cbaBean, so money updates
        // are only safe to handle once setData has run.
        UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(this);

        tv_trian_cancel = (TextView) findViewById(R.id.tv_trian_cancel);
        tv_trian_cancel.setOnClickListener(this);
        tv_trian_ok = (TextView) findViewById(R.id.tv_trian_ok);
        tv_trian_ok.setOnClickListener(this);

        priceView = (PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);
        tvBox = (TextView) findViewById(R.id.tv_box_3);
        initAdvertising();
    }

    private void initAdvertising() {
        // The ad's width in dp is the screen dp width minus 280; for example, a 360 dp screen
        // gives 80 dp, which is converted to pixels and given to setViewToImageRatio together with
        // 0.19.
        int width = DeviceUtil.getScreenDpWidth() - 310 + 30;
        Tools.setViewToImageRatio(adv_view, 0.19F, Tools.dpToPx(getContext().getResources(), width));
    }

    /**
     * Consumes the first back-key event (repeat count 0) so back does not dismiss the dialog;
     * other keys are left to default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getRepeatCount() == 0)) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 设置参数
     *
     * @param boxBean
     * @param cbaBean
     * @param id
     * @param mhandler
     */
    public void setData(MyMarketBean.BoxBean boxBean,
                        CheckBoxAccessBean cbaBean, String id, Handler mhandler) {
        // A null bean leaves every earlier field and view as it was.
        if (cbaBean == null) {
            return;
        }
        this.cbaBean = cbaBean;
        this.id = id;
        this.handler = mhandler;
        // VIP discount is the original price minus the price, floored at zero: 10.00 and 8.00 give
        // 2.00, while 10.00 and 12.00 give -2, stored as 0.
        vipCouponPrice = cbaBean.getOriginal_price() - cbaBean.getPrice();
        vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;
        tv_box_price.setText(Tools.reserve2f(cbaBean.getOriginal_price()));
        tv_box_type.setText(cbaBean.getType());
        // The same stored flag selects the wallet toggle and picks the label beside the balance.
        imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));
        tvBox.setText(PersonSharePreference.getFlag("money_wallet_use") ? StrUtil.getResoucesStr(mActivity, R.string.app_my_money)
                : StrUtil.getResoucesStr(mActivity, R.string.app_my_balance));
        tv_box_name.setText(cbaBean.getTitle());
        // The balance shown includes wallet money only while the wallet toggle is selected.
        tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0));
        // With status 3 the buy button is marked selected and made unclickable; any other status
        // re-enables it.
        if (cbaBean.getStatus() == 3) {
            btn_box_buy.setSelected(true);
            btn_box_buy.setClickable(false);
        } else {
            btn_box_buy.setSelected(false);
            btn_box_buy.setClickable(true);
        }
        // Activity discount is the original price minus the activity price, floored at zero; for
        // example, 10.00 and 7.00 give 3.00.
        activityPrice = cbaBean.getOriginal_price() - cbaBean.getActive_zk_price();
        activityPrice = activityPrice > 0 ? activityPrice : 0;
        showNetPrice();
        // The ad appears only when an advertise object exists, its is_show is 1, and the stored
        // Android-show value is not "0"; tapping it opens the ad's jump URL.
        if (cbaBean.getAdvertise() != null && cbaBean.getAdvertise().getIs_show() == 1 && !"0".equals(PersonSharePreference.getAndroidShow())) {
            layoutAd.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(mActivity, cbaBean.getAdvertise().getImg(), adv_view);
            adv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClutterFunction.pageShow(mActivity, cbaBean.getAdvertise().getJump_url(), "", 0, PersonSharePreference.getUserLogInId());
                }
            });
        } else {
            layoutAd.setVisibility(View.GONE);
        }
    }

    /**
     * The activity discount and the VIP discount are never shown together: with an activity
     * discount, the coupon row shows an available-count text and the VIP row is hidden. Otherwise
     * the coupon row shows the coupon amount and the VIP row appears when its discount is
     * non-zero.
     */
    private void showNetPrice() {
        if (activityPrice > 0) {
            layout_activity.setVisibility(View.VISIBLE);
            tv_activity_price.setText(Tools.reserve2f(activityPrice));
            tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mActivity, R.drawable.money), null);
            couponShowNumber(true, cbaBean.getCouponMoney());
            layout_vip.setVisibility(View.GONE);
        } else {
            layout_activity.setVisibility(View.GONE);
            couponShowNumber(false, cbaBean.getCouponMoney());
            layout_vip.setVisibility(vipCouponPrice != 0 ? View.VISIBLE : View.GONE);
            tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
        }
        // With no coupon money the coupon row is hidden and the visible discount titles get a
        // prefix icon and zero left margin; otherwise the activity title is indented by 25 dp.
        if (cbaBean.getCouponMoney() == 0) {
            layout_coupon.setVisibility(View.GONE);
            if (activityPrice > 0) {
                tv_activity_title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui), null, null, null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
                layoutParams.leftMargin = 0;
            }
            if (layout_vip.getVisibility() == View.VISIBLE) {
                tv_box_vip_title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui), null, null, null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_box_vip_title.getLayoutParams();
                layoutParams.leftMargin = 0;
            }
        } else {
            layout_coupon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
            layoutParams.leftMargin = DeviceUtil.dip2px(25);
        }
        // The net price uses only the activity discount when there is one, else the VIP discount
        // and coupon amount; priceView then reads the balance and net price views to set the
        // amount to pay.
        tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), activityPrice > 0 ? 0 : vipCouponPrice, activityPrice, activityPrice > 0 ? 0 : cbaBean.getCouponMoney())));
        priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
    }

    /**
     * true shows the coupon count text in blue without an icon; false shows the given amount with
     * two decimals and the money icon. submitBoxMsg and postPlayer later test this text to decide
     * whether to drop coupon ids.
     */
    private void couponShowNumber(boolean isCoupon, double price) {
        if (isCoupon) {
            tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), cbaBean.getCoupon_num()));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5682D9));
        } else {
            tv_box_coupon_price.setText(Tools.reserve2f(price));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mActivity, R.drawable.money), null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.day_content_font2));
        }
    }

    /**
     * Run after a successful purchase: it clears the coupon ids when the coupon row holds the
     * count text, then passes the net price text to computeUserMoney with false.
     */
    private void submitBoxMsg() {
        String couponEdit = tv_box_coupon_price.getText().toString();
        if (couponEdit.contains("可用")) {
            cbaBean.getCoupon_ids().clear();
        }
        Tools.computeUserMoney(tv_box_netprice.getText().toString(), false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes both the dialog and the host activity.
            case R.id.tv_trian_cancel:
                dismiss();
                mActivity.finish();
                break;
            case R.id.tv_trian_ok:
                // Continues only when isValidClick() returns true.
                if (!Tools.isValidClick()) {
                    return;
                }
                // The amount owed comes from priceView using the balance and net price rows; when
                // it is above zero, the external payment runs first and postPlayer is called only
                // on success, otherwise postPlayer runs at once.
                double payMoney = priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                if (payMoney > 0) {
                    new PayModeListener(mActivity).payStart(payMoney + "", priceView.getCurrent()
                            , null, new PayModeListener.BuyCommodityCallBack<String>() {
                                @Override
                                public void onFail(String msg) {

                                }

                                @Override
                                public void onSucces(String s) {
                                    postPlayer();
                                }
                            });
                } else {
                    postPlayer();
                }
                break;
            case R.id.img_box_close:
                dismiss();
                break;
            // The host activity is finished before the recharge screen opens, and
            // AppConfig.recharge records which feature started the recharge.
            case R.id.layout_balance:
                dismiss();
                mActivity.finish();
                RechargeActivity.show(mActivity);
                AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_intelligence);
                break;
            case R.id.layout_coupon:
                // The previous receiver is unregistered before a new one is registered, so a
                // second tap does not leave two receivers for the same action.
                if (mCouponRecevier != null) {
                    mActivity.unregisterReceiver(mCouponRecevier);
                }
                mCouponRecevier = new CouponRecevier();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(flag);
                mActivity.registerReceiver(mCouponRecevier, intentFilter);
                // The selector gets the current coupon ids and prices so it can show the present
                // choice; its result returns as a broadcast with action flag.
                AccountSeletorCouponActivity.show(mActivity, flag, cbaBean.getUser_id(), "16", "" + cbaBean.getPrice(), cbaBean.getCoupon_ids(), cbaBean.getOriginal_price());
                break;
            case R.id.ll_is_wallet:
                // Toggling the wallet only rewrites the balance row; the net price is left as it
                // is.
                imgWallet.setSelected(!imgWallet.isSelected());
                tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0));
                break;
        }
    }

    /**
     * Builds the order body with oversea_info_id, is_wallet as 1 or 0 from the toggle, and
     * coupon_ids as a JSON array. A null id list gives an empty array.
     */
    public void postPlayer() {
        JSONObject object = new JSONObject();
        try {
            object.put("oversea_info_id", id);
            String couponEdit = tv_box_coupon_price.getText().toString();
            // When the coupon row shows text containing 可用 rather than an amount, the ids are
            // cleared first, so no coupons are sent.
            if (couponEdit.contains("可用")) {
                cbaBean.getCoupon_ids().clear();
            }
            JSONArray arr = new JSONArray();
            ArrayList<String> list = cbaBean.getCoupon_ids();
            if (list != null) {
                for (String s : list) {
                    arr.put(s);
                }
            }
            if (imgWallet.isSelected()) {
                object.put("is_wallet", 1);
            } else {
                object.put("is_wallet", 0);
            }
            object.put("coupon_ids", arr);
        } catch (Exception e) {

        }
        new VolleyTask(mActivity, AppIntefaceUrlConfig.INTELL_PAY).initPOST(
                object, true
                ,
                new DataTaskListener() {
                    @Override
                    public void success(String s) {
                        try {
                            JSONObject data = new JSONObject(s);
                            // Only msg_code "9004" is acted on, and its msg is shown as a tip. A
                            // pay_status other than "1" closes the dialog and the host activity; a
                            // missing key throws and lands in the catch below.
                            if (data.getString("msg_code").equals("9004")) {
                                String msg = data.optString("msg");
                                Tips.showTips(mActivity, msg);
                                if (data.getString("pay_status") == null || !data.getString("pay_status").equals("1")) {
                                    dismiss();
                                    mActivity.finish();
                                } else {
                                    // On success, callers are told through the handler and the
                                    // refresh callback, the payment is recorded, then the dialog
                                    // closes and other listeners receive the item id.
                                    if (handler != null) {
                                        handler.sendEmptyMessage(0);
                                    }
                                    if (refreshCallBack != null) {
                                        refreshCallBack.success(0);
                                    }
                                    // Coupon money is recorded only when ids remain: with one id
                                    // and coupon money 5.00, isCoupon is true and couponPrice is
                                    // 5.00; with an empty list both stay false and 0.
                                    double couponPrice = 0;
                                    boolean isCoupon = false;
                                    if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {
                                        couponPrice = cbaBean.getCouponMoney();
                                        isCoupon = true;
                                    }
                                    Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay), true, cbaBean.getPrice(),
                                            isCoupon, "", couponPrice);
                                    Tools.consum(mActivity, cbaBean.getPrice(), mActivity.getResources().getString(R.string.intellgence_pay), isCoupon, couponPrice);
                                    submitBoxMsg();
                                    dismiss();
                                    UserBuyInterllingenCallBack.getInst().onUserChangeAction(id);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On a failed request the error message is shown and the dialog stays open.
                    @Override
                    public void fail(VolleyTaskError error) {
                        error.printStackTrace();
                        Tips.showTips(mActivity, error.getMessage());
                    }
                });
    }

    /**
     * 选中后可用优惠券
     *
     * @param bean
     */
    private void showCoupon(AccountCouponBean bean) {
        // A broadcast without a bean changes nothing.
        if (bean != null) {
            double couponPrice = bean.getAllCouponPrice();
            // A zero coupon total while the activity row is visible puts the activity pricing
            // back: the count text returns, the VIP row stays hidden, and the net price uses only
            // the activity discount.
            if (couponPrice == 0 && layout_activity.getVisibility() == View.VISIBLE) {
                tv_activity_price.setText(Tools.reserve2f(activityPrice));
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(mActivity, R.drawable.money), null);
                couponShowNumber(true, cbaBean.getCouponMoney());
                layout_vip.setVisibility(View.GONE);
                cbaBean.setCoupon_ids(bean.getCouponIds());
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), 0, activityPrice, 0)));
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                return;
            }
            // Any chosen coupon replaces the activity discount: the activity row shows 不可用 without
            // an icon, and the net price uses the VIP discount and the coupon total with activity
            // set to 0.
            if (layout_activity.getVisibility() == View.VISIBLE) {
                tv_activity_price.setText("不可用");
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), vipCouponPrice, 0, bean.getAllCouponPrice())));
            priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
            couponShowNumber(false, bean.getAllCouponPrice());
            double gold_coin_number = bean.getAllCouponPrice();
            // Storing the ids and the total in cbaBean is what makes postPlayer send them and lets
            // the receipt code count the coupon amount.
            cbaBean.setCoupon_ids(bean.getCouponIds());
            cbaBean.setCouponMoney(gold_coin_number);
            layout_vip.setVisibility(vipCouponPrice != 0 ? View.VISIBLE : View.GONE);
            tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
        }
    }

    /**
     * Registered with the flag action each time the coupon row is tapped; it reads the selection
     * from the serializable "data" extra.
     */
    class CouponRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AccountCouponBean bean = (AccountCouponBean) intent.getSerializableExtra("data");
            showCoupon(bean);
        }
    }


    @Override
    public void onUserMoneyCallBack(String money) {
        // The pushed money string is converted to a number and wallet money is added only while
        // the toggle is selected; otherwise the string is shown unchanged.
        String p = imgWallet.isSelected() ? Tools.getUserMoneyaddWalletMoney(StrUtil.toDouble(money), cbaBean.getWallet_money()) : money;
        tv_box_balance.setText(p);
    }

    /**
     * After the dialog closes, the coupon receiver and the money listener are released; nulling
     * the receiver means a later dismiss does not unregister it twice.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCouponRecevier != null) {
            mActivity.unregisterReceiver(mCouponRecevier);
            mCouponRecevier = null;
        }
        UserMoneyTopCallBack.getInst().removeUserMoneyChangeAction(this);
    }

    /**
     * Optional; when set, it receives success(0) after a purchase the server reports as paid.
     */
    public void setRefeshCallBack(RefreshCallBack refeshCallBack) {
        this.refreshCallBack = refeshCallBack;
    }


    /**
     * Callback for the screen that opened this dialog, called with code 0 once payment succeeds.
     */
    public interface RefreshCallBack {
        void success(int code);
    }
}
