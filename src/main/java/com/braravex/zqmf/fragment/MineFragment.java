/*
 * Shows the signed-in user's profile summary (nickname, follow and fan counts, combined balance,
 * avatar and badge icons) and sends taps on its rows to other screens. onCreate registers with
 * EventBus and asks for the index data that controls the publish-recommendation dialog. onResume,
 * when logged in and the app tab index is 4, fetches user info; a successful fetch caches it in
 * PersonSharePreference and then chains the notice-count request. A "vip_refresh" string event or
 * a BuyVipStatusEventBean with status 1 repeats the user-info fetch. The EventBus registration
 * made in onCreate is removed in onDestroy.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity363;
import com.braravex.zqmf.activity.circle.bean.NewDetaBean;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.activity.mine.MyOrderVipActivity;
import com.braravex.zqmf.activity.mine.MyPushMesActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.SettingActivity;
import com.braravex.zqmf.activity.mine.UserInfoActivity;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.CustomerEventBean;
import com.braravex.zqmf.bean.eventbus.WarmTipEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

// 我的界面
public class MineFragment extends Fragment implements View.OnClickListener {
	public static final int CHAT_WHAT = 0x0101;
	public static final int MESSAGE_NOTICE_WHAT = 0x0102;
	public static final int MESSAGE_CANCEL = 10;

	// 头像
	private ImageView im_icon_url;

	private ImageView iv_red_received_mes;

	// 关注 粉丝
	private TextView tv_name, tv_guanzhu, tv_fensi, tv_new_notice_att;
	private View ll_guanzhu, ll_fensi;
	private LinearLayout llNewVip;

	// 金币钱包
	private TextView tv_mobi_twosize;
	private LinearLayout my_account_rlayout;

	// 客服，消息，我的会员，课堂会员，我的理财，个人主页，发布推荐，设置
	private View ll_kf, ll_msg, llMyHy, llKtHy, llMyLc, llUserHome, llFbTj,
			llSet;

	private View view;
	private LoginNewAccountdailog createdialog;

	/**
	 * Starts as an empty bean, so a tap on the avatar before the first response passes whatever a
	 * new UserInfoBean holds instead of dereferencing null; each successful user-info response
	 * replaces it.
	 */
	public UserInfoBean userInfoBean = new UserInfoBean();
	/**
	 * Replaced by each notice-count response; only read inside that same callback.
	 */
	public NewDetaBean.NewsCommBean newbean = new NewDetaBean.NewsCommBean();
	private BoxReleaseDailog boxreleaseDailog;
	/**
	 * Stays null until getDataTask's request succeeds; sendListener and checkNotBlack both treat
	 * null as "no data yet".
	 */
	private RDNewmarketsIndexBean rdiBean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null root means the container's layout parameters are not applied to
		// the root here; the fragment manager attaches the returned view itself.
		view = inflater.inflate(R.layout.mine_fragment, null);
		// Must follow the assignment above, because initView looks up every child through the view
		// field.
		initView();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any view exists, which is fine because its callback only stores rdiBean and
		// touches no widgets.
		getDataTask();
		// greenrobot EventBus delivers posted events to the public onEvent methods below by
		// parameter type; paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	public void setIsRecNewMes(boolean isNew) {
	}

	private void customerChatView() {
		Tools.skipCustomerWebView(getActivity());
	}

	private void initView() {

		// 头像
		im_icon_url = (ImageView) view.findViewById(R.id.im_icon_url);

		iv_red_received_mes = (ImageView) view
				.findViewById(R.id.iv_red_received_mes);

		// 关注 粉丝
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_guanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
		tv_fensi = (TextView) view.findViewById(R.id.tv_fensi);
		tv_new_notice_att = (TextView) view.findViewById(R.id.tv_new_notice_att);
		llNewVip = (LinearLayout) view.findViewById(R.id.llNewVip);

		ll_guanzhu = view.findViewById(R.id.ll_guanzhu);
		ll_fensi = view.findViewById(R.id.ll_fensi);

		// 金币钱包
		tv_mobi_twosize = (TextView) view.findViewById(R.id.tv_mobi_twosize);
		my_account_rlayout = (LinearLayout) view
				.findViewById(R.id.my_account_rlayout);

		// 客服，消息，我的会员，课堂会员，我的理财，个人主页，发布推荐，设置
		ll_kf = view.findViewById(R.id.ll_kf);
		ll_msg = view.findViewById(R.id.ll_msg);
		llMyHy = view.findViewById(R.id.llMyHy);
		llKtHy = view.findViewById(R.id.llKtHy);
		llMyLc = view.findViewById(R.id.llMyLc);
		llUserHome = view.findViewById(R.id.llUserHome);
		llFbTj = view.findViewById(R.id.llFbTj);
		llSet = view.findViewById(R.id.llSet);

		// Called last so that every field it dereferences has already been looked up.
		intListener();
	}

	/**
	 * 给控件设置监听
	 */
	private void intListener() {
		im_icon_url.setOnClickListener(this);
		ll_guanzhu.setOnClickListener(this);
		ll_fensi.setOnClickListener(this);
		my_account_rlayout.setOnClickListener(this);
		ll_kf.setOnClickListener(this);
		ll_msg.setOnClickListener(this);
		llMyHy.setOnClickListener(this);
		llKtHy.setOnClickListener(this);
		llMyLc.setOnClickListener(this);
		llUserHome.setOnClickListener(this);
		llFbTj.setOnClickListener(this);
		llSet.setOnClickListener(this);
		// This row is not kept in a field; onClick handles it in the same case as the avatar.
		view.findViewById(R.id.right_llayout).setOnClickListener(this);
	}

	/**
	 * 获取数据
	 */
	private void initData() {
		initUserInfoData();
	}

	/**
	 * 获取用户信息
	 */
	public void initUserInfoData() {

		JSONObject js = new JSONObject();
		try {

			String user_id = PersonSharePreference.getUserLogInId();
			// A blank stored id means no one is logged in, so no request is sent and the screen
			// keeps its previous values.
			if (user_id.isEmpty()) {
				return;
			}
			js.put("user_id", user_id);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// POSTs the user id; on success the whole response body is mapped onto UserInfoBean.
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.GET_UINFO_URL)
				.initPOST(js, new DataTaskListener() {

					@Override
					public void success(String result) {
						try {
							ObjectMapper mapper = new ObjectMapper();
							// Replacing the field here is what makes later onClick and settqIcon
							// calls use the fresh profile.
							userInfoBean = mapper.readValue(result,
									UserInfoBean.class);

							tv_name.setText(userInfoBean.getNick_name());
							tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
							tv_fensi.setText(userInfoBean.getFensiNum());
							String money = userInfoBean.getMoney();
							String wallet_money = userInfoBean.wallet_money;
							// Blank amounts default to "0.00" so the parse below treats them as
							// zero instead of throwing.
							if (TextUtils.isEmpty(money)) {
								money = "0.00";
							}
							if (TextUtils.isEmpty(wallet_money)) {
								wallet_money = "0.00";
							}
							try {
								// The displayed balance is the sum of both amounts, e.g. money
								// "12.5" and wallet "3" add to 15.5 before being formatted with
								// the "#0.00" pattern.
								String m = StrUtil
										.resultStr((Float
												.parseFloat(money) + Float
												.parseFloat(wallet_money))
												+ "", "#0.00");
								tv_mobi_twosize.setText(m);
							} catch (Exception e) {
								e.printStackTrace();
								tv_mobi_twosize.setText("0.00");
							}
							String avater = userInfoBean.getAvater();
							// An empty avatar URL leaves whatever image the view already shows.
							if (!TextUtils.isEmpty(avater)) {
								GlideImageUtil
										.getInstance()
										.glideCircleLoadImage(
												getContext(),
												avater,
												im_icon_url,
												100,
												R.drawable.error_heard);
							}

							// Has to come after userInfoBean is replaced, since it reads the badge
							// URLs from that field.
							settqIcon();

							// Caches the profile for other screens; the user id and avatar are
							// overwritten with the server's values.
							PersonSharePreference
									.saveUserLevel(userInfoBean.getRole_name());
							PersonSharePreference.saveUserMoney(userInfoBean
									.getMoney());
							// Each successful fetch marks the user as logged in again.
							PersonSharePreference.setLogInState(true);
							PersonSharePreference.saveNickName(userInfoBean
									.getNick_name());
							PersonSharePreference
									.saveUserLogInId(userInfoBean.getUser_id());
							PersonSharePreference
									.saveUserImgURL(userInfoBean.getAvater());
							PersonSharePreference.saveUserPhone(userInfoBean
									.getMobilephone());
							PersonSharePreference.saveUserEmail(userInfoBean
									.getEmail());
							PersonSharePreference
									.setverify_account(userInfoBean
											.getVerify_account());
							PersonSharePreference.setexpert_vest(userInfoBean
									.getExpert_vest());
							PersonSharePreference.saveWarning(userInfoBean
									.getVerify_text());
							// Nick status is only saved when the server sent one, so a missing
							// value keeps the stored one.
							if (!TextUtils.isEmpty(userInfoBean
									.getNick_status())) {
								PersonSharePreference
										.saveUserNickStatus(StrUtil
												.toInt(userInfoBean
														.getNick_status()));
							}
							// 是否绑定过手机号
							PersonSharePreference.setIs_phone(userInfoBean
									.getIs_phone());

							// 是否开通了钱包
							boolean b = userInfoBean.getIs_wallet() == 1 ? true
									: false;
							PersonSharePreference.setFlag("money_wallet_use", b);
							// Notice counts are requested only after user info succeeded, so the
							// request below uses the user id just saved.
							getNewCount();
						} catch (Exception e) {
							Tips.showTips(getActivity(), "数据解析错误");
							e.printStackTrace();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						Tips.showTips(getActivity(), error.getMessage());
					}
				});
	}

	/**
	 * 我的界面提示信息
	 */
	public void getNewCount() {
		// Sends the last-seen max id for each category (inter, cite, collect, comment, train),
		// read from preferences, so the server can report what is new since then.
		JSONObject js = new JSONObject();
		try {
			js.put("user_id", PersonSharePreference.getUserLogInId());
			js.put("inter_last_id",
					PersonSharePreference.getinter_user_max_id());
			js.put("cite_last_id", PersonSharePreference.getcite_user_max_id());
			js.put("collect_last_id",
					PersonSharePreference.getcollect_user_max_id());
			js.put("comment_last_id",
					PersonSharePreference.getcomment_user_max_id());
			js.put("train_last_id",
					PersonSharePreference.gettrain_reward_max_id());
		} catch (Exception e) {
		}
		new VolleyTask(getActivity(),
				AppIntefaceUrlConfig.CIRCLE_INTERACTIVEINFO).initPOST(js,
				true, new DataTaskListener() {

					@Override
					public void success(String result) {
						try {
							ObjectMapper mapper = new ObjectMapper();

							JSONObject json = new JSONObject(result);
							// Only the "data" member is mapped onto NewsCommBean; the top-level
							// object is kept for the optional appNotice.
							newbean = mapper.readValue(json.optString("data"),
									NewDetaBean.NewsCommBean.class);
							AppNotice an = null;
							try {
								// A missing or null appNotice is skipped, and a failure while
								// parsing it is caught here, so the counts below are still saved.
								if (!json.isNull("appNotice")) {
									an = mapper.readValue(
											json.optString("appNotice"),
											AppNotice.class);
									if (null != an) {
										PersonSharePreference
												.setAppNotice(mapper
														.writeValueAsString(an));
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// 检查是否有未读公告
							if (StrUtil
									.getAppNoticeCount(4) > 0) {
								tv_new_notice_att.setVisibility(View.VISIBLE);
							} else {
								tv_new_notice_att.setVisibility(View.GONE);
							}
							// New counts accumulate: the server's number is added to the stored
							// one, e.g. stored 3 and server 2 save 5.
							PersonSharePreference
									.saveinter_new_num(StrUtil
											.toInt(newbean.getInter_new_num())
											+ PersonSharePreference
													.getinter_new_num());
							// Max ids are replaced rather than added, so the next request sends
							// the newest id the server returned.
							PersonSharePreference
									.saveinter_user_max_id(StrUtil
											.toInt(newbean
													.getInter_user_max_id()));
							PersonSharePreference
									.savecite_new_num(StrUtil.toInt(newbean
											.getCite_new_num())
											+ PersonSharePreference
													.getcite_new_num());
							PersonSharePreference
									.savecite_user_max_id(StrUtil
											.toInt(newbean
													.getCite_user_max_id()));
							PersonSharePreference
									.savecollect_new_num(StrUtil
											.toInt(newbean
													.getCollect_new_num())
											+ PersonSharePreference
													.getcollect_new_num());
							PersonSharePreference
									.savecollect_user_max_id(StrUtil
											.toInt(newbean
													.getCollect_user_max_id()));
							PersonSharePreference
									.savecomment_new_num(StrUtil
											.toInt(newbean
													.getComment_new_num())
											+ PersonSharePreference
													.getcomment_new_num());
							PersonSharePreference
									.savecomment_user_max_id(StrUtil
											.toInt(newbean
													.getComment_user_max_id()));
							PersonSharePreference
									.savetrain_new_num(StrUtil.toInt(newbean
											.getTrain_new_num())
											+ PersonSharePreference
													.gettrain_new_num());

							PersonSharePreference
									.savetrain_reward_max_id(StrUtil
											.toInt(newbean
													.getTrain_reward_max_id()));
							// Runs only after every count and id above has been saved.
							setnew();

						} catch (Exception e) {
							Tips.showTips(getActivity(), "数据解析错误");
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						Tips.showTips(getActivity(), error.getMessage());
					}
				});
	}

	/**
	 * 读取我的界面通知数
	 */
	private void setnew() {
		// Opens the cache database, counts unread messages with argument 0, and closes it before
		// logging the result.
		CacheDB cacheDB = new CacheDB(getContext());
		int unReadCount = cacheDB.selectMesUnRead(0);
		cacheDB.closeDB();
		Logger.i("===setnew===unReadCount=" + unReadCount);

		PersonSharePreference.getinter_new_num();
		PersonSharePreference.getcite_new_num();
		PersonSharePreference.getcollect_new_num();
		PersonSharePreference.getcomment_new_num();
		PersonSharePreference.gettrain_new_num();
	}

	private void settqIcon() {
		// A null or empty icon array leaves the current badges unchanged.
		if (userInfoBean.getSuper_icon() != null
				&& userInfoBean.getSuper_icon().length > 0) {
			// Clearing first keeps repeated fetches from stacking duplicate badges.
			llNewVip.removeAllViews();
			for (String url : userInfoBean.getSuper_icon()) {
				ImageView image = new ImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int size = getResources().getDimensionPixelSize(
						R.dimen.dimen_20);
				// Each badge is a square of dimen_20 pixels with a dimen_4 right margin, added
				// left to right in array order.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.rightMargin = getResources().getDimensionPixelSize(
						R.dimen.dimen_4);
				GlideImageUtil.getInstance().glideLoadImage(getContext(), url,
						image);
				llNewVip.addView(image, params);
				llNewVip.invalidate();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The avatar and right_llayout fall through to the same case and open the profile
			// editor with the latest userInfoBean values.
			case R.id.im_icon_url : // 头像
			case R.id.right_llayout :
				UserInfoActivity.show(getActivity(), userInfoBean.getAvater(),
						userInfoBean.getEmail(),
						userInfoBean.getMobilephone(), userInfoBean.getQq(),
						userInfoBean.getSummary(),
						userInfoBean.getGood_league());
				break;
			case R.id.llSet :
				SettingActivity.show(getActivity());
				break;
			case R.id.ll_guanzhu : // 关注
				MyFollowActivity363.show(getActivity(), null, 0);
				break;
			case R.id.ll_kf : // 客服
				Tools.skipCustomerWebView(getActivity());
				break;
			case R.id.ll_msg : // 消息
				MyPushMesActivity.show(getActivity(), "", "");
				break;
			case R.id.my_account_rlayout :
				MobclickAgent.onEvent(getActivity(), "foot_chongzhi");
				// 金币钱包 的充值
				RechargeActivity.show(getActivity());
				// Stores the home_mine string resource in the static AppConfig.recharge right
				// after starting the recharge screen.
				AppConfig.recharge = StrUtil.getResoucesStr(getActivity(),
						R.string.home_mine);
				break;
			case R.id.llMyHy : // 我的会员
				MyMemberActivity.show(getActivity());
				break;
			case R.id.llMyLc : // 我的理财
				MyOrderVipActivity.show(getActivity());
				break;
			case R.id.llKtHy : // 课堂会员
				CubeMemberActivity.show(getActivity());
				break;
			case R.id.llUserHome : // 个人主页
				PersonalHomePageActivity.show(getActivity(),
						PersonSharePreference.getUserLogInId(), "", 0);
				break;
			case R.id.llFbTj : // 发布推荐
				// Goes on only when Tools.isValidClick() returns true.
				if (!Tools.isValidClick()) {
					return;
				}
				// Logged-in users with verify_account "1" go straight to sendListener; others get
				// the LoginNewAccountdailog.
				if (PersonSharePreference.isLogInState(getContext())) {
					if (PersonSharePreference.getverify_account().equals("1")) {
						sendListener();
					} else {
						createdialog = new LoginNewAccountdailog(getActivity());
						createdialog.showDialog(getActivity(), 0, 0);
					}
				} else {

					// Users who are not logged in are sent to login first; the callback repeats
					// the same verify_account check, and a failed login does nothing.
					LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {

						@Override
						public void success() {
							if (PersonSharePreference.getverify_account()
									.equals("1")) {
								sendListener();
							} else {
								createdialog = new LoginNewAccountdailog(
										getActivity());
								createdialog.showDialog(getActivity(), 0, 0);
							}
						}

						@Override
						public void onFail() {

						}
					});
				}
				break;

			default :
				break;
		}

	}

	/**
	 * Clears the cached apply data before deciding on the dialog. Nothing is shown unless
	 * checkNotBlack() passes and the index data from getDataTask() has already arrived with both data
	 * and user set. Until that response lands, a tap here does nothing.
	 */
	private void sendListener() {
		ApplyForNextActivity.clearCache();
		if (checkNotBlack()) {
			if (rdiBean != null && rdiBean.getData() != null
					&& rdiBean.getData().getUser() != null) {
				// expert_vest "1" opens the release dialog with true; any other value opens it
				// with false, both with the same index data.
				if (PersonSharePreference.getexpert_vest().equals("1")) {
					boxreleaseDailog = new BoxReleaseDailog(getActivity(),
							true, rdiBean.getData());
				} else {
					boxreleaseDailog = new BoxReleaseDailog(getActivity(),
							false, rdiBean.getData());
				}
				boxreleaseDailog.showDialog("");
			}
		}
	}

	/**
	 * 黑名单处理.
	 */
	private boolean checkNotBlack() {
		// Starts at true, so missing index data, data or user counts as not blacklisted.
		boolean res = true;
		if (rdiBean != null) {
			RDNewmarketsIndexBean.RDNewmarketsBean data = rdiBean.getData();
			if (data != null) {
				RDNewmarketsIndexBean.userBean user = data.getUser();
				if (user != null) {
					// Only a user flagged as blacklisted blocks the action, after an alert showing
					// the server's message.
					if (user.is_black()) {
						res = false;
						Tips.showAlert(getActivity(), user.getIs_black_msg());
					}
				}
			}
		}
		return res;
	}

	/**
	 * 获取发布推荐所需的数据
	 */
	private void getDataTask() {
		JSONObject js = new JSONObject();
		try {
			String user_id = PersonSharePreference.getUserLogInId();
			// With a null id the request still goes out, but with an empty body.
			if (user_id != null) {
				js.put("user_id", user_id);
				js.put("os", 2);
			}
		} catch (Exception e) {
		}
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.NEWMARKETINDEX)
				.initPOST(false, js, true, new DataTaskListener() {

					@Override
					public void success(String result) {
						try {
							// A conversion failure is only printed, leaving rdiBean as it was
							// (null on the first run).
							rdiBean = JsonUtility.convertJS2Obj(result,
									RDNewmarketsIndexBean.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						// A failed request hides any waiting tip and leaves rdiBean unchanged, so
						// the publish dialog stays unavailable.
						Tips.hiddenWaitingTips(getActivity());
					}
				});
	}

	public void onEvent(CustomerEventBean event) {
		// Reads the stored customer-service unread count and passes whether it is above zero.
		int un_readnum = PersonSharePreference
				.getIntmes(PersonSharePreference.customer_mes_un_readnumber);
		Logger.i("inf", "========CustomerEventBean==un_readnum=" + un_readnum);
		setIsRecNewMes(un_readnum > 0);
	}

	public void onEvent(String keyWord) {
		// Any other string posted on the bus is ignored here.
		if (keyWord != null && keyWord.equals("vip_refresh")) {
			initUserInfoData();
		}

	}

	/**
	 * 会员状态更新
	 */
	public void onEvent(BuyVipStatusEventBean bean) {
		// Only status 1 triggers a refresh; other statuses are ignored.
		if (bean.getmStatus() == 1) {
			initUserInfoData();
		}
	}

	public void onEvent(WarmTipEventBean bean) {
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.i("info", "-----=mainFragment=onResume()==========");
		// Hides the soft keyboard each time the fragment resumes.
		SoftKeyboardUtil.hidenInputMethod(getActivity());
		/**
		 * 如果登陆了则刷新 数据
		 */
		if (PersonSharePreference.isLogInState(getActivity())
				&& AppMain.getApp().getApp_tab_index() == 4) {
			initData();
		}
		// Umeng page and session tracking started here is ended in onPause.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Logger.i("info", "==========MineFrag======onHiddenChanged=====rrrrrr=======hidden="
				+ hidden);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so this fragment stops receiving events once
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
}
