/*
 * Renders one selectable payment row made of an icon, a title, a description, a check mark and a
 * tag image. After inflation it binds its child views and parses a per-type color config from the
 * stored string under base_pay_info_desc_color. setViewInfo fills the row's content, and
 * setFocused swaps the check image and recolors the text whenever the parent changes the
 * selection. Pay type codes come from the constants on PayCouponPrice, so both classes must agree
 * on them.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PayInfoAllBean;
import com.braravex.zqmf.bean.PayInfoBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

public class PayCouponIcon extends RelativeLayout implements View.OnClickListener {

    private TextView tvPayInfo;
    private TextView tv_pay_txt;
    private ImageView iv_coupon_checked;
    private ImageView iv_pay_icon;
    private ImageView ivUnionTag;
    private LinearLayout ll_coupon_zfbbg;
    private Context context;

    /**
     * Parsed in onFinishInflate and read by setFocused for its per-type colors, so setFocused only
     * works once inflation has finished.
     */
    PayInfoAllBean infoAllBean;
    private int current = 1;

    public PayCouponIcon(Context context) {
        super(context);
        this.context = context;
    }

    public PayCouponIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PayCouponIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        iv_coupon_checked = findViewById(R.id.iv_coupon_checked);
        ll_coupon_zfbbg = findViewById(R.id.ll_coupon_zfbbg);
        iv_pay_icon = findViewById(R.id.iv_pay_icon);
        ivUnionTag = findViewById(R.id.ivUnionTag);
        tv_pay_txt = findViewById(R.id.tv_pay_txt);
        tvPayInfo = findViewById(R.id.tvPayInfo);
        // 动态获取

        infoAllBean = JsonUtility.convertJS2Obj(PersonSharePreference.getStringMes("base_pay_info_desc_color"), PayInfoAllBean.class);


    }

    /**
     * Keeps the narrow 38dp icon width by passing false for the wide-icon flag.
     */
    public void setViewInfo(String title, String botTxt, String imgUrl, int imgSrc, int payType) {
        setViewInfo(title, botTxt, imgUrl, imgSrc, payType, false);
    }

    /**
     * Title, description and image URL come from the bean, so info must not be null.
     */
    public void setViewInfo(PayInfoBean info, int imgSrc, int payType) {
        setViewInfo(info.getName(), info.getDesc(), info.getImg(), imgSrc, payType);
    }

    public void setViewInfo(String title, String botTxt, String imgUrl, int imgSrc, int payType,boolean isImageWxh) {
        // A non-empty URL takes priority, and imgSrc is used only when imgUrl is null or empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            // 从网络上获取imag
            GlideImageUtil.getInstance().glideLoadImage(context, imgUrl, iv_pay_icon);
        } else {
            // 从本地读取imag
            iv_pay_icon.setImageResource(imgSrc);
        }
        // Only the icon width changes: 92dp when the flag is set, otherwise 38dp. The existing
        // layout params object is changed in place.
        if(isImageWxh){
            iv_pay_icon.getLayoutParams().width = (int)DeviceUtil.dp2px(getResources(),92);
        }else{
            iv_pay_icon.getLayoutParams().width = (int)DeviceUtil.dp2px(getResources(),38);
        }

        try {
            tv_pay_txt.setText(title);
            // Turns literal backslash-n sequences in the configured text into real line breaks. A
            // null botTxt throws here and the catch swallows it, so the title is already set but
            // the description keeps its old text.
            tvPayInfo.setText(botTxt.replace("\\n","\n"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The net effect is that the tag is visible for the device-pay and union types and gone
        // for every other type.
        int androidPayVisible = PayCouponPrice.PAY_TYPE_ANDROID_PAY == payType ? View.VISIBLE : View.GONE;
        if (PayCouponPrice.PAY_TYPE_ANDROID_PAY == payType || PayCouponPrice.PAY_TYPE_UNION == payType) {
            androidPayVisible = View.VISIBLE;
        }
        ivUnionTag.setVisibility(androidPayVisible);
    }

    /**
     * The parent calls this on every row with the currently selected type, so payType is the
     * selected type, not this row's own type. The description color therefore follows the selected
     * type's config entry.
     */
    public void setFocused(boolean focused, int payType) {
        iv_coupon_checked.setImageResource(focused ? R.drawable.pay_common_confirm : R.drawable.pay_common_cancel);
        /**
         * #C0C0C0
         * 恢复回系统默认字体颜色
         *
         */
        int title_color = focused ? StrUtil.strToColor("#333333")
                : StrUtil.strToColor("#C0C0C0");
        // A focused row uses the type's configured color when one is set, and #999999 otherwise.
        // An unfocused row always gets #C0C0C0. The device-pay type reads the union entry's color.
        // Example: ALI selected with configured color "#FF6600" gives #FF6600 on the focused row
        // and #C0C0C0 on the others.
        int tag_color = 0;
        if (payType == PayCouponPrice.PAY_TYPE_ALI) {
            tag_color = TextUtils.isEmpty(infoAllBean.getAliZF().getColor()) ? (focused ? StrUtil.strToColor("#999999") : StrUtil.strToColor("#C0C0C0")) : (focused ? StrUtil.strToColor(infoAllBean.getAliZF().getColor()) : StrUtil.strToColor("#C0C0C0"));
        } else if (payType == PayCouponPrice.PAY_TYPE_WX) {
            tag_color = TextUtils.isEmpty(infoAllBean.getWeixinZF().getColor()) ? (focused ? StrUtil.strToColor("#999999") : StrUtil.strToColor("#C0C0C0")) : (focused ? StrUtil.strToColor(infoAllBean.getWeixinZF().getColor()) : StrUtil.strToColor("#C0C0C0"));
        } else if (payType == PayCouponPrice.PAY_TYPE_UNION) {
            tag_color = TextUtils.isEmpty(infoAllBean.getUnionZF().getColor()) ? (focused ? StrUtil.strToColor("#999999") : StrUtil.strToColor("#C0C0C0")) : (focused ? StrUtil.strToColor(infoAllBean.getUnionZF().getColor()) : StrUtil.strToColor("#C0C0C0"));
        } else if (payType == PayCouponPrice.PAY_TYPE_BALANCE) {
            tag_color = TextUtils.isEmpty(infoAllBean.getBalanceZF().getColor()) ? (focused ? StrUtil.strToColor("#999999") : StrUtil.strToColor("#C0C0C0")) : (focused ? StrUtil.strToColor(infoAllBean.getBalanceZF().getColor()) : StrUtil.strToColor("#C0C0C0"));
        } else if (payType == PayCouponPrice.PAY_TYPE_ANDROID_PAY) {
            tag_color = TextUtils.isEmpty(infoAllBean.getUnionZF().getColor()) ? (focused ? StrUtil.strToColor("#999999") : StrUtil.strToColor("#C0C0C0")) : (focused ? StrUtil.strToColor(infoAllBean.getUnionZF().getColor()) : StrUtil.strToColor("#C0C0C0"));
        } else {
            tag_color = focused ? StrUtil.strToColor("#999999") : StrUtil.strToColor("#C0C0C0");
        }
        // The title is #333333 when focused and #C0C0C0 otherwise, whatever the type.
        tv_pay_txt.setTextColor(title_color);

        tvPayInfo.setTextColor(tag_color);
    }

    /**
     * Empty; the parent attaches its own click listener to each row and handles clicks there.
     */
    @Override
    public void onClick(View v) {

    }
}
