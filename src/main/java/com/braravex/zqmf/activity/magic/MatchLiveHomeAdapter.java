/*
 * Shows a list of live channels as cards in a RecyclerView and opens a channel's forum web page
 * when a card is tapped. Every row uses one layout and one holder, ViewHolder3. Its bind fills the
 * cover, an optional running match, popularity, price, anchor and channel name from a ChannelBean.
 * A tap first passes a click-rate check in bind and then reaches goHdLive. When the stored login
 * state is false, goHdLive asks for login first and opens the same page after a successful login.
 * setmList swaps the data and redraws all rows.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class MatchLiveHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	static public int type_1 = 9001;
	static public int type_2 = 9002;
	static public int type_3 = 9003;
	private Context mContext;

	private ItemOnClickListener itemOnClickListener;
	/**
	 * Backing rows. It may be null, in which case getItemCount reports zero and no row is bound.
	 */
	private List<ChannelBean> mList;
	private boolean isDetail = false;//比赛详情

	/**
	 * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound;
	 * no per-item difference is computed.
	 */
	public void setmList(List<ChannelBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	/**
	 * mContext is later cast to Activity in goHdLive, so taps only work when the adapter is built
	 * with an Activity context.
	 */
	public MatchLiveHomeAdapter(Context context, List<ChannelBean> list, boolean isDetail) {
		mContext = context;
		mList = list;
		this.isDetail = isDetail;
	}
	public MatchLiveHomeAdapter(Context context, List<ChannelBean> list) {
		this(context,list,false);
	}
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	/**
	 * Defers to the base class, which returns 0 for every position, so onCreateViewHolder sees a
	 * single view type and the type_ constants select no layout here.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	/**
	 * Inflates item_match_live_type_home for every row without checking viewType; onBindViewHolder
	 * relies on this when it casts each holder to ViewHolder3.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		view = LayoutInflater.from(mContext).inflate(R.layout.item_match_live_type_home, parent, false);
		return new ViewHolder3(view);

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		((ViewHolder3) holder).bind(mList.get(position));

	}

	@Override
	public int getItemCount() {
		if (mList == null) return 0;
		return mList.size();
	}

	public ItemOnClickListener getItemOnClickListener() {
		return itemOnClickListener;
	}

	public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
		this.itemOnClickListener = itemOnClickListener;
	}

	public interface ItemOnClickListener {
		void onClick(View view, MatchLiveBean bean, int position);
	}

	class ViewHolder3 extends RecyclerView.ViewHolder {

		View rlMatch;
		ImageView ivBg;
		ImageView ivHome;
		ImageView ivAway;
		TextView tvHomeName;
		TextView tvAwayName;
		TextView tvHotNumber;
		TextView tvPrice;
		TextView tvName;
		TextView tvLiveStatus;
		TextView tvTitle;

		public ViewHolder3(View view) {
			super(view);
			rlMatch = view.findViewById(R.id.rlMatch);
			ivBg = (ImageView) view.findViewById(R.id.ivBg);
			ivHome = (ImageView) view.findViewById(R.id.ivHome);
			ivAway = (ImageView) view.findViewById(R.id.ivAway);
			tvHomeName = (TextView) view.findViewById(R.id.tvHomeName);
			tvAwayName = (TextView) view.findViewById(R.id.tvAwayName);
			tvHotNumber = (TextView) view.findViewById(R.id.tvHotNumber);
			tvPrice = (TextView) view.findViewById(R.id.tvPrice);
			tvName = (TextView) view.findViewById(R.id.tvName);
			tvLiveStatus = (TextView) view.findViewById(R.id.tvLiveStatus);
			tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		}

		/**
		 * Runs on every rebind of a recycled card, so the views it touches must be set again each
		 * time. The else branch hides rlMatch so that a card which showed a match earlier does not
		 * keep showing it.
		 */
		public void bind(final ChannelBean bean) {

			GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), bean.getChannel_cover(), ivBg, 4, R.drawable.alerts_default);
			// A ChannelBean without a running match hides the whole match block; team icons and
			// names are loaded only when a match exists.
			if (bean.getRunning_match() != null) {
				rlMatch.setVisibility(View.VISIBLE);
				GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), bean.getRunning_match().getHome_pic(), ivHome, 100, R.drawable.home_team_icon);
				GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), bean.getRunning_match().getAway_pic(), ivAway, 100, R.drawable.away_team_ico);
				tvHomeName.setText(bean.getRunning_match().getHome_name());
				tvAwayName.setText(bean.getRunning_match().getAway_name());
			} else {
				rlMatch.setVisibility(View.GONE);
			}

			tvHotNumber.setText(bean.getPopularity());
			tvPrice.setText(bean.getPrice());
			tvName.setText(bean.getAnchor_name());
			tvTitle.setText(bean.getChannel_name());

			// The listener is replaced on each bind so the closure captures the bean now shown,
			// not the one from a previous binding of this recycled view.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//防止快速点击
					if (!Tools.isValidClick()) return;
					// Reached only when Tools.isValidClick() returned true.
					goHdLive(bean);
				}
			});

		}
	}

	/**
	 * Both paths open MyWebViewForumActivity with the stored forum_h5_url, the bean's channel id
	 * and the logged-in user id. A logged-out user is sent to LoginActivity first, and the page
	 * opens only from its success callback.
	 */
	public void goHdLive(final ChannelBean bean) {
		if (!PersonSharePreference.isLogInState(mContext)) {
			LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {

				@Override
				public void success() {
					MyWebViewForumActivity.show((Activity) mContext, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
							MyWebViewForumActivity.h5_type_forum_intro, "", "", bean.getChannel_id(), "1", PersonSharePreference.getUserLogInId());
				}

				// A failed or cancelled login leaves the user on the list, and nothing is opened.
				@Override
				public void onFail() {

				}
			});
		} else {
			MyWebViewForumActivity.show((Activity) mContext, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
					MyWebViewForumActivity.h5_type_forum_intro, "", "", bean.getChannel_id(), "1", PersonSharePreference.getUserLogInId());
		}
	}
}
