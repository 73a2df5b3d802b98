/*
 * Lets the user choose a score filter tab and league selection for one of three screen types read
 * from AppMain. On opening, it requests the league list for the stored lottery/hot values and
 * marks every returned league as selected. Picking a tab writes that tab's lottery/hot pair for
 * the current screen type into AppMain and closes the screen at once, without a new request. The
 * confirm button logs the adapter's selection string and closes; the selection itself is not
 * stored.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.ScoreScreenAdapter;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoreScreenActivity_bf extends BasicActivity implements View.OnClickListener {

	private AppMain app = AppMain.getApp();

	/**
	 * The intent carries no extras; every input comes from AppMain.
	 */
	public static void show(Activity activity) {
		Intent intent = new Intent(activity, ScoreScreenActivity_bf.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle state) {

	}

	/**
	 * initHead runs first because initview's seletType uses the tab_view it creates.
	 */
	@Override
	protected void setupViews(Bundle state) {
		setContentView(R.layout.score_select_layout);
		initHead();
		initview();
	}
	private LoadingView loadingview;
	private GridView matchGridView;
	private TextView allText;

	private TextView reverseText;

	private TextView matchTitle;
	private GridView content_gridview;
	private TextView content_title;
	private ScoreScreenAdapter scoreScreenAdapter;
	private int screen_type;
	private int lottery;
	private int hot;

	/**
	 * 标题栏
	 */
	private CommonTopView topview;
	private TabsView tab_view;

	private void initHead() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("比分筛选");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setText("确定");
		topview.getRightTextView().setOnClickListener(this);

		tab_view = (TabsView) findViewById(R.id.tab_view);
		tab_view.setTitles(initTitles(), true, R.color.white, R.color.black, R.color.score_tab_unselect);
		tab_view.setActionTab(0, R.color.black, R.color.score_tab_unselect);
		// Each tab tap stores the filter and immediately finishes, so this screen makes at most
		// the one league request issued from initview.
		tab_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int index) {
				setTypeLotter(index);
				finish();
			}
		});
		// Tab 1 is provisional: seletType in initview moves the highlight to match the stored
		// filter when the stored values map to a tab.
		tab_view.setActionTab(1);
	}

	/**
	 * Tab 0 gives lottery 0 and hot 0, tab 1 gives lottery 1 and hot 0, and tab 2 gives lottery -1
	 * and hot 1. All are stored in the pair for the current screen type, and other indexes or
	 * screen types change nothing.
	 */
	private void setTypeLotter(int index) {
		if (screen_type == 1) {
			if (index == 0) {
				app.setLottery1(0);
				app.setHot1(0);
			} else if (index == 1) {
				app.setLottery1(1);
				app.setHot1(0);
			} else if (index == 2) {
				app.setLottery1(-1);
				app.setHot1(1);
			}
		} else if (screen_type == 2) {
			if (index == 0) {
				app.setLottery2(0);
				app.setHot2(0);
			} else if (index == 1) {
				app.setLottery2(1);
				app.setHot2(0);
			} else if (index == 2) {
				app.setLottery2(-1);
				app.setHot2(1);
			}
		} else if (screen_type == 3) {
			if (index == 0) {
				app.setLottery3(0);
				app.setHot3(0);
			} else if (index == 1) {
				app.setLottery3(1);
				app.setHot3(0);
			} else if (index == 2) {
				app.setLottery3(-1);
				app.setHot3(1);
			}

		}
		
	}

	/**
	 * Positions matter: indexes 0, 1 and 2 are the tabs that setTypeLotter and seletType map to
	 * filter values.
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("全部");
		titles.add("竞彩");
		titles.add("热门");
		return titles;
	}

	private void initview() {
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		content_gridview = (GridView) findViewById(R.id.content_gridview);
		content_gridview.setVisibility(View.GONE);
		content_title = (TextView) findViewById(R.id.content_title);
		content_title.setVisibility(View.GONE);
		

		matchGridView = (GridView) findViewById(R.id.match_gridview);
		matchTitle = (TextView) findViewById(R.id.match_title);
		matchTitle.setText("联赛选择");
		scoreScreenAdapter = new ScoreScreenAdapter(this);
		matchGridView.setAdapter(scoreScreenAdapter);
		allText = (TextView) findViewById(R.id.all_choose);
		allText.setOnClickListener(this);
		reverseText = (TextView) findViewById(R.id.reverse_choose);
		reverseText.setOnClickListener(this);
		matchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ScoreScreenAdapter ssAdapter = (ScoreScreenAdapter) parent.getAdapter();
				ssAdapter.setOneState(position);
				setViewState(ssAdapter.isSelectAll());

			}
		});
		
		// For a screen type outside 1–3, lottery and hot keep their default of 0, which highlights
		// tab 0 and requests lottery 0.
		screen_type = app.getScreen_type();
		if(screen_type == 1){
			lottery = app.getLottery1();
			hot = app.getHot1();
		}else if(screen_type ==2){
			lottery = app.getLottery2();
			hot = app.getHot2();
		}else if(screen_type ==3){
			lottery = app.getLottery3();
			hot = app.getHot3();
		}
		
		this.seletType(lottery,hot);
		
		getDataTask(screen_type,lottery,hot);
	}

	/**
	 * Hot takes precedence. Lottery -1 with hot 0, or any other unmatched value, leaves the
	 * highlight unchanged.
	 */
	private void seletType(int lottery, int hot) {
		if (hot > 0) {
			tab_view.setActionTab(2);
		} else if (lottery == 0) {
			tab_view.setActionTab(0);
		} else if (lottery == 1) {
			tab_view.setActionTab(1);
		}
		
	}
	

	/**
	 * The body always has type, plus hot when positive; otherwise it has lottery, with -1 sent as
	 * 1. Example: lottery -1 and hot 0 sends lottery 1.
	 */
	private void getDataTask(final int type,int lottery,int hot) {
		VolleyTask task = new VolleyTask(this, "http://app.example/app/score/league_name");
		JSONObject arg = new JSONObject();
		try {
			arg.put("type", type);
			if(hot>0){
				arg.put("hot", hot);
			}else{
				if(lottery == -1)
					lottery = 1;
				arg.put("lottery", lottery);   // 1 = 竞彩
			}
		} catch (Exception e) {
			// A failing put is only logged; the request is still sent with the fields already
			// added.
			e.printStackTrace();
		}
		task.initPOST(arg, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Expects a JSON array of string arrays; a parse failure keeps the loading
					// view visible and shows an error text.
					ArrayList<String[]> dataList = mapper.readValue(data, new TypeReference<ArrayList<String[]>>() {
					});
					scoreScreenAdapter.setData(dataList);
					
					// strs is empty, so TextUtils.isEmpty is true and every returned league starts
					// selected.
					String strs = "";
					
					if(!TextUtils.isEmpty(strs)){
						scoreScreenAdapter.setListCheckTure(strs);
					}else{
						scoreScreenAdapter.setAlltrue();
					}
					loadingview.setVisibility(View.GONE);
				} catch (Exception e) {
					loadingview.setResultText("数据解析失败");
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// Shows the request error in the loading view and leaves the grid as it was.
				loadingview.setResultText(error.getMessage());
				error.printStackTrace();

			}
		});

	}


	private void setViewState(boolean isSelectAll) {
	}

	/**
	 * Reverse and select-all act on the adapter; confirm only logs the selection string and closes
	 * the screen.
	 */
	@Override
	public void onClick(View v) {
		if (v == this.reverseText) {
			scoreScreenAdapter.contrary();
		} else if (v == allText) {
			scoreScreenAdapter.setAlltrue();
		}else if (v == topview.getRightTextView()){
			String str = scoreScreenAdapter.getString();
			Logger.i("info", "====tt="+str);
			finish();
		}
	}
}
