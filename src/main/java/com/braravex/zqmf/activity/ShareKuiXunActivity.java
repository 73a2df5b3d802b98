/*
 * Shows a sheet of share buttons and sends the content passed in a ShareDataBean to WeChat
 * friends, WeChat Moments, Sina Weibo, Tencent Weibo, QZone or QQ through ShareSDK. A static show
 * overload packs the bean and flags into the Intent. onCreate unpacks them and builds default
 * web-page ShareParams, which the two WeChat buttons use; the Weibo buttons go through an
 * OnekeyShare dialog, and the QQ buttons build their own params. ShareSDK callbacks are routed to
 * handleMessage, which shows a toast, may report a successful share to the server, forwards the
 * message to a caller's Handler and may close the screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeDemo;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 调用分享模板的方法, 
 * 
 * 需要分享的内容通过ShareDataBean类来传值,Intent数据的value名称为 share_data_bean
 *
 */
public class ShareKuiXunActivity extends Activity implements View.OnClickListener,Handler.Callback,PlatformActionListener{
	/**
	 * Replaced in onCreate by the Intent extra, which can be null when the launcher sent no bean.
	 */
	private ShareDataBean shareDataBean = new ShareDataBean();//分享的内容用该Bean来传值
	private Button btn_wechat_friend; 			//微信好友
	private Button btn_wechat_circle_friend; 	//朋友圈
	private Button btn_sina_weibo; 				//新浪微博
	private Button btn_tengxun_weibo; 			//腾讯微博
	private Button btn_qq_kongjian; 			//QQ空间
	private Button btn_qq_mes; 					//QQ好友
	private Button btn_share__cancel; 			//取消
	private Context context;
	
