/*
 * Shows a purchase dialog for a match: onCreate binds the views, setData fills the fee rows,
 * wallet toggle and balance, and showNetPrice chooses between the activity discount and the VIP
 * discount plus coupon to write the net price. Tapping the coupon row registers CouponRecevier on
 * the flag action and opens the coupon picker, whose result arrives as a broadcast; showCoupon
 * then recomputes the prices and stores the chosen coupon ids and money in mBean. The buy button,
 * throttled through lastTime, either starts an external payment for the net price or calls
 * onSubmit directly, and onSubmit posts the order and reports it. dismiss unregisters the receiver
 * and clears the inflated fee rows.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.mine.AccountSeletorCouponActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.PayMagicDialogBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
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
import com.braravex.zqmf.views.PayCouponPrice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魔方支付弹窗
 */
public class PayMagicDialog extends Dialog implements View.OnClickListener {

    /**
     * Sent as match_id in onSubmit and passed on to Tools.mofangPay after a successful purchase.
     */
    private String matchId;
    private TextView tv_box_netprice, tv_box_price, tv_box_coupon_price;
    private View layout_vip, layout_coupon, layout_activity, adView;
    private TextView tv_box_vip_price, tv_box_vip_title;
    private TextView tv_activity_title, tv_activity_price;
    private TextView tv_box_sms, tv_box_balance, tvBox, tv_box_type;
    private ImageView viewAd;
    /**
     * Discounts derived in setData and clamped at zero; activityPrice above zero means the
     * activity discount replaces both the VIP discount and the coupon in the net price.
     */
    private double activityPrice, vipCouponPrice;
    private PayMagicDialogBean mBean;
    private Button btn_box_buy;
    private PayCouponPrice priceView;
    private TextView imgWallet;
    private View layoutWallet;
    private TextView tvTitle;
    private Activity mActivity;
    /**
     * Created and registered on the first coupon-row tap; non-null means it is registered, and
     * dismiss unregisters it and sets it back to null.
     */
    private CouponRecevier mCouponRecevier;
    private String gsmLeagueId;
    private String source;
    private LinearLayout llPayMagicType;
    /**
     * Time of the previous buy tap, compared with the current time through Tools.LongSpace.
     */
    private long lastTime;
    /**
     * Broadcast action shared by the receiver's IntentFilter and the coupon picker, so the
     * picker's result reaches this dialog.
     */
    private String flag = "0x001";
    /**
     * May be null; onSubmit then reports empty league and team names.
     */
    private EPInternalPriceBean mEPInternalPriceBean;

