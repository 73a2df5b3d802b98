/*
 * Shows one of several circle lists in a single screen, picked by the integer "type" extra whose
 * codes the class header lists. setupViews builds the views, and getAddR then posts a request
 * whose endpoint and body depend on that type. The success handler parses the reply into the list
 * and adapter for the same type. Paged types append each page to their list, and stopping a scroll
 * on the last row raises pageNO and calls getAddR again until an empty later page clears
 * isCanLoading. Types 1 and 2 hand the pick back with setResult, types 8 to 11 offer a clear-all
 * through deleAll, and type 4 reloads from page 1 when an EventBus String event arrives.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleChoosAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleIndexAdapter;
import com.braravex.zqmf.activity.circle.adapter.CirclecommendAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyattenAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleChoosBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.circle.bean.MycommentsBean;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.AlertsNewAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//item类型 ，1：选择情报站，2：添加推荐（情报箱），3：我的关注。11:回复我的，10:引用我的，8:评论我的

// 9：我的收藏  4：我的贴子   44:他人的贴子
public class CircleAddRecommendActivity extends BasicActivity implements
		View.OnClickListener {
	private CommonTopView topview;
	private TextView tv_date, tv_num, tv_chang, tv_tuijan, tv_conte;
	private ListView listview;
	private LoadingView loadingview;
	private MyMarketRecommAdapter adapter;
	private CircleChoosAdapter choosadapter;
	private MyattenAdapter myAdapter;
	private AlertsNewAdapter newAdapter;
	private CircleIndexAdapter mCollectAdapter;
	private CirclecommendAdapter commendAdapter;
	private String title, station_id;
	/**
	 * Index of the picked station in type 1, -1 by default. onInitParams overwrites it with
	 * getInt, which yields 0 when the extra is absent, for example when the boxBeans variant of
	 * show started the screen.
	 */
	private int selectedPosition = -1;
	private RelativeLayout ll_addre;
	private long last_time = 0;

	/**
	 * addBean, chooBean, commentBean and intebean are reassigned in onItemClick from the tapped
	 * row before they are read there.
	 */
	private MyMarketBean.BoxBean addBean = null;
	private CircleChoosBean.ChoosBean chooBean = null;
	private CircleMyattenBean.Myatten myattenBean = null;
	private MycommentsBean.CommentsBean commentBean = null;
	private IntelligenceHomeBean.IntelligenceBean intebean = null;

	private RDmarketsIndexBean.ListBean boxBean;
	/**
	 * Index of the last row on screen, set by onScroll as firstVisibleItem + visibleItemCount - 1.
	 * The scroll-state handler compares it with the adapter count minus one to find the end of the
	 * list.
	 */
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	/**
	 * Page sent in the request body for paged types. It starts at 1, is raised before each
	 * end-of-list request, and is reset to 1 only by onEvent. The pageNO == 1 checks in the
	 * handlers tell a first load, which gets the full-screen empty or failure view, from a later
	 * one, which gets a short tip.
	 */
	private int pageNO = 1;
	/**
	 * Cleared once a page after the first comes back empty. From then on, until onEvent refreshes,
	 * scrolling to the end requests nothing more.
	 */
	private boolean isCanLoading = true;

	private int fromCircle;
	/**
	 * Recommendations chosen in type 2. The list comes from the "boxBeans" extra, is toggled by
	 * item clicks and is returned as the result. onInitParams replaces it with getSerializable, so
	 * it holds what the caller passed, or null when that extra was not put.
	 */
	private ArrayList<MyMarketBean.BoxBean> boxBeans = new ArrayList<MyMarketBean.BoxBean>();
	/**
	 * Accumulated results, one list per type: addBeans for 2, choosBeans for 1, myBeans for 3,
	 * commentsBeans shared by 8, 10 and 11, intellis for 4 and 44, and mCollectBeans for 9. Each
	 * successful load appends to its list. Only deleAll (comments and collections) and onEvent
	 * (posts) empty them.
	 */
	ArrayList<MyMarketBean.BoxBean> addBeans = new ArrayList();
	ArrayList<CircleChoosBean.ChoosBean> choosBeans = new ArrayList();
	ArrayList<CircleMyattenBean.Myatten> myBeans = new ArrayList<CircleMyattenBean.Myatten>();
	ArrayList<MycommentsBean.CommentsBean> commentsBeans = new ArrayList<MycommentsBean.CommentsBean>();
	ArrayList<IntelligenceHomeBean.IntelligenceBean> intellis = new ArrayList<>();
	/**
	 * Handed to CircleIndexAdapter at construction in type 9. Later loads and deleAll change this
	 * list in place and then call notifyDataSetChanged instead of passing a new list.
	 */
	private List<CircleIntelligenceBean> mCollectBeans = new ArrayList<>();
	/**
	 * Request code that both show variants pass to startActivityForResult. Results come back with
	 * resultCode 11 for a station pick and 10 for a recommendation list.
	 */
	public final static int requestCode = 805;

	/**
	 * Variant that carries the recommendations already chosen. Type 2 passes them to its adapter
	 * with the loaded rows and returns the edited list.
	 */
	public static void show(Activity activity,
			final ArrayList<MyMarketBean.BoxBean> boxBeans, int fromCircle) {
		Intent intent = new Intent(activity, CircleAddRecommendActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("boxBeans", boxBeans);
		bundle.putInt("type", fromCircle);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Variant that carries a row index and an id. Type 1 uses both to mark the current station,
	 * and type 44 sends station_id as the user_id of the posts it loads.
	 */
	public static void show(Activity activity, int selectedPosition,
			String station_id, int fromCircle) {
		Intent intent = new Intent(activity, CircleAddRecommendActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("selectedPosition", selectedPosition);
		bundle.putString("station_id", station_id);
		bundle.putInt("type", fromCircle);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Reads every extra whichever show variant was used. For keys that were not put, getInt gives
	 * 0 and getString and getSerializable give null.
	 */
	@Override
	protected void onInitParams(Bundle params) {
		boxBeans = (ArrayList) params.getSerializable("boxBeans");
		fromCircle = params.getInt("type");
		selectedPosition = params.getInt("selectedPosition");
		station_id = params.getString("station_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.alerts_circle_add_recom);
		// initview must run before getAddR, because the reply handlers use listview, loadingview
		// and the adapters it creates.
		initview();
		getAddR();
	}

	private void initview() {
		ll_addre = (RelativeLayout) this.findViewById(R.id.ll_addre);
		topview = (CommonTopView) this.findViewById(R.id.topview);
		tv_date = (TextView) this.findViewById(R.id.tv_date);
		tv_num = (TextView) this.findViewById(R.id.tv_num);
		tv_chang = (TextView) this.findViewById(R.id.tv_chang);
		tv_tuijan = (TextView) this.findViewById(R.id.tv_tuijan);
		tv_conte = (TextView) this.findViewById(R.id.tv_conte);
		loadingview = (LoadingView) this.findViewById(R.id.loadingview);
		// Only type 4 registers with EventBus, so only it receives onEvent refreshes. Its empty
		// view also gets a button that opens CirclefabuActivity.
		if (fromCircle == 4) {
			EventBus.getDefault().register(this);
			loadingview.setNoDataImageRes(R.drawable.ic_internal_nodata);
			loadingview.setNoDataText(R.string.internal_nodata);
			loadingview.setNoDataBtnText(
					getString(R.string.internal_nodata_btn), null);
			loadingview
					.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
						@Override
						public void noDataClick(int type) {
							CirclefabuActivity.show(
									CircleAddRecommendActivity.this, "0", "");
						}
					});
		} else {
			loadingview.setNoDataImageRes(R.drawable.ic_msg_nodata);
			loadingview.setNoDataText(R.string.msg_nodata);
		}
		// Tapping the retry area calls getAddR with the current pageNO. After a failed later page,
		// the same page is asked for again.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				getAddR();
			}
		});

		// Each type sets its title and which parts of the ll_addre header row show. Types 8 to 11
		// also store 0 through a PersonSharePreference setter when the screen opens.
		if (fromCircle == 1) {
			topview.setAppTitle("选择情报站");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			topview.setRightTextImg("", R.drawable.confirm_icon);
		} else if (fromCircle == 2) {
			topview.setAppTitle("+添加推荐");
			ll_addre.setVisibility(View.VISIBLE);
			Calendar cale = Calendar.getInstance();
			// Calendar.MONTH is zero-based
			tv_date.setText((cale.get(Calendar.MONTH) + 1) + "月"
					+ cale.get(Calendar.DAY_OF_MONTH) + "日");
			topview.getRightTextView().setVisibility(View.VISIBLE);
			topview.setRightTextImg("", R.drawable.confirm_icon);
		} else if (fromCircle == 3) {
			topview.setAppTitle("关注");
			ll_addre.setVisibility(View.VISIBLE);
			tv_date.setVisibility(View.GONE);
			tv_num.setVisibility(View.GONE);
			tv_chang.setVisibility(View.GONE);
			tv_tuijan.setVisibility(View.GONE);
			tv_conte.setVisibility(View.VISIBLE);
		} else if (fromCircle == 4) {
			topview.setAppTitle("我的帖子");
			ll_addre.setVisibility(View.GONE);
		} else if (fromCircle == 44) {
			topview.setAppTitle("Ta的帖子");
			ll_addre.setVisibility(View.GONE);
		} else if (fromCircle == 8) {
			topview.setAppTitle("评论");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.GONE);
			PersonSharePreference.savecomment_new_num(0);
		} else if (fromCircle == 9) {
			topview.setAppTitle("收藏");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			// setCompoundDrawables draws with the drawable's own bounds, so they are first set to
			// its minimum size. Without them the icon would not appear.
			Drawable drawable = getResources().getDrawable(
					R.drawable.im_delete);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(drawable, null,
					null, null);
			topview.getRightTextView().setOnClickListener(this);
			PersonSharePreference.savecollect_new_num(0);
		} else if (fromCircle == 10) {
			topview.setAppTitle("引用");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(
					R.drawable.im_delete);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(drawable, null,
					null, null);
			topview.getRightTextView().setOnClickListener(this);
			PersonSharePreference.savecite_new_num(0);
		} else if (fromCircle == 11) {
			topview.setAppTitle("@我");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(
					R.drawable.im_delete);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(drawable, null,
					null, null);
			topview.getRightTextView().setOnClickListener(this);
			PersonSharePreference.saveinter_new_num(0);
		}

		// This listener replaces the one set to the activity for types 9 to 11, so every type's
		// right button is handled here. Types 1 and 2 finish with a result, and types 8 to 11 ask
		// before clearing.
		topview.getRightTextView().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Returns resultCode 11 with station_id, title and selectedPosition. If no
						// row was tapped, station_id and selectedPosition keep their extras and
						// title stays null.
						if (fromCircle == 1) {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("station_id", station_id);
							bundle.putString("title", title);
							bundle.putInt("selectedPosition", selectedPosition);
							intent.putExtras(bundle);
							intent.setClass(CircleAddRecommendActivity.this,
									CirclefabuActivity.class);
							CircleAddRecommendActivity.this.setResult(11,
									intent);
							CircleAddRecommendActivity.this.finish();
						} else if (fromCircle == 2) {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putSerializable("boxBeans", boxBeans);
							intent.putExtras(bundle);
							intent.setClass(CircleAddRecommendActivity.this,
									CirclefabuActivity.class);
							CircleAddRecommendActivity.this.setResult(10,
									intent);
							CircleAddRecommendActivity.this.finish();
						} else if (fromCircle == 8) {
							// Each clear type maps to a deleAll code: 8 to 1, 9 to 2, 11 to 3 and
							// 10 to 4. Only the positive button triggers the request.
							Tips.showConfirm(CircleAddRecommendActivity.this,
									"提示", "确定要清空吗？",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											if (which == DialogInterface.BUTTON_POSITIVE) {
												try {
													deleAll(1);
												} catch (Exception e) {
													e.printStackTrace();
												}

											}
										}
									});
						} else if (fromCircle == 9) {
							Tips.showConfirm(CircleAddRecommendActivity.this,
									"提示", "确定要清空吗？",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											if (which == DialogInterface.BUTTON_POSITIVE) {
												try {
													deleAll(2);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									});
						} else if (fromCircle == 10) {
							Tips.showConfirm(CircleAddRecommendActivity.this,
									"提示", "确定要清空吗？",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											if (which == DialogInterface.BUTTON_POSITIVE) {
												try {
													deleAll(4);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									});
						} else if (fromCircle == 11) {
							Tips.showConfirm(CircleAddRecommendActivity.this,
									"提示", "确定要清空吗？",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											if (which == DialogInterface.BUTTON_POSITIVE) {
												try {
													deleAll(3);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									});
						}

					}
				});
		listview = (ListView) this.findViewById(R.id.lv_add);
		// Every list adapter except the type 9 one is created for all types, but only the one
		// matching fromCircle is attached. That attached adapter is the one the scroll handler
		// counts.
		choosadapter = new CircleChoosAdapter(CircleAddRecommendActivity.this);
		adapter = new MyMarketRecommAdapter(CircleAddRecommendActivity.this);
		myAdapter = new MyattenAdapter(CircleAddRecommendActivity.this);
		commendAdapter = new CirclecommendAdapter(
				CircleAddRecommendActivity.this);
		newAdapter = new AlertsNewAdapter(CircleAddRecommendActivity.this);
		if (fromCircle == 1) {
			listview.setAdapter(choosadapter);
		} else if (fromCircle == 2) {
			listview.setAdapter(adapter);
		} else if (fromCircle == 3) {
			listview.setAdapter(myAdapter);
		} else if (fromCircle == 8 || fromCircle == 11 || fromCircle == 10) {
			listview.setAdapter(commendAdapter);
		} else if (fromCircle == 4 || fromCircle == 44) {
			listview.setAdapter(newAdapter);
		} else if (fromCircle == 9) {
			mCollectAdapter = new CircleIndexAdapter(mCollectBeans,
					CircleAddRecommendActivity.this);
			listview.setAdapter(mCollectAdapter);
		}

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Types 1 and 2 are left out here, so they load once and never page.
				if (fromCircle == 3 || fromCircle == 4 || fromCircle == 44
						|| fromCircle == 11 || fromCircle == 10
						|| fromCircle == 9 || fromCircle == 8) {
					// With 20 rows, firstVisibleItem 14 and 6 rows visible, onScroll sets
					// lastVisibleIndex to 19. That equals totalCount 20 - 1, so stopping there
					// asks for page 2. Integer.MAX_VALUE is a default that no index reaches.
					int totalCount = Integer.MAX_VALUE;
					if (fromCircle == 3) {
						totalCount = myAdapter.getCount() - 1;
					} else if (fromCircle == 11 || fromCircle == 10
							|| fromCircle == 8) {
						totalCount = commendAdapter.getCount() - 1;
					} else if (fromCircle == 4 || fromCircle == 44) {
						totalCount = newAdapter.getCount() - 1;
					} else if (fromCircle == 9) {
						totalCount = mCollectAdapter.getCount() - 1;
					}

					// load the next page once scrolling stops at the last item
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
							&& lastVisibleIndex == totalCount && isCanLoading) {
						pageNO++;
						getAddR();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				CircleAddRecommendActivity.this.visibleItemCount = visibleItemCount;
				lastVisibleIndex = firstVisibleItem
						+ CircleAddRecommendActivity.this.visibleItemCount - 1;

			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Type 1 keeps only the last tapped station. Its title and id become the result,
				// and the position goes to the adapter.
				if (fromCircle == 1) {
					selectedPosition = position;
					chooBean = choosBeans.get(position);
					title = chooBean.getTitle();// 情报站标题
					station_id = chooBean.getId();// 情报站id

					choosadapter.setSelectedPosition(selectedPosition);
				} else if (fromCircle == 2) {
					// Type 2 toggles the tapped row in boxBeans; contains and remove match by
					// equals. The whole selection then goes back to the adapter.
					addBean = addBeans.get(position); // 推荐
					if (addBean != null) {
						if (boxBeans.contains(addBean)) {
							boxBeans.remove(addBean);
						} else {
							boxBeans.add(addBean);
						}
					}
					adapter.setmaps(boxBeans);
				} else if (fromCircle == 4 || fromCircle == 44) {
					// The new bean is overwritten at once by the list item. The tap opens the
					// detail through ClutterFunction with the post's live flag, match id and id;
					// type 8 passes pos_id instead of id.
					intebean = new IntelligenceHomeBean.IntelligenceBean();// 我的贴子
					intebean = intellis.get(position);
					ClutterFunction.jumpToIntellDetail(
							CircleAddRecommendActivity.this,
							intebean.getIs_live(), intebean.getMatch_id(),
							intebean.getId(), true);
				} else if (fromCircle == 8) {
					commentBean = new MycommentsBean.CommentsBean();
					commentBean = commentsBeans.get(position);// 评论我的
					ClutterFunction.jumpToIntellDetail(
							CircleAddRecommendActivity.this,
							commentBean.getIs_live(),
							commentBean.getMatch_id(),
							commentBean.getPos_id(), true);
				} else if (fromCircle == 9) {
					// Type 9 reads the row from the adapter rather than a local list.
					// Tools.intelligenceSkip decides where to go from the item and its info.
					CircleIntelligenceBean bean = (CircleIntelligenceBean) mCollectAdapter
							.getItem(position);
					CircleIntelligenceMsgBean info = bean.getInfo();
					Tools.intelligenceSkip(CircleAddRecommendActivity.this,
							info, bean);

				} else if (fromCircle == 10) {
					commentBean = new MycommentsBean.CommentsBean();
					commentBean = commentsBeans.get(position);// 引用我的
					// Types 10 and 11 share this screen and open CircleReplymyActivity with the
					// comment, passing 2 and 1 respectively.
					CircleReplymyActivity.show(CircleAddRecommendActivity.this,
							commentBean, 2);
				} else if (fromCircle == 11) {
					commentBean = new MycommentsBean.CommentsBean();
					commentBean = commentsBeans.get(position);// 回复我的
					CircleReplymyActivity.show(CircleAddRecommendActivity.this,
							commentBean, 1);
				}
			}
		});
	}

	/**
	 * Builds the request body, picks the endpoint for fromCircle and posts it, showing a waiting
	 * tip until the reply is handled. Types 1 and 2 send only user_id. Paged types add page, and
	 * 10 and 11 share one endpoint that differs only by flag (1 for 10, 0 for 11).
	 */
	public void getAddR() {
		Tips.showWaitingTips(CircleAddRecommendActivity.this);
		JSONObject obj = new JSONObject();
		try {
			String user_id = PersonSharePreference.getUserLogInId();
			// Type 44 lists another user's posts, so the id that arrived as station_id is sent as
			// user_id.
			if (fromCircle == 44) {
				obj.put("user_id", station_id);
			} else {

				obj.put("user_id", user_id);
			}
			if (fromCircle == 3 || fromCircle == 4 || fromCircle == 44
					|| fromCircle == 9 || fromCircle == 8) {
				obj.put("page", pageNO);
			}
			if (fromCircle == 11) {
				obj.put("page", pageNO);
				obj.put("flag", 0);
			}
			if (fromCircle == 10) {
				obj.put("page", pageNO);
				obj.put("flag", 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = null;
		if (fromCircle == 1) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.CIRCLE_USERSTATIONINFO);// 选择情报站
		} else if (fromCircle == 2) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.CIRCLE_USERBOXINFO);// 情报箱
		} else if (fromCircle == 3) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.ALERTS_CIRCLE_MYATTENTION);// 我的关注
		} else if (fromCircle == 4 || fromCircle == 44) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.CIRCLE_USERRELEASE);// 我的贴子
		} else if (fromCircle == 8) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.CIRCLE_PERSONCOMMENT);// 评论我的
		} else if (fromCircle == 9) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.APP_USERCOLLECT);// 收藏
		} else if (fromCircle == 11 || fromCircle == 10) {
			task = new VolleyTask(CircleAddRecommendActivity.this,
					AppIntefaceUrlConfig.CIRCLE_GETCOMMENTINTERLIST);
		}
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String s) {

				// The parse branch follows the same fromCircle. A parse or runtime error in any
				// branch lands in the catch below.
				try {
					ObjectMapper om = new ObjectMapper();
					if (fromCircle == 1) {
						CircleChoosBean choosbean = om.readValue(s,
								CircleChoosBean.class);
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						// Types 1, 2 and 8 to 11 update only when msg_code equals "9004". Types 3,
						// 4, 44 and 9 do not check the code.
						if ("9004".equals(choosbean.getMsg_code())) {
							if (choosbean.getData().size() < 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								listview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.GONE);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);

							choosBeans.addAll(choosbean.getData());
							// selectedPosition goes with the list so the adapter can mark the
							// station chosen earlier.
							choosadapter.setList(choosBeans, selectedPosition);
						}
					} else if (fromCircle == 2) {
						ScoreDetailBean bean = om.readValue(s,
								ScoreDetailBean.class);
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						if ("9004".equals(bean.getMsg_code())) {
							// An empty type 2 reply only shows a tip. The count and adapter are
							// still updated, so tv_num shows 0.
							if (bean.getData().size() < 1) {
								Tips.showTips(CircleAddRecommendActivity.this,
										"你今天还没发布过情报箱");
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);

							addBeans.addAll(bean.getData());
							tv_num.setText(addBeans.size() + "");
							if (boxBeans.size() > 0) {
								for (int i = 0; i < boxBeans.size(); i++) {
									Logger.i("info",
											"eeeeeeeeeee"
													+ boxBeans.get(i)
															.getBox_id());
								}
							}
							adapter.setList(addBeans, 11, boxBeans);
						}
					} else if (fromCircle == 3) {
						CircleMyattenBean myattenbean = om.readValue(s,
								CircleMyattenBean.class);
						// For example, if page 3 returns an empty list, a no-more tip shows and
						// isCanLoading is cleared while pages 1 and 2 stay listed. An empty page 1
						// instead shows the server's msg and the empty view.
						if (myattenbean.getData().size() < 1 && pageNO != 1) {
							Tips.showTips(CircleAddRecommendActivity.this,
									R.string.common_nomore_data);
							isCanLoading = false;
						}
						if (myattenbean.getData().size() < 1 && pageNO == 1) {
							Tips.showTips(CircleAddRecommendActivity.this,
									myattenbean.getMsg());
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						} else {
							listview.setVisibility(View.VISIBLE);
							loadingview.setVisibility(View.GONE);
						}
						if (myattenbean.getCount() != null)
							tv_conte.setText("共" + myattenbean.getCount() + "位");
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						myBeans.addAll(myattenbean.getData());
						// Every row in the accumulated list, earlier pages included, gets
						// is_guanzhu "1" before the adapter receives the list.
						for (CircleMyattenBean.Myatten m : myBeans) {
							m.setIs_guanzhu("1");
						}
						myAdapter.setList(myBeans);

					} else if (fromCircle == 9) {// 收藏
						// Only the "data" member is parsed, into CircleHomeBean.HomeBean, whose
						// intelligence list holds the rows. A null bean shows the empty view on
						// page 1 or a tip on later pages. In that case isCanLoading stays set.
						String dataStr = JsonUtility.optString(s, "data");
						CircleHomeBean.HomeBean homeDataBean = om.readValue(
								dataStr, CircleHomeBean.HomeBean.class);
						if (homeDataBean != null) {
							List<CircleIntelligenceBean> intell = homeDataBean
									.getIntelligence();
							if (intell != null && intell.size() < 1
									&& pageNO == 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								listview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.GONE);
							}
							if (intell != null && intell.size() < 1
									&& pageNO != 1) {
								isCanLoading = false;
								Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
								Tips.showTips(CircleAddRecommendActivity.this,
										R.string.common_nomore_data);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							mCollectBeans.addAll(intell);
							mCollectAdapter.notifyDataSetChanged();
						} else {
							if (pageNO == 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								Tips.showTips(CircleAddRecommendActivity.this,
										R.string.common_nomore_data);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						}
					} else if (fromCircle == 4 || fromCircle == 44) {
						IntelligenceHomeBean.IntelligenceDataBean bean = om
								.readValue(
										s,
										IntelligenceHomeBean.IntelligenceDataBean.class);
						// Posts follow the same rule as follows: an empty page 1 shows the empty
						// view, and an empty later page clears isCanLoading with a tip. setData
						// receives the full accumulated list each time.
						if (bean.getData().size() < 1 && pageNO == 1) {
							listview.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						} else {
							listview.setVisibility(View.VISIBLE);
							loadingview.setVisibility(View.GONE);
						}
						if (bean.getData().size() < 1 && pageNO != 1) {
							isCanLoading = false;
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							Tips.showTips(CircleAddRecommendActivity.this,
									R.string.common_nomore_data);
						}
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						intellis.addAll(bean.getData());
						newAdapter.setData(intellis, 1);
					} else if (fromCircle == 11 || fromCircle == 10
							|| fromCircle == 8) {
						MycommentsBean bean = om
								.readValue(s, MycommentsBean.class);
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						if ("9004".equals(bean.getMsg_code())) {
							// Unlike the other types, an empty first page here also clears
							// isCanLoading. Nothing more is requested until the screen is opened
							// again.
							if (bean.getData().size() < 1 && pageNO == 1) {
								isCanLoading = false;
								Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								listview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.GONE);
							}

							if (bean.getData().size() < 1 && pageNO != 1) {
								isCanLoading = false;
								Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
								Tips.showTips(CircleAddRecommendActivity.this,
										R.string.common_nomore_data);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							commentsBeans.addAll(bean.getData());

							// The type code goes to the adapter with the shared commentsBeans
							// list.
							if (fromCircle == 8)
								commendAdapter.setList(commentsBeans, 8);
							else if (fromCircle == 10)
								commendAdapter.setList(commentsBeans, 10);
							else if (fromCircle == 11)
								commendAdapter.setList(commentsBeans, 11);
						}
					}
				} catch (Exception e) {
					// pageNO is not rolled back, so a failed later page is skipped on the next
					// scroll unless retried. Page 1 failures replace the list with the failure
					// view.
					e.printStackTrace();
					if (pageNO == 1) {
						listview.setVisibility(View.GONE);
						loadingview.setVisibility(View.VISIBLE);
						loadingview.loadingFail();
					}
					Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				// For example, a failed page 3 in type 4 shows a tip and the failure view replaces
				// the list. A failed page 3 in type 9 shows only the tip and keeps the rows.
				error.printStackTrace();
				Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
				if (pageNO != 1)
					Tips.showTips(CircleAddRecommendActivity.this,
							R.string.loading_fail);
				if (fromCircle != 9 || pageNO == 1) {
					listview.setVisibility(View.GONE);
					loadingview.setVisibility(View.VISIBLE);
					loadingview.loadingFail();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	// 一键删除数据
	private void deleAll(final int tip) {
		// Posts the clear code and user_id to CIRCLE_CLEARALL. On msg_code "9004" it shows the
		// reply's msg and empties the local list: comments for codes 1, 3 and 4, collections for
		// 2. pageNO and isCanLoading stay as they are. A reply missing msg or msg_code throws
		// JSONException and shows the failure tip, as a network failure does.
		JSONObject obj = new JSONObject();
		try {
			obj.put("type", tip);
			String user_id = PersonSharePreference.getUserLogInId();
			obj.put("user_id", user_id);
		} catch (JSONException e1) {

			e1.printStackTrace();
		}
		VolleyTask task = new VolleyTask(CircleAddRecommendActivity.this,
				AppIntefaceUrlConfig.CIRCLE_CLEARALL);

		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String s) {
				try {
					JSONObject resultObj = new JSONObject(s);
					String msgCode = resultObj.getString("msg");
					if (resultObj.getString("msg_code").equals("9004")) {
						Tips.showTips(CircleAddRecommendActivity.this, msgCode);
						if (tip == 1 || tip == 3 || tip == 4) {
							commentsBeans.clear();
							commendAdapter.notifyDataSetChanged();
						} else if (tip == 2) {
							mCollectBeans.clear();
							mCollectAdapter.notifyDataSetChanged();
						}

					}
				} catch (JSONException e) {
					Tips.showTips(CircleAddRecommendActivity.this, "清除失败");
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(CircleAddRecommendActivity.this, "清除失败");
			}
		});

	}

	/**
	 * EventBus calls this for posted String events, and only type 4 registers for them. Paging is
	 * reset and the post list is emptied and shown before page 1 reloads, so the new first page is
	 * not appended to the old rows.
	 */
	public void onEvent(String messageContent) {
		pageNO = 1;
		isCanLoading = true;
		intellis.clear();
		newAdapter.setData(intellis, 1);
		getAddR();// 刷新我的帖子
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
