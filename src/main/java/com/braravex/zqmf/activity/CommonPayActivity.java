/*
 * Android payment screen shared by four kinds of goods, picked by goods_type 1 to 4. Each static
 * show overload packs its own extras; onInitParams reads them back, and setupViews relies on those
 * fields to configure CommonPayHelp, the price view and the VIP member offer fetched from the
 * server. Pressing pay either starts a UnionPay or phone-pay order, which comes back through
 * onActivityResult into paySucess, or tops up through PayModeListener when the balance is short.
 * It then completes the goods-specific purchase through CommonPayHelp, commitVip or buyRound.
 * cbaBean holds the price, coupons and balances that every step reads, current holds the chosen
 * pay mode, and the selected state of imgWallet decides whether wallet money counts.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.AccountSeletorCouponActivity;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.activity.mine.ModifyPhoneActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.mine.bean.PaydetailTemp;
import com.braravex.zqmf.activity.mine.bean.VipMemberListBean;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.PayDetailBean;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.BoxPayMemberConfBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.UnionPayUtil;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyShoopdailog;
import com.braravex.zqmf.views.ObjectSessionStore;
import com.braravex.zqmf.views.PayCouponPrice;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共支付界面
 * */
public class CommonPayActivity extends BasicActivity implements View.OnClickListener, UserMoneyTopCallBack.UserMoneyCallBack {
	/**商品类型 goods_type =1 ,魔方 ;2, 胆  ,3,情报,4 推荐 **/
	private int goods_type = 0;
	private String matchId; //魔方
	private String gsmLeagueId;//魔方
	private String source;//魔方
	private EPInternalPriceBean mEPInternalPriceBean;//魔方
	private MyMarketBean.BoxBean boxBean;//胆
	private CheckBoxAccessBean cbaBean;//胆
	/**
	 * Snapshot of the coupon money and price taken when the screen opens. Clearing the member
	 * checkbox copies them back into cbaBean.
	 */
	private CheckBoxAccessBean cbaBeanTemp;
	private int page;//胆
	private BoxPayMemberConfBean confBean;
	private ImageView iv_pay_menber_check;
	private String id;//情报
	private int btn_type;//vip
	private PayDetailBean detailBean;//vip
	private VipListBean.DataBean vipBean;//vip
	private View common_pay_member;
	private TextView tv_pay_member_title, tv_pay_member_content, tv_pay_member_time, tv_pay_member_term;
	private VipMemberListBean.VipConfig vipConfig;
	/**
	 * Broadcast action shared by the coupon picker and CouponRecevier. The picker is given this
	 * string and CouponRecevier is registered for it, so both must stay the same value.
	 */
	private String flag = "0x001";
	private String expert_id;//vip
	private String expert_name;//vip
	private String expert_period_id;//vip
	private TextView tv_common_pay_next;//给下一期支付
	private TextView tv_common_pay_now;//给本期支付
	private PaydetailTemp paydetailTemp;//vip
	private List<VipReservationBean.DataBean.Blockprice> hallBeans = null;
	/**
	 * Copied into a rebuilt cbaBean by the handler; accountBalance is copied the same way.
	 */
	private double walletMoney = 0.00D;
	private double accountBalance = 0.00D;
	private String mobilePhone;//vip
	/**
	 * Pay mode from PayCouponPrice, starting as UnionPay. The price view callbacks update it, and
	 * onClick and objSetCouponIds branch on it.
	 */
	private int current = PayCouponPrice.PAY_TYPE_UNION;
	/**
	 * Block price chosen through the handler. While it is null, sendRequest falls back to the
	 * first hallBeans entry and buyRound takes the coupon amount from cbaBean.
	 */
	VipReservationBean.DataBean.Blockprice block_price = null;
	private VipReservationBean.AdVip adVip;
	private Activity mActivity;
	private CommonTopView topview;
	private TextView tv_common_pay_title;
	private TextView tv_common_pay_content;
	/**
	 * Collects the fee_content items that init appends to the goods title.
	 */
	private StringBuffer buffer;

	public PayCouponPrice priceView;
    private TextView tvMsg1;
    private TextView tvMsg2;
    private TextView tvPrice;
    private LinearLayout ll_hy_sel;
    public TextView tvBox;

    public View layout_activity;
    public TextView tv_activity_price;
	public TextView tv_activity_title;
	public TextView tv_box_netprice;
	public TextView tv_box_price;
	public TextView tv_box_balance;
	public TextView tv_box_sms;
	public TextView tv_box_vip_title;
	public TextView tv_box_vip_price;
	public View layout_vip;
	public View line_2;
	public View layout_coupon;
	public TextView tv_box_coupon_price;
	public View layoutWallet;
	public TextView imgWallet;
	private CommonPayHelp commonPayHelp;
	/**
	 *  情报购买成功后的刷新回调
	 * */
	private IntelligenceClickDialog.RefreshCallBack refreshCallBack;
	/**
	 * The single live coupon receiver. It is replaced on every coupon click and unregistered in
	 * onDestroy.
	 */
	private CouponRecevier mCouponRecevier;

	/**
	 * 魔方购买
	 * @param activity this
	 * @param goods_type 购买商品类型
	 * @param matchId 赛事ID
	 * @param gsmLeagueId 联赛Id
	 * @param source 来源
	 * */
	public static void show(Activity activity, int goods_type, CheckBoxAccessBean cbaBean, String matchId, String gsmLeagueId, String source, EPInternalPriceBean mEPInternalPriceBean){
		// Entry for magic data (goods_type 1): match, league, source and price bean travel as
		// extras next to the shared cbaBean.
		Intent intent = new Intent(activity, CommonPayActivity.class);
		Bundle bundel = new Bundle();
		bundel.putInt("goods_type", goods_type);
		bundel.putSerializable("cbaBean", cbaBean);
		bundel.putString("matchId", matchId);
		bundel.putString("gsmLeagueId", gsmLeagueId);
		bundel.putString("source", source);
		bundel.putSerializable("mEPInternalPriceBean", mEPInternalPriceBean);
		intent.putExtras(bundel);
		activity.startActivity(intent);
	}
	
	/**
	 * Entry for a box (goods_type 2). confBean, when not null, turns on the member-selection panel
	 * in setupViews.
	 */
	public static void show(Activity activity, int goods_type,MyMarketBean.BoxBean boxBean, CheckBoxAccessBean cbaBean,int page, BoxPayMemberConfBean confBean){
		Intent intent = new Intent(activity, CommonPayActivity.class);
		Bundle bundel = new Bundle();
		bundel.putInt("goods_type", goods_type);
		bundel.putSerializable("boxBean", boxBean);
		bundel.putInt("page",page);
		bundel.putSerializable("cbaBean", cbaBean);
		bundel.putSerializable("confBean", confBean);
		intent.putExtras(bundel);
		activity.startActivity(intent);
	}
	
