/*
 * Shows the recommendations for one match, with two rows of filter tabs (result type and ROI type)
 * above a pull-to-refresh list. Loading runs as two chained POST requests: getData fetches the tab
 * options for the match id and picks default filters. It then hands the parsed bean to
 * getNextData, which installs the tabs and fetches the filtered list page. Tab clicks, refresh,
 * retry and load-more each reset or advance pageNo, allList and the two filter fields before
 * starting a request, so the reset must come first.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.ExpertsRecommendAdapter;
import com.braravex.zqmf.activity.market.adapter.MatchTopRoiAdapter;
import com.braravex.zqmf.activity.market.adapter.MatchTopTypeAdapter;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.MatchTypeBean;
import com.braravex.zqmf.bean.RecommendNextNormalBean;
import com.braravex.zqmf.bean.RecommendNormalBean;
import com.braravex.zqmf.bean.TopTypeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 详情|本场推荐
 */
public class MyDetailRecommendActivity extends BasicActivity {
	private CommonTopView topview;// 标题
	private LinearLayout llNoData;// 没有数据
	// 彩果比分数据
	private RecyclerView rvBoxType, rvRoiType;// 彩果比分/ROI

	private XRecyclerView recyclerview;// 列表
	private LoadingView loadingview;// 加载
	/**
	 * Gate for load-more; in the code shown it is only ever set to true, on pull-to-refresh.
	 */
	private boolean isCanLoading = true;
	private MatchTopTypeAdapter matchTopTypeAdapter;
	private MatchTopRoiAdapter matchTopRoiAdapter;
	/**
	 * Page number sent to the list request; reset to 1 before every reload and incremented only
	 * after a page has been appended.
	 */
	private int pageNo = 1;
	private ExpertsRecommendAdapter adapter;
	/**
	 * Backing list shared with the adapter, so clearing it must be followed by
	 * notifyDataSetChanged to keep the view consistent.
	 */
	private ArrayList<ExpertItemBean> allList = new ArrayList<ExpertItemBean>();

	private String mMatchId;

	/**
	 * Packs the match id under "match_id", the same key onInitParams reads back.
	 */
	public static void show(Activity mActivity, String match_id) {
		Bundle mBundle = new Bundle();
		mBundle.putString("match_id", match_id);
		Intent intent = new Intent(mActivity, MyDetailRecommendActivity.class);
		intent.putExtras(mBundle);
		mActivity.startActivity(intent);
	}

