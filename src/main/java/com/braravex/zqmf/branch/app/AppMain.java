/*
 * Android Application that acts as a process-wide singleton and a shared store for state passed
 * between screens. onCreate sets up OkGo networking, the image loader, lifecycle tracking in the
 * main process, Umeng analytics and JPush, gating full analytics init and JPush data collection on
 * a saved user-agreement flag. The lifecycle callbacks keep the last resumed activity and a count
 * of started activities; when that count reaches zero outside an exit, a background flag makes the
 * next resume restart the ad countdown through AdCountUtil. Static helpers implement
 * press-twice-to-exit, and most getters hand out live maps and lists that screens modify in place.
 */
package com.braravex.zqmf.branch.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LaunchActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.Base1Bean;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.branch.util.AdCountUtil;
import com.braravex.zqmf.branch.util.ChannelUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.MySharedPreference;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.UmInitConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.umeng.commonsdk.UMConfigure;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.weishu.reflection.Reflection;

import okhttp3.OkHttpClient;

/**
 * Android Application
 */
public class AppMain extends Application {

	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String TAG = "com.braravex.zqmf_xiaomi";

	/**
	 * 用来判断当前的新模式内容<br>
	 * 为了区分推荐和免费模式下方案详情的请求参数
	 */
	public final static int recomm_type = 0;// 推荐方案
	/**
	 * These codes go into recom_types to tell recommended (0), free (1) and league (2) requests
	 * apart; initRecom_types seeds only 0 and 2.
	 */
	public final static int recomm_free = 1;// 免费方案
	public final static int recomm_league = 2;// 联赛模式	0 是恢复到原状态了

	public String HW_OAID = "";

	/**
	 * 记录大数据是否刷新过
	 */
	public boolean is_refresh_scroe = false;

	/**
	 * 上次显示的时间
	 */
	public long backEndTime;

	/**
	 * Every ad branch in the lifecycle callbacks requires isShowAdView to be true and showTime to
	 * be greater than 0, so a showTime of 0 switches all of them off.
	 */
	public int showTime;

	public boolean isShowAdView;

	/**
	 * 是否在后台运行
	 */
	public boolean isBackRun;

	public static long tempStopTime;

	/**
	 * Assigned in the constructor, so getApp returns this instance from the moment Android
	 * constructs the Application, before attachBaseContext and onCreate run.
	 */
	private static AppMain app;

	public static String currentStopActivity = "";

	//第三方进入时携带的bundle
	private Bundle MFbundle;

	//默认有0
	private int app_tab_index;

	/**
	 * mIsAddedView makes initNightView add the overlay at most once; nothing in this class clears
	 * it or removes mNightView.
	 */
	public View mNightView = null;
	public boolean mIsAddedView;
	public WindowManager mWindowManager = null;

	/**
	 * Set on every resume and never cleared on pause, stop or destroy, so it holds the most
	 * recently resumed activity even after that activity has stopped.
	 */
	private Activity currentActivity = null;

	/**
	 * Incremented in onActivityStarted and decremented in onActivityStopped; because a new
	 * activity starts before the previous one stops, it reaches 0 only when no activity of the app
	 * is started.
	 */
	private int activityCount = 0;

	/**
	 * When true, a count of 0 in onActivityStopped is taken as exiting rather than moving to the
	 * background, so isBackRun stays false.
	 */
	public boolean isExit = false;

    public AppMain() {
		app = this;
	}

	public boolean isIs_refresh_scroe() {
		return is_refresh_scroe;
	}

	public void setIs_refresh_scroe(boolean is_refresh_scroe) {
		this.is_refresh_scroe = is_refresh_scroe;
	}

