/*
 * Keeps per-user session values, alert and display settings, first-visit markers and
 * server-supplied strings in one private SharedPreferences file named by CACHE_TYPE. Each setter
 * opens that file through AppMain.getApp(), either directly or through setStringMes, writes one
 * key through an Editor and commits it synchronously. Each getter reads the same key inside a try
 * block and falls back to a fixed default when the key is missing or the read throws. The public
 * key constants feed the generic accessors setStringMes, getStringMes, setIntmes, getIntmes,
 * setFlag, getFlag, saveLong and getLong, and the screen-filter, tab-item and score-setting
 * helpers are built on those. All methods are static and share the one file, so a write by any
 * method is seen by every later read of the same key.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.braravex.zqmf.bean.SaveScoreScreenBean;
import com.braravex.zqmf.bean.TabItemBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.config.EnumType;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人数据缓存
 */
public class PersonSharePreference {

    /**
     * The string fields from here on are preference key names that callers pass to the generic
     * accessors further down. Only the string value is stored on disk, never the field name.
     * Renaming a field is therefore harmless, but changing a value makes data already saved under
     * the old key unreachable, and the getter then returns its default.
     */
    public static String disclaimer = "disclaimer";// 免责声明
    public static String fiexd_market_open = "fiexd_market_open";// 市场是否开放
    public static String fiexd_app = "fiexd_app";
    public static String down_version = "down_version";// app版本
    public static String unitary = "unitary";// 单式上传
    public static String live_icon = "live_icon";// 直播
    public static String train_icon = "train_icon";// 练卖
    public static String alipay_callback = "alipay_callback";// 交易成功回调地址
    public static String zqmf_icon = "zqmf_icon";
    public static String zqmf_fee_icon = "zqmf_fee_icon";
    public static String customer_mes_un_readnumber = "customer_mes_un_readnumber";// 未读消息数目
    public static String rang_fen = "rang_fen";// 让分比分
    public static String dx_fen = "dx_fen";// 大小
    public static String yp = "yp";// 亚盘
    public static String dxq = "dxq";// 大小球
    public static String cp = "cp";// 彩票公告
    /**
     * Read and written only through saveAndroidShow and getAndroidShow.
     */
    public static String check_android_show = "check_android_show";// 审核模式开关
    public static final String USER_BIND_PHONE_NUMBER = "user_bind_phone_number";// 已经绑定的手机号码
    public static final String CUSTOMER_SERVICE_LINK = "customer_service_link";// 在线客服
    public static final String USER_AGREEMENT_PRIVACY = "user_agreement_privacy_agreement";// 隐私策略协议
    public static final String USER_AGREEMENT_MOBILE = "user_agreement_agreement_mobile";// 手机用户协议
    public static final String QINGBAO_MEMBER = "qingbao_member";// 行家爆料
    public static final String ZHUANJIA_MEMBER = "zhuanjia_member";// 专家大咖
    public static final String JUECE_MEMBER = "juece_member";// 决策参考的权限
    public static final String PAY_INFO_BASE_DESC = "base_pay_info_desc_color"; // 支付提示信息
    public static final String PAY_TYPE_UNION = "pay_type_union"; // 支付方式
    public static final String PAY_TYPE_ALIPAY = "pay_type_alipay";
    public static final String PAY_TYPE_WEIXIN = "pay_type_weixin";
    public static final String PAY_UNION_IS_DISCOUNT = "pay_union_is_discount"; // 联动支付是否优惠
    public static final String NOTIFICATION_SET_OPEN = "notification_set_open"; // 开启推送
    public static final String USER_ARGEEMENT_BOOLEAN = "user_argeement_boolean"; // 用户使用协议
    public static final String USER_LOGOUT = "user_logout"; // 用户主动登出
    public static final String PAY_WX_APP_ID = "pay_wx_app_id"; // 微信支付app_id
    public static final String PAY_WX_SHOP_ID = "pay_wx_shop_id"; // 微信支付 shop_id
    public static final String ORDER_PUBLISH＿WHITE = "order_publish_white";// 发布订单的白名单
    public static final String ORDER_FOLLOW_WHITE = "order_follow_white";// 跟单的白名单
    public static final String REQUIRE_INPUT_EMAIL = "require_input_email";// email
    public static final String MONEY_WALLET_USE = "money_wallet_use";// 钱包余额
    public static final String REQUIRE_INPUT_EMAIL_LONG_TIME = "require_input_email_long_time";// email长间隔

    public static final String EXPERT_NAME = "expert_name";// 专家姓名
    public static final String EXPERT_DESC = "expert_desc";// 专家介绍

    public static final String BAIDU_CHAT = "counsel_chat"; // 百度智能机器人咨询

    public static final String BASE_CONFIG_URL = "base_config_url";

    public static final String VIP_URL = "vip_member_url"; // 足球专家

    public static final String VIP_URL2 = "expert_mgr_h5_url "; //足球专家管理后台

    public static final String SCORE_LIST_ING = "score_list_ing"; // 比分-进行中

    public static final String VIP_MEMBER_SHOW = "vip_member_show"; // 所有vip临时开关
    public static final String VIP_NEW_TIPS = "vip_new_tips"; // vip专家权限变更提示
    public static final String UPDATE_HOME_BOTTOM_TIP_SHOW_ = "update_home_bottom_tip_show_";
    public static String star_league_display = "star_league_display";
    public static String euro_display = "euro_display"; // 欧赔赔付率
    public static String euro_league_id = "euro_league_id";
    public static String euro_league_name = "euro_league_name";
    public static String unitary_is_show = "unitary_is_show";
    public static String is_wifi_show_dialog = "is_wifi_show_dialog"; // 是否wifi显弹窗
    public static String vip_rule = "vip_rule"; // 会员规则
    public static String unitary_href = "unitary_href";
    public static String sd = "tab_title_sd";// 闪电购
    public static String jc = "jc";// 比赛
    public static final String HOME_TIPS_DIALOG_SHOW_TIME = "home_tips_dialog_show_time";
    public static String fiexd_market_rule = "fiexd_market_rule";
    public static String fiexd_qbzxy = "fiexd_qbzxy";
    public static String fiexd_buy_agree_des = "buy_agree_des";
    public static final String AUTO_SYNC_TO_CART_0 = "auto_sync_to_cart_0";//赛事设置   胜平负   添加购彩篮  默认
    public static final String AUTO_SYNC_TO_CART_1 = "auto_sync_to_cart_1";//赛事设置   让球胜平负   添加购彩篮  默认
    public static String fiexd_buy_faile_des = "buy_faile_des";
    public static String fiexd_zcxy = "fiexd_zcxy";
    public static String fiexd_pbgz = "fiexd_pbgz";
    public static String fiexd_tjsc = "fiexd_tjsc";
    public static String fiexd_recharge = "fiexd_recharge";
    public static String fiexd_zcxy_new = "fiexd_zcxy_new";
    public static String fiexd_tjzn_new = "fiexd_tjzn_new";
    /**
     * The field is spelled "fixed" but the key it holds is spelled "fiexd". Lookups match on the
     * value, so any code that reads this entry must use the field rather than retype the key.
     */
    public static String fixed_market_unread = "fiexd_market_unread"; // 交易关闭-市场未读消息
    public static String fiexd_dzp_login = "dzp_login";
    public static String fixed_coupon_sel_info = "coupon_sel_info "; // 优惠券
    public static String fiexd_market_open_txt = "fiexd_market_open_txt"; // 市场关闭-提示文字
    public static String long_time_change_game_day = "long_time_change_game_day";
    public static String forum_h5_url = "common_forum_h5_url";//h5地址
    public static String forum_native_h5 = "common_forum_native_h5";//原生 h5  0  表示原生 1表示 h5
    public static String forum_mf_token = "forum_mf_token";
    public static String oddsstar_url = "common_oddsstar_url";//URl高亮动画URL
    public static String oddsstar_jump = "common_oddsstar_jump";//跳转路径
    public static String oddsstar_text = "common_oddsstar_text";//文字
    //取投注相关
    public static String qutouzhu_url = "common_qutouzhu_url";//URl高亮动画URL
    public static String qutouzhu_jump = "common_qutouzhu_jump";//跳转路径
    public static String qutouzhu_text = "common_qutouzhu_text";//文字
    public static final String adv_href = "whole_adv_href";
    public static final String adv_img = "whole_adb_img";
    public static final String adv_title = "whole_adb_title";
    public static final String hall_user_type = "hall_user_type";
    public static final String index_layer_count = "index_layer_count";
    public static final String index_layer_href = "index_layer_href";
    public static final String index_layer_time = "index_layer_time";
    public static final String index_layer_txt = "index_layer_txt";
    public static final String market_sort = "market_sort";
    public static final String market_sort_key = "market_sort_key";
    // 比分筛选缓存
    public static String screen_remember = "screen_remember";
    /**
     * This key and the next two hold the league id, lottery and menu parts of one score filter.
     * saveScreenScoreBean writes all three together, and getScreenScoreBean reads them back
     * together.
     */
    public static String screen_score_league_id = "screen_score_league_id";
    public static String screen_score_lottery = "screen_score_lottery";
    public static String screen_score_menu = "screen_score_menu";
    /**
     * These three keys each hold one opaque string. saveScoreSetting, saveScoreSettingRed and
     * saveScoreSettingV write them, and the matching getters read them back.
     */
    public static String screen_score_setting = "screen_score_setting";
    public static String screen_score_setting_red = "screen_score_setting_red";
    public static String screen_score_setting_v = "screen_score_setting_v";

