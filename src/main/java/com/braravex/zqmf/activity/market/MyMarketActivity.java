/*
 * Shows the signed-in user's market page: a header with avatar, name, fans, follows and balance
 * above a tab strip and a pager of market fragments. show() passes the tab index as "number", and
 * onInitParams reads it back. setupViews then builds the title bar, which starts the user-info
 * request, and binds the views. The request's success callback fills the header and only then
 * builds the pager, because two of the fragments need the parsed userInfoBean. The onEvent
 * handlers update the status of entries in all_recom, matched by box id, and redraw
 * recommenAdapter. Clicks route to publishing, the personal home page or the self card.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.fragment.MarketAttentionFragment;
import com.braravex.zqmf.activity.market.fragment.MarketConsumeFragment;
import com.braravex.zqmf.activity.market.fragment.MarketOrderChildFragment;
import com.braravex.zqmf.activity.market.fragment.MarketOrderFragment;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.mine.SelfCardActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.swipemenu.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyMarketActivity extends BasicActivity
		implements View.OnClickListener, ViewPager.OnPageChangeListener{

	// 我的推荐
	private View v_recomm_my_market;
	private TextView fans,title,attention,mark_money;
	private ImageView header,im_open,im_vip,im_jc;

	private CommonTopView topView;// 头部
	private LinearLayout stickyLayout;

	private NoScrollViewPager my_market_viewpager;// viewpager

	private ImageView recom_apply;// 申请

	private int pageNO = 1;

	private TabsView tabsView;
	private TextView rightTextView;
	private UserInfoAccountBean userInfoBean;
	private ImageView vipImg;
	private RelativeLayout sticky_header;
	private MyMarketRecommAdapter recommenAdapter;

	/**
	 * Puts the requested tab index under "number"; onInitParams reads it back with getInt, which
	 * gives 0 when the key is absent.
	 */
	public static void show(Activity mContext,int number) {
		Intent intent = new Intent(mContext, MyMarketActivity.class);
		Bundle mBundle=new Bundle();
		mBundle.putInt("number", number);
		intent.putExtras(mBundle);
		mContext.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle mBundle) {
		number = mBundle.getInt("number");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.recomm_my_market);
		initHeardView();// 标题栏
		initView();// View 初始化
		cfc = new ClutterFunction(this);
		recom_apply.setVisibility(View.VISIBLE);
		recom_apply.setImageResource(R.drawable.recom_apply);
		recom_apply.setPadding(10, 5, 10, 5);
		recom_apply.setOnClickListener(this);
		setfirstView();
	}

	/**
	 * Only 0, 1 and 2 are handled; any other number leaves the pager where it is. Index 2 also
	 * sets custom_recomm to 2.
	 */
	private void setfirstView() {
			if (number == 0) {
				my_market_viewpager.setCurrentItem(0);
			}else if (number == 1) {
				my_market_viewpager.setCurrentItem(1);
			}else if (number == 2) {
				custom_recomm = 2;
				my_market_viewpager.setCurrentItem(2);
			}
	}

	/**
	 * Builds the attention, consume (type 1) and recommend (type 2) fragments, adding the order
	 * fragment only when the "order_follow_white" preference is 1. This gives either three or four
	 * pages.
	 */
	private void initViewPager(boolean isRequest) {
		ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(MarketAttentionFragment.newInstance());
		mFragmentList.add(MarketConsumeFragment.newInstance(1,userInfoBean));
		mFragmentList.add(MarketConsumeFragment.newInstance(2,userInfoBean));//我的推荐

		if (PersonSharePreference.getIntmes("order_follow_white") == 1) {
			mFragmentList.add(MarketOrderFragment.newInstance());
		}

		CircleFragmentAdapter adapter = new CircleFragmentAdapter(getSupportFragmentManager(), mFragmentList);
		my_market_viewpager.setAdapter(adapter);
		my_market_viewpager.setCurrentItem(number);
		// The limit is the page count, so every fragment stays in memory and keeps its state when
		// tabs switch.
		my_market_viewpager.setOffscreenPageLimit(mFragmentList.size());// 缓存全部页面

		// recommenAdapter stays null until this runs, so onEvent calls that arrive first fail
		// inside their try blocks, and the exception is only printed.
		recommenAdapter = new MyMarketRecommAdapter(this);

	}

	/** title 栏 */
	private void initHeardView() {
		topView = (CommonTopView) findViewById(R.id.topview);
		rightTextView = topView.getRightTextView();
		rightTextView.setOnClickListener(this);
		topView.setAppTitle(getString(R.string.my_marekt));
		TextView rightTextView2 = topView.getRightTextView();
		rightTextView2.setVisibility(View.VISIBLE);
		Drawable drawable = getResources().getDrawable(R.drawable.recom_wo_2);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// setCompoundDrawables needs explicit bounds, which is why they are set to the drawable's
		// minimum size on the line above.
		topView.getRightTextView().setCompoundDrawables(drawable, null, null, null);
		topView.getRightTextView().setVisibility(View.VISIBLE);
		topView.getRightTextView().setOnClickListener(this);

		recom_apply = (ImageView) findViewById(R.id.iv_play_pptv);

		initUserInfoData(true);

	}

	private void initView() {

		v_recomm_my_market = findViewById(R.id.v_recomm_my_market);// 我的推荐
		vipImg = (ImageView) findViewById(R.id.vip_img);

		v_recomm_my_market.setVisibility(View.GONE);

		sticky_header = (RelativeLayout) findViewById(R.id.sticky_header);
		sticky_header.setOnClickListener(this);
		my_market_viewpager = (NoScrollViewPager) findViewById(R.id.my_market_viewpager);
		fans = (TextView) findViewById(R.id.tv_recom_new_header_fans);
		title = (TextView) findViewById(R.id.tv_recom_new_header_title);
		attention = (TextView) findViewById(R.id.tv_recom_new_header_attention);
		header = (ImageView) findViewById(R.id.iv_recomm_market_head);
		im_open = (ImageView) findViewById(R.id.im_open);
		im_vip = (ImageView) findViewById(R.id.im_vip);
		im_jc = (ImageView) findViewById(R.id.im_jc);
		mark_money = (TextView) findViewById(R.id.tv_recom_new_money);
		tabsView = (TabsView) findViewById(R.id.tabsview_mymarket);
		// The tab titles come from initTitles, and the highlighted tab starts at the number passed
		// to show().
		tabsView.setTitles(initTitles(), true, ThemeSwitchUtils.getscore_item_bg(), ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
		tabsView.setActionTab(number, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
		tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int i) {
				// Each tab index maps to the pager page with the same index; indexes outside 0–3
				// are ignored.
				switch (i) {
					case 0:
						my_market_viewpager.setCurrentItem(0);
						break;
					case 1:
						my_market_viewpager.setCurrentItem(1);
						break;
					case 2:
						my_market_viewpager.setCurrentItem(2);
						break;
					case 3:
						my_market_viewpager.setCurrentItem(3);
						break;
					default:
						break;
				}
			}
		});

		stickyLayout = (LinearLayout) findViewById(R.id.sl_sticky);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_play_pptv:// 申请
				// Publishing needs a verified account ("1"); otherwise a login/account dialog is
				// shown instead.
				if (PersonSharePreference.getverify_account().equals("1")) {
					sendListener();
				}else {
					createdialog = new LoginNewAccountdailog(this);
					createdialog.showDialog(this, 0, 0);
				}
				break;
			case R.id.tv_topRightText:// 个人主页
				PersonalHomePageActivity.show(this,PersonSharePreference.getUserLogInId(), "", 0);
				break;
			case R.id.sticky_header:
				SelfCardActivity.show(this);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page start/end and resume/pause analytics calls are paired across onResume and
		// onPause, keyed by the simple class name.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The fourth "order" title needs two conditions: getAndroidShow must not be "0" and
	 * "order_follow_white" must be 1. The pager's fourth page checks only the second.
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> command2Titles = new ArrayList<String>();
		command2Titles.add(getString(R.string.my_market_subscribe));
		command2Titles.add(getString(R.string.my_market_consume));
		command2Titles.add(getString(R.string.my_marekt_recommend));
		if (! ("0".equals(PersonSharePreference.getAndroidShow())) && PersonSharePreference.getIntmes("order_follow_white") == 1) {
			command2Titles.add(getString(R.string.my_market_order));
		}
		return command2Titles;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	@Override
	public void onPageSelected(int arg0) {

	}

	private ClutterFunction cfc;
	private int custom_recomm = 0;
	private int jc_yp = 0;
	private long last_time = 0;

	private void initGetOrder() {
		ArrayList<MarketOrderChildFragment> mFragmentList = new ArrayList<MarketOrderChildFragment>();
			mFragmentList.add(new MarketOrderChildFragment());
			mFragmentList.add(new MarketOrderChildFragment());
	}

	/**
	 * Marks the current box as read, but only when box is non-null, and then redraws the
	 * recommendation list.
	 */
	public void onEvent(BoxMesReadEventBean user) {
		try {
			if (box != null) {
				box.setIs_read(true);
				recommenAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each entry in all_recom whose box id matches the event, status is set to "0". no_reason
	 * becomes 0 when the event carries a non-empty general reason and 1 otherwise. Box type
	 * becomes 1 when either jc list has more than one item; for example, jc of size 2 gives type
	 * 1, while sizes 1 and 1 leave the type unchanged.
	 */
	public void onEvent(BoxMesFreEventBean user) {
		if (user == null) {
			return;
		}
		try {
			for (MyMarketBean.BoxBean bean : all_recom) {
				if (bean.getBox_id().equals(user.getBox_id())) {
					bean.setPre_box_status("0");
					if (!TextUtils.isEmpty(user.getGeneral_reason()) && user.getGeneral_reason().length() > 0) {
						bean.setNo_reason(0);
					}else {
						bean.setNo_reason(1);
					}
					if (user.getJc().size() > 1 || user.getJc_rq().size() > 1) {
						bean.setBox_type(1);
					}
				}
			}
			recommenAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each matching box id gets status "3"; entries with other ids are untouched.
	 */
	public void onEvent(BoxMesFreBuyEventBean user) {
		if (user == null) {
			return;
		}
		try {
			for (MyMarketBean.BoxBean bean : all_recom) {
				if (bean.getBox_id().equals(user.getBox_id())) {
					bean.setPre_box_status("3");
				}
			}
			recommenAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();//推荐列表
	ArrayList<MyMarketBean.BoxBean> all_recom = new ArrayList<>();
	private RDmarketsIndexBean.ListBean boxBean;

	private LoginNewAccountdailog createdialog;
	private BoxReleaseDailog boxreleaseDailog;
	private MyMarketBean.BoxBean box = null;
	private int number;


	// 获取用户信息
	private void initUserInfoData(final boolean isRequest) {
		// user_id is added only when logged in, so a logged-out user posts an empty JSON object.
		final VolleyTask task = new VolleyTask(MyMarketActivity.this, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
		JSONObject params = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(MyMarketActivity.this)) {
				params.put("user_id", PersonSharePreference.getUserLogInId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		task.initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Jackson parses the whole response. The open-market, box and black flags are
					// then copied from the nested data object onto the top-level bean.
					userInfoBean = mapper.readValue(data, UserInfoAccountBean.class);
					UserInfoAccountBean.InfoAc userInfo = userInfoBean.getData();
					userInfoBean.setIs_open_market(userInfo.getIs_open_market());
					userInfoBean.setIs_box(userInfo.getIs_box());
					userInfoBean.setIs_black(userInfo.isIs_black());
					Logger.i("---------------->" + userInfoBean);
					Logger.i("-------ac--------->" + userInfo.getProfile_image_url());
					
					// The pager is built here, after userInfoBean is assigned, because the consume
					// fragments are created with it.
					initViewPager(isRequest);

					GlideImageUtil.getInstance().glideLoadImage(MyMarketActivity.this, userInfo.getProfile_image_url(), header);
					title.setText(userInfo.getNick_name());

					String role = userInfo.getRole();
					// Role is parsed as an integer: "2" shows the VIP badge, "1" hides it, and an
					// empty role leaves the badge as it was.
					if (StrUtil.isNotEmpty(role)){
						if (StrUtil.toInt(role) > 1){
							vipImg.setVisibility(View.VISIBLE);
						}else {
							vipImg.setVisibility(View.GONE);
						}
					}
					String s = getResources().getString(R.string.my_market_new_header_fans);
					String num = String.format(s, userInfo.getFans_count());

					// The labels come from the server's description fields, so the text reads like
					// "desc: 12".
					fans.setText(userInfo.getFans_desc()+": "+userInfo.getFans_count());

					String s2 = getResources().getString(R.string.my_market_new_header_attention);
					String num2 = String.format(s2, userInfo.getFocus_count());
					attention.setText(userInfo.getFocus_desc()+": "+userInfo.getFocus_count());


					String monstr = userInfo.getMoney();
					// An empty amount is replaced by "0.00", and "0" also displays as "0.00". Any
					// other value goes through StrUtil.resultStr with the pattern "#0.00".
					if (TextUtils.isEmpty(monstr)){
						monstr = "0.00";
					}
					if ("".equals(monstr) || "0".equals(monstr)){
						mark_money.setText("0.00");
					}else {
						String result = StrUtil.resultStr(monstr,"#0.00");
						mark_money.setText(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// If parsing or binding throws before the adapter is set, the pager is still
					// built so the tabs have pages, with whatever userInfoBean holds at that
					// point. A failed request in fail() only prints and never builds the pager.
					if (my_market_viewpager.getAdapter() == null) {
						initViewPager(isRequest);
					}
				}
			}

			@Override
			public void fail(VolleyTaskError err) {
				err.printStackTrace();
				err.getMsg_code();
			}

		});
	}


	/**
	 * 黑名单校验通过后弹出发布对话框
	 */
	private void sendListener() {
		ApplyForNextActivity.clearCache();
		// The expert_vest preference ("1") picks which mode the release dialog opens in; the
		// dialog also receives the loaded user info.
		if (checkNotBlack()) {
			if (PersonSharePreference.getexpert_vest().equals("1")) {
				boxreleaseDailog = new BoxReleaseDailog(this, true, userInfoBean);
			} else {
				boxreleaseDailog = new BoxReleaseDailog(this, false, userInfoBean);
			}
			boxreleaseDailog.showDialog("");
		}
	}

	/**
	 * Returns true when user info has not loaded yet (bean or data null). It returns false, after
	 * showing the server's message, only when the loaded data flags the user as blacklisted.
	 */
	private boolean checkNotBlack() {
		if (userInfoBean != null && userInfoBean.getData() != null) {
			if (userInfoBean.getData().isIs_black()) {
				Tips.showAlert(MyMarketActivity.this, userInfoBean.getData().getIs_black_msg());
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the child screen started with request code 20 reports success, this screen forwards
		// RESULT_OK to its own caller and closes.
		if (requestCode == 20 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
