/*
 * Displays a ranked list of users, one row per list entry, where each row shows rank, name,
 * avatar, a metric chosen by board type, role badges and a follow toggle. setData(MarketTopBean)
 * picks one of nine lists from the app-wide recommendation type selection, stores the per-user
 * counts and the ids already followed, then passes the list to setData(list, type). getView reads
 * that shared state for each row. A follow tap asks for login first if needed, then FocusMatch
 * posts the change. On a success code, setStrsValues updates the followed ids and redraws the
 * rows.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MarketTopBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecommendedChildAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Starts empty so getCount returns 0 before any data arrives.
	 */
	private List<MarketTopBean.ItemBean>list=new ArrayList<MarketTopBean.ItemBean>();
	private Context context;
	private Map<String,String> boxcount;
	/**
	 * Holds 1, 2 or 3, as passed by setData(MarketTopBean), and picks which metric getView shows.
	 */
	private int type;
	public RecommendedChildAdapter(Context context) {
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	/**
	 * A null list keeps the previous rows, but type is still replaced and the view is refreshed.
	 */
	public void setData(List<MarketTopBean.ItemBean> list,int type){
		if (list!=null)
			this.list=list;
		this.type=type;
		notifyDataSetChanged();
	}
	/**
	 * Must run before rows are drawn, since getView reads boxcount and only this overload assigns
	 * it.
	 */
	public void setData(MarketTopBean marketTopBean) {
		boxcount=marketTopBean.getData().getBoxcount();
		// Replaces the followed-id list wholesale; isFocus treats null or empty as following
		// nobody.
		strs = marketTopBean.getFansId();

		// recom_types[1]: 榜单类型, recom_types[2]: 时间范围
		ArrayList<Integer> recom_types= AppMain.getApp().getRecom_types();
		// Index 1 picks the data group and the metric type passed on (1, 2 or 3). A value outside
		// 0 to 2 at either index matches no case and leaves the adapter unchanged.
		switch (recom_types.get(1)){
			case 0:
				switch (recom_types.get(2)) {
					case 0: //7天
						setData(marketTopBean.getData().getJcylv().getDays7(), 1);
						break;
					case 1: //14天
						setData(marketTopBean.getData().getJcylv().getDays14(), 1);
						break;
					case 2: //30天
						setData(marketTopBean.getData().getJcylv().getDays30(), 1);
						break;
				}
				break;
			case 1:
				switch (recom_types.get(2)) {
					case 0: //7天
						setData(marketTopBean.getData().getYp().getDays7(), 2);
						break;
					case 1: //14天
						setData(marketTopBean.getData().getYp().getDays14(), 2);
						break;
					case 2: //30天
						setData(marketTopBean.getData().getYp().getDays30(), 2);
						break;
				}
				break;
			case 2:
				switch (recom_types.get(2)) {
					case 0: //7天
						setData(marketTopBean.getData().getEssence().getDays7(), 3);
						break;
					case 1: //14天
						setData(marketTopBean.getData().getEssence().getDays14(), 3);
						break;
					case 2: //30天
						setData(marketTopBean.getData().getEssence().getDays30(), 3);
						break;
				}
				break;

		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a fresh view is inflated only when convertView is null, and otherwise
		// the holder saved in its tag is reused.
		ViewHolder holder= null;
		if (convertView==null){
			convertView = inflater.inflate(R.layout.recommend_paihang_item, null);
			holder=new ViewHolder();
			holder.tv_number=(TextView) convertView.findViewById(R.id.tv_number);
			holder.iv_user_icon=(ImageView) convertView.findViewById(R.id.iv_user_icon);

			holder.ll_gz=(FocusView) convertView.findViewById(R.id.ll_gz);
			holder.tv_user_name=(TextView) convertView.findViewById(R.id.tv_user_name);
			holder.tv_user_msg=(TextView) convertView.findViewById(R.id.tv_user_msg);
			holder.tv_user_content=(TextView) convertView.findViewById(R.id.tv_user_content);
			holder.tv_user_with=(TextView) convertView.findViewById(R.id.tv_user_with);
			holder.tv_shenglv_title=(TextView) convertView.findViewById(R.id.tv_shenglv_title);
			holder.tv_user_shenglv=(TextView) convertView.findViewById(R.id.tv_user_shenglv);

			//标签
			holder.iv_role_1=convertView.findViewById(R.id.iv_role_1);
			holder.iv_role_2=convertView.findViewById(R.id.iv_role_2);
			holder.iv_role_3=convertView.findViewById(R.id.iv_role_3);
			holder.iv_role_4=convertView.findViewById(R.id.iv_role_4);
			holder.iv_role_5=convertView.findViewById(R.id.iv_role_5);


			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Rank is position plus one. Positions 0 to 2 (ranks 1 to 3) get one background and rank 4
		// onward another; for example, position 3 shows "4" with the other background.
		holder.tv_number.setText((position+1)+"");
		if(position<3){
			holder.tv_number.setBackgroundResource(R.drawable.one_three_bg);
		}else{
			holder.tv_number.setBackgroundResource(R.drawable.four_bg);
		}

		final MarketTopBean.ItemBean bean = list.get(position);
		holder.tv_user_name.setText(bean.getName());

		// Looks up this user's count by user id. A missing or empty entry hides the view rather
		// than leaving a recycled value visible.
		String count=boxcount.get(bean.getUser_id());

		if(!TextUtils.isEmpty(count)){
			holder.tv_user_msg.setVisibility(View.VISIBLE);
			holder.tv_user_msg.setText(count);
		}else{
			holder.tv_user_msg.setVisibility(View.GONE);
		}
		
		// Type 1 shows the ylv value with a percent sign, type 2 the sl value with a percent sign,
		// and any other type shows gzs unchanged.
		if (type==1) {
			holder.tv_shenglv_title.setText("盈利率");
			holder.tv_user_shenglv.setText(bean.getYlv() + "%");
		}else if (type==2) {
			holder.tv_shenglv_title.setText("胜率");
			holder.tv_user_shenglv.setText(bean.getSl()+"%");
		}else{
			holder.tv_shenglv_title.setText("关注度");
			holder.tv_user_shenglv.setText(bean.getGzs());
		}

		// Label and value are shown only when a value exists. Both are cleared otherwise because
		// the row view may be reused.
		if(!TextUtils.isEmpty(bean.getTop_values())){
			holder.tv_user_content.setText(bean.getTop_label());
			holder.tv_user_with.setText(bean.getTop_values());
		}else{
			holder.tv_user_content.setText("");
			holder.tv_user_with.setText("");
		}

		//头像
		String url = bean.getHead_url();
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, url, holder.iv_user_icon);

		//判断是否已关注该用户
		if (isFocus(bean.getUser_id())){
			holder.ll_gz.setViewflag(false);
			holder.ll_gz.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					boolean islogin = PersonSharePreference.isLogInState(context);

					// If not logged in, the login screen opens and the same request is sent only
					// from the success callback. This requires context to be an Activity.
					if (islogin){
						FocusMatch(bean.getUser_id(), "del");
					}else{
						LoginActivity.show((Activity) context,new LoginActivity.LoginCallback() {
							@Override
							public void success() {
								FocusMatch(bean.getUser_id(), "del");
							}

							@Override
							public void onFail() {

							}
						});
					}
				}
			});
		}else{
			holder.ll_gz.setViewflag(true);
			holder.ll_gz.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					boolean islogin = PersonSharePreference.isLogInState(context);

					if (islogin){
						FocusMatch(bean.getUser_id(), "add");
					}else{
						LoginActivity.show((Activity) context,new LoginActivity.LoginCallback() {
							@Override
							public void success() {
								FocusMatch(bean.getUser_id(), "add");
							}

							@Override
							public void onFail() {

							}
						});
					}
				}
			});
		}

		//角色标签
		if(bean.getExpert()>0){
			holder.iv_role_1.setVisibility(View.VISIBLE);
		}else{
			holder.iv_role_1.setVisibility(View.GONE);
		}
		if(bean.getTalent()>0){
			holder.iv_role_2.setVisibility(View.VISIBLE);
		}else{
			holder.iv_role_2.setVisibility(View.GONE);
		}
		if(bean.getLongred()>0){
			holder.iv_role_3.setVisibility(View.VISIBLE);
		}else{
			holder.iv_role_3.setVisibility(View.GONE);
		}
		if(bean.getSteady()>0){
			holder.iv_role_4.setVisibility(View.VISIBLE);
		}else{
			holder.iv_role_4.setVisibility(View.GONE);
		}
		if(bean.getLongwin()>0){
			holder.iv_role_5.setVisibility(View.VISIBLE);
		}else{
			holder.iv_role_5.setVisibility(View.GONE);
		}


		return convertView;
	}
	public void setViewFocus(int i,boolean f){
	}

	/**
	 * 判断是否关注了这个人
	 */
	private boolean isFocus(String gz_id)
	{
		// Reports whether the id is in strs. A null or empty list always gives false.
		if (strs==null||strs.size()==0)
			return false;
		return strs.contains(gz_id);
	}

	private List<String> strs=new ArrayList<>();

	/**
	 * 取消或者关注
	 * @param values 用户id
	 * @param flag true为关注，false为取消关注
     */
	public void setStrsValues(String values,boolean flag){
		if (strs==null)
			strs=new ArrayList<>();
		// Adding appends even if the id is already present. Removing drops only the first match,
		// so a duplicated id would still count as followed.
		if (flag){
			strs.add(values);
		}else{
			int position=strs.indexOf(values);
			if (position>=0)
				strs.remove(position);
		}
		// Redraws the rows so each follow button reflects the new membership.
		this.notifyDataSetChanged();
	}

	/**
	 * 关注或取消关注用户
	 *
	 * @param gz_user_id 被关注的用户id
	 * @param status "add"或"del"
	 */
	private void FocusMatch(final String gz_user_id, final String status) {
		JSONObject object = new JSONObject();
		try {
			// Each field is put only when non-empty. The request can therefore go out without
			// gz_user_id, fans_id or status.
			if (!TextUtils.isEmpty(gz_user_id)) {
				object.put("gz_user_id", gz_user_id);
			}

			String user_gz_id = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(user_gz_id)) {
				object.put("fans_id",user_gz_id);
			}

			if (!TextUtils.isEmpty(status)) {
				object.put("status", status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
		volleyTask.initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String json) {
				try {
					ObjectMapper objectMapper = new ObjectMapper();
					BaseBean bean = objectMapper.readValue(json, BaseBean.class);
					// Only msg_code "9004" counts as success and updates strs. Any other code
					// shows a failure tip and leaves the follow state unchanged.
					if (bean.getMsg_code().equals("9004")) {
						if ("del".equals(status)) {
							setStrsValues(gz_user_id,false);
							Tips.showTips((Activity) context, "已取消关注");
						} else {
							setStrsValues(gz_user_id,true);
							Tips.showTips((Activity) context, "已关注成功");
						}
					} else {
						if ("del".equals(status)) {
							Tips.showTips((Activity) context, "取消关注失败");
						} else {
							Tips.showTips((Activity) context, "关注失败");
						}
					}
				} catch (Exception e) {
					// A parse failure, or a null msg_code, lands here and shows the generic
					// failure tip.
					e.printStackTrace();
					Tips.showTips((Activity) context, "操作失败");
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips((Activity) context, "操作失败");
			}
		});

		((Activity)context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}
	class ViewHolder{
		TextView tv_number; //排名
		ImageView iv_user_icon; //用户头像
		FocusView ll_gz;  //关注
		TextView tv_user_name; //用户名称
		TextView tv_user_msg;
		TextView tv_user_content;
		TextView tv_user_with;
		TextView tv_shenglv_title; //指标标题
		TextView tv_user_shenglv; //指标值

		//标签
		ImageView iv_role_1; //专家
		ImageView iv_role_2; //达人
		ImageView iv_role_3; //长期红
		ImageView iv_role_4; //稳定
		ImageView iv_role_5; //长期赢
	}

}