	private Platform.ShareParams shareParams;//分享的参数
	private Platform platForm;//分享的平台
	/**
	 * Static, so it is shared by every instance; the handler overload of show sets it, the boolean
	 * overloads reset it to null through that overload, and the five-argument overload leaves
	 * whatever value it already held.
	 */
	private static Handler mHandler;
	private boolean isNeedFinish;//分享完或者取消分享后是否关闭当前页面
	/**
	 * Only true when launched through the five-argument show; together with alertID it decides
	 * whether a successful share is reported.
	 */
	private boolean isNeedCount=false;//是否需要统计
	private String alertID = "";
	private PackageManager pm;
	/**
	 * Simplest entry point: the screen stays open after sharing and no caller Handler is notified.
	 */
	public static void show(Activity context,ShareDataBean shareDataB){
		show(context,shareDataB,false);
	}
	public static void show(Activity context,ShareDataBean shareDataB,boolean isNeedFina){
		show(context,shareDataB,null,isNeedFina);
	}
	/**
	 * Only overload that passes isNeedCount and alertID; the other overloads leave them absent, so
	 * onCreate reads false and null.
	 */
	public static void show(Activity context,ShareDataBean shareDataB,boolean isNeedFina,boolean isNeedCount,String alertID){
		Intent intent= new Intent(context, ShareKuiXunActivity.class);
		intent.putExtra("share_data_bean", shareDataB);
		intent.putExtra("isNeedFinish", isNeedFina);
		intent.putExtra("isNeedCount", isNeedCount);
		intent.putExtra("alertID", alertID);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.buttom_in, R.anim.top_out);
	}
	/**
	 * The Handler cannot travel in an Intent, so it is kept in the static field before the
	 * activity starts.
	 */
	public static void show(Activity context,ShareDataBean shareDataBea,Handler handler,boolean isNeedFina){
		Intent intent= new Intent(context, ShareKuiXunActivity.class);
		intent.putExtra("share_data_bean", shareDataBea);
		intent.putExtra("isNeedFinish", isNeedFina);
		mHandler = handler;
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.buttom_in, R.anim.top_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before any platform lookup in onClick.
		ShareSDK.initSDK(this);
		setContentView(R.layout.my_match_share_popupwindow);
		context=this;
		pm = getPackageManager();
		// Must run after setContentView, because init looks the buttons up in that layout.
		init();
		isNeedFinish=getIntent().getBooleanExtra("isNeedFinish", false);
		shareDataBean=(ShareDataBean) getIntent().getSerializableExtra("share_data_bean");
		
		isNeedCount = getIntent().getBooleanExtra("isNeedCount", false);
		alertID = getIntent().getStringExtra("alertID");
		
		// With no bean, shareParams stays null, and only the defaults above remain.
		if(shareDataBean!=null){
			initShareParams(shareDataBean);
		}
		// One OnekeyShare is reused by both Weibo buttons, so settings made by one click stay on
		// the object for later clicks, such as SSO being disabled by the Sina button.
		oks = new OnekeyShare();
	}
	
	private void initShareParams(ShareDataBean shareDataBean){
		
		shareParams = new Platform.ShareParams();
		shareParams.setShareType(4);//网页分享
		shareParams.setTitle(shareDataBean.getShare_title());
		shareParams.setText(shareDataBean.getShare_text());
		shareParams.setUrl(shareDataBean.getShare_http_url());
		// Only one image source is set, in the order resource id, local path, then URL. For
		// example, with id 0, an empty path and a URL present, only setImageUrl runs.
		if(shareDataBean.getShare_image_id()>0){
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), shareDataBean.getShare_image_id());
			shareParams.setImageData(bitmap);
			
		}else if(!TextUtils.isEmpty(shareDataBean.getShare_image_path())){
			shareParams.setImagePath(shareDataBean.getShare_image_path());
		}else if(!TextUtils.isEmpty(shareDataBean.getShare_image_url())){
			shareParams.setImageUrl(shareDataBean.getShare_image_url());
		}
	}
	OnekeyShare oks;
	private void init() {
		btn_share__cancel = (Button) findViewById(R.id.btn_share__cancel);
		btn_wechat_friend = (Button) findViewById(R.id.btn_wechat_friend);
		btn_wechat_circle_friend = (Button) findViewById(R.id.btn_wechat_circle_friend);
		btn_sina_weibo = (Button) findViewById(R.id.btn_sina_weibo);
		btn_tengxun_weibo = (Button) findViewById(R.id.btn_tengxun_weibo);
		btn_qq_kongjian = (Button) findViewById(R.id.btn_qq_kongjian);
		btn_qq_mes = (Button) findViewById(R.id.btn_qq_mes);
		
		btn_share__cancel.setOnClickListener(this);
		btn_wechat_friend.setOnClickListener(this);
		btn_wechat_circle_friend.setOnClickListener(this);
		btn_sina_weibo.setOnClickListener(this);
		btn_tengxun_weibo.setOnClickListener(this);
		btn_qq_kongjian.setOnClickListener(this);
		btn_qq_mes.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_wechat_friend:
			// Probes whether WeChat's share activity resolves on this device; an empty result
			// shows an install tip instead of sharing.
			Intent i = new Intent();
			ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
			i.setComponent(comp);
			i.setAction("android.intent.action.SEND");
			i.putExtra("android.intent.extra.TEXT", "欢呼吧");
			List<ResolveInfo> activityList = pm.queryIntentActivities(i, 0);  
			if (activityList.size() > 0) {  
				// Each button records its own code in the bean, from "1" for WeChat friends
				// through "6" for QQ.
				shareDataBean.setShare_status_share_type("1");
				platForm = ShareSDK.getPlatform(this,Wechat.NAME);
				platForm.setPlatformActionListener(this);
				// The outcome arrives later through onComplete, onError or onCancel, because this
				// activity is the listener.
				platForm.share(shareParams);
			} else {
				Tips.showTips("目前您的微信版本过低或未安装微信，需要安装微信后才能使用！");
			}
			
			break;
		case R.id.btn_wechat_circle_friend:
			Intent intentt = new Intent();
			// The Moments probe targets WeChat's timeline activity with a multiple-send action and
			// an image type.
			ComponentName compp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"); 
			intentt.setComponent(compp);
			intentt.setAction("android.intent.action.ACTION_SEND_MULTIPLE"); 
			intentt.setType("image/*");
			List<ResolveInfo> activityListt = pm.queryIntentActivities(intentt, 0);  
			if (activityListt.size() > 0) {
				shareDataBean.setShare_status_share_type("2");
				platForm = ShareSDK.getPlatform(this,WechatMoments.NAME);
				platForm.setPlatformActionListener(this);
				platForm.share(shareParams);
			} else {
				Tips.showTips("目前您的微信版本过低或未安装微信，需要安装微信后才能使用！");
			}
			break;
		case R.id.btn_sina_weibo://sina weibo
			shareDataBean.setShare_status_share_type("3");
			
			// Title, text and URL are joined. If the result is over 140 characters, the text is
			// dropped. For example, lengths 20+130+30=180 fall back to a 50-character title plus
			// URL; the fallback length is not checked again.
			String content = shareDataBean.getShare_title()+shareDataBean.getShare_text()+shareDataBean.getShare_http_url();
			Logger.i("info", "---content="+content);
			if(content.length()>140){
				Logger.i("info", "--------多余140 了啊-----");
				content = shareDataBean.getShare_title()+shareDataBean.getShare_http_url();
			}
			ShareSDK.initSDK(this);
			oks.setText(content);
			oks.setImageUrl(shareDataBean.getShare_image_url());
			oks.setImagePath(shareDataBean.getShare_image_path());
			oks.setSilent(false);	
			oks.setPlatform(SinaWeibo.NAME);
			// Runs the OnekeyShare flow with silent mode off. The callback is this activity, so
			// results take the same handleMessage path as the direct shares.
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			oks.disableSSOWhenAuthorize();	    
			oks.setCallback(this);
			oks.show(this);
			break;
		case R.id.btn_tengxun_weibo://tengxun weibo
			shareDataBean.setShare_status_share_type("4");
			
			String content2 = shareDataBean.getShare_title()+shareDataBean.getShare_text()+shareDataBean.getShare_http_url();
			if(content2.length()>140){
				content2 = shareDataBean.getShare_title()+shareDataBean.getShare_http_url();
			}
			
			oks.setText(content2);
			oks.setImageUrl(shareDataBean.getShare_image_url());
			oks.setImagePath(shareDataBean.getShare_image_path());
			oks.setSilent(false);
			oks.setPlatform(TencentWeibo.NAME);
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			oks.setCallback(this);
			oks.show(this);
			break;
		case R.id.btn_qq_kongjian://qq zone
			
			shareDataBean.setShare_status_share_type("5");
			// QZone and QQ build fresh params instead of shareParams. They remove a fixed phrase
			// from the title, use the link as both title URL and site URL, and take the site name
			// from app_name.
			String title = shareDataBean.getShare_title().replace("求监督求围观", "");
			String text = shareDataBean.getShare_text();
			String link = shareDataBean.getShare_http_url();
			String urlpath = shareDataBean.getShare_image_url();
			Platform.ShareParams params = new Platform.ShareParams();
			params.setTitle(title);
			params.setTitleUrl(link);
			params.setText(text);
			params.setImageUrl(urlpath);
			params.setImagePath(shareDataBean.getShare_image_path());
			params.setSite(getString(R.string.app_name));
			params.setSiteUrl(link);
			platForm = ShareSDK.getPlatform(this,QZone.NAME);
			platForm.setPlatformActionListener(this);
			platForm.share(params);
			break;
		case R.id.btn_qq_mes://qq friend
			
			shareDataBean.setShare_status_share_type("6");
			String title2 = shareDataBean.getShare_title().replace("求监督求围观", "");
			String text2 = shareDataBean.getShare_text();
			String link2 = shareDataBean.getShare_http_url();
			String urlpath2 = shareDataBean.getShare_image_url();
			
			Logger.i("info", "----text="+text2);
			Logger.i("info", "----title2="+title2);
			
			Platform.ShareParams params2 = new Platform.ShareParams();
			params2.setTitle(title2);
			params2.setTitleUrl(link2);
			params2.setText(text2);
			params2.setImagePath(shareDataBean.getShare_image_path());
			params2.setImageUrl(urlpath2);
			params2.setSite(getString(R.string.app_name));
			params2.setSiteUrl(link2);
			platForm = ShareSDK.getPlatform(this,QQ.NAME);
			platForm.setPlatformActionListener(this);
			platForm.share(params2);
			break;
		// Cancel always closes the screen with the reverse slide, whatever isNeedFinish says.
		case R.id.btn_share__cancel:
			finish();
			overridePendingTransition(R.anim.buttom_out, R.anim.top_in);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCancel(Platform plat, int action) {
		// The three callbacks share one format: arg1 is 1 for complete, 2 for error and 3 for
		// cancel, arg2 carries the action and obj the platform. UIHandler.sendMessage hands the
		// message to handleMessage.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public void onComplete(Platform plat, int action,HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public void onError(Platform plat, int action, Throwable t) {
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public boolean handleMessage(Message msg) {
		String text = "";
		switch (msg.arg1) {
		case 1:
			// A server report is sent only on success and only when the launcher asked for
			// counting.
			if(isNeedCount){
				alertShareCount();
			}
			text = "分享成功!";
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			
			break;
		case 2:
			text = "分享失败";
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			text = "取消分享";
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		
		// The same Message goes to the caller's Handler, which can read the outcome code in arg1.
		if(mHandler!=null){
			mHandler.dispatchMessage(msg);
		}
		// Closing happens after every outcome, including error and cancel, whenever isNeedFinish
		// is set.
		if(isNeedFinish){
			finish();
		}
		return false;
	}
	
	/**
	 * 统计需求监督分享
	 */
	private void alertShareCount(){
		// The JSON body has a single alerts_id key; Android's JSONObject.put with a null alertID
		// leaves the key out.
		JSONObject obj = new JSONObject();
		try {
			obj.put("alerts_id", alertID);
		} catch (Exception e) {}
		VolleyTask volleyTask = new VolleyTask(this, "http://app.sharehost.example/app/Alerts/addAlertsShare");
		// The listener ignores both success and failure, so the report is fire-and-forget and
		// never changes the UI.
		volleyTask.initPOST(obj, new DataTaskListener() {
			@Override
			public void success(String data) {}
			@Override
			public void fail(VolleyTaskError e) {}
		});
	}
	
	
	/**
	 * 统计分享次数
	 */
	private void addShareCount(){
		// Builds the same alerts_id body as alertShareCount but posts it to a share-log endpoint.
		JSONObject obj = new JSONObject();
		try {
			obj.put("alerts_id", alertID);
		} catch (Exception e) {}
		VolleyTask volleyTask = new VolleyTask(this, "http://app.sharehost.example/app/alerts/addShareLog");
		volleyTask.initPOST(obj, new DataTaskListener() {
			@Override
			public void success(String data) {}
			@Override
			public void fail(VolleyTaskError e) {}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page start and resume here are paired with page end and pause in onPause, so each
		// visible period is reported to both analytics agents.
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
}
