/*
 * Fills a list with one row per user entry from RDmarketsIndexBean.ListBean: nickname, a fans
 * label and value, ROI text on a coloured background, a trend arrow, a number badge, a VIP icon
 * and a follow toggle. setList swaps in the data and redraws. getView binds each row and attaches
 * a click handler that calls FocusMatch to follow ("add") or unfollow ("del"), going through
 * LoginActivity first when nobody is logged in. The row's follow flag is flipped before the
 * request completes. FocusMatch's callbacks then either confirm it with a tip or restore it and
 * redraw.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

import org.json.JSONObject;

public class CircleguanzhuAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	/**
	 * Held by reference rather than copied, so later changes the caller makes to this list appear
	 * on the next redraw; null counts as empty in getCount.
	 */
	private ArrayList<RDmarketsIndexBean.ListBean> ListBeans;
	private int ot_type = 0;

	private Activity context;
	/**
	 * Holder of the row that getView is binding at the moment; setLeftViewLayout reads it, so it
	 * is only meaningful during a getView call.
	 */
	private ViewHolder holder = null;
	private long last_time=0;

	public CircleguanzhuAdapter(Activity context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Replaces the data and the type value together, then asks the list to rebuild every visible
	 * row.
	 */
	public void setList(ArrayList<RDmarketsIndexBean.ListBean> ListBeans,int ot_type) {
		this.ListBeans = ListBeans;
		this.ot_type = ot_type;

		notifyDataSetChanged();
	}

	public int getCount() {
		return ListBeans == null ? 0 : ListBeans.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return ListBeans.get(position);
	}

	/**
	 * Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups run only
	 * when a row is first inflated.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.recommended_markets_limit_item, null);
			holder.lt_text = (LinearLayout) convertView.findViewById(R.id.lt_text);
			holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
			holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
			holder.tv_k = (TextView) convertView.findViewById(R.id.tv_k);
			holder.tv_v = (TextView) convertView.findViewById(R.id.tv_v);
			holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
			holder.tv_roi_desc = (TextView) convertView.findViewById(R.id.tv_roi_desc);
			holder.ll_is_focus = (FocusView) convertView.findViewById(R.id.ll_gz);
			holder.im_roi_trend = (ImageView) convertView.findViewById(R.id.im_roi_trend);

			holder.tv_ield = (TextView) convertView.findViewById(R.id.tv_ield);
			holder.tv_win_cnt_number = (TextView) convertView.findViewById(R.id.tv_win_cnt_number);
			holder.tv_win_cnt = (TextView) convertView.findViewById(R.id.tv_win_cnt);
			holder.tv_lose_cnt_number = (TextView) convertView.findViewById(R.id.tv_lose_cnt_number);
			holder.tv_lose_cnt = (TextView) convertView.findViewById(R.id.tv_lose_cnt);

			holder.lt_rank = (LinearLayout) convertView.findViewById(R.id.lt_rank);
			holder.tv_ranks = (TextView) convertView.findViewById(R.id.tv_ranks);
			holder.lt_visit = (LinearLayout) convertView.findViewById(R.id.lt_visit);
			holder.gridview = (GridView) convertView.findViewById(R.id.gridview);
			holder.im_arrow = (ImageView) convertView.findViewById(R.id.im_arrow);
			holder.numberview = (NumberView) convertView.findViewById(R.id.numberview);
			holder.iv_vip_my_attention = (ImageView) convertView.findViewById(R.id.iv_vip_my_attention);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final RDmarketsIndexBean.ListBean listBean = ListBeans.get(position);
		// Both branches set visibility because a recycled row still carries the previous row's
		// state; finance_plan 1 shows the icon and any other value hides it.
		if(listBean.getFinance_plan() == 1){
			holder.iv_vip_my_attention.setVisibility(View.VISIBLE);
		}else{
			holder.iv_vip_my_attention.setVisibility(View.GONE);
		}
		holder.tv_k.setText(listBean.getFans().getK()+"：");
		holder.tv_v.setText(listBean.getFans().getV());
		// The badge appears only for a positive sum; a sum of 0 or below hides it.
		if(listBean.getSum()>0){
			holder.numberview.setVisibility(View.VISIBLE);
			holder.numberview.setNumberView(listBean.getSum(), true);
		}else{
			holder.numberview.setVisibility(View.GONE);
		}

		// The only call passes false, so every row has its rank text cleared and the rank column
		// set to 12dp wide.
		setLeftViewLayout(false);
		holder.tv_roi.setText(listBean.getRoi());
		holder.tv_roi_desc.setText(listBean.getRoi_desc());
		holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
		holder.tv_nick_name.setText(listBean.getNick_name());

		// Trend 0 hides the arrow, 1 shows the up icon and 2 the down icon; any other value leaves
		// the image and visibility as they were.
		if(listBean.getRoi_trend() == 0){
			holder.im_roi_trend.setVisibility(View.GONE);
		}else if(listBean.getRoi_trend() == 1){
			holder.im_roi_trend.setVisibility(View.VISIBLE);
			holder.im_roi_trend.setImageResource(R.drawable.icon_up);
		}else if(listBean.getRoi_trend() == 2){
			holder.im_roi_trend.setVisibility(View.VISIBLE);
			holder.im_roi_trend.setImageResource(R.drawable.icon_down);
		}

		// An is_guanzhu of 1 means the user is already followed, so the toggle is drawn with flag
		// false and a click unfollows.
		if (listBean.getIs_guanzhu() == 1) {
			holder.ll_is_focus.setViewflag(false);
			holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(PersonSharePreference.isLogInState(context)){
						FocusMatch(listBean.getUser_id() + "", "del", position);
						// The local flag flips when the request is sent, not when the server
						// replies. A rejected or failed request restores it and redraws.
						listBean.setIs_guanzhu(0);
					}else{
						// When logged out, login runs first and the unfollow is sent only from
						// success; onFail does nothing, so the flag is left unchanged.
						LoginActivity.show(CircleguanzhuAdapter.this.context, new LoginActivity.LoginCallback() {
							
							@Override
							public void success() {
								FocusMatch(listBean.getUser_id()+"", "del", position);
								listBean.setIs_guanzhu(0);
							}
							
							@Override
							public void onFail() {
								
							}
						});
					}
				}
			});
		} else {
			// Not yet followed: the toggle is drawn with flag true and a click sends "add".
			holder.ll_is_focus.setViewflag(true);
			holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(PersonSharePreference.isLogInState(context)){
						// A user cannot follow their own id; in that case only an alert appears,
						// no request is sent and the flag stays 0.
						if (!listBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
							FocusMatch(listBean.getUser_id() + "", "add", position);
							listBean.setIs_guanzhu(1);
						} else {
							// 关注自己提示信息
							Tips.showAlert(context, context.getResources().getString(R.string.focus_myself));
						}
					}else{
						LoginActivity.show(CircleguanzhuAdapter.this.context, new LoginActivity.LoginCallback() {
							
							@Override
							public void success() {
								// The self-check is repeated after login because the logged-in id
								// is known only once login has succeeded.
								if (!listBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
									FocusMatch(listBean.getUser_id()+ "", "add", position);
									listBean.setIs_guanzhu(1);
								} else {
									// 关注自己提示信息
									Tips.showAlert(context, context.getResources().getString(R.string.focus_myself));
								}
							}
							
							@Override
							public void onFail() {
								
							}
						});
					}
				}
			});
		}

		return convertView;
	}

	/**
	 * true widens the rank column to 40dp; false clears its text and narrows it to 12dp; the
	 * existing LayoutParams object is edited in place.
	 */
	private void setLeftViewLayout(boolean type){
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.tv_rank.getLayoutParams();

		if(type){
			layoutParams.width =  DeviceUtil.dip2px(40);
		}else{
			holder.tv_rank.setText("");
	  		layoutParams.width =  DeviceUtil.dip2px(12);
		}

	}

	/**
	 * 关注用户借口
	 * @param gz_user_id 关注用户id
	 */
	private void FocusMatch(String gz_user_id, final String status, final int position) {
		// The bean is captured now, so the callbacks below restore this same object even if the
		// list is replaced before the reply arrives.
		final RDmarketsIndexBean.ListBean bean = ListBeans.get(position);
		// Body of the POST: the target user, the logged-in user as fans_id, and the action; any
		// key whose value is empty is left out.
		JSONObject obj = new JSONObject();
		try {
			if (!TextUtils.isEmpty(gz_user_id)) {
				obj.put("gz_user_id", gz_user_id);
			}
			String  myself = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(myself)) {
				obj.put("fans_id", myself);
			}
			if (!TextUtils.isEmpty(status)) {
				obj.put("status", status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 请求网络
		new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(obj, true, new DataTaskListener() {
			
			@Override
			public void success(String s) {
				try {
					ObjectMapper mapper = new ObjectMapper();					
					BaseBean baseBean = mapper.readValue(s,BaseBean.class);
					// A reply with msg_code 9004 counts as success; the caller already set the
					// flag, so only a tip and a redraw are needed.
					if (baseBean.getMsg_code().equals("9004")){
						if("del".equals(status)){
							Tips.showTips(context, context.getResources().getString(R.string.focus_sucess_cancel));
						}else{
							Tips.showTips(context, context.getResources().getString(R.string.focus_sucess));	
						}
						notifyDataSetChanged();
					}else{
						// Rejected: the flag goes back to its state before the click, e.g. "del"
						// restores 1 (still followed) and "add" restores 0.
						bean.setIs_guanzhu("del".equals(status) ? 1 : 0);
						notifyDataSetChanged();
						if("del".equals(status)){
							Tips.showTips(context, context.getResources().getString(R.string.focus_fail_cancel));
						}else{
							Tips.showTips(context, context.getResources().getString(R.string.focus_fail));
						}
					}
				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				// A network failure is logged and the local flag is restored. No tip is shown.
				error.printStackTrace();
				// A failed request restores the flag the same way as a rejected one.
				bean.setIs_guanzhu("del".equals(status) ? 1 : 0);
				notifyDataSetChanged();

			}
		});

	}

	/**
	 * Cached child views of one row, stored as the row view's tag.
	 */
	class ViewHolder {
		LinearLayout lt_text;
		TextView tv_rank;
		TextView tv_nick_name;
		TextView tv_k;
		TextView tv_v;
		TextView tv_roi;
		TextView tv_roi_desc;
		ImageView im_roi_trend;
		FocusView ll_is_focus;

		TextView tv_ield ;
		TextView tv_win_cnt_number;
		TextView tv_win_cnt;
		TextView tv_lose_cnt;
		TextView tv_lose_cnt_number;
		LinearLayout lt_visit;
		LinearLayout lt_rank;

		TextView tv_ranks;
		GridView gridview;

		ImageView im_arrow;
		NumberView numberview;//数字view

		ImageView iv_vip_my_attention;
	}
}
