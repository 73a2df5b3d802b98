/*
 * A compound LinearLayout that shows a match's odds history in three modes chosen by a tab strip:
 * a line chart with a tappable list of company rows (mode 0), and two ListViews with their own
 * header views (modes 1 and 2). Construction inflates the layout and builds the list adapters;
 * setDataForView must then be called once with the data, which stores it, selects mode 0 and wires
 * adapters and click handlers. Row taps reach this view as Handler messages carrying the row
 * index; the handler flips each row's draw flag so at most one row is drawn, then redraws. For
 * mode 0 the shared maps values and sel_map_time, keyed by curve index, are rebuilt by drawLine
 * and handed to the chart on every redraw.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.OddsCurveAllBean;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.OddsActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.odds.AsianOddsHeadView;
import com.braravex.zqmf.activity.score.odds.AsianOddsViewAdapter;
import com.braravex.zqmf.activity.score.odds.LineChartView2;
import com.braravex.zqmf.activity.score.odds.SizeOddsHeadView;
import com.braravex.zqmf.activity.score.odds.SizeOddsViewAdapter;
import com.braravex.zqmf.activity.score.view.DividerItemDecoration;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rows shown in the chart are chosen through each bean's isDraw flag, which both the handler and
 * europeDeal rewrite.
 */
public class OddCurveView extends LinearLayout{
	private ListView listview,listview_size;
	private EventPointSubHeadView esv_shot_sub_head;
	private ChooseView choiceViews_op;
	private LineChartView2 lineChartView;
	private ImageView iv_odd_detail;
	private RecyclerView rcv_odds_company;
	private LinearLayout ll_odds_curve_other,ll_odds_curve,ll_odds_item,ll_score_new_odd;
	
	private AsianOddsHeadView asianOddsView;
	private AsianOddsViewAdapter asianAdapter;
	
	private SizeOddsHeadView sizeOddsHeadView;
	private SizeOddsViewAdapter sizeAdapter;
	
	private OddsRecyclerAdapter oddsRecyclerAdapter;
	private ArrayList<EuropeBean> list;
	/**
	 * Passed to the chart together with the time range computed in drawLine.
	 */
	private long matchTime ;
	/**
	 * When this is null, setDataForView returns before any adapter, listener or list data is set
	 * up.
	 */
	private EuropeMaxBean maxBean;
	private OddsCurveAllBean oddsCurveAllBean;
	
	private ScoreBean.GaussianBean gaussianben;
	private MatchBaseBean baseBean;
	
	private Context context;
	
	/**
	 * Set only by dataChanged; it selects the handler branch and, in drawLine, which initial value
	 * feeds the chart's left label.
	 */
	private int type = 0;//0:欧赔(默认);1:亚指;2:大小球
	
	
	/**
	 * Keys are the curve index "0", "1" or "2" as passed to drawLine; each inner map holds one
	 * entry from the row's colour to its points, each point being a float triple.
	 */
	private Map<String,Map<String,ArrayList<float[]>>> values = new HashMap<String, Map<String,ArrayList<float[]>>>();
	/**
	 * Same keys as values; each list holds the time strings matching the points, and drawLine
	 * parses them as long.
	 */
	private Map<String,ArrayList<String>> sel_map_time ;//时间
	// 滑动显示第几个区域
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int index = msg.what;	
			 