	/**
	 * Unseals hidden-API reflection before installing MultiDex. A RuntimeException from
	 * MultiDex.install is swallowed only when the Robolectric class can be loaded; Class.forName
	 * either returns a class or throws, so the null check is true whenever it is found, and in any
	 * other environment the exception is rethrown.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		//解除系统隐藏API的反射限制
		Reflection.unseal(base);
		try {
			MultiDex.install(this);
		} catch (RuntimeException e) {
			//在Robolectric单元测试中运行时忽略此异常
			boolean isRobolectric;
			try {
				isRobolectric = Class.forName("org.robolectric.Robolectric") != null;
			} catch (ClassNotFoundException e1) {
				isRobolectric = false;
			}
			if (!isRobolectric) {
				throw e;
			}
		}
	}


	private Map<Integer, BanBean> score_detial_ad_map = new HashMap<>();

	/**
	 * These maps are handed out by reference: callers mutate the same instance held here, and a
	 * setter replaces it for every later getter caller.
	 */
	public Map<Integer, BanBean> getScore_detial_ad_map() {
		return score_detial_ad_map;
	}

	public void setScore_detial_ad_map(Map<Integer, BanBean> score_detial_ad_map) {
		this.score_detial_ad_map = score_detial_ad_map;
	}

	public int getAll() {
		return all;
	}

	public void setAll(int all) {
		this.all = all;
	}

	private Map<String, Boolean> scoreguanggao_show = new HashMap();

	public Map<String, Boolean> getScoreguanggao_show() {
		return scoreguanggao_show;
	}

	public void setScoreguanggao_show(Map<String, Boolean> scoreguanggao_show) {
		this.scoreguanggao_show = scoreguanggao_show;
	}

	/** 上一次按退出键的时间 */
	private static long firstTimeOfClickBackKey = 0;
	/**
	 * The toast currently shown by appConfirmExit, kept so hiddenExitTipsLayer can cancel it
	 * before a new one appears.
	 */
	private static Toast exitTipsLayer;

	public static long getFirstTimeOfClickBackKey() {
		return firstTimeOfClickBackKey;
	}

	public static void setFirstTimeOfClickBackKey(long firstTimeOfClickBackKey) {
		AppMain.firstTimeOfClickBackKey = firstTimeOfClickBackKey;
	}

	//加一个控制
	private Map<Integer, Boolean> guanggao_show = new HashMap();

	public Map<Integer, Boolean> getGuanggao_show() {
		return guanggao_show;
	}

	public void setGuanggao_show(Map<Integer, Boolean> guanggao_show) {
		this.guanggao_show = guanggao_show;
	}


	/**
	 * 设置粘贴板，先判断联赛筛选是否是资讯页的
	 */
	private Map<Integer, String> sxleague_id = new HashMap<Integer, String>();

	public Map<Integer, String> getSxleague_id() {
		return sxleague_id;
	}

	/**设置粘贴板，把关注赛程ids的存放地*/
	private Map<Integer, String> gsm_match_ids = new HashMap<Integer, String>();

    /**
     * 粘贴板，存放的是赛事风火轮的城市选择器头部的切换风火轮图标的值，
     * 这里资讯风火轮默认显示0（午夜风火轮）
     */
    private Map<Integer, String> menu = new HashMap<Integer, String>();

	/**
     * 粘贴板，存放的是赛事风火轮的城市选择器头部的切换风火轮图标的值，
     * 这里默认示0（午夜风火轮,例如：联赛列表 1（最受欢迎：按联赛亚欧美杯或者 2（你的风格：按热门、平均、冷门
     * 或 3（啤酒杯：按热门、平均、冷门），
     */
    private Map<Integer, String> lottery = new HashMap<Integer, String>();

	public void setSxleague_id(Map<Integer, String> sxleague_id) {
		this.sxleague_id = sxleague_id;
	}

	public Map<Integer, String> getGsm_match_ids() {
		return gsm_match_ids;
	}

	public void setGsm_match_ids(Map<Integer, String> gsm_match_ids) {
		this.gsm_match_ids = gsm_match_ids;
	}

    public Map<Integer, String> getMenu() {
        return menu;
    }

    public void setMenu(Map<Integer, String> menu) {
        this.menu = menu;
    }

    public Map<Integer, String> getLottery() {
        return lottery;
    }

