/*
 * Lets the user pick which leagues to show in a score list, for one of three screen types read
 * from the shared AppMain state. Each screen type has its own lottery/hot pair in AppMain, and the
 * three tabs map to those values; each tab change requests the league list again with matching
 * parameters. Replies load into a grid adapter, which then restores the selection saved under the
 * key "type_item" (for example "2_h") or selects everything when nothing is saved. Confirming
 * writes the adapter's selection string back under that key and closes the screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoreScreenActivity extends BasicActivity implements View.OnClickListener {

	/**
	 * Shared application state, read and written here for the per-screen-type filters and the map
	 * of saved league selections.
	 */
	private AppMain app = AppMain.getApp();

	/**
	 * The intent carries no extras; every input comes from AppMain.
	 */
	public static void show(Activity activity) {
		Intent intent = new Intent(activity, ScoreScreenActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle state) {

	}

	/**
	 * initHead must run before initview, because initview's seletType and its request use the
	 * tab_view created there.
	 */
	@Override
	protected void setupViews(Bundle state) {
		setContentView(R.layout.score_select_layout);
		initHead();
		initview();
	}
	
	/**
	 * Clears AppMain's refresh flag before the default back handling; the hardware back key also
	 * reaches this through onKeyDown.
	 */
	@Override
	protected void gobackButtonClick() {
		AppMain.getApp().setIs_refresh_scroe(false);
		super.gobackButtonClick();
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
	/**
	 * Key suffix of the latest request ("0", "1" or "h"), set in getDataTask and read by its
	 * success callback.
	 */
	private String item_type = "0";
	/**
	 * Counts requests; each getDataTask takes the next number so that only the newest reply is
	 * applied.
	 */
	private int request_seq = 0;

	private void initHead() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("比分筛选");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setText("确定");
		topview.getRightTextView().setOnClickListener(this);

		tab_view = (TabsView) findViewById(R.id.tab_view);
		tab_view.setTitles(initTitles(), true, R.color.white, R.color.black, R.color.score_tab_unselect);
		tab_view.setActionTab(0, R.color.black, R.color.score_tab_unselect);
		tab_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int index) {
				setTypeLotter(index);
			}
		});
		// Tab 1 is provisional: initview's seletType moves the highlight to match the stored
		// filter whenever the stored values map to a tab.
		tab_view.setActionTab(1);
	}

	/**
	 * Maps a tab index to this screen type's stored filter: 0 gives lottery 0 and hot 0, 1 gives
	 * lottery 1 and hot 0, 2 gives lottery -1 and hot 1. An index outside 0–2 or a screen type
	 * outside 1–3 leaves AppMain unchanged, but a request is still sent.
	 */
	private void setTypeLotter(int index) {
		String item = "0";
		if (screen_type == 1) {
			if (index == 0) {
				app.setLottery1(0);
				app.setHot1(0);
				item = "0";
			} else if (index == 1) {
				app.setLottery1(1);
				app.setHot1(0);
				item = "1";
			} else if (index == 2) {
				app.setLottery1(-1);
				app.setHot1(1);
				item = "h";
			}
		} else if (screen_type == 2) {
			if (index == 0) {
				app.setLottery2(0);
				app.setHot2(0);
				item = "0";
			} else if (index == 1) {
				app.setLottery2(1);
				app.setHot2(0);
				item = "1";
			} else if (index == 2) {
				app.setLottery2(-1);
				app.setHot2(1);
				item = "h";
			}
		} else if (screen_type == 3) {
			if (index == 0) {
				app.setLottery3(0);
				app.setHot3(0);
				item = "0";
			} else if (index == 1) {
				app.setLottery3(1);
				app.setHot3(0);
				item = "1";
			} else if (index == 2) {
				app.setLottery3(-1);
				app.setHot3(1);
				item = "h";
			}

		}
		
		// The key pairs the screen type with the tab suffix; for example, screen type 2 on tab 2
		// gives "2_h".
		String key = screen_type + "_" + item;
		app.getMaps().put(key, app.getMaps().get(key));

		// Request values differ from the stored ones: tab 2 sends hot 1 (getDataTask then ignores
		// lottery), while for tabs 0 and 1 the index itself is the lottery value.
		int hot, lottery;
		if (index == 2) {
			hot = 1;
			lottery = 0;
		} else {
			hot = 0;
			lottery = index;
		}
		this.getDataTask(screen_type, lottery, hot);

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
		// The secondary content grid and its title stay hidden; only the league grid is used on
		// this screen.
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
		// Passes the tapped position to the adapter, then reports whether all entries are now
		// selected.
		matchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ScoreScreenAdapter ssAdapter = (ScoreScreenAdapter) parent.getAdapter();
				ssAdapter.setOneState(position);
				setViewState(ssAdapter.isSelectAll());

			}
		});

		// Reads the filter stored for this screen type. For a type outside 1–3, lottery and hot
		// keep their default of 0, which highlights tab 0 and requests lottery 0.
		screen_type = app.getScreen_type();
		if (screen_type == 1) {
			lottery = app.getLottery1();
			hot = app.getHot1();
		} else if (screen_type == 2) {
			lottery = app.getLottery2();
			hot = app.getHot2();
		} else if (screen_type == 3) {
			lottery = app.getLottery3();
			hot = app.getHot3();
		}

		this.seletType(lottery, hot);

		getDataTask(screen_type, lottery, hot);

	}

	/**
	 * Highlights the tab that matches the stored values, with hot taking precedence. Lottery -1
	 * with hot 0, or any other unmatched value, leaves the highlight unchanged.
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
	 * Posts the filter for one screen type and fills the grid from the reply. Example: type 3,
	 * lottery -1 and hot 0 sends type 3 and lottery 1, plus the not-started date if one is set,
	 * and sets item_type to "1".
	 */
	private void getDataTask(final int type, int lottery, int hot) {
		// The number is taken before sending so the callback can compare it with the latest one; a
		// reply from an older request, such as after a quick second tab tap, is dropped.
		final int seq = ++request_seq;
		VolleyTask task = new VolleyTask(this, "http://app.example/app/score/league_name");
		JSONObject arg = new JSONObject();
		try {
			arg.put("type", type);
			if (hot > 0) {
				arg.put("hot", hot);
				item_type = "h";
			} else {
				if (lottery == -1)
					lottery = 1;
				item_type = String.valueOf(lottery);
				arg.put("lottery", lottery); // 1 = 竞彩
			}
			// Only screen types 2 and 3 send a date, each from its own AppMain field, and only
			// when that field is non-empty.
			if (type == 2) {
				String date = AppMain.getApp().getScore_date();
				if (!TextUtils.isEmpty(date))
					arg.put("date", date);
			}
			if (type == 3) {
				String date = AppMain.getApp().getNotStartScoreDate();
				if (!TextUtils.isEmpty(date))
					arg.put("date", date);
			}
		} catch (Exception e) {
			// A failing put is only logged; the request is still sent with whatever fields were
			// already added.
			e.printStackTrace();
		}
		task.initPOST(arg, new DataTaskListener() {
			@Override
			public void success(String data) {
				// Since stale replies stop here, item_type at this point still belongs to this
				// same request.
				if (seq != request_seq)
					return;
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Expects a JSON array of string arrays. A parse failure goes to the catch
					// below, which shows an error text instead of hiding the loading view.
					ArrayList<String[]> dataList = mapper.readValue(data, new TypeReference<ArrayList<String[]>>() {
					});
					scoreScreenAdapter.setData(dataList);

					// Restores the selection saved for this screen type and tab, and falls back to
					// selecting every league when none is saved.
					String strs = app.getMaps().get(type + "_" + item_type);

					if (!TextUtils.isEmpty(strs)) {
						scoreScreenAdapter.setListCheckTure(strs);
					} else {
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


	@Override
	public void onClick(View v) {
		if (v == this.reverseText) {
			scoreScreenAdapter.contrary();
		} else if (v == allText) {
			scoreScreenAdapter.setAlltrue();
		} else if (v == topview.getRightTextView()) {
			String str = scoreScreenAdapter.getString();
			Logger.i("info", "====tt=" + str);
			
			// The suffix comes from AppMain's stored filter, not from item_type: hot 1 gives "h",
			// otherwise the lottery value, so tab 1 on screen type 1 saves under "1_1". A later
			// visit reads this back in getDataTask's success.
			String item = "0";
			if (screen_type == 1) {
				if (app.getHot1() == 1) {
					item = "h";
				}else {
					item = String.valueOf(app.getLottery1());
				}
			} else if (screen_type == 2) {
				if (app.getHot2() == 1) {
					item = "h";
				}else {
					item = String.valueOf(app.getLottery2());
				}
			} else if (screen_type == 3) {
				if (app.getHot3() == 1) {
					item = "h";
				}else {
					item = String.valueOf(app.getLottery3());
				}

			}

			String key = screen_type + "_" + item;
			app.getMaps().put(key, str);
			
			finish();
		}
	}
	
    /**
     * Page start/end and resume/pause calls for two analytics agents are paired across onResume
     * and onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); 
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }
    
    /**
     * The back key goes through gobackButtonClick, so the refresh flag is cleared, and the method
     * returns false; other keys use the default handling.
     */
    @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	   boolean b = false;
	   switch (keyCode) {
	   case KeyEvent.KEYCODE_BACK:
	    gobackButtonClick();
	    break;
	   default:
	    b = super.onKeyDown(keyCode, event);
	   }
	   return b;
	  }

}
