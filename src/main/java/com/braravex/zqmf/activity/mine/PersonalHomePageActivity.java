/*
 * Shows one user's profile page: a header with avatar, name, summary, fan count and a follow
 * toggle; a rank panel that opens an ROI line chart in a popup; a horizontal type selector; and a
 * paged list of that user's boxes. setupViews reads the intent extras and then starts the
 * requests. NEWMARKETINDEX fills rdiBean, which the publish button checks. initUserData loads the
 * profile and, on success, calls initDataJcList for the first box page. Scrolling to the end calls
 * getTask for later pages. The box_info list collects the rows and is shared by the page loads,
 * the type-selector reset and the EventBus handlers that patch rows. The activity registers with
 * EventBus in setupViews and unregisters in onDestroy.
 */
package com.braravex.zqmf.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.HomePageBoxAdapter;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.MyMarketBean.BoxBean;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.mine.adapter.BoxTypeAdapter;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.EventItemBean;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.bean.RankItemTypeBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.dialog.MyContentBtn2Dialog;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.ExpandableTextView;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.LineChartView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyBottomDialog;
import com.braravex.zqmf.views.ProductVipShoopView;
import com.braravex.zqmf.views.SegmentedGroup;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles header button and avatar clicks itself: initHeard and initUserInfoView register this
 * activity as their listener, and onClick dispatches on the view id.
 */
public class PersonalHomePageActivity extends BasicActivity implements View.OnClickListener {

	private ImageView iv_user_icon;
	private TextView tv_user_summary;
	private TextView tv_user_name;
	private ImageView iv_activitys;
	private TextView tv_fans_count;
	private TextView tv_fans_title;
	private ExpandableTextView expand_text_view;
	private PersonalHomeIconView phi_personal_home;
	private PersonalHomeIconView phi_personal_home_honor;
	private FocusView fv_gz;
	/**
	 * Last profile response, set in the initUserData success callback.
	 */
	MarketNewUserInfoBean infoBean;
	/**
	 * Read from the intent and passed to PersonDirectView when the profiled user is an expert.
	 */
	private boolean  isFromAlert=false;
	/**
	 * Row index of the caller's list, read from the intent with a default of -1. FocusMatch copies
	 * it into the EventItemBean it posts, so subscribers can find the row to update.
	 */
	private int item_index=-1;

	/**
	 * Id of the user whose page is shown. When it is empty, initUserData and initDataJcList return
	 * without sending a request.
	 */
	String person_user_id = "";

	private View view_person_home, person_intelligence, view_vip;
	private LinearLayout llRankInfo,llPwAll;
	private TextView  tvTip1, tvTip2,tvRankMsg,tvRankName,tvRank3,tvRank4;
	private ImageView ivTag;
	private RecyclerView rvType;
	private AdvertView adv;


	private LineChartView lc_roii;
	private ProductVipShoopView product_view_shoop;
	private View v_page_sgg;
	private RadioButton radio_button1, radio_button2, radio_button3;
	private RelativeLayout  ll_person_home_view, rl_vip, rl_intelligence;
	private PersonHintelligenceView personHintelligenceView;
	private PersonDirectView personHDirectView;
	/**
	 * Selected section: 0 is the box list and 2 is the expert view. share() reads it to pick the
	 * share URL.
	 */
	private int radioType = 0;
	private RecyclerView lvsv_recommended;
	private HomePageBoxAdapter adapter;
	private MyMarketOrdersAdapter orderAdapter;
	
	private MyBottomDialog bottomDialog;
	private String summaryText = "";

	/**
	 * Last detail response from initDataJcList. The type selector sets it back to null. getTask
	 * reads the target user id from it, and the rank-panel click reads its ROI values.
	 */
	private PagerHomeUserBean homeBean;
	MarketNewUserInfoBean.KetUserInfoBean userinfo;
	private BoxReleaseDailog boxreleaseDailog;
	private LoginNewAccountdailog createdialog;

	private PopupWindow popupWindow;

	private RDNewmarketsIndexBean rdiBean;

	/**
	 * Type id sent as ot_type and used as the key into tabMenu, one of "0", "1" or "2".
	 */
	private String tab_index = "0";
	/**
	 * lastVisibleIndex is refreshed in onScrolled so that the idle-state check in
	 * onScrollStateChanged sees the latest position.
	 */
	private int lastVisibleIndex = 0, visibleItemCount = 0;
	/**
	 * Page number for getTask. It is raised before the request and lowered again when the request
	 * fails. initGetincomelist and mHandler also use it.
	 */
	private int pageNO = 1;
	/**
	 * Cleared once a page returns fewer than 10 boxes, so further scrolling stops requesting. The
	 * type selector sets it again.
	 */
	private boolean isCanLoading = true;
	
	private SegmentedGroup sgg_button;

	/**
	 * Each shorter overload forwards to the seven-argument show with defaults: empty type_state,
	 * item_index 0, radioType 0 and false flags.
	 */
	public static void show(Activity activity, String person_user_id, boolean  isFromAlert){
		show(activity,person_user_id,"",0,isFromAlert,0,false);
	}
	public static void show(Activity activity, String person_user_id, boolean  isFromAlert,boolean  isFromTurntable){
		show(activity,person_user_id,"",0,isFromAlert,0,isFromTurntable);
	}

	public static void show(Activity activity, String person_user_id, String type_state, int item_index){
		show(activity,person_user_id,type_state,item_index,false,0,false);
	}

	public static void show(Activity activity, String person_user_id,String type_state,int item_index,boolean isFromAlert, int radioType){
		show(activity,person_user_id,type_state,item_index,isFromAlert,radioType,false);
	}

