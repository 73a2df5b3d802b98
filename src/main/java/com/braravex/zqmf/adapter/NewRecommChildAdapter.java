/*
 * Turns a list of date groups, each holding recommendation entries, into rows for an expandable
 * list. Each group row shows text derived from the group's date. Each child row shows an entry's
 * author, teams, plan label, price state, match and league info and a screened marker. setList
 * replaces the data and can also replace the id list and the current time in seconds; that time
 * decides whether a paid price is shown as expired. FocusMatch posts a follow or unfollow request
 * and, on success, adds or removes the target id through setStrsValues, which refreshes the list.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity2;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.NewRecommGroupBean;
import com.braravex.zqmf.bean.NewRecommListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Group positions index list and child positions index each group's getData() list; every accessor
 * assumes positions are in range and that getData() is not null.
 */
public class NewRecommChildAdapter extends BaseExpandableListAdapter {

	/**
	 * Never null after a constructor or setList, because a null argument is swapped for an empty
	 * list; getGroupCount relies on this.
	 */
	private ArrayList<NewRecommGroupBean> list = new ArrayList<NewRecommGroupBean>();
	private LayoutInflater inflater;
	private Context context;
	private ImageLoader imageloader;
	private Activity activity;

	/**
	 * Current time in seconds, given through setList; it stays 0 until then, so any match time
	 * that parses to a value above 0 counts as not expired.
	 */
	private int now_time;

	private int _type;

	/**
	 * Ids added or removed by setStrsValues; the three-argument setList replaces this list only
	 * when its strList argument is not null.
	 */
	private List<String> strs = new ArrayList<String>(); 

	private AnimationDrawable animationDrawable;

	/**
	 * setList disables both scrollbars of this View on every call.
	 */
	private View view;

	public NewRecommChildAdapter(ArrayList<NewRecommGroupBean> list,Context context,
			int type,View view){
		if(list!=null){
			this.list = list;
		}else{
			this.list = new ArrayList<NewRecommGroupBean>();
		}
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this._type = type;
		this.imageloader = ImageLoader.getInstance();
		this.view =view;
	}

	public NewRecommChildAdapter(ArrayList<NewRecommGroupBean> list,
			Context context, Activity activity, int type) {
		if (list != null) {
			this.list = list;
		} else {
			this.list = new ArrayList<NewRecommGroupBean>();
		}
		this.context = context;
		this.activity = activity;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this._type = type;
		this.imageloader = ImageLoader.getInstance();
	}

	/**
	 * A null strList keeps the current id list, but now_time and the group data are still
	 * replaced, and the one-argument setList refreshes the rows.
	 */
	public void setList(ArrayList<NewRecommGroupBean> list,List<String> strList,int now_time){
		if(strList!=null){
			this.strs = strList;
		}
		this.now_time = now_time;
		setList(list);
	}

	public void setList(ArrayList<NewRecommGroupBean> list){
		if(list!=null){
			this.list = list;
		}else{
			this.list = new ArrayList<NewRecommGroupBean>();
		}
		notifyDataSetChanged();
		// Runs after the refresh is requested, and reads the View passed to the constructor that
		// takes one.
		view.setVerticalScrollBarEnabled(false);
		view.setHorizontalScrollBarEnabled(false);
	}

	/**
	 * isAdd appends the id even if it is already there. Otherwise the first matching id is
	 * removed; a missing id leaves the list unchanged.
	 */
	public void setStrsValues(String id,boolean isAdd){
		if(isAdd){
			strs.add(id);
		}else{
			int ind = strs.indexOf(id);
			if(ind >= 0){
				strs.remove(ind);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).getData().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getData().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, and hasStableIds reports false, so the list cannot treat them as
		// lasting across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if(convertView==null){
			holder = new GroupViewHolder();
			// Passing parent with false gives the row its layout params without attaching it;
			// ListView attaches the row itself.
			convertView = inflater.inflate(R.layout.match_group_item, parent,false);
			holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder) convertView.getTag();
		}
		NewRecommGroupBean bean = list.get(groupPosition);

