/*
 * Shows expert interaction for one match: a live-stream section plus one list that mixes expert
 * and finance entries. A single POST with the match id fills both parts; the list is rebuilt from
 * the response each time, with marker items heading each section. Retry from the loading view
 * repeats the same request.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.ExpertsRecommendAdapter;
import com.braravex.zqmf.activity.magic.MatchInteractionLiveView2;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.ExpertRecommendBean;
import com.braravex.zqmf.bean.LiveHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 详情|专家互动
 */
public class MyExpertInteractActivity extends BasicActivity {
	private CommonTopView topview;// 标题
	MatchInteractionLiveView2 mlv;
	private RecyclerView rvList;
	private LoadingView loadingview;// 加载

	/**
	 * Never incremented in this class, so it stays 1 and every response replaces the list rather
	 * than extending it.
	 */
	private int pageNo = 1;
	private ExpertsRecommendAdapter adapter;
	private ArrayList<ExpertItemBean> allList = new ArrayList<ExpertItemBean>();
	private String mMatchId;

	/**
	 * Stores the match id under "match_id", the key onInitParams expects.
	 */
	public static void show(Activity mActivity, String match_id) {
		Bundle mBundle = new Bundle();
		mBundle.putString("match_id", match_id);
		Intent intent = new Intent(mActivity, MyExpertInteractActivity.class);
		intent.putExtras(mBundle);
		mActivity.startActivity(intent);
	}

	/**
	 * Finishes immediately if the match id is absent or empty.
	 */
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		mMatchId = savedInstanceState.getString("match_id");
		if (TextUtils.isEmpty(mMatchId))
			finish();
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.my_activity_expert_interact);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("专家互动");
		topview.getRightTextView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		mlv = (MatchInteractionLiveView2) findViewById(R.id.mlv);
		rvList = (RecyclerView) findViewById(R.id.rvList);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				// Resets paging and clears the shared list before requesting again.
				pageNo = 1;
				allList.clear();
				getinteData();
			}
		});

		// RecyclerView
		LinearLayoutManager recyclerManager = new LinearLayoutManager(this);
		rvList.setLayoutManager(recyclerManager);

		rvList.setHasFixedSize(true);
		rvList.setNestedScrollingEnabled(false);

		// The adapter shares allList, so changes made in getinteData go through setmList to
		// refresh it.
		adapter = new ExpertsRecommendAdapter(this, allList, mMatchId);
		rvList.setAdapter(adapter);

		getinteData();

		initListener();
	}

	/**
	 * 获取专家互动数据
	 */
	public void getinteData() {
		// The waiting tip is closed on every outcome, including a null parse.
		Tips.showWaitingTips(this);

		JSONObject object = new JSONObject();
		try {
			object.put("match_id", mMatchId);
		} catch (Exception e) {
		}

		String url = AppIntefaceUrlConfig.RECOMMEND_EXPERT;

		VolleyTask task = new VolleyTask(this, url);

		task.initPOST(object, new DataTaskListener() {
			@Override
			public void success(String result) {
				{
					try {
						ExpertRecommendBean expertRecommendBean = JsonUtility.convertJS2Obj(result, ExpertRecommendBean.class);
						if (expertRecommendBean == null) {
							Tips.hiddenWaitingTips(MyExpertInteractActivity.this);
							return;
						}

						// Clearing here keeps a repeated request from duplicating entries.
						if (pageNo == 1) {
							allList.clear();
						}

						LiveHomeBean lv = expertRecommendBean.getLive_list();
						// The live section is filled from the same response, with fixed title and
						// "more" texts and the match id.
						mlv.setData(lv, "本场互动直播", "更多", 1, mMatchId);

						Logger.i("-----allList.size---->" + allList.size());
						if (expertRecommendBean.getExpert_box() != null && expertRecommendBean.getExpert_box().size() > 0) {
							// A marker item of type 1 heads the expert section and type 2 the
							// finance section, so 2 experts and 3 finance entries give 7 rows. A
							// section with no entries gets no marker.
							ExpertItemBean mTopExpertBean = new ExpertItemBean(1);
							allList.add(mTopExpertBean);

							allList.addAll(expertRecommendBean.getExpert_box());
						}

						if (expertRecommendBean.getFinance_box() != null && expertRecommendBean.getFinance_box().size() > 0) {
							ExpertItemBean mTopFinanceBean = new ExpertItemBean(2);
							allList.add(mTopFinanceBean);

							allList.addAll(expertRecommendBean.getFinance_box());
						}

						adapter.setmList(allList);

						Tips.hiddenWaitingTips(MyExpertInteractActivity.this);
					} catch (Exception e) {
						// Parse failures keep the previous list and only show an error tip.
						e.printStackTrace();
						Tips.showTips(MyExpertInteractActivity.this, "数据解析错误");
						Tips.hiddenWaitingTips(MyExpertInteractActivity.this);
					}
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				{
					error.printStackTrace();
					Tips.showTips(MyExpertInteractActivity.this, error.getMessage());
					Tips.hiddenWaitingTips(MyExpertInteractActivity.this);
				}
			}
		});
	}

	private void initListener() {

	}

}
