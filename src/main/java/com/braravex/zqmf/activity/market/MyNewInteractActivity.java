/*
 * Lists the live channels for one match in a two-column grid. The match id and a "from detail"
 * flag come from the launching intent, and the screen finishes if the id is empty. getinteData
 * posts the match id and rebuilds the adapter from the parsed all_live_list. Tapping the loading
 * view resets the paging state and requests again.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.MatchLiveAdapter2;
import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.bean.LiveALLBean;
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
import java.util.List;

import org.json.JSONObject;

public class MyNewInteractActivity extends BasicActivity {


	private CommonTopView topview;
	private RecyclerView recyclerview;
	private String mMatchId;
	private MatchLiveAdapter2 adapter;
	private int pageNo = 1;
	private ArrayList<ChannelBean> allList = new ArrayList<>();
	private LoadingView loadingview;
	private boolean isCanLoading = true;//是否可以继续加载
	private boolean isDetail;

	public static void show(Activity mContext,String matchid,boolean isdetail) {
		Bundle b = new Bundle();
		b.putString("match_id", matchid);
		b.putBoolean("is_from_detail", isdetail);
		Intent intent = new Intent(mContext, MyNewInteractActivity.class);
		intent.putExtras(b);
		mContext.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle mBundle) {
		mMatchId = mBundle.getString("match_id");
		// isDetail defaults to false when the caller did not pass it, and it is handed to every
		// adapter this screen creates.
		isDetail = mBundle.getBoolean("is_from_detail",false);

		if (TextUtils.isEmpty(mMatchId)) {
			finish();
		}
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.my_activity_new_interact);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("最新互动");
		topview.getRightTextView().setOnClickListener(new TopViewRightClick());
		recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				// A retry resets the page to 1, empties the list and re-enables loading before
				// fetching, so results start from scratch.
				pageNo = 1;
				allList.clear();
				isCanLoading = true;//是否可以继续加载
				getinteData();
			}
		});
		// The request is sent before the layout manager is attached; the adapter itself is only
		// set inside the response callback.
		getinteData();
		initListener();
		GridLayoutManager manager = new GridLayoutManager(this,2);
		recyclerview.setLayoutManager(manager);
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 获取数据
	public void getinteData() {
		// The waiting indicator shown here is hidden on every exit path: null bean, success, parse
		// error and request failure.
		Tips.showWaitingTips(this);

		JSONObject jsonParam = new JSONObject();
		try {
			jsonParam.put("match_id", mMatchId);
		} catch (Exception e) {
		}
		String url = AppIntefaceUrlConfig.RECOMMEND_ALL_LIVE_LIST;
		VolleyTask task = new VolleyTask(MyNewInteractActivity.this, url);
		task.initPOST(jsonParam, new DataTaskListener() {

			@Override
			public void success(String body) {

				try {
					LiveALLBean bean = JsonUtility.convertJS2Obj(body, LiveALLBean.class);
					if (bean == null){
						Tips.hiddenWaitingTips(MyNewInteractActivity.this);
						return;
					}
					// pageNo is never advanced in this screen, so each response replaces the list
					// rather than appending to it.
					if (pageNo == 1) {
						allList.clear();
					}
					List<ChannelBean> livelist = bean.getAll_live_list();
					if (livelist != null) {
						allList.addAll(livelist);
					}
					// A fresh adapter over the shared allList is created and attached on every
					// response; a null all_live_list still yields an adapter over an empty list.
					adapter = new MatchLiveAdapter2(MyNewInteractActivity.this, allList,isDetail);
					recyclerview.setAdapter(adapter);
					Logger.i("-----allList.size---->" + allList.size());
					adapter.notifyDataSetChanged();
					Tips.hiddenWaitingTips(MyNewInteractActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(MyNewInteractActivity.this, "数据解析错误");
					Tips.hiddenWaitingTips(MyNewInteractActivity.this);
				}
			}

			@Override
			public void fail(VolleyTaskError err) {
				err.printStackTrace();
				Tips.showTips(MyNewInteractActivity.this, err.getMessage());
				Tips.hiddenWaitingTips(MyNewInteractActivity.this);
			}
		});

	}

	private void initListener() {

	}

	class TopViewRightClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {

		}
	}
}