	/**
	 * Packs all arguments as extras and starts the page for a result with request code 1.
	 */
	public static void show(Activity activity, String person_user_id, String type_state, int item_index, boolean  isFromAlert, int radioType, boolean  isFromTurntable){
		Intent intent = new Intent(activity, PersonalHomePageActivity.class);
		intent.putExtra("person_user_id", person_user_id);
		intent.putExtra("type_state", type_state);
		intent.putExtra("item_index",item_index);
		intent.putExtra("isFromAlert",isFromAlert);
		intent.putExtra("radioType",radioType);
		intent.putExtra("isFromTurntable", isFromTurntable);
		activity.startActivityForResult(intent,1);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
	}
	@Override
	protected void setupViews(Bundle bundle) {
		EventBus.getDefault().register(this);
		setContentView(R.layout.personal_home_page_layout);
		if (getIntent() != null) {
			this.person_user_id = getIntent().getStringExtra("person_user_id");
			item_index = getIntent().getIntExtra("item_index",-1);
			tab_index=getIntent().getStringExtra("type_state");
			// A missing or empty type_state falls back to "0", so the tabMenu lookups and ot_type
			// always get a valid key.
			if (tab_index == null || TextUtils.isEmpty(tab_index)){
				tab_index="0";
			}
			isFromAlert = getIntent().getBooleanExtra("isFromAlert", false);
			isFromTurntable = getIntent().getBooleanExtra("isFromTurntable", false);
		}
			getDataTask();
			initHeard();
			initUserInfoView();
			initview();
			initPopWindow();
			initAdv();
	}