	private static boolean flag = false;
	/**
	 * Name of the single preferences file that every method in this class reads and writes.
	 * MODE_PRIVATE limits the file to this application's own user id.
	 */
	private static final String CACHE_TYPE = "person_cache";

	/**
	 * 登录状态 true 已经登陆 false 未登陆
	 * 
	 */
	public static void setLogInState(boolean logState) {
		// The file is looked up by name on every call. Android returns the same cached
		// SharedPreferences instance for the same name within a process, so all methods here share
		// one in-memory copy, and a committed write is seen at once by any later read.
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The boolean is stored under "FlagLogIn". isLogInState reads that key and treats a
		// missing key as logged out.
		editor.putBoolean("FlagLogIn", logState);
		// commit() writes to disk synchronously on the calling thread, so the value is persisted
		// before this method returns. Its boolean result is ignored, here and in the other
		// setters.
		editor.commit();
	}

	/**
	 * Returns what setLogInState last stored, or false if it was never called. The file is reached
	 * through AppMain.getApp(), as in the setter, and not through the context passed in.
	 */
	public static boolean isLogInState(Context context) {
		boolean flag = false;
		try {

			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// If "FlagLogIn" had ever been stored as another type, getBoolean would throw
			// ClassCastException. The catch below turns that into false, the same result as a
			// missing key. The other getters follow this pattern with their own fallback values.
			flag = personData.getBoolean("FlagLogIn", false);
		} catch (Exception e) {
			flag = false;
		}

		return flag;
	}

