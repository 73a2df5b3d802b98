/*
 * Hosts the home screen: it sets the theme and status bar, shows MainHomeFragment in the content
 * frame, and then routes the user onward from the launching intent. Launch extras, a data URI or a
 * serialized push payload are read into fields, and after an optional login check intentJump hands
 * them to pushBeanJump, which opens the matching screen; onNewIntent reuses that dispatcher for
 * later intents. Along the way it offers a new app version, downloads a zipped script bundle when
 * the server reports a newer bundle number, sets push alias and tags, and sends analytics hits.
 * Login events and time-change events posted on EventBus drive an email prompt that appears once a
 * recorded start time is a full day old, and the back key needs two presses within two seconds to
 * exit.
 */
package com.braravex.zqmf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.magic.MagicDetailActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.BetDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.bean.DownVersionBean;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.MyFocusListBean;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.eventbus.EventTimeChangeReceiverBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUsageInfo;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.dialog.AddEmailDialog;
import com.braravex.zqmf.fragment.MainHomeFragment;
import com.braravex.zqmf.receiver.TimeChangeReceiver;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipException;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class MainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * The fragment placed in R.id.content_frames. onSaveInstanceState stores it under the key
	 * "mContent" and onCreate restores it from that key. pushBeanJump casts it to MainHomeFragment
	 * to switch tabs.
	 */
	private Fragment mContent;
	/**
	 * Night-mode preference captured in onCreate; onResume compares it with the stored preference
	 * to detect a change made while this activity was in the background.
	 */
	private boolean mIsNightMode = false;
	private int firstEnter = 1;
	AlertDialog myDialog;
	private String adsImgPath, adsTitle, adsHref;
	private boolean is_fiexd;// 固定检查更新，只有从其他页面跳回来首页的时候才需要检测，默认进来是不用检查的
	/**
	 * Two flags from the launching intent: index 0 means a newer version exists, index 1 means the
	 * update is mandatory. The intent extra replaces this array and is null when absent.
	 */
	boolean[] isNewVer = { false, false };
	/**
	 * Push payload from the launching intent. When non-null it takes priority over
	 * page_type/page_href routing and also suppresses the launch ad page in intentJump.
	 */
	PushMatchBean pushBean;
	String versionMes = "";

	// Google Analytics 跟踪ID
	private static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";

	// Predefined Campaign Data Parameter
	private static final String CAMPAIGN_SOURCE_PARAM = "utm_source";

	// Some common screen tracking data parameters
	private final static String SCREEN_LABEL = "Home_Screen";
	
	/**
	 * Created in onCreate and used by onStart and setParams.
	 */
	Tracker mTracker;
	/**
	 * Kept as a field so onDestroy can unregister the same instance that registerTimeReceiver
	 * registered.
	 */
	TimeChangeReceiver timeChangeReceiver;
	/**
	 * The system sends android.intent.action.TIME_TICK once a minute, and only receivers
	 * registered at runtime like this one receive it.
	 */
	private void registerTimeReceiver()
    {  
        //创建IntentFilter对象
        IntentFilter filter=new IntentFilter();
        //指定BroadcastReceiver对象
        filter.addAction("android.intent.action.TIME_TICK");
        //创建BroadcastReceiver子对象
        timeChangeReceiver = new TimeChangeReceiver();
        //注册BroadcastReceiver子对象
        registerReceiver(timeChangeReceiver, filter);
        
    } 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
		if (Build.VERSION.SDK_INT >= 19) {
			// 设置状态栏透明
			setTranslucentStatus(true);
		}

		// Lets the two onEvent methods below receive posted events; onDestroy undoes it first.
		EventBus.getDefault().register(this);
		
		registerTimeReceiver();

		Logger.i("------手机型号: " + DeviceUtil.getDeviceInfo());

		DeviceUsageInfo.openNotificationSet(this);

		AppUtil.loggerLifeCircle("main", "onCreate", this);

		NetworkManager.registerReceiver();

		// The theme has to be applied before setContentView inflates the layout, so it is set
		// here, ahead of the layout call below.
		if (PersonSharePreference.getNightDay()) {
			setTheme(R.style.BaseTheme_Night);
		} else {
			setTheme(R.style.BaseTheme_DayLight);
		}

		AppMain.getApp().mIsAddedView = false;// 表示尚未添加夜间蒙版View
		
		if (PersonSharePreference.getNightDay()) {
			if (firstEnter == 0) {
				AppMain.getApp().initNightView(this);
				if (AppMain.getApp().mNightView != null) {
					AppMain.getApp().mNightView.setBackgroundResource(R.color.night_bg_50);
				}
			}
		}

		mIsNightMode = PersonSharePreference.getNightDay();

		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		// 设置一个颜色给系统栏
		tintManager.setStatusBarTintResource(R.color.app_top_title);

		// Get tracker.
		mTracker = GoogleAnalytics.getInstance(this).getTracker(GA_PROPERTY_ID);
		// After recreation the previously added fragment instance and its state are reused.
		// Otherwise a fresh MainHomeFragment is created.
		if (savedInstanceState != null) {
			mContent = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}

		if (mContent == null) {
			mContent = new MainHomeFragment();
		}

		setContentView(R.layout.content_frame);
		// commitAllowingStateLoss does not throw if state was already saved. The commit is
		// scheduled, not run immediately, so the fragment may not be attached yet when routing
		// below runs.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frames, mContent)
				.commitAllowingStateLoss();

		if (getIntent() != null) {
			adsTitle = getIntent().getStringExtra("adsTitle");
			adsImgPath = getIntent().getStringExtra("adsImgPath");
			adsHref = getIntent().getStringExtra("adsHref");

			isNewVer = getIntent().getBooleanArrayExtra("is_new_ver");

			versionMes = getIntent().getStringExtra("versionMes");

			pushBean = (PushMatchBean) getIntent().getSerializableExtra("push_bean");

			// These may be overwritten by deep-link query parameters in intentJump.
			page_type = getIntent().getStringExtra("page_type");
			page_arg = getIntent().getStringExtra("page_arg");
			page_href = getIntent().getStringExtra("page_href");

			intentMain = getIntent().getStringExtra("intentMain");

		}

		// Runs before any network work. It returns at once when the flag array is missing or index
		// 0 is false.
		is_ShowNewVer(isNewVer, versionMes);

		getDownVersion();

		initSetting();

		initFocusData();

		setTagForPush();

		// When logged in, routing waits for loginValidate to answer. Both success and failure call
		// intentJump, so navigation always happens, only later. When logged out it routes
		// immediately.
		if (PersonSharePreference.isLogInState(this)) {
			// 判断是否需要验证邮箱信息
			getRequireInputEmail();

			GetRequstSingle.getInstance().loginValidate(this, new GetRequstSingle.RequestCallBack() {

				@Override
				public void success() {
					intentJump();
				}

				@Override
				public void fail() {
					intentJump();
				}
			});
		} else {
			intentJump();
		}

	}

	// 需要填写邮箱时记录起始时间
	private void getRequireInputEmail() {
		// The start time is written only when the server-set flag is "1" and no positive time is
		// stored yet, so later launches never move the 24-hour deadline checked in onEvent further
		// out.
		String inut = PersonSharePreference.getStringMes("require_input_email");
		if ("1".equals(inut)) {// 需要输入邮箱信息
			if (Long.valueOf(PersonSharePreference.getLong("require_input_email_long_time")) <= 0) {
				PersonSharePreference.saveLong("require_input_email_long_time", System.currentTimeMillis());
			}
		}
	}

	/**
	 * Launch extra; the value "intent" makes intentJump open the launch ad link held in adsHref.
	 */
	private String intentMain;

	private void intentJump() {
		// The ad page opens only when there is no push payload, so a push launch never also shows
		// the ad. runOnUiThread puts the call on the main thread whichever thread invoked
		// intentJump.
		if (StrUtil.isNotEmpty(intentMain)) {
			if (intentMain.equals("intent")) {
				if (pushBean == null) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							ClutterFunction.pageShow(MainActivity.this, adsHref, adsTitle, 0, "");
						}
					});

				}

			}
		}

		// Deep-link query parameters pro, id and href replace the values read from extras, but
		// only when the intent carries a data URI. Example: a URI with pro=alerts_detail&id=42 and
		// no push payload opens IntelligenceDetailActivity with "42".
		Uri myuri = getIntent().getData();

		if (myuri != null) {

			page_type = myuri.getQueryParameter("pro");
			page_arg = myuri.getQueryParameter("id");
			page_href = myuri.getQueryParameter("href");
			
			Logger.i("info","==myuriTest=arg0="+page_type+"=="+"arg1="+page_arg+"==href="+page_href);
		}

		pushBeanJump(pushBean, true);
	}

	/**
	 * Routing targets. onCreate, intentJump and onNewIntent set them, and only pushBeanJump reads
	 * them.
	 */
	private String page_type, page_arg, page_href;

	/**
	 * Performs one navigation. With a push payload it reports the click, then chooses by
	 * push_type. Without one it tries page_href, then page_type. isOnCreate tells whether the home
	 * fragment is still being set up on a cold start or is already running after a new intent.
	 */
	private void pushBeanJump(PushMatchBean bean, boolean isOnCreate) {
		if (null != bean) {

			GetRequstSingle.getInstance().clickPushMsg(this, 1, bean);

			String match_id = bean.getMatch_id();
			String match_status = bean.getMatch_status();
			int push_type = bean.getPush_type();
			String lottery_id = bean.getLottery_id();

			// Type 4 builds a MagicIndexBean with gsm_id taken from match_id and jc_match_id taken
			// from lottery_id.
			if (push_type == 4) {
				MagicIndexBean obj = new MagicIndexBean();
				obj.setGsm_id(match_id);
				obj.setJc_match_id(lottery_id);
				MagicDetailActivity.show(this, obj);
			} else if (push_type == 5) {
				IntelligenceDetailActivity.show(this, bean.getPost_id());
			} else if (push_type == 6) {
				// 专家专栏专家主页
				if(!TextUtils.isEmpty(bean.getExpert_id())){
					RDMarketsVipDetailsActivity.show(this, bean.getExpert_id(), false);
				}else{
					PersonalHomePageActivity.show(MainActivity.this, bean.getUser_id(), false);
				}
				
			} else if (push_type == 8) {
				TrainActivity.show(this, bean.getDealer_id(), bean.getMatch_id(), 0);
			} else if (push_type == 11) {
				BetDetailActivity.show(this, bean.getMatch_id(), 0, "1");
			} else if (push_type == 12) {
				// On a cold start the tab index 4 is handed over as fragment arguments under
				// "index_tabnumber". After a new intent the running fragment is switched directly
				// with setTabIndex(4).
				if (isOnCreate) {
					Bundle bundle = new Bundle();
					bundle.putInt("index_tabnumber", 4);
					if(mContent != null){
						mContent.setArguments(bundle);
					}
				} else {
					if(mContent != null){
						((MainHomeFragment) mContent).setTabIndex(4);
					}
				}

			} else if(13 == push_type){
				ScoreDetailActivity3.show(this, match_id, match_status, lottery_id, push_type);
			}else {
				// Any other push type with a match id opens the score detail. Without one, a
				// non-empty href is opened after rewriting the literal pair "link_type":"120" to
				// "121". Example: {"link_type":"120","id":"7"} becomes
				// {"link_type":"121","id":"7"}. If both are empty, nothing opens.
				if (!TextUtils.isEmpty(match_id)) {

					ScoreDetailActivity3.show(this, match_id, match_status, lottery_id, push_type);
				} else {
					if (!TextUtils.isEmpty(bean.getHref())) {
						String str = bean.getHref().replace("\"link_type\":\"120\"", "\"link_type\":\"121\"");
						Logger.i("info","=========href=="+str);
						ClutterFunction.pageShow(MainActivity.this, str, "", 0, "", false);
					}
				}
			}
		} else {
			Logger.i("info", "====================page_type==" + page_type + "=======page_arg=" + page_arg);
			// Without a push, page_href wins over page_type. An empty or unrecognised page_type
			// opens nothing.
			if (!TextUtils.isEmpty(page_href)) {
				ClutterFunction.pageShow(MainActivity.this, page_href, "", 0, "", false);
			} else {
				if (!TextUtils.isEmpty(page_type)) {

					if ("alerts_detail".equals(page_type)) {// 快讯详情
						IntelligenceDetailActivity.show(this, page_arg);
					} else if ("square".equals(page_type)) {// 帖子广场
						// Both forum pages load the forum H5 URL saved in preferences. The
						// introduction page also passes page_arg and the logged-in user id.
						String forum_url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
						MyWebViewForumActivity.show(MainActivity.this, forum_url, 4,
								"", "", "", "1", "");
					} else if ("introduction".equals(page_type)) {// 论坛介绍
						String forum_url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
						MyWebViewForumActivity.show(MainActivity.this, forum_url,
								MyWebViewForumActivity.h5_type_forum_intro, "", "", page_arg, "1", PersonSharePreference.getUserLogInId());
					} else if ("inteller_home".equals(page_type)) {// 智囊团主页
						PersonalHomePageActivity.show(MainActivity.this, page_arg, "", 0, true, 0);
					}
				}

			}
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only extras are read here; the new intent's data URI and intentMain are not consulted.
		// Absent extras reset the page fields to null. Passing false makes a tab switch go
		// straight to the running fragment.
		if (intent != null) {
			PushMatchBean bean = (PushMatchBean) intent.getSerializableExtra("push_bean");
			page_type = intent.getStringExtra("page_type");
			page_arg = intent.getStringExtra("page_arg");
			page_href = intent.getStringExtra("page_href");
			pushBeanJump(bean, false);
		} else {
			Logger.i("info", "==intent==null==");
		}
	}

	/**
	 * Loads the ids the user follows into AppMain. With no logged-in user id it returns before
	 * sending any request.
	 */
	private void initFocusData() {

		JSONObject object = new JSONObject();
		try {
			String userId = PersonSharePreference.getUserLogInId();
			if (TextUtils.isEmpty(userId)) {
				return;
			}
			object.put("user_id", userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.INTEREST_IDS).initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					MyFocusListBean myFocusListBean = new ObjectMapper().readValue(result, MyFocusListBean.class);

					// Only a non-empty list replaces the stored focus ids. An empty or missing
					// list, or a parse failure, leaves the previous ids in AppMain.
					if (myFocusListBean.getData() != null && myFocusListBean.getData().size() > 0) {
						AppMain.getApp().setFocus_id(myFocusListBean.getData());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
			}

		});

	}

	/**
	 * First-run defaults. The guard flag makes these preference writes happen once, until
	 * preferences are cleared.
	 */
	private void initSetting() {
		// 设置参数
		if (!PersonSharePreference.isSettingInitialized()) {
			PersonSharePreference.saveGoalVoicePrompt(true);
			PersonSharePreference.saveRedVoicePrompt(true);

			PersonSharePreference.saveSettingInitialized(true);
			PersonSharePreference.saveScorePrompt(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppUtil.loggerLifeCircle("main", "onResume", this);

		// If the night-mode preference differs from the value captured in onCreate, the shared
		// mask view is made transparent.
		if (mIsNightMode != PersonSharePreference.getNightDay()) {
			if (AppMain.getApp().mNightView != null) {
				AppMain.getApp().mNightView.setBackgroundResource(R.color.transparent);
			}
		}
		Logger.i("info", "========ddddd==mainActivity中重新执行了=onResume===是否登录="+PersonSharePreference.isLogInState(this));
		
		// Umeng page tracking started here is ended in onPause, so the two must stay paired.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);

		AppConfig.recharge = "";

		// The first onResume after onCreate skips getFiexd because is_fiexd starts false and is
		// set true only after this check. Every later resume, such as returning from another
		// screen, calls it.
		if (is_fiexd) {
			GetRequstSingle.getInstance().getFiexd(MainActivity.this);
		}

		is_fiexd = true;

		long currnetTime = System.currentTimeMillis();

		// Records this activity and a timestamp in AppMain. onStop overwrites tempStopTime on
		// leaving, and app_toExit clears currentStopActivity.
		AppMain.currentStopActivity = AppUtil.getClassName(this);
		AppMain.tempStopTime = currnetTime;

	}

	@Override
	protected void onPause() {
		super.onPause();
		AppUtil.loggerLifeCircle("main", "onPause", this);
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		AppMain.tempStopTime = System.currentTimeMillis();
		AppUtil.loggerLifeCircle("main", "onStop", this);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		AppUtil.loggerLifeCircle("main", "onRestart", this);

	}

	@Override
	protected void onDestroy() {
		// Both calls undo registrations made in onCreate, and both run before super.onDestroy.
		EventBus.getDefault().unregister(this);
		unregisterReceiver(timeChangeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppUtil.loggerLifeCircle("main", "onStart", this);
		// "&cd" is the screen-name field, so hits from this tracker are labelled Home_Screen.
		mTracker.set("&cd", SCREEN_LABEL);
		Uri referrer = getIntent().getData();
		MapBuilder.createAppView().setAll(getReferrerMapFromUri(referrer));
		setParams();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Sends one app-view hit with campaign source "android" and campaign medium set to the
	 * UMENG_CHANNEL meta-data value.
	 */
	public void setParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("&cs", "android");
		params.put("&cm", StrUtil.getAppMetaData(MainActivity.this, "UMENG_CHANNEL"));

		MapBuilder mb = MapBuilder.createAppView();
		mTracker.send(mb.setAll(params).build());
	}

	/**
	 * Turns the launch URI into campaign fields. A null URI gives an empty map. A utm_source
	 * parameter makes the whole URI be parsed for campaign parameters. Otherwise a URI with an
	 * authority yields source = that authority and medium "referral". A URI with neither gives an
	 * empty map.
	 */
	Map<String, String> getReferrerMapFromUri(Uri referrer) {
		MapBuilder paramMap = new MapBuilder();

		// If no data exists, return the empty Map.
		if (referrer == null) {
			return paramMap.build();
		}

		// Source is the only required campaign field. No need to continue if not present.
		if (referrer.getQueryParameter(CAMPAIGN_SOURCE_PARAM) != null) {
			paramMap.setCampaignParamsFromUrl(referrer.toString());

		} else if (referrer.getAuthority() != null) {
			// If no source parameter, set authority to source and medium to "referral".
			paramMap.set("&cm", "referral");
			paramMap.set("&cs", referrer.getAuthority());
		}
		return paramMap.build();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets onCreate recover this same fragment instance under the "mContent" key.
		getSupportFragmentManager().putFragment(outState, "mContent", mContent);
	}

	// 是返回退出，还是退出程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 退出app的实现
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false without calling super stops the default back handling; app_toExit
			// decides whether to finish.
			app_toExit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * @Desc 判断是否需要更新新版本
	 * */
	private void is_ShowNewVer(boolean[] isNew, String new_versionMes) {
		if (isNew == null) {
			return;
		}

		if (!isNew[0]) {
			return;
		}

		String agreeTips = "";

		// Mandatory update: the negative button reads "退出" and finishes the activity. Optional
		// update: "以后再说" only dismisses.
		if (isNew[1]) {
			agreeTips = "退出";
		} else {
			agreeTips = "以后再说";
		}

		String msgContent = TextUtils.isEmpty(new_versionMes) ? "检测到有更新版本！" : new_versionMes;

		myDialog = new AlertDialog.Builder(this, R.style.mydialog).setTitle("新版本提醒").setMessage(msgContent)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// setDialog runs first, then the browser opens the update URL that
						// AppConfig returns for the fiexd_app key.
						setDialog(myDialog, isNew[1]);
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(AppConfig.getFiexdUrlString(PersonSharePreference.fiexd_app));
						intent.setData(content_url);
						MainActivity.this.startActivity(intent);
					}
				}).setNegativeButton(agreeTips, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (isNew[1]) {
					MainActivity.this.finish();
				}
			}
		}).create();

		// Outside touches never close the dialog. The back key can cancel it only when the update
		// is optional.
		myDialog.setCanceledOnTouchOutside(false);
		myDialog.setCancelable(!isNew[1]);
		myDialog.show();
	}

	/**
	 * Writes the negation of showFlag into the private boolean mShowing. The field is looked up by
	 * reflection on the superclass of the dialog's runtime class. If it is missing or
	 * inaccessible, the exception is only printed and the dialog is left unchanged.
	 */
	private void setDialog(AlertDialog pDialog, boolean showFlag) {
		if (showFlag) {
			try {
				Field field = pDialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(pDialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Field field = pDialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(pDialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Static, so the first-press time survives activity recreation. Its start value of 0 puts the
	 * very first press in the toast branch.
	 */
	private static long firstTimeOfClickBackKey = 0;

	/**
	 * @Desc 退出应用程序
	 */
	private void app_toExit() {

		// Two presses within 2000 ms exit. Example: a press at 10000 ms shows the toast and stores
		// 10000. A press at 11500 gives 1500, which is not above 2000, so the app exits. A press
		// at 12500 instead gives 2500 and only shows the toast again.
		if (System.currentTimeMillis() - firstTimeOfClickBackKey > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
			firstTimeOfClickBackKey = System.currentTimeMillis();

		} else {
			// 退出应用你操作。。。
			Map<Integer, Boolean> guanggao_show = AppMain.getApp().getGuanggao_show();

			// Clears the ad-shown maps held by AppMain; either map may be null and is then
			// skipped.
			Map<String, Boolean> scoreguanggao_show = AppMain.getApp().getScoreguanggao_show();

			if (guanggao_show != null) {
				guanggao_show.clear();
			}
			if (scoreguanggao_show != null) {
				scoreguanggao_show.clear();
			}

			// Undoes NetworkManager.registerReceiver from onCreate. Shared state is reset before
			// finish, and Glide requests for this activity are paused afterwards.
			NetworkManager.unregisterReceiver();
			firstEnter = 1;
			AppMain.currentStopActivity = "";

			MainActivity.this.finish();

			Glide.with(this).pauseRequests();

		}

	}

	/**
	 * Asks the server for the script bundle version. userId is sent only when logged in; failures
	 * are ignored.
	 */
	private void getDownVersion() {
		Logger.i("info", "====getDownVersion");
		JSONObject object = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(this)) {
				object.put("userId", PersonSharePreference.getUserLogInId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.downloader_Version).initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					DownVersionBean downVersionBean = new ObjectMapper().readValue(result, DownVersionBean.class);
					Logger.i("kaka", "=========" + downVersionBean.getData().getVersion_number());
					// The version number is parsed as a double and truncated: "12.9" becomes 12,
					// so bundles differing only after the decimal point compare as equal. A
					// non-numeric value or missing data throws, is printed, and nothing is
					// downloaded.
					int dversion = (int) Double.parseDouble(downVersionBean.getData().getVersion_number());
					String uriString = downVersionBean.getData().getVersion_url();
					Logger.i("kaka", "======啦啦啦啦啦啦啦啦=downloader=dversion=" + dversion + ";;"
							+ PersonSharePreference.getIntmes(PersonSharePreference.down_version));
					// Downloads only when the stored bundle version is lower. pendingDownVersion
					// carries the number to the download callback, which saves it only after a
					// successful unzip. A failed download or unzip is therefore tried again the
					// next time getDownVersion runs.
					if (PersonSharePreference.getIntmes(PersonSharePreference.down_version) < dversion) {

						Logger.i("kaka", "======啦啦啦啦啦啦啦啦=downloader=dversion=" + dversion);
						pendingDownVersion = dversion;
						getFile(uriString);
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

	private int pendingDownVersion;

	private void getFile(String url) {
		// The archive is saved as myjs.zip in the bundle directory and unzipped into that same
		// directory. The request is tagged with this activity.
		String filepath = DeviceUtil.getFileDirData() + "/zqmf" + FSManager.my_js_file;

		((GetRequest) OkGo.get(url).tag(this)).execute(new FileCallback(filepath, "myjs.zip") {
			@Override
			public void onSuccess(Response<File> response) {
				String parh = DeviceUtil.getFileDirData() + "/zqmf" + FSManager.my_js_file + "/";
				try {
					// On ZipException or IOException the stored bundle version is not advanced.
					FSManager.upZipFile(response.body(), parh);
					PersonSharePreference.setIntmes(PersonSharePreference.down_version, pendingDownVersion);
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void downloadProgress(Progress progress) {//拿到下载进度
				super.downloadProgress(progress);
				Log.i("kaka", "==downloadProgress=" + progress.toString());
			}

			@Override
			public void onError(Response<File> response) {
				// Only the base handling runs; nothing is persisted, so the stored version stays
				// behind.
				super.onError(response);
			}
		});

	}

	// 透明状态栏
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// True sets the translucent-status bit in the window flags; false clears only that bit.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	// 推送设置 tag：渠道和 app 版本号
	private void setTagForPush() {
		String VersionName = Tools.getAppVersionName();
		// Dots become underscores before the name is used as a push tag, e.g. "2.3.1" becomes
		// "2_3_1". The channel name is the other tag.
		VersionName = VersionName.replace(".", "_");

		String userId = PersonSharePreference.getUserLogInId();// 存放user_id
		String channal = StrUtil.getAppMetaData(MainActivity.this, "UMENG_CHANNEL");

		try {
			Set<String> sets = new HashSet<String>();
			sets.add(channal);
			sets.add(VersionName);

			// The alias is the user id, or the empty string when logged out. The callback only
			// logs the result code.
			JPushInterface.setAliasAndTags(this, TextUtils.isEmpty(userId) ? "" : userId, sets,
					new TagAliasCallback() {

						@Override
						public void gotResult(int code, String alias, Set<String> tags) {
							Logger.i("info", "===arg0=" + code + "-arg1=" + alias + ";;arg0=" + code);
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 判断是否需要验证邮箱信息
	public void onEvent(EventTimeChangeReceiverBean event) {// 参数要匹配
		// Shows the email dialog once the recorded start time is a full day old. Each guard
		// returns silently: logged out, flag missing or "0", no positive start time, or a start
		// time not in the past.
		Logger.i("kaka", "=====MainActivity=onEvent=" + event.getTime());
		long currt = 0;
		long time = 0;
		try {
			if (!PersonSharePreference.isLogInState(this)) {
				return;
			}

			String input_email = PersonSharePreference.getStringMes("require_input_email");
			if (input_email == null) {
				return;
			}

			if (input_email.equals("0")) {
				return;
			}
			
			
			long setTime = PersonSharePreference.getLong("require_input_email_long_time");
			if(setTime <= 0){
				return;
			}
			currt = System.currentTimeMillis();
			time = currt - setTime;
			
			if(time <= 0){
				return;
			}
			
			Logger.i("kaka",
					"===mian==EventTimeChangeReceiverBean=onEvent= time=" + time + "time/1000/60=" + time / 1000 / 60);
			// Whole minutes come from integer division and must reach 1440 (24 hours). Example:
			// 86,399,999 ms gives 1439 minutes and no dialog; 86,400,000 ms gives 1440 and shows
			// one. The showing check keeps repeated events from stacking dialogs.
			if ((time / 1000 / 60) >= (24 * 60)) {
				if (addEmailDialog == null || !addEmailDialog.isShowing()) {
					showDialog();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Most recent email dialog. onEvent checks it to avoid opening a second one, and updateEmail
	 * dismisses it.
	 */
	AddEmailDialog addEmailDialog;

	private void showDialog() {
		// A new dialog is built on each call; the email the user submits goes to updateEmail.
		addEmailDialog = new AddEmailDialog(this);
		addEmailDialog.setDialogClickListener(new AddEmailDialog.DialogClickListener() {

			@Override
			public void viewClickListener(String email) {
				updateEmail(email);
			}
		});
		addEmailDialog.show();
	}

	// 隐藏软键盘
	private void hideSoft() {
		try {

			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the user id and email. Only a response with status "1" dismisses the dialog and sets
	 * require_input_email to "0", which stops later prompts from onEvent. Any other status leaves
	 * the dialog open. The finally block hides the waiting tip and keyboard for every successful
	 * response; the failure path hides them too and shows the error message.
	 */
	private void updateEmail(String email) {
		Tips.showWaitingTips(this);
		JSONObject postObjectData = new JSONObject();
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.UPDATE_EMAIL);
		String userId = PersonSharePreference.getUserLogInId();
		try {
			postObjectData.put("user_id", userId);
			postObjectData.put("email", email);
		} catch (Exception e) {
			e.printStackTrace();
		}
		task.initPOST(postObjectData, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					String json = result;
					String status = JsonUtility.optString(json, "status");
					if ("1".equals(status)) {
						String msg = JsonUtility.optString(json, "msg");
						Tips.showTips(TextUtils.isEmpty(msg) ? "提交成功" : msg);
						if (addEmailDialog != null) {
							addEmailDialog.dismiss();
						}
						PersonSharePreference.setStringMes("require_input_email", "0");

					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Tips.hiddenWaitingTips(MainActivity.this);
					hideSoft();
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips(MainActivity.this);
				Tips.showTips(error.getMessage());
				SoftKeyboardUtil.hidenInputMethod(MainActivity.this);
			}

		});
	}

	public void onEvent(MyUserDataEventBean event) {// 参数要匹配
		// A registration without an email shows the dialog at once. Any other login event restarts
		// the 24-hour clock from now and refreshes ads, which also refreshes the
		// require_input_email flag from the server.
		if (event.getLoginType().equals("register") && TextUtils.isEmpty(event.getEmail())) {
			showDialog();
		} else {
			if (event.isLogin()) {
				PersonSharePreference.saveLong("require_input_email_long_time", System.currentTimeMillis());
				getAds();
			}
		}

	}

	// 获取广告
	private void getAds() {
		// The request body holds userId (only when logged in), the channel, the MAC value from
		// DeviceUtil and the screen size in pixels.
		JSONObject object = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(this)) {
				object.put("userId", PersonSharePreference.getUserLogInId());
			}

			object.put("channel", StrUtil.getAppMetaData(this, "UMENG_CHANNEL"));

			object.put("mac", DeviceUtil.getMacAddr());
			object.put("h", DeviceUtil.getScreenPixelsHeight());
			object.put("w", DeviceUtil.getScreenPixelsWidth());

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response overwrites the ad fields used by intentJump and stores require_input_email,
		// which onEvent and getRequireInputEmail read. Failures are ignored, so the previous
		// values stay.
		new VolleyTask(this, AppIntefaceUrlConfig.APP_RUN_URL).initPOST(object, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					adsTitle = JsonUtility.optString(result, "txt");
					adsImgPath = JsonUtility.optString(result, "image");
					adsHref = JsonUtility.optString(result, "href");

					PersonSharePreference.setStringMes("require_input_email",
							JsonUtility.optString(result, "require_input_email"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
			}
		});
	}
}
