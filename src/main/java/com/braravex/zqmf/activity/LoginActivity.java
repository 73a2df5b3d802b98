/*
 * Runs the login screen, which offers SMS verification-code login, username/password login, and
 * third-party login through the share SDK's QQ, WEIXIN and SINA platforms, plus a countdown on the
 * code-resend button. A caller opens it through a static show method, which parks a LoginCallback
 * in ObjectSessionStore and passes only its key in the intent; onInitParams resolves it, and the
 * login paths report success or onFail to it. Each login path posts to the server with VolleyTask,
 * stores the response with LoginUtil.saveUserData, registers a JPush alias and tags, may fetch the
 * full profile, then either opens ImproveInformationActivity or posts EventBus events and
 * finishes. For third-party login, authListener fills shared fields that oauthLogin and
 * initLoginParam read afterwards.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.ImproveInformationActivity;
import com.braravex.zqmf.activity.mine.RegisterActivity;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.bean.eventbus.BindPhoneEventBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ObjectSessionStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LoginActivity extends BasicActivity implements Handler.Callback, View.OnClickListener {

	/**
	 * Message codes for handleMessage; only MSG_LOGIN starts work, the others show a toast or
	 * nothing.
	 */
	public static final int MSG_USERID_FOUND = 1;

	public static final int MSG_LOGIN = 2;

	public static final int MSG_AUTH_CANCEL = 3;

	public static final int MSG_AUTH_ERROR = 4;

	public static final int MSG_AUTH_COMPLETE = 5;

	/**
	 * Third-party login kind ("qq_num", "wb" or "wx"), set on button click to the same value as
	 * userWq; sent as login_type, saved with saveLoginType and posted in MyUserDataEventBean.
	 */
	private String loginType = "";

	
	/**
	 * Result hook for whoever called show. success fires after a login that needs no further
	 * information step; onFail fires on back in code mode, on request or parse failure, or when
	 * forwarded from the registration screen.
	 */
	public interface LoginCallback {
		/**
		 * 成功
		 */
		void success();

		/**
		 * 失败
		 */
		void onFail();
	}

	private LoginCallback callback;
	/**
	 * Same as show(context, callback, 0), so the profile is fetched after login.
	 */
	public static void show(Activity context,
			LoginCallback callback) {
		show(context, callback, 0);
	}

	/**
	 * @param mark 为0时登录成功后拉取用户信息
	 */
	public static void show(Activity context, LoginCallback callback, int mark) {
		// Only the string key returned by insertObject goes into the Bundle under "callback";
		// onInitParams resolves it and onDestroy removes it once the screen is finishing.
		Bundle bundle = new Bundle();
		bundle.putString("callback", ObjectSessionStore.insertObject(callback));
		if (context == null) {
			return;
		}
		Intent localIntent = new Intent(context, LoginActivity.class);
		localIntent.putExtra("mark", mark);
		localIntent.putExtras(bundle);
		context.startActivity(localIntent);
		
	}
	
	/**
	 * Passes key as "com_from" and no "mark" extra, so onInitParams reads mark as 0 from the
	 * missing extra and the profile is fetched after login.
	 */
	public static void show(Activity context, LoginCallback callback, String key) {
		Bundle bundle = new Bundle();
		bundle.putString("callback", ObjectSessionStore.insertObject(callback));
		bundle.putString("com_from", key);
		Intent localIntent = new Intent(context, LoginActivity.class);
		localIntent.putExtras(bundle);
		context.startActivity(localIntent);
	}
	
	/**
	 * Starts the screen with no callback key or com_from; every use of callback below is behind a
	 * null check.
	 */
	public static void show(Activity context) {
		Bundle bundle = new Bundle();
		Intent localIntent = new Intent(context, LoginActivity.class);
		localIntent.putExtras(bundle);
		context.startActivity(localIntent);
		
	}
	
	/**
	 * Compared against "token_error", which prefills the password and makes loginTask send the
	 * stored password; typing changes it to "change_pwd".
	 */
	private String com_from;
	/**
	 * 0 makes each successful login call getUserInfoData; any other value skips that fetch.
	 */
	private int mark = 0;
	private View line_user_name_a;
	private View line_user_pwd;
	/**
	 * Any other value, 2 in practice, means password login; gobackButtonClick uses it to choose
	 * between leaving and returning to code login.
	 */
	private int isLoginCode = 1;//1为验证码登录
	private CleanEditText nameEditA;
	private CleanEditText pwdEdit;
	private Button loginPwd;
	@Override
	protected void onInitParams(Bundle paramBundle) {
		// Resolves the callback stored by show from the key in the launch extras.
		this.callback = (LoginCallback) ObjectSessionStore.getObject(paramBundle
				.getString("callback"));
		com_from = paramBundle.getString("com_from");
		mark = paramBundle.getInt("mark");
		Logger.i("info", "====com_from="+com_from);
	}

	private TextView tvLoginTips;
	private Button loginBtn;

	//验证码登录
	private CleanEditText nameEdit;
	private CleanEditText verifiEdit;
	private Button sendVerBtn;
	private TextView serviceText;
	/**
	 * Agreement checkbox state; while false, the three third-party buttons and check() stop with a
	 * tip before any request is sent.
	 */
	private boolean checkFlag = false;

	private AdvertView adv_view;
	@Override
	protected void setupViews(Bundle paramBundle) {
		setContentView(R.layout.login_layout);
		// Registration here lets onEvent close the screen; onDestroy unregisters.
		EventBus.getDefault().register(this);
		initView();
		initAdvertising();
	}
	private LinearLayout ll_code;
	private LinearLayout ll_pwd;
	/**
	 * 初始化广告位
	 */
	private void initAdvertising() {
		adv_view = (AdvertView) findViewById(R.id.adv_view);
		adv_view.setImageUrl(LoginActivity.this, 44, 0);
	}

	@Override
	protected void gobackButtonClick() {
		if(isLoginCode==1){
			if (callback != null) {
				callback.onFail();
			}
			super.gobackButtonClick();
		}else{
			setLoginType(1);
		}
	}
	private void initView() {
		sendVerBtn = (Button) findViewById(R.id.verification_text);
		ll_code = (LinearLayout) findViewById(R.id.ll_code);
		ll_pwd = (LinearLayout) findViewById(R.id.ll_pwd);
		nameEdit = (CleanEditText) findViewById(R.id.name_edit);
		verifiEdit = (CleanEditText) findViewById(R.id.verifi_edit);
		loginPwd = (Button) findViewById(R.id.loginPwd);
		tvLoginTips = (TextView) findViewById(R.id.tvLoginTips);
		//密码登录
		nameEditA = (CleanEditText) findViewById(R.id.name_edit_a);
		pwdEdit = (CleanEditText) findViewById(R.id.pwd_edit);
		findViewById(R.id.btn_qq).setOnClickListener(this);
		findViewById(R.id.btn_weibo).setOnClickListener(this);
		findViewById(R.id.btn_weixin).setOnClickListener(this);
		tvErrorHint = (TextView) findViewById(R.id.tv_error_hint);
		topview = (CommonTopView)findViewById(R.id.topview);
		topview.setAppTitle("登录/注册");
		topview.setRightTextViewText(R.string.magiv_register);
		topview.getLeftText().setVisibility(View.VISIBLE);
		topview.setRightTextImg("",R.drawable.ic_top_login_kf);
		checkBox =(ImageView)findViewById(R.id.checkbox_img);
		serviceText =(TextView)findViewById(R.id.service_text);
		checkBox.setOnClickListener(this);
		topview.getLeftText().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				gobackButtonClick();
			}
		});
		topview.getRightTextView().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Log.i("kaka", "到客服界面");
			}
		});
		loginBtn = (Button)findViewById(R.id.loginText);
		findViewById(R.id.tv_find_pwd).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		sendVerBtn.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		// Stays disabled until isInputUserNameAndPwd sees a filled pair of fields.
		loginBtn.setEnabled(false);
		loginBtn.setSelected(false);
		//修改输入框颜色
		line_user_name = findViewById(R.id.line_user_name);
		line_ver_edit = findViewById(R.id.line_ver_edit);
		line_user_name_a = findViewById(R.id.line_user_name_a);
		line_user_pwd = findViewById(R.id.line_user_pwd);
		initEdit();
		initPwd();
		initLoginMes();

		// Applies the share config, requesting authorization on each getPlatformInfo, before any
		// third-party button can be pressed.
		UMShareConfig config = new UMShareConfig();
		config.isNeedAuthOnGetUserInfo(true);
		UMShareAPI.get(this).setShareConfig(config);
		initServiceText();
		loginPwd.setOnClickListener(this);
	}

	private CommonTopView topview;

	/**
	 * Filled by authListener.onComplete from the platform's result map and read by initLoginParam;
	 * they keep their last values until the next authorization.
	 */
	private String userToken;
	private String userId;
	private String nick_name;
	private String Gender;
	private String headimgurl;
	/**
	 * Authorization type ("qq_num", "wb" or "wx"), posted as auth_type and used to revoke the
	 * authorization on some oauth failure codes.
	 */
	private String userWq;

	/**
	 * 输入框焦点变色
	 */
	private View line_user_name;
	private View line_ver_edit;
	private TextView tvErrorHint;
	/**
	 * Ties each field to its own underline view for focus colouring; every text change hides the
	 * error hint and recomputes whether the login button is enabled.
	 */
	private void initEdit(){
		nameEdit.setOnFocusChangeListener(new MyOnFocusChangeListener(nameEdit,line_user_name));
		verifiEdit.setOnFocusChangeListener(new MyOnFocusChangeListener(verifiEdit,line_ver_edit));
		nameEditA.setOnFocusChangeListener(new MyOnFocusChangeListener(nameEditA,line_user_name_a));
		pwdEdit.setOnFocusChangeListener(new MyOnFocusChangeListener(pwdEdit,line_user_pwd));
		nameEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				tvErrorHint.setVisibility(View.GONE);
				isInputUserNameAndPwd();
			}
		});
		verifiEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				tvErrorHint.setVisibility(View.GONE);
				isInputUserNameAndPwd();
				// Typing a code after arriving with "token_error" switches com_from to
				// "change_pwd", so a later password login hashes the typed password instead of
				// sending the stored one.
				if(!TextUtils.isEmpty(com_from) && com_from.equals("token_error")){
					com_from="change_pwd";//都是修改了密码
				}
				Logger.i("info", "===isInputUserNameAndPwd=name>0===pwd>0=com_from="+com_from);
			}
		});
		nameEditA.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				tvErrorHint.setVisibility(View.GONE);
				isInputUserNameAndPwd();
			}
		});
		pwdEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				tvErrorHint.setVisibility(View.GONE);
				isInputUserNameAndPwd();
				// Same switch as for the code field: once the user types a real password,
				// loginTask stops using the stored password.
				if(!TextUtils.isEmpty(com_from) && com_from.equals("token_error")){
					com_from="change_pwd";//都是修改了密码
				}
				Logger.i("info", "===isInputUserNameAndPwd=name>0===pwd>0=com_from="+com_from);
				
			}
		});
	}
	/**
	 * 注册服务协议
	 */
	class TVClickableSpan extends ClickableSpan{
		private String title,url;
		public TVClickableSpan(Context context,String value) {
			if(value.equals("1")){
				title = "足球魔方用户服务协议";
				url = PersonSharePreference.getStringMes("user_agreement_agreement_mobile");
			}else if(value.equals("2")){
				url = PersonSharePreference.getStringMes(PersonSharePreference.disclaimer);
				title = "免责声明";
			}else{
				url = PersonSharePreference.getStringMes("user_agreement_privacy_agreement");
				title = "隐私政策";
			}
		}
		/**
		 * Does not call super, so ClickableSpan's link colour and underline are not applied;
		 * initServiceText adds a ForegroundColorSpan for the colour instead.
		 */
		@Override
		public void updateDrawState(TextPaint ds) { 
			ds.setUnderlineText(false); 
		}
		@Override
		public void onClick(View widget) {
			MyWebViewActivity.show(LoginActivity.this, url, title);
		}
	}
	private void initServiceText(){
		// Span offsets index this 27-character sentence: 7 to 17 covers the ten-character
		// agreement title ending before the comma at index 17, 18 to 22 the four-character
		// disclaimer, and 23 to 27 the four-character privacy policy. Changing the text means
		// recomputing all six ranges.
		SpannableString spanableInfo = new SpannableString("我已阅读并同意足球魔方用户服务协议,免责声明和隐私政策");
		spanableInfo.setSpan(new TVClickableSpan(this,"1"), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new TVClickableSpan(this,"2"), 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new TVClickableSpan(this,"3"), 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#5682d9")), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#5682d9")), 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#5682d9")), 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		serviceText.setText(spanableInfo);
		// LinkMovementMethod is what routes taps on the TextView to the spans' onClick.
		serviceText.setMovementMethod(LinkMovementMethod.getInstance()); 
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result so the share SDK can deliver the authorization outcome to
		// authListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Receives third-party authorization outcomes; only onComplete continues to the server login.
	 */
	UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			Tips.hiddenWaitingTips(LoginActivity.this);
			String temp = "";
			// Builds a debug dump of the result map with access_token masked as "***".
			for (String key : data.keySet()) {
				temp += key + " : " + ("access_token".equals(key) ? "***" : data.get(key)) + "\n";
			}
			Logger.i("------temp---->"+temp+"---action--->"+action);
			// QQ and WEIXIN read openid and screen_name, SINA reads uid and userName; only QQ also
			// saves the openid to preferences. Any other platform leaves the fields from an
			// earlier authorization unchanged.
			if(SHARE_MEDIA.QQ.equals(platform)){//qq授权
				userToken = data.get("access_token");//token
				userId = data.get("openid");
				nick_name =data.get("screen_name");
				Gender =data.get("gender");
				headimgurl =data.get("profile_image_url");
				Logger.i("--userId--->"+userId+"---nick_name--->"+nick_name+"---gender--->"+
						Gender+"--headimageurl--->"+headimgurl);
				PersonSharePreference.saveUserOpenId(userId);
			}else if(SHARE_MEDIA.WEIXIN.equals(platform)){//微信授权
				userToken =data.get("access_token");
				userId = data.get("openid");
				nick_name =data.get("screen_name");
				Gender =data.get("gender");
				headimgurl =data.get("profile_image_url");
				Logger.i("--userId--->"+userId+"---nick_name--->"+nick_name+"---gender--->"+
						Gender+"--headimageurl--->"+headimgurl);
			}else if(SHARE_MEDIA.SINA.equals(platform)){//微博授权
				userToken =data.get("access_token");
				userId = data.get("uid");
				nick_name = data.get("userName");
				Gender = data.get("gender");
				headimgurl = data.get("profile_image_url");
				Logger.i("--userId--->"+userId+"---nick_name--->"+nick_name+"---gender--->"+
						Gender+"--headimageurl--->"+headimgurl);
			}
			// Runs for any platform once the fields are set; initLoginParam reads them to build
			// the request.
			oauthLogin();
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// Errors and cancellation only hide the spinner and show a toast; the callback is not
			// notified.
			Tips.hiddenWaitingTips(LoginActivity.this);
			Toast.makeText(LoginActivity.this, "授权失败"+t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Tips.hiddenWaitingTips(LoginActivity.this);
			Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
		}
		
	};

	private ImageView checkBox;
	private void isInputUserNameAndPwd(){
		// Enabled when either the phone-and-code pair or the name-and-password pair is non-empty,
		// whichever panel is visible; e.g. a prefilled name plus the "******" password placeholder
		// enables it even in code mode.
		if((nameEdit.length()>0&&verifiEdit.length()>0)||(nameEditA.length()>0&&pwdEdit.length()>0)){
				loginBtn.setEnabled(true);
				loginBtn.setSelected(true);
		}else{
			loginBtn.setEnabled(false);
			loginBtn.setSelected(false);
		}
	}
	
	//填入上次登录的用户名
	private void initLoginMes(){
		// Puts the stored last login name into both name fields, so either mode starts filled.
		String userName = PersonSharePreference.getLoginName();
		if(!TextUtils.isEmpty(userName)){
			nameEditA.setText(userName);
			nameEdit.setText(userName);
		}
	}
	
	private void initPwd(){
		Logger.i("info", "====initLoginMes=com_from="+com_from);
		// With "token_error" the password field shows six placeholder stars; loginTask then sends
		// the stored password rather than hashing these.
		if(!TextUtils.isEmpty(com_from) && com_from.equals("token_error")){
			pwdEdit.setText("******");
		}
	}
	
	/**
	 * 1 shows the code panel, the switch-to-password button and the login tips; any other value
	 * shows the password panel and hides those.
	 */
	private void setLoginType(int isLoginCode){
		this.isLoginCode = isLoginCode;
		if(this.isLoginCode==1){
			ll_code.setVisibility(View.VISIBLE);
			ll_pwd.setVisibility(View.GONE);
			loginPwd.setVisibility(View.VISIBLE);
			tvLoginTips.setVisibility(View.VISIBLE);
		}else{
			ll_code.setVisibility(View.GONE);
			ll_pwd.setVisibility(View.VISIBLE);
			loginPwd.setVisibility(View.GONE);
			tvLoginTips.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Drops the click when Tools.isValidClick returns false, before any branch runs.
		if(!Tools.isValidClick()) return ;
		switch (v.getId()) {
		case R.id.btn_qq:
			if ( ! checkFlag) {
				Tips.showTips(LoginActivity.this,getString(R.string.magiv_regiter_deal_check));
				return; 
			}  
			Log.i("android_xw", "进来了QQ授权");
			MobclickAgent.onEvent(this, "qq授权");
			loginType="qq_num";
			userWq = "qq_num";
			// QQ and WEIXIN require the app to be installed; SINA is requested without that check.
			if(UMShareAPI.get(this).isInstall(this,SHARE_MEDIA.QQ)){
				Tips.showWaitingTips(LoginActivity.this);
				UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
			}else{
				Tips.showTips("您的QQ版本过低或未安装QQ，需要安装QQ后才能使用！");
			}
			break;
		case R.id.btn_weibo://微博授权三方登录
			if ( ! checkFlag) {
				Tips.showTips(LoginActivity.this,getString(R.string.magiv_regiter_deal_check));
				return; 
			}  
			Tips.showWaitingTips(LoginActivity.this);
			MobclickAgent.onEvent(this, "sina授权");
			loginType="wb";
			userWq = "wb";
			UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
			break;
		case R.id.btn_weixin://微信授权三方登录
			if ( ! checkFlag) {
				Tips.showTips(LoginActivity.this,getString(R.string.magiv_regiter_deal_check));
				return; 
			}  
			MobclickAgent.onEvent(this, "wx授权");
			if(UMShareAPI.get(this).isInstall(this,SHARE_MEDIA.WEIXIN)){
				loginType="wx";
				userWq = "wx";
				UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
			}else{
				Tips.showTips("您的微信版本过低或未安装微信，需要安装微信后才能使用！");
			}
			break;
		case R.id.checkbox_img://用户服务协议
			// Toggles the agreement state and swaps the checkbox image to match.
			checkFlag = ! checkFlag;
			if (checkFlag) {
				checkBox.setImageResource(R.drawable.select_infocus);
			} else {
				checkBox.setImageResource(R.drawable.select_outfocus);
			}
			break;
		case R.id.tv_find_pwd:
			// Opens password recovery and closes this screen without notifying the callback.
			LoginFoundPwdActivity.show(this);
			finish();
			break;
		case R.id.verification_text:
			// Only emptiness is checked before requesting a code; the server judges the number.
			if(TextUtils.isEmpty(nameEdit.getText().toString())){
				Tips.showTips("请输入手机号码！");
				return;
			}
			sendVeri();
			break;
		case R.id.loginText:
			if (check()) {
				// Chooses the request by the visible mode: code login or password login.
				if(isLoginCode==1){
					loginCode();
				}else{
					loginTask();
				}
			}
			break;
		case R.id.tv_register:
			// Both registration outcomes close this screen first, then forward to the caller's
			// callback.
			RegisterActivity.show(this,new LoginCallback() {
				
				@Override
				public void success() {
					LoginActivity.this.finish();
					if (callback != null) {
						callback.success();
					}
				}
				
				@Override
				public void onFail() {
					LoginActivity.this.finish();
					if (callback != null) {
						callback.onFail();
					}
				}
			});
			break;
		case R.id.loginPwd:
			setLoginType(2);
			break;
		default:
			break;
		}
	}
	/**
	 * Seconds left on the resend button; cancelTimer resets it to 60.
	 */
	private int countDownTime = 60;
	private Timer timer;
	private void sendVeri() {
		// Posts the trimmed phone number as "mp".
		JSONObject params = new JSONObject();
		try {
			params.put("mp", nameEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.REGISTER_GET_VC).initPOST(params, true,
				new DataTaskListener() {
					@Override
					public void success(String data) {
						// Default text stays if the response does not parse or lacks "msg"; only
						// msg_code "9004" starts the countdown, other codes just show the server
						// message.
						String temp = "验证码已发送，请注意查收";
						try {
							JSONObject jobj = new JSONObject(data);
							temp = jobj.getString("msg");
							if (jobj.getString("msg_code").equals("9004")) {
								timeFun();
							}
						}catch (Exception e) {
						}
						Tips.showTips(LoginActivity.this, temp);

					}

					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						Tips.showTips(LoginActivity.this, e.getMessage());
						// Restores the send button even when no countdown is running.
						cancelTimer();
					}
				});
	}
	private void timeFun() {
		// The button stays unclickable while counting. The Timer fires first after 1 s and then
		// every 1 s on its own thread, so each tick hops to the UI thread before touching
		// countDownTime and the button. From 60, the first tick shows 59 and the sixtieth reaches
		// 0, where cancelTimer restores the label and count.
		sendVerBtn.setClickable(false);
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						countDownTime--;
						sendVerBtn.setText("倒计时" + countDownTime + "S");
						if (countDownTime <= 0) {
							cancelTimer();
						}
					}
				});
			}
		};
		timer.schedule(timerTask, 1000, 1000);
	}
	
	private void cancelTimer(){
		// Works when no timer exists: it still restores clickability, the 60 s count and the
		// label, and clears timer only if one was set.
		sendVerBtn.setClickable(true);
		countDownTime = 60;
		sendVerBtn.setText("获取验证码");
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}

	private boolean check() {
		// Requires the agreement tick first, then checks the fields of the active mode; in
		// practice a field is rejected here only when it is empty, with a tip shown.
		if ( ! checkFlag) {
			Tips.showTips(LoginActivity.this,getString(R.string.magiv_regiter_deal_check));
			return false;
		}
		String name,verifi;
		if(isLoginCode==1){
			name = nameEdit.getText().toString();
			verifi = verifiEdit.getText().toString();
			if (TextUtils.isEmpty(name)&&name.length()<6) {
				Tips.showTips(this, "请输入正确的手机号！");
				return false;
			}
			
			if (TextUtils.isEmpty(verifi)) {
				Tips.showTips(LoginActivity.this, "请输入验证码！");
				return false;
			}
			
		}else{
			name = nameEditA.getText().toString();
			String pwd = pwdEdit.getText().toString();
			if (TextUtils.isEmpty(name)&&name.length()<6) {
				Tips.showTips(this, "请输入正确的用户名！");
				return false;
			}
			
			if (TextUtils.isEmpty(pwd)&&pwd.length()<6) {
				Tips.showTips(this, "请输入正确的密码！");
				return false;
			}
		}
		return true;
	}
	@Override
	public boolean handleMessage(Message msg) {
		// Returns false, so the message is not reported as handled; MSG_LOGIN starts oauthLogin
		// with whatever the third-party fields currently hold.
		switch (msg.what) {
		case MSG_USERID_FOUND:
			break;
		case MSG_LOGIN:
			oauthLogin();
			break;
		case MSG_AUTH_CANCEL:
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
			break;
		case MSG_AUTH_ERROR:
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
			break;
		case MSG_AUTH_COMPLETE:
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
			break;
		}
		return false;
	}
	
	private void loginCode(){
		// Posts the trimmed phone as "account" and the code as "vc".
		JSONObject params = new JSONObject();
		try {
			params.put("account", nameEdit.getText().toString().trim());
			params.put("vc", verifiEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.VC_LOGIN).initPOST(params, true, true,
				new DataTaskListener() {
					@Override
					public void success(String paramString) {
						try {
						    JSONObject responseObject = new JSONObject(paramString);
						    // Stores the login response before JPush setup and the profile fetch,
						    // which both follow.
						    LoginUtil.saveUserData(LoginActivity.this,responseObject,nameEdit.getText().toString(),"");
						    
							//极光推送设计标签
							String CHANNEL_NAME = StrUtil.getAppMetaData(LoginActivity.this, "UMENG_CHANNEL");
							try {
								Set<String> tagSet = new HashSet<String>();
								tagSet.add(CHANNEL_NAME);
								tagSet.add(Tools.getAppVersionName().replace(".", "_"));
						    	JPushInterface.setAliasAndTags(LoginActivity.this, responseObject.optString("user_id"), tagSet, new TagAliasCallback() {
									@Override
									public void gotResult(int arg0, String arg1, Set<String> arg2) {
										Logger.i("info", "===arg0="+arg0+"-arg1="+arg1+";;arg0="+arg0);
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						    
                        	Tips.hiddenWaitingTips();
                        	Tips.showTips(LoginActivity.this, "登录成功");

                        	Tools.loginEvent(LoginActivity.this, false, nameEdit.getText().toString());
                        	showErrorHint(true, "");
                        	
                        	// The profile request is asynchronous and runs alongside the
                        	// navigation below.
                        	if(mark==0){
                        		getUserInfoData();
                        	}

							// "reg" true sends the phone number to ImproveInformationActivity in
							// mode 1 and finishes without calling callback.success.
							if (JsonUtility.optBoolean(
									responseObject, "reg")) {
								ImproveInformationActivity.showActivity(LoginActivity.this, 1,nameEdit.getText().toString());
								finish();
							} else {
								if (callback != null) {
									callback.success();
								}
								// finally closes the screen even if posting an event or hiding the
								// keyboard throws.
								try {
									 EventBus.getDefault().post(new MyUserDataEventBean("pt"));
									 SoftKeyboardUtil.hidenInputMethod(LoginActivity.this);//隐藏软键盘
									 EventBus.getDefault().post(new FirstLoginBean(1));
								} finally {
									finish();
								}
							}
						} catch (Exception e) {
							// Any exception in the success path, including a response that is not
							// JSON, reports onFail and shows the message in the error hint.
							if (callback != null) {
								callback.onFail();
							}
                            Tips.hiddenWaitingTips();
                            Tips.showTips(LoginActivity.this, e.getMessage());
                            showErrorHint(false, e.getMessage());
						}
					}
					
					@Override
					public void fail(VolleyTaskError e) {
						if (callback != null) {
							callback.onFail();
						}
                        Tips.hiddenWaitingTips();
                        Tips.showTips(LoginActivity.this, e.getMessage());
                        showErrorHint(false, e.getMessage());
					}
		});
	}
	/**
	 * Password value posted as "passwd" by loginTask, kept as a field.
	 */
	private String pwd;
	
	/**
	 * 登录的网络请求
	 */
  private void loginTask() {
		JSONObject params = new JSONObject();
		try {
			params.put("username",nameEditA.getText().toString().trim());
			Logger.i("info", "===com_from="+com_from);
			// "token_error" sends the password stored in PersonSharePreference as it is; otherwise
			// the typed password is lowercased and then hashed with Md5.StringToMD5, so "AbC123"
			// and "abc123" send the same hash.
			if ("token_error".equals(com_from)) {
				pwd = PersonSharePreference.getUserPwd();
				params.put("passwd", pwd);
			} else {
				pwd = Md5.StringToMD5(pwdEdit.getText().toString().toLowerCase());
				params.put("passwd", pwd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.USERWEB_URL).initPOST(params, true, true,
				new DataTaskListener() {
					@Override
					public void success(String paramString) {
						try {
						    JSONObject responseObject = new JSONObject(paramString);
						    // Read before saving; "binded" equal to "0" sends the user to
						    // ImproveInformationActivity in mode 1 and skips callback.success, and
						    // any other value follows the normal finish path.
						    String is_binded = JsonUtility.optString(responseObject, "binded");
						    LoginUtil.saveUserData(LoginActivity.this,responseObject,nameEditA.getText().toString(),"");
							//极光推送设计标签
							String CHANNEL_NAME = StrUtil.getAppMetaData(LoginActivity.this, "UMENG_CHANNEL");
							try {
								Set<String> tagSet = new HashSet<String>();
								tagSet.add(CHANNEL_NAME);
								tagSet.add(Tools.getAppVersionName().replace(".", "_"));
						    	JPushInterface.setAliasAndTags(LoginActivity.this, responseObject.optString("user_id"), tagSet, new TagAliasCallback() {
									@Override
									public void gotResult(int arg0, String arg1, Set<String> arg2) {
										Logger.i("info", "===arg0="+arg0+"-arg1="+arg1+";;arg0="+arg0);
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						    
                        	Tips.hiddenWaitingTips();
                        	Tips.showTips(LoginActivity.this, "登录成功");
                        	Tools.loginEvent(LoginActivity.this, false, nameEditA.getText().toString());
                        	showErrorHint(true, "");
                        	
                        	if(mark==0){
                        		getUserInfoData();
                        	}
                        	
							if ("0".equals(is_binded)) {
								ImproveInformationActivity.showActivity(LoginActivity.this, 1);
								finish();
							} else {
								if (callback != null) {
									callback.success();
								}
								 try {	
										 EventBus.getDefault().post(new MyUserDataEventBean("pt"));
										 SoftKeyboardUtil.hidenInputMethod(LoginActivity.this);//隐藏软键盘
										 EventBus.getDefault().post(new FirstLoginBean(1));
								} finally {
									// finally closes the screen even if posting an event or hiding
									// the keyboard throws.
									finish();
								}
							}
						} catch (Exception e) {
							if (callback != null) {
								callback.onFail();
							}
                            Tips.hiddenWaitingTips();
                            Tips.showTips(LoginActivity.this, e.getMessage());
                            showErrorHint(false, e.getMessage());
						}
					}
					
					@Override
					public void fail(VolleyTaskError e) {
						if (callback != null) {
							callback.onFail();
						}
                        Tips.hiddenWaitingTips();
                        Tips.showTips(LoginActivity.this, e.getMessage());
                        showErrorHint(false, e.getMessage());
					}
		});
	}
  
  /**
   * Success hides the hint and clears its text; failure shows msg and turns the password underline
   * red, and nothing here sets it back.
   */
  private void showErrorHint(boolean isSuccess, String msg) {
	  tvErrorHint.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
	  tvErrorHint.setText(msg);
	  if (!isSuccess) {
		  line_user_pwd.setBackgroundResource(R.color.new_red);
	  }
  }
	
	/**
	 * 第三方登陆
	 */
	private void oauthLogin()	{
		// Posts the parameters from initLoginParam; the result decides between storing the login
		// and revoking the authorization.
		new VolleyTask(this, AppIntefaceUrlConfig.GET_OAUTHLOGIN_URL).initPOST(initLoginParam(), true,true, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				String temp = "";
				try {
					JSONObject jobj = new JSONObject(data);
					// "data" holds a JSON object in string form, parsed separately; a missing or
					// invalid value throws and skips straight to the toast.
					JSONObject jobject = new JSONObject(jobj.optString("data"));
					temp = jobj.optString("msg");
					// Only msg_code "9004" stores the login and navigates; any other code just
					// shows the server's msg.
					if (jobj.optString("msg_code").equals("9004")) {
						PersonSharePreference.saveOauthType(userWq);
						PersonSharePreference.saveLoginType(loginType);
						LoginUtil.saveUserData(LoginActivity.this,jobject,"","");
						String is_binded = JsonUtility.optString(jobject, "binded");
					    
						 try {
								//极光推送设计标签
								String CHANNEL_NAME = StrUtil.getAppMetaData(LoginActivity.this, "UMENG_CHANNEL");
								Set<String> tagSet = new HashSet<String>();
								tagSet.add(CHANNEL_NAME);
								tagSet.add(Tools.getAppVersionName().replace(".", "_"));
						    	JPushInterface.setAliasAndTags(LoginActivity.this, jobject.optString("user_id"), tagSet, new TagAliasCallback() {
									@Override
									public void gotResult(int arg0, String arg1, Set<String> arg2) {
										Logger.i("info", "===arg0="+arg0+"-arg1="+arg1+";;arg0="+arg0);
									}
								});
						    	} catch (Exception e) {
								e.printStackTrace();
							}finally{
								// Runs in finally so the navigation still happens if JPush setup
								// throws.
								Tools.loginEvent(LoginActivity.this, false, loginType);
		                    	if(mark==0){
		                    		getUserInfoData();
		                    	}
								if ("0".equals(is_binded)) {
									ImproveInformationActivity.showActivity(LoginActivity.this, 2);
									finish();
									// return also skips the toast below, so an unbound account
									// moves on with no message.
									return;
								} else {
									if (callback != null) {
										callback.success();
									}
									 EventBus.getDefault().post(new MyUserDataEventBean(loginType));
									 SoftKeyboardUtil.hidenInputMethod(LoginActivity.this);
									 EventBus.getDefault().post(new FirstLoginBean(1));
									finish();
								}
							}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				// Shown after a bound login as well, and with empty text if parsing failed before
				// msg was read.
				Tips.showTips(LoginActivity.this, temp);

			}
			
			@Override
			public void fail(VolleyTaskError e) {
				String message = e.getMessage();
				// Codes "0026" through "0030" each revoke the stored authorization for userWq, and
				// "0027" also replaces the message; every failure then reports onFail.
				if(e.getMsg_code().equals("0030")){
						Tools.deletAuthorize(LoginActivity.this, userWq);
				 }else if(e.getMsg_code().equals("0029")){
						Tools.deletAuthorize(LoginActivity.this, userWq);
				 }else if(e.getMsg_code().equals("0028")){
						Tools.deletAuthorize(LoginActivity.this, userWq);
				 }else if(e.getMsg_code().equals("0026")){
						Tools.deletAuthorize(LoginActivity.this, userWq);
				 }else if(e.getMsg_code().equals("0027")){
					    Tools.deletAuthorize(LoginActivity.this, userWq);
						message = "服务器opend_id无效";
				 }
				if (callback != null) {
					callback.onFail();
				}
				Tips.showTips(LoginActivity.this, message);
			}
		
	   });
	}

	/**
	 * 第三方登陆参数
	 */
	private JSONObject initLoginParam()	{
		// Building the parameters also saves the open id, token and gender to
		// PersonSharePreference, so each call rewrites them; idfa is the device UUID string from
		// DeviceUuidFactory.
		JSONObject data = new JSONObject();
		try	{
			data.put("open_id", userId);
			PersonSharePreference.saveOpenId(userId);
			data.put("token",userToken);
			PersonSharePreference.saveToken(userToken);
			Logger.i("-----userToken-1111------>"+PersonSharePreference.getOpenId());
			data.put("nick_name", nick_name);
			data.put("gender",Gender);
			PersonSharePreference.saveGender(Gender);
			data.put("headimgurl",headimgurl);//头像
			data.put("auth_type",userWq);//授权类型
			data.put("login_type",loginType);
			data.put("idfa",new DeviceUuidFactory(LoginActivity.this).getDeviceUuid().toString());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取个人信息
	 */
	
	public void getUserInfoData(){
		JSONObject data = new JSONObject();
		try{
			// Uses the user id held in preferences rather than one from a login response.
			data.put("user_id",PersonSharePreference.getUserLogInId());
		}catch (Exception e){

		}
		new VolleyTask(LoginActivity.this, AppIntefaceUrlConfig.GET_UINFO_URL)
				.initPOST(data,
				new DataTaskListener() {
					@Override
					public void success(String data) {
						try {
							// Jackson maps the whole body onto UserInfoBean; on any exception a
							// tip is shown, and fields saved before the failure stay saved.
							ObjectMapper object = new ObjectMapper();
							UserInfoBean user = object.readValue(data,UserInfoBean.class);
							PersonSharePreference.saveUserLevel(user.getRole_name());
							PersonSharePreference.saveUserMoney(user.getMoney());
							PersonSharePreference.setLogInState(true);
							PersonSharePreference.saveNickName(user.getNick_name());
							PersonSharePreference.saveUserLogInId(user.getUser_id());
							PersonSharePreference.saveUserImgURL(user.getAvater());
							PersonSharePreference.saveUserPhone(user.getMobilephone());
							PersonSharePreference.saveUserEmail(user.getEmail());
							PersonSharePreference.setverify_account(user.getVerify_account());
							PersonSharePreference.setexpert_vest(user.getExpert_vest());
							PersonSharePreference.saveWarning(user.getVerify_text());//认证的文本消息
							//用户昵称状态
							if (!TextUtils.isEmpty(user.getNick_status())) {
							    PersonSharePreference.saveUserNickStatus(StrUtil.toInt(user.getNick_status()));
							}
							PersonSharePreference.setIs_phone(user.getIs_phone());
							//钱包是否开通
							PersonSharePreference.setFlag("money_wallet_use",user.getIs_wallet() == 1 ? true : false);
						}catch (Exception e){
							Tips.showTips(LoginActivity.this, "数据解析错误");
							e.printStackTrace();
						}
					}
					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						Tips.showTips(LoginActivity.this, error.getMessage());
					}
		});

	}

	@Override
	protected void onResume() {
		// Analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

  /**
   * EventBus finds this handler by its onEvent name and closes the login screen when a
   * BindPhoneEventBean arrives, without notifying the callback.
   */
  public void onEvent(BindPhoneEventBean bindPhoneEventBean) {
		finish();
  }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so no further ticks touch the button, and unregisters to match
		// setupViews. The callback entry is removed only when isFinishing is true, so an instance
		// recreated from the same intent can still resolve its key.
		cancelTimer();
		EventBus.getDefault().unregister(this);
		UMShareAPI.get(this).release();
		if (isFinishing()) ObjectSessionStore.removeObject(getIntent().getStringExtra("callback"));
	}
}
