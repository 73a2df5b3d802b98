/*
 * Drives the payment method picker: five PayCouponIcon rows, the divider views between them, and a
 * price line. On inflation the rows are filled from the stored config. setDefaultPayCheck then
 * compares the number in the payPrice view with the number in the balance view and reads several
 * preference flags to decide which rows show and which one is preselected. The device-pay row is
 * decided later, in the UnionPay SDK callback, which then reruns the divider logic. The chosen
 * type is kept in current; user clicks report it through CheckPayType.onItemClick, and choices
 * made in code report it through onOnlyCheck.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PayInfoAllBean;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

public class PayCouponPrice extends LinearLayout implements View.OnClickListener {

    private TextView tvPayPriceInfo;
    /**
     * Receives selection events; it may stay null, and every call site checks for that.
     */
    private CheckPayType checkPayType;
    /**
     * Holds the last type picked by a user click. Only onClick writes it, and setDefaultPayCheck
     * reads it so it can keep the user's choice.
     */
    private int mCheckPayType = PAY_TYPE_NUll;
    private PayCouponIcon payCouponZfb;
    private PayCouponIcon payCouponWx;
    private PayCouponIcon payCouponAdPay;
    private PayCouponIcon payUnion;
    private PayCouponIcon payBalance;
    private TextView tvPayPrice;
    private RelativeLayout layout_not_enough;
    PayInfoAllBean infoAllBean;
    /**
     * Holds the type currently checked. Clicks and setCheckItem both change it, and it starts as
     * the union type until a default is applied.
     */
    private int current = PAY_TYPE_UNION;

    /**
     * Divider views; checkViewLineShow decides each one from the visibility of the rows around it.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Type codes shared with PayCouponIcon and passed to CheckPayType; PAY_TYPE_NUll means nothing
     * is selected.
     */
    public static int PAY_TYPE_ALI = 1;
    public static int PAY_TYPE_UNION = 3;
    public static int PAY_TYPE_WX = 2;
    public static int PAY_TYPE_ANDROID_PAY = 5;
    public static int PAY_TYPE_BALANCE = 4;
    public static int PAY_TYPE_NUll = -1;

    private Context context;

    public PayCouponPrice(Context context) {
        super(context);
        this.context = context;
    }

    public PayCouponPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PayCouponPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setCheckPayType(CheckPayType checkPayType) {
        this.checkPayType = checkPayType;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvPayPriceInfo = findViewById(R.id.tvPayPriceInfo);
        payCouponZfb = findViewById(R.id.view_zfb);
        payUnion = findViewById(R.id.view_union);
        payBalance = findViewById(R.id.view_balance);
        payCouponWx = findViewById(R.id.view_wx);
        payCouponAdPay = findViewById(R.id.view_android_pay);
        layout_not_enough = findViewById(R.id.layout_not_enough);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        // 动态获取
        infoAllBean = JsonUtility.convertJS2Obj(PersonSharePreference.getStringMes("base_pay_info_desc_color"), PayInfoAllBean.class);
        // Must run after infoAllBean is parsed and the rows are found, because it fills each row
        // from that config.
        initPayViewInfo();

        payCouponZfb.setOnClickListener(this);
        payUnion.setOnClickListener(this);
        payBalance.setOnClickListener(this);
        payCouponWx.setOnClickListener(this);
        // The device-pay row gets a listener even though initPayViewInfo does not fill it; its
        // content comes from the SDK callback.
        payCouponAdPay.setOnClickListener(this);
    }

    /**
     * Each row falls back to a built-in title and description plus a local drawable when the
     * config or its entry is missing. The device-pay row is not set up here.
     */
    private void initPayViewInfo() {
        if (infoAllBean != null && infoAllBean.getAliZF() != null) {
            payCouponZfb.setViewInfo(infoAllBean.getAliZF(), R.drawable.pay_zhifubao, PAY_TYPE_ALI);
        } else {
            payCouponZfb.setViewInfo("支付宝", "使用支付宝支付", null, R.drawable.pay_zhifubao, PAY_TYPE_ALI);
        }
        if (infoAllBean != null && infoAllBean.getUnionZF() != null) {
            payUnion.setViewInfo(infoAllBean.getUnionZF(), R.drawable.pay_union, PAY_TYPE_UNION);
        } else {
            payUnion.setViewInfo("云闪付", "使用云闪付支付", null, R.drawable.pay_union, PAY_TYPE_UNION);
        }
        if (infoAllBean != null && infoAllBean.getBalanceZF() != null) {
            payBalance.setViewInfo(infoAllBean.getBalanceZF(), R.drawable.pay_balance, PAY_TYPE_BALANCE);
        } else {
            payBalance.setViewInfo("余额支付", "使用余额支付", null, R.drawable.pay_balance, PAY_TYPE_BALANCE);
        }
        if (infoAllBean != null && infoAllBean.getWeixinZF() != null) {
            payCouponWx.setViewInfo(infoAllBean.getWeixinZF(), R.drawable.pay_weixin, PAY_TYPE_WX);
        } else {
            payCouponWx.setViewInfo("微信", "使用微信支付", null, R.drawable.pay_weixin, PAY_TYPE_WX);
        }
    }

    /**
     * A stored pay_type_union of "0" hides both the union and device-pay rows and returns false,
     * whatever visibility was asked for. Otherwise the union row takes the requested visibility.
     * When that is VISIBLE, the SDK query starts and sets the device-pay row later; when it is
     * not, the device-pay row is hidden now. Returns true only when the request was VISIBLE and
     * the flag allows it.
     */
    private synchronized boolean checkUnionVisible(int visibility) {
        boolean pay_wx_visible = "0".equals(PersonSharePreference.getStringMes("pay_type_union"));
        if (pay_wx_visible) {
            visibility = View.GONE;
            payUnion.setVisibility(View.GONE);
            payCouponAdPay.setVisibility(View.GONE);
            return visibility == View.VISIBLE;
        } else {
            payUnion.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                // The device-pay row reuses the union entry's description, or the built-in one.
                getAndroidPayType(infoAllBean != null && infoAllBean.getUnionZF() != null
                        ? infoAllBean.getUnionZF().getDesc() : "使用云闪付支付", visibility);
            } else {
                payCouponAdPay.setVisibility(View.GONE);
                return visibility == View.VISIBLE;
            }
        }
        return visibility == View.VISIBLE;
    }

    /**
     * Returns true only when the ALI row ends up VISIBLE. It also passes the same visibility to
     * checkWxVisible, so the WX row is shown or hidden along with ALI, subject to its own flag.
     */
    private synchronized boolean checkAliPayVisible(int visibility) {
        boolean pay_wx_visible = "0".equals(PersonSharePreference.getStringMes("pay_type_alipay"));
        boolean result = false;
        if (pay_wx_visible) {
            payCouponZfb.setVisibility(View.GONE);
        } else {
            payCouponZfb.setVisibility(visibility);
            result = visibility == View.VISIBLE;
        }
        checkWxVisible(visibility);
        return result;
    }

    /**
     * A stored pay_type_weixin of "0" hides the WX row and returns false; otherwise the row takes
     * the requested visibility.
     */
    private synchronized boolean checkWxVisible(int visibility) {
        boolean pay_wx_visible = "0".equals(PersonSharePreference.getStringMes("pay_type_weixin"));
        if (pay_wx_visible) {
            visibility = View.GONE;
            payCouponWx.setVisibility(View.GONE);
            return visibility == View.VISIBLE;
        } else {
            payCouponWx.setVisibility(visibility);
        }
        return visibility == View.VISIBLE;
    }

    /**
     * The SDK reports through a callback, so this method returns before the row is set. On
     * success, the reported seType picks one of three titles and icons, each with the given
     * description. Any other seType, or an error, hides the row. Both paths rerun
     * checkViewLineShow because this row's visibility can change after the caller's own divider
     * pass.
     */
    private synchronized void getAndroidPayType(String desc,int visibileStatus) {
        try {
            UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String SEName, String seType, int cardNumbers, Bundle extInfo) {
                    Log.e("kaka", "onResult = SEName=" + SEName + ";seType=" + seType + ";cardNumbers=" + cardNumbers);
                    payCouponAdPay.setVisibility(visibileStatus);
                    if ("02".equals(seType)) {
                        payCouponAdPay.setViewInfo("Samsung Pay", desc, "", R.drawable.android_pay_samsung, PAY_TYPE_ANDROID_PAY);
                    } else if ("04".equals(seType)) {// 华为
                        // This is the only branch that passes the wide-icon flag, which makes the
                        // icon 92dp wide.
                        payCouponAdPay.setViewInfo("Huawei Pay", desc, "", R.drawable.android_pay_huawei, PAY_TYPE_ANDROID_PAY,true);
                    } else if ("25".equals(seType)) {// 小米
                        payCouponAdPay.setViewInfo("Mi Pay", desc, "", R.drawable.android_pay_xiaomi, PAY_TYPE_ANDROID_PAY);
                    } else {
                        payCouponAdPay.setVisibility(GONE);
                    }
                    checkViewLineShow();
                }

                @Override
                public void onError(String SEName, String seType, String errorCode, String errorDesc) {
                    Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + seType + ";errorCode=" +
                            errorCode + ";errorDesc=" + errorDesc);
                    payCouponAdPay.setVisibility(GONE);
                    checkViewLineShow();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each divider shows only when its row is visible and at least one row earlier in this chain
     * is visible. view1 needs union and ALI; view2 needs balance plus union or ALI; view4 needs
     * device-pay plus any of union, ALI or balance; view3 needs WX plus any of the other four.
     * Example: with only balance and WX visible, view3 shows while view1, view2 and view4 stay
     * hidden.
     */
    private synchronized void checkViewLineShow() {
        if (payUnion.getVisibility() == View.VISIBLE) {
            if (payCouponZfb.getVisibility() == View.VISIBLE) {
                view1.setVisibility(View.VISIBLE);
            } else {
                view1.setVisibility(View.GONE);
            }
        } else {
            view1.setVisibility(View.GONE);
        }

        if (payUnion.getVisibility() == View.VISIBLE || payCouponZfb.getVisibility() == View.VISIBLE) {
            if (payBalance.getVisibility() == View.VISIBLE) {
                view2.setVisibility(View.VISIBLE);
            } else {
                view2.setVisibility(View.GONE);
            }
        } else {
            view2.setVisibility(View.GONE);
        }

        if (payUnion.getVisibility() == View.VISIBLE || payCouponZfb.getVisibility() == View.VISIBLE
                || payBalance.getVisibility() == View.VISIBLE) {
            if (payCouponAdPay.getVisibility() == View.VISIBLE) {
                view4.setVisibility(View.VISIBLE);
            } else {
                view4.setVisibility(View.GONE);
            }
        } else {
            view4.setVisibility(View.GONE);
        }

        if (payUnion.getVisibility() == View.VISIBLE || payCouponZfb.getVisibility() == View.VISIBLE
                || payBalance.getVisibility() == View.VISIBLE || payCouponAdPay.getVisibility() == View.VISIBLE) {
            if (payCouponWx.getVisibility() == View.VISIBLE) {
                view3.setVisibility(View.VISIBLE);
            } else {
                view3.setVisibility(View.GONE);
            }
        } else {
            view3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Logger.i("------->" + v.getId() + "---->2131300707");
        // Maps the clicked row id to its type, and an unknown id keeps the previous current. The
        // result is stored in mCheckPayType so later default passes can keep it, then every row is
        // recolored and the listener gets onItemClick with an empty balance string.
        switch (v.getId()) {
            case R.id.view_android_pay:
                current = PAY_TYPE_ANDROID_PAY;
                break;
            case R.id.view_balance:
                current = PAY_TYPE_BALANCE;
                break;
            case R.id.view_union:
                current = PAY_TYPE_UNION;
                break;
            case R.id.view_wx:
                current = PAY_TYPE_WX;
                break;
            case R.id.view_zfb:
                current = PAY_TYPE_ALI;
                break;
        }
        mCheckPayType = current;
        setBtnCheck(current);
        if (checkPayType != null) {
            checkPayType.onItemClick(current, "");
        }
    }

    /**
     * 改变状态的，不调用接口 主要用于请求数据返回的时候进行处理
     *
     * @param posit
     */
    private void setCheckItem(int posit) {
        // Does not touch mCheckPayType, so a later setDefaultPayCheck still sees the user's last
        // click.
        current = posit;
        setBtnCheck(current);
        if (checkPayType != null) {
            checkPayType.onOnlyCheck(current);
        }
    }

    /**
     * Every row is refreshed with the same selected type; PAY_TYPE_NUll leaves all five rows
     * unfocused.
     */
    private void setBtnCheck(int type) {
        payCouponZfb.setFocused(PAY_TYPE_ALI == type, type);
        payCouponWx.setFocused(PAY_TYPE_WX == type, type);
        payUnion.setFocused(PAY_TYPE_UNION == type, type);
        payBalance.setFocused(PAY_TYPE_BALANCE == type, type);
        payCouponAdPay.setFocused(PAY_TYPE_ANDROID_PAY == type, type);
    }

    public void setPrice(double currentPrice) {
        tvPayPrice.setText(Tools.reserve2f(currentPrice));
    }

    public int getCurrent() {
        return current;
    }

    public interface CheckPayType {
        void onItemClick(int position, String balance);

        void onOnlyCheck(int position);
    }

    /**
     * When pay_union_is_discount is 1 and union or device-pay is selected, the amount due is the
     * balance view's number alone. It is clamped to zero for display but returned unclamped. Every
     * other case goes through getResultPrice, and any exception makes the method return 0.
     */
    public double  returnCurrentValue(TextView payPrice, TextView balance) {
        try {
            String price = payPrice.getText().toString();
            String priceBalance = balance.getText().toString();
            // Made visible before branching, so the price area shows on every path that does not
            // throw.
            this.setVisibility(VISIBLE);
            if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
                if (current == PAY_TYPE_UNION || current == PAY_TYPE_ANDROID_PAY) {
                    tvPayPriceInfo.setText("您需支付：");
                    layout_not_enough.setVisibility(GONE);
                    double resultPrice = StrUtil.toDouble(priceBalance);
                    setPrice(resultPrice > 0 ? resultPrice : 0);
                    return resultPrice;
                } else {
                    return getResultPrice(balance, price, priceBalance);
                }
            } else {
                return getResultPrice(balance, price, priceBalance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows the shortfall label and layout when price is less than priceBalance; otherwise it
     * shows the plain due label. Example: price 30 and priceBalance 50 show the shortfall layout.
     * The displayed amount is priceBalance itself when balance is selected, otherwise the
     * StrUtil.sub result clamped at zero, and that unclamped result is returned.
     */
    private double getResultPrice(TextView balance, String price, String priceBalance) {
        if (StrUtil.toDouble(price) < StrUtil.toDouble(priceBalance)) {
            tvPayPriceInfo.setText("余额不足还需支付：");
            layout_not_enough.setVisibility(View.VISIBLE);

        } else {
            layout_not_enough.setVisibility(GONE);
            tvPayPriceInfo.setText("应付款：");
        }

        balance.setTextColor(StrUtil.getResoucesColor(context, ThemeSwitchUtils.getFontColor2()));
        double result = StrUtil.sub(StrUtil.toDouble(priceBalance), StrUtil.toDouble(price));

        if (current == PAY_TYPE_BALANCE) {
            tvPayPrice.setText(priceBalance);

        } else {
            setPrice(result > 0 ? result : 0);
        }
        Log.i("info", "====getResultPrice=result=" + result);
        this.setVisibility(VISIBLE);
        return result;
    }

    /**
     * 设置支付类型默认值：优先银联，其次支付宝，否则不选择
     */
    private void setDefaultPayCheck() {
        // Union comes first, then ALI, otherwise nothing. checkAliPayVisible runs only when union
        // is unavailable, and it also shows the WX row.
        if (checkUnionVisible(VISIBLE)) {
            setCheckItem(PAY_TYPE_UNION);
        } else {
            if (checkAliPayVisible(VISIBLE)) {
                setCheckItem(PAY_TYPE_ALI);
            } else {
                setCheckItem(PAY_TYPE_NUll);
            }
        }
    }

    /**
     * 设置支付类型默认值
     *
     * @param payPrice
     * @param balance
     * @param isAcivity
     * @param usePrice
     */
    public void setDefaultPayCheck(TextView payPrice, TextView balance, boolean isAcivity, double usePrice) {
        try {
            String price = payPrice.getText().toString();
            String priceBalance = balance.getText().toString();
            // A stored pay_union_is_discount of 1 takes the first branch; any other value takes
            // the else branch.
            if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
                if (StrUtil.toDouble(price) < StrUtil.toDouble(priceBalance)) {
                    // 隐藏余额支付
                    payBalance.setVisibility(GONE);
                    // 显示支付宝支付
                    checkAliPayVisible(VISIBLE);
                    // With isAcivity set, ALI is preselected when its flag allows the row;
                    // otherwise nothing is checked.
                    if (isAcivity) {
                        if (checkAliPayVisible(VISIBLE)) {
                            setCheckItem(PAY_TYPE_ALI);
                        } else {
                            setCheckItem(PAY_TYPE_NUll);
                        }
                    } else {
                        // 默认支付方式
                        setDefaultPayCheck();
                    }
                } else {
                    // 显示余额支付
                    payBalance.setVisibility(VISIBLE);
                    // 隐藏支付宝支付
                    checkAliPayVisible(GONE);
                    // With isAcivity set, balance is forced; otherwise union wins when its flag
                    // allows it, with balance as the fallback.
                    if (isAcivity) {
                        setCheckItem(PAY_TYPE_BALANCE);
                    } else {
                        if (checkUnionVisible(VISIBLE)) {
                            setCheckItem(PAY_TYPE_UNION);
                        } else {
                            setCheckItem(PAY_TYPE_BALANCE);
                        }
                    }
                }
                // When union ended up selected without isAcivity and price plus usePrice reaches
                // priceBalance, the balance row is shown and the ALI and WX rows are hidden.
                // Example: price 40, usePrice 15 and priceBalance 50 give 55 >= 50, which triggers
                // this.
                if (current == PAY_TYPE_UNION) {
                    if (!isAcivity) {
                        if (StrUtil.toDouble(price) + usePrice >= StrUtil.toDouble(priceBalance)) {
                            // 显示余额支付
                            payBalance.setVisibility(VISIBLE);
                            // 隐藏支付宝支付
                            checkAliPayVisible(GONE);
                        }
                    }
                }
            } else {
                if (StrUtil.toDouble(price) < StrUtil.toDouble(priceBalance)) {
                    // 隐藏余额支付
                    payBalance.setVisibility(GONE);
                    // 显示支付宝支付
                    checkAliPayVisible(VISIBLE);
                    if (isAcivity) {
                        // A null or balance earlier choice falls back to the default order. Any
                        // other earlier click is kept, and checkUnionVisible first re-shows union
                        // and restarts the device-pay query before that type is reselected.
                        if (PAY_TYPE_NUll == mCheckPayType) {
                            setDefaultPayCheck();
                        } else if (PAY_TYPE_BALANCE == mCheckPayType) {
                            setDefaultPayCheck();
                        } else {
                            checkUnionVisible(VISIBLE);
                            setCheckItem(mCheckPayType);
                        }

                    } else {
                        // 默认支付方式
                        setDefaultPayCheck();
                    }
                } else {
                    // 显示余额支付
                    payBalance.setVisibility(VISIBLE);
                    // When price covers priceBalance, balance is selected and the ALI, WX, union
                    // and device-pay rows are all hidden.
                    setCheckItem(PAY_TYPE_BALANCE);
                    // 隐藏支付宝支付
                    checkAliPayVisible(GONE);
                    checkUnionVisible(GONE);
                }
            }

            // Recomputes the dividers for the visibility changes made above. The device-pay row
            // can still change later in the SDK callback, which reruns this method.
            checkViewLineShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
