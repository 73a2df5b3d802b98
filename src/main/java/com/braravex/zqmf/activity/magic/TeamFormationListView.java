/*
 * Fills a two-column lineup view, with home players in a left column and away players in a right
 * one, and one inflated row per player. setValue is the entry point: it hides the whole view for a
 * null formation and otherwise calls the left and right builders. Both builders get a position
 * label from getTitle and hide the tag when the label is empty. Each row also gets a side-specific
 * head image through initQyImgView.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.FirstFormationBean;
import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;

import java.util.List;

/**
 * 初次阵容 选择回显
 */
public class TeamFormationListView extends LinearLayout {

	private LinearLayout ll_left_layout, ll_right_layout;

	public TeamFormationListView(Context context) {
		super(context);
		initview(context);
	}

	public TeamFormationListView(Context context, AttributeSet attr) {
		super(context, attr);
		initview(context);
	}

	/**
	 * Inflates with attachToRoot set to true, so the layout's children become children of this
	 * LinearLayout. The two column containers must exist in that layout for the row builders to
	 * work.
	 */
	private void initview(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.team_formation_list_view, this, true);
		ll_left_layout = (LinearLayout) view.findViewById(R.id.ll_left_layout);
		ll_right_layout = (LinearLayout) view.findViewById(R.id.ll_right_layout);


	}

	/**
	 * Rows are only appended and existing column children are not removed, so a second call adds a
	 * second set of rows. A null argument sets GONE, and nothing here makes the view visible
	 * again. getPlayer() and both of its lists must be non-null.
	 */
	public void setValue(FirstFormationBean.TeamFormations formations) {
		if (formations == null) {
			setVisibility(View.GONE);
			return;
		}
		// The left column is built from getPlayer().getHome(), the right one from getPlayer().getAway().
		initLeftShow(formations.getPlayer().getHome());
		initRightShow(formations.getPlayer().getAway());
	}

	/**
	 * 主队 左侧显示
	 *
	 * @param listBeans
	 */
	private void initLeftShow(List<LiveFMPlayerBean> listBeans) {
		// Inflates each row with a null parent, so the row's root layout attributes are not
		// applied and it gets default params when added to the column.
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i=0;i<listBeans.size();i++) {
			LiveFMPlayerBean playerBean = listBeans.get(i);
			View view = inflater.inflate(R.layout.live_fm_child3_home_item1, null);


			TextView name = (TextView) view.findViewById(R.id.name);
			name.setText(playerBean.getPerson());

			ImageView ivHead = (ImageView) view.findViewById(R.id.iv_qy_img);
			initQyImgView(ivHead,true);

			TextView title_title = (TextView) view.findViewById(R.id.title);
			title_title.setText(getTitle(playerBean.getPosition_x()));

			// An unmapped position code gives an empty label, which hides rl_tag. For example,
			// "GK" shows the tag and "ST" hides it.
			if (TextUtils.isEmpty(getTitle(playerBean.getPosition_x()))){
				view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
			}else {
				view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
			}

			TextView jersey_text = (TextView) view.findViewById(R.id.number_text);
			jersey_text.setText(playerBean.getShirtnumber());

			TextView punish_text = (TextView) view.findViewById(R.id.punish_text);
			// The punishment and result texts are hidden on every row in this view.
			punish_text.setVisibility(View.GONE);

			TextView result_text = (TextView) view.findViewById(R.id.result_text);
			result_text.setVisibility(View.GONE);
			ll_left_layout.addView(view);
		}
	}

	/**
	 * 客队 右侧显示
	 *
	 * @param listBeans
	 */
	private void initRightShow(List<LiveFMPlayerBean> listBeans) {

		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i <listBeans.size() ; i++) {
			LiveFMPlayerBean playerBean = listBeans.get(i);
			// Uses the away-side row layout and calls initQyImgView with false; otherwise it
			// follows the same steps as the left column.
			View view = inflater.inflate(R.layout.live_fm_child3_home_item2, null);

			TextView name = (TextView) view.findViewById(R.id.name);
			name.setText(playerBean.getPerson());

			if (TextUtils.isEmpty(getTitle(playerBean.getPosition_x()))){
				view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
			}else {
				view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
			}

			ImageView ivHead = (ImageView) view.findViewById(R.id.iv_qy_img);
			initQyImgView(ivHead, false);

			TextView title_title = (TextView) view.findViewById(R.id.title);
			title_title.setText(getTitle(playerBean.getPosition_x()));

			TextView jersey_text = (TextView) view.findViewById(R.id.number_text);
			jersey_text.setText(playerBean.getShirtnumber());

			TextView punish_text = (TextView) view.findViewById(R.id.punish_text);
			punish_text.setVisibility(View.GONE);

			TextView result_text = (TextView) view.findViewById(R.id.result_text);
			result_text.setVisibility(View.GONE);
			ll_right_layout.addView(view);
		}


	}

	/**
	 * Maps a position code to a label: GK, D1, D2, DM, M, AM and A each get one, and any other
	 * code returns the empty string. The first test calls gt.equals, so a null code throws before
	 * the null-tolerant DM check is reached.
	 */
	private String getTitle(String gt) {
		String title = "";
		if (gt.equals("GK")) {
			title = "门将";
		} else if (gt.equals("D1") || gt.equals("D2")) {
			title = "后卫";
		} else if ("DM".equals(gt)) {
			title = "后腰";
		} else if (gt.equals("M")) {
			title = "中场";
		} else if (gt.equals("AM")) {
			title = "前腰";
		} else if (gt.equals("A")) {
			title = "前锋";
		}
		return title;
	}

	/**
	 * Picks the home or away background drawable by side. A non-empty URL would be loaded through
	 * Glide with that drawable as fallback. qy_img_url is the empty literal here, so the drawable
	 * is set directly.
	 */
	private void initQyImgView(ImageView qy_img, boolean is_home) {


		//球员头像
		int home_img_id;
		if (is_home) {
			home_img_id = R.drawable.format_home_bg_1;
		} else {
			home_img_id = R.drawable.format_away_bg_1;
		}

		String qy_img_url = "";
		Logger.i("info", "===initQyImgView=url=" + qy_img_url);
		if (!TextUtils.isEmpty(qy_img_url)) {
			GlideImageUtil.getInstance().glideLoadImage(getContext(), qy_img_url, qy_img, home_img_id);
		} else {
			qy_img.setImageResource(home_img_id);
		}


	}

}
