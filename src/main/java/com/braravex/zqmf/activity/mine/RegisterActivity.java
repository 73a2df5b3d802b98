/*
 * Runs the phone sign-up screen and the third-party sign-in through QQ, Weibo or WeChat. A phone
 * sign-up goes from onClick through check() to registerTask(), and the SMS code request goes
 * through sendVeri() and the timeFun()/cancelTimer() countdown. A social sign-in goes from onClick
 * to the authListener callbacks, which fill the userId/userToken/nick_name fields that
 * initLoginParam() then posts in oauthLogin(). Both paths save the returned user data, register
 * push alias and tags, notify the LoginCallback fetched through ObjectSessionStore, and finish the
 * screen.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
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
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ObjectSessionStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Serves as its own click, focus-change and Handler callback listener, so every handler compares
 * the incoming view or message against this class's fields.
 */
public class RegisterActivity extends BasicActivity implements
		Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Optional email field; it becomes required only while checkEmailFlag is true.
	 */
	private CleanEditText cetEmail;
	private TextView tvEmailTag;
	private TextView tvEmailError;
	private ImageView ivCheckEmail;
	private CleanEditText nameEdit, pwdEdit, confirmPwdEdit, verifiEdit, confirm_yaoqing_edit;
	private View lineUser, linePwd, linePwdConfirm, lineCode, lineCodeYao,lineRegisterEmail;
	private ImageView imgUser, imgPwd, imgPwdConfirm, imgCode,imgCodeYao;
	private ImageView checkBox , isImgPwd;
	private Button sendVerBtn;
	private TextView abortText, serviceText;
	/**
	 * Seconds left before the SMS code button re-enables; it counts down from 60 and cancelTimer
	 * resets it to 60.
	 */
	private int countDownTime = 60;
	private CommonTopView topview;
	/**
	 * Non-null only while a countdown runs; cancelTimer cancels it and sets it back to null.
	 */
	private Timer timer;
	/**
	 * Looked up from ObjectSessionStore by the key in the launch bundle; it may be null, and then
	 * the phone-register success path does not close the screen.
	 */
	private LoginActivity.LoginCallback callback;
	/**
	 * Tracks the agreement checkbox; check() and each social sign-in button refuse to proceed
	 * while it is false.
	 */
	private boolean checkFlag = false;
	/**
	 * Drives both the newsletter flag sent as sub_daily_newsletter and whether check() demands a
	 * valid email.
	 */
	private boolean checkEmailFlag = false;

	/**
	 * Starts the screen with a callback. The intent carries only the string key returned by
	 * ObjectSessionStore.insertObject, and onDestroy removes that same key once the activity is
	 * finishing.
	 */
	public static void show(Activity activity, LoginActivity.LoginCallback callback) {
		Intent it = new Intent(activity, RegisterActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("callback", ObjectSessionStore.insertObject(callback));

		it.putExtras(bundle);
		activity.startActivity(it);
	}

	/**
	 * Turns the "callback" key in the given bundle back into the LoginCallback object; a missing
	 * or removed key leaves callback as whatever getObject returns for it.
	 */
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		this.callback = (LoginActivity.LoginCallback) ObjectSessionStore
				.getObject(savedInstanceState.getString("callback"));
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.register_layout);
		initview();
	}

	/**
	 * Binds every view, wires the listeners and asks the share SDK to authorize when it fetches
	 * user info. It reads isPwdHidden, which is still true here because field initializers run
	 * before any lifecycle method.
	 */
	private void initview() {

		isImgPwd = (ImageView) findViewById(R.id.img_isPwd);
		isImgPwd.setOnClickListener(this);
		// The eye icon's selected state mirrors isPwdHidden; switchPwdVisible keeps the two in
		// step.
		isImgPwd.setSelected(isPwdHidden);

		imgUser = (ImageView) findViewById(R.id.phone_text);
		imgPwd = (ImageView) findViewById(R.id.pwd_text);
		imgPwdConfirm = (ImageView) findViewById(R.id.confirm_pwd_text);
		imgCode = (ImageView) findViewById(R.id.verifi);
		imgCodeYao = (ImageView) findViewById(R.id.confirm_yaoqing_text);

		lineUser = findViewById(R.id.line_name_edit);
		linePwd = findViewById(R.id.line_pwd_edit);
		linePwdConfirm = findViewById(R.id.line_confirm_pwd_edit);
		lineCode = findViewById(R.id.line_verifi_edit);
		lineCodeYao = findViewById(R.id.line_confirm_yaoqing_edit);

		lineRegisterEmail = findViewById(R.id.lineRegisterEmail);
		cetEmail = (CleanEditText) findViewById(R.id.cetEmail);

		tvEmailTag = (TextView) findViewById(R.id.tvEmailTag);
		tvEmailError = (TextView) findViewById(R.id.tvEmailError);
		ivCheckEmail = (ImageView) findViewById(R.id.ivCheckEmail);
		ivCheckEmail.setOnClickListener(this);
		findViewById(R.id.tvCheckEmailTips).setOnClickListener(this);

		abortText = (TextView) findViewById(R.id.login_text);
		abortText.setOnClickListener(this);
		nameEdit = (CleanEditText) findViewById(R.id.name_edit);
		pwdEdit = (CleanEditText) findViewById(R.id.pwd_edit);
		confirmPwdEdit = (CleanEditText) findViewById(R.id.confirm_pwd_edit);
		verifiEdit = (CleanEditText) findViewById(R.id.verifi_edit);

		confirm_yaoqing_edit = (CleanEditText) findViewById(R.id.confirm_yaoqing_edit);

		// Each edit registered here must be a CleanEditText, because onFocusChange casts the view
		// to that type.
		nameEdit.setOnFocusChangeListener(this);
		pwdEdit.setOnFocusChangeListener(this);
		confirmPwdEdit.setOnFocusChangeListener(this);
		verifiEdit.setOnFocusChangeListener(this);
		confirm_yaoqing_edit.setOnFocusChangeListener(this);
		cetEmail.setOnFocusChangeListener(this);

		sendVerBtn = (Button) findViewById(R.id.verification_text);
		sendVerBtn.setOnClickListener(this);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("注册");
		serviceText = (TextView) findViewById(R.id.service_text);
		checkBox = (ImageView) findViewById(R.id.checkbox_img);
		checkBox.setOnClickListener(this);
		findViewById(R.id.btn_qq).setOnClickListener(this);
		findViewById(R.id.btn_weibo).setOnClickListener(this);
		findViewById(R.id.btn_weixin).setOnClickListener(this);

		UMShareConfig config = new UMShareConfig();
		config.isNeedAuthOnGetUserInfo(true);
		UMShareAPI.get(this).setShareConfig(config);

		initServiceText();
	}

	/**
	 * Builds the agreement sentence with three tappable ranges. In the 27-character string, 7 to
	 * 17 covers the ten characters before the comma at index 17, 18 to 22 covers 免责声明, and 23 to
	 * 27 covers 隐私政策, so editing the text means recounting every pair of indices.
	 */
	private void initServiceText() {

		SpannableString string = new SpannableString(
				"我已阅读并接受足球魔方用户服务协议,免责声明和隐私政策");
		string.setSpan(new UnderlineSpan(), 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 用户服务协议
		string.setSpan(new UnderlineSpan(), 18, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 免责声明
		string.setSpan(new UnderlineSpan(), 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 隐私政策
		// 设置点击事件
		string.setSpan(new TVClickableSpan(RegisterActivity.this, ""), 7, 17,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置点击事件
		string.setSpan(new TVClickableSpan2(RegisterActivity.this, ""), 18, 22,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置点击事件
		string.setSpan(new TVClickableSpan3(RegisterActivity.this, ""), 23, 27,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		string.setSpan(new ForegroundColorSpan(Color.parseColor("#5682d9")), 7, 17,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 7 为需要着色的字符开始位置 17 为结束位置
		string.setSpan(new ForegroundColorSpan(Color.parseColor("#5682d9")), 18, 22,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		string.setSpan(new ForegroundColorSpan(Color.parseColor("#5682d9")), 23, 27,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		serviceText.setText(string);

		// LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges are
		// only coloured.
		serviceText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Builds the registration JSON and posts it. pwd is stored in a field because the success
	 * callback saves that same hashed value as the user password.
	 */
	private void registerTask() {
		Tips.showWaitingTips(RegisterActivity.this);

		JSONObject json = new JSONObject();

		try {
			json.put("mobile", nameEdit.getText().toString());
			json.put("vcode", verifiEdit.getText().toString());
			// The password is lower-cased before MD5, so "Abc123" and "abc123" produce the same
			// hash; login code has to hash the same way to match.
			pwd = Md5.StringToMD5(pwdEdit.getText().toString().toLowerCase());
			json.put("passwd", pwd);
			json.put("in_code", confirm_yaoqing_edit.getText().toString());
			json.put("idfa", new DeviceUuidFactory(this).getDeviceUuid().toString());
			json.put("sub_daily_newsletter", checkEmailFlag ? 1 : 0);
			// The email key is omitted entirely when the trimmed field is empty, rather than sent
			// as an empty string.
			if (!TextUtils.isEmpty(cetEmail.getText().toString().trim())){
				json.put("email", cetEmail.getText().toString().trim());
			}
		} catch (Exception e) {
		}

		new VolleyTask(RegisterActivity.this, AppIntefaceUrlConfig.REGISTER_URL).initPOST(json, // 初始参数
				new DataTaskListener() {

					@Override
					public void success(String msg) {
						JSONObject data;
						try {
							data = new JSONObject(msg);
							// getString throws on a missing key, and the catch below then skips
							// the remaining saves and the push registration, while the waiting tip
							// is still hidden after it.
							PersonSharePreference.saveUserRole(data.getString("role_name"));
							PersonSharePreference.saveLoginName(nameEdit.getText().toString());
							PersonSharePreference.saveUserPwd(pwd);

							/**
							 * 保存用户数据
							 */
							LoginUtil.saveUserData(RegisterActivity.this, data, "", "");

							//触发用户邮箱绑定检测
							EventBus.getDefault().post(new MyUserDataEventBean("register",cetEmail.getText().toString().trim()));

							// Tags the push registration with the channel from the manifest
							// meta-data and the app version with dots turned into underscores, so
							// 2.3.1 becomes 2_3_1.
							String appMetaData = StrUtil.getAppMetaData(RegisterActivity.this,
									"UMENG_CHANNEL");
							Set<String> set = new HashSet<String>();
							set.add(appMetaData);

							// 或者可以传入版本号
							set.add(Tools.getAppVersionName().replace(".", "_"));
							JPushInterface.setAliasAndTags(RegisterActivity.this, data.getString("user_id"),
									set, new TagAliasCallback() {

										@Override
										public void gotResult(int arg0, String arg1, Set<String> arg2) {
											Logger.i("info",
													"===arg0=" + arg0 + "-arg1=" + arg1 + ";;arg0=" + arg0);
										}
									});
						} catch (Exception e) {
						}
						Tips.hiddenWaitingTips(RegisterActivity.this);

						// Only with a callback present does the screen close, report success and
						// log the signup and login events.
						if (callback != null) {
							SoftKeyboardUtil.hidenInputMethod(RegisterActivity.this);
							// 注册成功
							RegisterActivity.this.finish();
							// finish() is called before callback.success(), and the activity
							// object is still usable for the analytics calls that follow.
							callback.success();

							Tools.signupEvent(RegisterActivity.this, nameEdit.getText().toString());
							Tools.loginEvent(RegisterActivity.this, true, nameEdit.getText().toString());
						}

					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						Tips.hiddenWaitingTips(RegisterActivity.this);
						Tips.showAlert(RegisterActivity.this, error.getMessage());
					}
				});

	}

	/**
	 * Ticks once a second after a one-second delay on the Timer thread and hops to the UI thread
	 * for each update. For example, the first tick shows 59S, and the sixtieth tick reaches 0 and
	 * calls cancelTimer.
	 */
	private void timeFun() {

		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						--countDownTime;
						sendVerBtn.setBackgroundResource(R.color.white);
						sendVerBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this,R.color.day_content_font3));
						sendVerBtn.setText(Html.fromHtml("<font color = '#FF9600'>" + countDownTime
								+ "</font>S后重新发送"));
						sendVerBtn.setClickable(false);
						// Reaching zero restores the button and stops this timer from inside its
						// own task.
						if (countDownTime <= 0)
							cancelTimer();
					}
				});
			}
		}, 1000, 1000);
	}

	/**
	 * Asks the server to text a code to the entered number. onClick has already made the button
	 * unclickable before this runs.
	 */
	private void sendVeri() {
		JSONObject json = new JSONObject();

		try {
			json.put("mobile", nameEdit.getText().toString());
		} catch (Exception e) {
		}

		new VolleyTask(RegisterActivity.this, AppIntefaceUrlConfig.SEND_MCODE_URL).initPOST(json, // 初始参数
				true, new DataTaskListener() {
					@Override
					public void success(String msg) {
						try {
							JSONObject jsonObject = new JSONObject(msg);
							// The countdown and the sent notice start only when msg_code equals
							// "9004"; any other code leaves the button state as onClick set it.
							if (jsonObject.getString("msg_code").equals("9004")) {
								timeFun();
								Tips.showTips(RegisterActivity.this, "验证码已发送，请注意查收");
							}
						} catch (Exception e) {
							Tips.showAlert(RegisterActivity.this, "数据解析失败");
						}
					}

					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						// 弹出错误
						Tips.showAlert(RegisterActivity.this, e.getMessage());
						// Restores the button so the user can retry after a failed request.
						cancelTimer();
					}
				});
	}

	/**
	 * Passes the result on to the share SDK, which finishes social authorization through this
	 * hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Checks the fields in a fixed order and shows a tip for the first one that fails only. The
	 * order is agreement, phone format, password of at least 6 characters, SMS code, then the
	 * email rules when checkEmailFlag is set.
	 */
	private boolean check() {
		String text = "";
		if (!checkFlag) {
			text = getString(R.string.magiv_regiter_deal_check);
			Tips.showTips(RegisterActivity.this, text);
		} else if (!Tools.isMObilehone(nameEdit.getText().toString())) {
			text = "请输入正确的手机号";
			Tips.showTips(RegisterActivity.this, text);
		} else if (pwdEdit.getText().toString().length() < 6) {
			text = StrUtil.getResoucesStr(RegisterActivity.this, R.string.mf_user_pwd_error_msg);
			Tips.showTips(RegisterActivity.this, text);
		} else if (TextUtils.isEmpty(verifiEdit.getText().toString())) {
			text = "请输入短信验证码";
			Tips.showTips(RegisterActivity.this, text);
		} else if (checkEmailFlag && TextUtils.isEmpty(cetEmail.getText().toString())) {
			text = "请输入邮箱";
			Tips.showTips(RegisterActivity.this, text);
		} else if (checkEmailFlag && !StrUtil.isEmail(cetEmail.getText().toString())) {
			text = "您输入的邮箱不正确!";
			Tips.showTips(RegisterActivity.this, text);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 是否隐藏密码
	 */
	private boolean isPwdHidden = true;

	/**
	 * Flips isPwdHidden and swaps the input type between visible and hidden password.
	 */
	private void switchPwdVisible() {
		if (isPwdHidden) {
			isPwdHidden = false;
			pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else {
			isPwdHidden = true;
			pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
		isImgPwd.setSelected(isPwdHidden);
		// Moves the cursor back to the end of the text after the input type changes.
		pwdEdit.setSelection(pwdEdit.length());

	}

	/**
	 * Handles clicks in two passes. The if/else chain covers the register, code, checkbox and
	 * email-toggle views by identity, and then the switch on the view id covers the social buttons
	 * and the password eye.
	 */
	@Override
	public void onClick(View v) {

		// Tools.isValidClick gates every click before either pass runs.
		if (!Tools.isValidClick()) {
			return;
		}

		if (v == abortText) {
			// 点击注册

			if (check()) {

				registerTask();
			}

		} else if (v == sendVerBtn) {
			// 获取短信验证码
			if (Tools.isMObilehone(nameEdit.getText().toString())) {
				// Disables the button before the request so repeated taps cannot send several
				// codes; the countdown or cancelTimer decides when it becomes clickable again.
				sendVerBtn.setClickable(false);
				sendVeri();
			} else {
				Tips.showTips(RegisterActivity.this, "请输入正确的手机号");
			}
		} else if (v == serviceText) {
		} else if (v == checkBox) {
			checkFlag = !checkFlag;
			if (checkFlag) {
				checkBox.setImageResource(R.drawable.checked_focus);
			} else {
				checkBox.setImageResource(R.drawable.checked_nomal);
			}

		} else if (v == ivCheckEmail || v.getId() == R.id.tvCheckEmailTips) {
			// The checkbox icon and the tvCheckEmailTips label both toggle the same flag, and the
			// tag text shows 必填 or 选填 to match.
			checkEmailFlag = !checkEmailFlag;
			if (checkEmailFlag) {
				ivCheckEmail.setImageResource(R.drawable.checked_focus);
				tvEmailTag.setText("必填");
			} else {
				ivCheckEmail.setImageResource(R.drawable.checked_nomal);
				tvEmailTag.setText("选填");
			}
		}

		// Each social case refuses to run until the agreement is checked. It sets loginType and
		// userWq to the same platform code ("qq_num", "wb" or "wx"), which initLoginParam later
		// sends and the fail handler uses.
		switch (v.getId()) {
			case R.id.btn_qq:
				if (!checkFlag) {
					Tips.showTips(RegisterActivity.this,
							getString(R.string.magiv_regiter_deal_check));
					return;
				}

				Tips.showWaitingTips(RegisterActivity.this);
				MobclickAgent.onEvent(this, "qq授权");
				loginType = "qq_num";
				userWq = "qq_num";
				// QQ and WeChat are checked for installation before authorizing, and Weibo goes
				// straight to getPlatformInfo.
				if (UMShareAPI.get(RegisterActivity.this).isInstall(RegisterActivity.this, SHARE_MEDIA.QQ)) {
					Tips.showWaitingTips(RegisterActivity.this);
					UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.QQ,
							authListener);
				} else {
					Tips.hiddenWaitingTips(RegisterActivity.this);
					Tips.showTips("您的QQ版本过低或未安装QQ，需要安装QQ后才能使用！");
				}

				break;
			case R.id.btn_weibo:
				if (!checkFlag) {
					Tips.showTips(RegisterActivity.this,
							getString(R.string.magiv_regiter_deal_check));
					return;
				}
				Tips.showWaitingTips(RegisterActivity.this);
				MobclickAgent.onEvent(this, "sina授权");
				loginType = "wb";
				userWq = "wb";
				UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this,
						SHARE_MEDIA.SINA, authListener);
				break;
			case R.id.btn_weixin:
				if (!checkFlag) {
					Tips.showTips(RegisterActivity.this,
							getString(R.string.magiv_regiter_deal_check));
					return;
				}

				if (UMShareAPI.get(RegisterActivity.this).isInstall(RegisterActivity.this,
						SHARE_MEDIA.WEIXIN)) {
					loginType = "wx";
					userWq = "wx";
					UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this,
							SHARE_MEDIA.WEIXIN, authListener);
				} else {
					Tips.showTips("您的微信版本过低或未安装微信，需要安装微信后才能使用！");
				}
				break;
			case R.id.img_isPwd:
				switchPwdVisible();
				break;
			default:
				break;
		}

	}

	private void login(String type, final String nick_name, final String headimgurl,
					   final HashMap<String, Object> data) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = type;
	}

	/**
	 * Resets the countdown to 60 and restores the button's look and clickability, then stops the
	 * timer if one exists. It is called when the count ends, when a code request fails and in
	 * onDestroy.
	 */
	private void cancelTimer() {

		sendVerBtn.setClickable(true);

		countDownTime = 60;
		sendVerBtn.setBackgroundResource(R.drawable.register_code_bg);
		sendVerBtn.setText(R.string.magiv_regiter_getcode);
		sendVerBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.score_time));
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Filled by authListener.onComplete and read by initLoginParam, so they hold the most recent
	 * platform's profile.
	 */
	private String userId;
	private String userToken;
	private String nick_name;
	private String Gender;
	private String headimgurl;
	private String userWq;
	private String loginType = "";
	private String pwd = "";

	/**
	 * Collects the platform profile and then starts the server sign-in. Every outcome hides the
	 * waiting tip that onClick showed.
	 */
	UMAuthListener authListener = new UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			Tips.hiddenWaitingTips(RegisterActivity.this);

			String temp = "";
			// Builds a log dump of every returned key, masking only access_token.
			for (String key : data.keySet()) {
				// the access token is not written to the log
				temp = temp + key + " : " + ("access_token".equals(key) ? "***" : data.get(key)) + "\n";
			}

			Logger.i("------temp---->" + temp + "---action--->" + action);

			// QQ and WeChat supply the user id as openid and Weibo as uid. Only the QQ id is also
			// saved with saveUserOpenId.
			if (SHARE_MEDIA.QQ.equals(platform)) {
				userToken = data.get("access_token");
				userId = data.get("openid");

				nick_name = data.get("screen_name");
				Gender = data.get("gender");

				headimgurl = data.get("profile_image_url");
				Logger.i("--userId--->" + userId + "---nick_name--->"
						+ nick_name + "---gender--->" + Gender + "--headimageurl--->" + headimgurl);
				PersonSharePreference.saveUserOpenId(userId);
			} else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
				userToken = data.get("access_token");
				userId = data.get("openid");

				nick_name = data.get("screen_name");
				Gender = data.get("gender");

				headimgurl = data.get("profile_image_url");

				Logger.i("--userId--->" + userId + "---nick_name--->"
						+ nick_name + "---gender--->" + Gender + "--headimageurl--->" + headimgurl);
			} else if (SHARE_MEDIA.SINA.equals(platform)) {
				userToken = data.get("access_token");
				userId = data.get("uid");

				nick_name = data.get("screen_name");
				Gender = data.get("gender");

				headimgurl = data.get("profile_image_url");

				Logger.i("--userId--->" + userId + "---nick_name--->"
						+ nick_name + "---gender--->" + Gender + "--headimageurl--->" + headimgurl);
			}

			// Runs for every platform, including one not matched above, in which case the previous
			// field values are sent.
			oauthLogin();
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Tips.hiddenWaitingTips(RegisterActivity.this);
			Toast.makeText(RegisterActivity.this, "授权失败", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Tips.hiddenWaitingTips(RegisterActivity.this);
			Toast.makeText(RegisterActivity.this, "取消登录", Toast.LENGTH_LONG).show();

		}
	};

	/**
	 * Releases the share SDK and stops any countdown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UMShareAPI.get(this).release();
		cancelTimer();
		// The callback is dropped from the store only when the screen is really finishing, so a
		// recreated activity can still look it up with the same key.
		if (isFinishing()) ObjectSessionStore.removeObject(getIntent().getStringExtra("callback"));
	}

	/**
	 * Paired with onPause to report page start and end to the analytics SDK under the class's
	 * simple name.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	/**
	 * Shows the clear button only on the focused field and highlights the matching icon and
	 * underline. The email field has no icon, so only its line changes.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		CleanEditText edt = (CleanEditText) v;
		edt.setShowClear(hasFocus);

		if (v == nameEdit) {
			imgUser.setSelected(hasFocus);
			lineUser.setSelected(hasFocus);
		} else if (v == pwdEdit) {
			imgPwd.setSelected(hasFocus);
			linePwd.setSelected(hasFocus);
		} else if (v == confirmPwdEdit) {
			imgPwdConfirm.setSelected(hasFocus);
			linePwdConfirm.setSelected(hasFocus);
		} else if (v == confirm_yaoqing_edit) {
			imgCodeYao.setSelected(hasFocus);
			lineCodeYao.setSelected(hasFocus);
		} else if (v == verifiEdit) {
			imgCode.setSelected(hasFocus);
			lineCode.setSelected(hasFocus);
		} else if (v == cetEmail) {
			lineRegisterEmail.setSelected(hasFocus);
		}

	}


	/**
	 * Message code 2 starts the server sign-in, and codes 3, 4 and 5 show the cancel, error and
	 * complete toasts.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				break;
			case 2:
				oauthLogin();
				break;
			case 5:
				Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
				break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}

	/**
	 * Posts the collected profile and handles the answer. On "9004" it saves the sign-in type and
	 * user data, registers push tags, and then either opens the profile-completion screen or
	 * reports success.
	 */
	private void oauthLogin() {
		new VolleyTask(RegisterActivity.this, AppIntefaceUrlConfig.GET_OAUTHLOGIN_URL).initPOST(
				initLoginParam(), // 初始参数
				true, true, true, new DataTaskListener() {
					@Override
					public void success(String msg) {
						JSONObject dataObject;
						String msg_string = "";
						try {
							JSONObject json_roots = new JSONObject(msg);
							// The user record sits as a JSON string under "data"; a missing data
							// entry makes this throw and skips straight to the tip below.
							dataObject = new JSONObject(json_roots.optString("data"));
							msg_string = json_roots.optString("msg");

							if (json_roots.optString("msg_code").equals("9004")) {

								PersonSharePreference.saveOauthType(userWq);
								PersonSharePreference.saveLoginType(loginType);

								LoginUtil.saveUserData(RegisterActivity.this, dataObject, "", "");
								// 否 ,未绑定
								String binded = JsonUtility.optString(dataObject, "binded");

								try {
									String appMetaData = StrUtil.getAppMetaData(RegisterActivity.this,
											"UMENG_CHANNEL");
									Set<String> set = new HashSet<String>();
									set.add(appMetaData);

									// 或者可以传入版本号
									set.add(Tools.getAppVersionName().replace(".", "_"));
									JPushInterface.setAliasAndTags(RegisterActivity.this,
											dataObject.optString("user_id"), set, new TagAliasCallback() {

												@Override
												public void gotResult(int arg0, String arg1, Set<String> arg2) {
													Logger.i("info",
															"===arg0=" + arg0 + "-arg1=" + arg1 + ";;arg0=" + arg0);

												}
											});

								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									// A binded value of "0" sends the user to
									// ImproveInformationActivity with mode 2 instead of reporting
									// success. The check sits in finally, so it runs even if the
									// push registration throws.
									if ("0".equals(binded)) {
										ImproveInformationActivity.showActivity(RegisterActivity.this, 2);
										RegisterActivity.this.finish();
										// Returning here leaves success() early, so the closing
										// tip is not shown on this branch.
										return;
									} else {
										// The bound case reports success, logs events with
										// loginType, posts the login event and closes the screen,
										// then falls through to show the server message.
										if (callback != null) {
											callback.success();
										}
										Tools.signupEvent(RegisterActivity.this, loginType);

										Tools.loginEvent(RegisterActivity.this, true,
												nameEdit.getText().toString());

										EventBus.getDefault().post(new MyUserDataEventBean(loginType));
										SoftKeyboardUtil.hidenInputMethod(RegisterActivity.this);

										RegisterActivity.this.finish();
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						Tips.showTips(RegisterActivity.this, msg_string);
					}

					@Override
					public void fail(VolleyTaskError e) {
						String msg_code = e.getMsg_code();
						String msg = e.getMessage();
						// Codes 0026 to 0030 all clear the stored authorization for the platform
						// in userWq. Only 0027 also replaces the message shown.
						if (msg_code.equals("0030")) {
							Tools.deletAuthorize(RegisterActivity.this, userWq);
						} else if (msg_code.equals("0029")) {
							Tools.deletAuthorize(RegisterActivity.this, userWq);
						} else if (msg_code.equals("0028")) {
							Tools.deletAuthorize(RegisterActivity.this, userWq);
						} else if (msg_code.equals("0026")) {
							Tools.deletAuthorize(RegisterActivity.this, userWq);
						} else if (msg_code.equals("0027")) {
							Tools.deletAuthorize(RegisterActivity.this, userWq);
							msg = "服务器opend_id无效";
						}
						// The callback hears of the failure whatever the code, before the tip is
						// shown.
						if (callback != null) {
							callback.onFail();
						}
						Tips.showTips(RegisterActivity.this, msg);
					}
				});
	}

	/**
	 * Builds the sign-in request from the fields authListener filled and saves the open id, token
	 * and gender to preferences as it goes, so those are stored even before the server answers.
	 */
	private JSONObject initLoginParam() {
		JSONObject json = new JSONObject();
		try {
			json.put("open_id", userId);
			PersonSharePreference.saveOpenId(userId);
			json.put("token", userToken);
			PersonSharePreference.saveToken(userToken);
			Logger.i("-----openId-1111------>" + PersonSharePreference.getOpenId());
			json.put("nick_name", nick_name);
			json.put("gender", Gender);
			PersonSharePreference.saveGender(Gender);
			json.put("headimgurl", headimgurl);
			json.put("auth_type", userWq);
			json.put("login_type", loginType);
			json.put("idfa", new DeviceUuidFactory(this).getDeviceUuid().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Opens the user service agreement page, whose URL is read from preferences each time it is
	 * tapped. jump_msg is only logged.
	 */
	class TVClickableSpan extends ClickableSpan {

		private Context context;
		private String jump_msg;

		public TVClickableSpan(Context context, String jump_msg) {
			this.context = context;
			this.jump_msg = jump_msg;
		}

		/**
		 * Calls only the super method, so the default ClickableSpan drawing stays as it is.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
		}

		@Override
		public void onClick(View widget) {
			Logger.i("info", "========jump_msg=" + jump_msg);
			String stringMes = PersonSharePreference.getStringMes("user_agreement_agreement_mobile");

			MyWebViewActivity.show(RegisterActivity.this, stringMes, "足球魔方用户服务协议");
		}
	}

	/**
	 * Same pattern as TVClickableSpan, opening the disclaimer URL held under
	 * PersonSharePreference.disclaimer.
	 */
	class TVClickableSpan2 extends ClickableSpan {

		private Context context;
		private String jump_msg;

		public TVClickableSpan2(Context context, String jump_msg) {
			this.context = context;
			this.jump_msg = jump_msg;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
		}

		@Override
		public void onClick(View widget) {
			Logger.i("info", "========jump_msg=" + jump_msg);
			String stringMes = PersonSharePreference.getStringMes(PersonSharePreference.disclaimer);

			MyWebViewActivity.show(RegisterActivity.this, stringMes, "免责声明");
		}
	}

	/**
	 * Same pattern again, opening the privacy policy URL from preferences.
	 */
	class TVClickableSpan3 extends ClickableSpan {

		private Context context;
		private String jump_msg;

		public TVClickableSpan3(Context context, String jump_msg) {
			this.context = context;
			this.jump_msg = jump_msg;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
		}

		@Override
		public void onClick(View widget) {
			String stringMes = PersonSharePreference
					.getStringMes("user_agreement_privacy_agreement");

			MyWebViewActivity.show(RegisterActivity.this, stringMes, "隐私政策");
		}
	}
}
