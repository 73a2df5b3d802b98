/*
 * Binds a list of AccountCouponBean to rows, reusing a recycled row when one is given. The
 * checkbox only mirrors the bean's seletor flag and cannot be clicked or focused, so taps reach
 * the list row itself. A check mark therefore changes only when seletor is changed on the bean and
 * the adapter is refreshed.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;

import java.util.List;

/**
 * Coupon rows: title, value and, on the selection screen, whether the coupon is chosen.
 */
public class AccountSelectorCouponAdapter extends BaseAdapter {

    private BasicActivity mActivity;
    /**
     * Kept by reference, so changes to the caller's list appear after notifyDataSetChanged; a null
     * list counts as empty.
     */
    private List<AccountCouponBean> mList;

    public AccountSelectorCouponAdapter(BasicActivity activity, List<AccountCouponBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_account_coupon, null);
        }
        AccountCouponBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_coupon_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_coupon_balance)).setText(bean.getBalance());
        CheckBox cb_coupon = (CheckBox) convertView.findViewById(R.id.cb_coupon);
        cb_coupon.setClickable(false);
        cb_coupon.setFocusable(false);
        // Set on every bind because a recycled row may still carry the previous bean's checked
        // state.
        cb_coupon.setChecked(bean.isSeletor());
        return convertView;
    }
}
