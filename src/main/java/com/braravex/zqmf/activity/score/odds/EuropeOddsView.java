/*
 * Shows one match's European odds as a list of bookmaker rows under a header that holds a line
 * chart, labels for the high, low and swing bookmakers, a trend message and tips. setMatchID must
 * run before getDataTask, which posts the match id and, on success, parses the rows, the extremes
 * bean, tips and Gaussian data. It then counts odds moves, picks the home or away tab and rebuilds
 * the header. Tapping the win, flat or lose header layout sets the shared type field and rebuilds
 * the header and chart for that tab. A row toggle arrives through the handler and adds or removes
 * that row's chart line, with values and sel_map_time holding one entry per drawn row.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.EuropeOddDivergentBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EuropeOddsView extends LinearLayout implements View.OnClickListener {
	private Context mContext;
	private ListView listview;
	/**
	 * Replaced wholesale by each successful load; while it is non-empty getDataTask returns
	 * without fetching again.
	 */
	private ArrayList<EuropeBean> list = new ArrayList<EuropeBean>();
	private EuropeOddsViewAdapter adapter;
	private LineChartView lineChartView;
	private String matchID;
	private LoadingView loadingview;
	/**
	 * Keyed by row index in list; the inner map has one entry, the row's color string mapped to
	 * its points, each a float triple {o4, o5, o6}.
	 */
	private Map<Integer, Map<String, ArrayList<float[]>>> values = new HashMap<Integer, Map<String, ArrayList<float[]>>>();
	private long matchTime;
	private MyBBStationView tv_common_odds_start;
	private LinearLayout contentLayout;
	private RelativeLayout winLayout;
	private RelativeLayout flatLayout;
	private RelativeLayout loseLayout;
	/**
	 * 0 is set by the own layout, 1 by the flat layout and 2 by the lose layout; each branch on it
	 * treats any value other than 0 or 1 like 2.
	 */
	private int type = 0;
	private TextView highText;
	private ImageView iv_company_item;
	private ImageView iv_low_company_item;
	private ImageView iv_range_company_item;
	private TextView lowText;
	private TextView scopeText;
	private String status;
	private TextView leftStrong;
	private TextView tv_odds_mes;
	private TextView tv_odds_bl;
	private TextView rightStrong;
	private ScoreBean.GaussianBean gaussianben;
	/**
	 * Uses the same row-index keys as values; dataChanged clears it before redrawing, and drawLine
	 * recreates it if it is null.
	 */
	private Map<Integer, ArrayList<String>> sel_map_time;//选中的机构的time数据
	private EuropeMaxBean maxBean;
	/**
	 * Assigned only when the response carries non-empty tips, so an empty tips field leaves the
	 * earlier value in place.
	 */
	EuropeOddDivergentBean europeOddDivergentBean;
	private List<String> my_tips;
	private OddsReadNumberView orn_number;

	public EuropeOddsView(Context context) {
		super(context);
		this.mContext = context;
		initview();
	}

	public EuropeOddsView(Context context, AttributeSet attr) {
		super(context, attr);
		this.mContext = context;
		initview();
	}

	@SuppressWarnings("deprecation")
	private void initview() {
		sel_map_time = new HashMap<Integer, ArrayList<String>>();
		values.clear();

		View view = LayoutInflater.from(getContext()).inflate(R.layout.europe_odds_view, this);

		listview = (ListView) view.findViewById(R.id.listview);
		// Inflated without a parent and added as the list header, so it scrolls with the rows and
		// occupies list position 0.
		View head = LayoutInflater.from(getContext()).inflate(R.layout.europe_odds_view_head, null);

		listview.addHeaderView(head);
		lineChartView = (LineChartView) head.findViewById(R.id.lineview);

		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setNoDataText(R.string.magic_detail_no_data);
		loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
		// Retry simply calls getDataTask again, which only fetches while no rows are loaded.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				getDataTask();
			}
		});
		contentLayout = (LinearLayout) head.findViewById(R.id.content_layout);
		winLayout = (RelativeLayout) head.findViewById(R.id.own_layout);
		flatLayout = (RelativeLayout) head.findViewById(R.id.flat_layout);
		loseLayout = (RelativeLayout) head.findViewById(R.id.lose_layout);
		iv_company_item = (ImageView) head.findViewById(R.id.iv_company_item);
		iv_low_company_item = (ImageView) head.findViewById(R.id.iv_low_company_item);
		iv_range_company_item = (ImageView) head.findViewById(R.id.iv_range_company_item);
		tv_odds_bl = (TextView) head.findViewById(R.id.tv_odds_bl);
	    orn_number = (OddsReadNumberView) head.findViewById(R.id.orn_number);

		winLayout.setOnClickListener(this);
		flatLayout.setOnClickListener(this);
		loseLayout.setOnClickListener(this);

		// The adapter gets the handler so a row can post a Message whose what is that row's index
		// in list.
		adapter = new EuropeOddsViewAdapter(getContext(), handler);
		listview.setAdapter(adapter);
		listview.setDividerHeight(0);
		listview.setFocusable(false);

		highText = (TextView) head.findViewById(R.id.high_text);
		lowText = (TextView) head.findViewById(R.id.low_text);
		scopeText = (TextView) head.findViewById(R.id.scope_text);
		leftStrong = (TextView) head.findViewById( R.id.left_strong_text );
		rightStrong = (TextView) head.findViewById( R.id.right_strong_text );
		tv_odds_mes = (TextView) head.findViewById( R.id.tv_odds_mes );
		
		tv_common_odds_start = (MyBBStationView) head.findViewById(R.id.tv_common_odds_start);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
				Logger.i("index------->" + index);
				// skip the header view
				index--;
				// A tap on the header gives -1 here and is ignored; the first bookmaker row
				// becomes index 0 in list.
				if (index < 0) {
					return;
				}
				// The context is cast to Activity, so this view must be inflated with an Activity
				// context or the cast throws ClassCastException.
				AllOddsDetailActivity.show((Activity) mContext, list, 0, matchTime, matchID, status, false, index);
			}
		});

		tv_common_odds_start.setMyTextByType( mContext , 8, "1" );
	}
	
	/**
	 * Must be called before getDataTask, because the request body carries matchID.
	 */
	public void setMatchID(String matchID, String status ) {
		this.matchID = matchID;
		this.status = status;
	}

	/**
	 * Loads once: with rows already present it returns at once. The body is {"matchid": matchID,
	 * "ot": 0}, and a failure while building it is only logged.
	 */
	public void getDataTask() {
		if (list.size() > 0) {
			return;
		}
		loadingview.loading();
		JSONObject js = new JSONObject();
		try {
			js.put("matchid", matchID);
			js.put("ot", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_ERUOPE_ODDS);
		task.initPOST( js, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					JSONObject js = new JSONObject(data);
					// A parse failure here drops into the outer catch, which shows the no-data
					// view.
					list = mapper.readValue( js.optString( "data" ), new TypeReference<ArrayList<EuropeBean>>() {} );
					if (list == null) {
						list = new ArrayList<EuropeBean>();
					}

					if (list == null || list.size() == 0) {
						loadingview.showNoData();
						return;
					} else {
						loadingview.hiddenLoadingView();
					}
					// getLong throws when match_time is absent; the catch then shows no data even
					// though the rows were already read.
					matchTime = js.getLong("match_time");
					adapter.setData(list);
					// addSkip, the three tab logics and dataChanged all read maxBean, so it must
					// be parsed before logic() and addSkip() run.
					maxBean = mapper.readValue( js.optString( "largemaxarr" ), EuropeMaxBean.class );
					
					String analyze_count = js.optString( "analyze_count" );
					orn_number.setViewData( 0, analyze_count, matchID, matchTime,
							list, null, null, status);

					String tips = js.optString( "tips" );
					if(!TextUtils.isEmpty( tips ))
						europeOddDivergentBean = mapper.readValue( tips, EuropeOddDivergentBean.class );
					// Wrapped on its own so a missing or bad gaussian_index only leaves
					// gaussianben unchanged; dataChanged then uses a "0" probability and skips the
					// Gaussian line.
					try {
						String gaussian = js.optString( "gaussian_index" );
						gaussianben = mapper.readValue( gaussian, ScoreBean.GaussianBean.class );
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Order matters: the counts must exist before logic(), whose dataChanged
					// builds the message from them, and logic() sets type, which addSkip reads.
					setVDLdata();
					logic();

					addSkip();
					loadingview.hiddenLoadingView();
					contentLayout.setVisibility(VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.showNoData();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				loadingview.loadingFail();
			}
		});
	}

	/**
	 * Starts by hiding all three link icons and clearing the label listeners, then scans the rows
	 * for the current tab's max, min and swing companies. A matching row with an href shows its
	 * icon and makes its label open that href. Because of the else-if chain, a company that is
	 * both max and min only links the high label.
	 */
	private void addSkip() {
		iv_company_item.setVisibility(GONE);
		iv_low_company_item.setVisibility(GONE);
		iv_range_company_item.setVisibility(GONE);
		highText.setOnClickListener(null);
		lowText.setOnClickListener(null);
		scopeText.setOnClickListener(null);
		for (int i = 0; i < list.size(); i++) {
			final EuropeBean finalB = list.get(i);
			// Type 0 pairs im_o1 with o4_swing, type 1 pairs im_o2 with o5_swing, and any other
			// type pairs im_o3 with o6_swing; winLogic, flatLogic, loseLogic and dataChanged use
			// the same pairing.
			if (type == 0) {
				if (finalB.getCompany().equals(maxBean.getIm_o1().get_max_com())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_company_item.setVisibility(VISIBLE);
						highText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The preference is read at click time, so a later change takes
								// effect without rebinding the listener.
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				} else if (finalB.getCompany().equals(maxBean.getIm_o1().get_min_com())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_low_company_item.setVisibility(VISIBLE);
						lowText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				} else if (finalB.getCompany().equals(maxBean.getO4_swing().getCom())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_range_company_item.setVisibility(VISIBLE);
						scopeText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				}
			} else if (type == 1) {
				if (finalB.getCompany().equals(maxBean.getIm_o2().get_max_com())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_company_item.setVisibility(VISIBLE);
						highText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				} else if (finalB.getCompany().equals(maxBean.getIm_o2().get_min_com())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_low_company_item.setVisibility(VISIBLE);
						lowText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				} else if (finalB.getCompany().equals(maxBean.getO5_swing().getCom())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_range_company_item.setVisibility(VISIBLE);
						scopeText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				}
			} else {
				if (finalB.getCompany().equals(maxBean.getIm_o3().get_max_com())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_company_item.setVisibility(VISIBLE);
						highText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				} else if (finalB.getCompany().equals(maxBean.getIm_o3().get_min_com())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_low_company_item.setVisibility(VISIBLE);
						lowText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				} else if (finalB.getCompany().equals(maxBean.getO6_swing().getCom())) {
					if (StrUtil.isNotEmpty(finalB.getHref())) {
						iv_range_company_item.setVisibility(VISIBLE);
						scopeText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!PersonSharePreference.getAndroidShow().equals("0")) {
									ClutterFunction.pageShow((Activity) mContext, finalB.getHref(), "", 0, "");
								}
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Picks the first tab from the first row's immediate odds: for example o1 = 1.80 and o3 = 4.20
	 * gives type 0 with the left strong label; o1 greater than o3 gives type 2. The draw tab is
	 * never chosen here.
	 */
	private void logic() {
		if (list.size() > 0) {
			EuropeBean.ChildBean finalB = list.get(0).getImmediate();
			if (finalB.getO1() <= finalB.getO3()) {
				type = 0;
				leftStrong.setVisibility(VISIBLE);
				rightStrong.setVisibility( GONE );
				initOwnFlatLose(winLayout);
			} else {
				type = 2;
				initOwnFlatLose(loseLayout);
				leftStrong.setVisibility(GONE);
				rightStrong.setVisibility( VISIBLE );
			}
		}
	}

	/**
	 * 主胜，设置历史最大值和最小值的颜色和checkbox状态
	 */
	private void winLogic() {
		// Every row's draw flag is first cleared, then set again for any row whose company is the
		// max, min or swing company. The matching row's color is copied into maxBean so the header
		// labels match the line colors that dataChanged reads with parseColor. One row can match
		// more than one role.
		for (int i = 0; i < list.size(); i++) {
			EuropeBean par = list.get(i);
			par.setDraw(false);
			if (par.getCompany().equals(maxBean.getIm_o1().get_max_com())) {
				maxBean.getIm_o1().setMaxcolor(par.getColor());
				par.setDraw(true);
			}
			if (par.getCompany().equals(maxBean.getIm_o1().get_min_com())) {
				maxBean.getIm_o1().setMincolor(par.getColor());
				par.setDraw(true);
			}
			if (par.getCompany().equals(maxBean.getO4_swing().getCom())) {
				maxBean.getO4_swing().setColor(par.getColor());
				par.setDraw(true);
			}
		}
	}

	/**
	 * 客胜，设置历史最大值和最小值的颜色和checkbox状态
	 */
	private void loseLogic() {
		// Same as winLogic, for the away side, using im_o3 and o6_swing.
		for (int i = 0; i < list.size(); i++) {
			EuropeBean par = list.get(i);
			par.setDraw(false);
			if (par.getCompany().equals(maxBean.getIm_o3().get_max_com())) {
				maxBean.getIm_o3().setMaxcolor(par.getColor());
				par.setDraw(true);
			}
			if (par.getCompany().equals(maxBean.getIm_o3().get_min_com())) {
				maxBean.getIm_o3().setMincolor(par.getColor());
				par.setDraw(true);
			}
			if (par.getCompany().equals(maxBean.getO6_swing().getCom())) {
				maxBean.getO6_swing().setColor(par.getColor());
				par.setDraw(true);
			}
		}
	}

	/**
	 * 平，设置历史最大值和最小值的颜色和checkbox状态
	 */
	private void flatLogic() {
		// Same as winLogic, for the draw side, using im_o2 and o5_swing.
		for (int i = 0; i < list.size(); i++) {
			EuropeBean par = list.get(i);
			par.setDraw(false);
			if (par.getCompany().equals(maxBean.getIm_o2().get_max_com())) {
				maxBean.getIm_o2().setMaxcolor(par.getColor());
				par.setDraw(true);
			}
			if (par.getCompany().equals(maxBean.getIm_o2().get_min_com())) {
				maxBean.getIm_o2().setMincolor(par.getColor());
				par.setDraw(true);
			}
			if (par.getCompany().equals(maxBean.getO5_swing().getCom())) {
				maxBean.getO5_swing().setColor(par.getColor());
				par.setDraw(true);
			}
		}
	}

	/**
	 * Built with no Looper argument, so it runs on the thread that constructed the view; msg.what
	 * is the row index, and its draw flag is toggled before the row list refreshes and the line is
	 * redrawn.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int index = msg.what;
			list.get(index).setDraw( !list.get(index).isDraw() );
			adapter.notifyDataSetChanged();
			drawLine(msg.what);
		}
	};

	/**
	 * 画线，index索引
	 * @param index
	 */
	private void drawLine(int index) {
		// Adds or removes one row's series. A row that is no longer drawn loses its entries in
		// both maps; a drawn row gets a fresh series built from getTotal.
		EuropeBean bean = list.get(index);
		if (!bean.isDraw()) {
			values.remove(index);
			if(sel_map_time!=null)
			sel_map_time.remove( index );
		} else {
			Map<String, ArrayList<float[]>> float_map = new HashMap<String, ArrayList<float[]>>();
			ArrayList<float[]> floats = new ArrayList<float[]>();
			ArrayList<String> times = new ArrayList<String>();

			// Walks getTotal from last to first, so the points come out in the reverse of
			// getTotal's order, each keeping all three odds.
			for (int i = bean.getTotal().size() - 1; i >= 0; i--) {
				EuropeBean.ChildBean child = bean.getTotal().get(i);
				floats.add(new float[] { child.getO4(), child.getO5(), child.getO6() });
				times.add(child.getTime());
			}
			// A single sample is duplicated so the chart always gets at least two points, for
			// example one sample at time t becomes two identical points at t.
			if (floats.size() == 1) {
				floats.add(floats.get(0));
				times.add(times.get(0));
			}
			float_map.put(bean.getColor(), floats);
			values.put(index, float_map);

			if(sel_map_time!=null){
				sel_map_time.put(index, times);
			}
			else{
				sel_map_time =  new HashMap<Integer, ArrayList<String>>();
				sel_map_time.put(index, times);
			}
		}
		
		// With exactly one series, the left label is the first drawn row's initial odds for the
		// current tab, formatted to two decimals: 45.678 becomes "45.68%". With none or several
		// series the label is empty.
		if(values.size()==1){ // 只有一个机构被选中时，计算左侧坐标值
			EuropeBean select_bean = null;
			for (int i = 0; i < list.size(); i++) {
				select_bean = list.get(i);
				if( select_bean.isDraw() ){
					break;
				}
			}
			if (type == 0) {
				String v0 = String.format("%.2f", select_bean.getInitial().getO4() ).toString();
		        lineChartView.setLeftValues(v0 + "%");
			}else if (type == 1) {
				String v0 = String.format("%.2f", select_bean.getInitial().getO5()).toString();
		        lineChartView.setLeftValues(v0 + "%");
			}else {
				String v0 = String.format("%.2f", select_bean.getInitial().getO6() ).toString();
		        lineChartView.setLeftValues(v0 + "%");
			}
		}
		else
			lineChartView.setLeftValues("");
 
		if( sel_map_time != null ){
			
			// l_max is the largest time across all series. l_min takes each value until it turns
			// positive and afterwards only lowers to positive values: "0", "1500", "1200" gives
			// l_min 1200 and l_max 1500. A non-numeric time makes parseLong throw
			// NumberFormatException.
			long l_max=0l,l_min=0l;
			for (Integer keys : sel_map_time.keySet()) {
				ArrayList<String> list_time = sel_map_time.get(keys);
				for(int i=0;i<list_time.size();i++){
					String s = list_time.get(i);
					l_max = Math.max(l_max, Long.parseLong(s));
					if(l_min<=0){
						l_min= Long.parseLong(s);
					}else{
						if(Long.parseLong(s)>0){
							l_min = Math.min(l_min, Long.parseLong(s));
						}
					}
				}
			}
            Logger.i("info","===drawLine===l_max="+l_max+";l_min="+l_min);
			lineChartView.setTimeValue(l_min,l_max,matchTime);
		}
        Logger.i("info","===drawLine===点击机构的然后画线=");
		// Hands over the full maps each time, then postInvalidate schedules a redraw.
		lineChartView.setLinesValue(values);
		lineChartView.setLinesValueTimes(sel_map_time);
		lineChartView.postInvalidate();
	}

	/**
	 * Index 0 counts rows whose immediate odds are above the initial ones, index 1 counts rows
	 * below; equal odds count toward neither, and setVDLdata adds to these totals.
	 */
	int[] vt_count = { 0,0 }; // 主赔变化
	int[] dw_count = { 0,0 };; // 平赔变化
	int[] lt_count = { 0,0 };; // 客赔变化

	/**
	 * Compares each row's initial and immediate o4, o5 and o6; for example o4 going from 45.0 to
	 * 48.2 adds one to vt_count[0].
	 */
	private void setVDLdata() {
		for (int i = 0; i < list.size(); i++) {
			EuropeBean par = list.get(i);
			EuropeBean.ChildBean o = par.getInitial();
			EuropeBean.ChildBean y = par.getImmediate();

			if (o.getO4() < y.getO4()) {
				vt_count[0]++;
			} else if(o.getO4() > y.getO4()){
				vt_count[1]++;
			}
			if (o.getO5() < y.getO5()) {
				dw_count[0]++;
			} else if(o.getO5() > y.getO5()){
				dw_count[1]++;
			}
			if (o.getO6() < y.getO6()) {
				lt_count[0]++;
			} else if(o.getO6() > y.getO6()){
				lt_count[1]++;
			}
		}
	}

	/**
	 * Rebuilds everything that depends on type. It clears both series maps, reselects the default
	 * rows through the tab logic, sets the axis range, Gaussian line, labels, trend message and
	 * tips, and then redraws every flagged row.
	 */
	private void dataChanged() {
		sel_map_time.clear();
		String mes="";
		if (type == 0) {
			if(europeOddDivergentBean!=null){
				my_tips = europeOddDivergentBean.getHome();
			}
			values.clear();
			winLogic();
			Logger.i("=====maxBean.getMax_04()=="+Math.ceil(maxBean.getMax_04()));
			setMax_min( gaussianben != null ? gaussianben.getHome_win_probability() : "0" , maxBean.getMax_04() , maxBean.getMin_04());

			if (gaussianben != null) {
				lineChartView.setGSLine( gaussianben.getOdds_display() , 
						StrUtil.toFloat(gaussianben.getHome_win_probability())*100f , 
						gaussianben.getGaussian_color() , gaussianben.getName());
			}
			
			highText.setText(maxBean.getIm_o1().get_max_com());
			highText.setTextColor(Color.parseColor(maxBean.getIm_o1().getMaxcolor()));
			lowText.setText(maxBean.getIm_o1().get_min_com());
			lowText.setTextColor(Color.parseColor(maxBean.getIm_o1().getMincolor()));
			scopeText.setText(maxBean.getO4_swing().getCom());
			scopeText.setTextColor(Color.parseColor(maxBean.getO4_swing().getColor()));

			// The larger count wins and a tie reports the rise: for example 12 rows with 5 up and
			// 5 down gives "5" with the rise wording.
			if(vt_count[0]>=vt_count[1])
				mes = "● "+list.size()+"家机构中，"+vt_count[0]+"家机构主胜信心增强";
			else
				mes = "● "+list.size()+"家机构中，"+vt_count[1]+"家机构主胜信心下降";

		} else if (type == 1) {
			if(europeOddDivergentBean!=null){
				my_tips = europeOddDivergentBean.getDraw();
			}
			values.clear();
			flatLogic();
			if (gaussianben != null) {
				lineChartView.setGSLine( gaussianben.getOdds_display() , 
						StrUtil.toFloat(gaussianben.getDraw_probability())*100f , 
						gaussianben.getGaussian_color() , gaussianben.getName());
			}
			setMax_min( gaussianben != null ? gaussianben.getDraw_probability() : "0" , maxBean.getMax_05() , maxBean.getMin_05());
			
			highText.setText(maxBean.getIm_o2().get_max_com());
			highText.setTextColor(Color.parseColor(maxBean.getIm_o2().getMaxcolor()));
			lowText.setText(maxBean.getIm_o2().get_min_com());
			lowText.setTextColor(Color.parseColor(maxBean.getIm_o2().getMincolor()));
			scopeText.setText(maxBean.getO5_swing().getCom());
			scopeText.setTextColor(Color.parseColor(maxBean.getO5_swing().getColor()));

			if(dw_count[0]>=dw_count[1])
				mes = "● "+list.size()+"家机构中，"+dw_count[0]+"家机构平局信心增强";
			else
				mes = "● "+list.size()+"家机构中，"+dw_count[1]+"家机构平局信心下降";

		} else {
			if(europeOddDivergentBean!=null){
				my_tips = europeOddDivergentBean.getAway();
			}
			values.clear();
			loseLogic();
			setMax_min( gaussianben != null ? gaussianben.getAway_win_probability() : "0" , maxBean.getMax_06() , maxBean.getMin_06());
			if (gaussianben != null) {
				lineChartView.setGSLine( gaussianben.getOdds_display() , 
						StrUtil.toFloat(gaussianben.getAway_win_probability())*100f , 
						gaussianben.getGaussian_color() , gaussianben.getName());
			}

			highText.setText(maxBean.getIm_o3().get_max_com());
			highText.setTextColor(Color.parseColor(maxBean.getIm_o3().getMaxcolor()));
			lowText.setText(maxBean.getIm_o3().get_min_com());
			lowText.setTextColor(Color.parseColor(maxBean.getIm_o3().getMincolor()));
			scopeText.setText(maxBean.getO6_swing().getCom());
			scopeText.setTextColor(Color.parseColor(maxBean.getO6_swing().getColor()));

			if(lt_count[0]>=lt_count[1])
				mes = "● "+list.size()+"家机构中，"+lt_count[0]+"家机构客胜信心增强";
			else
				mes = "● "+list.size()+"家机构中，"+lt_count[1]+"家机构客胜信心下降";
	
		}
		// values was cleared above, so after this loop the drawn series are exactly the rows the
		// tab logic flagged.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isDraw()) {
				drawLine(i);
			}
		}
		lineChartView.setIndex(type);
		lineChartView.postInvalidate();
		
		SpannableStringBuilder span = new SpannableStringBuilder( mes );
		// mes always ends in a two-character word. That word is colored red when it equals the
		// rise word and odds_green otherwise; since subMess is always two characters, endsWith
		// here acts as an equality test.
		String subMess = mes.substring( mes.length()-2 , mes.length() ); //最后两个字
		if("增强".endsWith(subMess))
			span.setSpan( new ForegroundColorSpan(getResources().getColor( R.color.red )) , mes.length()-2 , mes.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		else
			span.setSpan( new ForegroundColorSpan(getResources().getColor( R.color.odds_green )) , mes.length()-2 , mes.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tv_odds_mes.setText( span );

		// Tips are prefixed with a bullet and joined with newlines, none after the last: ["a",
		// "b"] becomes "● a\n● b". With no tips the view is hidden, and my_tips keeps its earlier
		// value when the divergent bean is null.
		if(my_tips!=null&&my_tips.size()>0){
			String t = "";
			for(int i=0;i<my_tips.size();i++){
				if(i==my_tips.size()-1)
					t += "● "+my_tips.get(i);
				else
				    t += "● "+my_tips.get(i)+"\n";
			}
			if(!TextUtils.isEmpty( t )){
				tv_odds_bl.setVisibility( VISIBLE );
				tv_odds_bl.setText( t );
			}else{
				tv_odds_bl.setVisibility( GONE );
			}
		}else{
			tv_odds_bl.setVisibility( GONE );
		}
	}
	
	
	/**
	 * 设置最大最小值
	 * 
	 * @param probability_str
	 *            概率
	 * @param zhongzhi_max
	 *            最大值
	 * @param zhongzhi_min
	 *            最小值
	 */
	private void setMax_min(String probability_str ,float zhongzhi_max, float zhongzhi_min) {
		int max_int,min_int;
		// Example: probability "0.45" becomes 45, max 0.52 becomes 52 and min 0.40 becomes 40, so
		// max_int = ceil(max(45, 52)) = 52 and min_int = floor(min(45, 40)) = 40. A probability of
		// zero or below is left out of the minimum but still takes part in the maximum.
		float probability = StrUtil.toFloat( probability_str )*100f;
		max_int = (int) Math.ceil(Math.max(probability,zhongzhi_max*100f));
		if(StrUtil.toFloat( probability_str ) > 0 )
			min_int = (int) Math.floor(Math.min(probability, zhongzhi_min*100f));
		else
			min_int = (int) Math.floor(zhongzhi_min*100f);
	    
		lineChartView.setValues(max_int,min_int);
	}

	/**
	 * Each tab sets type first, because initOwnFlatLose runs dataChanged for that type. The
	 * adapter is then refreshed, and addSkip rebinds the label links for the new tab.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.own_layout:
			type = 0;
			initOwnFlatLose(winLayout);
			adapter.notifyDataSetChanged();
			addSkip();
			break;
		case R.id.flat_layout:
			type = 1;
			initOwnFlatLose(flatLayout);
			adapter.notifyDataSetChanged();
			addSkip();
			break;
		case R.id.lose_layout:
			type = 2;
			initOwnFlatLose(loseLayout);
			adapter.notifyDataSetChanged();
			addSkip();
			break;
		default:
			break;
		}
	}

	/**
	 * All three tabs are reset to the theme background, and then the chosen one is highlighted
	 * with the night or day color. Callers set type beforehand because dataChanged runs at the
	 * end.
	 */
	private void initOwnFlatLose(View view) {
		winLayout.setBackgroundResource(ThemeSwitchUtils.getBgColor3());
		flatLayout.setBackgroundResource(ThemeSwitchUtils.getBgColor3());
		loseLayout.setBackgroundResource(ThemeSwitchUtils.getBgColor3());
		if (PersonSharePreference.getNightDay()) {
			view.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getBgColor2()));
		} else {
			view.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
		}
		dataChanged();
	}
}