	/**
	 * Entry for intelligence (goods_type 3). The callback itself is not put in the Bundle; only
	 * the key returned by ObjectSessionStore.insertObject is.
	 */
	public static void show(Activity activity, int goods_type,CheckBoxAccessBean cbaBean,String id,IntelligenceClickDialog.RefreshCallBack refreshCallBack){
		Intent intent = new Intent(activity, CommonPayActivity.class);
		Bundle bundel = new Bundle();
		bundel.putInt("goods_type", goods_type);
		bundel.putString("id", id);
		bundel.putSerializable("cbaBean", cbaBean);
		bundel.putString("refreshCallBack", ObjectSessionStore.insertObject(refreshCallBack));
		intent.putExtras(bundel);
		activity.startActivity(intent);
	}
	/**
	 * VIP recommendation entry, with goods_type fixed at 4 instead of passed in.
	 */
	public static void show(Activity activity, CheckBoxAccessBean cbaBean, PayDetailBean detailBean, PaydetailTemp paydetailTemp, VipListBean.DataBean vipBean){
		Intent intent = new Intent(activity, CommonPayActivity.class);
		Bundle bundel = new Bundle();
		bundel.putSerializable("detailBean", detailBean);
		bundel.putSerializable("paydetailTemp", paydetailTemp);
		bundel.putSerializable("cbaBean", cbaBean);
		bundel.putSerializable("vipBean", vipBean);
		bundel.putInt("goods_type", 4);
		intent.putExtras(bundel);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onInitParams(Bundle bundle) {
		 // Bundle.getInt returns 0 for a missing key, so a missing goods_type matches none of the
		 // 1 to 4 branches used later.
		 goods_type = bundle.getInt("goods_type");
		//魔方
		 matchId = bundle.getString("matchId");
		 gsmLeagueId = bundle.getString("gsmLeagueId");
		 source = bundle.getString("source");
		 mEPInternalPriceBean = (EPInternalPriceBean)bundle.getSerializable("mEPInternalPriceBean");
		//胆
		 boxBean = (MyMarketBean.BoxBean)bundle.getSerializable("boxBean");
		 cbaBean = (CheckBoxAccessBean)bundle.getSerializable("cbaBean");
		 confBean = (BoxPayMemberConfBean)bundle.getSerializable("confBean");
		 // Only coupon money and price are copied into the snapshot, because these two fields are
		 // the ones the member checkbox overwrites.
		 if(cbaBean != null){
			 cbaBeanTemp = new CheckBoxAccessBean();
			 cbaBeanTemp.setCouponMoney(cbaBean.getCouponMoney());
			 cbaBeanTemp.setPrice(cbaBean.getPrice());
		 }
		 // Only the box overload puts page; the other entries read 0.
		 page = bundle.getInt("page");
		//情报
		 id = bundle.getString("id");
		 // Looks the refresh callback up again by the key stored in show; entries that put no key
		 // get whatever ObjectSessionStore returns for a null key.
		 refreshCallBack = (IntelligenceClickDialog.RefreshCallBack)ObjectSessionStore.getObject(bundle.getString("refreshCallBack"));
		 // None of the show overloads here put btn_type, so it reads 0 unless some other caller
		 // supplies it.
		 btn_type = bundle.getInt("btn_type");
		 detailBean = (PayDetailBean)bundle.getSerializable("detailBean");
		 vipBean = (VipListBean.DataBean) bundle.getSerializable("vipBean");
		 paydetailTemp = (PaydetailTemp) bundle.getSerializable("paydetailTemp");
		 // The expert fields are read only when a paydetailTemp extra arrived; otherwise they stay
		 // null.
		 if(paydetailTemp != null){
			 expert_id = bundle.getString("expert_id");
			 expert_name = bundle.getString("expert_name");
			 expert_period_id = bundle.getString("expert_period_id");
		 }
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_common_pay);
		mActivity = this;
		// The matching unregister is in onDestroy.
		EventBus.getDefault().register(this);

		layoutWallet = findViewById(R.id.ll_is_wallet);
		layoutWallet.setOnClickListener(this);
		imgWallet = (TextView)findViewById(R.id.img_is_wallet);
		// The wallet row shows agreement text kept in preferences. Its selected state, not its
		// text, is the wallet-on flag read by the balance and order code.
		imgWallet.setText(PersonSharePreference.getStringMes(PersonSharePreference.fiexd_buy_agree_des));
		
		tv_box_netprice = (TextView)findViewById(R.id.tv_box_netprice);
		tv_box_price = (TextView)findViewById(R.id.tv_box_price);
		tv_box_balance = (TextView)findViewById(R.id.tv_box_balance);
		tv_box_sms = (TextView)findViewById(R.id.tv_box_sms);
		tv_box_vip_title = (TextView)findViewById(R.id.tv_box_vip_title);
		tv_activity_price  = (TextView)findViewById(R.id.tv_activity_price);
		tv_activity_title  = (TextView)findViewById(R.id.tv_activity_title);
		tv_box_vip_price = (TextView)findViewById(R.id.tv_box_vip_price);
		layout_vip = findViewById(R.id.layout_vip);
		line_2 = findViewById(R.id.line_2);
		layout_coupon = findViewById(R.id.layout_coupon);
		layout_activity = (findViewById(R.id.layout_activity));
		tv_box_coupon_price = (TextView)findViewById(R.id.tv_box_coupon_price);
		layout_coupon.setOnClickListener(this);
		priceView=(PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);

		ll_hy_sel = findViewById(R.id.ll_hy_sel);
		tvMsg1 = findViewById(R.id.tvMsg1);
		tvMsg2 = findViewById(R.id.tvMsg2);
		tvPrice = findViewById(R.id.tvPrice);
		tvBox = findViewById(R.id.tv_box_3);

		// The member-selection panel appears only for the box entry, which is the only entry that
		// carries confBean.
		if (confBean!=null){
			ll_hy_sel.setVisibility(View.VISIBLE);
			tvMsg1.setText(confBean.getMsg1());
			tvMsg2.setText(confBean.getMsg2());
			tvPrice.setText(confBean.getShow_msg());
		}else {
			ll_hy_sel.setVisibility(View.GONE);

		}



		// CommonPayHelp receives every price-related view at once, and later calls such as setData
		// and showNetPrice redraw through these references.
		commonPayHelp = new CommonPayHelp();
		commonPayHelp.setView(tv_box_coupon_price, tv_box_netprice, tv_box_price,tv_box_balance, tv_box_vip_price,
				tv_box_sms, tv_activity_price, tv_activity_title, tv_box_vip_title
				, layout_coupon, layout_vip, layout_activity,priceView,tvBox,layoutWallet,imgWallet);

		priceView.setCheckPayType(new PayCouponPrice.CheckPayType() {
			@Override
			public void onItemClick(int type, String isUseCoupon) {
				Log.i("info","====PayCouponPrice.CheckPayType=type="+type);
				current = type;
                commonPayHelp.setPayType(type);

                // When the pay_union_is_discount preference is 1, UnionPay and phone pay exclude
                // coupons: the coupon row loses its click listener, and objSetCouponIds sends
                // isUseCoupon 0 for the same modes.
                if(1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
					if(type == PayCouponPrice.PAY_TYPE_UNION || type == PayCouponPrice.PAY_TYPE_ANDROID_PAY) {
						layout_coupon.setOnClickListener(null);
					} else {
						layout_coupon.setOnClickListener(CommonPayActivity.this);
					}
				} else {
					layout_coupon.setOnClickListener(CommonPayActivity.this);
				}
                commonPayHelp.showNetPrice();


            }

			@Override
			public void onOnlyCheck(int type) {
				current = type;

			}
		});

		// The helper only gets data when cbaBean arrived; otherwise its views stay empty until the
		// handler builds a cbaBean.
		if (cbaBean != null) {
			commonPayHelp.setData(mActivity, goods_type, cbaBean, boxBean, confBean);
			commonPayHelp.setMagicData(matchId, gsmLeagueId, source, mEPInternalPriceBean, page, id, refreshCallBack);
		}

		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("订单详情");

		tv_common_pay_title = (TextView)findViewById(R.id.tv_common_pay_title);
		tv_common_pay_content = (TextView)findViewById(R.id.tv_common_pay_content);

		// Created here rather than at declaration, so init, which appends to it, must run after
		// this line.
		buffer = new StringBuffer();
		hallBeans = new ArrayList<>();

		
		tv_pay_member_title = (TextView)findViewById(R.id.tv_pay_member_title);
		tv_pay_member_content = (TextView)findViewById(R.id.tv_pay_member_content);
		iv_pay_menber_check = (ImageView)findViewById(R.id.iv_pay_menber_check);
		tv_pay_member_time = (TextView)findViewById(R.id.tv_pay_member_time);
		tv_pay_member_term = (TextView)findViewById(R.id.tv_pay_member_term);
		iv_pay_menber_check.setOnClickListener(this);
		common_pay_member = findViewById(R.id.common_pay_member);

		tv_common_pay_next = (TextView)findViewById(R.id.tv_common_pay_next);
		tv_common_pay_next.setOnClickListener(this);
		tv_common_pay_now = (TextView)findViewById(R.id.tv_common_pay_now);
		tv_common_pay_now.setOnClickListener(this);
		// The next-period button starts hidden; only the pay-now button is visible at first.
		tv_common_pay_next.setVisibility(View.GONE);
		// Maps goods_type to the buy_type codes listed above getVipList: 1 becomes 4, 3 becomes 2
		// and 4 becomes 6, and for a box 2 becomes 5 when the box is official (is_official 1) and
		// 1 otherwise.
		int type=0;
		if(goods_type == 1){
			type=4;
		}else if(goods_type == 2){
			if(cbaBean.getIs_official()==1){
				type=5;
			}else{
				type=1;	
			}
		}else if(goods_type == 3){
			type=2;	
		}else if(goods_type == 4){
			type=6;
		}
		// The VIP offer is requested with the original price, before any coupon, for the code just
		// chosen.
		getVipList(type,cbaBean.getOriginal_price());
		init();
	}