		// The date string is parsed with the pattern "yyyy-MM-dd". The resulting long feeds both
		// Tools helpers, and the row shows their two results joined by a space.
		long ltime = Tools.getStringToLong(bean.getStr_date(), "yyyy-MM-dd");
		
		String weekText = Tools.mathTimeToWeekdays(ltime) + " "+ Tools.getWeekStr(ltime);
		
		holder.tv_group_name.setText(weekText);
		return convertView;
	}

	/**
	 * Shared by all getChildView calls; each call reassigns it, from a new holder or from the
	 * recycled view's tag, before using it.
	 */
	ViewHolder holder;

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		if(view==null){
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.recommend_item,null);
			holder.tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
			holder.tv_user_msg = (TextView) view.findViewById(R.id.tv_user_msg);
			holder.tv_user_content = (TextView) view.findViewById(R.id.tv_user_content);
			holder.tv_match_mes = (TextView) view.findViewById(R.id.tv_match_mes);
			holder.tv_match_ls = (TextView) view.findViewById(R.id.tv_match_ls);

			holder.tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);
			holder.tv_recommend_name = (TextView) view.findViewById(R.id.tv_recommend_name);
			holder.tv_recommend_price = (TextView) view.findViewById(R.id.tv_recommend_price);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_price_dw = (TextView) view.findViewById(R.id.tv_price_dw);
			holder.tv_type_screen = (TextView) view.findViewById(R.id.tv_type_screen);
			holder.praiseText = (TextView) view.findViewById(R.id.praise_text);
			holder.disdainText = (TextView) view.findViewById(R.id.disdain_text);
			holder.tv_price_time_over = (TextView) view.findViewById(R.id.tv_price_time_over);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}

		// Any exception while binding, such as a non-numeric preview count, is caught and printed.
		// The remaining views then keep whatever the recycled row showed before.
		try {
			NewRecommGroupBean allBean = list.get(groupPosition);
			final NewRecommListBean.NewRecommBean bean = allBean.getData().get(childPosition);
			// 用户名称
			holder.tv_user_name.setText(bean.getNick_name());
			holder.tv_user_content.setText("推广语：" + bean.getKwdstr());
			holder.praiseText.setText(bean.getTop_nums());
			holder.disdainText.setText(bean.getStep_nums());
			// 比赛队名
			holder.tv_team_name.setText(bean.getJc_home_team_name()
					+ " VS " + bean.getJc_away_team_name());

			// 最后5场胜负
			if (bean.getBox_type().equals("1")) {
				// 竞彩亚盘
				holder.tv_recommend_name.setText("竞彩亚盘");
				holder.tv_user_msg.setText("战绩：" + bean.getLast5daywin());
			} else {
				// 胜平负，带胜平 负，可多项选择
				// 近3场，竞彩
				holder.tv_user_msg.setText("战绩："
						+ bean.getLast3gameylv());

				// Each of the six preview fields counts as 0 when empty and is otherwise parsed as
				// an int. Their sum picks the label: rq_win 1 plus jc_draw 1 gives count 2 and the
				// first label; one field at 1 gives the second; all empty gives the last.
				int rq_win = 0;
				if (!TextUtils.isEmpty(bean.getPreview_jc_rq_win())) {
					rq_win = Integer
							.parseInt(bean.getPreview_jc_rq_win());
				}

				int rq_draw = 0;
				if (!TextUtils.isEmpty(bean.getPreview_jc_rq_draw())) {
					rq_draw = Integer.parseInt(bean
							.getPreview_jc_rq_draw());
				}

				int rq_lose = 0;
				if (!TextUtils.isEmpty(bean.getPreview_jc_rq_lose())) {
					rq_lose = Integer.parseInt(bean
							.getPreview_jc_rq_lose());
				}

				int jc_win = 0;
				if (!TextUtils.isEmpty(bean.getPreview_jc_win())) {
					jc_win = Integer.parseInt(bean.getPreview_jc_win());
				}

				int jc_draw = 0;
				if (!TextUtils.isEmpty(bean.getPreview_jc_draw())) {
					jc_draw = Integer.parseInt(bean.getPreview_jc_draw());
				}

				int jc_lose = 0;
				if (!TextUtils.isEmpty(bean.getPreview_jc_lose())) {
					jc_lose = Integer.parseInt(bean.getPreview_jc_lose());
				}

				int count = rq_win + rq_draw + rq_lose + jc_win + jc_draw
						+ jc_lose;
				String recom_mes = "";
				if (count > 1) {
					// 双选
					recom_mes = "竞彩双选";
				} else if (count == 1) {
					// 单选
					recom_mes = "竞彩单选";
				} else {
					// 竞彩
					recom_mes = "竞彩";
				}
				holder.tv_recommend_name.setText(recom_mes);
			}
			// A price counts as paid only when it is non-empty and not "0". For example, "0" or an
			// empty string takes the free branch, which hides the unit and the expiry views.
			if (!TextUtils.isEmpty(bean.getTemp_price())
					&& !"0".equals(bean.getTemp_price())) {
				holder.tv_recommend_price.setText(bean.getTemp_price());
				holder.tv_price_dw.setVisibility(View.VISIBLE);

				holder.tv_price_time_over.setVisibility(View.GONE);
				// Recycled rows may still carry the strike-through, so it is cleared here;
				// setFlags replaces every paint flag, not only that one.
				holder.tv_recommend_price.getPaint()
				.setFlags(0);
				// 有开赛时间时判断价格是否过期
				if (!TextUtils.isEmpty(bean.getMatch_time())) {
					Logger.i("info", "=====" + now_time * 1000l + ";=matchtime=" + Tools.getStringToLong(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss"));
					// The 1000l literal makes the product a long, so large second counts do not
					// overflow int; for example, 100 seconds becomes 100000. Only a strictly later
					// match time counts as not expired, so an equal time shows the expiry label.
					// An empty match_time skips this check and keeps the unstruck, non-expired
					// state set above.
					if (Tools.getStringToLong(bean.getMatch_time(),
							"yyyy-MM-dd HH:mm:ss") > now_time * 1000l) {// 开赛时间大于当前时间
						// 表示没有过期
						holder.tv_price_time_over.setVisibility(View.GONE);
						holder.tv_recommend_price.getPaint()
						.setFlags(0);
					} else {// 开赛时间已经过期
						holder.tv_price_time_over.setVisibility(View.VISIBLE);
						// 设置有横线
						holder.tv_recommend_price.getPaint()
						.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
			} else {
				holder.tv_recommend_price.setText("免费");
				holder.tv_price_dw.setVisibility(View.GONE);
				holder.tv_price_time_over.setVisibility(View.GONE);
				holder.tv_recommend_price.getPaint()
				.setFlags(0);
			}

			holder.tv_time.setText(Tools
					.CountTime(bean.getCreate_time()));

			// 比赛信息更新
			if (TextUtils.isEmpty(bean.getJc_weekday())) {
				// Both this field and the league field are hidden when empty, so a recycled row
				// does not show stale text from another entry.
				holder.tv_match_mes.setVisibility(View.GONE);
			} else {
				holder.tv_match_mes.setVisibility(View.VISIBLE);
				holder.tv_match_mes.setText(bean.getJc_weekday());
			}
			// 联赛
			if (TextUtils.isEmpty(bean.getJc_league_name())) {
				holder.tv_match_ls.setVisibility(View.GONE);
			} else {
				holder.tv_match_ls.setVisibility(View.VISIBLE);
				holder.tv_match_ls.setText(bean.getJc_league_name());
			}

			// Only the exact string "2" shows the marker; equals is called on the literal, so a
			// null value simply hides it.
			if ("2".equals(bean.getIs_screen())) {// 是否为屏蔽推荐
				// 屏蔽推荐
				holder.tv_type_screen.setVisibility(View.VISIBLE);
			} else {
				holder.tv_type_screen.setVisibility(View.GONE);
			}

			/******************************* 点击用户名查看用户所有信息 ***************************************/
			holder.tv_user_name.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The context must be an Activity for this cast. box_type is parsed again
					// here, and this click runs outside the try that guards binding.
					PersonalHomePageActivity2.show((Activity) context,
							bean.getUser_id(),
							Integer.parseInt(bean.getBox_type()),childPosition);
				}
			});
			/******************************* 点击用户名查看用户所有信息 end ***************************************/
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row can be selected.
		return true;
	}
	
	/**
	 * 关注指定用户
	 */
	private void FocusMatch(final String gz_user_id,final String status) {
		// Only non-empty values are put into the body. fans_id is the id of the logged-in user,
		// read from PersonSharePreference.
		JSONObject obj = new JSONObject();
		try {
			if (!TextUtils.isEmpty(gz_user_id))
				obj.put("gz_user_id", gz_user_id);
			// 粉丝 id
			String user_id = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(user_id))
				obj.put("fans_id", user_id);
			if (!TextUtils.isEmpty(status))
				obj.put("status", status);
		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask task = new VolleyTask(context, "http://app.sample-host.example/app/MyMarket/getUserGuanZhu");
		// The JSON body is sent as a POST; only one of success or fail updates the UI with a tip.
		task.initPOST(obj, true, new DataTaskListener() {

			@Override
			public void success(String data) {
				try {
					BaseBean baseBean = new ObjectMapper().readValue(data,
							BaseBean.class);

					// The code "9004" means success. A status of "del" removes the id, and any
					// other status, including null, appends it, possibly twice.
					if (baseBean.getMsg_code().equals("9004")) {
						// 成功
						if ("del".equals(status)) {// 取消关注
							setStrsValues(gz_user_id, false);
							Tips.showTips((Activity) context, "已取消关注");
						} else {
							setStrsValues(gz_user_id, true);
							Tips.showTips((Activity) context, "已关注成功");
						}
					} else {
						if ("del".equals(status)) {// 取消关注
							Tips.showTips((Activity) context, "取消关注失败");
						} else {
							Tips.showTips((Activity) context, "关注失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A response that cannot be mapped to BaseBean, or that has a null msg_code,
					// ends here with the generic failure tip.
					Tips.showTips((Activity) context, "操作失败");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips((Activity) context, "操作失败");
			}
		});

		// 刷新数据
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Posted right after the request is queued, so it refreshes before any response
				// arrives. A successful response refreshes again through setStrsValues.
				notifyDataSetChanged();
			}
		});
		
	}

	/**
	 * Caches the single group TextView in the row's tag, so recycled group rows skip findViewById.
	 */
	class GroupViewHolder{
		TextView tv_group_name;
	}

	class ViewHolder {
		/**
		 * 用户名称
		 */
		TextView tv_user_name;
		/**
		 * 用户战绩
		 */
		TextView tv_user_msg;
		/**
		 * 比赛星期编号
		 */
		TextView tv_match_mes;
		/**
		 * 联赛名称
		 */
		TextView tv_match_ls;
		/**
		 * 推荐简述
		 */
		TextView tv_user_content;
		/**
		 * 推荐时间
		 */
		TextView tv_time;
		/**
		 * 比赛场次
		 */
		TextView tv_team_name;
		/**
		 * 方案类型
		 */
		TextView tv_recommend_name;
		/**
		 * 方案价格
		 */
		TextView tv_recommend_price;

		/**
		 * Visible only when the price is paid.
		 */
		TextView tv_price_dw;

		/**
		 * These show top_nums and step_nums as they arrive, with no parsing.
		 */
		TextView praiseText, disdainText;
		/**
		 * 被屏蔽的推荐信息
		 */
		TextView tv_type_screen;
		/**
		 * 临时价格的过期信息
		 */
		TextView tv_price_time_over;
	}

}