	/**
	 * 保存user
	 */
	public static void saveUserLogInId(String logInId) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Passing null to putString removes the key. After saveUserLogInId(null), getUserLogInId
		// therefore returns "" and not null.
		editor.putString("LogInId", logInId);
		editor.commit();
	}

	/**
	 * Like most String getters in this class, this one returns "" for a missing key, so callers
	 * can test isEmpty() without checking for null first.
	 */
	public static String getUserLogInId() {
		String logInId = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			logInId = personData.getString("LogInId", "");
		} catch (Exception e) {
			logInId = "";
		}

		return logInId;
	}

	/**
	 * 保存登录名
	 * 
	 * @param loginName
	 *            登录名
	 */
	public static void saveLoginName(String loginName) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// "loginName" is a key separate from "LogInId", so the login name and the login id are
		// stored and cleared independently of each other.
		editor.putString("loginName", loginName);
		editor.commit();
	}

	/**
	 * 获取登录名
	 */
	public static String getLoginName() {
		// The local variable is named logInId, but the key read here is "loginName", the one
		// written by saveLoginName.
		String logInId = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			logInId = personData.getString("loginName", "");
		} catch (Exception e) {
			logInId = "";
		}

		return logInId;
	}

	/**
	 * 保存密码
	 */
	public static void saveUserPwd(String pwd) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The string is stored exactly as passed, under "LogInPwd", and getUserPwd returns it
		// unchanged.
		editor.putString("LogInPwd", pwd);
		editor.commit();
	}

	public static String getUserPwd() {
		String logInPwd = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			logInPwd = personData.getString("LogInPwd", "");
		} catch (Exception e) {
			logInPwd = "";
		}

		return logInPwd;
	}

	public static void saveSignKey(String str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The key is "use_str" and not a name derived from the method name. getSignKey reads this
		// same key.
		editor.putString("use_str", str);
		editor.commit();
	}

	public static String getSignKey() {
		String str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			str = personData.getString("use_str", "");
		} catch (Exception e) {
			str = "";
		}

		return str;
	}

	/**
	 * 保存KeyId
	 */
	public static void saveKeyId(String keyId) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("KeyId", keyId);
		editor.commit();
	}

	/**
	 * Returns the value from saveKeyId, or "" when none was stored or the read failed.
	 */
	public static String getKeyId() {
		String keyId = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			keyId = personData.getString("KeyId", "");
		} catch (Exception e) {
			keyId = "";
		}

		return keyId;
	}

	/**
	 * 保存oauthtype
	 */
	public static void saveOauthType(String oauthType) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "oauthType". getOauthType reads that key back and returns "" when it is
		// missing.
		editor.putString("oauthType", oauthType);
		editor.commit();
	}

	public static String getOauthType() {
		String oauthType = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			oauthType = personData.getString("oauthType", "");
		} catch (Exception e) {
			oauthType = "";
		}

		return oauthType;
	}

	/**
	 * 保存loginType
	 */
	public static void saveLoginType(String loginType) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("loginType", loginType);
		editor.commit();
	}

	/**
	 * The lower-case "l" in this getter's name differs from saveLoginType, but both use the
	 * "loginType" key.
	 */
	public static String getloginType() {
		String loginType = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			loginType = personData.getString("loginType", "");
		} catch (Exception e) {
			loginType = "";
		}

		return loginType;
	}

	/**
	 * 保存token
	 */
	public static void saveToken(String token) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("token", token);
		editor.commit();
	}

	/**
	 * The local variable is named logInId, but this method reads the "token" key written by
	 * saveToken.
	 */
	public static String getToken() {
		String logInId = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			logInId = personData.getString("token", "");
		} catch (Exception e) {
			logInId = "";
		}

		return logInId;
	}

	/**
	 * 保存性别
	 */
	public static void saveGender(String gender) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// saveUserGender writes this same "gender" key, so each setter overwrites the other's
		// value. getGender and getUserGender therefore always return the same string.
		editor.putString("gender", gender);
		editor.commit();
	}

	public static String getGender() {
		String gender = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			gender = personData.getString("gender", "");
		} catch (Exception e) {
			gender = "";
		}

		return gender;
	}

	/**
	 * 保存OpenId
	 */
	public static void saveOpenId(String openId) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// This uses the key "openid". saveUserOpenId uses the separate key "open_id", so the two
		// open-id values are stored side by side and do not overwrite each other.
		editor.putString("openid", openId);
		editor.commit();
	}

	public static String getOpenId() {
		String openId = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			openId = personData.getString("openid", "");
		} catch (Exception e) {
			openId = "";
		}

		return openId;
	}

	/**
	 * 保存用户角色
	 */
	public static void saveUserRole(String userRole) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The role is stored under "rolename", and getUserRole reads that key.
		editor.putString("rolename", userRole);
		editor.commit();
	}

	public static String getUserRole() {
		String userRole = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			userRole = personData.getString("rolename", "");
		} catch (Exception e) {
			userRole = "";
		}

		return userRole;
	}

	/**
	 * 保存用户名
	 */
	public static void saveNickName(String userName) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The nickname is stored under the key "username". saveLoginName uses a different key,
		// "loginName", so the two values stay separate.
		editor.putString("username", userName);
		editor.commit();
	}

	public static String getNickName() {
		String userName = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			userName = personData.getString("username", "");
		} catch (Exception e) {
			userName = "";
		}

		return userName;
	}

	/**
	 * 保存用户的等级
	 */
	public static void saveUserLevel(String userLevel) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The level is kept as a String, so any numeric meaning is left to the caller to parse.
		editor.putString("level", userLevel);
		editor.commit();
	}

	public static String getUserLevel() {
		String userLevel = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			userLevel = personData.getString("level", "");
		} catch (Exception e) {
			userLevel = "";
		}

		return userLevel;
	}

	/**
	 * 保存用户钱数
	 */
	public static void saveUserMoney(String userMoney) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The balance is kept as a String exactly as passed. No numeric parsing or rounding
		// happens here, and getUserMoney returns "" when nothing was saved.
		editor.putString("money", userMoney);
		editor.commit();
	}

	public static String getUserMoney() {
		String userMoney = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			userMoney = personData.getString("money", "");
		} catch (Exception e) {
			userMoney = "";
		}

		return userMoney;
	}

	/**
	 * 保存用户注册手机
	 */
	public static void saveUserPhone(String userPhone) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The phone number is stored under "userphone". USER_BIND_PHONE_NUMBER is a different key,
		// used through the generic accessors.
		editor.putString("userphone", userPhone);
		editor.commit();
	}

	public static String getUserPhone() {
		String userPhone = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			userPhone = personData.getString("userphone", "");
		} catch (Exception e) {
			userPhone = "";
		}

		return userPhone;
	}

	/**
	 * 保存警告信息
	 */
	public static void saveWarning(String warning) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "warning". getWarning returns "" when the key has never been written.
		editor.putString("warning", warning);
		editor.commit();
	}

	public static String getWarning() {
		String warning = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			warning = personData.getString("warning", "");
		} catch (Exception e) {
			warning = "";
		}

		return warning;
	}

	/**
	 * 保存用户邮箱
	 */
	public static void saveUserEmail(String userEmail) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "useremail". REQUIRE_INPUT_EMAIL and REQUIRE_INPUT_EMAIL_LONG_TIME are
		// separate keys, not read by this pair of methods.
		editor.putString("useremail", userEmail);
		editor.commit();
	}

	public static String getUserEmail() {
		String userEmail = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			userEmail = personData.getString("useremail", "");
		} catch (Exception e) {
			userEmail = "";
		}

		return userEmail;
	}

	/**
	 * 保存用户昵称状态
	 */
	public static void saveUserNickStatus(int nickStatus) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The status is stored as an int. getUserNickStatus returns 0 both when the key is missing
		// and when the read throws, so a stored 0 cannot be told apart from "never set".
		editor.putInt("nickstatus", nickStatus);
		editor.commit();
	}

	public static int getUserNickStatus() {
		int nickStatus = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			nickStatus = personData.getInt("nickstatus", 0);
		} catch (Exception e) {
			nickStatus = 0;
		}

		return nickStatus;
	}

	/**
	 * 保存用户open_id
	 */
	public static void saveUserOpenId(String openId) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Uses the key "open_id". saveOpenId writes the separate key "openid".
		editor.putString("open_id", openId);
		editor.commit();
	}

	public static String getUserOpenId() {
		String openId = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			openId = personData.getString("open_id", "");
		} catch (Exception e) {
			openId = "";
		}

		return openId;
	}

	public static void setverify_account(String verifyAccount) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under the key "verify_account", which the getter below reads back.
		editor.putString("verify_account", verifyAccount);
		editor.commit();
	}

	public static String getverify_account() {
		String verifyAccount = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			verifyAccount = personData.getString("verify_account", "");
		} catch (Exception e) {
			verifyAccount = "";
		}

		return verifyAccount;
	}

	public static void setexpert_vest(String expertVest) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "expert_vest". getexpert_vest returns "" when the key is missing.
		editor.putString("expert_vest", expertVest);
		editor.commit();
	}

	public static String getexpert_vest() {
		String expertVest = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			expertVest = personData.getString("expert_vest", "");
		} catch (Exception e) {
			expertVest = "";
		}

		return expertVest;
	}

	public static void setlogin_enter_type(String enterType) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "login_enter_type". The getter below returns "" by default.
		editor.putString("login_enter_type", enterType);
		editor.commit();
	}

	public static String getlogin_enter_type() {
		String enterType = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			enterType = personData.getString("login_enter_type", "");
		} catch (Exception e) {
			enterType = "";
		}

		return enterType;
	}

	public static void setGametoken(String gameToken) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Kept under "gametoken", a key separate from the "token" key used by saveToken.
		editor.putString("gametoken", gameToken);
		editor.commit();
	}

	public static String getGametoken() {
		String gameToken = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			gameToken = personData.getString("gametoken", "");
		} catch (Exception e) {
			gameToken = "";
		}

		return gameToken;
	}

	public static void setWinytoken(String winyToken) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Kept under "winy_token", a key separate from both "token" and "gametoken".
		editor.putString("winy_token", winyToken);
		editor.commit();
	}

	public static String getWinytoken() {
		String winyToken = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			winyToken = personData.getString("winy_token", "");
		} catch (Exception e) {
			winyToken = "";
		}

		return winyToken;
	}

	/**
	 * 玩家头像Url
	 * 
	 * @param imgUrl
	 */
	public static void saveUserImgURL(String imgUrl) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The URL string is stored unvalidated under "userimgurl".
		editor.putString("userimgurl", imgUrl);
		editor.commit();
	}

	public static String getUserImgURL() {
		String imgUrl = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			imgUrl = personData.getString("userimgurl", "");
		} catch (Exception e) {
			imgUrl = "";
		}

		return imgUrl;
	}

	/**
	 * 保存用户性别
	 */
	public static void saveUserGender(String gender) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Shares the "gender" key with saveGender. A value written by either method is returned by
		// both getGender and getUserGender.
		editor.putString("gender", gender);
		editor.commit();
	}

	public static String getUserGender() {
		String gender = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			gender = personData.getString("gender", "");
		} catch (Exception e) {
			gender = "";
		}

		return gender;
	}

	/**
	 * 保存推送消息条数
	 * 
	 * @param intMesCount
	 */
	public static void setIntMessCount(int intMesCount) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "push_message_count". getIntMessCount returns 0 both when the key is
		// missing and when the read fails.
		editor.putInt("push_message_count", intMesCount);
		editor.commit();
	}

	public static int getIntMessCount() {
		int intMesCount = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			intMesCount = personData.getInt("push_message_count", 0);
		} catch (Exception e) {
			intMesCount = 0;
		}

		return intMesCount;
	}

	/**
	 * 保存推送消息类型ID
	 * 
	 * @param intMesType
	 */
	public static void setPushType(int intMesType) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("push_message_type", intMesType);
		editor.commit();
	}

	public static int getPushType() {
		int intMesType = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// A missing key gives 1 here, but a failed read gives 0 in the catch. Callers can
			// therefore see two defaults: 1 on a fresh install, and 0 only when the stored value
			// cannot be read as an int.
			intMesType = personData.getInt("push_message_type", 1);
		} catch (Exception e) {
			intMesType = 0;
		}

		return intMesType;
	}

	/**
	 * 保留关注比赛的时间设置
	 * 
	 * @param focus_match_time
	 */
	public static void saveFocusMatchTime(int focus_match_time) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("focus_match_time", focus_match_time);
		editor.commit();
	}

	public static int getFocusMatchTime() {
		int FocusMatchTime = 0;
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// As in getPushType, getInt falls back to 1 when "focus_match_time" is absent, while
			// the catch returns 0. The local starts at 0 but is overwritten on the normal path.
			FocusMatchTime = personData.getInt("focus_match_time", 1);
		} catch (Exception e) {
			FocusMatchTime = 0;
		}

		return FocusMatchTime;
	}

	/**
	 * 保存推送时间设置
	 * 
	 * @param timeText
	 */
	public static void savePushTimeText(String timeText) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("pushtimetext", timeText);
		editor.commit();
	}

	public static String getPushTimeText() {
		String timeText = "1天";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Unlike most String getters here, this default is not empty. The same text is
			// returned when the key is missing and when the read throws, so callers always get a
			// displayable label.
			timeText = personData.getString("pushtimetext", "1天");
		} catch (Exception e) {
			timeText = "1天";
		}

		return timeText;
	}

	/**
	 * 保存广告时间
	 */
	public static void saveAdsTime(long time) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored as a long under "adstime". getAdsTime returns 0 until the first save, and callers
		// comparing times should treat 0 as "never saved".
		editor.putLong("adstime", time);
		editor.commit();
	}

	public static long getAdsTime() {
		long adsTime = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			adsTime = personData.getLong("adstime", 0);
		} catch (Exception e) {
			adsTime = 0;
		}

		return adsTime;
	}

	/**
	 * 比分提示设置
	 */
	public static void saveScorePrompt(boolean score_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// From here down to the red-card vibration pair, each alert setting is a boolean under its
		// own key. Every matching getter returns false both when the key is missing and when the
		// read fails, so all alerts start off.
		editor.putBoolean("scoreprompt", score_prompt);
		editor.commit();
	}

	public static boolean isScorePrompt() {
		boolean ScorePrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			ScorePrompt = personData.getBoolean("scoreprompt", false);
		} catch (Exception e) {
			ScorePrompt = false;
		}

		return ScorePrompt;
	}

	/**
	 * 进球取消语音提示
	 */
	public static void saveDisallowedGoalVoicePrompt(boolean voice_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// This goal-disallowed voice flag is a separate key from "goal_voice_prompt", so the two
		// voice alerts are switched on and off independently.
		editor.putBoolean("dis_goal_voice_prompt", voice_prompt);
		editor.commit();
	}

	public static boolean isDisallowedGoalVoicePrompt() {
		boolean VoicePrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			VoicePrompt = personData.getBoolean("dis_goal_voice_prompt", false);
		} catch (Exception e) {
			VoicePrompt = false;
		}

		return VoicePrompt;
	}

	/**
	 * 进球取消震动提示
	 */
	public static void saveDisallowedGoalVibrationPrompt(boolean vibration_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Separate from "goal_vibration_prompt"; a disallowed goal and a scored goal each have
		// their own vibration setting.
		editor.putBoolean("dis_goal_vibration_prompt", vibration_prompt);
		editor.commit();
	}

	public static boolean isDisallowedGoalVibrationPrompt() {
		boolean VibrationPrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			VibrationPrompt = personData.getBoolean(
					"dis_goal_vibration_prompt", false);
		} catch (Exception e) {
			VibrationPrompt = false;
		}

		return VibrationPrompt;
	}

	/**
	 * 进球语音提示
	 * 
	 * @param goal_voice_prompt
	 */
	public static void saveGoalVoicePrompt(boolean goal_voice_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putBoolean("goal_voice_prompt", goal_voice_prompt);
		editor.commit();
	}

	public static boolean isGoalVoicePrompt() {
		boolean GoalVoicePrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			GoalVoicePrompt = personData.getBoolean("goal_voice_prompt", false);
		} catch (Exception e) {
			GoalVoicePrompt = false;
		}

		return GoalVoicePrompt;
	}

	/**
	 * 进球震动提示
	 * 
	 * @param goal_vibration_prompt
	 */
	public static void saveGoalVibrationPrompt(boolean goal_vibration_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putBoolean("goal_vibration_prompt", goal_vibration_prompt);
		editor.commit();
	}

	public static boolean isGoalVibrationPrompt() {
		boolean GoalVibrationPrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			GoalVibrationPrompt = personData.getBoolean(
					"goal_vibration_prompt", false);
		} catch (Exception e) {
			GoalVibrationPrompt = false;
		}

		return GoalVibrationPrompt;
	}

	/**
	 * 红卡语音提示
	 */
	public static void saveRedVoicePrompt(boolean red_voice_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "red_voice_prompt", which isRedVoicePrompt reads with a default of false.
		editor.putBoolean("red_voice_prompt", red_voice_prompt);
		editor.commit();

	}

	public static boolean isRedVoicePrompt() {
		boolean RedVoicePrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			RedVoicePrompt = personData
					.getBoolean("red_voice_prompt", false);
		} catch (Exception e) {
			RedVoicePrompt = false;
		}

		return RedVoicePrompt;
	}

	/**
	 * 红卡震动提示
	 * 
	 * @param red_vibration_prompt
	 */
	public static void saveRedVibrationPrompt(boolean red_vibration_prompt) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putBoolean("red_vibration_prompt", red_vibration_prompt);
		editor.commit();
	}

	public static boolean isRedVibrationPrompt() {
		boolean RedVibrationPrompt = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			RedVibrationPrompt = personData.getBoolean(
					"red_vibration_prompt", false);
		} catch (Exception e) {
			RedVibrationPrompt = false;
		}

		return RedVibrationPrompt;
	}

	/**
	 * 保存关注赛事或所有赛事设置
	 * 
	 * @param all_focus_match
	 */
	public static void saveAllorFocusMatch(boolean all_focus_match) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// A single boolean that chooses between all matches and followed matches. It defaults to
		// false when unset.
		editor.putBoolean("all_focus_match", all_focus_match);
		editor.commit();

	}

	public static boolean isAllorFocusMatch() {
		boolean AllorFocusMatch = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			AllorFocusMatch = personData.getBoolean("all_focus_match", false);
		} catch (Exception e) {
			AllorFocusMatch = false;
		}

		return AllorFocusMatch;
	}

	/**
	 * 顶级赛事通知
	 */
	public static void saveMatchRace(int score_match_race) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored as an int under "score_match_race". getMatchRace returns 0 when the key is
		// missing or unreadable.
		editor.putInt("score_match_race", score_match_race);
		editor.commit();
	}

	public static int getMatchRace() {
		int MatchRace = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			MatchRace = personData.getInt("score_match_race", 0);
		} catch (Exception e) {
			MatchRace = 0;
		}

		return MatchRace;
	}

	public static boolean isSettingInitialized() {
		boolean initialized = false;
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// "first_setting" stays false until saveSettingInitialized(true) runs. The empty catch
			// keeps the initial false, so a read failure also reports the settings as not yet
			// initialized.
			initialized = personData.getBoolean("first_setting", false);
		} catch (Exception e) {

		}

		return initialized;
	}

	public static void saveSettingInitialized(boolean value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Callers set this flag to record that the settings have been initialized, and
		// isSettingInitialized reads it back.
		editor.putBoolean("first_setting", value);
		editor.commit();
	}

	/**
	 * 保存页面缓存时间
	 */
	public static void savePageCacheTime(EnumType.PAGE_TYPE PAGE_TYPE, int cacheTime) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The key is the enum value's string form followed by "time". For example, a page type
		// whose string is HOME gives the key "HOMEtime". Each page type therefore gets its own
		// entry, and changing an enum constant's string moves it to a new, empty key.
		editor.putInt(PAGE_TYPE + "time", cacheTime);
		editor.commit();
	}

	public static int getPageCacheTime(EnumType.PAGE_TYPE PAGE_TYPE) {
		int cacheTime = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Builds the same key as savePageCacheTime, and returns 0 for a page type that has
			// never been saved.
			cacheTime = personData.getInt(PAGE_TYPE + "time", 0);
		} catch (Exception e) {
			cacheTime = 0;
		}

		return cacheTime;
	}

	/**
	 * 保存页面缓存数量
	 */
	public static void savePageCacheCount(EnumType.PAGE_TYPE PAGE_TYPE, int cacheCount) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The key is the enum string followed by "count". It is distinct from the "time" key of
		// the same page type, so both values can be kept together for one page.
		editor.putInt(PAGE_TYPE + "count", cacheCount);
		editor.commit();
	}

	public static int getPageCacheCount(EnumType.PAGE_TYPE PAGE_TYPE) {
		int cacheCount = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			cacheCount = personData.getInt(PAGE_TYPE + "count", 0);
		} catch (Exception e) {
			cacheCount = 0;
		}

		return cacheCount;
	}

	/**
	 * 保存比分分享是否被选中
	 */
	public static void saveRecomTipCheck(boolean tipCheck) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "tipcheck", independent of the "tipcheckTemporary" key written by
		// saveTemporaryTipCheck.
		editor.putBoolean("tipcheck", tipCheck);
		editor.commit();
	}

	public static boolean isRecomTipCheck() {
		boolean tipCheck = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			tipCheck = personData.getBoolean("tipcheck", false);
		} catch (Exception e) {
			tipCheck = false;
		}

		return tipCheck;
	}

	/**
	 * 临时保存比分分享是否被选中
	 */
	public static void saveTemporaryTipCheck(boolean tipCheck) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// A separate key lets a temporary choice differ from the saved one in "tipcheck"; neither
		// method copies one value into the other.
		editor.putBoolean("tipcheckTemporary", tipCheck);
		editor.commit();
	}

	public static boolean isTemporaryTipCheck() {
		boolean tipCheck = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			tipCheck = personData.getBoolean("tipcheckTemporary", false);
		} catch (Exception e) {
			tipCheck = false;
		}

		return tipCheck;
	}

	// 是否无图
	public static int isNoimage() {
		// Despite the is- prefix, this returns the stored int under "seting_noimage", or 0 when it
		// is missing or unreadable. Callers decide which int values mean images are off.
		try {

			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			return personData.getInt("seting_noimage", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	// 保存无图
	public static void saveNoimage(int NoImage) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("seting_noimage", NoImage);
		editor.commit();
	}

	// 是否第一次进入
	public static int firstEnter() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// 0 means the marker has never been written. Callers store a non-zero value through
			// savefirstEnter to record that the first entry has happened.
			return personData.getInt("first_Enter", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstEnter(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_Enter", value);
		editor.commit();
	}

	// 是否第一次进入比分详情
	public static int firstscoredetails279() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// The key "first_bifendetails" does not contain the number in the method name. Only
			// the key string decides which stored marker is read, and the setter below uses the
			// same key.
			return personData.getInt("first_bifendetails", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstscoredetails279(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_bifendetails", value);
		editor.commit();
	}

	// 是否第一次进入比分
	public static int firstscore280() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// The method names end in 280 but the key ends in 283. Changing this key string would
			// make every install read 0 again, as if the marker had never been set.
			return personData.getInt("first_score283", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstscore280(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_score283", value);
		editor.commit();
	}

	// 是否第一次进入市场
	public static int firstmarkets280() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Key "first_markets281", shared with savefirstmarkets280; the getter returns 0 until
			// that setter has stored a value.
			return personData.getInt("first_markets281", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstmarkets280(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_markets281", value);
		editor.commit();
	}

	public static int firstcricle280() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Reads "first_cricle284". The key and the method name carry different numbers, and
			// the setter below writes the same key.
			return personData.getInt("first_cricle284", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstcricle280(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_cricle284", value);
		editor.commit();
	}

	public static int firstseting() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// The marker is kept under "first_seting" and defaults to 0. It is separate from the
			// boolean "first_setting" used by isSettingInitialized.
			return personData.getInt("first_seting", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstseting(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_seting", value);
		editor.commit();
	}

	public static int firstwo() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Marker under "first_wo", defaulting to 0. savefirstwo writes it.
			return personData.getInt("first_wo", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstwo(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_wo", value);
		editor.commit();
	}

	public static int firstmag() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Marker under "first_mag281", defaulting to 0. savefirstmag writes the same key.
			return personData.getInt("first_mag281", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstmag(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_mag281", value);
		editor.commit();
	}

	/**
	 * 保存现客服消息
	 */
	public static void saveAndroidCusMsg(String msg) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("is_ad_custom_msg", msg);
		editor.commit();
	}

	public static String getAndroidCusMsg() {
		String msg = null;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// This getter returns null, not "", when the key is missing or the read fails, so
			// callers must null-check the result.
			msg = personData.getString("is_ad_custom_msg", null);
		} catch (Exception e) {
			msg = null;
		}

		return msg;
	}

	public static void savePriceZg(boolean b) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putBoolean("isPriceZg", b);
		editor.commit();
	}

	public static boolean isPriceZg() {
		boolean flag = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Stored under "isPriceZg". The local flag here shadows the unrelated static field of
			// the same name.
			flag = personData.getBoolean("isPriceZg", false);
		} catch (Exception e) {
			flag = false;
		}

		return flag;
	}

	/**
	 * 保存提醒历史搜索记录
	 */
	public static void saveSearchHistory(String msg) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The whole history is stored as one string. Any splitting into entries is left to the
		// caller, and the getter returns null until something is saved.
		editor.putString("alert_searchhistory", msg);
		editor.commit();
	}

	public static String getSearchHistory() {
		String msg = null;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			msg = personData.getString("alert_searchhistory", null);
		} catch (Exception e) {
			msg = null;
		}

		return msg;
	}

	/**
	 * 保存赛程历史搜索记录
	 */
	public static void saveDataSearchHistory(String msg) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Kept under "data_searchhistory", separate from "alert_searchhistory", so the two search
		// histories never mix.
		editor.putString("data_searchhistory", msg);
		editor.commit();
	}

	public static String getDataSearchHistory() {
		String msg = null;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			msg = personData.getString("data_searchhistory", null);
		} catch (Exception e) {
			msg = null;
		}

		return msg;
	}

	/**
	 * Generic string writer used by the key constants above and by the screen, tab and
	 * score-setting helpers. A null value removes the field, after which getStringMes returns
	 * null.
	 */
	public static void setStringMes(String field, String value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString(field, value);
		editor.commit();
	}

	public static String getStringMes(String field) {
		String value = null;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Returns null for a missing key. This default differs from most dedicated String
			// getters in this class, which return "".
			value = personData.getString(field, null);
		} catch (Exception e) {
			value = null;
		}

		return value;
	}

	public static void setIntmes(String field, int num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt(field, num);
		editor.commit();
	}

	/**
	 * -1 is the default for both a missing key and a failed read, so a stored -1 looks the same as
	 * "never set".
	 */
	public static int getIntmes(String field) {
		int num = -1;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			num = personData.getInt(field, -1);
		} catch (Exception e) {
			num = -1;
		}

		return num;
	}

	public static void setFlag(String field, boolean value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putBoolean(field, value);
		editor.commit();
	}

	/**
	 * The local starts as true, but on the normal path getBoolean replaces it, with false for a
	 * missing key. Only an exception keeps true. For example, reading a key that holds a String as
	 * a boolean returns true, while reading an unknown key returns false.
	 */
	public static boolean getFlag(String field) {
		boolean value = true;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			value = personData.getBoolean(field, false);
		} catch (Exception e) {
			value = true;
		}

		return value;
	}

	/**
	 * 封装一个long参数
	 * 
	 * @param field
	 * @param value
	 */
	public static void saveLong(String field, long value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putLong(field, value);
		editor.commit();
	}

	/**
	 * -1 is returned both when the key is absent and when the stored value is not a long.
	 */
	public static long getLong(String field) {
		long value = -1;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			value = personData.getLong(field, -1);
		} catch (Exception e) {
			value = -1;
		}

		return value;
	}

	// 比分筛选去缓存
	public static void saveScreenScoreBean(String menu, String lottery,
			String league_id) {
		// Each setStringMes call commits on its own, so four synchronous disk writes happen in
		// this order, with screen_remember set to "1" last.
		try {
			setStringMes(screen_score_menu, menu);
			setStringMes(screen_score_lottery, lottery);
			setStringMes(screen_score_league_id, league_id);
			setStringMes(screen_remember, "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Before anything has been saved, all four fields are null because getStringMes defaults to
	 * null. After cleanScreenBean they are "" and remember is "0". This method returns null only
	 * if building the bean throws.
	 */
	public static SaveScoreScreenBean getScreenScoreBean() {
		try {
			String menu = getStringMes(screen_score_menu);
			String lottery = getStringMes(screen_score_lottery);
			String league_id = getStringMes(screen_score_league_id);
			String remember = getStringMes(screen_remember);
			SaveScoreScreenBean bean = new SaveScoreScreenBean();
			bean.setMenu(menu);
			bean.setLottery(lottery);
			bean.setLeague_id(league_id);
			bean.setRemember(remember);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This stores "" instead of removing the keys. A cleaned filter therefore reads back as empty
	 * strings plus remember "0", which can be told apart from a never-saved filter whose fields
	 * are null.
	 */
	public static void cleanScreenBean() {
		setStringMes(screen_score_menu, "");
		setStringMes(screen_score_lottery, "");
		setStringMes(screen_score_league_id, "");
		setStringMes(screen_remember, "0");
	}

	// 是否第一次进入下载
	public static int firstUse() {
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Marker under "first_Use", 0 until savefirstUse stores a value.
			return personData.getInt("first_Use", 0);
		} catch (Exception e) {
			return 0;
		}

	}

	public static void savefirstUse(int value) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("first_Use", value);
		editor.commit();
	}

	// 存储每种情况最大的id，用于存储显示num没有查看的数据
	public static void saveinter_new_num(int inter_new_num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Saved as an int under "inter_new_num"; the getter returns 0 when it is missing.
		editor.putInt("inter_new_num", inter_new_num);
		editor.commit();
	}

	public static int getinter_new_num() {
		int inter_new_num = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			inter_new_num = personData.getInt("inter_new_num", 0);
		} catch (Exception e) {
			inter_new_num = 0;
		}

		return inter_new_num;
	}

	public static void savecite_new_num(int cite_new_num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The cite, train, collect and comment counters below each use their own key and fall back
		// to 0. Saving one counter never touches another.
		editor.putInt("cite_new_num", cite_new_num);
		editor.commit();
	}

	public static int getcite_new_num() {
		int cite_new_num = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			cite_new_num = personData.getInt("cite_new_num", 0);
		} catch (Exception e) {
			cite_new_num = 0;
		}

		return cite_new_num;
	}

	public static void savetrain_new_num(int train_new_num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("train_new_num", train_new_num);
		editor.commit();
	}

	public static int gettrain_new_num() {
		int train_new_num = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_new_num = personData.getInt("train_new_num", 0);
		} catch (Exception e) {
			train_new_num = 0;
		}

		return train_new_num;
	}

	public static void savetrain_reward_max_id(int train_reward_max_id) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Kept under "train_reward_max_id", separate from "train_new_num". The getter defaults to
		// 0 until a value is saved.
		editor.putInt("train_reward_max_id", train_reward_max_id);
		editor.commit();
	}

	public static int gettrain_reward_max_id() {
		int train_reward_max_id = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_reward_max_id = personData.getInt("train_reward_max_id", 0);
		} catch (Exception e) {
			train_reward_max_id = 0;
		}

		return train_reward_max_id;
	}

	public static void savecollect_new_num(int collect_new_num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("collect_new_num", collect_new_num);
		editor.commit();
	}

	public static int getcollect_new_num() {
		int collect_new_num = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			collect_new_num = personData.getInt("collect_new_num", 0);
		} catch (Exception e) {
			collect_new_num = 0;
		}

		return collect_new_num;
	}

	public static void savecomment_new_num(int comment_new_num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("comment_new_num", comment_new_num);
		editor.commit();
	}

	public static int getcomment_new_num() {
		int comment_new_num = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			comment_new_num = personData.getInt("comment_new_num", 0);
		} catch (Exception e) {
			comment_new_num = 0;
		}

		return comment_new_num;
	}

	// 存储每种情况最大的id，用于存储显示num没有查看的数据
	public static void saveinter_user_max_id(int inter_user_max_id) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The inter, cite, collect and comment max-id values from here down are stored apart from
		// the matching *_new_num counters. Each getter returns 0 until its setter runs.
		editor.putInt("inter_user_max_id", inter_user_max_id);
		editor.commit();
	}

	public static int getinter_user_max_id() {
		int inter_user_max_id = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			inter_user_max_id = personData.getInt("inter_user_max_id", 0);
		} catch (Exception e) {
			inter_user_max_id = 0;
		}

		return inter_user_max_id;
	}

	public static void savecite_user_max_id(int cite_user_max_id) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("cite_user_max_id", cite_user_max_id);
		editor.commit();
	}

	public static int getcite_user_max_id() {
		int cite_user_max_id = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			cite_user_max_id = personData.getInt("cite_user_max_id", 0);
		} catch (Exception e) {
			cite_user_max_id = 0;
		}

		return cite_user_max_id;
	}

	public static void savecollect_user_max_id(int collect_user_max_id) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("collect_user_max_id", collect_user_max_id);
		editor.commit();
	}

	public static int getcollect_user_max_id() {
		int collect_user_max_id = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			collect_user_max_id = personData.getInt("collect_user_max_id", 0);
		} catch (Exception e) {
			collect_user_max_id = 0;
		}

		return collect_user_max_id;
	}

	public static void savecomment_user_max_id(int comment_user_max_id) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("comment_user_max_id", comment_user_max_id);
		editor.commit();
	}

	public static int getcomment_user_max_id() {
		int comment_user_max_id = 0;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			comment_user_max_id = personData.getInt("comment_user_max_id", 0);
		} catch (Exception e) {
			comment_user_max_id = 0;
		}

		return comment_user_max_id;
	}

	/**
	 * 保存市场请求时间
	 * 
	 * @param matime
	 */
	public static void saveMarketTime(String matime) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("matime", matime);
		editor.commit();
	}

	public static String getMarketTime() {
		String barTime = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// A missing key returns "1990-01-1", but a failed read returns null, unlike the ""
			// default of most getters here. Callers parsing this value must handle both a real
			// date string and null.
			barTime = personData.getString("matime", "1990-01-1");
		} catch (Exception e) {
			barTime = null;
		}

		return barTime;
	}

	/**
	 * 保存首页市场请求时间
	 */
	public static void saveIndexMarketTime(String matime) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("index_matime", matime);
		editor.commit();
	}

	public static String getIndexMarketTime() {
		String barTime = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// Same defaults as getMarketTime, but under the separate key "index_matime", so the
			// home-page time and the market time are tracked independently.
			barTime = personData.getString("index_matime", "1990-01-1");
		} catch (Exception e) {
			barTime = null;
		}

		return barTime;
	}

	/**
	 * 保存分享给朋友标题（请求服务器拿到用户的标题）
	 * 
	 * @param vipmsg
	 */
	public static void saveVipTitle(String vipmsg) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "vipTitle". getVipTitle returns null, not "", until a title is saved.
		editor.putString("vipTitle", vipmsg);
		editor.commit();
	}

	public static String getVipTitle() {
		String vipmsg = null;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			vipmsg = personData.getString("vipTitle", null);
		} catch (Exception e) {
			vipmsg = null;
		}

		return vipmsg;
	}

	/**
	 * 保存夜间模式缓存
	 */
	public static void setNightDay(boolean vipmsg) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The boolean is saved under "night_day" and defaults to false, whatever the parameter's
		// name.
		editor.putBoolean("night_day", vipmsg);
		editor.commit();
	}

	public static boolean getNightDay() {
		boolean vipmsg = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			vipmsg = personData.getBoolean("night_day", false);
		} catch (Exception e) {
			vipmsg = false;
		}

		return vipmsg;
	}

	/**
	 * 保存比分显示设置
	 * 
	 * @param vipmsg
	 */
	public static void setScoreDisplay(boolean vipmsg) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "score_display" with a default of false.
		editor.putBoolean("score_display", vipmsg);
		editor.commit();
	}

	public static boolean getScoreDisplay() {
		boolean vipmsg = false;

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			vipmsg = personData.getBoolean("score_display", false);
		} catch (Exception e) {
			vipmsg = false;
		}

		return vipmsg;
	}

	/**
	 * 保存分tab切换
	 * 
	 * @param array
	 */
	public static void setTabItems(List<TabItemBean> array) {
		try {
			// Item i is written to four keys ending in _i, for example tab_main_item_title_0. Each
			// setStringMes commits separately, and slots beyond the list's size keep whatever was
			// stored before. A null list throws inside the try, which prints the trace and writes
			// nothing.
			for (int i = 0; i < array.size(); i++) {
				setStringMes("tab_main_item_icon_url_" + i, array
						.get(i).getIcon_url());
				setStringMes("tab_main_item_icon_url_press_" + i,
						array.get(i).getIcon_url_press());
				setStringMes("tab_main_item_title_" + i, array
						.get(i).getTitle());
				setStringMes("tab_main_item_type_" + i, array
						.get(i).getType());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static List<TabItemBean> getTabItems() {
		try {
			List<TabItemBean> array = new ArrayList<TabItemBean>();
			// Always reads exactly five slots, 0 to 4, whatever setTabItems last wrote. A slot
			// that was never written yields a TabItemBean built from four null strings. If
			// setTabItems wrote more than five items, the extra slots are not returned.
			for (int i = 0; i < 5; i++) {
				String icon_url = getStringMes("tab_main_item_icon_url_" + i);
				String icon_url_press = getStringMes("tab_main_item_icon_url_press_" + i);
				String icon_title = getStringMes("tab_main_item_title_" + i);
				String icon_type = getStringMes("tab_main_item_type_" + i);

				array.add(new TabItemBean(icon_url, icon_url_press, icon_title,
						icon_type));

			}
			return array;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the loop above throws.
		return null;
	}

	/***************************** 文章区图谱 **************************************/
	public static void setCircleMarket(String map_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The whole map is stored as one string. The getter returns "" when it is missing, so
		// parsing the format is the caller's job.
		editor.putString("circle_market_map", map_str);
		editor.commit();
	}

	public static String getCircleMarket() {
		String map_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			map_str = personData.getString("circle_market_map", "");
		} catch (Exception e) {
			map_str = "";
		}
		return map_str;
	}

	/***************************** 足球图谱 **************************************/
	public static void setSort(String sort_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// "sort_score" and "sort_score_key" are separate keys. setSort and setSortKey therefore
		// update independent values.
		editor.putString("sort_score", sort_str);
		editor.commit();
	}

	public static String getSort() {
		String sort_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			sort_str = personData.getString("sort_score", "");
		} catch (Exception e) {
			sort_str = "";
		}
		return sort_str;
	}
	/***************************** 足球图谱 K值 **************************************/
	public static void setSortKey(String sort_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("sort_score_key", sort_str);
		editor.commit();
	}

	public static String getSortKey() {
		String sort_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			sort_str = personData.getString("sort_score_key", "");
		} catch (Exception e) {
			sort_str = "";
		}
		return sort_str;
	}
	/***************************** 篮球图谱 K值 **************************************/
	public static void setTrainKey(String train_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored under "train_score_key", apart from the football sort keys.
		editor.putString("train_score_key", train_str);
		editor.commit();
	}

	public static String getTrainKey() {
		String train_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_str = personData.getString("train_score_key", "");
		} catch (Exception e) {
			train_str = "";
		}
		return train_str;
	}
	
	/***************************** App换肤 **************************************/
	public static void setAppNotice(String train_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The skin marker is stored as an opaque string. getAppNotice returns "" until one is
		// saved.
		editor.putString("app_notice_flag", train_str);
		editor.commit();
	}

	public static String getAppNotice() {
		String train_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_str = personData.getString("app_notice_flag", "");
		} catch (Exception e) {
			train_str = "";
		}
		return train_str;
	}
	/***************************** 领彩App换肤 **************************************/
	public static void setMarketAppNotice(String train_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Uses "market_app_notice_flag", so it can differ from the "app_notice_flag" value.
		editor.putString("market_app_notice_flag", train_str);
		editor.commit();
	}

	public static String getMarketAppNotice() {
		String train_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_str = personData.getString("market_app_notice_flag", "");
		} catch (Exception e) {
			train_str = "";
		}
		return train_str;
	}
	
	/***************************** 领彩40合1图片换肤 **************************************/
	public static void setMagic40AppNotice(String train_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// The 40-in-1 and 20-in-1 image markers use separate keys, "app_notice_40in1" and
		// "app_notice_20in1".
		editor.putString("app_notice_40in1", train_str);
		editor.commit();
	}

	public static String getMagic40AppNotice() {
		String train_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_str = personData.getString("app_notice_40in1", "");
		} catch (Exception e) {
			train_str = "";
		}
		return train_str;
	}
	
	/***************************** 领彩20合1图片换肤 **************************************/
	public static void setMagic20AppNotice(String train_str) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putString("app_notice_20in1", train_str);
		editor.commit();
	}

	public static String getMagic20AppNotice() {
		String train_str = "";

		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			train_str = personData.getString("app_notice_20in1", "");
		} catch (Exception e) {
			train_str = "";
		}
		return train_str;
	}
	/**************比分筛选记忆*********************/
	public static void saveScoreSetting(String str){
		try {
			// The try around setStringMes turns a failure to reach the file into a printed stack
			// trace instead of a thrown exception.
			setStringMes(screen_score_setting, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static String getScoreSetting(){
		// Returns null until saveScoreSetting has stored a value, because getStringMes defaults to
		// null.
		return getStringMes(screen_score_setting);
	}
	
	public static void saveScoreSettingV(String str){
		try {
			setStringMes(screen_score_setting_v, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static String getScoreSettingV(){
		// Reads the value saved by saveScoreSettingV, or null if none was saved.
		return getStringMes(screen_score_setting_v);
	}
	
	public static void saveScoreSettingRed(String str){
		try {
			setStringMes(screen_score_setting_red, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static String getScoreSettingRed(){
		// Reads the value saved by saveScoreSettingRed, or null if none was saved.
		return getStringMes(screen_score_setting_red);
	}
	
	public static boolean isShowRDMareketNew(Context context) {
		boolean flag = false;
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			// The key "isShoweRDMarket" is shared with saveShowRDMareketNew, and defaults to
			// false.
			flag = personData.getBoolean("isShoweRDMarket", false);
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	public static void saveShowRDMareketNew(boolean flag) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putBoolean("isShoweRDMarket", flag);
		editor.commit();
	}

	public static Integer getClickNumRDMareketNew(Context context) {
		Integer flag;
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			flag = personData.getInt("isClickNumRDMarket", 0);
			// The int is autoboxed to Integer and returned from inside the try. The later return
			// is reached only after the catch has set 0, so callers never receive null.
			return flag;
		} catch (Exception e) {
			flag = 0;
		}
		return flag;
	}

	public static void saveClickNumRDMareketNew(int flag) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		editor.putInt("isClickNumRDMarket", flag);
		editor.commit();
	}

	public static void setIs_phone(int num) {
		SharedPreferences personData = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = personData.edit();
		// Stored as an int under "is_phone_account". getIs_phone returns 0 until it is set.
		editor.putInt("is_phone_account", num);
		editor.commit();
	}

	public static int getIs_phone() {
		int num = 0;
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			num = personData.getInt("is_phone_account", 0);
		} catch (Exception e) {
			num = 0;
		}
		return num;
	}
	
	// 强制升级缓存
	public static void saveAndroidShow(String ms) {
		try {
			// putString(null) would remove the key and getAndroidShow would then return null.
			// Replacing null with "" keeps the key present, so a null input reads back as "".
			if (ms == null) {
				ms = "";
			}
			setStringMes(check_android_show, ms);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String getAndroidShow() {
		// Returns null only if saveAndroidShow has never run. Any value it stored, including a
		// converted null, reads back as a string.
		return getStringMes(check_android_show);
	}

 	// 保存页面点开的优惠券的时间缓存
	public static void setCouponShowTime(String time) {
		SharedPreferences sp = AppMain.getApp().getSharedPreferences(
				CACHE_TYPE, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// The time is stored as the caller's string with no parsing. getCouponShowTime returns ""
		// when it is missing.
		editor.putString("coupon_show_time", time);
		editor.commit();
	}

	public static String getCouponShowTime() {
		String flag = "";
		try {
			SharedPreferences personData = AppMain.getApp()
					.getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
			flag = personData.getString("coupon_show_time", "");
		} catch (Exception e) {
			flag = "";
		}
		return flag;
    }
    
    /**
     * 广告免去次数时间
     * @param time
     */
    public static void saveCountAdsTime(long time) {
        SharedPreferences personData = AppMain.getApp().getSharedPreferences(
                CACHE_TYPE, Context.MODE_PRIVATE);
        Editor editor = personData.edit();
        // Kept under "countadstime", separate from the "adstime" key used by saveAdsTime. Each
        // getter returns 0 until its own setter runs.
        editor.putLong("countadstime", time);
        editor.commit();
    }

    public static long getCountAdsTime() {
        long cusTime = 0;

        try {
            SharedPreferences personData = AppMain.getApp()
                    .getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
            cusTime = personData.getLong("countadstime", 0);
        } catch (Exception e) {
            cusTime = 0;
        }

        return cusTime;
    }


    /**
     *  保存是否显示免去广告
     * @param spec
     */
    public static void saveShowAd(boolean spec){
        SharedPreferences personData = AppMain.getApp().getSharedPreferences(
                CACHE_TYPE, Context.MODE_PRIVATE);
        Editor editor = personData.edit();
        // The key "spec_ad_init_cfg" is read by isShowCountAd, whose name does not match this
        // setter's name.
        editor.putBoolean("spec_ad_init_cfg",spec);
        editor.commit();
    }

    public static boolean isShowCountAd(){
        boolean CountAdFlag = false;

        try {
            SharedPreferences personData = AppMain.getApp().getSharedPreferences(
                    CACHE_TYPE, Context.MODE_PRIVATE);
            CountAdFlag = personData.getBoolean("spec_ad_init_cfg", false);
        } catch (Exception e) {
            CountAdFlag = false;
        }
        return CountAdFlag;
    }

    /**
     * 是否显示首页点击专家列表 弹出对话框
     * @return
     */
    public static boolean isShowHomeDialog(){
        // This one defaults to true on both paths. The dialog therefore counts as showable until
        // setShowHomeDialog(false) has been committed.
        boolean HomeDialogFlag = true;
        try {
            SharedPreferences personData = AppMain.getApp().getSharedPreferences(
                    CACHE_TYPE, Context.MODE_PRIVATE);
            HomeDialogFlag = personData.getBoolean("is_home_dialog_show", true);
        } catch (Exception e) {
            HomeDialogFlag = true;
        }
        return HomeDialogFlag;
    }

    /**
     * 首页点击专家列表弹出对话框标记，该对话框只出现一次就不再出现
     * @param falgBol
     */
    public static void setShowHomeDialog(boolean falgBol) {
        // Unlike the other direct setters, this one swallows any exception silently. If the file
        // cannot be reached, the flag stays unwritten and isShowHomeDialog keeps returning true.
        try {
            SharedPreferences personData = AppMain.getApp().getSharedPreferences(
                    CACHE_TYPE, Context.MODE_PRIVATE);
            Editor editor = personData.edit();
            editor.putBoolean("is_home_dialog_show", falgBol);
            editor.commit();
        } catch (Exception e) {
        }
    }
	
}
