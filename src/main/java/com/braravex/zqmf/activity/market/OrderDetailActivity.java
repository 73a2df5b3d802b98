/*
 * Shows the detail page of one market order, whose id arrives through show(). setupViews binds the
 * views and then calls initGetincomelist, which posts the id, maps the reply into detailBean and
 * fills the header, the match list or lock panel, prices, commission and the follow/share button.
 * Every click handler then reads detailBean: the subscribe toggle goes through FocusMatch, the
 * follow/share button either uploads a screenshot or opens the follow confirmation, and the top
 * bar button opens sharing. setLockorLinear swaps the match list for a lock panel, and the
 * screenshot flow uses it to hide the list while capturing. The activity is registered on EventBus
 * in onCreate and unregistered in onDestroy, and it closes itself when a GenDanCallBackEventBean
 * arrives.
 */
package com.braravex.zqmf.activity.market;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;
import com.braravex.zqmf.activity.market.view.MarketsOrderItemView;
import com.braravex.zqmf.activity.mine.PersonalHomeIconView;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.ImageUtils;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BetAccountdailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FocusView;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BasicActivity implements
		View.OnClickListener {

	private CommonTopView commonTopView;
	// 订阅
	private FocusView ll_gz;
	private ImageView iv_recomm_market_head;
	private TextView tv_order_nick_name;
	private PersonalHomeIconView phi_personal_home_honor;
	private TextView tv_order_fans;
	private TextView tv_order_detail_title;
	private RelativeLayout rl_order_type;
	private TextView tv_order_cai_type;
	private TextView tv_order_headline;
	// 方案/金额
	private TextView tv_order_method;
	private TextView tv_order_money;
	// 中奖详情/预计奖金
	private TextView tv_order_detail_expect;
	private TextView tv_order_expected_bonus;
	// 投注详情
	private TextView tv_order_touzhu;
	private TextView tv_order_scheme_number;
	private TextView tv_order_touzhu_time;

	// 卖家提成
	private TextView tv_order_commission;
	private TextView tv_order_each;
	private TextView tv_order_analysis;
	private TextView tv_order_yl_money;
	// 跟单/晒单
	private TextView tv_order_detail_share;

	private TextView tv_marekt_order_tag;

	private LinearLayout ll_order_detail_chuan;// 比赛详情添加布局
	// 优化来源
	private TextView order_detail_optimized;
	// 晒单图片地址
	private String imgUrl;
	/**
	 * Holds the last subscribe action sent to FocusMatch, "add" or "del". The ll_gz click handler
	 * recomputes it from detailBean.getIs_focus() on every click.
	 */
	private String add_del = "";

	/**
	 * Stays null until the detail request succeeds and Jackson maps the reply. The subscribe,
	 * share/follow and top bar handlers check for null and do nothing while it is still null.
	 */
	private MyOrderDetailBean detailBean;

	/**无数据提示文本**/
	private TextView tv_order_detail_nodata;
	/***锁style**/
	private RelativeLayout rl_detail_item_lock;
	private TextView tv_detail_item_lock;
	/**线**/
	private View v_line;

	/**
	 * Order id read in onInitParams and posted as order_id by initGetincomelist.
	 */
	private String id;

	/**
	 * Puts the id under the "order_id" key, the same key onInitParams reads back, so the two must
	 * stay in step.
	 */
	public static void show(Activity a, String order_id) {
		Intent intent = new Intent(a, OrderDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_id", order_id);
		intent.putExtras(bundle);
		a.startActivity(intent);

	}

	/**
	 * Registers with EventBus so that onEvent can close the page. onDestroy removes the
	 * registration, and without that the bus would keep a reference to the destroyed activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	/**
	 * Expects the bundle to carry the "order_id" string that show() writes. If the key is missing,
	 * id is null and the request posts without a usable order_id.
	 */
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		id = savedInstanceState.getString("order_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.order_detail);
		// This container is bound before initView and the request starts only after initView,
		// because the response callback writes into every view bound there.
		ll_order_detail_chuan = (LinearLayout) findViewById(R.id.ll_order_detail_chuan);
		initView();
		initData();
	}

	private void initView() {
		iv_recomm_market_head = (ImageView) findViewById(R.id.iv_recomm_market_head);
		ll_gz=(FocusView) findViewById(R.id.ll_gz);
		ll_gz.setOnClickListener(this);
		commonTopView = (CommonTopView) findViewById(R.id.topview);
		commonTopView.setAppTitle("订单详情");
		// Gives the share icon explicit bounds from its minimum size, because setCompoundDrawables
		// draws nothing for a drawable that has no bounds.
		Drawable fenxiang = getResources().getDrawable(R.drawable.fenxiang_1x);
		fenxiang.setBounds(0, 0, fenxiang.getMinimumWidth(),
				fenxiang.getMinimumHeight());
		commonTopView.getRightTextView().setCompoundDrawables(fenxiang, null,
				null, null);
		commonTopView.getRightTextView().setOnClickListener(this);

		tv_order_nick_name = (TextView) findViewById(R.id.tv_order_nick_name);
		phi_personal_home_honor = (PersonalHomeIconView) findViewById(R.id.phi_personal_home_honor);
		tv_order_fans = (TextView) findViewById(R.id.tv_order_fans);
		tv_marekt_order_tag = (TextView) findViewById(R.id.tv_marekt_order_tag);

		tv_order_detail_title = (TextView) findViewById(R.id.tv_order_detail_title);
		rl_order_type = (RelativeLayout) findViewById(R.id.rl_order_type);
		rl_order_type.setOnClickListener(this);
		tv_order_cai_type = (TextView) findViewById(R.id.tv_order_cai_type);
		tv_order_headline = (TextView) findViewById(R.id.tv_order_headline);

		tv_order_money = (TextView) findViewById(R.id.tv_order_money);
		tv_order_expected_bonus = (TextView) findViewById(R.id.tv_order_expected_bonus);
		tv_order_touzhu = (TextView) findViewById(R.id.tv_order_touzhu);
		tv_order_scheme_number = (TextView) findViewById(R.id.tv_order_scheme_number);
		tv_order_touzhu_time = (TextView) findViewById(R.id.tv_order_touzhu_time);
		tv_order_commission = (TextView) findViewById(R.id.tv_order_commission);
		tv_order_each = (TextView) findViewById(R.id.tv_order_each);
		tv_order_analysis = (TextView) findViewById(R.id.tv_order_analysis);
		tv_order_detail_share = (TextView) findViewById(R.id.tv_order_detail_share);
		tv_order_detail_share.setOnClickListener(this);
		tv_order_detail_nodata = (TextView) findViewById(R.id.tv_order_detail_nodata);
		rl_detail_item_lock = (RelativeLayout) findViewById(R.id.rl_detail_item_lock);
		tv_detail_item_lock = (TextView) findViewById(R.id.tv_detail_item_lock);
		tv_order_detail_expect = (TextView) findViewById(R.id.tv_order_detail_expect);
		tv_order_method = (TextView) findViewById(R.id.tv_order_method);
		tv_order_yl_money=(TextView) findViewById(R.id.tv_order_yl_money);
		order_detail_optimized=(TextView) findViewById(R.id.order_detail_optimized);
		order_detail_optimized.setOnClickListener(this);
		v_line=findViewById(R.id.v_line);
	}

	private void initData() {
		initGetincomelist();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_gz:
			// 订阅/取消订阅
			if (!PersonSharePreference.isLogInState(this)) {
				// A logged-out user is sent to login first, and the toggle runs only in the
				// success callback, using whatever detailBean holds by then.
				LoginActivity.show(OrderDetailActivity.this,
						new LoginActivity.LoginCallback() {
							@Override
							public void success() {
								if (detailBean != null) {
									// An is_focus of "1" makes the click unsubscribe and any other
									// value makes it subscribe. FocusMatch writes the new value
									// back so the next click sends the opposite action.
									if ("1".equals(detailBean.getIs_focus())) {
										add_del = "del";
									} else {
										add_del = "add";
									}
									FocusMatch(detailBean.getUser_id(),
											add_del);
								}
							}

							@Override
							public void onFail() {

							}
						});
			} else {
				if (detailBean != null) {
					if ("1".equals(detailBean.getIs_focus())) {
						add_del = "del";
					} else {
						add_del = "add";
					}
					FocusMatch(detailBean.getUser_id(), add_del);
				}
			}
			break;
		case R.id.order_detail_optimized:
			if(!Tools.isValidClick()){
				return;
			}
			// Hands the server-supplied jump value to ClutterFunction.pageShow along with the
			// "order_detail" tag.
			ClutterFunction.pageShow(this, detailBean.getJump(),
					"order_detail", 0, "");
			break;
		case R.id.tv_order_detail_share://跟单/晒单
			if(!Tools.isValidClick()){
				return;
			}
			if(detailBean!=null){
				// Follow_or_share decides the action: 1 uploads a screenshot, 2 and 3 both open
				// the follow confirmation, and any other value, including 4, does nothing here.
				switch (detailBean.getFollow_or_share()) {
				case 1://晒单
					try {
						if(PersonSharePreference.isLogInState(this)){
							// The deadline string is parsed as a long and multiplied by 1000
							// before Tools.headLineTime, so "120" becomes 120000. A non-numeric
							// deadline throws, and the surrounding catch swallows it, so no upload
							// happens.
							String time = Tools.headLineTime(Long.parseLong(detailBean.getDeadline())*1000);
							if(Tools.isValidClick()){
								if(StrUtil.isNotEmpty(time)){
									// When headLineTime returns text, the match list is swapped
									// for the lock panel before the snapshot, so the captured
									// image shows the lock panel instead of the matches.
									// uploadImag restores the list when the upload answers.
									setLockorLinear(true,"");
								}
								// The snapshot runs synchronously on this thread, so it captures
								// the layout exactly as setLockorLinear left it a moment earlier.
								uploadImag(Tools.bitmapToBase64(ImageUtils
										.snapShotWithStatusBar(this)));
							}
						}else{
							LoginActivity.show(this, new LoginActivity.LoginCallback() {
								
								@Override
								public void success() {
									try {
										String time = Tools.headLineTime(Long.parseLong(detailBean.getDeadline())*1000);
										if(Tools.isValidClick()){
											if(StrUtil.isNotEmpty(time)){
												setLockorLinear(true,"");
											}
											String da = Tools.bitmapToBase64(ImageUtils
													.snapShotWithStatusBar(OrderDetailActivity.this));
											uploadImag(da);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								
								@Override
								public void onFail() {
									
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 2://再跟这单
				case 3://立即跟单
					if(PersonSharePreference.isLogInState(this)){
						OrderFollowConfirmActivity.show(this,detailBean.getId());
					}else{
						LoginActivity.show(OrderDetailActivity.this, new LoginActivity.LoginCallback() {
							
							@Override
							public void success() {
								OrderFollowConfirmActivity.show(OrderDetailActivity.this,detailBean.getId());
							}
							
							@Override
							public void onFail() {
								
							}
						});
					}
					break;
				default:
					break;
				}
			}
			break;
		// The top bar share copies summary, title, url and image from shareparam into the shared
		// bean and then chooses between a local screenshot and the remote image.
		case R.id.tv_topRightText:
			if(PersonSharePreference.isLogInState(this)){
				if(detailBean!=null&&detailBean.getShareparam()!=null){
					bean.setShare_text(detailBean
							.getShareparam().getSummary());
					bean.setShare_title(detailBean
							.getShareparam().getTitle());
					bean.setShare_http_url(detailBean
							.getShareparam().getUrl());
					bean.setShare_image_url(detailBean
							.getShareparam().getImg());
					// With no remote image, share() captures the screen into a file. On devices
					// where SDKUtil.hasMashroom() is true, the READ_EXTERNAL_STORAGE permission is
					// requested first with request code 10003, and a denial shows the save_space
					// alert instead of sharing.
					if (!StrUtil.isNotEmpty(detailBean.getShareparam().getImg())) {
						if (SDKUtil.hasMashroom()) {
							XPermissionUtils.requestPermissions(this, 10003,
									new String[] {
											Manifest.permission.READ_EXTERNAL_STORAGE },
									new XPermissionUtils.OnPermissionListener() {
										@Override
										public void onPermissionGranted() {
											share();
										}

										@Override
										public void onPermissionDenied() {
											XPermissionUtils.showAlertDialog(OrderDetailActivity.this,
													getString(R.string.save_space)
													);
										}
									});
						} else {
							share();
						}
					}else{
						// With a remote image URL, ShareActivity opens directly and no screenshot
						// is taken.
						ShareActivity.show(this, bean);
					}
				}
			}else{
				// Runs the same share steps as the logged-in branch, but only after a successful
				// login.
				LoginActivity.show(this, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						if(detailBean!=null&&detailBean.getShareparam()!=null){
							bean.setShare_text(detailBean
									.getShareparam().getSummary());
							bean.setShare_title(detailBean
									.getShareparam().getTitle());
							bean.setShare_http_url(detailBean
									.getShareparam().getUrl());
							bean.setShare_image_url(detailBean
									.getShareparam().getImg());
							if (!StrUtil.isNotEmpty(detailBean.getShareparam().getImg())) {
								if (SDKUtil.hasMashroom()) {
									XPermissionUtils.requestPermissions(OrderDetailActivity.this, 10003,
											new String[] {
													Manifest.permission.READ_EXTERNAL_STORAGE },
											new XPermissionUtils.OnPermissionListener() {
												@Override
												public void onPermissionGranted() {
													share();
												}

												@Override
												public void onPermissionDenied() {
													XPermissionUtils.showAlertDialog(OrderDetailActivity.this,
															getString(R.string.save_space)
															);
												}
											});
								} else {
									share();
								}
							}else{
								ShareActivity.show(OrderDetailActivity.this, bean);
							}
						}
					}
					
					@Override
					public void onFail() {
						
					}
				});
			}
			break;
		default:
			break;
		}
	}

	/**显示锁定提示或比赛列表**/
	private void setLockorLinear(boolean lock,String message){
		// With lock set, the lock panel replaces the match list and the optimization link and its
		// divider are hidden. An empty message falls back to the order_detail_headline string.
		if(lock){
			rl_detail_item_lock.setVisibility(View.VISIBLE);
			ll_order_detail_chuan.setVisibility(View.GONE);
			if(StrUtil.isNotEmpty(message)){
				tv_detail_item_lock.setText(message);
			}else{
				tv_detail_item_lock.setText(getResources().getString(R.string.order_detail_headline));
			}
			order_detail_optimized.setVisibility(View.GONE);
			v_line.setVisibility(View.GONE);
		}else{
			rl_detail_item_lock.setVisibility(View.GONE);
			ll_order_detail_chuan.setVisibility(View.VISIBLE);
			// Unlocking shows the divider only when is_optimized is positive and is_show_match is
			// neither 1 nor 2. The link also needs non-empty optimized text. If these conditions
			// fail, this branch leaves both views as they were.
			if(detailBean!=null&&detailBean.getIs_optimized()>0
					&&detailBean.getIs_show_match()!=1&&detailBean.getIs_show_match()!=2){
				v_line.setVisibility(View.VISIBLE);
				if(StrUtil.isNotEmpty(detailBean.getOptimized_txt())){
					order_detail_optimized.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * A single bean shared by the top bar handler and share(). It is never reset, so an image path
	 * saved by an earlier share() stays set on later shares.
	 */
	ShareDataBean bean = new ShareDataBean();
	private void share() {
		// The screenshot always goes to the same file, screen.png under the SD path, so each
		// capture overwrites the previous one.
		String path = DeviceUtil.getSDPath() + "/" + "screen" + ".png";
		// The second argument is the top bar height plus the status bar height.
		Bitmap doc = Tools.getViewBitmap(getWindow().getDecorView(), commonTopView.getHeight() + DeviceUtil.getStatusBarHeight());
        boolean isWrite = Tools.savePic(doc, path);
        // If the save fails, share_image_path is not updated, yet ShareActivity still opens with
        // the text fields and any path left from an earlier share.
        if (isWrite) {
            bean.setShare_image_path(path);
        }
        ShareActivity.show(OrderDetailActivity.this, bean);
	}

	/**
	 * Posts the URL-encoded base64 screenshot under "img". The waiting tip shown here is hidden in
	 * every branch of both callbacks.
	 */
	private void uploadImag(String base64img) {
		Tips.showWaitingTips(this);
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("img", URLEncoder.encode(base64img));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(OrderDetailActivity.this,
				AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD);
		task.initPOST(jsonObj, true, new DataTaskListener() {

			@Override
			public void success(String json) {
				JSONObject jobIMGUrl;
				try {
					jobIMGUrl = new JSONObject(json);
					// Only a msg_code of exactly "9004" counts as success. Any other code, or a
					// reply that isn't valid JSON, shows the upload failure tip.
					if ("9004".equals(jobIMGUrl.getString("msg_code"))) {
						Tips.hiddenWaitingTips(OrderDetailActivity.this);
						imgUrl = jobIMGUrl.getString("data");
						if (null != imgUrl) {
							// The dialog receives the order title with the 晒单 suffix, the post id
							// as text, the uploaded image URL and handler, so it can ask the page
							// to restore the match list.
							BetAccountdailog betAccountdailog = new BetAccountdailog(
									OrderDetailActivity.this, detailBean
											.getTitle()
											+ "晒单", detailBean.getPost_id()
											+ "", imgUrl,handler);
							betAccountdailog.showDialog(
									OrderDetailActivity.this, 0, 0);
						}
					} else {
						Tips.hiddenWaitingTips(OrderDetailActivity.this);
						Tips.showTips(OrderDetailActivity.this, "上传图片失败，请删掉重新删除");
					}
				} catch (JSONException e) {
					Tips.hiddenWaitingTips(OrderDetailActivity.this);
					Tips.showTips(OrderDetailActivity.this, "上传图片失败，请删掉重新删除");
					e.printStackTrace();
				}finally{
					// Runs on every parsed or unparsed reply, so the list hidden before the
					// snapshot is restored whatever the outcome.
					setLockorLinear(false,"");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips(OrderDetailActivity.this);
				Tips.showTips(error.getMessage());
				setLockorLinear(false,"");
			}
		});
	}

	/**
	 * Only message code 1 is acted on, and it brings the match list back through
	 * setLockorLinear(false, "").
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Other message codes are ignored, leaving the lock state unchanged.
			if(msg.what==1){
				setLockorLinear(false,"");
			}
		}
	};
	// 加载订单详情
	private void initGetincomelist() {
		// The waiting tip is hidden in the success callback's finally block and in fail, so it
		// never stays up after the request answers.
		Tips.showWaitingTips(this);
		String url = AppIntefaceUrlConfig.ORDER_DETAIL;
		VolleyTask task = new VolleyTask(this, url);
		JSONObject obj = new JSONObject();
		try {
			obj.put("order_id", id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		task.initPOST(obj, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// Any exception from here on, in mapping or in filling views, jumps to the
					// catch. Views not reached by then keep their layout defaults.
					ObjectMapper mapper = new ObjectMapper();
					detailBean = mapper.readValue(result,
							MyOrderDetailBean.class);
					if(detailBean!=null){
						// An is_focus of "3" hides the subscribe button but keeps its space.
						// Otherwise a flag of false marks an existing subscription and true an
						// absent one, matching what FocusMatch sets after a toggle.
						if("3".equals(detailBean.getIs_focus())){
							ll_gz.setVisibility(View.INVISIBLE);
						}else{
							if("1".equals(detailBean.getIs_focus())){//已经订阅
								ll_gz.setViewflag(false);
							}else{//没有订阅
								ll_gz.setViewflag(true);
							}
						}
						//头像
						GlideImageUtil.getInstance().glideCircleLoadImage(OrderDetailActivity.this, detailBean.getProfile_image_url(), iv_recomm_market_head, 4, R.drawable.error_heard);
						tv_order_nick_name.setText(detailBean
								.getNick_name());
						// An is_show_match of 1 or 2 locks the match list, and each value shows
						// its own message string. Other values show the matches.
						if(detailBean.getIs_show_match() == 1||detailBean.getIs_show_match() == 2){
							if(detailBean.getIs_show_match() == 1){
								setLockorLinear(true,getResources().getString(R.string.order_detail_headline));
							}else{
								setLockorLinear(true,getResources().getString(R.string.order_balance_headline));
							}
						}else{
							if(detailBean.getMatch() != null
									&& detailBean.getMatch().size() > 0) {
								setLockorLinear(false,"");
								// The container is cleared first so a repeated load doesn't append
								// the same matches twice. Each match gets its own
								// MarketsOrderItemView built from the match and the whole bean.
								ll_order_detail_chuan.removeAllViews();
								List<MyOrderDetailBean.OrderMatch> bean = detailBean.getMatch();
								for (MyOrderDetailBean.OrderMatch o : bean) {
									MarketsOrderItemView m = new MarketsOrderItemView(
											OrderDetailActivity.this);
									m.setData(o, detailBean);
									ll_order_detail_chuan.addView(m);
								}
							}else{
								// An empty or missing match list shows the no-data text and leaves
								// the lock state as the layout defined it.
								tv_order_detail_nodata.setVisibility(View.VISIBLE);
							}
						}
						// A positive is_optimized hides the multiple text and, unless matches are
						// locked, shows the optimization link. Otherwise the link and divider are
						// hidden and the multiple text is shown.
						if(detailBean.getIs_optimized()>0){
							if(detailBean.getIs_show_match() == 1||detailBean.getIs_show_match() == 2){
								order_detail_optimized.setVisibility(View.GONE);
								v_line.setVisibility(View.GONE);
							}else{
								order_detail_optimized.setVisibility(View.VISIBLE);
								// The link is shown first and then hidden again when the text is
								// empty, so it appears only with non-empty text.
								if (!StrUtil.isNotEmpty(detailBean.getOptimized_txt())) {
									order_detail_optimized.setVisibility(View.GONE);
								}
								order_detail_optimized.setText(detailBean.getOptimized_txt());
								v_line.setVisibility(View.VISIBLE);
							}
							tv_order_method.setVisibility(View.GONE);
						}else{
							order_detail_optimized.setVisibility(View.GONE);
							v_line.setVisibility(View.GONE);
							tv_order_method.setVisibility(View.VISIBLE);
						}
						
						if(detailBean.getBadge() != null) {
							phi_personal_home_honor.setVisibility(View.VISIBLE);
							phi_personal_home_honor.setValue(detailBean.getBadge());
						}else {
							phi_personal_home_honor.setVisibility(View.INVISIBLE);
						}
						tv_order_fans.setText("粉丝数:"+detailBean.getFens_num());
						if (StrUtil.isNotEmpty(detailBean.getSecret_type_content())) {
							tv_marekt_order_tag.setText(detailBean.getSecret_type_content());
							tv_marekt_order_tag.setVisibility(View.VISIBLE);
						} else {
							tv_marekt_order_tag.setVisibility(View.GONE);
						}
						// The tag background is cast to GradientDrawable, so the layout must give
						// it a shape drawable. Any other drawable throws here, and the rest of the
						// page stays unfilled.
						GradientDrawable bg=(GradientDrawable) tv_marekt_order_tag.getBackground();
						// A secret_type of "2" paints the tag with color_E33C1C, and any other
						// value, including null, uses score_yellow_bg.
						if(detailBean.getSecret_type()!= null&&detailBean.getSecret_type().equals("2")){
							bg.setColor(getResources().getColor(R.color.color_E33C1C));
						}else{
							bg.setColor(getResources().getColor(R.color.score_yellow_bg));
						}
						//标题
						tv_order_detail_title.setText(detailBean.getTitle());
						tv_order_cai_type.setText(detailBean.getOrder_type());
						GradientDrawable bg2=(GradientDrawable) tv_order_detail_share.getBackground();
						// An empty headLineTime result marks the order as closed. Anyone other
						// than the order's owner then loses the click listener on the action
						// button, and nothing later in this method restores it.
						if(StrUtil.isNotEmpty(detailBean.getDeadline())){
							String time = Tools.headLineTime(Long.parseLong(detailBean.getDeadline())*1000);
							if(StrUtil.isNotEmpty(time)){
								tv_order_headline.setText(time+"截止");
							}else{
								tv_order_headline.setText("已截止");
								  if(!PersonSharePreference.getUserLogInId().equals(detailBean.getUser_id())){
									  tv_order_detail_share.setOnClickListener(null);
									  bg2.setColor(getResources().getColor(R.color.day_search));
								  }
							}
						}
						// Missing price or bonus values are stored as "0" on the bean, so the
						// price reads 0元 instead of null元.
						if(!StrUtil.isNotEmpty(detailBean.getEach_price())){
							detailBean.setEach_price("0");
						}
						tv_order_money.setText(detailBean.getEach_price()+"元");
						if(!StrUtil.isNotEmpty(detailBean.getBonus_money())){
							detailBean.setBonus_money("0");
						}
						// 结果枚举值 1 中奖，2 未中奖，其他显示预计奖金
						if(detailBean.getResult_enum() != null && detailBean.getResult_enum().equals("1")){//中奖
							// Result_enum "1" shows the won amount, "2" shows the loss text, and
							// both hide the expected bonus view.
							tv_order_detail_expect.setText("中奖: "+detailBean.getBonus_money()+"元");
							tv_order_detail_expect.setTextColor(getResources().getColor(R.color.color_E33C1C));
							tv_order_expected_bonus.setVisibility(View.GONE);
						}else if(detailBean.getResult_enum() != null && detailBean.getResult_enum().equals("2")){//未中奖
							tv_order_detail_expect.setText("未中奖");
							tv_order_detail_expect.setTextColor(getResources().getColor(R.color.color_E33C1C));
							tv_order_expected_bonus.setVisibility(View.GONE);
						}else {//未开奖
							// While the result is open, a minimum bonus parsing to 0 shows only
							// the maximum, so min "0" and max "120" give 120元. Min "5" and max
							// "120" give 5-120元.
							if(detailBean.getExpected_return_multiple_min_bonus()!=null&&Double.parseDouble(detailBean.getExpected_return_multiple_min_bonus())==0){
								tv_order_expected_bonus.setText(detailBean.getExpected_return_multiple_max_bonus()+"元");
							}else{
								tv_order_expected_bonus.setText(detailBean.getExpected_return_multiple_min_bonus()+"-"+detailBean.getExpected_return_multiple_max_bonus()+"元");
							}
						}
						
						//投注详情
						tv_order_touzhu.setText(detailBean.getPass_the_betting());
						//方案
						if(detailBean.getMultiple_num() != null
								&& Double.parseDouble(detailBean.getMultiple_num())>0){
							// Only a positive multiple is written, so "3" gives 方案: 3倍. A zero or
							// missing value keeps the layout text.
							tv_order_method.setText("方案: "+detailBean.getMultiple_num()+"倍");
						}
						tv_order_scheme_number.setText(detailBean.getNumber_planning());
						tv_order_touzhu_time.setText(Tools.timeStamp2Date(detailBean.getCreated_time(), "yyyy-MM-dd HH:mm:ss"));
						//卖家提成/免费
						if(detailBean.getBonus_share_percent()!=null&&
								detailBean.getBonus_share_percent().equals("0")){
							// A percent of exactly "0" shows the free text and clears the extra
							// line. Any other value, for example "10", shows 10% with its content
							// text.
							tv_order_yl_money.setText("");
							tv_order_commission.setText("免费");
						}else{
							tv_order_commission.setText(detailBean.getBonus_share_percent()+"%");
							tv_order_yl_money.setText(detailBean.getBonus_share_percent_content());
						}
						tv_order_each.setText(detailBean.getLeft_follow_num());
						if(StrUtil.isNotEmpty(detailBean.getDescription())){
							tv_order_analysis.setText(detailBean.getDescription());
						}
						//跟单/晒单
						tv_order_detail_share.setVisibility(View.VISIBLE);
						// Values 1 to 3 give an active label with the common_button color, 4 gives
						// a grey label, and any other value hides the button. For 4 the listener
						// stays, but onClick ignores that value.
						switch (detailBean.getFollow_or_share()) {
						case 1:
							tv_order_detail_share.setText(getResources().getString(R.string.order_detail_share));
							bg2.setColor(getResources().getColor(R.color.common_button));
							break;
						case 2:
							tv_order_detail_share.setText(getResources().getString(R.string.order_again_follow));
							bg2.setColor(getResources().getColor(R.color.common_button));
							break;
						case 3:
							tv_order_detail_share.setText(getResources().getString(R.string.orders_immed));
							bg2.setColor(getResources().getColor(R.color.common_button));
							break;
						case 4:
							tv_order_detail_share.setText(getResources().getString(R.string.order_headline));
							bg2.setColor(getResources().getColor(R.color.day_search));
							break;
						default:
							tv_order_detail_share.setVisibility(View.GONE);
							break;
						}
						// An order_status of 4 overrides the label set above, removes the click
						// listener and turns the button grey.
						if(detailBean.getOrder_status()==4){//已撤回
							tv_order_detail_share.setText(getResources().getString(R.string.order_revoke));
							tv_order_detail_share.setOnClickListener(null);
							bg2.setColor(getResources().getColor(R.color.day_search));
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally {
					// Hides the waiting tip even when mapping failed partway.
					Tips.hiddenWaitingTips(OrderDetailActivity.this);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// A failed request only hides the tip and logs, so the page keeps its layout
				// defaults.
				Tips.hiddenWaitingTips(OrderDetailActivity.this);
				Logger.i("info", "======sss="+error.getMessage());
				error.printStackTrace();
			}
		});
	}

	/**
	 * Posts gz_user_id, fans_id and status to the subscription endpoint. Any of them that is empty
	 * is left out of the body, not sent empty.
	 */
	private void FocusMatch(String gz_user_id, final String status) {
		JSONObject js = new JSONObject();
		try {
			if (!TextUtils.isEmpty(gz_user_id)) {
				js.put("gz_user_id", gz_user_id);
			}
			String fans_id = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(fans_id)) {
				js.put("fans_id", fans_id);
			}
			if (!TextUtils.isEmpty(status)) {
				js.put("status", status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this,
				AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
		task.initPOST(js, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					BaseBean baseBean = mapper.readValue(json,
							BaseBean.class);
					// On code "9004" the button flag and detailBean's is_focus are both flipped,
					// so the next click sends the opposite action. A null msg_code throws and
					// shows the generic failure tip.
					if (baseBean.getMsg_code().equals("9004")) {
						// "del" clears the subscription: the flag goes back to true and is_focus
						// becomes "0".
						if ("del".equals(status)) {
							ll_gz.setViewflag(true);
							Tips.showTips(OrderDetailActivity.this, "取消订阅");
							detailBean.setIs_focus("0");
						} else {
							ll_gz.setViewflag(false);
							Tips.showTips(OrderDetailActivity.this, "订阅成功");
							detailBean.setIs_focus("1");
						}
						Logger.i("info","====EventItemBean=EventBus.getDefault().post(evitemBean)==");
					} else {
						// On any other code only a tip is shown, and the button and is_focus keep
						// their current state.
						if ("del".equals(status)) {
							Tips.showTips(OrderDetailActivity.this, "已取消订阅");
						} else {
							Tips.showTips(OrderDetailActivity.this, "取消订阅失败");
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					Tips.showTips("操作失败");
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips("操作失败");
			}
		});
	}
	
	// 收到跟单回调事件时关闭页面
	public void onEvent(GenDanCallBackEventBean event) {
		// EventBus calls this onEvent method by its name for each posted GenDanCallBackEventBean,
		// and the page closes.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so the bus holds no reference once the page is
		// gone.
		EventBus.getDefault().unregister(this);
	}
}
