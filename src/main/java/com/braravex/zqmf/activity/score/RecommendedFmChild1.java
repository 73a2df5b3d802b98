/*
 * Shows one match's list of paid and free message boxes in one of two tabs, picked by the position
 * argument, with an entry for the user to publish their own box. The list loads as soon as the
 * view is created; tapping the loading view retries. Tapping a box checks login, then either opens
 * it directly when its money is zero or first asks the server whether the user may open it. The
 * clicked box is kept in a field, so a later read event can mark that row as read.
 */
package com.braravex.zqmf.activity.score;

import com.braravex.zqmf.branch.util.StrUtil;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.ListViewForScrollView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecommendedFmChild1 extends Fragment implements View.OnClickListener {

	private LayoutInflater m_inflater;
	private ListViewForScrollView lv_match_event;
	private MatchBaseAllBean allbaseBean;
	/**
	 * Sent as the page parameter of the list request; a later page that comes back empty shows a
	 * no-more-data tip.
	 */
	private int pageNO = 1;
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	/**
	 * Cleared when a page after the first returns no boxes.
	 */
	private boolean isCanLoading = true;
	/**
	 * True until the first successful list response; it chooses between the inline loading view
	 * and the waiting tip.
	 */
	private boolean isFirstLoading = true;
	private MyMarketRecommAdapter adapternew;
	private LoadingView loadingview;
	private String match_id;
	private LinearLayout ll_send_mes;
	private TextView tv_send_mes, tv_to_erro_mes;// 点击发布情报箱
	private ClutterFunction cfc;
	private UserInfoBean userInfo = new UserInfoBean();
	/**
	 * Time of the last list click in milliseconds, updated on every click whether or not the click
	 * was accepted.
	 */
	private long last_time = 0;

	/**
	 * @param position 0=竞彩，其他=亚盘
	 */
	public static RecommendedFmChild1 newInstance(int position, String match_id, MatchBaseAllBean allbaseBean) {
		RecommendedFmChild1 f = new RecommendedFmChild1();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		b.putString("match_id", match_id);
		b.putSerializable("matchBaseAllBean", allbaseBean);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers for BoxMesReadEventBean delivery to onEvent; onDestroy unregisters.
		EventBus.getDefault().register(this);
		position = getArguments().getInt(ARG_POSITION);
		match_id = getArguments().getString("match_id");
		allbaseBean = (MatchBaseAllBean) getArguments().getSerializable("matchBaseAllBean");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, then initView must run before getDataTask, because
		// getDataTask uses the loading view and adapter that initView sets up.
		View view = inflater.inflate(R.layout.recommended_frame_child1, null);
		m_inflater = inflater;
		initView(view);
		getDataTask();
		return view;
	}

	private static final String ARG_POSITION = "position";
	private int position;

	private void initView(View view2) {
		lv_match_event = (ListViewForScrollView) view2.findViewById(R.id.lvsv_recommended);
		cfc = new ClutterFunction(getActivity());
		adapternew = new MyMarketRecommAdapter(getActivity(), 1);
		lv_match_event.setAdapter(adapternew);

		loadingview = (LoadingView) view2.findViewById(R.id.loadingview_child);
		loadingview.setOnClickListener(this);

		ll_send_mes = (LinearLayout) view2.findViewById(R.id.ll_send_mes);
		tv_send_mes = (TextView) view2.findViewById(R.id.tv_send_mes);
		tv_to_erro_mes = (TextView) view2.findViewById(R.id.tv_to_erro_mes);

		// 比赛未开始时才显示发布入口
		if (allbaseBean != null && allbaseBean.getData() != null) {
			// server_time is multiplied by 1000 so it is compared in milliseconds with the parsed
			// match time; for example a server_time of 1000 becomes 1000000 ms.
			if (Tools.getStringToLong(allbaseBean.getData().getMatch_time(), "yyyy-MM-dd HH:mm:ss") > allbaseBean.getServer_time() * 1000L) {
				tv_send_mes.setVisibility(View.VISIBLE);
			} else {
				tv_send_mes.setVisibility(View.GONE);
			}
		} else {
			tv_send_mes.setVisibility(View.GONE);
		}

		tv_send_mes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both paths end in getInfoTask, which checks publish permission; a cancelled
				// login does nothing.
				if (!PersonSharePreference.isLogInState(getActivity())) {// 未登录
					LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							getInfoTask();
						}

						@Override
						public void onFail() {

						}
					});
				} else {
					getInfoTask();
				}
			}
		});

		lv_match_event.setOnItemClickListener(new myOnItemClickListener());
	}

	private class myOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tools.LongSpace decides whether this click is far enough from the last one; because
			// last_time is reset in both branches, the gap is measured from the latest click.
			if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
				last_time = System.currentTimeMillis();
				newrecommBean = (MyMarketBean.BoxBean) parent.getAdapter().getItem(position);
				if (PersonSharePreference.isLogInState(getActivity())) {
					// A non-zero money value marks a paid box that needs the access check; zero
					// opens the detail at once.
					if (StrUtil.toInt(newrecommBean.getMoney()) != 0) {
						initPriceStateData();
					} else {
						MsgBoxDetailActivity.show(getActivity(), newrecommBean.getUser_id(), newrecommBean.getBox_id(), newrecommBean.getGamble_type() + "");
					}
				} else {
					LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							if (StrUtil.toInt(newrecommBean.getMoney()) != 0) {
								initPriceStateData();
							} else {
								MsgBoxDetailActivity.show(getActivity(), newrecommBean.getUser_id(), newrecommBean.getBox_id(), newrecommBean.getGamble_type() + "");
							}
						}

						@Override
						public void onFail() {

						}
					});
				}
			} else {
				last_time = System.currentTimeMillis();
			}
		}
	}

	// 请求期间禁止点击
	private void initPriceStateData() {
		if (newrecommBean != null) {
			// The item listener is removed for the length of the request and put back in both the
			// finally block and fail, so a second tap cannot start another check.
			lv_match_event.setOnItemClickListener(null);
			VolleyTask task = new VolleyTask(getActivity(), "https://app.scorebox.example/app/MyMarket/checkBoxAccess");
			JSONObject obj = new JSONObject();
			try {
				// When the user is not logged in the body stays empty and the request is still
				// sent.
				if (PersonSharePreference.isLogInState(getActivity())) {
					String user_id = PersonSharePreference.getUserLogInId();
					obj.put("user_id", user_id);
					obj.put("box_id", newrecommBean.getBox_id());
					obj.put("d", newrecommBean.getBox_type());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			task.initPOST(obj, true, new DataTaskListener() {

				@Override
				public void success(String data) {
					try {
						ObjectMapper mapper = new ObjectMapper();
						CheckBoxAccessBean cbaBean = mapper.readValue(data, CheckBoxAccessBean.class);
						// Status 1 asks the user to confirm the price, 2 opens the box at once, 3
						// shows the server message with a path to recharge, and any other status
						// only shows the message.
						if (cbaBean.getStatus() == 1) {
							AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
							build.setTitle("提示");
							build.setMessage("该情报箱价格为" + newrecommBean.getMoney() + "欢呼币,不赢退款,是否确认购买？");
							build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									MsgBoxDetailActivity.show(getActivity(), newrecommBean.getUser_id(), newrecommBean.getBox_id(), newrecommBean.getGamble_type() + "");
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
						} else if (cbaBean.getStatus() == 2) {
							MsgBoxDetailActivity.show(getActivity(), newrecommBean.getUser_id(), newrecommBean.getBox_id(), newrecommBean.getGamble_type() + "");
						} else if (cbaBean.getStatus() == 3) {
							AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
							build.setTitle("提示");
							build.setMessage(cbaBean.getMsg());
							build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									MobclickAgent.onEvent(getActivity(), "foot_chongzhi");
									RechargeActivity.show(getActivity());
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
						} else {
							Tips.showTips(getActivity(), cbaBean.getMsg());
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Runs even when parsing throws, so the list becomes clickable again.
						lv_match_event.setOnItemClickListener(new myOnItemClickListener());
					}
				}

				@Override
				public void fail(VolleyTaskError error) {
					error.printStackTrace();
					lv_match_event.setOnItemClickListener(new myOnItemClickListener());
					Tips.showTips(getActivity(), error.getMessage());
				}
			});
		}
	}

	/**
	 * Written by the item click listener and read by the access check, its dialogs and onEvent.
	 */
	MyMarketBean.BoxBean newrecommBean;

	// 刷新已读
	public void onEvent(BoxMesReadEventBean boxEventBean) {
		try {
			newrecommBean.setIs_read(true);
			adapternew.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the user's profile and opens the publish screen only when open_market is "1".
	 */
	private void getInfoTask() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e1) {
		}
		VolleyTask task = new VolleyTask(getActivity(), "https://app.scorebox.example/app/userweb/uinfo");
		task.initPOST(obj, new DataTaskListener() {

			@Override
			public void success(String data) {
				try {
					ObjectMapper objMapviper = new ObjectMapper();
					userInfo = objMapviper.readValue(data, UserInfoBean.class);
					if ("1".equals(userInfo.getOpen_market())) {// 有发布权限

						SendMesBoxStep2Activity.show(getActivity(), match_id);

					} else {// 去官方网站申请
						tv_to_erro_mes.setText("发布申请失败，请去官方网站申请。");
						// Removing the listener leaves the publish button inert until the view is
						// created again.
						tv_send_mes.setOnClickListener(null);
					}
				} catch (Exception e) {
					// Any parse or navigation error shows one generic tip.
					Tips.showTips(getActivity(), "数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(getActivity(), error.getMessage());
			}
		});
	}

	/**
	 * Requests one page of boxes for this match and tab and fills the adapter, also deciding
	 * whether the publish hint is shown.
	 */
	private void getDataTask() {
		if (!isFirstLoading) {
			Tips.showWaitingTips(getActivity());
		} else {
			// 加载中
			loadingview.setVisibility(View.VISIBLE);
		}
		VolleyTask task = new VolleyTask(getActivity(), "https://app.scorebox.example/app/myNewMarket/match_box_list");
		JSONObject obj = new JSONObject();
		// The loading view is made visible on every call, including calls after the first load.
		loadingview.setVisibility(View.VISIBLE);
		try {
			if (PersonSharePreference.isLogInState(getActivity())) {
				obj.put("user_id", PersonSharePreference.getUserLogInId());
			}

			String stp;
			// Position 0 sends ot_type "0" and any other position sends "1".
			if (position == 0) {
				stp = "0";
			} else {
				stp = "1";
			}
			if (!TextUtils.isEmpty(stp)) {
				obj.put("ot_type", stp);
			}
			obj.put("page", pageNO);

			// With no match id the method returns here and no request is sent.
			if (TextUtils.isEmpty(match_id)) {
				return;
			}
			Logger.i("info", "------传过来得match_id=" + match_id);
			obj.put("match_id", match_id);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		task.initPOST(obj, true, new DataTaskListener() {

			@Override
			public void success(String data) {
				try {
					// 加载完成
					loadingview.setVisibility(View.GONE);
					ObjectMapper mapper = new ObjectMapper();
					ScoreDetailBean r_s_bean = mapper.readValue(data, ScoreDetailBean.class);
					ArrayList<MyMarketBean.BoxBean> listBeans = cfc.getBoxListBean(cfc.getBoxIds(r_s_bean.getData()), r_s_bean.getData());
					// An empty first page does not stop loading; only empty later pages clear
					// isCanLoading.
					if (r_s_bean.getData().size() < 1 && pageNO != 1) {
						Tips.showTips(getActivity(), R.string.common_nomore_data);
						isCanLoading = false;
					}
					// Only calls after the first opened the waiting tip, so only they close it.
					if (isFirstLoading) {
						isFirstLoading = false;
					} else {
						Tips.hiddenWaitingTips(getActivity());
					}
					// Any boxes hide the publish hint; with none, it appears only when the tab's
					// flag (jingcai for position 0, yapan otherwise) equals "1".
					if (listBeans != null && listBeans.size() > 0) {
						ll_send_mes.setVisibility(View.GONE);
					} else {

						if (position == 0) {
							if ("1".equals(allbaseBean.getData().getJingcai())) {
								ll_send_mes.setVisibility(View.VISIBLE);
							} else {
								ll_send_mes.setVisibility(View.GONE);
							}
						} else {
							if ("1".equals(allbaseBean.getData().getYapan())) {
								ll_send_mes.setVisibility(View.VISIBLE);
							} else {
								ll_send_mes.setVisibility(View.GONE);
							}
						}
					}
					adapternew.setList(listBeans, position);
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.setResultText("暂无数据");
					Tips.hiddenWaitingTips(getActivity());
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				loadingview.setResultText("暂无数据");
				Tips.hiddenWaitingTips(getActivity());
				// Unlike the success path, the flags are null-checked, so the hint still follows
				// the tab's flag when the request fails.
				try {
					if (position == 0) {
						if (allbaseBean.getData() != null && allbaseBean.getData().getJingcai() != null && "1".equals(allbaseBean.getData().getJingcai())) {
							ll_send_mes.setVisibility(View.VISIBLE);
						} else {
							ll_send_mes.setVisibility(View.GONE);
						}
					} else {
						if (allbaseBean.getData() != null && allbaseBean.getData().getYapan() != null && "1".equals(allbaseBean.getData().getYapan())) {
							ll_send_mes.setVisibility(View.VISIBLE);
						} else {
							ll_send_mes.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// A tap on the loading view retries the list; if no load has succeeded yet, isFirstLoading
		// is still true and the retry uses the loading view again.
		if (v == loadingview) {

			loadingview.loading();
			getDataTask();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the register call in onCreate.
		EventBus.getDefault().unregister(this);
	}

}
