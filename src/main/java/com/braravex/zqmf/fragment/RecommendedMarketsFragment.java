/*
 * Shows a market screen with a ranking list under two header rows, a floating copy of the list
 * title that appears once the first header scrolls away, an apply button and a daily popup.
 * initView wires the views and starts three flows. getDataTask fills the header, titles and
 * ranking rows from one POST response. The apply button checks login, refreshes the user's market
 * status with initUserInfoData and lets sendListener pick the next screen, while a date kept in
 * preferences decides whether getGain shows the popup, which timeFun closes after five one-second
 * ticks. The shared userbean holds the status and blacklist flag these flows read, and the
 * lifecycle callbacks add visit counts and seconds on screen to preference counters.
 */
package com.braravex.zqmf.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForActivity;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.WebviewActivity;
import com.braravex.zqmf.activity.market.MyMarketTwoActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity2;
import com.braravex.zqmf.activity.mine.SendMesBoxStep1Activity;
import com.braravex.zqmf.activity.score.RDMarketsHeadView;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.MarkdialogBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.Mydailog;
import com.braravex.zqmf.views.RecommendTipsDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 计錢市場
 * 
 */
public class RecommendedMarketsFragment extends Fragment implements
		View.OnClickListener {
	
	/** 顶部titlebar */
	private CommonTopView topview;
	/**
	 * The popup's value and content views, reassigned each time getGain builds a dialog.
	 */
	private TextView tv_val, tv_content;
	/**
	 * Floating title row, which onScroll shows only while the head view is scrolled off the top.
	 */
	private LinearLayout invis;
	/**  标题栏和阴影栏两个位置的名字*/
	private TextView tv_name_big, tv_name_small, tv_name_bigs, tv_name_smalls;
	
	/**
	 * Time in ms when the page last became visible, the start point for the seconds added in
	 * onPause or when hidden.
	 */
	private long pageStartTime = 0;
	private int pageTime = 0;
	private Mydailog dialogs;
	private RecommendTipsDialog dialog;
	private ImageView recom_apply;
	/**
	 * Head view at list position 0, filled from each ranking response.
	 */
	private RDMarketsHeadView headView;
	private RDFreeboxAdapter adapter;
	private ListView listview;
	/**
	 * Row last tapped, taken from listBeans after subtracting the two header rows.
	 */
	private RDmarketsIndexBean.ListBean listBean=null;
	/**
	 * Time in ms of the previous row tap, compared with the current time before a profile opens.
	 */
	private long last_time=0;
	/**
	 * Ranking rows. Each successful load clears and refills this list in place, and the same list
	 * object goes to the adapter, so tap positions match the adapter's data.
	 */
	private ArrayList<RDmarketsIndexBean.ListBean> listBeans =new ArrayList<RDmarketsIndexBean.ListBean>();
	private RDmarketsIndexBean.TitleBean titleBean=new RDmarketsIndexBean.TitleBean();
	/**
	 * Starts as an empty bean so the blacklist check and status updates have a target before the
	 * ranking response arrives. That response replaces it, and initUserInfoData and onEvent then
	 * overwrite its status fields.
	 */
	private RDmarketsIndexBean.UserBean userbean=new RDmarketsIndexBean.UserBean();
	private ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_board;
	private ArrayList<RDmarketsIndexBean.ImgBean> images;
	
	/**
	 * Creates the fragment with the position stored in its arguments Bundle under "position",
	 * which the framework keeps across recreation.
	 */
	public static RecommendedMarketsFragment newInstance(int position) {
		RecommendedMarketsFragment view = new RecommendedMarketsFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		view.setArguments(b);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy bound the period in which EventBus can
		// call onEvent.
		EventBus.getDefault().register(this); // 注册订阅者
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recommended_markets, null);
		initView(view);
		return view;
	}

	/**
	 *说明:初始化界面
	 */
	@SuppressLint("SimpleDateFormat")
	private void initView(View view) {
		topview = (CommonTopView) view.findViewById(R.id.topview);
		tv_name_big = (TextView) view.findViewById(R.id.tv_name_big);
		tv_name_small = (TextView) view.findViewById(R.id.tv_name_small);
		topview.setAppTitle(R.string.title_recom_text);
		topview.getLeftText().setVisibility(View.VISIBLE);
		topview.setLeftTextImg("", R.drawable.teamhelp, 30);
		topview.getLeftText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The rules page URL comes from AppConfig, keyed by a preference constant, and
				// opens in WebviewActivity.
				String url = AppConfig.getFiexdUrlString(PersonSharePreference.fiexd_market_rule);
				WebviewActivity.show(getActivity(), "市场规则", url, false);
			}
		});
		
		topview.getRightTextView().setVisibility(View.VISIBLE);
		// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
		// drawable's minimum size first.
		Drawable imgleft = getResources().getDrawable(R.drawable.recom_wo);
		imgleft.setBounds(0, 0, imgleft.getMinimumWidth(), imgleft.getMinimumHeight());				
		topview.getRightTextView().setCompoundDrawables(imgleft, null, null, null);
		topview.getRightTextView().setOnClickListener(this);
		recom_apply = (ImageView) view.findViewById(R.id.iv_play_pptv);
		listview = (ListView) view.findViewById(R.id.listviews);
		invis = (LinearLayout) view.findViewById(R.id.invis);
		
		
	    // The list gets two header rows, the head view at position 0 and the floating-title copy
	    // at position 1. The count checks add each one only when fewer headers than that exist.
	    headView=new RDMarketsHeadView(getActivity());
		if (listview.getHeaderViewsCount() <=0) {
			listview.addHeaderView(headView);
		}
		adapter=new RDFreeboxAdapter(getActivity());//排行榜始
		// The ranking request is sent before the adapter is set and before tv_name_bigs and
		// tv_name_smalls are looked up below, and its success handler writes to those fields
		// through settitel.
		getDataTask();
		listview.setAdapter(adapter);//排行榜件
		
		
		if (listview.getHeaderViewsCount() <=1) {
			listview.addHeaderView(View.inflate(getActivity(), R.layout.recommended_markets_suspension, null));
		}
		// These are looked up through the list after the second header is added, because that
		// header is not part of the fragment's own layout.
		tv_name_bigs = (TextView) listview.findViewById(R.id.tv_name_bigs);
		tv_name_smalls = (TextView) listview.findViewById(R.id.tv_name_smalls);
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// Position 0 is the head view, so once it leaves the top the floating title row
				// stands in for the header copy.
				if (firstVisibleItem >= 1) {
				   invis.setVisibility(View.VISIBLE);
				 } else {
				   invis.setVisibility(View.GONE);
				 }
			}
			
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// 前两项是头部视图
				if(arg2 >= 2){
					// Positions 0 and 1 are the two headers, so position 2 maps to listBeans index
					// 0. For example, a tap on position 5 opens the user of row 3.
					listBean=listBeans.get(arg2-2);
				// The profile opens only when Tools.LongSpace accepts the gap between now and the
				// previous tap. The time is stored in both branches, so a rejected tap also
				// restarts the gap.
				if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
					last_time = System.currentTimeMillis(); 						 
					PersonalHomePageActivity2.show(getActivity(),listBean.getUser_id(),listBean.getOt_type(),0);
					}else{
						last_time=System.currentTimeMillis();
					}
				   }
			}
		});
		
		//申请
		recom_apply.setVisibility(View.VISIBLE);
		recom_apply.setImageResource(R.drawable.recom_apply);
		recom_apply.setPadding(10, 5, 10, 5);
		recom_apply.setOnClickListener(new myOnclicklister());
		
		// Both dates are reduced to yyyy-MM-dd and parsed back, so they are compared by day. A
		// second visit on the same day gives equal times and skips the popup request. If parsing
		// throws, the popup is skipped and no date is saved.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String newtime = formatter.format(curDate);
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(PersonSharePreference.getMarketTime());
			Date dt2 = df.parse(newtime);
			if (dt2.getTime() > dt1.getTime()) {
				getGain();// 当天首次进入时获取弹窗内容
				// Today is saved right after the request is sent, so the popup is limited to the
				// first visit of a day even when the request fails or the response shows nothing.
				PersonSharePreference.saveMarketTime(newtime);
			}
		} catch (Exception e) {
		}
		
	}
	/**
	 * 说明:排行榜
	 */
	private void getDataTask(){
		
		// The body holds user_id and os 2 only when a login id exists; otherwise an empty object
		// is posted.
		JSONObject obj = new JSONObject();
		try {
			String user_id=PersonSharePreference.getUserLogInId();
			if (user_id != null) {
				obj.put("user_id", user_id);
				obj.put("os", 2);
			}
		} catch (Exception e1) {
		}
		VolleyTask task = new VolleyTask(getActivity(), "https://app.market-api.example/app/myNewMarket/index");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
					try {
						// Parsing as JSONObject first makes a non-JSON body throw into the catch
						// below before the mapper runs.
						new JSONObject(data);
						ObjectMapper mapper = new ObjectMapper();
						RDmarketsIndexBean rdiBean = mapper.readValue(data, RDmarketsIndexBean.class);
						headView.setData(rdiBean);
						RDmarketsIndexBean.Free_boxBean free_boxBean=rdiBean.getData().getFree_box();
						titleBean=free_boxBean.getTitle();
						userbean=rdiBean.getData().getUser();
						// Color.parseColor inside settitel throws on a colour string it cannot
						// read. That lands in the catch and shows the error tip after the head
						// view has already been updated.
						settitel(titleBean);
						listBeans.clear();
						listBeans.addAll( free_boxBean.getList());
						adapter.setList(listBeans,0,0);
					} catch (Exception e) {
						e.printStackTrace();
						Tips.showTips(getActivity(), "数据获取错误");
					}
				}
			@Override
			public void fail(VolleyTaskError error) {}});
		}
	/**
	 * Writes the same names and colours to the title pair in the fragment layout and to the pair
	 * in the floating header, so the two always match.
	 */
	private void settitel(RDmarketsIndexBean.TitleBean titleBean){
		tv_name_big.setText(titleBean.getName_big());
		tv_name_big.setTextColor(Color.parseColor(titleBean.getName_big_color()));
		tv_name_small.setText(titleBean.getName_small());
		tv_name_small.setTextColor(Color.parseColor(titleBean.getName_small_color()));
		
		tv_name_bigs.setText(titleBean.getName_big());
		tv_name_bigs.setTextColor(Color.parseColor(titleBean.getName_big_color()));
		tv_name_smalls.setText(titleBean.getName_small());
		tv_name_smalls.setTextColor(Color.parseColor(titleBean.getName_small_color()));
		
	}
	
	private UserInfoAccountBean userInfoBean;// 用户账号基本信息
	/**
	 * Fetches the user's basic account data, copies the market-open status and the blacklist flag
	 * into userbean, then calls sendListener. user_id is sent only when logged in. Failures are
	 * only logged, so a failed request opens no screen.
	 */
	private void initUserInfoData() {
		VolleyTask task = new VolleyTask(getActivity(),"https://app.market-api.example/app/myNewMarket/my_basic");
		JSONObject obj = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(getActivity()) == true) {
				String user_id = PersonSharePreference.getUserLogInId();
				obj.put("user_id", user_id);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					userInfoBean = mapper.readValue(data, UserInfoAccountBean.class);
					userbean.setIs_open_market(userInfoBean.getData().getIs_open_market());
					userbean.setIs_black(userInfoBean.getData().isIs_black());
					// Status 3 shows a review-failed tip, but sendListener still runs, and because
					// 3 is neither 1 nor 2 it opens ApplyForActivity.
					if (userbean.getIs_open_market() == 3) {
						Tips.showTips(getActivity(), "审核未通过...");
					}
					sendListener();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				error.getMsg_code();
			}
		});

	}
	/**
	 * Returns true unless userbean marks the user as blacklisted; in that case it shows the
	 * blacklist message in an alert and returns false. A null userbean passes.
	 */
	private boolean checkNotBlack() {
		boolean isTrue = true;
		if (userbean != null && userbean.isIs_black()) {
			Tips.showAlert(getActivity(), userbean.getIs_black_msg());
			isTrue =false;	
		}
		return isTrue;
	}
	
	/**
	 * 说明:我要发送点击事件
	 */
	private void sendListener() {
		// The next application step's cache is cleared before either screen opens, and even when
		// the blacklist check stops navigation.
		ApplyForNextActivity.clearCache();
		// Blacklisted users stop here. Status 1 or 2 leads to SendMesBoxStep1Activity, and any
		// other status, such as 0 or 3, leads to ApplyForActivity.
		if (checkNotBlack()) {
			//用户是否有写过数据 ,如果有,跳过,没有从第一步开始
			if (userbean != null && (userbean.getIs_open_market() == 1|| userbean.getIs_open_market() == 2)) {
				SendMesBoxStep1Activity.show(getActivity());
			} else {// 没有激活
				ApplyForActivity.show(getActivity());
			}
		}
	}

	
	@Override
	public void onClick(View v) {
		// Only the right title button is handled. When the user is not logged in, it opens login
		// first and, on success, posts the move to MyMarketTwoActivity to the UI thread.
		if (v == topview.getRightTextView()) {
			if (PersonSharePreference.isLogInState(getActivity())) {
				MyMarketTwoActivity.show(getActivity());
			} else {
				LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
					@Override
					public void success() {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								MyMarketTwoActivity.show(getActivity());
							}
						});
					}

					@Override
					public void onFail() {
					}
				});
			}
		}
			
	}
	/**
	 *说明:像素转为dp
	 */
	public final int px2dip(float pxValue) {
		// Divides by screen density and adds 0.5 before truncating, so the result rounds to
		// nearest: 45 px at density 2.0 gives 22.5 + 0.5 = 23.
		float scale = getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

    /**
    *说明:方案申请 提交成功 后更新用户状态
    */
	public void onEvent(UserInfoAccountBean uinfoaAccountBean) { 
		// EventBus calls this for any posted UserInfoAccountBean. The bean's contents are ignored
		// and the status is set to 2, which sendListener treats like 1, until initUserInfoData
		// next overwrites it.
		Logger.i("info", "===onEvent申请中==");
			userbean.setIs_open_market(2);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts timing and increments the visit count kept under PAGE_TYPE.SCORE.
		pageStartTime = System.currentTimeMillis();
		PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.SCORE,PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.SCORE) + 1);
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Whole seconds since the page became visible, truncated: 12,345 ms adds 12 to the
		// RECOMMEND total.
		pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
		int temp = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.RECOMMEND);
		PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.RECOMMEND, pageTime + temp);
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden); 
		// Fragment hide and show do not call onPause or onResume, so the same timing is done here.
		// Hiding adds the elapsed seconds, and showing restarts the clock and counts a visit.
		if (hidden) {
			Logger.i("info", "=====RecommendedMarketsFragment==hidden()=");
			pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
			int temp = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.RECOMMEND);
			PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.RECOMMEND, pageTime + temp);
		} else {
			Logger.i("info", "=====RecommendedMarketsFragment==show()=");
			pageStartTime = System.currentTimeMillis();
			PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.SCORE,PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.SCORE) + 1);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The tips dialog and the daily popup are dismissed here, and the popup's timer stops.
		if(dialog != null){
			dialog.dismiss();
		}
		cancelTimer();
		if(dialogs != null){
			dialogs.dismiss();
		}
		// Pairs with the registration in onCreate, after which onEvent is no longer delivered.
		EventBus.getDefault().unregister(this); // 注销订阅者 
	}
	 /** 监听 */
	private class myOnclicklister implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			 // Logged-in users refresh their status at once; others go through login first and
			 // refresh on the UI thread once it succeeds.
			 if(PersonSharePreference.isLogInState(getActivity())==true){
				  initUserInfoData();
				}else {
				 	LoginActivity.show(getActivity(),new LoginActivity.LoginCallback() {
							@Override
							public void success() {
								 getActivity().runOnUiThread(new Runnable() {
									 @Override
									 public void run() {
									    initUserInfoData();
									   }
								  });
							   }
							@Override
							public void onFail() {}
						});
					}
				}
			}
	
	/**
	 * Posts an empty body and acts only when msg_code equals "9004". A user_status of 1 takes
	 * priority and shows the user's content. Otherwise, with index_status 1, the yp_index content
	 * is used when non-empty, then jc_index. Each shown popup starts the auto-close timer, and
	 * exceptions are swallowed.
	 */
	private void getGain() {
		
		JSONObject oj = new JSONObject();
		VolleyTask v = new VolleyTask(getActivity(),"https://app.market-api.example/app/MyNewMarket/market_index");
		v.initPOST(oj, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					MarkdialogBean markBean = mapper.readValue(data,MarkdialogBean.class);
                    if ("9004".equals(markBean.getMsg_code())) {
						if (markBean.getData().getUser_status() == 1) {
							dialogs = new Mydailog(getActivity());
							dialogs.showDialog(R.layout.marketday_dialog, 0, -180);
							tv_val = (TextView) dialogs.findViewById(R.id.tv_val);
							tv_content = (TextView) dialogs.findViewById(R.id.tv_content);
							tv_content.setText(markBean.getData().getUser()
									.getContent());
							tv_val.setText(markBean.getData().getUser()
									.getVal());
                            dialogs.show();
				           timeFun();
						} else if (markBean.getData().getIndex_status() == 1) {
							dialogs = new Mydailog(getActivity());
							dialogs.showDialog(R.layout.marketday_dialog, 0, -180);
							tv_val = (TextView) dialogs.findViewById(R.id.tv_val);
							tv_content = (TextView) dialogs.findViewById(R.id.tv_content);
							// If both index contents are empty, the dialog is built but neither
							// shown nor timed.
							if (markBean.getData().getYp_index().getContent().length() > 0) {
								tv_content.setText(markBean.getData().getYp_index().getContent());
								tv_val.setText(markBean.getData().getYp_index().getVal());
                                 dialogs.show();
							    timeFun();
							} else if (markBean.getData().getJc_index()
									.getContent().length() > 0) {
								tv_content.setText(markBean.getData()
										.getJc_index().getContent());
								tv_val.setText(markBean.getData().getJc_index()
										.getVal());
                                 dialogs.show();
							     timeFun();
							}

						}

					}
				} catch (Exception e) {
				}

			}

			@Override
			public void fail(VolleyTaskError error) {

			}
		});
	}

	private Timer timer;
	/**
	 * Schedules ticks one second apart, with the first after one second. On the fifth tick, about
	 * five seconds after the popup appears, it stops the timer, resets the count and dismisses the
	 * popup.
	 */
	private void timeFun() {
		//每隔1秒执行一次定时操作
		timer = new Timer();
        timer.schedule(new TimerTask() {//启动1秒钟循环问一次 
            @Override
            public void run() {        	
	         // Timer ticks run on the timer's own thread, so the counting and the dismissal are
	         // posted to the UI thread, where dialog calls belong.
	         getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					countDownTime++;
		  			Logger.i("countDownTime00000-------------" + countDownTime);
					if (countDownTime >= 5) {
						cancelTimer();
						dialogs.dismiss();
					   }
					}
				});}
        }, 1000, 1000);}
		
	/** 停止计时 */
	private void cancelTimer() {
		// Resetting to zero lets a later popup count its five ticks from the start. Nulling the
		// timer makes a second call, such as the one from onDestroy, do nothing.
		countDownTime = 0;
		if (timer != null) {
			timer.cancel();
			timer = null;
		  }
		}
	/**5秒走倒计时*/
	private int countDownTime = 0;
	
}