			 // A tapped row becomes drawn only if it was not drawn before, and every other row is
			 // cleared. Example: row 2 drawn, tap row 2, so no row is drawn and drawLine removes
			 // the keys.
			 switch (OddCurveView.this.type) {
			 case 0:

				for (int i = 0; i < list.size(); i++) {
					EuropeBean eb = list.get(i);
					if(i == index && !eb.isDraw()){
						eb.setDraw(true);
					}else{
						eb.setDraw(false);
					}
				}
				oddsRecyclerAdapter.notifyDataSetChanged();
				
				// One call per curve index for the same row; each call sets its own colour and map
				// key.
				drawLine(index, 0);
				drawLine(index, 1);
				drawLine(index, 2);
				 
				 break;
			 case 1:
				 // Rows are toggled only when the handicap data exists and is non-empty; otherwise
				 // the message is ignored.
				 if(oddsCurveAllBean.getYp()!=null){
						if(oddsCurveAllBean.getYp().getData()!=null&&oddsCurveAllBean.getYp().getData().size()>0){
									
									for(int j =0;j<oddsCurveAllBean.getYp().getData().size();j++){
										AsianBean ab = oddsCurveAllBean.getYp().getData().get(j);
										
										if(j == index && !ab.isDraw()){
											ab.setDraw(true);
										}else{
											ab.setDraw(false);
										}
									}
									
									// The header redraws its chart area for the tapped row before
									// the list refreshes its rows.
									asianOddsView.drawAreaLine(msg.what);
									asianAdapter.notifyDataSetChanged();
							 }
				  }
				 
				 break;
			 case 2:
				 if(oddsCurveAllBean.getDxq()!=null){
						if(oddsCurveAllBean.getDxq().getData()!=null&&oddsCurveAllBean.getDxq().getData().size()>0){
									
							 for(int j =0;j<oddsCurveAllBean.getDxq().getData().size();j++){
								SizeBean ab = oddsCurveAllBean.getDxq().getData().get(j);
								
								if(j == index && !ab.isDraw()){
									ab.setDraw(true);
								}else{
									ab.setDraw(false);
								}
							 }
									
							 sizeOddsHeadView.drawAreaLine(msg.what);
							 sizeAdapter.notifyDataSetChanged();
							 
						 }
				  }
				 
				 break;
			 }
			 
			
		}
	};

	public OddCurveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		
	}

	
	public OddCurveView(Context context) {
		super(context);
		
		this.context = context;
		initView();
	}
	

	@Override
	protected boolean addViewInLayout(View child, int index,
			ViewGroup.LayoutParams params) {
		return super.addViewInLayout(child, index, params);
	}
	
	
	private void initView(){
		
		// Created first because dataChanged clears it unconditionally.
		sel_map_time = new HashMap<String, ArrayList<String>>();
		
		// attachToRoot is true, so the inflated children belong to this layout and view lookups
		// resolve inside it.
		View view = LayoutInflater.from(context).inflate(R.layout.odds_curve_view, this, true);
		
		esv_shot_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
		choiceViews_op = (ChooseView) view.findViewById(R.id.choiceViews_op);
		ll_odds_item = (LinearLayout) view.findViewById(R.id.ll_odds_item);
		ll_score_new_odd = (LinearLayout) view.findViewById(R.id.ll_score_new_odd);
		lineChartView = (LineChartView2) view.findViewById(R.id.lineview);
		rcv_odds_company = (RecyclerView) view.findViewById(R.id.rcv_odds_company);
		iv_odd_detail = (ImageView) view.findViewById(R.id.iv_odd_detail);
		ll_odds_curve = (LinearLayout) view.findViewById(R.id.ll_odds_curve);
		ll_odds_curve_other = (LinearLayout) view.findViewById(R.id.ll_odds_curve_other);
		listview = (ListView) view.findViewById(R.id.listview);
		asianOddsView = new AsianOddsHeadView(context);
		// The adapters receive the handler so their row taps arrive in handleMessage.
		asianAdapter = new AsianOddsViewAdapter(getContext(),handler,1);
		
		listview_size = (ListView) view.findViewById(R.id.listview_size);
		sizeOddsHeadView = new SizeOddsHeadView(context);
		sizeAdapter = new SizeOddsViewAdapter(getContext(),handler,1);
	
		values.clear();
		
		
		// The tab order matches the type values 0, 1 and 2 used by dataChanged.
		ArrayList<String> list = new ArrayList<String>();
	    list.add("胜平负");
	    list.add("让球");
	    list.add("进球数");
	    choiceViews_op.setTitles(list);
	    choiceViews_op.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int poiition) {
				dataChanged(poiition);
				
			}
		});
	}

	/**
	 * oddsCurveAllBean must be non-null; baseBean is read without a check when handicap or
	 * goal-line data is present.
	 */
	public void setDataForView(String companyId,OddsCurveAllBean oddsCurveAllBean,final MatchBaseBean baseBean){
		this.oddsCurveAllBean = oddsCurveAllBean;
		this.baseBean = baseBean;
		esv_shot_sub_head.setHeadName(companyId,6);
		
		// The fields are stored before the maxBean check, so they keep the new data even when
		// setup stops early.
		this.list = oddsCurveAllBean.getData();
		this.matchTime = oddsCurveAllBean.getMatch_time();
		this.maxBean = oddsCurveAllBean.getLargemaxarr();
		if(maxBean == null){
			return;
		}
		
		gaussianben = oddsCurveAllBean.getGaussian_index();
		
		// logic runs before the recycler adapter exists; the drawLine calls it triggers only touch
		// the chart and the maps.
		logic();
		
		oddsRecyclerAdapter = new OddsRecyclerAdapter(context);
		rcv_odds_company.setAdapter(oddsRecyclerAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rcv_odds_company.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL));
		rcv_odds_company.setLayoutManager(linearLayoutManager);
		rcv_odds_company.setItemAnimator(new DefaultItemAnimator());
		rcv_odds_company.setHasFixedSize(true);
		rcv_odds_company.setFocusable(false);
		// The handler is passed so taps on company rows post their index to handleMessage.
		oddsRecyclerAdapter.setData(list, handler);
		
		
		ll_odds_item.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast requires the view to be created with an Activity context; any other
				// context throws ClassCastException on click.
				OddsActivity.show((Activity) context, baseBean);
			}
		});
		
		ll_score_new_odd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(baseBean!=null)
				{
					OddsActivity.show((Activity) context, baseBean);
				}
				
			}
		});
		
		// The header is added before setAdapter so the ListView includes it in its adapter.
		listview_size.addHeaderView(sizeOddsHeadView);
		listview_size.setAdapter(sizeAdapter);
		listview_size.setDividerHeight(0);  
		listview_size.setFocusable(false);
		sizeOddsHeadView.setHideView(View.GONE);
		if(oddsCurveAllBean.getDxq()!=null){
			if(oddsCurveAllBean.getDxq().getData()!=null){
				sizeAdapter.setData(oddsCurveAllBean.getDxq().getData());
				// Height is measured after the data is set so every row counts, letting the list
				// sit fully expanded inside its parent.
				Tools.setListViewHeightBasedOnChildren(listview_size);

				
				sizeOddsHeadView.setData(oddsCurveAllBean.getDxq().getAnalyze_count(), baseBean.getGsm_match_id(), baseBean.getStatus(), oddsCurveAllBean.getDxq().getLargemaxarr(), oddsCurveAllBean.getDxq().getMatch_time(), oddsCurveAllBean.getDxq().getData());
			}
	 	}
		
		
		listview.addHeaderView(asianOddsView);
		listview.setAdapter(asianAdapter);
		listview.setDividerHeight(0);  
		listview.setFocusable(false);
		asianOddsView.setHideView();
		if(oddsCurveAllBean.getYp()!=null){
			if(oddsCurveAllBean.getYp().getData()!=null){
				asianAdapter.setData(oddsCurveAllBean.getYp().getData());
				Tools.setListViewHeightBasedOnChildren(listview);

				
				asianOddsView.setInitData(oddsCurveAllBean.getYp().getData(), oddsCurveAllBean.getYp().getMatch_time(),baseBean.getHome_name(),baseBean.getAway_name());
				asianOddsView.setData(oddsCurveAllBean.getYp().getAnalyze_count(), baseBean.getGsm_match_id(), baseBean.getStatus(), oddsCurveAllBean.getYp().getLargemaxarr());
			}
	 	}
		
	}
	
	
	/**
	 * position is the row in list and index is the curve (0, 1 or 2). A drawn row gets its points
	 * rebuilt under key index, and a row that is not drawn has that key removed; afterwards the
	 * chart receives the whole maps again.
	 */
	private synchronized void drawLine(int position,int index){
		EuropeBean bean = list.get(position);
		if(index == 0) {
			bean.setColor("#E34444");
			maxBean.getIm_o1().setMaxcolor("#E34444");
		}
		else if(index == 1) {
			bean.setColor("#F8B500");
			maxBean.getIm_o1().setMaxcolor("#F8B500");
		}
		else {
			bean.setColor("#5A6FB1");
			maxBean.getIm_o1().setMaxcolor("#5A6FB1");
		}			
		
		// Removing the key from both maps keeps points and times in step for the chart.
		if(!bean.isDraw()){
			values.remove(Integer.toString(index));
			if(sel_map_time!= null){
				sel_map_time.remove(Integer.toString(index));
			}
		}else{
			Logger.i("------bean----draw------>"+bean.getCompany());
			Map<String, ArrayList<float[]>> map = new HashMap<String,ArrayList<float[]>>();
			ArrayList<float[]> al = new ArrayList<float[]>();
			ArrayList<String> al_time = new ArrayList<String>();
			// Walks total from its last element to its first, so points reach the chart in reverse
			// of the stored order.
			for(int i=bean.getTotal().size()-1;i>=0;--i) {				
				EuropeBean.ChildBean childBean = bean.getTotal().get(i);				
				al.add(new float[]{childBean.getO4(),childBean.getO5(),childBean.getO6()});
				al_time.add(childBean.getTime());
			}
			// A single sample is duplicated so the chart gets two equal points. Example: one entry
			// gives two identical triples and two equal times.
			if(al.size()==1){
				al.add(al.get(0));
				al_time.add(al_time.get(0));
			}
			map.put(bean.getColor(), al);
			values.put(Integer.toString(index), map);
			
			if(sel_map_time!= null){
				sel_map_time.put(Integer.toString(index), al_time);
			}else{
				sel_map_time = new HashMap<String, ArrayList<String>>();
				sel_map_time.put(Integer.toString(index), al_time);
			}
			
		}	
		
		// With exactly one curve key, the label shows the drawn row's initial value chosen by
		// type, formatted to two decimals with a percent sign. Example: 0.5 gives "0.50%". Any
		// other count clears the label.
		if(values.size()==1){
			EuropeBean draw_bean = null;
			for(int i=0;i<list.size();i++){
				draw_bean =list.get(i);
				
				if(draw_bean.isDraw())
					break;
			}
			
			if(type==0){
				String max_str  = String.format("%.2f", draw_bean.getInitial().getO4());
				String left_values = max_str.toString()+"%";
				lineChartView.setLeftValues(left_values);
			}else if(type==1){
				String max_str  = String.format("%.2f", draw_bean.getInitial().getO5());
				String left_values = max_str.toString()+"%";
				lineChartView.setLeftValues(left_values);
			}else{
				String max_str  = String.format("%.2f", draw_bean.getInitial().getO6()); 
				String left_values = max_str.toString()+"%";
				lineChartView.setLeftValues(left_values);
			}
			
		}else{
			lineChartView.setLeftValues("");
		}
		
		// l_max is the largest time overall; l_min starts at the first positive time and then
		// takes the smallest positive one. Example: times "0", "1200", "900" give l_min 900 and
		// l_max 1200. A time string that is not a number makes Long.parseLong throw
		// NumberFormatException.
		if(sel_map_time!=null){
			long l_max = 0;
			long l_min = 0;
			for(String key:sel_map_time.keySet()){
				ArrayList<String> times = sel_map_time.get(key);
						for(int i=0;i<times.size();i++){
							String str_time = times.get(i);
							l_max = Math.max(l_max, Long.parseLong(str_time));
							if(l_min<=0){
								l_min = Long.parseLong(str_time);
							}else if(Long.parseLong(str_time)>0){
								l_min = Math.min(l_min, Long.parseLong(str_time));
							}
						}
			}	
			Logger.i("info", "===drawLine===l_max="+l_max+";l_min="+l_min);
			lineChartView.setTimeValue(l_min,l_max,matchTime);
		}
		
		Logger.i("info", "===drawLine===点击机构的然后画线=");
		// postInvalidate queues a redraw and may be called from any thread.
		lineChartView.setLinesValue(values);
		lineChartView.setLinesValueTimes(sel_map_time);
		lineChartView.postInvalidate();
	}
	
	/**
	 * Tab 0 is selected only for a non-empty list; list must not be null here.
	 */
	private void logic() {
		
		int def_title_index = 0;
		
		if(list.size()>0){
			choiceViews_op.setActionTab(def_title_index);
			dataChanged(def_title_index);
		}
		
	}
	
	private void dataChanged(int index) {
		// Clearing first drops the previous mode's times before the new mode is drawn.
		sel_map_time.clear();
		// type is set before the switch so later handler messages use the new mode.
		type = index;
		
		switch (type) {
		case 0:
			iv_odd_detail.setVisibility(View.VISIBLE);
			ll_odds_curve.setVisibility(View.VISIBLE);
			ll_odds_item.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
			listview_size.setVisibility(View.GONE);
			// The Europe curves are rebuilt from scratch every time this tab is entered.
			values.clear();
			if(list==null||maxBean==null||gaussianben==null){
				break;
			}
			// Marks the first company's rows as drawn and sets the chart's value range before any
			// line is built.
			europeDeal();
			// Only the first drawn row is plotted, with its three curves, and then the loop stops.
			for(int i=0;i<list.size();++i) {
				EuropeBean bean = list.get(i);
				if(!bean.isDraw()) continue;
				Logger.i("-------draw------>"+bean.getCompany()+i);
				drawLine(i,0);
				drawLine(i,1);
				drawLine(i,2);
				break;
			}
			lineChartView.postInvalidate();
			break;
		case 1:
			iv_odd_detail.setVisibility(View.GONE);
			ll_odds_curve.setVisibility(View.GONE);
			ll_odds_item.setVisibility(View.GONE);
			 // The list becomes visible only for non-empty handicap data; otherwise its visibility
			 // is left as it was.
			 if(oddsCurveAllBean!=null&&oddsCurveAllBean.getYp()!=null&&oddsCurveAllBean.getYp().getData()!=null&&oddsCurveAllBean.getYp().getData().size()>0)
			 listview.setVisibility(View.VISIBLE);
			listview_size.setVisibility(View.GONE);
			break;
		default:
			iv_odd_detail.setVisibility(View.GONE);
			ll_odds_curve.setVisibility(View.GONE);
			ll_odds_item.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			if(oddsCurveAllBean!=null&&oddsCurveAllBean.getDxq()!=null&&oddsCurveAllBean.getDxq().getData()!=null&&oddsCurveAllBean.getDxq().getData().size()>0)
			listview_size.setVisibility(View.VISIBLE);
			
			break;
		}
	}
	
	/**
	 * 欧赔 
	 */
	private void europeDeal() {
		// Bounds are in percent: each probability string is paired with its max or min value (home
		// with 04, away with 06, draw with 05).
		int max = getMax(gaussianben.getHome_win_probability(), maxBean.getMax_04(), gaussianben.getAway_win_probability(),maxBean.getMax_06(), gaussianben.getDraw_probability(), maxBean.getMax_05());
		int min = getMin(gaussianben.getHome_win_probability(), maxBean.getMin_04(), gaussianben.getAway_win_probability(),maxBean.getMin_06(), gaussianben.getDraw_probability(), maxBean.getMin_05());
		
		String sb_company  = "";
		
		// The first row's company is the default selection; for an empty list the name stays
		// empty.
		if(list!=null&&list.size()>0)
			sb_company = list.get(0).getCompany();
		
		Logger.i("----company----draw----->"+sb_company);
		for(int i=0;i<list.size();i++) {
			EuropeBean bean = list.get(i);
			bean.setDraw(false);
			// Every row with that company name is drawn and all others are cleared, and the row's
			// colour is copied onto the three max markers.
			if(bean.getCompany().equals(sb_company)){
				
				maxBean.getIm_o1().setMaxcolor(bean.getColor());
				bean.setDraw(true);	
			}
			if(bean.getCompany().equals(sb_company)){
				maxBean.getIm_o3().setMaxcolor(bean.getColor());
				bean.setDraw(true);		
			}
			if(bean.getCompany().equals(sb_company)){
				maxBean.getIm_o2().setMaxcolor(bean.getColor());
				bean.setDraw(true);
			}
		}
			
		// The chart's vertical range comes from the two bounds above.
		lineChartView.setValues(max,min);
	}
	
	/**
	 * Each pair is scaled by 100 and the ceiling of its larger value is taken; the result is the
	 * largest of the three. Example: "0.455" and 0.5 give max(45.5, 50) = 50.
	 */
	private int getMax(String b, float r, String w, float g, String l, float w1) {
		int max = (int) Math.ceil(Math.max(StrUtil.toFloat(b) * 100, r * 100));
		int max1 = (int) Math.ceil(Math.max(StrUtil.toFloat(w) * 100, g * 100));
		int max2 = (int) Math.ceil(Math.max(StrUtil.toFloat(l) * 100, w1 * 100));
		max = max > max1 ? max : max1;
		max = max > max2 ? max : max2;
		return max;
	}
	
	/**
	 * A pair uses the floor of its smaller value only when the parsed string is positive;
	 * otherwise the string is ignored and floor(min * 100) is used. Example: "0" and 0.32 give 32,
	 * while "0.25" and 0.32 give 25. The result is the smallest of the three.
	 */
	private int getMin(String b, float min, String w, float min1, String l, float min2) {
		
		int _min = StrUtil.toFloat(b)>0?(int) Math.floor(Math.min(StrUtil.toFloat(b) * 100, min * 100)):(int) Math.floor(min * 100);
		
		int _min1 = StrUtil.toFloat(w)>0?(int) Math.floor(Math.min(StrUtil.toFloat(w) * 100, min1 * 100)):(int) Math.floor(min1 * 100);
		
		int _min2 = StrUtil.toFloat(l)>0?(int) Math.floor(Math.min(StrUtil.toFloat(l) * 100, min2 * 100)):(int) Math.floor(min2 * 100);
		
		_min = _min < _min1 ? _min : _min1;
		_min = _min < _min2 ? _min : _min2;
		return _min;
	}
}