    public PayMagicDialog(Context context, PayMagicDialogBean bean, String matchId,
                          String gsmLeagueId, String source, EPInternalPriceBean
                                  mEPInternalPriceBean) {
        super(context, R.style.mydialog);
        this.mBean = bean;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.mActivity = (Activity) context;
        this.matchId = matchId;
        this.gsmLeagueId = gsmLeagueId;
        this.source = source;
        this.mEPInternalPriceBean = mEPInternalPriceBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_magic_pay);
        layoutWallet = findViewById(R.id.ll_is_wallet);
        layoutWallet.setOnClickListener(this);
        imgWallet = (TextView) findViewById(R.id.img_is_wallet);
        tvTitle = (TextView) findViewById(R.id.tv_trian_title);
        adView = findViewById(R.id.rl_ad_view);
        llPayMagicType = (LinearLayout) findViewById(R.id.ll_pay_type);
        tv_box_netprice = (TextView) findViewById(R.id.tv_box_netprice);
        tv_box_price = (TextView) findViewById(R.id.tv_box_price);
        tv_box_balance = (TextView) findViewById(R.id.tv_box_balance);
        tv_box_type = (TextView) findViewById(R.id.tv_box_type);
        tv_box_sms = (TextView) findViewById(R.id.tv_box_sms);
        tv_box_vip_title = (TextView) findViewById(R.id.tv_box_vip_title);
        tv_activity_price = (TextView) findViewById(R.id.tv_activity_price);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_box_vip_price = (TextView) findViewById(R.id.tv_box_vip_price);
        layout_vip = findViewById(R.id.layout_vip);
        btn_box_buy = (Button) findViewById(R.id.btn_box_buy);
        btn_box_buy.setOnClickListener(this);
        layout_coupon = findViewById(R.id.layout_coupon);
        layout_activity = findViewById(R.id.layout_activity);
        tv_box_coupon_price = (TextView) findViewById(R.id.tv_box_coupon_price);
        //广告
        viewAd = (ImageView) findViewById(R.id.adv_view);
        layout_coupon.setOnClickListener(this);
        findViewById(R.id.img_box_close).setOnClickListener(this);
        priceView = (PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);
        tvBox = (TextView) findViewById(R.id.tv_box_3);
        // Both calls read fields bound above, so they must run after every findViewById.
        setData();
        initAdvertising();
    }

    //初始化广告
    private void initAdvertising() {
        final CheckBoxAccessBean.Advertise advertise = mBean.getAdvertise();
        // The ad is hidden when there is no advertise object, is_show is anything other than 1, or
        // the stored Android show flag is "0".
        if (advertise == null || advertise.getIs_show() != 1 || "0".equals(PersonSharePreference.getAndroidShow())) {
            adView.setVisibility(View.GONE);
        } else {
            int screenWidth = DeviceUtil.getScreenDpWidth();
            // Width in dp is screen width minus 320 plus 30, e.g. a 360dp screen gives 70dp, which
            // is converted to pixels and sized with ratio 0.19.
            int reductionWidth = screenWidth - 320 + 30;
            Tools.setViewToImageRatio(viewAd, 0.19F, Tools.dpToPx(getContext().getResources(), reductionWidth));
            adView.setVisibility(View.VISIBLE);
            //加载图片
            GlideImageUtil.getInstance().glideLoadImage(mActivity, advertise.getImg(), viewAd);
            viewAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the ad's jump URL together with the logged-in user id.
                    ClutterFunction.pageShow(mActivity, advertise.getJump_url(), "", 0, PersonSharePreference.getUserLogInId());
                }
            });
        }
    }

    /**
     * A null mBean leaves the dialog unfilled.
     */
    public void setData() {
        if (mBean != null) {
            ArrayList<String> feeContentList = mBean.getFee_content();
            if (feeContentList != null && feeContentList.size() > 0) {
                for (int i = 0; i < feeContentList.size(); i++) {
                    // One row is inflated per fee text and appended; rows are removed only in
                    // dismiss, so each further call adds another set.
                    View inflate = LayoutInflater.from(mActivity).inflate(R.layout.layout_pay_magic_type, null);
                    TextView tvMagicTitle = (TextView) inflate.findViewById(R.id.tv_magic_title);
                    tvMagicTitle.setText(feeContentList.get(i));
                    llPayMagicType.addView(inflate);
                }
            }
            // The stored "money_wallet_use" flag sets both the initial wallet selection and which
            // balance label is shown.
            imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));
            tvBox.setText(StrUtil.getResoucesStr(mActivity, PersonSharePreference.getFlag("money_wallet_use") ? R.string.app_my_money : R.string.app_my_balance));
            // Wallet money is added to the shown balance only while the wallet toggle is selected.
            tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(mBean.getMoney(), imgWallet.isSelected() ? mBean.getWallet_money() : 0.0));
            // VIP discount is original price minus price, floored at zero, e.g. 10 and 8 give 2,
            // while 8 and 10 give 0.
            vipCouponPrice = mBean.getOriginal_price() - mBean.getPrice();
            vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;
            tvTitle.setText(mBean.getTitle());
            tv_box_price.setText(Tools.reserve2f(mBean.getOriginal_price()));
            // Activity discount is original price minus active_zk_price, floored at zero, e.g. 10
            // and 7 give 3.
            activityPrice = mBean.getOriginal_price() - mBean.getActive_zk_price();
            activityPrice = activityPrice > 0 ? activityPrice : 0;
            showNetPrice();
        }
    }

    private void showNetPrice() {
        //实际支付多少
        if (activityPrice > 0) {
            layout_activity.setVisibility(View.VISIBLE);
            tv_activity_price.setText(Tools.reserve2f(activityPrice));
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.money);
            tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            couponShowNumber(true, mBean.getCouponMoney());
            layout_vip.setVisibility(View.GONE);
        } else {
            layout_activity.setVisibility(View.GONE);
            couponShowNumber(false, mBean.getCouponMoney());
            layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
            tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
        }

        //优惠券显示
        if (mBean.getCouponMoney() == 0) {
            layout_coupon.setVisibility(View.GONE);
            if (activityPrice > 0) {
                // 活动优惠金额（灰色）
                Drawable couponDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
                tv_activity_title.setCompoundDrawablesWithIntrinsicBounds(couponDrawable, null, null, null);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
                params.leftMargin = 0;
            }
            if (layout_vip.getVisibility() == View.VISIBLE) {
                // 购买套餐优惠金额（灰色）
                Drawable couponDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
                tv_box_vip_title.setCompoundDrawablesWithIntrinsicBounds(couponDrawable, null, null, null);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_box_vip_title.getLayoutParams();
                params.leftMargin = 0;
            }
        } else {
            layout_coupon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
            params.leftMargin = DeviceUtil.dip2px(25f);
        }

        // The activity discount excludes VIP and coupon, e.g. original 10 with activity 3 passes
        // (10, 0, 3, 0); without activity, VIP 2 and coupon 1 pass (10, 2, 0, 1).
        tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getOriginal_price(), activityPrice > 0 ? 0 : vipCouponPrice, activityPrice, activityPrice > 0 ? 0 : mBean.getCouponMoney())));
        // The return value is ignored here; the buy button calls this again to get the amount to
        // pay.
        priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
    }

    /**
     * true shows the coupon_num count in blue with no icon and ignores couponPrice; false shows
     * couponPrice with the money icon.
     */
    private void couponShowNumber(boolean isCoupon, double couponPrice) {
        if (isCoupon) {
            tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), mBean.getCoupon_num()));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5682D9));
        } else {
            tv_box_coupon_price.setText(Tools.reserve2f(couponPrice));
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.money);
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.day_content_font2));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_is_wallet:
                // Only the balance text changes here; onSubmit reads this selection as is_wallet.
                imgWallet.setSelected(!imgWallet.isSelected());
                tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(mBean.getMoney(), imgWallet.isSelected() ? mBean.getWallet_money() : 0.0));
                break;
            case R.id.img_box_close:
                dismiss();
                break;
            case R.id.layout_balance: {
                // Records the magic label in AppConfig.recharge before closing the dialog.
                RechargeActivity.show(mActivity);
                AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.home_magic);
                dismiss();
            }
            break;
            case R.id.layout_coupon: {
                //选择优惠券
                if (mCouponRecevier == null) {
                    mCouponRecevier = new CouponRecevier();
                    IntentFilter appStatusIntentFilter = new IntentFilter();
                    appStatusIntentFilter.addAction(flag);
                    mActivity.registerReceiver(mCouponRecevier, appStatusIntentFilter);
                }
                // The flag tells the picker which broadcast action to send its result on; current
                // price, coupon ids and original price are passed along.
                AccountSeletorCouponActivity.show(mActivity, flag, gsmLeagueId, "32", mBean.getPrice() + "", mBean.getCoupon_ids(), mBean.getOriginal_price());
            }
            break;
            case R.id.btn_box_buy:
                // lastTime is updated on both branches, so every tap, accepted or not, resets the
                // reference time.
                if (Tools.LongSpace(System.currentTimeMillis(),lastTime)){
                    lastTime=System.currentTimeMillis();
                    // A positive net price goes through PayModeListener and submits only on
                    // success, leaving the dialog open on failure; zero or less submits straight
                    // away.
                    double netPrice = priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                    if (netPrice > 0) {
                        new PayModeListener(mActivity).payStart(netPrice + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
                            @Override
                            public void onSucces(String order) {
                                onSubmit();
                            }

                            @Override
                            public void onFail(String order) {
                            }
                        });
                    } else {
                        onSubmit();
                    }
                }else {
                    lastTime=System.currentTimeMillis();
                }
                break;
        }
    }

    /**
     * Null results are ignored. If the picked total is zero while the activity row is visible, the
     * activity display is restored; otherwise the coupons replace the activity discount, e.g.
     * original 10, VIP 2, coupons 1 passes (10, 2, 0, 1).
     */
    private void showCoupon(AccountCouponBean mAccountBean) {
        if (mAccountBean != null) {
            if (!(mAccountBean.getAllCouponPrice() == 0 && layout_activity.getVisibility() == View.VISIBLE)) {
                if (layout_activity.getVisibility() == View.VISIBLE) {
                    tv_activity_price.setText("不可用");
                    tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getOriginal_price(), vipCouponPrice, 0, mAccountBean.getAllCouponPrice())));
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                couponShowNumber(false, mAccountBean.getAllCouponPrice());
                // Storing ids and money in mBean lets onSubmit send them and the picker see them
                // on the next open.
                mBean.setCoupon_ids(mAccountBean.getCouponIds());
                mBean.setCouponMoney(mAccountBean.getAllCouponPrice());
                layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
                tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
            } else {
                tv_activity_price.setText(Tools.reserve2f(activityPrice));
                Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.money);
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                // Count mode ignores the amount, so passing the old coupon money here makes no
                // difference.
                couponShowNumber(true, mBean.getCouponMoney());
                layout_vip.setVisibility(View.GONE);
                mBean.setCoupon_ids(mAccountBean.getCouponIds());
                mBean.setCouponMoney(mAccountBean.getAllCouponPrice());
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getOriginal_price(), 0, activityPrice, 0)));
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
            }
        }
    }

    public class CouponRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The picker's result is expected as a Serializable under "data"; a missing extra
            // gives null, which showCoupon skips.
            AccountCouponBean bean = (AccountCouponBean) intent.getSerializableExtra("data");
            showCoupon(bean);
        }
    }

    private void onSubmit() {
        JSONObject json = new JSONObject();
        try {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were set.
            json.put("match_id", matchId);
            if (imgWallet.isSelected()) {
                json.put("is_wallet", 1);
            } else {
                json.put("is_wallet", 0);
            }

            JSONArray couponId = new JSONArray();

            // Null coupon ids send an empty array.
            if (mBean.getCoupon_ids() != null) {
                for (String couponIds : mBean.getCoupon_ids()) {
                    couponId.put(couponIds);
                }
            }
            json.put("coupon_ids", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POST to PAYCUBEFEE; every outcome shows a tip and dismisses the dialog.
        new VolleyTask(mActivity, AppIntefaceUrlConfig.PAYCUBEFEE).initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    Tips.showTips(mActivity, object.optString("msg"));
                    PayMagicDialog.this.dismiss();
                    // Coupon type and money are reported only when coupon ids are non-empty;
                    // otherwise false and 0 are sent.
                    boolean couponType = false;
                    double couponMoney = 0;
                    if (mBean.getCoupon_ids() != null && mBean.getCoupon_ids().size() > 0) {
                        couponType = true;
                        couponMoney = mBean.getCouponMoney();
                    }
                    if (mEPInternalPriceBean != null) {
                        // The match label is built as home name plus "VS" plus away name.
                        Tools.mofangPay(mActivity, matchId, true, mBean.getPrice(), couponType, source, mEPInternalPriceBean.league_name, mEPInternalPriceBean.home_name + "VS" + mEPInternalPriceBean.away_name, couponMoney);
                    } else {
                        Tools.mofangPay(mActivity, matchId, true, mBean.getPrice(), couponType, source, "", "", couponMoney);
                    }
                    Tools.consum(mActivity, mBean.getPrice(), mActivity.getResources().getString(R.string.mofang_pay), couponType, couponMoney);
                    // After reporting, posts a LuckDrawEventBean and calls HallSelectorCallBack so
                    // other parts of the app refresh.
                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                    HallSelectorCallBack.getInst().onLoginSuccess(0, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON shows the parse error message instead of
                    // the server message.
                    Tips.showTips(mActivity, e.getMessage());
                    PayMagicDialog.this.dismiss();
                }
            }

            @Override
            public void fail(VolleyTaskError taskError) {
                Tips.showTips(mActivity, taskError.getMessage());
                PayMagicDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering and clearing the field lets a later coupon tap register a fresh receiver.
        if (mCouponRecevier != null) {
            mActivity.unregisterReceiver(mCouponRecevier);
            mCouponRecevier = null;
        }
        // The null check covers a dismiss before onCreate has bound the views.
        if (llPayMagicType != null) {
            llPayMagicType.removeAllViews();
        }
    }
}