    public void setLottery(Map<Integer, String> lottery) {
        this.lottery = lottery;
    }

	public Map<Integer, String> getAllxuan() {
		return allxuan;
	}

	public void setAllxuan(Map<Integer, String> allxuan) {
		this.allxuan = allxuan;
	}

	public Map<Integer, String> getFanxuan() {
		return fanxuan;
	}

	public void setFanxuan(Map<Integer, String> fanxuan) {
	   this.fanxuan = fanxuan;
    }

	public Map<Integer, String> getAg0() {
		return ag0;
	}

	public void setAg0(Map<Integer, String> ag0) {
		this.ag0 = ag0;
	}

	//设置粘贴板，存放当前页面是否显示滚动初始状态 1 代表滚动状态，0 代表初始状态
	private Map<Integer, Map<Integer,Map<Integer, Boolean>>> savexuanze = new HashMap<Integer, Map<Integer,Map<Integer, Boolean>>>();

	//新粘贴板，区分亚欧盘数据
	private Map<Integer, String> ag0 = new HashMap<>();


	//设置粘贴板，目的是存放访问前一次联赛的ods原始数组
	private Map<Integer,String> allxuan = new HashMap<>();

	//设置粘贴板，目的是存放访问前一次联赛的ods正反转数组
	private Map<Integer,String> fanxuan = new HashMap<>();

	/**
	 * Stays -1 until setAll is called.
	 */
	private int all = -1;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String type;

	@Override
	public void onCreate() {
		super.onCreate();

		AppUtil.getHwOaid();

		//okgo全局配置
		initOkGo();

		// Universal-Image-Loader must be initialized before any display call; this uses its
		// default configuration for this context.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

		//仅在主进程中注册
		if (getPackageName().equals(Tools.getProcessName(this, android.os.Process.myPid()))) {
			// Callbacks are registered only when the current process name equals the package name,
			// i.e. in the main process; any exception during registration is swallowed, which
			// leaves activity tracking and ad timing inactive.
			try {
                registerActivityLifecycleCallbacks();
            } catch (Exception e) {
			}
		}

		//统计
		String lable = "mofang";
		// The channel label falls back to "mofang" when ChannelUtil returns an empty value or
		// throws; the finally block makes Umeng pre-init run with whichever label results, and
		// full Umeng init runs only once the user-agreement flag is set.
		try {
			lable = ChannelUtil.getChannel(this);
			if (TextUtils.isEmpty(lable)) {
				lable = "mofang";
			}
		} catch (Exception e) {
			e.printStackTrace();
			lable = "mofang";
		} finally {
			UMConfigure.setLogEnabled(false);
			UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", lable);
			if (PersonSharePreference.getFlag("user_argeement_boolean")) {
				new UmInitConfig().UMinit(getApplicationContext());
			}
		}

        //极光推送的本地安装安卓敏感信息 非同意隐私政策前不能使用
        if (!PersonSharePreference.getFlag("user_argeement_boolean")) {
            // Until the agreement flag is set, JPush collection authorization is turned off, and
            // this happens before JPushInterface.init runs.
            JCollectionAuth.setAuth(this,false);
        }

		JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
		JPushInterface.init(this);            	// 初始化 JPush

		//设置通知栏最多保存数量
		JPushInterface.setLatestNotificationNumber(this, 5);

		new MySharedPreference(this);

		// maps is created here rather than at its declaration, so getMaps returns null until
		// onCreate has run.
		maps = new HashMap<>();

		// Both init methods append to their lists, so recom_types becomes [0, 2, 2] and
		// alert_types becomes [0, 0].
		initRecom_types();
		initAlert_types();

	}

    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
		    // Every created activity is registered with AppActivities, the list appFinish later
		    // closes; for non-launch activities with ads enabled, the value returned by
		    // AdCountUtil.getInst() is discarded.
		    @Override
		    public void onActivityCreated(Activity activity, Bundle bundle) {
                AppActivities.addActivity(activity);
                if (!(activity instanceof LaunchActivity) && isShowAdView && showTime > 0) {
                    AdCountUtil.getInst();
                }
		    }

