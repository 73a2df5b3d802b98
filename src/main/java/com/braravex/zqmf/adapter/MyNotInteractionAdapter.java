/*
 * Binds a list of MinenewsBean menu rows and opens a different screen for each row when it is
 * tapped, chosen by the row's id string. Callers push extra state through setters: online-service
 * text, cart count, member number, market text, user info and a Handler. Each setter that takes
 * effect calls notifyDataSetChanged, so getView draws the new values on the next pass. For each
 * row, getView first hides every optional widget and then lets the id branch turn some back on,
 * because recycled rows keep their earlier visibility. The click on the id "1" row reads
 * userInfoBean, so that screen expects a setList overload that supplies it.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.CircleAddRecommendActivity;
import com.braravex.zqmf.activity.circle.CirclemyVipActivity;
import com.braravex.zqmf.activity.circle.CircleqingbaozhanActivity;
import com.braravex.zqmf.activity.market.MyMarketActivity;
import com.braravex.zqmf.activity.mine.FeedbackActivity;
import com.braravex.zqmf.activity.mine.MyInviteActivity;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.activity.mine.MyOrderVipActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.shidan.BillCartListActivity;
import com.braravex.zqmf.activity.train.TrainMyActivity;
import com.braravex.zqmf.activity.train.TrainTaActivity;
import com.braravex.zqmf.activity.train.TrainnewActivity;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

public class MyNotInteractionAdapter extends BaseAdapter {

    private Context mContext;//上下文环境变量
    private LayoutInflater inflater;//用于加载item布局
    private ArrayList<MinenewsBean> pmtList;//菜单项列表
    /**
     * Shared across getView calls and reassigned on every bind, so it only refers to the row being
     * bound at that moment.
     */
    ViewHolder holder = null;
    /**
     * Expected as two parts split on '|', e.g. "Weekdays|9-18", drawn into the work-time block of
     * the id "18" row; mOnlineHolidayText follows the same format.
     */
    String mOnlineWorkText;
    String mOnlineHolidayText;
    /**
     * Cart count for the id "20" row; an empty value or "0" shows no hint.
     */
    private String mCount;
    /**
     * Badge number for the id "21" row; 0 hides the badge.
     */
    private int memberNumber = 0;
    private String left_num;
    /**
     * Hint text for the id "16" row, set through setMarketCount.
     */
    private String left_content;
    private UserInfoBean userInfoBean;
    /**
     * Passed to the screens opened by ids "1" to "4"; only the three-argument setList sets it.
     */
    private String other_user_id;
    /**
     * Receives the click on the id "18" row; while it is null that click does nothing.
     */
    private Handler mhandler;

    public void setHandler(Handler handler){
        mhandler = handler;
    }

    public MyNotInteractionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        pmtList = new ArrayList<MinenewsBean>();
        this.mContext = context;
    }

    /**
     * 设置新数据
     *
     * @param pmtList
     */
    public void setList(ArrayList<MinenewsBean> pmtList) {
        this.pmtList = pmtList;
        notifyDataSetChanged();
    }

    /**
     * 设置在线客服的文本
     * @param mOnlineWorkText
     * @param mOnlineHolidayText
     */
    public void setOnlineText(String mOnlineWorkText, String mOnlineHolidayText) {
        this.mOnlineWorkText = mOnlineWorkText;
        this.mOnlineHolidayText = mOnlineHolidayText;
        // Both strings are stored even when empty, but the list redraws only when both are
        // present.
        if(!TextUtils.isEmpty(this.mOnlineWorkText) && !TextUtils.isEmpty(mOnlineHolidayText)){
            notifyDataSetChanged();
        }
    }

    public void setCartCount(String count){
        // An empty count is ignored and the previous count stays, so this method cannot clear it;
        // pass "0" to hide the hint instead.
        if(TextUtils.isEmpty(count)){
            return;
        }
        mCount = count;
        notifyDataSetChanged();
    }

    public void setMemberNum(int memberNumber) {
        this.memberNumber = memberNumber;
        notifyDataSetChanged();
    }

    public void setMarketCount(String num, String count) {
        // Only count is checked: when it is empty, num is not stored either.
        if(TextUtils.isEmpty(count)){
            return;
        }
        left_num = num;
        left_content = count;
        notifyDataSetChanged();
    }

    public void setList(ArrayList<MinenewsBean> pmtList, String user_id,
            UserInfoBean userInfoBean) {
        this.pmtList = pmtList;
        this.other_user_id = user_id;
        this.userInfoBean = userInfoBean;
        notifyDataSetChanged();
    }
    /**
     * Leaves other_user_id as it was, unlike the three-argument overload.
     */
    public void setList(ArrayList<MinenewsBean> pmtList, UserInfoBean userInfoBean) {
        this.pmtList = pmtList;
        this.userInfoBean = userInfoBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list set through setList gives zero rows.
        return pmtList == null ? 0 : pmtList.size();
    }

    @Override
    public Object getItem(int position) {
        return pmtList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, and the holder is kept in the tag so later binds skip
            // the findViewById calls.
            convertView = inflater.inflate(R.layout.mine_item, null);
            holder.rl_pinglun = (RelativeLayout) convertView.findViewById(R.id.rl_pinglun);
            holder.im_icon_url = (ImageView) convertView.findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.view0 = convertView.findViewById(R.id.view0);
            holder.tv_toast = (TextView) convertView.findViewById(R.id.tv_toast);
            holder.tv_new = (NumberView) convertView.findViewById(R.id.tv_new);
            holder.tvNumber = (NumberView) convertView.findViewById(R.id.tvNumber);
            holder.tv_work_text = (TextView) convertView.findViewById(R.id.tv_work_text);
            holder.tv_work_time = (TextView) convertView.findViewById(R.id.tv_work_time);
            holder.tv_holiday_text = (TextView) convertView.findViewById(R.id.tv_holiday_text);
            holder.tv_holiday_time = (TextView) convertView.findViewById(R.id.tv_holiday_time);
            holder.rl_work_time = (RelativeLayout) convertView.findViewById(R.id.rl_work_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MinenewsBean pmtBean = pmtList.get(position);
        // These resets run before the id branch because a recycled view may still show the badge,
        // toast or work-time block of the row it held before.
        holder.view0.setVisibility(View.GONE);
        holder.im_icon_url.setImageResource(pmtBean.getM_icon());
        holder.tv_title.setText(pmtBean.getM_name());
        holder.tv_title.setTextColor(mContext.getResources().getColorStateList(pmtBean.getM_color()));
        holder.rl_pinglun.setVisibility(View.VISIBLE);
        holder.tv_new.setVisibility(View.GONE);
        holder.tvNumber.setVisibility(View.GONE);
        holder.rl_work_time.setVisibility(View.GONE);
        // Both flags are read from preferences on every bind; a value of 1 in either enables the
        // hints for ids "20" and "16".
        int orderShow = PersonSharePreference.getIntmes("order_publish_white");
        int orderShow2 = PersonSharePreference.getIntmes("order_follow_white");
        if(pmtBean.getM_id().equals("13")){
            holder.view0.setVisibility(View.VISIBLE);
            holder.tv_toast.setVisibility(View.GONE);
        } else if (pmtBean.getM_id().equals("18")) {
            holder.view0.setVisibility(View.VISIBLE);
            holder.tv_toast.setVisibility(View.GONE);
            holder.rl_work_time.setVisibility(View.VISIBLE);
            try {
                // A string without '|' makes str[1] throw. The catch prints it, leaving the first
                // text set and the time unchanged.
                if (!TextUtils.isEmpty(mOnlineWorkText) && !TextUtils.isEmpty(mOnlineHolidayText)) {
                    String[] str = mOnlineWorkText.split("\\|");
                    holder.tv_work_text.setText(str[0]);
                    holder.tv_work_time.setText(str[1]);
                    String[] str2 = mOnlineHolidayText.split("\\|");
                    holder.tv_holiday_text.setText(str2[0]);
                    holder.tv_holiday_time.setText(str2[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("20".equals(pmtBean.getM_id())) {
            try {
                // Example: with mCount "3" the text becomes "3" plus the suffix, and the span
                // colours only the first mCount.length() characters, the number itself.
                if ((orderShow == 1 || orderShow2 == 1) && !TextUtils.isEmpty(mCount) && !mCount.equals("0")) {
                    Logger.i("-----1111---count-->");
                    holder.tv_toast.setVisibility(View.VISIBLE);
                    String str = mCount + "场可购买";
                    SpannableStringBuilder style=new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_E33C1C)),0,mCount.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_toast.setText(style);
                } else {
                    holder.tv_toast.setVisibility(View.GONE);
                    Logger.i("-----2222---count-->");
                    // When a flag is on but there is no count, the row stays with no hint. When
                    // both flags are off, the whole row is hidden.
                    if ((1 == orderShow || 1 == orderShow2)) {
                    } else {
                        holder.rl_pinglun.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_toast.setVisibility(View.GONE);
            }
        } else if(pmtBean.getM_id().equals("16")){
            try {
                // The hint is shown first and then hidden again by both fallbacks. Only the
                // flag-and-text branch keeps it visible, showing left_content.
                holder.tv_toast.setVisibility(View.VISIBLE);
                // An android-show preference of "0" hides the hint whatever the flags and market
                // text are.
                if("0".equals(PersonSharePreference.getAndroidShow())){
                    holder.tv_toast.setVisibility(View.GONE);
                } else if ((orderShow == 1 || orderShow2 == 1) && !TextUtils.isEmpty(left_content)) {
                    Logger.i("-----1111---count-->");
                    holder.tv_toast.setText(left_content);
                } else {
                    Logger.i("-----2222---count-->");
                    holder.tv_toast.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_toast.setVisibility(View.GONE);
            }
        } else if(pmtBean.getM_id().equals("21")){
            holder.tv_toast.setVisibility(View.GONE);
            holder.view0.setVisibility(View.GONE);
            // The member badge comes from the adapter field, not from the bean, so setMemberNum
            // updates it for this row.
            if (memberNumber == 0) {
                holder.tvNumber.setVisibility(View.GONE);
            } else {
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setNumberView(memberNumber, true);
            }
        } else {
            holder.tv_toast.setVisibility(View.GONE);
            holder.view0.setVisibility(View.GONE);
            // Every other id shows its own bean's news count, hidden when it is 0.
            if (pmtBean.getNews() == 0) {
                holder.tv_new.setVisibility(View.GONE);
            } else {
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_new.setNumberView(pmtBean.getNews(), true);
            }
        }

        // A new listener is made on each bind and captures the final pmtBean, so a tap uses this
        // row's bean even though holder is shared.
        holder.rl_pinglun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pmtBean.getM_id().equals("1")) {
                    // Experts, with is_expert "1", open their expert detail page by expert id.
                    // Everyone else opens the personal home page, flagged 1 when StrUtil.toInt of
                    // is_oversea is above 0.
                    if ( !TextUtils.isEmpty(userInfoBean.getIs_expert()) && userInfoBean.getIs_expert().equals("1")) {
                        // Each branch casts mContext to Activity, so the adapter must be built
                        // with an Activity context.
                        RDMarketsVipDetailsActivity.show((Activity) mContext, userInfoBean.getExpert_id(),
                                false);
                    } else {
                        boolean isOverSea;
                        if (StrUtil.toInt(userInfoBean.getIs_oversea()) > 0) {
                            isOverSea = true;
                        } else {
                            isOverSea = false;
                        }
                        PersonalHomePageActivity.show((Activity) mContext, other_user_id, "", 0, false,
                                isOverSea? 1:0);
                    }
                } else if (pmtBean.getM_id().equals("2")) {// 创建情报
                    CircleqingbaozhanActivity.show((Activity) mContext, other_user_id);

                } else if (pmtBean.getM_id().equals("3")) {// 创建推荐
                    CircleAddRecommendActivity.show((Activity) mContext, 0, other_user_id, 44);
                } else if (pmtBean.getM_id().equals("4")) {
                    TrainTaActivity.show((Activity) mContext, other_user_id);
                } else if (pmtBean.getM_id().equals("6")) {// 玩法消息
                    // Ids "6" to "10" pass their own id number to setAppNoticeCount before opening
                    // the screen.
                    StrUtil.setAppNoticeCount(6);
                    CircleAddRecommendActivity.show((Activity) mContext, null, 8);
                } else if (pmtBean.getM_id().equals("7")) {// 交流消息
                    StrUtil.setAppNoticeCount(7);
                    CircleAddRecommendActivity.show((Activity) mContext, null, 9);
                } else if (pmtBean.getM_id().equals("8")) {// 行情消息
                    StrUtil.setAppNoticeCount(8);
                    CircleAddRecommendActivity.show((Activity) mContext, null, 10);
                } else if (pmtBean.getM_id().equals("9")) {// 状态消息
                    StrUtil.setAppNoticeCount(9);
                    CircleAddRecommendActivity.show((Activity) mContext, null, 11);
                } else if (pmtBean.getM_id().equals("10")) {// 系统消息
                    StrUtil.setAppNoticeCount(10);
                    TrainnewActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("11")) {// 我的VIP
                    CirclemyVipActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("12")) {// 邀请好友
                    MyInviteActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("13")) {
                    CircleAddRecommendActivity.show((Activity) mContext, null, 4);
                } else if (pmtBean.getM_id().equals("14")) {
                    TrainMyActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("15")) {
                    MyOrderVipActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("16")) {
                    MyMarketActivity.show((Activity) mContext, 0);
                } else if (pmtBean.getM_id().equals("17")) {
                    PersonalHomePageActivity.show((Activity) mContext,
                            PersonSharePreference.getUserLogInId(),  "", 0);
                } else if (pmtBean.getM_id().equals("18")) {
                    if(mhandler != null){
                        // 交给外部处理在线客服点击
                        mhandler.sendEmptyMessage(257);
                    }
                } else if (pmtBean.getM_id().equals("19")) {
                    FeedbackActivity.show((Activity) mContext);
                } else if ("20".equals(pmtBean.getM_id())) {
                    BillCartListActivity.show((Activity) mContext, "me");
                } else if ("21".equals(pmtBean.getM_id())) {
                    MyMemberActivity.show((Activity) mContext);
                }

            }
        });

        // Runs after all id branches, so a row with this exact name is hidden whatever its id.
        if (pmtBean.getM_name().equals("我的特权")) {
            holder.rl_pinglun.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    class ViewHolder {
        RelativeLayout rl_pinglun;
        ImageView im_icon_url;
        TextView tv_title;
        NumberView tv_new;
        NumberView tvNumber;
        View view0;
        TextView tv_toast;
        TextView tv_work_text;
        TextView tv_work_time;
        TextView tv_holiday_text;
        TextView tv_holiday_time;
        RelativeLayout rl_work_time;
    }
}
