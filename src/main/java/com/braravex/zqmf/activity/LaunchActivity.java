/*
 * Launch screen that, once the privacy agreement is accepted, runs a chain of startup requests and
 * then hands off to the welcome page or the main screen. The channel-list request stores tag
 * channels in the local cache. After a 1.5 second timer it either fetches the ad, when the network
 * is up, or goes straight to routing. Both outcomes of the ad request continue into the version
 * check, which ends in firstEnters unless the server reports the account locked. getmes and the
 * GetRequstSingle call in launch run alongside that chain and do not gate it. Values collected on
 * the way (update flags, ad text, push payload, deep-link type and id) sit in fields and are
 * passed on when the next screen starts.
 */
package com.braravex.zqmf.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.score.bean.ChannelItem;
import com.braravex.zqmf.bean.Base1Bean;
import com.braravex.zqmf.bean.FiexdBean;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.UpdateVerBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.UmInitConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.dialog.UserAgreementBtn2Dialog;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LaunchActivity extends FragmentActivity{
	/**
	 * Push payload from the launching intent's push_bean extra; null when the activity was started
	 * without one.
	 */
	private PushMatchBean pushBean=null;
	/**
	 * Index 0 is set when the server version is newer than the installed one, index 1 when that
	 * update is marked forced; both start false and are forwarded as is_new_ver.
	 */
	private boolean[] is_new={false,false};
	/**
	 * Update notes, set whenever the version response reports 9004 and forwarded unchanged; stays
	 * empty when the check fails.
	 */
	private String versionMes="";
	private TimerTask task;
	/**
	 * Timer that delays the step after the channel request; kept in a field so onDestroy can
	 * cancel it.
	 */
	private Timer mTimer;
	/**
	 * Ad text, image and link, filled in that order only when the ad response reports 9004; a
	 * missing key stops the filling at that point.
	 */
	private String adsTitle,adsImgPath,adsHref;
	/**
	 * Channel cache; left null if its constructor throws.
	 */
	CacheDB cacDB;
	/**
	 * Deep-link values from the launching URI's pro and id query parameters, forwarded to the next
	 * screen; empty when there is no URI, and null when the URI lacks that parameter.
	 */
	private String page_type="";
	private String page_arg="";
	/**
	 * Sets up the status bar and layout, records push and deep-link input, then starts the startup
	 * chain either at once or only after the agreement dialog is confirmed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= 19) {  //4.4以上才初始化
			setTranslucentStatus(true);
		}
		// The tint fills the status bar area that the translucent flag exposes.
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.launchblue);//通知栏所需颜色


		// The cache is opened up front so the channel response can write into it; a failure here
		// is only logged.
		try {
			cacDB=new CacheDB(this);
		} catch (Exception e) {

			e.printStackTrace();
		}
		setContentView(R.layout.launch_layout);

		//清空推荐红点显示
		PersonSharePreference.saveRecomTipCheck(false);
		// Reset to "0" on every launch, together with the recommendation tip above.
		PersonSharePreference.setStringMes(PersonSharePreference.is_wifi_show_dialog, "0");
		if (getIntent()!=null) {
			pushBean=(PushMatchBean) getIntent().getSerializableExtra("push_bean");
			// A link launch carries its target here; for example a URI ending in ?pro=x&id=5 gives
			// page_type "x" and page_arg "5".
			Uri uri = getIntent().getData();
			if (uri!=null) {
				page_type = uri.getQueryParameter("pro");
				page_arg = uri.getQueryParameter("id");
				Logger.i("info", "==myuriTest=arg0="+page_type+"==arg1="+page_arg);
			}
		}
		// firstEnter() returning 0 marks a first run; firstEnters repeats the same test later to
		// pick the welcome page.
		if (PersonSharePreference.firstEnter()==0) {
			StrUtil.setMustStr();
		}
		// Until the privacy agreement is accepted, it is shown before anything is requested.
		if (PersonSharePreference.getFlag(PersonSharePreference.USER_ARGEEMENT_BOOLEAN)) {
			launch();
		}else {
			// Cancelling closes this screen without sending any request. Confirming stores the
			// flag so later launches skip the dialog, initialises the Umeng SDK, grants
			// JCollectionAuth, and then runs launch.
			UserAgreementBtn2Dialog dialog=new UserAgreementBtn2Dialog();
			dialog.setDialogInterface(new UserAgreementBtn2Dialog.DialogInterface() {
				@Override
				public void cancel() {
					finish();
				}

				@Override
				public void confirm() {
					PersonSharePreference.setFlag(PersonSharePreference.USER_ARGEEMENT_BOOLEAN, true);
					new UmInitConfig().UMinit(getApplicationContext());
					JCollectionAuth.setAuth(LaunchActivity.this, true);
					launch();
				}
			});
			dialog.show(getSupportFragmentManager(), "agreement");
		}
	}

	/**
	 * Starts the channel request, which drives the rest of the chain, plus getmes and the
	 * GetRequstSingle call, neither of which the chain waits for.
	 */
	private void launch(){
		flowLne();
		getmes();
		GetRequstSingle.getInstance().getFiexd(this);
	}

	private void register(){
	}

	private void flowLne(){
		getIntell_Chanele();
	}

	/**
	 * 判断是否为第一次进入
	 */
	private void firstEnters(){
		// Reached from the timer's thread or from a request callback. Both branches finish this
		// activity; the first opens the bundled cover page with all the collected values.
		if (PersonSharePreference.firstEnter()==0) {
			WelcomWebViewActivity.show(LaunchActivity.this,"file:///android_asset/cover/index.html",is_new,versionMes,pushBean, adsTitle, adsImgPath,adsHref,page_type,page_arg);
			finish();
		}else {
			intentToMain(is_new, versionMes, pushBean, adsTitle, adsImgPath,adsHref,page_type,page_arg);
		}
	}

	/**
	 * 检测版本
	 */
	private void initData(){
		// user_id is sent only when the user is logged in; idfa carries the device UUID string.
		String url= AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX;
		JSONObject oj=new JSONObject();
		try {
			if(PersonSharePreference.isLogInState(this)){
				oj.put("user_id", PersonSharePreference.getUserLogInId());
			}
			DeviceUuidFactory duf=new DeviceUuidFactory(this);
			String uuid = duf.getDeviceUuid().toString();

			oj.put("idfa",uuid);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Every outcome reaches firstEnters, parse errors included, except a locked account.
		VolleyTask v=new VolleyTask(this, url);
		v.initPOST(oj, true, new DataTaskListener() {
			@Override
			public void success(String json) {

				Logger.i("info", "-----"+json.toString());
				ObjectMapper mapper = new ObjectMapper();
				try {
					JSONObject obj=new JSONObject(json);
					// The lock check runs before the version parse. An is_lock of "1" diverts to
					// ErrorUserActivity, and the return skips the second try, so firstEnters does
					// not run. A missing is_lock key throws, the exception is ignored, and parsing
					// continues.
					if(obj.getString("is_lock").equals("1")){
						ErrorUserActivity.show(LaunchActivity.this);
						finish();
						return;
					}
				} catch (Exception e) {
				}
				try {
					UpdateVerBean loadVerBean = mapper.readValue(json, UpdateVerBean.class);
					// 9004 is the success code checked by the version, ad and channel handlers.
					if("9004".equals(loadVerBean.getMsg_code())){
						UpdateVerBean.VersBean bean=loadVerBean.getData();
						String version=getVersion(LaunchActivity.this);
						// A force value of "1" makes an available update mandatory; any other
						// value, null included, leaves it optional.
						String force=bean.getAndroid().getForce();
						versionMes=bean.getAndroid().getUpdate_content();
						if (!TextUtils.isEmpty(bean.getAndroid().getVersion())) {
							// Versions compare part by part as whole numbers, so "2.10" ranks
							// above "2.9"; a part that is not a number throws and the catch treats
							// it as no update.
							String ser_ver=bean.getAndroid().getVersion();
							String local_ver=version;
							Logger.i("info", "服务器版本版本号="+ser_ver+"本地版本号="+local_ver);
							// Example: local "1.2" against server "1.3" sets is_new[0], and with
							// force "1" the pair becomes {true, true}. When the local version is
							// not older, is_new[1] keeps its previous value.
							if (compareVersion(local_ver, ser_ver)<0) {
								is_new[0]=true;
								if ("1".equals(force)) {
									is_new[1]=true;
								}else {
									is_new[1]=false;
								}
							}else {
								is_new[0]=false;
							}
						}else {
							is_new[0]=false;
						}
					}else {
						is_new[0]=false;
					}
				} catch (Exception e) {
					is_new[0]=false;
					e.printStackTrace();
				}finally{
					Logger.i("info", "--------ssdfsdfsdfsdf"+is_new);
					firstEnters();
				}

			}

			@Override
			public void fail(VolleyTaskError error) {

				Logger.i("info", "--------ssdfsdfsdfsdf"+is_new);
				firstEnters();
			}
		});
	}

	/**
	 * 得到广告内容
	 */
	private void getAds(){
		// Device and channel details go into the body. A put that throws stops the remaining
		// fields from being added, but the request is still sent.
		JSONObject oj=new JSONObject();
		try {
			if(PersonSharePreference.isLogInState(this)){
				oj.put("userId", PersonSharePreference.getUserLogInId());
			}
			DeviceUuidFactory duf=new DeviceUuidFactory(this);
			String uuid = duf.getDeviceUuid().toString();
			oj.put("platform", "android");
			oj.put("channel",StrUtil.getAppMetaData(this, "UMENG_CHANNEL"));
			oj.put("mac", DeviceUtil.getMacAddr());
			oj.put("idfa",uuid);
			oj.put("h", DeviceUtil.getScreenPixelsHeight());
			oj.put("w", DeviceUtil.getScreenPixelsWidth());
			oj.put("phone_type", DeviceUtil.getDeviceModel());
			oj.put("os_version", DeviceUtil.getOSMainVersion());
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Whether or not the ad arrives, the chain moves on to the version check.
		VolleyTask v=new VolleyTask(this, AppIntefaceUrlConfig.APP_RUN_URL);
		v.initPOST(oj, true, new DataTaskListener() {
			@Override
			public void success(String json) {

				try {
					JSONObject obj=new JSONObject(json);
					if(obj.getString("msg_code").equals("9004")){
						JSONObject jo=obj.getJSONObject("data");
						adsTitle=jo.getString("txt");
						adsImgPath=jo.getString("image");
						adsHref=jo.getString("href");
					}
				} catch (Exception e) {
				}
				initData();
			}

			@Override
			public void fail(VolleyTaskError error) {
				initData();

			}
		});
	}
	/**
	 * Runs alongside the channel chain; its result only updates preferences and the app-wide
	 * Base1Bean.
	 */
	private void getmes(){
		String url=AppIntefaceUrlConfig.USER_GETSALT;
		JSONObject oj=new JSONObject();
		VolleyTask v=new VolleyTask(this, url);
		v.initPOST(oj, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					try {
						Logger.i("info", "==ssss===??="+json);
						ObjectMapper obmap=new ObjectMapper();
						// Lets the response use single-quoted JSON strings.
						obmap.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
						Base1Bean b1=obmap.readValue(json, Base1Bean.class);
						// server_time arrives in seconds and is scaled to milliseconds. Its
						// two-digit day of month, for example "07", becomes 7 and is passed with
						// data to StrUtil.getString to produce the sign key.
						long l=b1.getServer_time()*1000L;
						String day=Tools.mathLongTimeToFormat(l, "dd");
						String str=StrUtil.getString(b1.getData(), StrUtil.toInt(day));
						PersonSharePreference.saveAndroidCusMsg(b1.getIs_ad_custom_msg());
						PersonSharePreference.saveSignKey(str);
						// When parsing fails, the stores after the failing step do not run.
						AppMain.getApp().setBase1Bean(b1);
					} catch (Exception e) {

						e.printStackTrace();
					}
				}finally{

				}
			}

			@Override
			public void fail(VolleyTaskError error) {

				// A failure is only logged; startup continues without a new sign key.
				error.printStackTrace();
			}
		});
	}

	/**
	 * 得到固定配置
	 */
	private void getFiexd(){
		String url=AppIntefaceUrlConfig.COMMON_GETFIEXD;
		JSONObject oj=new JSONObject();
		try {
			oj.put("platform", "android");
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		VolleyTask v=new VolleyTask(this, url);
		v.initPOST(oj, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					ObjectMapper obmap=new ObjectMapper();
					FiexdBean fiexdBean=obmap.readValue(json, FiexdBean.class);
					PersonSharePreference.setGametoken(fiexdBean.getData().getToken());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_zcxy_new, fiexdBean.getData().getZcxy_new());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_zcxy, fiexdBean.getData().getZcxy());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_tjzn_new, fiexdBean.getData().getTjzn_new());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_rule, fiexdBean.getData().getMarket_rule());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_pbgz, fiexdBean.getData().getPbgz());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_app, fiexdBean.getData().getApp());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_tjsc, fiexdBean.getData().getTjsc());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_qbzxy,fiexdBean.getData().getQbzxy());
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_recharge,fiexdBean.getData().getAndroid());
					PersonSharePreference.setStringMes(PersonSharePreference.vip_rule,fiexdBean.getData().getVip_rule());

					PersonSharePreference.setStringMes(PersonSharePreference.live_icon,fiexdBean.getData().getLive_icon());
					PersonSharePreference.setStringMes(PersonSharePreference.zqmf_icon,fiexdBean.getData().getZqmf_icon());
					PersonSharePreference.setStringMes(PersonSharePreference.zqmf_fee_icon,fiexdBean.getData().getZqmf_fee_icon());
					PersonSharePreference.setStringMes(PersonSharePreference.alipay_callback,fiexdBean.getData().getAlipay_callback());

					PersonSharePreference.setStringMes(PersonSharePreference.train_icon,fiexdBean.getData().getTrain_icon());
					PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_text,fiexdBean.getData().getOddsstar_text());
					PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_url,fiexdBean.getData().getOddsstar_url());
					PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_jump,fiexdBean.getData().getOddsstar_jump());
					PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_text,fiexdBean.getData().getQutouzhu_text());
					PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_url,fiexdBean.getData().getQutouzhu_url());
					PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_jump,fiexdBean.getData().getQutouzhu_jump());
					PersonSharePreference.setStringMes(PersonSharePreference.disclaimer,fiexdBean.getData().getDisclaimer());

					//一站式欧冠盘口地址
					PersonSharePreference.setStringMes(PersonSharePreference.unitary,fiexdBean.getData().getUnitary());
					PersonSharePreference.setStringMes(PersonSharePreference.unitary_href,fiexdBean.getData().getUnitary_href());

					//是否显示一站式欧冠
					PersonSharePreference.setStringMes(PersonSharePreference.unitary_is_show,fiexdBean.getData().getUnitary_is_show());

					//原生和h5配置开关
					PersonSharePreference.setStringMes(PersonSharePreference.forum_native_h5,fiexdBean.getData().getH5_pxb());
					//配置h5的跳转路径
					PersonSharePreference.setStringMes(PersonSharePreference.forum_h5_url,fiexdBean.getData().getH5_jump_url());

					//购买成功弹窗的显示配置
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_buy_agree_des,fiexdBean.getData().getBuy_agree_des());
					//购买失败弹窗的显示配置
					PersonSharePreference.setStringMes(PersonSharePreference.fiexd_buy_faile_des,fiexdBean.getData().getBuy_faile_des());

					//欧赔联赛
					PersonSharePreference.setStringMes(PersonSharePreference.euro_league_id,fiexdBean.getData().getEuro_league_id());
					PersonSharePreference.setStringMes(PersonSharePreference.euro_league_name,fiexdBean.getData().getEuro_league_name());
					PersonSharePreference.setStringMes(PersonSharePreference.euro_display,fiexdBean.getData().getEuro_display());

					//给赛事模式游戏名称配置，缺省时使用默认名称
					if (fiexdBean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getJc())) {
						PersonSharePreference.setStringMes(PersonSharePreference.jc,fiexdBean.getData().getGaming_name().getJc());
					}else {
						PersonSharePreference.setStringMes(PersonSharePreference.jc,"竞彩");
					}
					if (fiexdBean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getYp())) {
						PersonSharePreference.setStringMes(PersonSharePreference.yp,fiexdBean.getData().getGaming_name().getYp());
					}else {
						PersonSharePreference.setStringMes(PersonSharePreference.yp,"竞彩亚盘");
					}
					if (fiexdBean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getDxq())) {
						PersonSharePreference.setStringMes(PersonSharePreference.dxq,fiexdBean.getData().getGaming_name().getDxq());
					}else {
						PersonSharePreference.setStringMes(PersonSharePreference.dxq,"进球数");
					}
					if (fiexdBean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getCp())) {
						PersonSharePreference.setStringMes(PersonSharePreference.cp,fiexdBean.getData().getGaming_name().getCp());
					}else {
						PersonSharePreference.setStringMes(PersonSharePreference.cp,"彩票");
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
	 * 得到智能推荐频道，写入本地缓存后延时进入下一步
	 */
	private void getIntell_Chanele(){
		// A limit of Integer.MAX_VALUE asks for every tag of type 2 in one response.
		JSONObject oj=new JSONObject();
		try {
			oj.put("type", 2);
			oj.put("limit", Integer.MAX_VALUE);
		} catch (Exception e) {

			e.printStackTrace();
		}
		VolleyTask v=new VolleyTask(this,AppIntefaceUrlConfig.ALERTS_CIRCLE_GET_TAGINFO);
		v.initPOST(oj, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					JSONObject obj=new JSONObject(json);
					if(obj.getString("msg_code").equals("9004")){
						ObjectMapper mapper=new ObjectMapper();
						ArrayList<LableBean> listBean=mapper.readValue(obj.getString("data"), new TypeReference<ArrayList<LableBean>>() {
						});
						if (listBean!=null&&listBean.size()>0) {
							ArrayList<ChannelItem> channelItems=new ArrayList<ChannelItem>();


							// Each tag becomes a channel whose id and order are its index; for
							// example the sixth tag gets id 5 and starts unselected.
							for (int i = 0; i < listBean.size(); i++) {
								ChannelItem citem=new ChannelItem();
								citem.setId(i);
								citem.setOrderId(i);
								citem.setName(listBean.get(i).getTag_name());
								//前5个频道默认选中
								if (i<5) {
									citem.setSelected(1);
								}else {
									citem.setSelected(0);
								}

								channelItems.add(citem);
							}
							Logger.i("info","=====channelItems.get(0).getName()="+channelItems.get(0).getName());
							for (int i = 0; i < channelItems.size(); i++) {
								ChannelItem citem=channelItems.get(i);
								// Rows are written in list order. The database is closed right
								// after, so cacDB cannot be used again in this activity.
								cacDB.insertChannels(citem.getName(),citem.getId(),citem.getOrderId(),citem.getSelected());
							}
							cacDB.closeDB();
						}
					}
				} catch (Exception e) {

					e.printStackTrace();
				}finally{
					// Created in finally so that a bad or empty response still schedules the next
					// step; the task runs on the Timer's own thread after 1.5 seconds.
					task = new TimerTask() {
						@Override
						public void run() {
							boolean isNetworkOpen = NetworkManager.networkIsConnected();
							if (isNetworkOpen) {
								getAds();
							}else {
								firstEnters();
							}
						}
					};
					// Skipped once the activity is destroyed, so no step runs for a dead screen;
					// mTimer then stays null.
					if (!isDestroyed()) {
						mTimer = new Timer();
						mTimer.schedule(task, 1500);
					}
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// Same delayed step as the success path, so a failed channel request does not stop
				// startup.
				task = new TimerTask() {
					@Override
					public void run() {
						boolean isNetworkOpen = NetworkManager.networkIsConnected();
						if (isNetworkOpen) {
							getAds();
						}else {
							firstEnters();
						}
					}
				};
				if (!isDestroyed()) {
					mTimer = new Timer();
					mTimer.schedule(task, 1500);
				}
			}
		});

	}

	/**
	 * Passes every collected value to MainActivity; push_bean uses the same key this screen read
	 * it from. Then finishes so that Back does not return to the launch screen.
	 */
	private void intentToMain(boolean[] isNewVer,String versionMes,PushMatchBean pushBean,String adsTitle,String adsImgPath,String adsHref,String page_type,String page_arg){
		Intent intent=new Intent(this,MainActivity.class);
		intent.putExtra("is_new_ver", isNewVer);
		intent.putExtra("push_bean", pushBean);
		intent.putExtra("adsTitle", adsTitle);
		intent.putExtra("adsImgPath", adsImgPath);
		intent.putExtra("adsHref", adsHref);
		intent.putExtra("versionMes", versionMes);
		intent.putExtra("page_type", page_type);
		intent.putExtra("page_arg", page_arg);
		startActivity(intent);

		finish();
	}

	/**
	 * Returns the installed versionName, or null if the package lookup fails.
	 */
	public String getVersion(Context context) {
		String version = null;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Returns -1, 0 or 1. Missing trailing parts count as 0, so "1.2" equals "1.2.0", and "3"
	 * ranks above "2.9.9" on the first part alone.
	 */
	private int compareVersion(String a, String b) {
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int va = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
			int vb = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
			if (va != vb) {
				return va < vb ? -1 : 1;
			}
		}
		return 0;
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops a pending task from routing after the screen is gone. mTimer is null
		// when no delay was scheduled, and the exception that cancel then throws is caught so
		// super.onDestroy still runs.
		try {
			mTimer.cancel();
			mTimer = null;
			task=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/** 设置浸染状态栏 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		// Only the translucent-status bit is set or cleared; the other window flags are kept.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

}