		    @Override
		    public void onActivityStarted(Activity activity) {
                activityCount += 1;
		    }

		    // Trace: the app goes to the background, so onActivityStopped sets isBackRun; when a
		    // non-launch activity next resumes with ads enabled, AdCountUtil receives it,
		    // reckonShowAdTime(0) runs once, and isBackRun is cleared so later resumes do not
		    // repeat it.
		    @Override
		    public void onActivityResumed(Activity activity) {
                currentActivity = activity;

                //若非广告页，则进行广告判断
                if (!(activity instanceof LaunchActivity)) {
                    if (isShowAdView && showTime > 0) {
                        AdCountUtil.getInst().setCurrentActivity(activity);
                        if (isBackRun) {
                            AdCountUtil.getInst().reckonShowAdTime(0);
                            isBackRun = false;
                        }
                    }
                }
            }

		    @Override
		    public void onActivityPaused(Activity activity) {

            }

		    // Leaving the app from one visible activity takes activityCount from 1 to 0; if isExit
		    // is false and Tools.isAppForeground reports false, isBackRun is set and the ad
		    // countdown is cancelled. Stops of LaunchActivity never trigger this, and the count is
		    // decremented before the ad check so it stays balanced even when ads are off.
		    @Override
		    public void onActivityStopped(Activity activity) {
				activityCount -= 1;
				if (isShowAdView && showTime > 0) {
					if (!(activity instanceof LaunchActivity)) {
						if (activityCount == 0 && !isExit) {
							//不是因为退出，且应用不在前台——则认为进入后台了
							if (!Tools.isAppForeground(app)) {
								isBackRun = true;
								AdCountUtil.getInst().cancel();
							}
						}
					}
				}
			}