	/**
	 * Closes the screen at once when the match id is missing or empty, because every request
	 * depends on it.
	 */
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		mMatchId = savedInstanceState.getString("match_id");
		if (TextUtils.isEmpty(mMatchId))
			finish();
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.my_activity_detail_recommend);
		initview();
	}

	/**
	 * Sent as "match_type"; set from the defaults picked in getData and from result-type tab
	 * clicks.
	 */
	private int mTopType = 1;// match_type

	/**
	 * Sent as "top_type"; set from the first ROI option in getData and from ROI tab clicks.
	 */
	private int mRoiType = 1;// top_type

	/**
	 * Both tab adapters are built while matchTypeBeans and topTypeBeans are still null;
	 * getNextData later gives them the real lists through setmList. The first request starts
	 * before the listeners are attached.
	 */
	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("本场推荐");

		llNoData = (LinearLayout) findViewById(R.id.llNoData);

		rvBoxType = (RecyclerView) findViewById(R.id.rvBoxType);
		rvRoiType = (RecyclerView) findViewById(R.id.rvRoiType);

		recyclerview = (XRecyclerView) findViewById(R.id.rvList);
		loadingview = (LoadingView) findViewById(R.id.loadingview);

		// 彩果
		matchTopTypeAdapter = new MatchTopTypeAdapter(MyDetailRecommendActivity.this, matchTypeBeans);
		LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvBoxType.setLayoutManager(manager);
		rvBoxType.setAdapter(matchTopTypeAdapter);

		// roi
		matchTopRoiAdapter = new MatchTopRoiAdapter(MyDetailRecommendActivity.this, topTypeBeans);
		LinearLayoutManager roimanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvRoiType.setLayoutManager(roimanager);
		rvRoiType.setAdapter(matchTopRoiAdapter);

		LinearLayoutManager recyclerManager = new LinearLayoutManager(this);
		// Inflated against the content view only for its layout parameters, not attached, then
		// added as a list header.
		View view = LayoutInflater.from(this).inflate(R.layout.recyler_item, (ViewGroup) findViewById(android.R.id.content), false);
		recyclerview.addHeaderView(view);// 列表头部
		recyclerview.setLoadingMoreProgressStyle(2);
		recyclerview.setArrowImageView(R.drawable.indicator_arrow);
		recyclerview.setLayoutManager(recyclerManager);
		recyclerview.setHasFixedSize(true);
		recyclerview.setNestedScrollingEnabled(false);
		adapter = new ExpertsRecommendAdapter(this, allList, mMatchId);
		recyclerview.setAdapter(adapter);

		getData();

		initListener();
	}

	private void initListener() {
		// 加载视图上的
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				// Retry does a full reload, including the tab options, starting from page 1.
				pageNo = 1;
				allList.clear();
				adapter.notifyDataSetChanged();
				getData();
			}
		});

		// 比分
		matchTopTypeAdapter.setItemOnClickListener(new MatchTopTypeAdapter.ItemOnClickListener() {
			@Override
			public void onClick(View view, MatchTypeBean mItem, int mPosition) {
				// Clicking the tab that is already selected is ignored. Otherwise the click keeps
				// exactly one tab selected, switches the filter and restarts at page 1. It calls
				// getNextData with null so the tab rows are not rebuilt and only the list is
				// refetched.
				if (mItem.isSel()) {
					return;// 相同不处理
				} else {
					for (int j = 0; j < matchTypeBeans.size(); j++) {
						if (mPosition == j) {
							matchTypeBeans.get(j).setSel(true);
						} else {
							matchTypeBeans.get(j).setSel(false);
						}
					}

					mTopType = mItem.getMatch_type();

					matchTopTypeAdapter.notifyDataSetChanged();

					pageNo = 1;

					allList.clear();
					adapter.notifyDataSetChanged();

					getNextData(null);
				}
			}
		});

		// roi
		matchTopRoiAdapter.setItemOnClickListener(new MatchTopRoiAdapter.ItemOnClickListener() {
			@Override
			public void onClick(View view, TopTypeBean mItem, int mPosition) {
				// Same flow as the result-type tabs, applied to the ROI filter.
				if (mItem.isSel())
					return;// 相同不处理
				for (int j = 0; j < topTypeBeans.size(); j++) {
					if (mPosition == j) {
						topTypeBeans.get(j).setSel(true);
					} else {
						topTypeBeans.get(j).setSel(false);
					}
				}

				mRoiType = mItem.getTop_type();
				matchTopRoiAdapter.notifyDataSetChanged();

				pageNo = 1;

				allList.clear();
				adapter.notifyDataSetChanged();

				getNextData(null);
			}
		});

		recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Refresh goes through getData, so both filters return to their defaults rather
				// than keeping the current tab choice.
				pageNo = 1;
				isCanLoading = true;
				allList.clear();
				adapter.notifyDataSetChanged();
				getData();
			}

			@Override
			public void onLoadMore() {
				// Fetches the next page with the current filters; otherwise only stops the loading
				// indicator.
				if (isCanLoading) {
					getNextData(null);
				} else {
					recyclerview.refreshComplete();
				}
			}
		});

	}

	/**
	 * Both lists stay null until the first getData response has been parsed.
	 */
	private List<MatchTypeBean> matchTypeBeans;// 比分类型
	private List<TopTypeBean> topTypeBeans;// roi类型

	/**
	 * 获取本场推荐数据
	 */
	public void getData() {
		// The waiting tip opened here is closed by getNextData on success, or by this method's own
		// error paths.
		Tips.showWaitingTips(this);

		JSONObject object = new JSONObject();
		try {
			object.put("match_id", mMatchId);
		} catch (Exception e) {
		}

		String url = AppIntefaceUrlConfig.RECOMMEND_NORMAL;

		VolleyTask task = new VolleyTask(this, url);

		task.initPOST(object, new DataTaskListener() {
			@Override
			public void success(String result) {
				{
					try {
						RecommendNormalBean mRecommendNormalBean = JsonUtility.convertJS2Obj(result, RecommendNormalBean.class);
						if (mRecommendNormalBean == null)
							return;

						matchTypeBeans = mRecommendNormalBean.getMatchTypeList();
						// Defaults to the second result type when there are several, for example
						// index 1 of three; with one type it uses index 0. An empty list throws
						// here and ends in the parse-error tip.
						if (matchTypeBeans.size() > 1) {
							mTopType = matchTypeBeans.get(1).getMatch_type();
						} else {
							mTopType = matchTypeBeans.get(0).getMatch_type();
						}
						// When no ROI options come back, mRoiType keeps its previous value.
						if (mRecommendNormalBean.getTop_type_list() != null && mRecommendNormalBean.getTop_type_list().size() > 0) {
							mRoiType = mRecommendNormalBean.getTop_type_list().get(0).getTop_type();
						}
						// Passing the bean signals getNextData that this is a first load and the
						// tabs must be installed.
						getNextData(mRecommendNormalBean);
					} catch (Exception e) {
						e.printStackTrace();
						Tips.showTips(MyDetailRecommendActivity.this, "数据解析错误");
						Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
						recyclerview.refreshComplete();
					}
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				{
					error.printStackTrace();
					recyclerview.refreshComplete();
					Tips.showTips(MyDetailRecommendActivity.this, error.getMessage());
					Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
				}
			}
		});
	}

	/**
	 * 获取本场推荐下一步数据
	 * 
	 */
	private void getNextData(RecommendNormalBean mRecommendNormalBean) {
		// mRecommendNormalBean is non-null only when called from getData; tab clicks and load-more
		// pass null.
		Tips.showWaitingTips(MyDetailRecommendActivity.this);

		JSONObject object = new JSONObject();
		try {
			object.put("match_id", mMatchId);
			object.put("match_type", mTopType);
			object.put("top_type", mRoiType);
			object.put("page", pageNo);

		} catch (Exception e) {
		}

		String url = AppIntefaceUrlConfig.RECOMMEND_NEXTNORMAL;

		VolleyTask task = new VolleyTask(this, url);

		task.initPOST(object, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					RecommendNextNormalBean mRecommendNextNormalBean = JsonUtility.convertJS2Obj(result, RecommendNextNormalBean.class);
					{
						// An unparsable response empties the adapter's list but leaves allList as
						// it was.
						if (mRecommendNextNormalBean == null) {
							adapter.setmList(null);
							Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
							return;
						}
					}
					// On first load this marks the default tabs selected and hands both tab lists
					// to their adapters. An empty ROI list throws and is caught as a parse error.
					if (mRecommendNormalBean != null) {
						// 设置上个页面的列表数据recommendNormalBean
						if (matchTypeBeans.size() > 1) {
							matchTypeBeans.get(1).setSel(true);
							mTopType = matchTypeBeans.get(1).getMatch_type();
						} else {
							matchTypeBeans.get(0).setSel(true);
							mTopType = matchTypeBeans.get(0).getMatch_type();
						}
						matchTopTypeAdapter.setmList(matchTypeBeans);

						topTypeBeans = mRecommendNormalBean.getTop_type_list();
						topTypeBeans.get(0).setSel(true);
						mRoiType = topTypeBeans.get(0).getTop_type();
						matchTopRoiAdapter.setmList(topTypeBeans);

						// When the filtered list is empty on first load, the match's default
						// ranking is shown instead. The method returns before pageNo++, so pageNo
						// stays at 1.
						if (mRecommendNextNormalBean.getData().size() == 0) {
							allList.clear();
							adapter.notifyDataSetChanged();

							allList.addAll(mRecommendNormalBean.getDefault_rank().getData());
							adapter.setmList(allList);
							if (allList != null && allList.size() != 0) {
								llNoData.setVisibility(View.GONE);
							} else {
								llNoData.setVisibility(View.VISIBLE);
							}

							Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
							recyclerview.refreshComplete();
							return;
						}
					}

					// Appends to whatever is already listed; resets have cleared allList
					// beforehand, so page 1 starts empty.
					allList.addAll(mRecommendNextNormalBean.getData());
					adapter.setmList(allList);
					if (allList != null && allList.size() != 0) {
						llNoData.setVisibility(View.GONE);
					} else {
						llNoData.setVisibility(View.VISIBLE);
					}

					Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
					recyclerview.refreshComplete();

					// After page 1 is appended, pageNo becomes 2 for the next load-more.
					pageNo++;
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(MyDetailRecommendActivity.this, "数据解析错误");
					Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
					recyclerview.refreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				recyclerview.refreshComplete();
				Tips.showTips(MyDetailRecommendActivity.this, error.getMessage());
				Tips.hiddenWaitingTips(MyDetailRecommendActivity.this);
			}
		});
	}

}
