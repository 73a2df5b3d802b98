/*
 * Loads one expert's VIP plan detail for the logged-in user and shows it inside a page section.
 * Callers must call setActivity first, then initView with the host container, then initData. The
 * reply is drawn only if initView produced a view, and the plan's first block price goes to
 * ProductVipView for purchase. setScrollView later scrolls the host ScrollView to that section.
 */
package com.braravex.zqmf.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.ProductVipShoopView;
import com.braravex.zqmf.views.ProductVipView;

import org.json.JSONObject;

import java.util.List;

/**
 * The expert's VIP plan tab of the personal home page ("直通"): loads VipExpert/vipDetail into the
 * tab's views and its ProductVipView, which sells the plan.
 */
public class PersonDirectView {

    private BasicActivity mActivity;
    private String expert_id;
    private ScrollView scrollView;
    private View view;

    /**
     * Only the activity, the expert id and the scroll view are kept from these arguments.
     */
    public void setActivity(BasicActivity activity, String expert_id, boolean isFromAlert,
                            ProductVipShoopView shoopView, ScrollView scrollView) {
        this.mActivity = activity;
        this.expert_id = expert_id;
        this.scrollView = scrollView;
    }

    public void initView(View container) {
        if (container instanceof ViewGroup) {
            // With attachToRoot true, inflate returns the container itself, so view is the
            // container and later lookups search the inflated layout inside it. A container that
            // is not a ViewGroup leaves view null.
            view = LayoutInflater.from(mActivity).inflate(R.layout.person_direct_view, (ViewGroup) container, true);
        }
    }

    public void initData(boolean showLoading) {
        JSONObject object = new JSONObject();
        try {
            object.put("expert_id", expert_id);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // showLoading is passed through to the request; a failure is only logged and leaves the
        // section as it was inflated.
        new VolleyTask(mActivity, AppIntefaceUrlConfig.VIP_DETAIL).initPOST(object, true, showLoading, false,
                new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        VipDetailBean bean = JsonUtility.convertJS2Obj(result, VipDetailBean.class);
                        // A reply that does not parse into a bean with data is ignored.
                        if (bean != null && bean.getData() != null) {
                            showData(bean.getData());
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        error.printStackTrace();
                    }
                });
    }

    private void showData(VipDetailBean.VipDetailDataBean data) {
        // Guards against a reply that arrives when initView inflated nothing.
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_expert_name)).setText(data.getExpert_name());
        ((TextView) view.findViewById(R.id.tv_expert_disc)).setText(data.getExpert_disc());
        GlideImageUtil.getInstance().glideLoadImage(mActivity, data.getExpert_img(),
                (ImageView) view.findViewById(R.id.iv_expert_img), R.drawable.default_head);
        String price = "";
        String blockNum = "1";
        List<VipListBean.DataBean.blockpriceBean> prices = data.getBlockprice();
        // Only the first block price is offered; with no block prices, the view gets an empty
        // price and a block count of "1".
        if (prices != null && !prices.isEmpty()) {
            price = prices.get(0).getPrice();
            blockNum = prices.get(0).getBlock_num();
        }
        ((ProductVipView) view.findViewById(R.id.product_vip_view)).setDataForView(data.getDefault_price(), price,
                blockNum, String.valueOf(data.getStatus()), data.getId(), data.getExpert_name(), false);
    }

    public void setScrollView() {
        if (scrollView != null && view != null) {
            // Scrolls vertically to the section's top offset within its parent.
            scrollView.smoothScrollTo(0, view.getTop());
        }
    }
}