	/**
	 * Phone pay first asks the UnionPay SDK which secure-element pay is on the device. The order
	 * is created only in onResult, using the returned seType, while onError just shows a message.
	 */
	private void payAdPay(final String price){
		try {
			UPPayAssistEx.getSEPayInfo(mActivity, new UPQuerySEPayInfoCallback() {

				@Override
				public void onResult(String SEName, String seType, int cardNumbers, Bundle cardDetails) {
					Log.e("kaka","onResult = SEName=" + SEName + ";seType=" + seType + ";cardNumbers=" + cardNumbers);
					UnionPayUtil.getInstance().setmContext(mActivity).requestCreateOrder(price, seType);
				}

				@Override
				public void onError(String SEName, String seType, String errorCode, String errorDesc) {
					Log.e("kaka","onError+SEName=" + SEName + ";seType=" + seType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
					String errStr;
					// Error codes 01, 02 and 04 get specific messages; any other code gets the
					// generic one.
					if("01".equals(errorCode)){
						errStr = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";
					}
					else if("02".equals(errorCode)){
						errStr = "未开通手机Pay 或 没有绑定卡片";
					}
					else if("04".equals(errorCode)){
						errStr = "检测未安装TSM控件";
					}else{
						errStr = "获取手机Pay出错!";
					}
					Tips.showTips(mActivity, errStr);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the product name shown on the screen. The generic form is the title plus the fee items;
	 * goods types 2 and 4 then replace it.
	 */
	private void init(){
		tv_common_pay_title.setText("商品名称");
		if(cbaBean != null){
			if(cbaBean.getFee_content() != null){
				ArrayList<String> fee_content = cbaBean.getFee_content();
				if(fee_content != null && fee_content.size() > 0){
					for(int i = 0;i < fee_content.size(); i++){
						// Each item gets a trailing space, so fee_content A and B with title T
						// give "T 包括：A B ".
						buffer.append(fee_content.get(i) + " ");
					}
				}
			}
			
			String title = cbaBean.getTitle();
			if(buffer != null && buffer.length() > 0){
				title = title + " 包括：" + buffer;
			}
			tv_common_pay_content.setText(title);
			
			// Types 1 and 3 keep the generic title.
			if(goods_type == 1){
				
			}else if(goods_type == 2){
				tv_common_pay_content.setText(cbaBean.getMatch() + " " + cbaBean.getType());
			}else if(goods_type == 3){

			}else if(goods_type == 4){
				// The period number defaults to "1" when no paydetailTemp arrived, giving the
				// expert name from preferences followed by "1期".
				String blockNum = "1";
				if(paydetailTemp != null){
					blockNum = paydetailTemp.block_num;
				}
				tv_common_pay_content.setText(PersonSharePreference.getStringMes("expert_name") + blockNum+"期");
			}
		}

		// Registers for balance updates delivered to onUserMoneyCallBack; onDestroy removes the
		// registration.
		UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(this);
	}

	/**barType 1 盒子内 公共 胆	2 熊猫胆	3 专家号	4 魔方数据	5 官方推荐	6 VIP推荐*/
	public void getVipList(int barType,double original_price){
		// Shows a waiting tip and posts buy_type and price. On success it keeps only the first
		// vip_conf entry as vipConfig, which the member checkbox and every later commitVip check
		// read.
		Tips.showWaitingTips(CommonPayActivity.this);
		JSONObject object = new JSONObject();
		try {
			object.put("buy_type", barType);
			object.put("price", original_price);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(CommonPayActivity.this, AppIntefaceUrlConfig.VIP_MEMBER_LIST);
		task.initPOST(object, new DataTaskListener() {
			@Override
			public void success(String jsonStr) {
				ObjectMapper mapper = new ObjectMapper();
				// The mapper is made lenient, so unknown fields, empty strings and empty arrays do
				// not fail parsing of the member list.
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
				mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
				mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);

				try{
					VipMemberListBean data = mapper.readValue(jsonStr, VipMemberListBean.class);
					if (data != null && data.vip_conf != null && data.vip_conf.size() > 0) {
						vipConfig = data.vip_conf.get(0);
						// The member texts are filled only when the first config carries
						// member_conf; otherwise vipConfig is kept but the member panel keeps its
						// earlier texts.
						if (vipConfig != null && vipConfig.member_conf != null) {
							tv_pay_member_title.setText(vipConfig.title);
							tv_pay_member_content.setText(vipConfig.sub_title);
							tv_pay_member_time.setText("/"+vipConfig.member_conf.vip_day + "天");
							tv_pay_member_term.setText(vipConfig.member_conf.privilege_price);
								Logger.i("----vip discount_price---->"+vipConfig.discount_price);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Runs on parse success and on parse failure alike, so the member panel is
					// hidden and the waiting tip closed in both cases.
					common_pay_member.setVisibility(View.GONE);
					Tips.hiddenWaitingTips(mActivity);
				}
			}

			@Override
			public void fail(VolleyTaskError errorMessage) {
				errorMessage.printStackTrace();
				Tips.hiddenWaitingTips(mActivity);
				Tips.showTips(mActivity, errorMessage.getMessage());
			}
		});
	}

	/**提交会员**/
	public void commitVip(String member_conf_id){
		// Buys the membership with the chosen config id. use_wallet comes from a preference flag,
		// not from imgWallet.
		Tips.showWaitingTips(CommonPayActivity.this);
		JSONObject object = new JSONObject();
		try {
			object.put("member_conf_id", member_conf_id);
			object.put("use_wallet", PersonSharePreference.getFlag("money_wallet_use"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(CommonPayActivity.this, AppIntefaceUrlConfig.VIP_MEMBER_BUY);
		task.initPOST(object, new DataTaskListener() {
			@Override
			public void success(String jsonStr) {
				// On success it hands off to the handler's SUCCESS branch, which finishes the
				// goods-specific purchase and closes the screen.
				Tips.hiddenWaitingTips(mActivity);
				handler.sendEmptyMessage(SUCCESS);
				Tips.showTips(mActivity, "购买成功");
			}

			@Override
			public void fail(VolleyTaskError errorMessage) {
				errorMessage.printStackTrace();
				Tips.hiddenWaitingTips(mActivity);
				Tips.showTips(mActivity, errorMessage.getMessage());
			}
		});
	}

	/**
	 * Message code for a completed purchase. Any other code reaching the handler is read as an
	 * index into hallBeans.
	 */
	private static int SUCCESS = 10001;
	/**
	 * Handler created on the main thread, so the view updates in both branches run on the UI
	 * thread.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Logger.i("info", "=====1111111111111111=msg.what="+msg.what + "--->"+ block_price);
			if (msg.what == SUCCESS) {

				// Magic data: posts a lucky-draw event and the hall refresh callback, then closes.
				if(goods_type ==1){
					EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
					HallSelectorCallBack.getInst().onLoginSuccess(0, 0);
					CommonPayActivity.this.finish();
				}else if(goods_type ==2){
					// Box: the membership is settled, so the box purchase itself goes through
					// CommonPayHelp.
					commonPayHelp.buyBox();
				}else if(goods_type ==3){
					if (refreshCallBack != null){
						refreshCallBack.success(0);
					}
					// Intelligence: a coupon counts as used only when cbaBean has coupon ids, and
					// only then is its amount passed on, so coupon stays 0 otherwise.
					double coupon=0;
					boolean isUseCoupon=false;
					if (cbaBean.getCoupon_ids()!=null&&cbaBean.getCoupon_ids().size()>0){
						coupon = cbaBean.getCouponMoney();
						isUseCoupon = true;
					}else {
						isUseCoupon = false;
					}
					Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay), true, cbaBean.getPrice(),
                            isUseCoupon,"", coupon);
					Tools.consum(mActivity, cbaBean.getPrice(), mActivity.getResources().getString(R.string.intellgence_pay),isUseCoupon,coupon);

					commonPayHelp.submitBoxMsg();
					UserBuyInterllingenCallBack.getInst().onUserChangeAction(id);
					CommonPayActivity.this.finish();
				}else if(goods_type ==4){
					// VIP recommendation: the net price shown is applied to the stored user money.
					// The start and end times are reformatted to dates, for example "2020-01-02
					// 10:00:00" becomes "2020-01-02", before opening the recommendation screen.
					if(vipBean != null ){
						Tools.computeUserMoney(tv_box_netprice.getText().toString(),false);
						String timeRange = Tools.getStringToStr(vipBean.getStart_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")+"至\n"+Tools.getStringToStr(vipBean.getEnd_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
						RDMarketsVipRecomActivity.show(mActivity, timeRange, vipBean.getBlock_id(), vipBean.getId(), 2);
					}
					CommonPayActivity.this.finish();
					EventBus.getDefault().post("common_pay");
				}
				// Posted after every goods type, including after finish has already been
				// requested.
				EventBus.getDefault().post("vip_refresh");
			}else{
				// A non-SUCCESS code picks the block price at that index, reloads the VIP offer
				// with buy_type 6 and builds a fresh cbaBean and snapshot from it.
				block_price = hallBeans.get(msg.what);
				if(block_price != null){
					getVipList(6,block_price.getOriginal_price());

					cbaBean = new CheckBoxAccessBean();
					cbaBeanTemp = new CheckBoxAccessBean();
					cbaBean.setActive_zk_price(block_price.getVip_price());
					cbaBean.setCoupon_ids(block_price.getCoupon_ids());
					cbaBean.setCoupon_num(block_price.getCoupon_num());
					cbaBean.setCouponMoney(block_price.getCoupon_money());
					cbaBeanTemp.setCouponMoney(block_price.getCoupon_money());
					cbaBean.setOriginal_price(block_price.getOriginal_price());
					// The balance fields are copied from this activity's own fields, not from the
					// previous cbaBean.
					cbaBean.setMoney(accountBalance);
					cbaBean.setWallet_money(walletMoney);
					// An empty Advertise is set even without adVip, so cbaBean always carries a
					// non-null advertise after this rebuild.
					CheckBoxAccessBean.Advertise advertise = new CheckBoxAccessBean.Advertise();
					if(adVip != null){
						advertise.setImg(adVip.getImage());
						advertise.setJump_url(adVip.getHref());
					}
					cbaBean.setAdvertise(advertise);
					cbaBean.setPrice(block_price.getPrice());
					cbaBeanTemp.setPrice(block_price.getPrice());
					commonPayHelp.setData(mActivity, goods_type, cbaBean, boxBean, confBean);
				}
			}
		}
	};
	
	/**
	 * Only an empty string sends the user to change the phone number first; null or any other
	 * value goes straight to sendRequest.
	 */
	private void judge(int type){
		String mobile=mobilePhone;
		if(mobile!=null && mobile.equals("")){
			ModifyPhoneActivity.show(mActivity, mobilePhone);
		}else {
			sendRequest(type);
		}
	}

	/**
	 * Maps the button kind to confimbuy's type and status: 1 gives type 2, status 1; 2 gives type
	 * 1, status 2; 3 gives type 1, status 1. It uses the chosen block price, otherwise the first
	 * hallBeans entry.
	 */
	private void sendRequest(int type){
		if(type == 1){
			if(block_price != null){
				confimbuy(expert_id,mobilePhone,block_price.getId(), 2 , 1);
			}else{
				confimbuy(expert_id,mobilePhone,hallBeans.get(0).getId(), 2, 1);
			}
		}else if(type == 2){
			if(block_price != null){
				confimbuy(expert_id,mobilePhone,block_price.getId(), 1, 2);
			}else{
				confimbuy(expert_id,mobilePhone,hallBeans.get(0).getId(), 1, 2);
			}
		}else if(type == 3){
			if(block_price != null){
				confimbuy(expert_id,mobilePhone,block_price.getId(), 1, 1);
			}else{
				confimbuy(expert_id,mobilePhone,hallBeans.get(0).getId(), 1, 1);
			}
		}
	}
	
	/** 实付金额 = 价格 - 优惠券金额，不小于0，出错时为0 */
	private double getFactMoney(){
		// The double price goes through a string so that StrUtil.isNotEmpty can check it; a failed
		// parse leaves price at 0.
		String priceStr=cbaBean.getPrice()+"";
		double couponMoney=cbaBean.getCouponMoney();
		double price = 0.0;
		try{
			if(StrUtil.isNotEmpty(priceStr)){
				price = Double.parseDouble(priceStr);
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		double factMoney = 0.0;
		try {
			// Difference rounded through Tools.reserve2f and parsed back. A negative result, for
			// example price 10 with coupon 12, fails the check, so 0 is returned.
			double result = Double.parseDouble(Tools.reserve2f(price - couponMoney));
			if(!(result < 0)){
				factMoney = result;
			}
		}catch (Exception e){

		}
		return factMoney;
	}
	
	/**
	 * One confirm dialog is created and then reused by later confimbuy calls.
	 */
	MyShoopdailog dialogs=null;
	/**
	 * Time of the last confirm click, used by the repeat-click guard in the dialog.
	 */
	private long last_time;
	

	/**
	 *
	 * @param type    type 1 预订, 2 购买
     * @param status    status 状态值
     */
	private void confimbuy(final String expert_id, final String phone, final String block_price_id, final int type, final int status){
		// Asks the server to confirm the expert purchase. Only msg_code 9004 opens the confirm
		// dialog with the amount from getFactMoney; any other reply just closes the waiting tip.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
			object.put("expert_id", expert_id);
			object.put("phone", phone);
			object.put("block_price_id", block_price_id);
			object.put("type", type);
			object.put("status", status);	//状态值
			// The wallet flag sent to the server follows the wallet row's selected state.
			if (imgWallet.isSelected()) {
				object.put("is_wallet", 1);
			} else {
				object.put("is_wallet", 0);
			}
			objSetCouponIds(object);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.VIP_CONFIRMBUY);
		task.initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String jsonStr) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
					mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
					mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
					final PayDetailBean data = mapper.readValue(jsonStr, PayDetailBean.class);
					if (data != null && data.getMsg_code().equals("9004")) {
								// A reused dialog only gets a new amount. Its confirm listener was
								// bound at creation, so it still uses the data, type and ids
								// captured by that first call.
								if(dialogs!=null){
									((TextView) dialogs.findViewById(R.id.tv_pay_item_money)).setText(getFactMoney() + "");
									dialogs.show();
								}else{
									dialogs = new MyShoopdailog(mActivity);
									dialogs.showDialog(R.layout.pay_detail_pays, 0,0);
									dialogs.setCanceledOnTouchOutside(true);
									final TextView cancel = (TextView) dialogs.findViewById(R.id.tv_pays_cancel);
									final TextView confirm = (TextView) dialogs.findViewById(R.id.tv_pays_confirm);
									TextView mmoney = (TextView) dialogs.findViewById(R.id.tv_pay_item_money);
									TextView mname = (TextView) dialogs.findViewById(R.id.tv_pay_expert_name);
									mmoney.setText(getFactMoney() + "");
									mname.setText("购买"+expert_name+"?");
									cancel.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											
											dialogs.dismiss();
										}
									});
									confirm.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// When Tools.LongSpace rejects the interval since the
											// last click, the time is still recorded and the click
											// is dropped, so rapid repeats keep being ignored.
											if(!Tools.LongSpace(System.currentTimeMillis(), last_time)){
												last_time=System.currentTimeMillis();
			
												return;
											}
											last_time=System.currentTimeMillis();
											if(data.getData() != null){
												// Funds are the server-reported money plus wallet
												// money when the wallet is selected. For example,
												// money 4 and wallet 3 against a due amount of 10
												// fall short, so 3 is paid through PayModeListener
												// before buying.
												double moneyIn = data.getData().getMoney();
												if (imgWallet.isSelected()) {
													moneyIn = StrUtil.add(moneyIn,walletMoney);
												} 
												if((moneyIn-getFactMoney()) >= 0){
													// A selected member checkbox takes priority: the
													// membership is bought instead of the round.
													if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
														commitVip(vipConfig.member_conf.id);
													}else if(type == 1){
														buyRound(expert_id, phone, block_price_id, 1, 1);
													}else if(type == 2){
														buyRound(expert_id, phone, block_price_id, 2, 1);
													}
												}else{
													// Only the shortfall is charged, using the mode
													// selected in the price view.
													double m = StrUtil.sub(getFactMoney(),moneyIn);
													new PayModeListener(mActivity).payStart(m + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
														@Override
														public void onSucces(String msg) {
															if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
																commitVip(vipConfig.member_conf.id);
															}else if(type == 1){
																buyRound(expert_id, phone, block_price_id, 1, 1);
															}else if(type == 2){
																buyRound(expert_id, phone, block_price_id, 2, 1);
															}
														}

														@Override
														public void onFail(String msg) {
															Tips.hiddenWaitingTips(mActivity);
															if(dialogs != null)
																dialogs.dismiss();
														}
													});
													// The dialog is closed right after starting the
													// top-up; the purchase continues in onSucces.
													if(dialogs != null)
														dialogs.dismiss();
												}
											}else{
												// With no data in the reply, the round is bought
												// without checking funds.
												if(type == 1){
													buyRound(expert_id, phone, block_price_id, 1, 1);
												}else if(type == 2){
													buyRound(expert_id, phone, block_price_id, 2, 1);
												}
											}
										}
									});
								}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally{
					Tips.hiddenWaitingTips(mActivity);
				}
			}

			@Override
			public void fail(VolleyTaskError errorMessage) {
				errorMessage.printStackTrace();
				Tips.hiddenWaitingTips(mActivity);
				Tips.showTips(mActivity, errorMessage.getMessage());
			}
		});
	}

