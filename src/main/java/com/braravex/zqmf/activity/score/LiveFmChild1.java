/*
 * Fetches one match's event list and draws it as a vertical timeline. onCreateView builds the
 * views and starts the POST request. On success the JSON is mapped with Jackson, getMatchList
 * groups events by minute and adds half-time and full-time marker rows, and LayoutaddView inflates
 * one row per group into ll_layout. The empty text shows on request failure, on an empty result or
 * on any exception. A click on loadingview retries the request.
 */
package com.braravex.zqmf.activity.score;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MatchEventAdapter;
import com.braravex.zqmf.bean.EventListBean;
import com.braravex.zqmf.bean.EventListBean.EventOjBean;
import com.braravex.zqmf.bean.EventListUseBean;
import com.braravex.zqmf.bean.MatchBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 事件
 */
public class LiveFmChild1 extends Fragment implements View.OnClickListener {
	private static final String ARG_POSITION = "position";

	private int position;

	private ListView lv_match_event;
	private MatchEventAdapter matchEventAdapter;
	private LinearLayout ll_layout;
	private LayoutInflater m_inflater;
	private LoadingView loadingview;
	private ImageView iv_tips;
	private String match_id;

	/**
	 * Values go into the arguments Bundle, which the fragment framework restores on recreation;
	 * onCreate reads them back from there.
	 */
	public static LiveFmChild1 newInstance(int position,String match_id) {
		LiveFmChild1 f = new LiveFmChild1();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		b.putString("match_id", match_id);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		match_id = getArguments().getString("match_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.live_frame_layout_child1, null);
		// Kept for LayoutaddView, which inflates rows later, when the response arrives.
		m_inflater = inflater;
		initView(view);
		// The request starts each time the views are created, so new views receive the data.
		getDataTask();
		return view;
	}

	private void initView(View view) {
		lv_match_event = (ListView) view.findViewById(R.id.lv_match_event);
		matchEventAdapter = new MatchEventAdapter(getActivity());
		lv_match_event.setAdapter(matchEventAdapter);
		ll_layout = (LinearLayout) view.findViewById(R.id.ll_match_event);
		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setOnClickListener(this);
		iv_tips = (ImageView) view.findViewById(R.id.iv_tips);
	}

	/**
	 * match_id is the only body field. If putting it fails, the error is only printed and the
	 * request is sent with an empty body.
	 */
	private void getDataTask() {
		VolleyTask task = new VolleyTask(getActivity(),
				"http://api.example/app/score/event");
		JSONObject obj = new JSONObject();
		try {
			obj.put("match_id", match_id);

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		task.initPOST(obj,true, new DataTaskListener() {
			@Override
			public void success(String data) {
				// Any exception lands in the catch and shows the empty text: from parsing, from
				// getMatchList (a non-numeric minute or a null match) or from building rows.
				try {
					ObjectMapper mapper = new ObjectMapper();
					EventListBean eventListBean = mapper.readValue(data,
							EventListBean.class);
					if (eventListBean != null) {
						List<EventOjBean> eveBeans = eventListBean.getData();

						MatchBean matchBean = eventListBean.getMatch();
						ArrayList<EventListUseBean> t_list = getMatchList(
								eveBeans, matchBean);
						LayoutaddView(t_list, matchBean);
						// Rows count only when there is at least one row and match data. Marker
						// rows count too: a finished match with no events still yields one
						// full-time row.
						if (t_list.size() > 0 && matchBean != null) {
							loadingview.setVisibility(View.GONE);
							iv_tips.setVisibility(View.VISIBLE);
						} else {
							loadingview.setResultText("暂无事件");
							iv_tips.setVisibility(View.GONE);
						}
					} else {
						loadingview.setResultText("暂无事件");
						iv_tips.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
					loadingview.setResultText("暂无事件");
					iv_tips.setVisibility(View.GONE);
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				// Views are null-checked before use.
				if(loadingview!=null) loadingview.setResultText("暂无事件");
				if(iv_tips!=null&&iv_tips.getVisibility()==View.VISIBLE)iv_tips.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 布局动态加载
	 */
	private void LayoutaddView(final ArrayList<EventListUseBean> list,
			MatchBean matchBean) {
		// Clears the old rows first, so a retry replaces the timeline instead of appending to it.
		ll_layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final View view = m_inflater.inflate(R.layout.match_event_item, null);
			final ImageView iv_contend_line = (ImageView) view
					.findViewById(R.id.iv_contend_line);
			final ImageView iv_contend_top = (ImageView) view
					.findViewById(R.id.iv_contend_top);
			final ImageView iv_contend_down = (ImageView) view
					.findViewById(R.id.iv_contend_down);
			final LinearLayout ll_left_content = (LinearLayout) view
					.findViewById(R.id.ll_left_content);
			final LinearLayout ll_right_content = (LinearLayout) view
					.findViewById(R.id.ll_right_content);
			final TextView tv_content_minutes = (TextView) view
					.findViewById(R.id.tv_content_minutes);

			EventListUseBean bean = list.get(i);

			ArrayList<EventOjBean> ojBeans = bean.getEvents();
			// Minutes 45 and 90 show the top and bottom connector images instead of the plain
			// line. A 45 with a non-empty extra reads "45+". Marker rows such as half-time take
			// the last branch and get the minute suffix like any other row.
			if ("45".equals(bean.getMinute())) {
				iv_contend_top.setVisibility(View.VISIBLE);
				iv_contend_down.setVisibility(View.VISIBLE);
				iv_contend_line.setVisibility(View.GONE);
				tv_content_minutes.setBackgroundColor(Color.TRANSPARENT);
				tv_content_minutes.setTextColor(0xffb1e89f);
				tv_content_minutes.setText(bean.getMinute() + "′");
				if(!TextUtils.isEmpty(bean.getMinuter_extra())){
					tv_content_minutes.setText(bean.getMinute() + "+");
				}
			} else if ("90".equals(bean.getMinute())) {
				iv_contend_top.setVisibility(View.VISIBLE);
				iv_contend_down.setVisibility(View.VISIBLE);
				iv_contend_line.setVisibility(View.GONE);
				tv_content_minutes.setBackgroundColor(Color.TRANSPARENT);
				tv_content_minutes.setTextColor(0xffb1e89f);
				tv_content_minutes.setText(bean.getMinute() + "′");
			} else {
				iv_contend_top.setVisibility(View.GONE);
				iv_contend_down.setVisibility(View.GONE);
				iv_contend_line.setVisibility(View.VISIBLE);
				tv_content_minutes.setBackgroundResource(R.color.white);
				tv_content_minutes.setTextColor(0xff676767);
				tv_content_minutes.setText(bean.getMinute() + "′");
			}

			// Marker rows have an empty event list, so only the minute cell is drawn for them.
			for (int j = 0; j < ojBeans.size(); j++) {
				EventOjBean ojBean = ojBeans.get(j);
				View view_item_left = m_inflater.inflate(
						R.layout.match_event_item_left_content, null);
				View view_item_right = m_inflater.inflate(
						R.layout.match_event_item_right_content, null);

				ImageView iv_left_icon = (ImageView) view_item_left
						.findViewById(R.id.iv_left_icon);
				TextView iv_left_number = (TextView) view_item_left
						.findViewById(R.id.iv_left_number);
				TextView tv_left_content = (TextView) view_item_left
						.findViewById(R.id.tv_left_content);

				ImageView iv_right_icon = (ImageView) view_item_right
						.findViewById(R.id.iv_right_icon);
				TextView iv_right_number = (TextView) view_item_right
						.findViewById(R.id.iv_right_number);
				TextView tv_right_content = (TextView) view_item_right
						.findViewById(R.id.tv_right_content);

				// Home events go in the left column and away events in the right. The exception is
				// an own goal (OG, the only code mapped to sjicon02): it goes on the opposite
				// side, with tee01 or tee02 behind the number. An event whose team_id matches
				// neither team is not drawn. A null home or away id throws here.
				if (matchBean.getHome_team_id().equals(ojBean.getTeam_id())) {
					if (getItem(ojBean.getCode()) == R.drawable.sjicon02) {
						ll_right_content.setVisibility(View.VISIBLE);
						iv_right_icon.setImageResource(getItem(ojBean.getCode()));
						iv_right_number.setText(ojBean.getShirtnumber());
						tv_right_content.setText(ojBean.getPerson());
						iv_right_number.setBackgroundResource(R.drawable.tee01);
						ll_right_content.addView(view_item_right);
					} else {
						ll_left_content.setVisibility(View.VISIBLE);
						iv_left_icon.setImageResource(getItem(ojBean.getCode()));
						iv_left_number.setText(ojBean.getShirtnumber());
						tv_left_content.setText(ojBean.getPerson());
						ll_left_content.addView(view_item_left);
					}
				} else if (matchBean.getAway_team_id().equals(ojBean.getTeam_id())) {
					if (getItem(ojBean.getCode()) == R.drawable.sjicon02) {
						ll_left_content.setVisibility(View.VISIBLE);
						iv_left_icon.setImageResource(getItem(ojBean.getCode()));
						iv_left_number.setText(ojBean.getShirtnumber());
						tv_left_content.setText(ojBean.getPerson());
						iv_left_number.setBackgroundResource(R.drawable.tee02);
						ll_left_content.addView(view_item_left);
					} else {
						ll_right_content.setVisibility(View.VISIBLE);
						iv_right_icon.setImageResource(getItem(ojBean.getCode()));
						iv_right_number.setText(ojBean.getShirtnumber());
						tv_right_content.setText(ojBean.getPerson());
						ll_right_content.addView(view_item_right);
					}
				}
			}
			// Row sizes are known only after layout, so the connectors are sized in a global
			// layout listener. The listener removes itself on its first call.
			ViewTreeObserver vto = view.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(
							this);
					int height = view.getMeasuredHeight();
					int width = view.getMeasuredWidth();
					int h1 = iv_contend_top.getMeasuredHeight();
					int h2 = tv_content_minutes.getMeasuredHeight();

					Logger.i("info", "====sss==height=" + height + "=width="
							+ width + "==h1=" + h1 + ";h2=" + h2);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					params.height = height;
					params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
					iv_contend_line.setLayoutParams(params);

					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					// The lower connector fills the space left under the top icon and the minute
					// text. For example, a 120 px row with h1 20 and h2 30 gives 70.
					params2.height = height - h1 - h2 ;
					params2.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
					params2.addRule(RelativeLayout.BELOW,
							R.id.tv_content_minutes);
					params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
					iv_contend_down.setLayoutParams(params2);

				}
			});
			ll_layout.addView(view);
		}

	}

	/**
	 * Maps an event code to its icon. Two pairs of codes share an icon (PG with PSG, PSM with PM),
	 * and a null or unknown code gets who_icon.
	 */
	private int getItem(String code) {
		int i = 0;
		if ("AS".equals(code)) {
			i = R.drawable.sjicon033; // 助功
		} else if ("OG".equals(code)) {
			i = R.drawable.sjicon02; // 乌龙

		} else if ("PG".equals(code)) {
			i = R.drawable.sjicon03; // 点球未进

		} else if ("PS".equals(code)) {
			i = R.drawable.sjicon032; // 点球

		} else if ("PSG".equals(code)) {
			i = R.drawable.sjicon03; // 错过很好点球机会

		} else if ("PSM".equals(code)) {
			i = R.drawable.sjicon031; // 点球

		} else if ("RC".equals(code)) {
			i = R.drawable.sjicon07; // 红牌

		} else if ("SI".equals(code)) {
			i = R.drawable.sjicon04; // 离场

		} else if ("SO".equals(code)) {
			i = R.drawable.sjicon05; // 顶替

		} else if ("Y2C".equals(code)) {
			i = R.drawable.sjicon06; // 两黄变红

		} else if ("YC".equals(code)) {
			i = R.drawable.sjicon08; // 黄牌

		} else if ("G".equals(code)) {
			i = R.drawable.sjicon01; // 进球

		} else if ("PM".equals(code)) {
			i = R.drawable.sjicon031; // 错过点球
		} else {
			i = R.drawable.who_icon; // 默认未知
		}
		return i;
	}

	/**
	 * 过滤 获取 事件数据
	 */
	private ArrayList<EventListUseBean> getMatchList(List<EventOjBean> list,
			MatchBean matchBean) {
		ArrayList<EventListUseBean> matchList = new ArrayList<EventListUseBean>();
		// Keyed by the minute string. LinkedHashMap keeps each minute where its first event
		// appeared, but a later event with the same minute replaces the stored value. So a group's
		// s_type, team_id and extra come from its last event.
		Map<String, TestBean> groups = new LinkedHashMap<>();
		for (EventOjBean event : list) {
			String str = event.getMinute();
			TestBean tBean = new TestBean();
			tBean.setS_type(event.getS_type());
			tBean.setMinute(event.getMinute());
			tBean.setTeam_id(event.getTeam_id());
			tBean.setMinuter_extra(event.getMinute_extra());
			groups.put(str, tBean);
		}

		for (String maptime : groups.keySet()) {
			EventListUseBean evlmatchBean = new EventListUseBean();
			TestBean tBean = groups.get(maptime);
			evlmatchBean.setEvents(new ArrayList<EventOjBean>());
			evlmatchBean.setMinute(tBean.getMinute());
			evlmatchBean.setS_type(tBean.getS_type());
			evlmatchBean.setTeam_id(tBean.getTeam_id());
			evlmatchBean.setMinuter_extra(tBean.getMinuter_extra());

			// Collects every event of this minute, in the order received, before sorting.
			for (int i = 0; i < list.size(); i++) {
				EventOjBean ojBean = list.get(i);
				String str = ojBean.getMinute();
				if (maptime.equals(str))
					evlmatchBean.getEvents().add(ojBean);
			}

			// AS and G sort together where G would fall, with a G ahead of an AS at the same
			// minute. Other codes sort ascending. A null code throws.
			Collections.sort(evlmatchBean.getEvents(),
					new Comparator<EventOjBean>() {
						@Override
						public int compare(EventOjBean lhs, EventOjBean rhs) {

							String l = lhs.getCode();
							String r = rhs.getCode();
							boolean lg = l.equals("AS") || l.equals("G");
							boolean rg = r.equals("AS") || r.equals("G");
							if (lg && rg)
								return r.compareTo(l);
							return (lg ? "G" : l).compareTo(rg ? "G" : r);
						}
					});
			matchList.add(evlmatchBean);
		}

		// Inserts one half-time marker between the last group above 45 and the first group at or
		// below it. This depends on groups arriving in descending minute order with the first
		// above 45. Example: 90, 60, 30 becomes 90, 60, half-time, 30. If every group is above 45,
		// the marker is appended at the end. A non-numeric minute throws NumberFormatException.
		for (int i = 0; i < matchList.size(); i++) {
			String last = matchList.get(0).getMinute();
			if (Integer.parseInt(last) > 45) {
				int min1 = Integer.parseInt(matchList.get(i).getMinute());
				int min2 = 0;
				if (i + 1 < matchList.size()) {
					min2 = Integer.parseInt(matchList.get(i + 1).getMinute());
				}
				EventListUseBean evlmatchBean = new EventListUseBean();
				evlmatchBean.setEvents(new ArrayList<EventOjBean>());
				evlmatchBean.setMinute("半场");
				evlmatchBean.setS_type("");
				evlmatchBean.setTeam_id("");

				if (min2 == 0) {
					matchList.add(evlmatchBean);
					break;
				}
				if (min1 > 45 && min2 <= 45) {
					matchList.add(i + 1, evlmatchBean);
					break;
				}
			}
		}
		// Status 2 puts a full-time marker at the top. A null matchBean throws here, and the
		// caller's catch turns that into the empty text.
		if (2 == matchBean.getStatus()) {
			EventListUseBean evlmatchBean = new EventListUseBean();
			evlmatchBean.setEvents(new ArrayList<EventOjBean>());
			evlmatchBean.setMinute("完场");
			evlmatchBean.setS_type("");
			evlmatchBean.setTeam_id("");
			matchList.add(0, evlmatchBean);

		}

		return matchList;
	}

	/**
	 * Holds per-minute metadata while grouping; only getMatchList uses it.
	 */
	public class TestBean {
		private String team_id;
		private String minute;
		private String minuter_extra;
		private String s_type;

		public String getMinute() {
			return minute;
		}

		public void setMinute(String minute) {
			this.minute = minute;
		}

		public String getS_type() {
			return s_type;
		}

		public void setS_type(String s_type) {
			this.s_type = s_type;
		}

		public String getTeam_id() {
			return team_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public String getMinuter_extra() {
			return minuter_extra;
		}

		public void setMinuter_extra(String minuter_extra) {
			this.minuter_extra = minuter_extra;
		}

	}

	@Override
	public void onClick(View v) {
		// Switches the view back to its loading state and requests the data again.
		if (v == loadingview) {
			loadingview.loading();
			getDataTask();
		}
	}
}