		    @Override
		    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

		    }

		    // Pairs with AppActivities.addActivity in onActivityCreated.
		    @Override
		    public void onActivityDestroyed(Activity activity) {
                AppActivities.removeActivity(activity);

		    }
		});
    }

    /**
     * Builds the single OkHttp client that OkGo uses: full request and response bodies are logged
     * under the tag "OkGo", cookies are kept in a database-backed store so sessions survive
     * restarts, the read, write and connect timeouts are each 60000 ms (60 s), and OkGo caching is
     * off by default.
     */
    private void initOkGo() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		//log相关
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
		loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
		loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
		builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志

		//cookie持久化 session
		builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

		builder.readTimeout(60000L, TimeUnit.MILLISECONDS);

		builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);

		builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

		//必须调用初始化
		OkGo.getInstance()
				.init(this)
				.setOkHttpClient(builder.build())
				.setCacheMode(CacheMode.NO_CACHE);

	}

	/**
	 * Walks the running processes for the one with the given pid and returns its name, or null if
	 * none matches. The label lookup's result is discarded: getApplicationInfo throws for a
	 * process name that is not an installed package, such as one with a ":suffix", and the
	 * swallowed exception moves the loop on.
	 */
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) getSystemService(Application.ACTIVITY_SERVICE);
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		PackageManager pm = this.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
			try {
				if (info.pid == pID) {
					pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}

	/**
	 * True only when a running process has this pid and is named exactly as the package, i.e. this
	 * is the main process; a secondary process named package:suffix gives false.
	 */
	private boolean shouldInit() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	public static AppMain getApp() {
		return app;
	}

	/** The screen resumed last. */
	public Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * Universal-Image-Loader options with the image shown while loading, for an empty uri and on
	 * failure; a radius above 0 rounds the corners.
	 */
	public static DisplayImageOptions getOpetion(int defaultRes, int radius) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true);
		// For example, a radius of 8 rounds the corners by 8 pixels; 0 or a negative radius keeps
		// the library's default displayer.
		if (radius > 0) {
			builder.displayer(new RoundedBitmapDisplayer(radius));
		}
		return builder.build();
	}

	/** Fades each image in the first time it is shown. */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so every listener instance shares one record of the URIs
		 * already faded in; entries are never removed, so each URI animates at most once per
		 * process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				// The cast requires the target view to be an ImageView.
				ImageView imageView = (ImageView) view;
				if (!displayedImages.contains(imageUri)) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}





    public Bundle getMFbundle() {
        return MFbundle;
    }

    public void setMFbundle(Bundle mFbundle) {
        MFbundle = mFbundle;
    }
    public int getLottery1() {
        return lottery1;
    }

    public void setLottery1(int lottery1) {
        this.lottery1 = lottery1;
    }

    public int getLottery2() {
        return lottery2;
    }

    public void setLottery2(int lottery2) {
        this.lottery2 = lottery2;
    }

    public int getLottery3() {
        return lottery3;
    }

    public void setLottery3(int lottery3) {
        this.lottery3 = lottery3;
    }

    public int getHot1() {
        return hot1;
    }

    public void setHot1(int hot1) {
        this.hot1 = hot1;
    }

    public int getHot2() {
        return hot2;
    }

    public void setHot2(int hot2) {
        this.hot2 = hot2;
    }

    public int getHot3() {
        return hot3;
    }

    public void setHot3(int hot3) {
        this.hot3 = hot3;
    }

    /**
     * All six default to 0 until set.
     */
    private int lottery1;
    private int lottery2;
    private int lottery3;
    private int hot1;
    private int hot2;
    private int hot3;

    //震动问题
    private int screen_type;

    public int getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public Map<String, String> getMaps() {
        return maps;
    }

    public void setMaps(Map<String, String> maps) {
        this.maps = maps;
    }

    //选择输赢跟让球胜平负
    private String ctStr;
    private String  lgStr;

    public String getCtStr() {
        return ctStr;
    }

    public void setCtStr(String ctStr) {
        this.ctStr = ctStr;
    }

    public String getLgStr() {
        return lgStr;
    }

    public void setLgStr(String lgStr) {
        this.lgStr = lgStr;
    }

    /**
     * Null until onCreate assigns a new map.
     */
    private Map<String, String> maps;

    //亚盘湿水阀值
    private String trSy;
    //欧盘变化阀值
    private String trGq;

    public String getTrSy() {
        return trSy;
    }

    public void setTrSy(String trSy) {
        this.trSy = trSy;
    }

    public String getTrGq() {
        return trGq;
    }

    public void setTrGq(String trGq) {
        this.trGq = trGq;
    }

    //这个为了记录当前的需要不需要交割
    private String magicDate = "";
    public String getMagicDate() {
		return magicDate;
	}


	public void setMagicDate(String magicDate) {
		this.magicDate = magicDate;
	}

	//记录当前比分的值
	private String score_date = "";

	public String getScore_date() {
		return score_date;
	}

	public void setScore_date(String score_date) {
		this.score_date = score_date;
	}

	private String notStartScoreDate = "";

	public String getNotStartScoreDate() {
		return notStartScoreDate;
	}

	public void setNotStartScoreDate(String notStartScoreDate) {
		this.notStartScoreDate = notStartScoreDate;
	}

	private String attentionScoreDate = "";

	public String getAttentionScoreDate() {
		return attentionScoreDate;
	}

	public void setAttentionScoreDate(String attentionScoreDate) {
		this.attentionScoreDate = attentionScoreDate;
	}

	/**
	 * 新增复选框的值
	 */
	private ArrayList<Integer> recom_types = new ArrayList<>();

	/**
	 * Appends recomm_type (0) and then recomm_league (2) twice, giving [0, 2, 2]; recomm_free (1)
	 * is never added here. It does not clear the list first, so a second call would leave six
	 * entries.
	 */
	public void initRecom_types() {
		recom_types.add(recomm_type);
		recom_types.add(recomm_league);
		recom_types.add(recomm_league);
	}

	public ArrayList<Integer> getRecom_types() {
		return recom_types;
	}

	public void setRecom_types(ArrayList<Integer> recom_types) {
		this.recom_types = recom_types;
	}

	//六个筛选列表请求跟筛选记录值
	/**
	 设置粘贴板，秒速推荐
	 六个筛选列表请求跟筛选记录值，新的处理方式是全部之类放在一起 存储这个 区分足篮跟bd
	 */
	private ArrayList<Integer> alert_types = new ArrayList<>();

	/**
	 * Seeds two entries of 0, which the inline note reads as unchanged; like initRecom_types, it
	 * appends without clearing.
	 */
	public void initAlert_types() {
		//这里0 代表默认不改
		alert_types.add(0);
		alert_types.add(0);
	}

	public ArrayList<Integer> getAlert_types() {
		return alert_types;
	}

	public void setAlert_typess(ArrayList<Integer> alert_types) {
		this.alert_types = alert_types;
	}

	/**
	 * Only runs ClutterFunction.statisticsTask with the application context; closing screens is
	 * separate and goes through appFinish.
	 */
	public static void appExit(){
		ClutterFunction.statisticsTask(app.getApplicationContext());
	}

	public static void appFinish(){
		AppActivities.finishAllActivities();
	}


    /**
     * Double-press exit check keyed on firstTimeOfClickBackKey. Trace from the initial 0: a press
     * at t=10000 gives an interval of 10000 > 2000, so the time is stored and the toast shown; a
     * press at 11500 (interval 1500) calls appExit; a press at 10030 (interval 30) is ignored as a
     * repeat. Exiting does not reset the stored time; resetFirstTimeOfClickBackKey does.
     */
    public static void appConfirmExit() {
        long currentTimeMillis = System.currentTimeMillis();
        long interval = currentTimeMillis - firstTimeOfClickBackKey;
        if (interval < 50) {
            return;
        }

        if (interval >= 50 && interval <= 2000) {
            appExit();
        } else {
            firstTimeOfClickBackKey = currentTimeMillis;
            hiddenExitTipsLayer();
            exitTipsLayer = Toast.makeText(app,
                    R.string.common_text_system_exit_msg, Toast.LENGTH_LONG);
            exitTipsLayer.show();
        }
    }

    /**
     * 隐藏退出提示
     */
    private static void hiddenExitTipsLayer() {
        // Cancels any earlier toast so a new prompt replaces it instead of queuing behind it; a
        // failed cancel is ignored, and the reference is dropped either way.
        if (exitTipsLayer != null) {
            try {
                exitTipsLayer.cancel();
            } catch (Exception e) {

            }

            exitTipsLayer = null;
        }
    }

	/**
	 * 重置开始退出时间
	 */
	public static void resetFirstTimeOfClickBackKey(){
		// With 0 stored, the next appConfirmExit sees a large interval, so it shows the prompt
		// again instead of exiting.
		firstTimeOfClickBackKey = 0;
		hiddenExitTipsLayer();
	}
	private Base1Bean base1Bean;

	public Base1Bean getBase1Bean() {
		return base1Bean;
	}

	public void setBase1Bean(Base1Bean base1Bean) {
		this.base1Bean = base1Bean;
	}

	//管理筛选粘贴板 0 是推荐 1 是免费
	private Map<Integer, String> mapRecomm = new HashMap<>();

	public Map<Integer, String> getMapRecomm() {
		return mapRecomm;
	}

	public void setMapRecomm(Map<Integer, String> mapRecomm) {
		this.mapRecomm = mapRecomm;
	}

	//设置两套样式请求
	/**
	 * typeIsSel = 1 沿用老页面的样式
	 * typeIsSel = 2 请求的为平铺列表样式
	 */
	private int typeIsSel = 1 ;

	public int getTypeIsSel() {
		return typeIsSel;
	}
	public void setTypeIsSel(int typeIsSel) {
		this.typeIsSel = typeIsSel;
	}
	//设置粘贴板值 看是否要进行筛选
	private String aFilter = "";

	/**
	 * Defaults to the empty string rather than null.
	 */
	public void setAFilter(String aFilter ) {
		this.aFilter = aFilter;
	}
	public String getAFilter() {
		return aFilter;
	}

	/**
	 * 记录秒速推荐有没有返回刷新
	 */
	private boolean isRefreshAlert = true ;

	public boolean isRefreshAlert() {
		return isRefreshAlert;
	}
	public void setRefreshAlert(boolean refreshAlert) {
		isRefreshAlert = refreshAlert;
	}

	//我的关注tab区分标识符
	private boolean is_tab_confine;

	public boolean isIs_tab_confine() {
		return is_tab_confine;
	}

	public void setIs_tab_confine(boolean is_tab_confine) {
		this.is_tab_confine = is_tab_confine;
	}

	//存放的是我关注比分赛程的ids
	private List<String> focus_id;

	/**
	 * Null until setFocus_id is called.
	 */
	public List<String> getFocus_id() {
		return focus_id;
	}

	public void setFocus_id(List<String> focus_id) {
		this.focus_id = focus_id;
	}

	//存放新搜索的term_type 值
	private Map<Integer,String> search_term_type = new HashMap<>();
	//只能存放最新的
	public Map<Integer,String> getSearch_term_type() {
		return search_term_type;
	}

	public void setSearch_term_type(Map<Integer,String> search_term_type) {
		this.search_term_type = search_term_type;
	}

	/**
	 * Starts as an empty BigdataBean, so getSelectInitBean is non-null unless a caller sets null;
	 * the NewBoxSelectBean fields and initBean below start null.
	 */
	private DataInitBean.BigdataBean selectInitBean = new DataInitBean.BigdataBean();

	public DataInitBean.BigdataBean getSelectInitBean() {
		return selectInitBean;
	}

	public void setSelectInitBean(DataInitBean.BigdataBean selectInitBean) {
		this.selectInitBean = selectInitBean;
	}

	private NewBoxSelectBean dxq_box_sleBean;

	public NewBoxSelectBean getDxq_box_sleBean() {
		return dxq_box_sleBean;
	}

	public void setDxq_box_sleBean(NewBoxSelectBean dxq_box_sleBean) {
		this.dxq_box_sleBean = dxq_box_sleBean;
	}

	private NewBoxSelectBean jc_box_sleBean;
	private NewBoxSelectBean yp_box_sleBean;

	public NewBoxSelectBean getJc_box_sleBean() {
		return jc_box_sleBean;
	}

	public void setJc_box_sleBean(NewBoxSelectBean jc_box_sleBean) {
		this.jc_box_sleBean = jc_box_sleBean;
	}

	public NewBoxSelectBean getYp_box_sleBean() {
		return yp_box_sleBean;
	}

	public void setYp_box_sleBean(NewBoxSelectBean yp_box_sleBean) {
		this.yp_box_sleBean = yp_box_sleBean;
	}

	private DataInitBean initBean;

	public DataInitBean getInitBean() {
		return initBean;
	}

	public void setInitBean(DataInitBean initBean) {
		this.initBean = initBean;
	}

	/**
	 * 默认0
	 */
	public int getApp_tab_index() {
		return app_tab_index;
	}

	public void setApp_tab_index(int app_tab_index) {
		this.app_tab_index = app_tab_index;
	}

	/**
	 * 初始化夜间模式View
	 *
	 * @param context
	 */
	public void initNightView(Activity context) {
		// Returns at once after the first successful call, even for a different activity. The
		// overlay goes through the activity's WindowManager, which attaches it to that activity;
		// the three-argument LayoutParams constructor gives it match-parent width and height, and
		// the not-focusable and not-touchable flags let input pass to the windows beneath.
		if (mIsAddedView) {
			return;
		}
		WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE           //不能接收输入消息
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, // Window不接收触摸事件
				PixelFormat.TRANSPARENT); //支持透明
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		mNightView = new View(context);
		mWindowManager.addView(mNightView, mParams);
		// Set only after addView returns, so if addView throws, a later call tries again.
		mIsAddedView = true;
	}

}