	/**
	 *
	 * @param type    type 1 预订下一期, 2 购买当前期
     * @param status    status 状态值
     */
	private void buyRound(final String expert_id, final String phone, final String block_price_id, final int type, final int status){
		
		// Posts the actual round purchase or reservation; type 1 reserves the next period and type
		// 2 buys the current one.
		Tips.showWaitingTips(CommonPayActivity.this);
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
			object.put("expert_id", expert_id);
			object.put("phone", phone);
			object.put("block_price_id", block_price_id);
			object.put("type", type);
			object.put("status", status);	//状态值
			if (imgWallet.isSelected()) {
				object.put("is_wallet", 1);
			} else {
				object.put("is_wallet", 0);
			}
			objSetCouponIds(object);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.VIP_BUYROUND);
		task.initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String jsonStr) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					VipListBean data = mapper.readValue(jsonStr, VipListBean.class);
					if (data != null) {
						// Only msg_code 9004 counts as success. It shows the tip, applies the net
						// price to the stored user money, reports the purchase through Tools and
						// closes the screen.
						if(data.getMsg_code().equals("9004")){
							if(type == 1){
								Tips.showTips(mActivity, "预订成功！");
							}else if(type == 2){
								Tips.showTips(mActivity, "购买成功！");
							}
							String price = tv_box_netprice.getText().toString();
							Tools.computeUserMoney(price, false);
							String conpon=tv_box_coupon_price.getText().toString();
							// A coupon row whose text contains "可用" shows an offer, not an applied
							// coupon, so it is treated as 0.
							if(conpon.contains("可用")){
								conpon="0";
							}
							double coupon=0;
							boolean isUseCoupon=false;
							try {
								if (StrUtil.isNotEmpty(conpon)&&Double.parseDouble(conpon)>0){
									isUseCoupon=true;
									// The coupon amount comes from the chosen block price when
									// there is one, otherwise from cbaBean.
									coupon=block_price != null ? block_price.getCoupon_money() : cbaBean.getCouponMoney();
								}else {
									isUseCoupon=false;
								}
							}catch (Exception e){
								e.printStackTrace();
							}
							String factpay= "";
							if(type == 2){
								factpay = mActivity.getResources().getString(R.string.purchase_current);
							}else if(type == 1){
								factpay = mActivity.getResources().getString(R.string.order_next_expert);
							}
							if(StrUtil.isNotEmpty(price)){
								try {
									if(block_price == null){
										// An empty block price is created so getBlock_num below
										// can be called when none was chosen.
										block_price = new VipReservationBean.DataBean.Blockprice();
									}
									
									Tools.expertPay(mActivity, expert_id, true, Double.parseDouble(price), isUseCoupon,expert_name,"",factpay,block_price_id,coupon, StrUtil.toDouble(block_price.getBlock_num()));
									Tools.consum(mActivity, Double.parseDouble(price), mActivity.getResources().getString(R.string.sc_recharge),isUseCoupon,coupon);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							CommonPayActivity.this.finish();
							EventBus.getDefault().post("vip_refresh");
							EventBus.getDefault().post("common_pay");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally{
					// Whatever the outcome, the waiting tip and any confirm dialog are closed.
					Tips.hiddenWaitingTips();
					if(dialogs != null)
						dialogs.dismiss();
				}
			}

			@Override
			public void fail(VolleyTaskError errorMessage) {
				errorMessage.printStackTrace();
				if(dialogs != null)
					dialogs.dismiss();
				Tips.hiddenWaitingTips(CommonPayActivity.this);
				Tips.showTips(CommonPayActivity.this, errorMessage.getMessage());
			}
		});
	}

	/**
	 * Adds the coupon fields to an order request. With pay_union_is_discount set to 1 and UnionPay
	 * or phone pay selected, only isUseCoupon 0 is sent; in every other case coupon_ids is sent,
	 * as an empty array when cbaBean has no ids.
	 */
	private void objSetCouponIds(JSONObject mObject) throws JSONException {
		if(PersonSharePreference.getIntmes("pay_union_is_discount") == 1) {
			if(current == PayCouponPrice.PAY_TYPE_UNION || current == PayCouponPrice.PAY_TYPE_ANDROID_PAY) {
				mObject.put("isUseCoupon",0);
			} else {
				JSONArray couponArray = new JSONArray();
				if (cbaBean != null && cbaBean.getCoupon_ids() != null) {
					for (String id : cbaBean.getCoupon_ids()) {
						couponArray.put(id);
					}
				}
				mObject.put("coupon_ids", couponArray);
			}
		} else {
			JSONArray couponArray = new JSONArray();
			if (cbaBean != null && cbaBean.getCoupon_ids() != null) {
				for (String id : cbaBean.getCoupon_ids()) {
					couponArray.put(id);
				}
			}
			mObject.put("coupon_ids", couponArray);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Member checkbox. Clearing it restores price and coupon money from the snapshot and
		// resets the member price to 0; checking it applies the membership pricing.
		case R.id.iv_pay_menber_check:
			boolean checked = iv_pay_menber_check.isSelected();
			Logger.i("---checked----->" + cbaBeanTemp.getCouponMoney()+"---111>"+ cbaBeanTemp.getPrice());
			if(checked){
				iv_pay_menber_check.setSelected(false);
				cbaBean.setVip_member_price(0.00);
				cbaBean.setCouponMoney(cbaBeanTemp.getCouponMoney());
				cbaBean.setPrice(cbaBeanTemp.getPrice());
				commonPayHelp.setData(mActivity, goods_type, cbaBean, boxBean, confBean);
			}else{
				iv_pay_menber_check.setSelected(true);
				// For a box with a positive discount_price, for example "5", the price becomes 5
				// and the coupon is kept. Otherwise the goods become free: price and coupon are
				// set to 0 and only the member price is due.
				if(vipConfig != null && vipConfig.discount_price != null && StrUtil.isNotEmpty(vipConfig.discount_price)){
					try {
						double price = Double.parseDouble(vipConfig.discount_price);
						if(price > 0 && goods_type == 2){
							cbaBean.setVip_member_price(Double.parseDouble(vipConfig.member_conf.privilege_price));
							cbaBean.setPrice(price);
							commonPayHelp.setData(mActivity, goods_type, cbaBean, boxBean, confBean);
						}else{
							cbaBean.setVip_member_price(Double.parseDouble(vipConfig.member_conf.privilege_price));
							cbaBean.setPrice(0.00);
							cbaBean.setCouponMoney(0.00);
							commonPayHelp.setData(mActivity, goods_type, cbaBean, boxBean, confBean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case R.id.layout_coupon:
			// Each coupon click replaces the receiver, so only one is ever registered for the
			// flag.
			if(!Tools.isValidClick())
				return;
			if (null!=mCouponRecevier){
				mActivity.unregisterReceiver(mCouponRecevier);
			}
			mCouponRecevier = new CouponRecevier();
			IntentFilter filter=new IntentFilter();
			filter.addAction(flag);
			mActivity.registerReceiver(mCouponRecevier, filter);
			if(goods_type == 1){
				 // 魔方
				try{
					// Each goods type opens the picker with a different owner id and category
					// code, plus the current price, the selected coupon ids and the original
					// price.
					AccountSeletorCouponActivity.show(mActivity, flag, gsmLeagueId, "32", cbaBean.getPrice()+"",cbaBean.getCoupon_ids(),cbaBean.getOriginal_price());
				}catch(Exception e){
					e.printStackTrace();
				}
			}else if(goods_type == 2){
				// 胆
				AccountSeletorCouponActivity.show(mActivity, flag, boxBean.getUser_id(), "4", cbaBean.getPrice()+"",cbaBean.getCoupon_ids(),cbaBean.getOriginal_price());
			}else if(goods_type == 3){
				// 情报
				AccountSeletorCouponActivity.show(mActivity, flag, cbaBean.getUser_id(), "16", cbaBean.getPrice()+"",cbaBean.getCoupon_ids(),cbaBean.getOriginal_price());
			}else if(goods_type == 4){
				AccountSeletorCouponActivity.show(CommonPayActivity.this, flag, paydetailTemp.block_price_id, "2", cbaBean.getPrice()+"",cbaBean.getCoupon_ids(),cbaBean.getOriginal_price());
			}
			break;
		// 点击钱包栏目
		case R.id.ll_is_wallet:
			// Toggling the wallet redraws the balance with or without cbaBean's wallet money.
			imgWallet.setSelected(!imgWallet.isSelected());
			tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(),imgWallet.isSelected()? cbaBean.getWallet_money():0.0));
			break;
		// Opens recharge and records in AppConfig.recharge which goods it is for, chosen from
		// goods_type, then closes this screen.
		case R.id.layout_balance:
			if(!Tools.isValidClick())
				return;
			
			RechargeActivity.show(mActivity);
			if(goods_type==1){
				AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.home_magic);
			}else if(goods_type==2){
				AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_box);
			}else if(goods_type==3){
				AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_intelligence);
			}else if(goods_type==4){
				AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_recharge);
			}
			finish();
			break;
		case R.id.tv_common_pay_now://本期
			if(!Tools.isValidClick())
				return;
			// The waiting tip opened here is closed by the paths below. For UnionPay and phone pay
			// it stays up until onActivityResult hides it.
			Tips.showWaitingTips(CommonPayActivity.this);
			// Amount still to pay, computed by the price view from the balance and net price
			// texts.
			final double ures=priceView.returnCurrentValue(tv_box_balance,tv_box_netprice);
			if(PayCouponPrice.PAY_TYPE_UNION==current||PayCouponPrice.PAY_TYPE_ANDROID_PAY==current){
				if(PayCouponPrice.PAY_TYPE_UNION == current) {
					UnionPayUtil.getInstance().setmContext(CommonPayActivity.this).requestCreateOrder("" + ures, "-1");
				} else {
					payAdPay("" + ures);
				}
				return;
			}
			if(goods_type == 4){
				if(paydetailTemp != null){
					// Zero or less means the balance covers it, so the membership or round is
					// bought at once. btn_type 1 reserves the next period and 2 buys the current
					// one.
					if(ures <= 0){
						if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
							commitVip(vipConfig.member_conf.id);
						}else if(paydetailTemp.btn_type == 1){
							buyRound(paydetailTemp.expert_id, paydetailTemp.phone, paydetailTemp.block_price_id, 1, 1);
						}else if(paydetailTemp.btn_type == 2){
							buyRound(paydetailTemp.expert_id, paydetailTemp.phone, paydetailTemp.block_price_id, 2, 1);
						}
						return;
					}
					// Otherwise ures is charged first, and the same purchase choice runs in
					// onSucces.
					new PayModeListener(mActivity).payStart(ures + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
						@Override
						public void onSucces(String msg) {
							Tips.hiddenWaitingTips(mActivity);
							if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
								commitVip(vipConfig.member_conf.id);
							}else if(paydetailTemp.btn_type == 1){
								buyRound(paydetailTemp.expert_id, paydetailTemp.phone, paydetailTemp.block_price_id, 1, 1);
							}else if(paydetailTemp.btn_type == 2){
								buyRound(paydetailTemp.expert_id, paydetailTemp.phone, paydetailTemp.block_price_id, 2, 1);
							}
						}

						@Override
						public void onFail(String msg) {
							Tips.hiddenWaitingTips(mActivity);
							if(dialogs != null)
								dialogs.dismiss();
						}
					});
					if(dialogs != null)
						dialogs.dismiss();
				}
			}else{
				// Other goods follow the same pattern: pay a positive remainder first, or buy
				// directly through commitVip or the matching CommonPayHelp call.
				if(ures>0){
					new PayModeListener(mActivity).payStart(ures + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
						@Override
						public void onSucces(String msg) {
							Tips.hiddenWaitingTips(mActivity);
							if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
								commitVip(vipConfig.member_conf.id);
							}else if(goods_type == 1){
								commonPayHelp.onSubmit();
							}else if(goods_type == 2){
								commonPayHelp.buyBox();
							}else if(goods_type == 3){
								commonPayHelp.postPlayer();
							}
						}

						@Override
						public void onFail(String msg) {
							Tips.hiddenWaitingTips(mActivity);
						}
					});
					return;
				}
				Tips.hiddenWaitingTips(mActivity);
				if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
					commitVip(vipConfig.member_conf.id);
				}else if(goods_type == 1){
					commonPayHelp.onSubmit();
				}else if(goods_type == 2){
					commonPayHelp.buyBox();
				}else if(goods_type == 3){
					commonPayHelp.postPlayer();
				}
			}
			break;
		case R.id.tv_common_pay_next://下一期
			if(!Tools.isValidClick())
				return;
			// Next period goes through judge(1), which ends in confimbuy with type 2 and status 1.
			judge(1);
			break;
		default:
			break;
		}

	}
	
	/**
	 * EventBus subscriber for reservation beans; it only logs them.
	 */
	public void onEvent(VipReservationBean mm){
		Logger.i("------bean--->"+mm);
	}

	@Override
	protected void backToParentActivity() {
		super.backToParentActivity();
		// Returning to the parent only announces closeIntell for intelligence purchases.
		if(goods_type==3){
			EventBus.getDefault().post("closeIntell");
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (keyCode==KeyEvent.KEYCODE_BACK){
           // The back key posts closeIntell for every goods type before default handling.
           EventBus.getDefault().post("closeIntell");
       }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onDestroy() {
		// Undoes the registrations made during setup: coupon receiver, EventBus and the balance
		// callback.
		super.onDestroy();
		if (null!=mCouponRecevier){
			mActivity.unregisterReceiver(mCouponRecevier);
		}
		EventBus.getDefault().unregister(this);
		UserMoneyTopCallBack.getInst().removeUserMoneyChangeAction(this);
		// The stored refresh callback is dropped only when the activity is really finishing, so a
		// recreated instance can still find it by its key.
		if (isFinishing()) ObjectSessionStore.removeObject(getIntent().getStringExtra("refreshCallBack"));
	}

	@Override
	public void onUserMoneyCallBack(String money) {
		// Balance updates arriving before any cbaBean exists are ignored.
		if(cbaBean == null)
		return;
		double userMoney = 0.0d;
		String yue = money;
		// With the wallet off, the pushed money is shown as is. With it on, the member price and
		// wallet money are added, so money "10", member price 2 and wallet 3 are shown through
		// Tools as 12 plus 3.
		if (imgWallet.isSelected()) {
			userMoney = StrUtil.toDouble(money);
			userMoney = StrUtil.add(userMoney, cbaBean.getVip_member_price());
			yue = Tools.getUserMoneyaddWalletMoney(userMoney,cbaBean.getWallet_money());
		} 
		tv_box_balance.setText(yue);
	}

	//-----------接收优惠券
	class CouponRecevier extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// The chosen coupon arrives as the serializable "data" extra and goes straight to
			// CommonPayHelp to redraw prices.
			AccountCouponBean bean = (AccountCouponBean) intent.getSerializableExtra("data");
			commonPayHelp.showCoupon(bean);
		}
	}

	/**接收银联支付返回值
     */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The waiting tip from pay-now is closed whatever the result.
		Tips.hiddenWaitingTips();
		final String args = "pay_result";
		if(data == null || data.getExtras() == null)
			return;
		String str = data.getExtras().getString(args);
		String result = "";
		// Only "success" continues the purchase. "fail" and "cancel" just show a message, and any
		// other value shows an empty tip.
		if(str.equalsIgnoreCase("success")) {
			result = "支付成功！";
			paySucess();
		} else if(str.equalsIgnoreCase("fail")) {
			result = "支付失败！";
		} else if(str.equalsIgnoreCase("cancel")) {
			result = "用户取消了支付";
		}

		Tips.showTips(CommonPayActivity.this, result);
	}

	private void paySucess() {
		// Completes the purchase after an external payment, using the same priority as pay-now:
		// membership first, then the round by btn_type for VIP, or the CommonPayHelp call for the
		// goods type.
		if(goods_type == 4){
			if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
				commitVip(vipConfig.member_conf.id);
			}else if(paydetailTemp.btn_type == 1){
				buyRound(paydetailTemp.expert_id, paydetailTemp.phone, paydetailTemp.block_price_id, 1, 1);
			}else if(paydetailTemp.btn_type == 2){
				buyRound(paydetailTemp.expert_id, paydetailTemp.phone, paydetailTemp.block_price_id, 2, 1);
			}
		}else{
			if(vipConfig != null && vipConfig.member_conf != null && iv_pay_menber_check.isSelected()){
				commitVip(vipConfig.member_conf.id);
			}else if(goods_type == 1){
				commonPayHelp.onSubmit();
			}else if(goods_type == 2){
				commonPayHelp.buyBox();
			}else if(goods_type == 3){
				commonPayHelp.postPlayer();
			}
		}
	}


	private boolean verify(String mch_id ,String result, String mch_key) {
		return true;
	}
}
