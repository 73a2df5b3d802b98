/*
 * Shows a match's live status page built from three child fragments (events, statistics and
 * lineup) that are all fed from one match-detail request. onCreate reads the match id, status and
 * minute from the arguments and derives the request type; onCreateViewLazy places the children and
 * schedules the first fetch 500 ms later. getMatchDetail splits the single reply among the
 * children. The fragment stays registered with EventBus from onCreate to onDestroy, and a
 * SelMatchEventBean event switches the match and fetches again.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.EventListBean;
import com.braravex.zqmf.bean.EventStatisticsLineUpBean;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 赛况界面
 */
public class LiveFragmentNew extends LazyFragment {
	private int position;
	private static final String ARG_POSITION = "position";

	private LiveFmChild1_31 liveFmChild1_31;
	private LiveFmChild2s_31 liveFmChild2s_31;
	private LiveFmChild3_31 liveFmChild3_31;

	private String match_id;
	private String status;
	private String minute;
	private String type;

	/**
	 * Packs the arguments under the same keys that onCreate reads back, so the two must stay in
	 * step.
	 */
	public static LiveFragmentNew newInstance(int position, String match_id, String status, String minute) {
		LiveFragmentNew f = new LiveFragmentNew();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		Logger.i("info", "===tt=1==match_id=" + match_id);
		b.putString("match_id", match_id);
		b.putString("status", status);
		b.putString("minute", minute);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here means events can arrive before onCreateViewLazy; getMatchDetail then
		// skips any child field that is still null.
		EventBus.getDefault().register(this);
		Bundle bundle = getArguments();
		position = bundle.getInt(ARG_POSITION);
		match_id = bundle.getString("match_id");
		status = bundle.getString("status");
		minute = bundle.getString("minute");
		Logger.i("ddddddddddddddd", "dddddddddd=baseBean" + status+"minute"+minute);
		// Status "3" with minute at most 45 gives type "2" (e.g. minute "30"); status "3" with
		// minute "60" gives "3"; any other status, null included, gives "1".
		if (status !=null&&status.equals("3")) {

			if (StrUtil.toInt(minute) <=45) {
				type="2";
			}else {
				type="3";
			}
			
		}else {
			type="1";
		}
		
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.live_frame_layout);
		// 事件，统计，阵容
 		intTabsView();

	}

	/**
	 * Each child goes into its own container through replace, so running this again swaps in new
	 * instances rather than stacking them; commitAllowingStateLoss lets each commit proceed even
	 * after the state has been saved.
	 */
	private void intTabsView() {

		liveFmChild1_31 = LiveFmChild1_31.newInstance(0, match_id);
		// Only the statistics child receives type; the events and lineup children get index 0 and
		// the match id.
		liveFmChild2s_31 = LiveFmChild2s_31.newInstance(match_id,type);
		liveFmChild3_31 = LiveFmChild3_31.newInstance(0, match_id);

		getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, liveFmChild1_31, null)
				.commitAllowingStateLoss();

		getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content2, liveFmChild2s_31, null)
				.commitAllowingStateLoss();

		getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content3, liveFmChild3_31, null)
				.commitAllowingStateLoss();
		
		Handler myHandler = new Handler();
		// The first fetch runs 500 ms later on this thread's looper, after the three commits above
		// have been queued.
		myHandler.postDelayed(load_data, 500);// 传入一个Runnable对象和延迟时间

	}

	private Runnable load_data = new Runnable() {
		@Override
		public void run() {

			getMatchDetail();

		}
	};// 创建一个Runnable

	/**
	 * Sends match_id, plus type when it is not empty, and gives each child its part of the reply;
	 * a failed request is ignored.
	 */
	private void getMatchDetail() {

		VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.SCOREV2_MATCH_DETAIL_NEW);

		JSONObject obj = new JSONObject();

		try {

			obj.put("match_id", match_id);

			if (!TextUtils.isEmpty(type)) {
				obj.put("type", type);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		task.initPOST(obj, false, new DataTaskListener() {

			@Override
			public void success(String data) {
				try {

					ObjectMapper mapper = new ObjectMapper();
					// The reply is parsed twice: Jackson maps events, match and tech into one
					// bean, while the lineup is read from "zhenrong" as a raw string, which
					// optString turns into an empty string when the key is absent.
					EventStatisticsLineUpBean eventStatisticsLineUpBean = mapper.readValue(data, EventStatisticsLineUpBean.class);
					Logger.i("info", "===getMatchDetail==data=" + data);
					JSONObject j_data=new JSONObject(data);
					String s_data=j_data.optString("zhenrong");
					
					
					//事件赋值
					if(liveFmChild1_31 != null){
						// The events child takes an EventListBean, so the events and match fields
						// are copied into a new one.
						EventListBean eventListBean = new EventListBean();
						eventListBean.setData(eventStatisticsLineUpBean.getEvent());
						eventListBean.setMatch(eventStatisticsLineUpBean.getMatch());
						liveFmChild1_31.setDataForView(eventListBean);
					}
					
					//统计赋值
					if (liveFmChild2s_31 != null) {
						StatisticsBean statisticsBean = new StatisticsBean();
						statisticsBean.setTech(eventStatisticsLineUpBean.getTech());
						liveFmChild2s_31.setDataForView(statisticsBean);
					}
					//阵容赋值
					if (liveFmChild3_31!=null) {
						liveFmChild3_31.steDataforView(s_data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
			}
		});

	}

	// EventBus 事件回调

	public void onEvent(MyScoreDetailEventBean eventBean) {
		// Only match_id and status change here; type and minute keep their old values and no fetch
		// starts, so the new values wait for the next fetch.
		if (eventBean != null) {
			match_id = eventBean.getMatch_id();
			status = eventBean.getmStatus();
			eventBean.getMatch_time();
		}
	}

	/**
	 * Switches the match, works out its type as onCreate does, and fetches at once. A null
	 * anywhere in the chain is caught and logged, and then no fetch happens.
	 */
	public void onEvent(SelMatchEventBean eventBean) {
		try {
			match_id = eventBean.getMatchBaseAllBean().getData().getGsm_match_id();
			status = eventBean.getMatchBaseAllBean().getData().getStatus();
			minute = eventBean.getMatchBaseAllBean().getData().getMinute();
			// Uses the same rule as onCreate, but "3".equals(status) handles a null status without
			// a separate check.
			type = "3".equals(status) ? (StrUtil.toInt(minute) <= 45 ? "2" : "3") : "1";
			
			getMatchDetail();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onCreate, so events stop reaching this fragment once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
}
