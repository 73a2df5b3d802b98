/*
 * Builds one RecyclerView row per entry of a string list, where each row's view type is simply its
 * position. onCreateViewHolder maps that number to a custom view. Several numbers share
 * EvenCubeNewsView, and numbers outside 1 to 11 get a plain one-line list item. onBindViewHolder
 * ignores the string contents: it reads the typed views back from the MultCubeViewHolder and sets
 * data on whichever of them are present. The string list only decides how many rows exist.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.view.EvenCubeInfoView;
import com.braravex.zqmf.activity.score.view.EvenCubeNewsView;
import com.braravex.zqmf.activity.score.view.EvenCubeRecommendView;
import com.braravex.zqmf.activity.score.view.EvenCubeTrainView;
import com.braravex.zqmf.activity.score.view.EvenCubeVoteView;

import java.util.ArrayList;
import java.util.List;

public class MultCubeRecAdapter extends RecyclerView.Adapter<MultCubeViewHolder> {

	private Context mContext;
	/**
	 * Only its size is read; the strings themselves are never shown.
	 */
	private List<String> friends;
	private Activity activity;
	/**
	 * View-type ids are compared with the value returned by getItemViewType, which is the row
	 * position. So position 1 gets the TEAM_BASE view, position 6 gets the odds view, and so on.
	 */
	static public int V_REC_ITEM_TEAM_BASE = 1;
	static public int V_REC_ITEM_GS = 2;
	static public int V_REC_ITEM_TEAM_STATUS = 3;
	static public int V_REC_ITEM_STATISTIC_DATA = 4;
	static public int V_REC_ITEM_FORMATION = 5;
	static public int V_REC_ITEM_ODDS = 6;
	static public int V_REC_ITEM_NEWS = 7;
	static public int V_REC_ITEM_RECOMMEND = 8;
	static public int V_REC_ITEM_INTELLIGENCE = 9;
	static public int V_REC_ITEM_TRAIN = 10;
	static public int V_REC_ITEM_VOTE = 11;
	// Provide a suitable constructor (depends on the kind of dataset)
	public MultCubeRecAdapter(Activity context, List<String> friends) {
		this.mContext = context;
		this.friends = friends;
		this.activity = context;
	}

	/**
	 * Position 0 and any position above 11 match none of the ids, so they fall into the last else
	 * and get android's simple_list_item_1. For an 11-item list, positions 0 to 10 give types 0 to
	 * 10, so the first row uses the plain item and type 11 (vote) is not produced.
	 */
	@Override
	public MultCubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Create a new view.
		LayoutInflater layoutInflater = activity.getLayoutInflater();//获取全局

		View view;
		if (viewType == V_REC_ITEM_TEAM_BASE) {
			view = new EvenCubeNewsView(mContext);

		} else if (viewType == V_REC_ITEM_GS) {
			view = new EvenCubeNewsView(mContext);

		} else if (viewType == V_REC_ITEM_TEAM_STATUS) {
			view = new EvenCubeNewsView(mContext);
		} else if (viewType == V_REC_ITEM_STATISTIC_DATA) {
			view = new EvenCubeNewsView(mContext);
		} else if (viewType == V_REC_ITEM_FORMATION) {
			view = new MagicFormationView(mContext);
		} else if (viewType == V_REC_ITEM_ODDS) {
			view = new MagicOddsMainView(mContext);
		} else if (viewType == V_REC_ITEM_NEWS) {
			view = new EvenCubeNewsView(mContext);
		} else if (viewType == V_REC_ITEM_RECOMMEND) {
			view = new EvenCubeRecommendView(mContext);
		} else if (viewType == V_REC_ITEM_INTELLIGENCE) {
			view = new EvenCubeInfoView(mContext);
		} else if (viewType == V_REC_ITEM_TRAIN) {
			view = new EvenCubeTrainView(mContext);
		} else if (viewType == V_REC_ITEM_VOTE) {
			view = new EvenCubeVoteView(mContext);
		} else {
			view = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}

		// The holder receives both the view and its type; onBindViewHolder later reads typed
		// fields back from it.
		return new MultCubeViewHolder(view, viewType);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(MultCubeViewHolder holder, int position) {
		// Every typed view is read from the holder. Each block below runs only when its field is
		// non-null, so a row whose holder lacks that view skips the block.
		EvenCubeNewsView evenCubeNewsView = holder.evenCubeNewsView;
		MagicFormationView magicFormationView = holder.magicFormationView;
		MagicOddsMainView magicOddsMainView = holder.magicOddsMainView;
		EvenCubeRecommendView evenCubeRecommendView = holder.evenCubeRecommendView;
		EvenCubeInfoView evenCubeInfoView = holder.evenCubeInfoView;
		EvenCubeTrainView evenCubeTrainView = holder.evenCubeTrainView;

		//战术预测
		if (magicOddsMainView != null) {
			// The odds view is given null as its value on every bind.
			magicOddsMainView.setValue(null);
		}

		//TODO 调整数据数据进行显示
		//专家训练场
		if (evenCubeTrainView != null) {
			TrainListBean trainListBean = new TrainListBean();
			ArrayList<TrainListBean.traonListBean> datas = new ArrayList<>();
			// The loop runs for i = 0 to 5 inclusive, so six entries are built, all with the same
			// sample field values.
			for (int i = 0; i <= 5; i++) {
				TrainListBean.traonListBean trteam_offensiveonListBean = new TrainListBean.traonListBean();
				trteam_offensiveonListBean.setPlayer_num("20");
				trteam_offensiveonListBean.setUser_img("http://static.example/images/avatars/avatar.png");

				//创建阵容 球员数量
				TrainListBean.playerBean player_cost = new TrainListBean.playerBean();
				player_cost.setC("50");
				player_cost.setR("50");
				player_cost.setZ("50");
				trteam_offensiveonListBean.setPlayer_cost(player_cost);

				//报名总人数
				trteam_offensiveonListBean.setPlayer_join_num("2");
				//创建时间
				trteam_offensiveonListBean.setCreate_time("2016-05-13 09:52:03");
				//创建的模式
				trteam_offensiveonListBean.setPattern("1");
				//模式中文
				trteam_offensiveonListBean.setPattern_text("");

				//返回需要的等级
				trteam_offensiveonListBean.setJoin_lv("10");
				//1满员 2报名中
				trteam_offensiveonListBean.setJoin_type("2");
				//按钮状态
				trteam_offensiveonListBean.setJoin_status("报名参加");

				//0:报名失败,1:报名成功
				trteam_offensiveonListBean.setIs_auth("0");
				trteam_offensiveonListBean.setAuth_text("你没有参加本次培训班,请点击参加");

				//经销商数量
				trteam_offensiveonListBean.setDealer_num("206");
				//id模式
				trteam_offensiveonListBean.setId("3065");

				//用户信息
				trteam_offensiveonListBean.setUser_id("16144");
				trteam_offensiveonListBean.setNick_name("示例用户");

				// Only the last two entries differ. Index 4 gets pattern "1" with the
				// single-person text, and index 5 gets pattern "2" with the multi-person text.
				// Indexes 0 to 3 keep pattern "1" and an empty pattern text.
				if (i == 4) {
					trteam_offensiveonListBean.setPattern("1");
					trteam_offensiveonListBean.setPattern_text("创建单人培训模式");
				} else if (i == 5) {
					trteam_offensiveonListBean.setPattern("2");
					trteam_offensiveonListBean.setPattern_text("创建多人培训模式");
				}

				datas.add(trteam_offensiveonListBean);
			}
			trainListBean.setData(datas);
		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// A null list yields zero rows rather than an exception.
		if (friends != null) {
			return friends.size();
		}

		return 0;
	}

	/**
	 * Returning the position makes every row a distinct view type, so RecyclerView never reuses a
	 * holder between rows at different positions.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
}
