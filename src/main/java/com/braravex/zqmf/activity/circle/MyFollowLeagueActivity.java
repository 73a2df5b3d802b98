/*
 * Shows a nation's leagues, or for type 1 or 2 the entries from the team-attention endpoint, and
 * lets the user follow or unfollow all of them at once. show() starts the screen for a result with
 * the nation id, image, type and title. onInitParams reads these before setupViews builds the
 * views and fires the first request chosen by type. Each load callback parses a JSON array into
 * the shared list field, shows the followed count and posts a handler message that sets the
 * check-all icon and is_fav. Tapping either follow tag calls FocusMatch, which rewrites is_fav on
 * every bean once the server confirms.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.MyFollowSearchAdapter;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.bean.MyFollowWordBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 更多联赛列表
 */
@SuppressWarnings("deprecation")
public class MyFollowLeagueActivity extends BasicActivity implements android.view.View.OnClickListener {

	/**
	 * Passed to startActivityForResult in show() so the calling activity can recognise this
	 * screen's result.
	 */
	public static final int requestCode=805;
	private String nation_id;
	private String img;
	private PullToRefreshListView listview;
	private MyFollowSearchAdapter myFollowLeagueAdapter;
	private int pageNO=1;
	private LoadingView loadingview;
	private RelativeLayout rl_bottom_menu;
	/**
	 * Chooses the data source: 1 or 2 loads through getCI with that value, and any other value
	 * loads the nation's leagues through getLeague. FocusMatch also sends it as nation_type.
	 */
	private int type=0;
	private ImageView iv_check_all;
	private RelativeLayout ll_follow_tag;
	private TextView tv_follows;
	private CommonTopView topview;
	private String name;
	private TextView tv_follow_tag;
	/**
	 * Keeps the check-all icon and is_fav in step on the main thread. Message 0 means at least one
	 * item is not followed and message 1 means all are followed; other what values change nothing.
	 * The adapter is given this handler as well.
	 */
	private  Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				iv_check_all.setImageResource(R.drawable.select_outfocus);
				is_fav=0;
				break;
			case 1:
				iv_check_all.setImageResource(R.drawable.select_infocus);
				is_fav=1;
				break;
			}
		}
	};
	
	/**
	 * Packs the four values under the keys onInitParams reads back, so key names must match in
	 * both places.
	 */
	public static void show(Activity activity,String nation_id,String img,int type,String name){
		Intent intent=new Intent(activity, MyFollowLeagueActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("nation_id", nation_id);
		bundle.putString("img", img);
		bundle.putInt("type", type);
		bundle.putString("name", name);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,requestCode);
	}
	
	@Override
	protected void onInitParams(Bundle params) {
		nation_id=params.getString("nation_id");
		img=params.getString("img");
		type=params.getInt("type");
		name=params.getString("name");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_follow_league);
		initview();
	}

	private void initview() {
		topview=(CommonTopView) findViewById(R.id.topview);
		rl_bottom_menu=(RelativeLayout) findViewById(R.id.rl_bottom_menu);
		ll_follow_tag=(RelativeLayout) findViewById(R.id.ll_follow_tag);
		ll_follow_tag.setOnClickListener(this);
		tv_follows=(TextView) findViewById(R.id.tv_follows);
		topview.setAppTitle(name);
		loadingview=(LoadingView) findViewById(R.id.loadingview);
		// The retry tap repeats the same type-based request as the first load.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				switch (type) {
				default:
					getLeague();
					break;
				case 1:
					getCI(1);
					break;
				case 2:
					getCI(2);
					break;
				}
			}
		});
		listview=(PullToRefreshListView) findViewById(R.id.listview);
		tv_follow_tag=(TextView) findViewById(R.id.tv_follow_tag);
		tv_follow_tag.setOnClickListener(this);
		if (type!=1&&type!=2) {
			listview.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			listview.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		myFollowLeagueAdapter=new MyFollowSearchAdapter(this, 3, img, handler, tv_follows);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull handlers only reload for type 1 or 2. Both requests always ask for page 1,
				// so resetting pageNO does not change what is fetched.
				pageNO=1;
				switch (type) {
				case 1:
					getCI(1);
					break;
				case 2:
					getCI(2);
					break;
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				switch (type) {
				case 1:
					getCI(1);
					break;
				case 2:
					getCI(2);
					break;
				}
			}
		});
		listview.setAdapter(myFollowLeagueAdapter);
		// Looked up before the first request is sent, so a handler message from the response
		// callback finds the view set.
		iv_check_all = (ImageView) findViewById(R.id.iv_check_all);
		switch (type) {
		default:
			getLeague();
			break;
		case 1:
			getCI(1);
			break;
		case 2:
			getCI(2);
			break;
		}
	}
	
	/**
	 * Holds the last loaded items. FocusMatch reads and changes these same objects, so it reflects
	 * whichever load finished last.
	 */
	private List<MyFollwSearchBean> list=null;
	public void getLeague(){
		JSONObject params=new JSONObject();
		try {
			params.put("user_id", PersonSharePreference.getUserLogInId());
			params.put("page", 1);
			params.put("nation_id", nation_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task=new VolleyTask(this,AppIntefaceUrlConfig.SELECT_LEAGUE);
		task.initPOST(params, new DataTaskListener() {
			@Override
			public void success(String response) {
				try {
					ObjectMapper mapper=new ObjectMapper();
					list=mapper.readValue(response, new TypeReference<ArrayList<MyFollwSearchBean>>(){});
					if (list!=null) {
						// An empty array hides the bottom menu and shows the no-data state. The
						// loop then finds no unfollowed item, so message 1 still marks check-all
						// as selected with is_fav 1.
						if (list.size()<=0) {
							rl_bottom_menu.setVisibility(View.GONE);
							loadingview.showNoData();
						}else {
							loadingview.hiddenLoadingView();
						}
						// The count is the number of followed items, and not records whether any
						// item is unfollowed. For example, is_fav values 1, 0, 1 give "已选:2" and
						// message 0, which clears check-all.
						boolean not=false;
						int count=0;
						for (MyFollwSearchBean bean : list) {
							if (bean.is_fav==0) {
								not=true;
							}else {
								count++;
							}
						}
						tv_follows.setText("已选:"+count);
						if (not) {
							handler.sendEmptyMessage(0);
						} else {
							handler.sendEmptyMessage(1);
						}
						myFollowLeagueAdapter.setList(list);
					}
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.showNoData();
				}finally {
					listview.onRefreshComplete();
				}
			}
			
			@Override
			public void fail(VolleyTaskError e) {
				e.printStackTrace();
				loadingview.loadingFail();
				listview.onRefreshComplete();
			}
		});
	}
	
	public void getCI(int type){
		JSONObject params=new JSONObject();
		try {
			params.put("user_id", PersonSharePreference.getUserLogInId());
			params.put("page", 1);
			params.put("type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task=new VolleyTask(this,AppIntefaceUrlConfig.MY_ATTENTION_TEAM_CI);
		task.initPOST(params,new DataTaskListener() {
			@Override
			public void success(String response) {
				try {
					ObjectMapper mapper=new ObjectMapper();
					list=mapper.readValue(response, new TypeReference<ArrayList<MyFollwSearchBean>>(){});
					if (list!=null) {
						if (list.size()<=0) {
							rl_bottom_menu.setVisibility(View.GONE);
							loadingview.showNoData();
						}else {
							loadingview.hiddenLoadingView();
						}
						boolean not=false;
						int count=0;
						for (MyFollwSearchBean bean : list) {
							if (bean.is_fav==0) {
								not=true;
							}else {
								count++;
							}
						}
						tv_follows.setText("已选:"+count);
						if (not) {
							handler.sendEmptyMessage(0);
						} else {
							handler.sendEmptyMessage(1);
						}
						myFollowLeagueAdapter.setList(list);
					}
					// Unlike getLeague, this hides the loading view completely when the body
					// parsed to null or had items, leaving it shown only for the empty case.
					if (list==null||list.size()>0) {
						loadingview.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.showNoData();
					
				}finally {
					listview.onRefreshComplete();
				}
			}
			
			@Override
			public void fail(VolleyTaskError e) {
				e.printStackTrace();
				loadingview.loadingFail();
				listview.onRefreshComplete();
			}		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_follow_tag:
			// Action "2" is sent when everything is currently followed and action "1" otherwise,
			// so each tap toggles the whole set.
			if (is_fav==1) {
				FocusMatch("2",nation_id);
			} else {
				FocusMatch("1",nation_id);
			}
			break;
		case R.id.tv_topRightText:
			EventBus.getDefault().post(new MyFollowWordBean());
			finish();
			break;
		case R.id.tv_follow_tag:
			if (is_fav==1) {
				FocusMatch("2",nation_id);
			} else {
				FocusMatch("1",nation_id);
			}
			break;
		}
	}
	private int is_fav=0;
	/**
	 * Follows or unfollows every item of the nation in one request. The local list and icon change
	 * only in the success callback, after the server answers.
	 */
	private void FocusMatch(final String action,String nation_id) {
		JSONObject params = new JSONObject();
		String url = "";
		try {
			params.put("type",action);
			url=AppIntefaceUrlConfig.MY_ATTENTION_LEAGUE_ALL;
			params.put("nation_id", nation_id);
			params.put("user_id", PersonSharePreference.getUserLogInId());
			// Types 1 and 2 are sent as is; any other type becomes 0. For example, type 5 sends
			// nation_type 0.
			if (type==1||type==2) {
				params.put("nation_type", type);
			}else {
				params.put("nation_type", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, url);
		task.initPOST(params, new DataTaskListener() {

			@Override
			public void success(String response) {
				try {
					// A list that was never loaded is replaced with an empty one so the loops and
					// size() still run. A follow then shows "已选:0".
					if (list==null) {
						list=new ArrayList<MyFollwSearchBean>();
					}
					if (action.equals("1")) {
						//关注
						Tips.showTips(MyFollowLeagueActivity.this, "已关注成功");
						iv_check_all.setImageResource(R.drawable.select_infocus);
						is_fav=1;
						for (MyFollwSearchBean bean : list) {
							bean.is_fav=1;
						}
						// After following, every item is counted, so the count equals the list
						// size.
						tv_follows.setText("已选:"+list.size());
					} else {
						Tips.showTips(MyFollowLeagueActivity.this, "已取消关注");
						iv_check_all.setImageResource(R.drawable.select_outfocus);
						is_fav=0;
						for (MyFollwSearchBean bean : list) {
							bean.is_fav=0;
						}
						tv_follows.setText("已选:0");
					}
					myFollowLeagueAdapter.setList(list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError e) {
				e.printStackTrace();
				Tips.showTips(MyFollowLeagueActivity.this, e.getMessage());
			}
		});
	}
}