	/**
	 * Builds the chart popup. The popup view is inflated now, but the PopupWindow is created only
	 * after layout, through llRankInfo.post.
	 */
	private void initPopWindow() {
		View popview = getLayoutInflater().inflate(R.layout.personal_home_chart_popwindow, null);
		// The posted runnable runs after layout, when getLocationOnScreen returns the panel's real
		// position.
		llRankInfo.post(new Runnable() {
			@Override
			public void run() {

				int[] location = new int[2];
				llRankInfo.getLocationOnScreen(location);
				int y = location[1];
				int sch = DeviceUtil.getScreenPixelsHeight();
				int statusBarHeight = DeviceUtil.getStatusBarHeight();

				// The popup height runs from the panel's top to the screen bottom. For example, a
				// 1920 px screen with a 60 px status bar and y = 800 gives ph = 1920 + 60 - 800 =
				// 1180.
				int ph = sch + statusBarHeight - y ;
				Log.i("kaka", "y =" + y + ";sch=" + sch + ";ph=" + ph+";llRankInfo.getHeight()="+llRankInfo.getHeight()+";statusBarHeight="+statusBarHeight);
				popupWindow = new PopupWindow(popview, LinearLayout.LayoutParams.FILL_PARENT, ph);
				// An empty background drawable, together with outside touch, lets taps outside the
				// popup dismiss it.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setOutsideTouchable(true);
			}
		});
		lc_roii = (LineChartView) popview.findViewById(R.id.lc_roii);
		llPwAll = (LinearLayout) popview.findViewById(R.id.llPwAll);
		// Tapping anywhere in the popup content also dismisses it.
		llPwAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	private void initAdv() {

		adv.setImageUrl(this, 46, 0);
	}

	/**
	 * Binds the toolbar fade and the four header buttons.
	 */
	private void initHeard() {

		AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

				// Progress is 0 when the bar is fully expanded and 1 when fully collapsed. For
				// example, an offset of -150 over a range of 300 gives 0.5, so the toolbar
				// colour's alpha is halved.
				float scollProgress = (float) Math.abs(verticalOffset * 1.0) / (float) appBarLayout.getTotalScrollRange();
				final int color = changeAlpha(getResources().getColor(R.color.app_top_title), scollProgress);
				toolbar.setBackgroundColor(color);
			}
		});
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_share).setOnClickListener(this);
		findViewById(R.id.iv_publish).setOnClickListener(this);
		findViewById(R.id.iv_chat).setOnClickListener(this);

	}
	

	/**
	 * Keeps the RGB channels and scales only the alpha. For example, alpha 255 with fraction 0.5
	 * gives (int) 127.5 = 127.
	 */
	private int changeAlpha(int color, float fraction) {
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		int alpha = (int) (Color.alpha(color) * fraction);
		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * Binds the header views and stores the homepage source string in the static
	 * AppConfig.outSource.
	 */
	private void initUserInfoView(){
		
		
		iv_user_icon = (ImageView) findViewById(R.id.iv_user_icon);
		iv_user_icon.setOnClickListener(this);
		iv_activitys = (ImageView) findViewById(R.id.iv_activitys);
		tv_user_summary = (TextView) findViewById(R.id.tv_user_summary);
		expand_text_view=(ExpandableTextView)findViewById(R.id.expand_text_view);
		tv_user_name = (TextView) findViewById(R.id.tv_user_name);
		tv_fans_count = (TextView) findViewById(R.id.tv_fans_count);
		fv_gz = (FocusView) findViewById(R.id.fv_gz);

		tv_fans_title = (TextView) findViewById(R.id.tv_fans_title);
		phi_personal_home = (PersonalHomeIconView) findViewById(R.id.phi_personal_home);

		phi_personal_home_honor = (PersonalHomeIconView) findViewById(R.id.phi_personal_home_honor);
		AppConfig.outSource = getResources().getString(R.string.sc_homepage);
	}
	
	/**
	 * Shows the section for variable and hides the others. Case 1 changes nothing. Pass
	 * isFromLocation = true only for programmatic switches, so the matching radio button gets
	 * checked. The sgg listener passes false, so it does not re-check the button it came from.
	 */
	private void setTabLocation(int variable,boolean isFromLocation){
		
		radioType=variable;
		Logger.i("-----radioType----->"+radioType);
		switch (radioType) {
		case 0:
			product_view_shoop.setVisibility(View.GONE);
			rl_vip.setVisibility(View.GONE);
			rl_intelligence.setVisibility(View.GONE);
			ll_person_home_view.setVisibility(View.VISIBLE);
			if(isFromLocation)
				radio_button1.setChecked(true);
			break;
		case 1:
			break;
		case 2:
			rl_vip.setVisibility(View.VISIBLE);
			rl_intelligence.setVisibility(View.GONE);
			ll_person_home_view.setVisibility(View.GONE);
			product_view_shoop.setVisibility(View.VISIBLE);
			if(isFromLocation)
				radio_button3.setChecked(true);
			break;
		default:
			break;
		}

	}

	/**
	 * Binds the list, rank and tab views, wires list paging and item clicks, and starts the
	 * profile request through initUserData.
	 */
	private void initview() {
		adv = (AdvertView)findViewById(R.id.adv);
		tvRankMsg = (TextView) findViewById(R.id.tvRankMsg);
		llRankInfo = (LinearLayout) findViewById(R.id.llRankInfo);
		ivTag = (ImageView) findViewById(R.id.ivTag);
		tvRankName = (TextView) findViewById(R.id.tvRankName);
		tvRank3 = (TextView) findViewById(R.id.tvRank3);
		tvTip1 = (TextView) findViewById(R.id.tvTip1);
		tvRank4 = (TextView) findViewById(R.id.tvRank4);
		tvTip2 = (TextView) findViewById(R.id.tvTip2);
		rvType = (RecyclerView) findViewById(R.id.rvType);
		
		ll_person_home_view=(RelativeLayout)findViewById(R.id.ll_person_home_view);
		view_person_home = findViewById(R.id.view_person_home);
		lvsv_recommended = (RecyclerView) view_person_home.findViewById(R.id.lvsv_recommended);
		lvsv_recommended.setLayoutManager(new LinearLayoutManager(this));

		llRankInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup opens only when the detail response holds at least one ROI value,
				// which is also when setChartData has filled the chart.
				if (null != homeBean&&homeBean.getData().getRoi_data()!=null&&homeBean.getData().getRoi_data().getValue()!=null&&homeBean.getData().getRoi_data().getValue().size()>0){
					popupWindow.showAsDropDown(llRankInfo,0,0);
				}
			}
		});

		lvsv_recommended.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				Logger.i("----index-111--->"+lastVisibleIndex+"---adapter--->"+adapter.getItemCount()+ "--flag->"
						+(newState == RecyclerView.SCROLL_STATE_IDLE));
				// The next page is requested only when scrolling has stopped on the last row, the
				// box section is visible and more pages are expected. For example, with 10 rows
				// and lastVisibleIndex 9, 9 + 1 == 10, so pageNO becomes 2 and getTask runs.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleIndex + 1 == adapter.getItemCount() && ll_person_home_view.getVisibility() ==View.VISIBLE&& isCanLoading){
					pageNO = pageNO +1;
					getTask();
					Logger.i("------pageNo---222->"+pageNO);

				}

			}
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager layoutManager = (LinearLayoutManager) lvsv_recommended.getLayoutManager();
				lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
				Logger.i("----index---->"+lastVisibleIndex);
			}
		});

		adapter = new HomePageBoxAdapter(this);
		lvsv_recommended.setAdapter(adapter);
		lvsv_recommended.setFocusable(false);
		// The order adapter used by initGetincomelist for follow orders.
		orderAdapter = new MyMarketOrdersAdapter(this,3);

		adapter.setOnItemClickListener(new HomePageBoxAdapter.OnRecyclerViewItemClickListener() {

			@Override
			public void onItemClick(View view, BoxBean data) {

				try {
					// When Tools.LongSpace returns false for now and last_time, the tap is
					// dropped. last_time still moves forward, so a burst of rapid taps keeps being
					// dropped.
					if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
						last_time = System.currentTimeMillis();
						return;
					}
					last_time = System.currentTimeMillis();

					// A box of type "4" with pre_box_status "1" opens SendMesBoxStep2Activity,
					// with the money parsed through StrUtil.toInt. Every other box goes through
					// BoxItemClickListener. Any exception here is caught, so a bad row does not
					// crash the click.
					if (!TextUtils.isEmpty(data.getBox_types()) && data.getBox_types().equals("4") && data.getPre_box_status().equals("1")) {
						SendMesBoxStep2Activity.show(PersonalHomePageActivity.this, 0, data.getMatch_id(), data.getBox_id(), StrUtil.toInt(data.getMoney()) , data.getBox_type(), 1);
					} else {
						new BoxItemClickListener(data, PersonalHomePageActivity.this).checkItem();
					}


				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		v_page_sgg = findViewById(R.id.v_page_sgg);
		sgg_button = (SegmentedGroup) v_page_sgg.findViewById(R.id.sgg_button);
		radio_button1 = (RadioButton) v_page_sgg.findViewById(R.id.radio_button1);
		radio_button2 = (RadioButton) v_page_sgg.findViewById(R.id.radio_button2);
		radio_button3 = (RadioButton) v_page_sgg.findViewById(R.id.radio_button3);

		rl_vip=(RelativeLayout)findViewById(R.id.rl_vip);
		rl_intelligence = (RelativeLayout) findViewById(R.id.rl_intelligence);
		product_view_shoop=(ProductVipShoopView)findViewById(R.id.product_view_shoop);

		person_intelligence=findViewById(R.id.view_intelligence);

		view_vip=findViewById(R.id.view_vip);

		// Called only after every view above is bound, because its success callback touches
		// v_page_sgg, the radio buttons and product_view_shoop.
		initUserData();
		initRv();
		tv_user_summary.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Editing the summary is offered only on the logged-in user's own page.
				if (person_user_id.equals(PersonSharePreference.getUserLogInId())) {
					
					String sumContent=tv_user_summary.getText().toString();
					
					bottomDialog = new MyBottomDialog(PersonalHomePageActivity.this);
					bottomDialog.showDialog(0, 0, "个人简介", "确定","", sumContent);
					bottomDialog.setMyDialogButtonClick(new MyBottomDialog.MyDialogButtonClick() {
						
						@Override
						public void onCancle() {
							
						}
						
						@Override
						public void onConfirm(String text) {
							
							// summaryText must be set before modifyInfoTask runs, because the
							// request body reads that field and not the dialog text.
							tv_user_summary.setText("简介： "+text);
							summaryText = text;
							//请求修改接口
							modifyInfoTask();
							
						}
					});
				}
			}
		});
	}

	/**
	 * Copies each ROI value's roi and count into new beans for the chart. The caller calls this
	 * only when the value list is non-empty.
	 */
	private void setChartData() {
		//生成玩法图表
		ArrayList<PagerHomeUserBean.RoiDataValuseBean> roiDataValuseBeen = new ArrayList<>();
		for (int i = 0; i < homeBean.getData().getRoi_data().getValue().size(); i++) {
			PagerHomeUserBean.RoiDataValuseBean temp = new PagerHomeUserBean.RoiDataValuseBean();
			temp.setRoi(homeBean.getData().getRoi_data().getValue().get(i).getRoi());
			temp.setCount(homeBean.getData().getRoi_data().getValue().get(i).getCount());
			roiDataValuseBeen.add(temp);
		}
		lc_roii.setLineChartData(roiDataValuseBeen);
	}

	/**
	 * Posts the logged-in user id and summaryText. The server's msg is shown as a tip whatever
	 * msg_code is. If the reply cannot be parsed, msg stays empty. The waiting tip is hidden on
	 * both success and failure.
	 */
	private void modifyInfoTask() {
		
		Tips.showWaitingTips();
		
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("summary", summaryText);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MODIFY_USER_SUMMARY);
		task.initPOST(json, true, new DataTaskListener() {
			
			@Override
			public void success(String str) {
				
				String msg = "";
				try {
					JSONObject obj = new JSONObject(str);
					
					msg = obj.getString("msg");
					
					if (obj.getString("msg_code").equals("9004")) {
						
						
					}
					
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				
				Tips.showTips(msg);
				Tips.hiddenWaitingTips();
				SoftKeyboardUtil.hidenInputMethod(PersonalHomePageActivity.this);
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				
				Tips.showTips(error.getMessage());
				Tips.hiddenWaitingTips();
			}
		});
	}
	/**
	 * A LinkedHashMap keeps the insertion order "0", "1", "2", so the selector items appear in
	 * that order. Each value is the label handed to adapter.setList for that type.
	 */
	private Map<String, String> tabMenu = new LinkedHashMap<>();

	/**
	 * Builds the horizontal type selector from tabMenu and marks tab_index as selected.
	 */
	private void initRv() {
		tabMenu.clear();
		tabMenu.put("0",getJc());
		tabMenu.put("1",getYp());
		tabMenu.put("2",getDxq());
		List<RankItemTypeBean> itemTypeBeanList = new ArrayList<>();
		for (String key : tabMenu.keySet()) {
			itemTypeBeanList.add(new RankItemTypeBean(key, tabMenu.get(key)));
		}
		Log.i("kaka", "pH= tab_index=" + tab_index);
		typeAdapter = new BoxTypeAdapter(this, itemTypeBeanList, tab_index);
		LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvType.setLayoutManager(manager);
		rvType.setAdapter(typeAdapter);
		typeAdapter.setItemOnClickListener(new BoxTypeAdapter.ItemOnClickListener() {
			@Override
			public void onClick(View view, RankItemTypeBean data, int position) {
				// Switching type resets all paging state: an empty adapter list, cleared box_info,
				// loading allowed again, page 1 and no detail bean. initDataJcList then reloads
				// the first page for the new ot_type.
				tab_index = data.getId();
				typeAdapter.setmId(tab_index);
				typeAdapter.notifyDataSetChanged();
				 lvsv_recommended.setAdapter(adapter);
				 box_info.clear();
				 isCanLoading = true;
				 pageNO = 1;
				 homeBean=null;
				 adapter.setList(new ArrayList<BoxBean>());
				 initDataJcList(false);
			}
		});
	}

	/**
	 * All rows loaded so far for the current type. Page loads append to it, and the EventBus
	 * handlers patch rows in place before refreshing the adapter.
	 */
	private ArrayList<BoxBean> box_info = new ArrayList<>();

	/**
	 * Requests page pageNO of the current type. The onScrollStateChanged listener raises pageNO
	 * before calling this.
	 */
	public void getTask(){
		Tips.showWaitingTips(PersonalHomePageActivity.this);
		JSONObject json = new JSONObject();
		try {
			String user_id = PersonSharePreference.getUserLogInId();
			json.put("user_id", user_id);
			json.put("ot_type", tab_index);
			json.put("target_user_id", homeBean.getData().getUser_id());
			json.put("page",pageNO);

		} catch (Exception e) {
			e.printStackTrace();
		}

		new VolleyTask(this,AppIntefaceUrlConfig.USER_BOX_LIST).initPOST(json,true,new DataTaskListener() {

			@Override
			public void success(String str) {
				try {

					ScoreDetailBean entity = new ObjectMapper().readValue(str, ScoreDetailBean.class);
					// Rows are added only when msg_code is 9004. Any other code lowers pageNO
					// again, so the next scroll retries the same page.
					if ("9004".equals(entity.getMsg_code())) {
						
						// A short page means the list has ended. For example, page 3 returning 4
						// rows shows the no-more-data tip and stops paging. A short first page
						// stops paging without the tip.
						if (entity.getData()!=null&&entity.getData().size()<10&&pageNO!=1) {
							
							Tips.showTips(PersonalHomePageActivity.this, R.string.common_nomore_data);
							
							isCanLoading=false;
						}
						
						if (entity.getData()!=null&&entity.getData().size()<10&&pageNO==1) {

							isCanLoading=false;
						}

						ArrayList<BoxBean> boxinfos = entity.getData();
						box_info.addAll(boxinfos);

						// The whole accumulated list is handed over each time, not just the new
						// page.
						adapter.setList(box_info, 3,tabMenu.get(tab_index));
						Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
					} else {
						pageNO = pageNO - 1;
						Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
					}
					
				} catch (Exception e) {
					
					e.printStackTrace();
					Tips.showTips(PersonalHomePageActivity.this,"数据加载失败");
					Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
					
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
								
				error.printStackTrace();
				
				Tips.showTips(PersonalHomePageActivity.this,error.getMessage());
				// A network failure also lowers pageNO, so the failed page can be requested again.
				pageNO = pageNO - 1;
				Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
			}
		});
	}

	/**
	 * Loads the profile of person_user_id, sending the viewer's id when someone is logged in.
	 */
	private void initUserData() {
		JSONObject json = new JSONObject();
		try {

			String logInUserId = PersonSharePreference.getUserLogInId();

			if (TextUtils.isEmpty(person_user_id)) {
				return;
			}
			json.put("target_user_id", person_user_id);

			if (!TextUtils.isEmpty(logInUserId)) {
				json.put("user_id", logInUserId);
			}


		} catch (Exception e) {

			e.printStackTrace();
		}

		final VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_NEW_USERINFO);
		task.initPOST(json, true, new DataTaskListener() {

			@Override
			public void success(String str) {

				try {

					infoBean = JsonUtility.convertJS2Obj(str, MarketNewUserInfoBean.class);
					if (infoBean.getData() != null) {
						
						setRankInfo(infoBean.getData());
						
						// The activity icon is shown only when isZkStatus is true.
						// LuckDrawEventBean hides it again.
						if (infoBean.getData().isZkStatus()) {
							iv_activitys.setVisibility(View.VISIBLE);

						}else{
							iv_activitys.setVisibility(View.GONE);

						}

						// An expert id above 0 shows the segmented group with the third button,
						// builds PersonDirectView for that expert and switches to section 2.
						// Otherwise the whole group is hidden.
						if (infoBean.getData().getExpert_id() > 0) {
							radioType=2;
							v_page_sgg.setVisibility(View.VISIBLE);
							radio_button3.setVisibility(View.VISIBLE);
							personHDirectView=new PersonDirectView();
							personHDirectView.setActivity(PersonalHomePageActivity.this, infoBean.getData().getExpert_id()+"", isFromAlert, product_view_shoop, null);
							personHDirectView.initView(view_vip);
							personHDirectView.initData(true);
							setTabLocation(2,true);
						}else {
							radio_button3.setVisibility(View.GONE);
							v_page_sgg.setVisibility(View.GONE);
						}
						radio_button2.setVisibility(View.GONE);
						// The listener is attached after setTabLocation(2, true), so the
						// programmatic check above does not trigger it.
						sgg_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group, int checkedId) {
								switch (checkedId) {
									case R.id.radio_button1:
										setTabLocation(0,false);
										break;
									case R.id.radio_button3:
										setTabLocation(2,false);
										// Re-entering the expert section calls setScrollView on
										// the direct view. personHDirectView exists only when the
										// expert branch ran, and only then is radio_button3
										// visible.
										personHDirectView.setScrollView();
										break;
									default:
										break;
								}
							}
						});
					}

					setDataForView(infoBean);

					// The share fields keep their empty defaults until this response arrives.
					shareTitle = infoBean.getData().getShare().getShareTitle();
					shareCount = infoBean.getData().getShare().getShareCount();
					shareUrl = infoBean.getData().getShare().getShare();
					share_oversea = infoBean.getData().getShare().getShare_oversea();

					titles.add(getJc());
					titles.add(getYp());
					titles.add(getDxq());
					// The fourth title is added only when getAndroidShow is not "0" and
					// order_follow_white is 1. mHandler uses the same condition.
					if (!"0".equals(PersonSharePreference.getAndroidShow())) {
						if (PersonSharePreference.getIntmes("order_follow_white") == 1){
							titles.add(PersonSharePreference.getStringMes(PersonSharePreference.sd));
						}
					}


					// The first box page is requested only after the profile succeeds. Later pages
					// come from getTask, starting at page 2.
					initDataJcList(false);


				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				try {

					Tips.showTips(PersonalHomePageActivity.this, error.getMessage());
					// A failed profile request closes the page after showing the error.
					finish();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The rank message shows only when non-empty. The rank panel shows only when rank_info exists,
	 * and that panel is the anchor for the chart popup.
	 */
	private void setRankInfo(MarketNewUserInfoBean.KetUserInfoBean data) {
		if (data == null)
			return;

		if (!TextUtils.isEmpty(data.getRank_msg())) {
			tvRankMsg.setVisibility(View.VISIBLE);
			tvRankMsg.setText(data.getRank_msg());
		} else {
			tvRankMsg.setVisibility(View.GONE);
		}

		if (data.getRank_info() != null) {
			llRankInfo.setVisibility(View.VISIBLE);
			tvRankName.setText(data.getRank_info().getTitle());
			tvRank3.setText(data.getRank_info().getRank());
			tvTip1.setText(data.getRank_info().getSuffix1());
			tvTip2.setText(data.getRank_info().getSuffix2());
			tvRank4.setText(data.getRank_info().getVal());
		} else {
			llRankInfo.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the header from the profile and wires the follow button.
	 */
	private void setDataForView(MarketNewUserInfoBean info) {
		
		userinfo=info.getData();

		String uri = userinfo.getFace_url();
		// The avatar is loaded only for a non-empty URL. Load failures show error_heard.
		if (!TextUtils.isEmpty(uri)) {
			GlideImageUtil.getInstance().glideCircleLoadImage(this,uri,iv_user_icon,100,R.drawable.error_heard);
		}

		tv_user_name.setText(userinfo.getUser_name());
		
		tv_user_summary.setText("简介： "+userinfo.getSummary());

		try {
			StrUtil.toInt(userinfo.getStar().getV());
		} catch (Exception e) {
			e.printStackTrace();
		}

		phi_personal_home.setValue(userinfo.getIs_expert());
		tv_fans_title.setText(userinfo.getFans().getK() + "：");
		tv_fans_count.setText(userinfo.getFans().getV());
		// An is_focus of "3" hides the follow button. "1" passes false to setViewflag, and any
		// other value passes true.
		if ("3".equals(userinfo.getIs_focus())) {
			fv_gz.setVisibility(View.INVISIBLE);
		} else if ("1".equals(userinfo.getIs_focus())) {
			fv_gz.setViewflag(false);
		} else {
			fv_gz.setViewflag(true);
		}

		fv_gz.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The action is chosen at click time from userinfo.is_focus, which FocusMatch
				// updates after each success, so taps alternate between "del" and "add".
				if ("1".equals(userinfo.getIs_focus())) {
					add_del = "del";
				} else {
					add_del = "add";
				}
				if ( PersonSharePreference.isLogInState(PersonalHomePageActivity.this)) {
					FocusMatch(person_user_id, add_del);
				} else {
					// A logged-out viewer is sent to LoginActivity. The follow request runs on the
					// UI thread only after the login succeeds, and uses add_del as it stands at
					// that moment.
					LoginActivity.show(PersonalHomePageActivity.this, new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									FocusMatch(person_user_id, add_del);
								}
							});
						}

						@Override
						public void onFail() {

						}
					});
				}

			}
		});

	}



	/**
	 * Requests the first page of boxes for tab_index and appends it to box_info. Callers that
	 * switch type must clear box_info first, as the type selector does.
	 */
	private void initDataJcList(boolean isNeecessary) {


		JSONObject json = new JSONObject();
		Tips.showWaitingTips(this);
		try {

			String logInUserId = PersonSharePreference.getUserLogInId();

			if (!TextUtils.isEmpty(logInUserId)) {
				json.put("user_id", logInUserId);
			}

			if (TextUtils.isEmpty(person_user_id)) {
				// An empty id returns here after the waiting tip was already shown above.
				return;
			}
			json.put("target_user_id", person_user_id);

			json.put("ot_type",tab_index);
		} catch (Exception e) {

			e.printStackTrace();
		}
		String url = AppIntefaceUrlConfig.MYMARKET_NEW_USER_DETAIL;
		new VolleyTask(this, url).initPOST(json, true, new DataTaskListener() {
			
			@Override
			public void success(String str) {
				
				try {
					
					homeBean = new ObjectMapper().readValue(str, PagerHomeUserBean.class);
					
		            if (homeBean != null) {
		            	
		            	
		            	// The new rows are appended, and then the whole list is refreshed in the
		            	// adapter.
		            	if (homeBean.getData().getBox_info().size()>0) {
							box_info.addAll(homeBean.getData().getBox_info());
						}

						adapter.setList(box_info,3,tabMenu.get(tab_index));

						lvsv_recommended.setVisibility(View.VISIBLE);

						if (homeBean.getData().getRoi_data()!=null&&homeBean.getData().getRoi_data().getValue()!=null
								&&homeBean.getData().getRoi_data().getValue().size()>0) {

							ivTag.setVisibility(View.VISIBLE);
							setChartData();
						}else {
							// INVISIBLE, not GONE, keeps the tag's space, so the rank panel layout
							// does not shift.
							ivTag.setVisibility(View.INVISIBLE);
						}
		            }
					
				} catch (Exception e) {
					
					e.printStackTrace();
					
				}finally{
					// The finally block hides the waiting tip even when parsing throws.
					Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
			}
		});
	}

	/**
	 * Holds "add" or "del", chosen in the follow button's click listener.
	 */
	String add_del = "";

	/**
	 * Sends a follow ("add") or unfollow ("del") for guanzhuUserId by the logged-in user. Only a
	 * 9004 reply changes the button and userinfo.
	 */
	private void FocusMatch(final String guanzhuUserId, final String focus) {

		JSONObject json = new JSONObject();
		try {
			if (!TextUtils.isEmpty(guanzhuUserId)) {
				json.put("gz_user_id", guanzhuUserId);
			}
			String logInUserId = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(logInUserId)) {
				json.put("fans_id",logInUserId );
			}
			
			if (!TextUtils.isEmpty(focus)) {
				
				json.put("status", focus);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(json, true, new DataTaskListener() {
			
			@Override
			public void success(String str) {
				
				try {
					BaseBean bean = new ObjectMapper().readValue(str, BaseBean.class);
					EventItemBean evitemBean = new EventItemBean();
					// item_index identifies the caller's row, so subscribers can update their
					// follow state.
					evitemBean.setItem_index(item_index);//确定哪一行数据
					if (bean.getMsg_code().equals("9004")) {
						
						if ("del".equals(focus)){
							
							 fv_gz.setViewflag(true);
							 Tips.showTips(PersonalHomePageActivity.this, "取消订阅");
							 userinfo.setIs_focus("0");
							 evitemBean.setIs_focuse(false);
						}else{
							
							fv_gz.setViewflag(false);
							Tips.showTips(PersonalHomePageActivity.this, "订阅成功");
							 userinfo.setIs_focus("1");
							 evitemBean.setIs_focuse(true);
						}
						Logger.i("info","====EventItemBean=EventBus.getDefault().post(evitemBean)==");
						// Posted only after success, with is_focuse true for a follow and false
						// for an unfollow.
						EventBus.getDefault().post(evitemBean);
						
					}else{
						
						if ("del".equals(focus)) {
							
							Tips.showTips(PersonalHomePageActivity.this, "取消订阅失败");
							
						}else{
							
							Tips.showTips(PersonalHomePageActivity.this, "取消订阅失败");
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips("操作失败");
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				
				error.printStackTrace();
				
				Tips.showTips("操作失败");
			}
		});
	}
	
	ArrayList<String> titles = new ArrayList<>();


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_user_icon:
			MinemypageActivity.show(this, 2, person_user_id);
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_chat:
			Tools.skipCustomerWebView(PersonalHomePageActivity.this);
			break;
		case R.id.iv_publish:

			// A click is ignored when Tools.isValidClick returns false.
			if (!Tools.isValidClick()) {
				return;
			}

			if (PersonSharePreference.getverify_account().equals("1")) {
				sendListener();
			} else {
				createdialog = new LoginNewAccountdailog(this);
				createdialog.showDialog(this, 0, 0);
			}

			break;
		case R.id.iv_share:
				// When SDKUtil.hasMashroom returns true, an explanation dialog and a
				// READ_EXTERNAL_STORAGE request (code 10003) come before sharing, and a denial
				// shows an alert. Otherwise share runs at once.
				if (SDKUtil.hasMashroom()) {
					final MyContentBtn2Dialog mDialog = MyContentBtn2Dialog.instance("分享提示", "我们访问您的本地权限,以便于您分享您的图片", "取消", "确认");
					mDialog.setDialogInterface(new MyContentBtn2Dialog.DialogInterface() {
						@Override
						public void confirm() {
							XPermissionUtils.requestPermissions(PersonalHomePageActivity.this, 10003, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
								@Override
								public void onPermissionGranted() {
									share();
								}

								@Override
								public void onPermissionDenied() {
									XPermissionUtils.showAlertDialog(PersonalHomePageActivity.this, getString(R.string.save_space));
								}
							});
							mDialog.dismiss();
						}

						@Override
						public void cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show(getSupportFragmentManager(), "11");
				} else {
					share();
				}

			break;
		default:
			break;
		}
	}

	/**
	 * Fetches the market index into rdiBean for the publish checks. A failure or parse error
	 * leaves rdiBean null, and sendListener then does nothing.
	 */
	private void getDataTask() {
		Logger.i("--------进入-----》");
		JSONObject json = new JSONObject();
		try {
			String user_id = PersonSharePreference.getUserLogInId();
			// user_id and os are sent only when a login id exists.
			if (user_id != null) {
				json.put("user_id", user_id);
				json.put("os", 2);
			}
		} catch (Exception e) {
		}
		new VolleyTask(this, AppIntefaceUrlConfig.NEWMARKETINDEX).initPOST(false, json, true, new DataTaskListener() {

			@Override
			public void success(String str) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// The lenient mapper ignores unknown fields and maps empty strings and unknown
					// enum values to null instead of failing.
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
					mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
					rdiBean = mapper.readValue(str, RDNewmarketsIndexBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
			}
		});
	}

	// returns false and shows the reason when the user is blacklisted
	private boolean checkNotBlack() {
		// With no index data loaded, the user counts as not blacklisted.
		if (rdiBean != null && rdiBean.getData() != null) {
			RDNewmarketsIndexBean.userBean user = rdiBean.getData().getUser();
			if (user != null && user.is_black()) {
				Tips.showAlert(this, user.getIs_black_msg());
				return false;
			}
		}
		return true;
	}

	/**
	 * Clears the ApplyForNextActivity cache, then opens the release dialog only when the user
	 * passes the blacklist check and the index data has a user. An expert_vest of "1" selects the
	 * true variant of the dialog.
	 */
	private void sendListener() {
		ApplyForNextActivity.clearCache();
		if (checkNotBlack()) {
			if (rdiBean != null && rdiBean.getData() != null && rdiBean.getData().getUser() != null) {
				if (PersonSharePreference.getexpert_vest().equals("1")) {
					boxreleaseDailog = new BoxReleaseDailog(this, true, rdiBean.getData());
				} else {
					boxreleaseDailog = new BoxReleaseDailog(this, false, rdiBean.getData());
				}
				boxreleaseDailog.showDialog("");
			}
		}
	}

	/**
	 * Share text, title and URLs, copied from the profile response in initUserData.
	 */
	private String shareTitle = "";
	private String shareCount = "";
	private String shareUrl = "";
	private String share_oversea = "";

	/**
	 * Captures the window with Tools.getViewBitmap, passing the status bar height, and saves it as
	 * screen.png under the SD path. The image path is set only when saving succeeds.
	 */
	private void share() {

		ShareDataBean data = new ShareDataBean();



		String pic_path = DeviceUtil.getSDPath() + "/screen.png";

		Bitmap bm = Tools.getViewBitmap(getWindow().getDecorView(), DeviceUtil.getStatusBarHeight());

		if (Tools.savePic(bm, pic_path)) {
			data.setShare_image_path(pic_path);
		}

		data.setShare_text(shareCount);
		data.setShare_title(shareTitle);

		data.setShare_http_url(shareUrl);
		// The oversea URL is used only when it is non-empty and the page is not on section 0. For
		// example, an expert page on section 2 with an oversea link shares that link. Every other
		// case shares shareUrl.
		if (!TextUtils.isEmpty(share_oversea)) {
			if (radioType == 0) {
				data.setShare_http_url(shareUrl);
			} else {
				data.setShare_http_url(share_oversea);
			}
		} else {
			data.setShare_http_url(shareUrl);
		}

		data.setShare_status_alerts_id("");
		data.setShare_status_match_id("");
		data.setShare_status_type("2");
		data.setShare_status_user_id(person_user_id);

		ShareActivity.show(this, data);
	}

	/**
	 * The MobclickAgent page start and resume here pair with the page end and pause in onPause,
	 * keyed by the class simple name.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	private boolean isFromTurntable;

	/**
	 * A "vip_refresh" string reloads the expert view's data, which exists only for expert users.
	 */
	public void onEvent(String str) {
        if(str!=null){
            if(str.equals("vip_refresh")){
				if (personHDirectView != null) {
					personHDirectView.initData(false);
				}
            }
        }
	}


	/**
	 * A luck-draw event sets zk_money to "0" on every loaded box, redraws the list and hides the
	 * activity icon.
	 */
	public void onEvent(LuckDrawEventBean msg) {
		if (null != msg && box_info != null) {
			List<MyMarketBean.BoxBean> tem = box_info;
			for (BoxBean boxBean : tem) {
				boxBean.setZk_money("0");
			}
			adapter.setList(box_info, 3,tabMenu.get(tab_index));
			iv_activitys.setVisibility(View.GONE);
		}
	}

	/**
	 * Marks the matching box's pre_box_status as "0". no_reason becomes 0 when a general reason is
	 * given and 1 otherwise. box_type becomes 1 when either jc list has more than one entry. An
	 * exception in the loop skips the adapter refresh.
	 */
	public void onEvent(BoxMesFreEventBean bean) {
		if (bean != null) {

			try {
				for (BoxBean boxBean : box_info) {

					if (boxBean.getBox_id().equals(bean.getBox_id())) {

						boxBean.setPre_box_status("0");

						if (!TextUtils.isEmpty(bean.getGeneral_reason()) && bean.getGeneral_reason().length() > 0) {
							boxBean.setNo_reason(0);
						} else {
							boxBean.setNo_reason(1);
						}

						if (bean.getJc().size() > 1 || bean.getJc_rq().size() > 1) {
							boxBean.setBox_type(1);
						}
					}
				}

				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Marks every box whose id matches with pre_box_status "3", then redraws the list.
	 */
	public void onEvent(BoxMesFreBuyEventBean bean) {
		if (bean != null) {

			try {
				for (BoxBean boxBean : box_info) {

					if (boxBean.getBox_id().equals(bean.getBox_id())) {


						boxBean.setPre_box_status("3");

					}
				}

				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void onEvent(GenDanCallBackEventBean bean){
	}

	/**
	 * Unregistering pairs with the registration in setupViews. The intelligence view's adapter is
	 * removed from UserBuyInterllingenCallBack only when that view and its adapter exist.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

		if (personHintelligenceView != null && personHintelligenceView.newAdapter != null) {
			UserBuyInterllingenCallBack.getInst().removeBuyInterllAction(personHintelligenceView.newAdapter);
		}
		System.gc();
	}

	public void onEvent(JSONObject object){
	}

	private boolean firstscroll=true;

	/**
	 * Loads a page of follow orders for person_user_id into followOrder, which orderAdapter shows.
	 * It uses the same pageNO as box paging.
	 */
	private void initGetincomelist() {
		// The waiting tip appears only when pullFlag is set, but the finally block below hides it
		// in every success-path case.
		if(pullFlag) {
			Tips.showWaitingTips(PersonalHomePageActivity.this);
		}
		String url = AppIntefaceUrlConfig.ORDER_RECOMMEND_PERSON;
		VolleyTask task = new VolleyTask(this,url);
		JSONObject json = new JSONObject();
		try {
			if(PersonSharePreference.isLogInState(PersonalHomePageActivity.this)){
				json.put("user_id",PersonSharePreference.getUserLogInId());
			}

			json.put("target_user_id", person_user_id);
			// Page 1 starts from an empty followOrder. Later pages append to it.
			if (1 == pageNO) {
				followOrder.clear();
			}
			json.put("page", pageNO);

		} catch (Exception e) {
			e.printStackTrace();
		}
		task.initPOST(json, new DataTaskListener() {

			@Override
			public void success(String json) {

				try {
					MyOrderlBean entity = new ObjectMapper().readValue(json, MyOrderlBean.class);

					entity.getStatistics();

					if(entity.getFollowOrder()!=null&&entity.getFollowOrder().size()>0)
					{
						followOrder.addAll(entity.getFollowOrder());
					}

					Logger.i("----------------all_recom--size-------------->" + followOrder.size());
					orderAdapter.setList(followOrder);
					// pageNO advances only after a parsed reply, so a failed page is requested
					// again next time.
					pageNO++;

				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					Tips.hiddenWaitingTips(PersonalHomePageActivity.this);
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				Logger.i("info", "======sss=" + error.getMessage());
				error.printStackTrace();
			}
		});
	}

	private BoxTypeAdapter typeAdapter;
	/**
	 * Time of the last accepted or dropped box click, compared by Tools.LongSpace.
	 */
	private long last_time = 0L;

	private boolean pullFlag = false;

	List<MyOrderlBean.OrderFollow> followOrder = new ArrayList<>();


	/**
	 * Any message dispatched here resets pageNO to 1 and reloads follow orders. The reload happens
	 * only under the same getAndroidShow and order_follow_white condition that adds the fourth
	 * title.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			pageNO = 1;
			if (!"0".equals(PersonSharePreference.getAndroidShow()) && PersonSharePreference.getIntmes("order_follow_white") == 1) {
				initGetincomelist();
			}
		}
	};
}
