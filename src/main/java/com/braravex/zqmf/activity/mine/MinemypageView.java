/*
 * Renders a user profile page as a ListView whose inflated header holds the avatar, name, follow,
 * fan and post counts, balance rows and badge strips, and whose footer holds the logout entry,
 * with MyNotInteractionAdapter supplying the rows between them. setShowView picks mode 1 (own
 * page) or 2 (another user's page) and stores the host Handler used for later signals. Mode 2
 * fetches the other user and wires a follow toggle through FocusMatch. initUserInfoData loads the
 * logged-in user, fills the header, persists the profile into PersonSharePreference and then
 * chains getNewCount, which stores notification cursors and calls setnew to signal the host.
 * mContext is cast to Activity throughout, so the view must be built with an Activity context.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleganzhuActivity;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.activity.circle.MyCircleManageActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity;
import com.braravex.zqmf.activity.circle.bean.NewDetaBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.adapter.MyNotInteractionAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class MinemypageView extends RelativeLayout implements OnClickListener {

	private ImageView im_icon_url;
	private ListView listview;
	private MyNotInteractionAdapter hdnotAdapter;
	private LinearLayout ll_mobi, ll_modou, ll_moquan;
	private TextView tv_new_notice, tv_new_notice_att;// 新提醒
	private LinearLayout ll_guanzhu;
	private TextView tv_guanzhu;
	private TextView tv_fensi;
	private TextView tv_qingbao;
	private TextView tv_name;
	private TextView tv_mobi, tv_modou, tv_moquan;
	private RelativeLayout rl_votelayout;
	private LinearLayout ll_standing;

	public boolean loginFlag = false;
	private TextView im_icon_exit;
	private RelativeLayout rl_exit;

	private ImageView vip_img;
	/**
	 * Stays -1 until setShowView runs; onClick only acts on 1 or 2, so clicks that branch on type
	 * do nothing before then.
	 */
	private int type = -1;

	private LinearLayout llNewVip;// 多特权入口
	private TextView tv_vip_head_mark;
	private TextView tv_vip_head_desc;
	private ImageView iv_vip_mark;// 标示
	RelativeLayout my_account_rlayout;// 余额
	View view0, view3;
	TwoSizeTextView tv_mobi_twosize, tv_moquan_twosize;

	private LinearLayout ll_ltouzhu;
	TwoSizeTextView tv_ltouzyhu_twosize;
	private TextView tv_ltouzyhu_title;

	private TextView tv_vip_level;// vip等级
	private TextView tv_vip_time;// vip到期时间

	private RelativeLayout rl_vip_member;
	private TextView tv_mypage_new_tips;// 提示

	private LinearLayout ll_imicon;
	public FocusView ll_gz;
	LinearLayout ll_account_detail;
	/**
	 * Starts as an empty bean and is replaced, not mutated, by the success callbacks of
	 * getOterInfoData and initUserInfoData; click handlers read whichever bean the field holds at
	 * click time.
	 */
	public UserInfoBean userInfoBean = new UserInfoBean();
	/**
	 * Replaced by the parsed "data" object on each successful getNewCount response.
	 */
	public NewDetaBean.NewsCommBean newbean = new NewDetaBean.NewsCommBean();
	private String other_user_id;
	/**
	 * Supplied by setShowView; setnew sends it message 258 or 10, and cleanUserLoginData
	 * dispatches a message with arg1 44 through it.
	 */
	private Handler handler;
	private Context mContext;

	/**
	 * Constructor for views created in code; it inflates and wires everything at once, so the
	 * context must already be an Activity.
	 */
	public MinemypageView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	/**
	 * Constructor used when the view is inflated from XML; it runs the same setup as the code
	 * constructor.
	 */
	public MinemypageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	private void initview() {
		// Passing true attaches the inflated layout as a child of this RelativeLayout, so the
		// returned view is this view itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.circle_mypage_layout, this, true);
		listview = (ListView) view.findViewById(R.id.listview);
		// The cast throws ClassCastException when the view is built with a non-Activity context.
		hdnotAdapter = new MyNotInteractionAdapter((Activity) mContext);
		View headerview, footerview;
		// A freshly inflated ListView has no headers, so this branch runs once for each initview
		// call.
		if (listview.getHeaderViewsCount() <= 2) {
			headerview = View.inflate(mContext, R.layout.circle_mypage_heade_layout, null);
			listview.addHeaderView(headerview);
			// ListView's own lookup also searches its header and footer views, so these finds
			// succeed before the adapter is set.
			rl_votelayout = (RelativeLayout) listview.findViewById(R.id.rl_votelayouts);
			rl_votelayout.setOnClickListener(this);

			tv_name = (TextView) listview.findViewById(R.id.tv_name);
			im_icon_url = (ImageView) listview.findViewById(R.id.im_icon_url);
			ll_gz = (FocusView) listview.findViewById(R.id.ll_gz);
			llNewVip = (LinearLayout) listview.findViewById(R.id.llNewVip);
			my_account_rlayout = (RelativeLayout) listview.findViewById(R.id.my_account_rlayout);

			view0 = listview.findViewById(R.id.view0);
			view3 = listview.findViewById(R.id.view3);
			ll_account_detail = (LinearLayout) listview.findViewById(R.id.ll_account_detail);
			tv_mobi_twosize = (TwoSizeTextView) listview.findViewById(R.id.tv_mobi_twosize);
			tv_moquan_twosize = (TwoSizeTextView) listview.findViewById(R.id.tv_moquan_twosize);
			tv_ltouzyhu_twosize = (TwoSizeTextView) listview.findViewById(R.id.tv_ltouzyhu_twosize);
			tv_mobi = (TextView) listview.findViewById(R.id.tv_mobi);
			tv_modou = (TextView) listview.findViewById(R.id.tv_modou);
			tv_moquan = (TextView) listview.findViewById(R.id.tv_moquan);
			tv_ltouzyhu_title = (TextView) listview.findViewById(R.id.tv_ltouzyhu_title);
			ll_mobi = (LinearLayout) listview.findViewById(R.id.ll_mobi);
			ll_modou = (LinearLayout) listview.findViewById(R.id.ll_modou);
			ll_moquan = (LinearLayout) listview.findViewById(R.id.ll_moquan);
			ll_ltouzhu = (LinearLayout) listview.findViewById(R.id.ll_ltouzhu);
			try {
				// Both branches hide ll_modou; only the bet row depends on the stored flag, and it
				// is hidden when that flag is "0".
				if ("0".equals(PersonSharePreference.getAndroidShow())) {
					ll_ltouzhu.setVisibility(View.GONE);
					ll_modou.setVisibility(View.GONE);
				} else {
					ll_ltouzhu.setVisibility(View.VISIBLE);
					ll_modou.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			ll_mobi.setOnClickListener(this);
			ll_modou.setOnClickListener(this);
			ll_moquan.setOnClickListener(this);
			ll_ltouzhu.setOnClickListener(this);
			ll_guanzhu = (LinearLayout) listview.findViewById(R.id.ll_guanzhu);
			ll_guanzhu.setOnClickListener(this);
			tv_guanzhu = (TextView) listview.findViewById(R.id.tv_guanzhu);
			tv_fensi = (TextView) listview.findViewById(R.id.tv_fensi);
			tv_qingbao = (TextView) listview.findViewById(R.id.tv_qingbao);
			tv_new_notice = (TextView) listview.findViewById(R.id.tv_new_notice);
			tv_new_notice_att = (TextView) listview.findViewById(R.id.tv_new_notice_att);
			vip_img = (ImageView) listview.findViewById(R.id.vip_img);

			ll_standing = (LinearLayout) listview.findViewById(R.id.ll_standing);
			ll_standing.setOnClickListener(this);

			ll_imicon = (LinearLayout) listview.findViewById(R.id.ll_imicon);
			tv_vip_head_mark = (TextView) listview.findViewById(R.id.tv_vip_head_mark);
			tv_vip_head_desc = (TextView) listview.findViewById(R.id.tv_vip_head_desc);
			iv_vip_mark = (ImageView) listview.findViewById(R.id.iv_vip_mark);

			tv_vip_level = (TextView) listview.findViewById(R.id.tv_vip_level);
			tv_vip_time = (TextView) listview.findViewById(R.id.tv_vip_time);
			rl_vip_member = (RelativeLayout) listview.findViewById(R.id.rl_vip_member);
			rl_vip_member.setOnClickListener(this);
			tv_mypage_new_tips = (TextView) listview.findViewById(R.id.tv_mypage_new_tips);
			// Whatever the stored flag, the new-tips label starts hidden; only the VIP click in
			// onClick touches it again.
			if (!PersonSharePreference.getFlag("vip_new_tips")) {
				tv_mypage_new_tips.setVisibility(View.GONE);
			} else {
				tv_mypage_new_tips.setVisibility(View.GONE);
			}
		}

		if (listview.getFooterViewsCount() <= 2) {
			footerview = View.inflate(mContext, R.layout.circle_mypage_footer_layout, null);
			listview.addFooterView(footerview);
			rl_exit = (RelativeLayout) listview.findViewById(R.id.rl_exit);
			im_icon_exit = (TextView) listview.findViewById(R.id.im_icon_exit);
			im_icon_exit.setOnClickListener(this);

		}
		// The adapter is set after the header and footer are added, which older Android versions
		// require for addHeaderView.
		listview.setAdapter(hdnotAdapter);

		// A new callback is registered each time initview runs, that is, once per constructed
		// view. It is removed while the view is detached from its window.
		UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(moneyCallBack = new UserMoneyTopCallBack.UserMoneyCallBack() {
			@Override
			public void onUserMoneyCallBack(String s) {
				// Whatever the amount, the callback only raises the static isTrans flag;
				// initUserInfoData lowers it again when its request finishes.
				String result = StrUtil.resultStr(s, "#0.00");
				isTrans = true;
			}
		});
	}

	/**
	 * The same instance is added in initview and onAttachedToWindow and removed in
	 * onDetachedFromWindow.
	 */
	private UserMoneyTopCallBack.UserMoneyCallBack moneyCallBack;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers again on every attach, so a view that is detached and reattached receives
		// money updates again.
		UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(moneyCallBack);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		UserMoneyTopCallBack.getInst().removeUserMoneyChangeAction(moneyCallBack);
	}

	/**
	 * 设置view 状态
	 * 
	 * @param type
	 *            1自己的主页，2他人的主页
	 */
	public void setShowView(int type, String other_user_id, Handler handler) {
		// The fields are stored before the branch so onClick and setnew see the mode, the other
		// user's id and the handler even when type is neither 1 nor 2.
		this.other_user_id = other_user_id;
		this.type = type;
		this.handler = handler;
		if (type == 1) {
			// The follow button is only for other users' pages.
			ll_gz.setVisibility(View.GONE);
			if (PersonSharePreference.isLogInState(mContext)) {
				// Shows the cached nickname and avatar right away; initUserInfoData later
				// overwrites them with server data.
				tv_name.setText(PersonSharePreference.getNickName());
				if (mContext != null) {
					GlideImageUtil.getInstance().glideCircleLoadImage(mContext, PersonSharePreference.getUserImgURL(), im_icon_url, 4,
							R.drawable.error_heard);
				}
			}
			// userInfoBean is public, so it is null only if outside code assigned null; then the
			// adapter gets the plain menu list and no bean.
			if (userInfoBean == null) {
				hdnotAdapter.setList(AppConfig.getMypage(mContext), null);
			} else {
				hdnotAdapter.setList(getmypagetiList(), userInfoBean);
			}
			hdnotAdapter.setHandler(handler);
			// Both calls send their own requests; each updates the adapter only when its response
			// parses.
			getCartCount();// 获取购物车个数
			getMyMemberRedDot();// 获取我的会员红点

		} else if (type == 2) {
			// Removing these listeners makes the profile and standing rows inert on another user's
			// page; onClick also checks type for both.
			rl_votelayout.setOnClickListener(null);
			ll_standing.setOnClickListener(null);

			my_account_rlayout.setVisibility(View.GONE);
			view0.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			ll_account_detail.setVisibility(View.GONE);

			getOterInfoData(other_user_id);
			// The adapter receives the bean the field holds now; getOterInfoData's success
			// callback later reassigns the field instead of changing this object.
			hdnotAdapter.setList(getTapagetiList(), other_user_id, userInfoBean);
			rl_vip_member.setVisibility(GONE);
			// view4 is looked up on demand because no field keeps it.
			listview.findViewById(R.id.view4).setVisibility(GONE);
		}
	}

	private ArrayList<MinenewsBean> getTapagetiList() {
		return AppConfig.getTapage(mContext);
	}

	/**
	 * Builds the own-page menu list from AppConfig and resets adapter counters; it needs rl_exit,
	 * which only the footer branch of initview sets.
	 */
	private ArrayList<MinenewsBean> getmypagetiList() {
		ArrayList<MinenewsBean> mypage = AppConfig.getMypage(mContext);
		String qudao = StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
		if ((userInfoBean.getIs_qutouzhu_open() != null) && (userInfoBean.getIs_qutouzhu_open().equals("1"))) {
			StrUtil.contains(AppConfig.strs_not_qtz_mes, qudao);
		}

		int picnum = PersonSharePreference.getIntmes("order_publish_white");
		int orders_user = PersonSharePreference.getIntmes("order_follow_white");
		// Counters reset only when neither flag equals 1; for example picnum 0 and orders_user 1
		// leaves the cart and market counts untouched.
		if ((1 != picnum) && (1 != orders_user)) {
			hdnotAdapter.setCartCount("0");// 设置购物车
			hdnotAdapter.setMarketCount("0", "");
		}
		// The logout row is shown only on the own page, because only this path reveals it.
		rl_exit.setVisibility(View.VISIBLE);

		return mypage;
	}

	/**
	 * 获取我的会员红点
	 */
	private void getMyMemberRedDot() {
		// POSTs with no body; optInt yields 0 when "num" is missing, so a response without it
		// clears the member badge count.
		VolleyTask vtask = new VolleyTask(mContext, AppIntefaceUrlConfig.MY_MEMBER_RED_DOT);
		vtask.initPOST(null, false, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					JSONObject json = new JSONObject(result);
					int count = json.optInt("num");
					Logger.i("-----count----min---->" + count);
					hdnotAdapter.setMemberNum(count);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {

			}
		});
	}

	/**
	 * 获取他人信息数据
	 */
	private void getOterInfoData(String user_id) {
		// Builds a request naming both the profile owner and the logged-in viewer; a JSONException
		// is swallowed and the request goes out with whatever keys were already put.
		JSONObject json = new JSONObject();
		try {
			json.put("others_user_id", user_id);// 他人
			json.put("user_id", PersonSharePreference.getUserLogInId());

		} catch (Exception e) {

		}

		VolleyTask vtask = new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_Comment_OTHERSHOME);
		vtask.initPOST(json, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// The whole response body is mapped onto UserInfoBean; any exception from here
					// to the end of the block shows the parse-error tip.
					userInfoBean = mapper.readValue(result, UserInfoBean.class);
					tv_name.setText(userInfoBean.getNick_name());
					tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
					tv_fensi.setText(userInfoBean.getFensiNum());
					tv_qingbao.setText(userInfoBean.getZhanNum());

					userInfoBean.getRole();

					settqIcon();

					String url = userInfoBean.getAvater();
					GlideImageUtil.getInstance().glideCircleLoadImage(mContext, url, im_icon_url, 4,
							R.drawable.error_heard);

					// The button state follows is_guanzhu before the button is made visible, so it
					// never appears in a stale state.
					setFocusState(userInfoBean.getIs_guanzhu());
					ll_gz.setVisibility(View.VISIBLE);
					ll_gz.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Reads userInfoBean at click time, so after FocusMatch flips
							// is_guanzhu the next click sends the opposite action: 1 sends "del",
							// which sets it to 0, so the next click sends "add".
							if (PersonSharePreference.isLogInState(mContext)) {
								if (!userInfoBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
									FocusMatch(userInfoBean.getUser_id() + "", (userInfoBean.getIs_guanzhu() == 1) ? "del" : "add");
								} else {
									Tips.showTips((Activity) mContext, "不能关注自己！");
								}
							} else {
								// When logged out, the follow attempt runs only after a successful
								// login, with the same self-follow check against the newly stored
								// login id.
								LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
									@Override
									public void success() {
										if (!userInfoBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
											FocusMatch(userInfoBean.getUser_id() + "", (userInfoBean.getIs_guanzhu() == 1) ? "del" : "add");
										} else {
											Tips.showTips((Activity) mContext, "不能关注自己！");
										}
									}

									@Override
									public void onFail() {

									}
								});
							}
						}
					});
				} catch (Exception e) {
					Tips.showTips((Activity) mContext, "数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}

	/**
	 * 获取购物车个数
	 */
	private void getCartCount() {
		// optString yields "" for missing keys, so a response without cart_count sets the cart
		// count to an empty string.
		VolleyTask vtask = new VolleyTask(mContext, AppIntefaceUrlConfig.LAIBETAPI_GETCARTCOUNT);
		vtask.initPOST(null, false, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					JSONObject json = new JSONObject(result);
					String count = json.optString("cart_count");
					String left_can_follow_num = json.optString("left_can_follow_num");
					String left_can_follow_content = json.optString("left_can_follow_content");
					Logger.i("-----count----min---->" + count);
					hdnotAdapter.setCartCount(count);// 设置购物车
					// The market count only changes when the server sends content text; otherwise
					// the adapter keeps its previous values, such as the "0" and "" set by
					// getmypagetiList.
					if (StrUtil.isNotEmpty(left_can_follow_content))
						hdnotAdapter.setMarketCount(left_can_follow_num, left_can_follow_content);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {

			}
		});
	}

	/**
	 * Rebuilds two badge strips from userInfoBean: the server-sent icon URLs and five fixed role
	 * flags.
	 */
	private void settqIcon() {

		// llNewVip is cleared only when new icons arrive, so an empty or missing array leaves the
		// previous icons in place.
		if (userInfoBean.getSuper_icon() != null && userInfoBean.getSuper_icon().length > 0) {
			llNewVip.removeAllViews();
			for (String url : userInfoBean.getSuper_icon()) {
				ImageView view = new ImageView(mContext);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each remote icon is a square of dimen_20 with a dimen_4 gap on its right.
				int viplen = getResources().getDimensionPixelSize(R.dimen.dimen_20);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viplen, viplen);
				lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_4);
				GlideImageUtil.getInstance().glideLoadImage(mContext, url, view);
				llNewVip.addView(view, lp);
				llNewVip.invalidate();
			}

		}

		ll_imicon.removeAllViews();
		Map<String, String> maps = new LinkedHashMap<>();

		// Each of the five flags defaults to "0" when empty, so every map value is non-null and
		// the equals calls below cannot throw.
		if (!TextUtils.isEmpty(userInfoBean.getOpen_market())) {
			maps.put("im_open", userInfoBean.getOpen_market());
		} else {
			maps.put("im_open", "0");
		}

		if (!TextUtils.isEmpty(userInfoBean.getIs_vipmember())) {
			maps.put("im_vip", userInfoBean.getIs_vipmember());
		} else {
			maps.put("im_vip", "0");
		}

		if (!TextUtils.isEmpty(userInfoBean.getIs_jcd())) {
			maps.put("im_jc", userInfoBean.getIs_jcd());
		} else {
			maps.put("im_jc", "0");
		}

		if (!TextUtils.isEmpty(userInfoBean.getIs_trainer())) {
			maps.put("im_tc", userInfoBean.getIs_trainer());
		} else {
			maps.put("im_tc", "0");
		}

		if (!TextUtils.isEmpty(userInfoBean.getIs_qutouzhu())) {
			maps.put("im_tz", userInfoBean.getIs_qutouzhu());
		} else {
			maps.put("im_tz", "0");
		}
		// LinkedHashMap keeps insertion order, so two passes put every "1" flag first and the rest
		// after, each group in its original order; open=0, vip=1, jc=0, tc=1, tz=0 yields vip, tc,
		// open, jc, tz.
		Map<String, String> maps2 = new LinkedHashMap<>();

		// 已开通的标识排在前面
		for (String skey : maps.keySet()) {
			if (maps.get(skey).equals("1")) {
				maps2.put(skey, maps.get(skey));
			}
		}

		for (String skey : maps.keySet()) {
			if (!maps.get(skey).equals("1")) {
				maps2.put(skey, maps.get(skey));
			}
		}
		// Every key gets a dimen_16 square ImageView, but only flags equal to "1" receive a
		// drawable; the others are added with no image and still take their slot.
		for (String skey : maps2.keySet()) {
			ImageView img_icon;
			img_icon = new ImageView(mContext);
			int max = getResources().getDimensionPixelSize(R.dimen.dimen_16);

			if (skey.equals("im_open")) {
				if (maps2.get(skey).equals("1")) {
					img_icon.setImageResource(R.drawable.im_open1);
				}
			} else if (skey.equals("im_vip")) {
				if (maps2.get(skey).equals("1")) {
					img_icon.setImageResource(R.drawable.vip_icon1);

				}
			} else if (skey.equals("im_jc")) {
				if (maps2.get(skey).equals("1")) {
					img_icon.setImageResource(R.drawable.jinccai_icon1);
				}
			} else if (skey.equals("im_tc")) {
				if (maps2.get(skey).equals("1")) {
					img_icon.setImageResource(R.drawable.train_teacher1);
				}
			} else if (skey.equals("im_tz")) {
				if (maps2.get(skey).equals("1")) {
					img_icon.setImageResource(R.drawable.touzhu_icon1);

				}
			}
			ll_imicon.addView(img_icon, max, max);
		}
	}

	/**
	 * Sends a follow ("add") or unfollow ("del") request; each body key is added only when its
	 * value is non-empty.
	 */
	private void FocusMatch(String focus_user_id, final String status) {
		JSONObject json = new JSONObject();
		try {
			if (!TextUtils.isEmpty(focus_user_id)) {
				json.put("gz_user_id", focus_user_id);// 他人
			}
			String loginId = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(loginId)) {
				json.put("fans_id", loginId);
			}
			if (!TextUtils.isEmpty(status)) {
				json.put("status", status);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask vtask = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
		vtask.initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					BaseBean bean = mapper.readValue(result, BaseBean.class);

					// Only msg_code "9004" counts as success; any other code shows the failure tip
					// for the requested action and leaves the state unchanged.
					if (bean.getMsg_code().equals("9004")) {
						if ("del".equals(status)) {
							Tips.showTips((Activity) mContext, "已取消关注");
							// setFocusState receives 2 here, which it treats like any value other
							// than 1.
							setFocusState(2);
							userInfoBean.setIs_guanzhu(0);
							// The decrement is applied only while the count is above zero, so the
							// shown fan count never goes below zero; "5" becomes "4".
							if (StrUtil.toInt(userInfoBean.getFensiNum()) > 0) {
								tv_fensi.setText((StrUtil.toInt(userInfoBean.getFensiNum()) - 1) + "");
								userInfoBean.setFensiNum((StrUtil.toInt(userInfoBean.getFensiNum()) - 1) + "");
							}

						} else {
							Tips.showTips((Activity) mContext, "已关注成功");
							setFocusState(1);
							userInfoBean.setIs_guanzhu(1);
							// A count of "0" becomes "1"; the label and the bean are updated
							// together, so later clicks work from the new count.
							if (StrUtil.toInt(userInfoBean.getFensiNum()) >= 0) {
								tv_fensi.setText((StrUtil.toInt(userInfoBean.getFensiNum()) + 1) + "");
								userInfoBean.setFensiNum((StrUtil.toInt(userInfoBean.getFensiNum()) + 1) + "");
							}

						}
					} else {
						if ("del".equals(status)) {
							Tips.showTips((Activity) mContext, "取消关注失败");
						} else {
							Tips.showTips((Activity) mContext, "关注失败");
						}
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
	 * Status 1 (following) sets the view flag to false; any other value, including 0 and 2, sets
	 * it to true.
	 */
	private void setFocusState(int status) {
		if (status == 1) {
			ll_gz.setViewflag(false);
		} else {
			ll_gz.setViewflag(true);
		}
	}

	/**
	 * Static, so all instances share it; the money callback sets it, and initUserInfoData clears
	 * it when its request finishes.
	 */
	public static boolean isTrans = false;

	/**
	 * 获取数据
	 */
	public void initUserInfoData() {
		// Public entry point the host calls to refresh the own profile; a successful parse ends by
		// chaining getNewCount.
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {

		}
		VolleyTask vtask = new VolleyTask(mContext, AppIntefaceUrlConfig.GET_UINFO_URL);
		vtask.initPOST(json, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					userInfoBean = mapper.readValue(result, UserInfoBean.class);
					tv_name.setText(userInfoBean.getNick_name());
					tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
					tv_fensi.setText(userInfoBean.getFensiNum());
					tv_qingbao.setText(userInfoBean.getZhanNum());

					// Balance and wallet are summed with empty values read as "0.00"; "12.5" plus
					// "3.25" gives 15.75, formatted with "#0.00" as "15.75" and split at the dot
					// for the two-size view.
					String money1 = userInfoBean.getMoney();
					String money2 = userInfoBean.wallet_money;
					money1 = TextUtils.isEmpty(money1) ? "0.00" : money1;
					money2 = TextUtils.isEmpty(money2) ? "0.00" : money2;
					try {
						float money32 = Float.parseFloat(money1) + Float.parseFloat(money2);
						money1 = StrUtil.resultStr(String.valueOf(money32), "#0.00");// 带钱包
						tv_mobi_twosize.setSplitText(money1, ".");
					} catch (Exception e) {
						e.printStackTrace();
						tv_mobi_twosize.setSplitText("0.00", ".");
					}

					{
						if (TextUtils.isEmpty(userInfoBean.beanMoney)) {
							tv_modou.setText("0");
						} else {
							tv_modou.setText(userInfoBean.beanMoney);
						}
					}

					String coupon_number = userInfoBean.getCoupon_number();
					// The unit character is appended and then used as the split marker, so the
					// number and its unit get the view's two sizes.
					tv_moquan_twosize.setSplitText(coupon_number + "张", "张");
					if (userInfoBean.bet != null) {
						UserInfoBean.Bet betobj = userInfoBean.bet;
						tv_ltouzyhu_title.setText(betobj.title);

						try {
							if ("0".equals(PersonSharePreference.getAndroidShow())) {
								ll_ltouzhu.setVisibility(View.GONE);
							} else {
								// When the stored flag is not "0", the row follows the bet's
								// can_show value, and the finally block below decides the final
								// state.
								ll_ltouzhu.setVisibility((1 == betobj.can_show) ? View.VISIBLE : View.GONE);

							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}

						if (1 == betobj.is_lai_user) {
							String money11 = betobj.lai_total;
							tv_ltouzyhu_twosize.setSplitText(money11, ".");
						} else {// 客服留言
							// scale is overwritten with the service label, so the text is ad
							// followed by that label; with a 3-character ad, the 12dp size span
							// covers [0,3) and the colour span covers [3,9) over the 6-character
							// label.
							betobj.scale = "【客服留言】";
							tv_ltouzyhu_twosize.setTextColorBig(getResources().getColor(R.color.day_content_font1));
							SpannableStringBuilder styled = new SpannableStringBuilder(betobj.ad + betobj.scale);
							ForegroundColorSpan mforegroundcolorspan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.score_yellow_bg));
							styled.setSpan(new AbsoluteSizeSpan(Tools.dpToPx(getResources(), 12)), 0, betobj.ad.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							styled.setSpan(mforegroundcolorspan, betobj.ad.length(), (betobj.ad.length() + betobj.scale.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							tv_ltouzyhu_twosize.setTextForBig(styled);
						}
					}

					hdnotAdapter.setOnlineText(userInfoBean.work_oration_time, userInfoBean.holidays_oration_time);
					// The avatar reloads only when the server URL differs from the cached one;
					// this comparison must run before saveUserImgURL below overwrites the cache.
					if (!PersonSharePreference.getUserImgURL().equals(userInfoBean.getAvater())) {
						String url = userInfoBean.getAvater();
						GlideImageUtil.getInstance().glideCircleLoadImage(mContext, url, im_icon_url, 4,
								R.drawable.error_heard);
					}

					settqIcon();

					// Persists the fresh profile and marks the user logged in, so other screens
					// and the next setShowView read these values.
					PersonSharePreference.saveUserLevel(userInfoBean.getRole_name());
					PersonSharePreference.saveUserMoney(userInfoBean.getMoney());
					PersonSharePreference.setLogInState(true);
					PersonSharePreference.saveNickName(userInfoBean.getNick_name());
					PersonSharePreference.saveUserLogInId(userInfoBean.getUser_id());
					PersonSharePreference.saveUserImgURL(userInfoBean.getAvater());
					PersonSharePreference.saveUserPhone(userInfoBean.getMobilephone());
					PersonSharePreference.saveUserEmail(userInfoBean.getEmail());
					PersonSharePreference.setverify_account(userInfoBean.getVerify_account());
					PersonSharePreference.setexpert_vest(userInfoBean.getExpert_vest());
					PersonSharePreference.saveWarning(userInfoBean.getVerify_text());

					// The nick status is saved only when present, so a missing value keeps the
					// stored one.
					if (!TextUtils.isEmpty(userInfoBean.getNick_status())) {
						PersonSharePreference.saveUserNickStatus(StrUtil.toInt(userInfoBean.getNick_status()));
					}
					PersonSharePreference.setIs_phone(userInfoBean.getIs_phone());
					// The wallet flag is true only when is_wallet is exactly 1.
					PersonSharePreference.setFlag("money_wallet_use", userInfoBean.getIs_wallet() == 1 ? true : false);

					// Both run only when parsing succeeded, because they sit inside the try before
					// the catch.
					getUserTypeForHall(userInfoBean);
					getNewCount();
				} catch (Exception e) {
					Tips.showTips((Activity) mContext, "数据解析错误");
					e.printStackTrace();
				} finally {
					// This block always runs last, after success or a parse failure. It keeps
					// ll_ltouzhu hidden when the bet's can_show value is not 1. A channel of
					// "baidu" hides the row, and a missing channel throws
					// inside this try, which is only logged.
					isTrans = false;
					try {
						if ("0".equals(PersonSharePreference.getAndroidShow())) {
							ll_ltouzhu.setVisibility(View.GONE);
						} else {
							String qudao = StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
							if (qudao.equals("baidu")) {
								ll_ltouzhu.setVisibility(View.GONE);
							} else {
								// A missing bet object leaves the row visible; a bet whose
								// can_show is 1 also shows it.
								ll_ltouzhu.setVisibility((userInfoBean.bet == null || 1 == userInfoBean.bet.can_show) ? View.VISIBLE : View.GONE);

							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				isTrans = false;
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}

	/**
	 * 设置用户在大厅的类型
	 * 
	 * @param bean
	 */
	private void getUserTypeForHall(UserInfoBean bean) {
		// Picks one hall label in priority order: a positive oversea_person_id first, then trainer
		// equal to 1, then open_market equal to 1; a trainer who also has open_market 1 gets the
		// trainer label.
		String type = "";
		int i = 1;
		if (StrUtil.toInt(bean.getOversea_person_id()) > 0) {
			type = "情报师";
		} else if (i == StrUtil.toInt(bean.getIs_trainer())) {
			type = "培训师";
		} else if (i == StrUtil.toInt(bean.getOpen_market())) {
			type = "分析师";
		}
		// Always written, so a user matching no rule stores "" and clears any earlier label.
		PersonSharePreference.setStringMes("hall_user_type", type);
	}

	/**
	 * 获取新提醒
	 */
	public void getNewCount() {
		// Sends the last-seen id for five categories so the server can return only items newer
		// than those ids.
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("inter_last_id", PersonSharePreference.getinter_user_max_id());// 互动-
			json.put("cite_last_id", PersonSharePreference.getcite_user_max_id());// @-
			json.put("collect_last_id", PersonSharePreference.getcollect_user_max_id());// 收藏-
			json.put("comment_last_id", PersonSharePreference.getcomment_user_max_id());// 评论-
			json.put("train_last_id", PersonSharePreference.gettrain_reward_max_id());// 培训

		} catch (Exception e) {
		}
		VolleyTask vtask = new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.CIRCLE_INTERACTIVEINFO);
		vtask.initPOST(json, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					JSONObject obj = new JSONObject(result);
					newbean = mapper.readValue(obj.optString("data"), NewDetaBean.NewsCommBean.class);
					try {
						// The app notice is optional; a bad notice is logged and does not stop the
						// category counts below from being stored.
						if (!obj.isNull("appNotice")) {
							String appNotice = obj.optString("appNotice");
							AppNotice news = mapper.readValue(appNotice, AppNotice.class);
							if (news != null) {
								PersonSharePreference.setAppNotice(mapper.writeValueAsString(news));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The notice counts are read only after the notice has been stored; types 3
					// and 4 toggle the two new-notice markers.
					int count = StrUtil.getAppNoticeCount(3);
					if (count > 0) {
						tv_new_notice.setVisibility(View.VISIBLE);
					} else {
						tv_new_notice.setVisibility(View.GONE);
					}
					int countAtt = StrUtil.getAppNoticeCount(4);
					if (countAtt > 0) {
						tv_new_notice_att.setVisibility(View.VISIBLE);
					} else {
						tv_new_notice_att.setVisibility(View.GONE);
					}

					// Each category's new count accumulates: a stored 2 plus a server "3" saves 5,
					// while the max id is replaced so the next request asks only for newer items.
					PersonSharePreference.saveinter_new_num(StrUtil.toInt(newbean.getInter_new_num()) + PersonSharePreference.getinter_new_num());
					PersonSharePreference.saveinter_user_max_id(StrUtil.toInt(newbean.getInter_user_max_id()));
					PersonSharePreference.savecite_new_num(StrUtil.toInt(newbean.getCite_new_num()) + PersonSharePreference.getcite_new_num());
					PersonSharePreference.savecite_user_max_id(StrUtil.toInt(newbean.getCite_user_max_id()));
					PersonSharePreference.savecollect_new_num(StrUtil.toInt(newbean.getCollect_new_num()) + PersonSharePreference.getcollect_new_num());
					PersonSharePreference.savecollect_user_max_id(StrUtil.toInt(newbean.getCollect_user_max_id()));
					PersonSharePreference.savecomment_new_num(StrUtil.toInt(newbean.getComment_new_num()) + PersonSharePreference.getcomment_new_num());
					PersonSharePreference.savecomment_user_max_id(StrUtil.toInt(newbean.getComment_user_max_id()));
					PersonSharePreference.savetrain_new_num(StrUtil.toInt(newbean.getTrain_new_num()) + PersonSharePreference.gettrain_new_num());
					PersonSharePreference.savetrain_reward_max_id(StrUtil.toInt(newbean.getTrain_reward_max_id()));
					// Runs only after all counters and ids are saved, since setnew reads them back
					// from preferences.
					setnew();
				} catch (Exception e) {
					Tips.showTips((Activity) mContext, "数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}

	private void setnew() {
		// The database is closed right after the single unread query, before any value is used.
		CacheDB dao = new CacheDB(getContext());
		int unReadCount = dao.selectMesUnRead(0);
		dao.closeDB();
		Logger.i("===setnew===unReadCount=" + unReadCount);
		int interNewNum = PersonSharePreference.getinter_new_num();// 互动
		int citeNewNum = PersonSharePreference.getcite_new_num();// 艾特我的
		int collectNewNum = PersonSharePreference.getcollect_new_num();// 收藏我的
		int commentNewNum = PersonSharePreference.getcomment_new_num();// 评论我的
		int trainNewNum = PersonSharePreference.gettrain_new_num();// 培训悬赏我的
		// The host signal depends on this total; the stored home count instead combines the unread
		// messages with notice type 5.
		int totalNewCount = interNewNum + citeNewNum + collectNewNum + commentNewNum + trainNewNum + unReadCount;
		int noticeWmCount = StrUtil.getAppNoticeCount(5);
		int homeThreeCount = unReadCount + noticeWmCount;
		PersonSharePreference.setIntMessCount(homeThreeCount);
		// With every counter zero but one unread message, the total is 1 and message 258 is sent;
		// a zero total sends 10, and a null handler sends nothing.
		if (totalNewCount > 0 && handler != null) {
			Log.e("tag", "发送消息提示" + unReadCount);
			handler.sendEmptyMessage(258);
		} else {
			if (handler != null)
				handler.sendEmptyMessage(10);
		}
	}

	@Override
	public void onClick(View v) {

		// Views are matched by identity against the stored fields, so only rows wired in initview
		// reach these branches.
		if (v == ll_guanzhu) {
			if (type == 1) {
				MyFollowActivity.show((Activity) mContext, null, 0);
			} else if (type == 2) {
				CircleganzhuActivity.show((Activity) mContext, other_user_id);
			}
		}

		else if (v == ll_standing) {
			if (type == 1) {
				// Records the current post count for the logged-in user in the local cache before
				// opening the management screen.
				CacheDB dao = new CacheDB(mContext);
				dao.updatecircle_newBan(PersonSharePreference.getUserLogInId(), userInfoBean.getZhanNum());
				dao.closeDB();
				MyCircleManageActivity.show((Activity) mContext);
			}
		} else if (v == rl_votelayout) {// 个人资料点击
			if (type == 1) {
				UserInfoActivity.show((Activity) mContext, userInfoBean.getAvater(), userInfoBean.getEmail(),
						userInfoBean.getMobilephone(), userInfoBean.getQq(), userInfoBean.getSummary(),
						userInfoBean.getGood_league());
			}
		} else if (v == ll_mobi) {// 账户余额点击
			RechargeActivity.show((Activity) mContext);
			AppConfig.recharge = StrUtil.getResoucesStr(mContext, R.string.home_mine);
		} else if (v == ll_modou) {// 魔豆
			MyWebViewForumActivity.show((Activity) mContext,
					PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
					MyWebViewForumActivity.h5_type_forum_exchange, "","",
					"", "1", PersonSharePreference.getUserLogInId());

		} else if (v == ll_moquan) {// 魔券
			AccountCouponActivity.show((Activity) mContext);

		} else if (v == ll_ltouzhu) {// 莱投注
			// Returns when any link in the chain to the bet URL is missing, since those fields
			// come from the server.
			if (userInfoBean == null || userInfoBean.bet == null || userInfoBean.bet.url == null) {
				return;
			}

			ClutterFunction.pageShow((Activity) mContext, userInfoBean.bet.url, "i_go_lai_bet", 0,
					PersonSharePreference.getUserLogInId());

		} else if (v == im_icon_exit) {
			loginFlag = false;
			// Logout goes through a confirmation dialog; only its confirm button clears the
			// session, and cancel just dismisses it.
			final Dialog dialogLogout = new Dialog(getContext(), R.style.mydialog);
			dialogLogout.setContentView(R.layout.dialog_logout);
			dialogLogout.findViewById(R.id.dialog_tv_ok).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					cleanUserLoginData();
					dialogLogout.dismiss();
				}
			});
			dialogLogout.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogLogout.dismiss();
				}
			});
			dialogLogout.show();
		} else if (v == rl_vip_member) {
			CubeMemberActivity.show((Activity) getContext());
			// Storing the flag records that the member page was opened, and the tip label is
			// hidden at once.
			PersonSharePreference.setFlag("vip_new_tips", true);
			tv_mypage_new_tips.setVisibility(View.GONE);
		}
	}

	/**
	 * Logs the user out: clears the push alias, wipes local user data and tells the rest of the
	 * app through events and the host handler.
	 */
	private void cleanUserLoginData() {
		try {
			// Runs in its own try so a push-service failure does not skip the local cleanup below.
			JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
				@Override
				public void gotResult(int code, String alias, Set<String> tags) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			LoginUtil.cleanUserData((Activity) mContext);
			EventBus.getDefault().post(new FirstLoginBean(1));
			EventBus.getDefault().post(new MyUserDataEventBean("", false));
			Message m = new Message();
			m.arg1 = 44;
			// dispatchMessage runs the handler's handleMessage synchronously on this thread
			// instead of queueing; with no handler from setShowView it throws, the catch logs it,
			// and the final InMineBean event is not posted.
			handler.dispatchMessage(m);
			EventBus.getDefault().post(new InMineBean(2));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Exposes the header's profile row so the host can place or style it.
	 */
	public RelativeLayout getTitleView() {
		return rl_votelayout;
	}

}
