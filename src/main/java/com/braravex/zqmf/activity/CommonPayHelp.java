/*
 * Drives a purchase screen's price panel and its three checkout paths. Callers hand over the price
 * views with setView, then the purchase data with setData; setMagicData adds the match,
 * intelligence or league context. Those calls fill in the net price, the activity discount, the
 * VIP discount and the coupon amounts. showCoupon redraws after a coupon choice, and showNetPrice
 * redraws after setPayType. The coupon ids and coupon money held on cbaBean are changed by
 * showCoupon and read later by buyBox, onSubmit and postPlayer, which settle a local box purchase,
 * post to PAYCUBEFEE, and post to INTELL_PAY.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.bean.BoxPayMemberConfBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.PayCouponPrice;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonPayHelp {
    private CheckBoxAccessBean cbaBean;
    private MyMarketBean.BoxBean boxBean;
    private BoxPayMemberConfBean confBean;
    private Activity mActivity;
    private TextView tv_box_coupon_price, tv_box_netprice, tv_box_price,
            tv_box_balance, tv_box_vip_price, tv_box_sms, tv_activity_price, tv_activity_title, tv_box_vip_title;
    private View layout_coupon, layout_vip, layout_activity;
    /**
     * Coupon and member discount together, taken as original price minus final price and clamped
     * at zero; for example an original of 10 and a price of 7 give 3, while 5 and 8 give 0.
     */
    private double vipCouponPrice;
    /**
     * Activity discount, taken as original price minus the activity price and clamped at zero; for
     * example 10 and 8 give 2.
     */
    private double activityPrice;
    private int pay_type;
    private TextView tvBox;
    private String flag="0x001";
    private int page;
    private View layoutWallet;
    private TextView imgWallet;
    private String matchId;
    private EPInternalPriceBean mEPInternalPriceBean;
    private String gsmLeagueId;
    private String source;
    private String id;
    /**
     * Selected pay method, compared against the union and Android-pay constants in showNetPrice
     * and objSetCouponIds to decide whether discounts apply.
     */
    private int current = PayCouponPrice.PAY_TYPE_UNION;
    private PayCouponPrice priceView;
    private long lastTime;
    private IntelligenceClickDialog.RefreshCallBack refreshCallBack;

    /**
     * Must run before setData, because setData writes straight into these views and into
     * priceView.
     */
    public void setView(TextView tv_box_coupon_price, TextView tv_box_netprice, TextView tv_box_price,
                        TextView tv_box_balance, TextView tv_box_vip_price, TextView tv_box_sms, TextView tv_activity_price, TextView tv_activity_title,
                        TextView tv_box_vip_title, View layout_coupon, View layout_vip, View layout_activity,
                        PayCouponPrice priceView, TextView tvBox, View layoutWallet, TextView imgWallet) {
        this.tv_box_coupon_price = tv_box_coupon_price;
        this.tv_box_netprice = tv_box_netprice;
        this.tv_box_price = tv_box_price;
        this.tv_box_balance = tv_box_balance;
        this.tv_box_vip_price = tv_box_vip_price;
        this.imgWallet = imgWallet;
        this.tv_box_sms = tv_box_sms;
        this.tv_activity_price = tv_activity_price;
        this.tv_activity_title = tv_activity_title;
        this.tv_box_vip_title = tv_box_vip_title;
        this.layout_coupon = layout_coupon;
        this.layout_vip = layout_vip;
        this.layout_activity = layout_activity;
        this.priceView = priceView;
        this.tvBox = tvBox;
        this.layoutWallet = layoutWallet;
    }

    public void setData(Activity mActivity, int pay_type,
                        CheckBoxAccessBean cbaBean, MyMarketBean.BoxBean boxBean, BoxPayMemberConfBean confBean) {
        this.cbaBean = cbaBean;
        this.boxBean = boxBean;
        this.confBean = confBean;
        this.pay_type = pay_type;
        this.mActivity = mActivity;
        // A null cbaBean leaves every view unchanged, and the discount fields keep their previous
        // values.
        if(cbaBean == null){
            return;
        }
        // Wallet selection is restored from the "money_wallet_use" flag, and the balance adds
        // wallet money only when that selection is on.
        imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));
        tvBox.setText(StrUtil.getResoucesStr(mActivity, PersonSharePreference.getFlag("money_wallet_use") ? R.string.app_my_money : R.string.app_my_balance));
        tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0d));
        this.vipCouponPrice = cbaBean.getOriginal_price() - cbaBean.getPrice(); //优惠券与会员优惠相加得出的数
        vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;
        tv_box_price.setText(Tools.reserve2f(cbaBean.getOriginal_price()));
        activityPrice = cbaBean.getOriginal_price() - cbaBean.getActive_zk_price();         //活动优惠为Original_price减去ActivityPrice;
        activityPrice = activityPrice > 0 ? activityPrice : 0;
        showNetPrice();
        // Passes false here, while showCoupon passes true after the user has picked coupons.
        priceView.setDefaultPayCheck(tv_box_balance, tv_box_netprice, false, cbaBean.getCouponMoney());
    }

    public void setMagicData(String match, String gsmLeagueId, String source, EPInternalPriceBean mEPInternalPriceBean, int page, String id, IntelligenceClickDialog.RefreshCallBack refreshCallBack) {
        this.matchId = match;
        this.gsmLeagueId = gsmLeagueId;
        this.source = source;
        this.mEPInternalPriceBean = mEPInternalPriceBean;
        this.page = page;
        this.id = id;
        this.refreshCallBack = refreshCallBack;
    }


    /**
     * Only stores the method; the display changes only when showNetPrice runs again.
     */
    public void setPayType(int payType) {
        this.current = payType;
    }

    public void showNetPrice() {
        double couponPrice = cbaBean.getCouponMoney();//所有优惠券金额的总和
        // Full undiscounted amount: original price plus the VIP member price, plus the member
        // package price when confBean exists; for example 10, 5 and "20" give 35.
        double powerPrice = StrUtil.add(cbaBean.getOriginal_price(), cbaBean.getVip_member_price()); //原价和会员价之和(未经过任何优惠计算，原价和会员价之和)
        if (confBean != null)
            powerPrice = StrUtil.add(powerPrice, StrUtil.toDouble(confBean.getPrice()));  //再加上会员套餐的价格

        // With the "pay_union_is_discount" preference at 1 and union or Android pay selected, all
        // three discount rows are hidden and the full powerPrice is shown unreduced.
        if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) { //判断当有银联和谷歌支付的情况下是否允许优惠
            if (current == PayCouponPrice.PAY_TYPE_UNION || current == PayCouponPrice.PAY_TYPE_ANDROID_PAY) {  //当选择的是银联支付和谷歌支付的时候
                layout_activity.setVisibility(View.GONE);
                layout_vip.setVisibility(View.GONE);
                layout_coupon.setVisibility(View.GONE);
                tv_box_netprice.setText(Tools.reserve2f(powerPrice));
            } else {
                netPrice(couponPrice, powerPrice);
            }
        } else {
            netPrice(couponPrice, powerPrice);
        }
        // priceView reads back the balance and net price after every redraw.
        priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
    }

    private void netPrice(double couponPrice, double powerPrice) {
        // The activity discount and the VIP discount rows are never shown together. When an
        // activity discount exists, the coupon label shows the count of usable coupons instead of
        // an amount.
        if (activityPrice > 0) {
            layout_activity.setVisibility(View.VISIBLE);
            tv_activity_price.setText(Tools.reserve2f(activityPrice));
            tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
            couponShowNumber(true, couponPrice);
            layout_vip.setVisibility(View.GONE);
        } else {
            layout_activity.setVisibility(View.GONE);
            couponShowNumber(false, couponPrice);
            layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
            tv_box_vip_price.setText("-" + Tools.reserve2f(vipCouponPrice));
        }
        // The coupon row depends only on the coupon count, so it stays visible with a zero coupon
        // amount whenever coupons exist.
        if (cbaBean.getCoupon_num() == 0) {
            layout_coupon.setVisibility(View.GONE);
        } else {
            layout_coupon.setVisibility(View.VISIBLE);
        }
        // The net price applies the VIP, activity and coupon discounts together through
        // Tools.computeCouponPrice.
        tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(powerPrice, vipCouponPrice, activityPrice, couponPrice)));
    }

    private void couponShowNumber(boolean isActivity, double couponPrice) {
        int couponNumber = cbaBean.getCoupon_num();
        if (isActivity) {
            tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), "" + couponNumber));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(mActivity, R.color.color_5682D9));
        } else {
            // A zero coupon amount is shown without the leading minus sign.
            if (couponPrice == 0) {
                tv_box_coupon_price.setText(Tools.reserve2f(couponPrice));
            } else {
                tv_box_coupon_price.setText("-" + Tools.reserve2f(couponPrice));
            }
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(mActivity, R.color.day_content_font2));
        }
        // Only logs the price left after subtracting the combined discount.
        Logger.i("-------price---->" + (cbaBean.getPrice() - vipCouponPrice));
    }

    public void submitBoxMsg() {
        // When the coupon label contains this text, the selected coupon ids are emptied so none
        // are sent or passed on.
        if (tv_box_coupon_price.getText().toString().contains("可用")) {
            cbaBean.getCoupon_ids().clear();
        }
        int isWallet = imgWallet.isSelected() ? 1 : 0;
        // Only pay_type 2 opens the message box detail screen; member_id stays empty when there is
        // no member package.
        if (pay_type == 2) {
            String member_id = "";
            if (confBean != null)
                member_id = confBean.getId();
            MsgBoxDetailActivity.show(mActivity, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, cbaBean.getCoupon_ids(), page, isWallet, current, member_id);
        }
        // Charges the user's money with whatever net price text is on screen, then closes the
        // screen whatever the pay_type.
        Tools.computeUserMoney(tv_box_netprice.getText().toString(), false);
        mActivity.finish();
    }

    public void buyBox() {
        boolean isFree = false;
        double couponPrice = 0;
        try {
            // Any selected coupon id marks the purchase as coupon-paid and records the total
            // coupon money.
            if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {
                isFree = true;
                couponPrice = cbaBean.getCouponMoney();
            }
            Tools.boxPay(mActivity, boxBean.getBox_id(), true, cbaBean.getOriginal_price(), isFree, cbaBean.getType(), boxBean.getMatch_id(), boxBean.getLeague_name(), boxBean.getHome_name() + "VS" + boxBean.getAway_name(), couponPrice);
            Tools.consum(mActivity, cbaBean.getOriginal_price(),
                    StrUtil.getResoucesStr(mActivity,
                            R.string.sc_box), isFree, couponPrice);
            submitBoxMsg();
            EventBus.getDefault().post(new LuckDrawEventBean(3, "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean leaves the display unchanged. The cbaBean used before the first line must be
     * non-null.
     */
    public void showCoupon(AccountCouponBean bean) {
        double couponPrice = cbaBean.getCouponMoney();//所有优惠券金额的总和
        double powerPrices = StrUtil.add(cbaBean.getOriginal_price(), cbaBean.getVip_member_price());
        if (bean != null) {
            boolean isActivity;
            //当选择的优惠券不可用并且活动优惠显示时的处理方式
            if (bean.getAllCouponPrice() == 0 && layout_activity.getVisibility() == View.VISIBLE) {
                isActivity = true;
                tv_activity_price.setText(Tools.reserve2f(activityPrice));
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
                couponShowNumber(isActivity, couponPrice);
                layout_vip.setVisibility(View.GONE);

                cbaBean.setCoupon_ids(bean.getCouponIds());
                cbaBean.setCouponMoney(bean.getAllCouponPrice());

                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(powerPrices, 0, activityPrice, 0)));
                priceView.setDefaultPayCheck(tv_box_balance, tv_box_netprice, true, bean.getAllCouponPrice());
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                return;
            } else if (layout_activity.getVisibility() == View.VISIBLE) { //当优惠券可用，活动优惠显示时的处理方式
                tv_activity_price.setText("不可用");
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(powerPrices, vipCouponPrice, 0, bean.getAllCouponPrice())));
            priceView.setDefaultPayCheck(tv_box_balance, tv_box_netprice, true, bean.getAllCouponPrice());
            priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
            couponShowNumber(false, bean.getAllCouponPrice());
            // These stored ids and money are what the checkout methods later send and record.
            cbaBean.setCoupon_ids(bean.getCouponIds());
            cbaBean.setCouponMoney(bean.getAllCouponPrice());

            layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
            tv_box_vip_price.setText("-" + Tools.reserve2f(vipCouponPrice));
        }
    }

    /**
     * 是否优惠的方式更改不得影响正常支付
     *
     * @param jsonObject
     */
    private void objSetCouponIds(JSONObject jsonObject) throws JSONException {
        // With the flag at 1 and union or Android pay selected, the request carries isUseCoupon 0
        // and no coupon_ids key. Otherwise it always carries a coupon_ids array, which is empty
        // when cbaBean or its ids are null.
        if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) { //判断当有银联和谷歌支付的情况下是否允许优惠
            if (current == PayCouponPrice.PAY_TYPE_UNION || current == PayCouponPrice.PAY_TYPE_ANDROID_PAY) {
                jsonObject.put("isUseCoupon", 0);
            } else {
                JSONArray array = new JSONArray();
                if (cbaBean != null)
                    if (cbaBean.getCoupon_ids() != null)
                        for (String s : cbaBean.getCoupon_ids()) {
                            array.put(s);
                        }
                jsonObject.put("coupon_ids", array);
            }
        } else {
            JSONArray array = new JSONArray();
            if (cbaBean != null)
                if (cbaBean.getCoupon_ids() != null)
                    for (String s : cbaBean.getCoupon_ids()) {
                        array.put(s);
                    }
            jsonObject.put("coupon_ids", array);
        }
    }

    public void onSubmit() {
        // The match payment sends match_id, is_wallet and the coupon fields. A JSONException is
        // only printed, and the request is still sent with the fields added so far.
        JSONObject json = new JSONObject();
        try {
            json.put("match_id", matchId);
            if (imgWallet.isSelected()) {
                json.put("is_wallet", 1);
            } else {
                json.put("is_wallet", 0);
            }
            //----------优惠的方式更改不得影响正常支付-----------
            objSetCouponIds(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyTask task = new VolleyTask(mActivity,
                AppIntefaceUrlConfig.PAYCUBEFEE);
        task.initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any response that parses as JSON counts as paid. The purchase is recorded
                    // with cbaBean's price and the coupon data, then the lottery event and the
                    // hall callback are fired and the screen is closed.
                    Tips.showTips(mActivity, jsonObject.optString("msg"));
                    boolean iscoupon = false;
                    double couponPrice = 0;
                    if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {
                        iscoupon = true;
                        couponPrice = cbaBean.getCouponMoney();
                    }
                    double pirce = cbaBean.getPrice();
                    // League and team names are included only when price details were given
                    // through setMagicData; otherwise empty strings are sent.
                    if (mEPInternalPriceBean != null) {
                        Tools.mofangPay(mActivity, matchId, true, pirce, iscoupon, source, mEPInternalPriceBean.league_name,
                                mEPInternalPriceBean.home_name
                                        + "VS" + mEPInternalPriceBean.away_name, couponPrice);
                    } else {
                        Tools.mofangPay(mActivity, matchId, true, pirce, iscoupon, source, "",
                                "", couponPrice);
                    }
                    Tools.consum(mActivity, cbaBean.getPrice(),
                            mActivity.getResources().getString(R.string.mofang_pay), iscoupon, couponPrice);
                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                    HallSelectorCallBack.getInst().onLoginSuccess(0, 0);
                    mActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tips.showTips(mActivity, e.getMessage());
                    mActivity.finish();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request shows the error and closes the screen as well.
                Tips.showTips(mActivity, error.getMessage());
                mActivity.finish();
            }
        });
    }

    public void postPlayer() {
        // Unlike onSubmit, this path clears the coupon ids first when the label contains the
        // marker text. Any exception while building the body is swallowed, and the request is sent
        // anyway.
        JSONObject object = new JSONObject();
        try {
            object.put("oversea_info_id", id);
            if (tv_box_coupon_price.getText().toString().contains("可用")) {
                cbaBean.getCoupon_ids().clear();
            }
            objSetCouponIds(object);
            if (imgWallet.isSelected()) {
                object.put("is_wallet", 1);
            } else {
                object.put("is_wallet", 0);
            }
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(mActivity,
                AppIntefaceUrlConfig.INTELL_PAY);
        task.initPOST(object, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only msg_code "9004" is acted on; any other code leaves the screen open with
                    // no message.
                    if (jsonObject.getString("msg_code").equals("9004")) {
                        String msg = jsonObject.optString("msg");
                        Tips.showTips(mActivity, msg);
                        // A pay_status other than "1" posts "closeIntell" on the event bus and
                        // closes the screen without recording a purchase.
                        if (jsonObject.getString("pay_status") == null || !jsonObject.getString("pay_status").equals("1")) {
                            EventBus.getDefault().post("closeIntell");
                            mActivity.finish();
                            return;
                        }
                        double tempPrice = 0;
                        boolean temp = false;
                        // The refresh callback is told about success before the purchase is
                        // recorded.
                        if (refreshCallBack != null)
                            refreshCallBack.success(0);
                        if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {
                            temp = true;
                            tempPrice = cbaBean.getCouponMoney();
                        }
                        Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay), true, cbaBean.getPrice(), temp, "", tempPrice);
                        Tools.consum(mActivity, cbaBean.getPrice(), mActivity.getResources().getString(R.string.intellgence_pay), temp, tempPrice);
                        // submitBoxMsg also charges the displayed net price and closes the screen;
                        // it opens the box detail only when pay_type is 2.
                        submitBoxMsg();
                        // Listeners are notified with this item's id so they can reflect the
                        // purchase.
                        UserBuyInterllingenCallBack.getInst().onUserChangeAction(id);
                        //修改别的,并且结束当前activity
                        mActivity.finish();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(mActivity, error.getMessage());
            }
        });
    }
}
