/*
 * Fills each row of a list of market sign entries with a nickname, counts, accuracy, a
 * description, an avatar and a subscribe toggle, and sends a subscribe or unsubscribe request when
 * the toggle is tapped. getView binds a new or recycled row through ViewHolder and attaches a
 * click listener that picks "add" or "del" from the bean's is_followed flag. A tap by a logged-in
 * user flips that flag at once and calls FocusMatch. A tap while logged out first opens
 * LoginActivity and does the same in its success callback. FocusMatch posts the request, and if
 * the reply code is not 9004 or the network fails, restoreFollowFlag puts the flag back.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;

import org.json.JSONObject;

public class RDMarketsLVSignAdapter extends MyBaseAdapter<MyMarketSignBean>{

	public RDMarketsLVSignAdapter(Context context) {
		super(context);
	}
	/**
	 * Holds the action chosen by the latest tap. It is one field for the whole adapter, so every
	 * tap overwrites it, and the login callback reads whatever it holds when login succeeds.
	 */
	String gz_status = "";
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout and caches its views in a ViewHolder stored as the tag,
		// and a recycled row reads them back, so findViewById runs once per row view.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.recommended_markets_lv_sign_item, null);
			holder.im_icon_url=(ImageView) convertView.findViewById(R.id.im_icon_url);
			holder.tv_title=(TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_intelligence=(TextView) convertView.findViewById(R.id.tv_intelligence);
			holder.tv_popularity=(TextView) convertView.findViewById(R.id.tv_popularity);
			holder.tv_accuracy=(TextView) convertView.findViewById(R.id.tv_accuracy);
			holder.ll_gz=(FocusView) convertView.findViewById(R.id.ll_gz);//关注
			holder.tv_act_recom=(TextView) convertView.findViewById(R.id.tv_act_recom);//简介
			holder.tv_intelligence_number = (TextView) convertView.findViewById(R.id.tv_intelligence_number);//新情报数量
			holder.ll_new_intelligence = (LinearLayout) convertView.findViewById(R.id.ll_new_intelligence);//新情报整个线性布局
			holder.rl_new_intelligence = (RelativeLayout) convertView.findViewById(R.id.rl_new_intelligence);//新情报整个相对布局

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		final MyMarketSignBean data= mList.get(position);
		// A null entry skips all binding, so a recycled row keeps the content and listener of the
		// row it last showed.
		if(data!=null){
			holder.tv_title.setText(data.getNick_name());
			holder.tv_intelligence.setText("情报:"+data.getNews_count());
			holder.tv_popularity.setText("人气:"+data.getFans_count_short());
			holder.tv_accuracy.setText("准确性:"+data.getAccuracy_str());
			holder.tv_act_recom.setText("简介:"+data.getDescribe_ch());

			// The new-count badge shows only when StrUtil.toInt yields more than zero. GONE
			// removes it from the layout instead of leaving a blank gap.
			if (StrUtil.toInt(data.getLatest_news_count()) > 0) {
				holder.ll_new_intelligence.setVisibility(View.VISIBLE);
				holder.tv_intelligence_number.setText(data.getLatest_news_count());
			} else {
				holder.ll_new_intelligence.setVisibility(View.GONE);
			}

			String imaUrl=data.getProfile_image_url();
			GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, imaUrl, holder.im_icon_url);

			String is_favor = data.getIs_followed();
			// The row counts as followed only when the flag is exactly "1", so null, "0" or any
			// other value passes true.
			holder.ll_gz.setViewflag(!"1".equals(is_favor),"订阅","已订阅");

			holder.ll_gz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the flag again at tap time rather than using the value from bind,
					// because an earlier tap on this row may have changed it. Example: "1" gives
					// "del", and anything else gives "add".
					String is_favor = data.getIs_followed();;
					if("1".equals(is_favor)){
						gz_status="del";
					}else{
						gz_status="add";
					}
					boolean bl = PersonSharePreference.isLogInState(mContext);
					if (bl) {
						if(!data.getContact_user_id().equals(PersonSharePreference.getUserLogInId())){
							FocusMatch(data.getContact_user_id(), gz_status, position);
							// The flag is set before any reply arrives, so the next tap already
							// sends the opposite action. FocusMatch undoes this if the request
							// fails.
							data.setIs_followed("add".equals(gz_status)?"1":"0");
						}else{
							Tips.showAlert((Activity)mContext, "不能订阅自己！");
						}
					}else{
						// If login fails, onFail does nothing, so no request is sent and the flag
						// keeps its value.
						LoginActivity.show((Activity)mContext, new LoginActivity.LoginCallback() {

							@Override
							public void success() {
								if(!data.getContact_user_id().equals(PersonSharePreference.getUserLogInId())){
									FocusMatch(data.getContact_user_id(), gz_status, position);
									data.setIs_followed("1");
									data.setIs_followed("add".equals(gz_status)?"1":"0");
								}else{
									Tips.showAlert((Activity)mContext, "不能订阅自己！");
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

	class ViewHolder{
		ImageView im_icon_url;
		TextView tv_title;
		TextView tv_intelligence;
		TextView tv_popularity;
		TextView tv_accuracy;
		FocusView ll_gz;
		TextView tv_act_recom;
		TextView tv_intelligence_number;
		LinearLayout ll_new_intelligence;
		RelativeLayout rl_new_intelligence;
	}

	/**
	 * Builds a JSON body with gz_user_id, fans_id and status, leaving out any that are empty,
	 * posts it, and reports the outcome as a tip. The return value is always -1.
	 */
	private int FocusMatch(final String gzId, final String status,final int position) {
		JSONObject data=new JSONObject();
		try {
			if(!TextUtils.isEmpty(gzId)){
				data.put("gz_user_id",gzId);
			}
			final String  userLogInId = PersonSharePreference.getUserLogInId();
			if(!TextUtils.isEmpty(userLogInId)){
				data.put("fans_id",userLogInId);
			}
			if(!TextUtils.isEmpty(status)){
				data.put("status",status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask vt = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
		vt.initPOST(data,true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {

					ObjectMapper om = new ObjectMapper();
					// Jackson maps the reply into BaseBean. A parse error or a null msg_code goes
					// to the catch below, which only prints the trace, so no tip shows and the
					// flag set at tap time stays.
					BaseBean base = om.readValue(data, BaseBean.class);
					String code = base.getMsg_code();
					// Only "9004" counts as success and refreshes the list. Any other code shows a
					// failure tip and restores the local flag, as does a network failure.
					if(code.equals("9004")){
						if ("del".equals(status)) {
							Tips.showTips((Activity)mContext,"已取消订阅");
						} else {
							Tips.showTips((Activity)mContext,"订阅成功");
						}
						// Rebinding runs getView again, which rebuilds each toggle from the flag
						// set at tap time.
						notifyDataSetChanged();
					}else{
						restoreFollowFlag(gzId, status);
						if ("del".equals(status)) {
							Tips.showTips((Activity)mContext,"取消订阅失败");
						} else {
							Tips.showTips((Activity)mContext,"订阅失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				restoreFollowFlag(gzId, status);
				if ("del".equals(status)) {
					Tips.showTips((Activity)mContext,"取消订阅失败");
				} else {
					Tips.showTips((Activity)mContext,"订阅失败");
				}
			}
		});
		return -1;
	}

	/**
	 * Sets is_followed back on every bean whose contact id matches, so duplicate rows for one user
	 * all revert. Example: a failed "del" restores "1", and a failed "add" restores "0".
	 */
	private void restoreFollowFlag(String gzId, String status) {
		for (MyMarketSignBean bean : mList) {
			if (bean != null && gzId != null && gzId.equals(bean.getContact_user_id())) {
				bean.setIs_followed("del".equals(status) ? "1" : "0");
			}
		}
	}

}
