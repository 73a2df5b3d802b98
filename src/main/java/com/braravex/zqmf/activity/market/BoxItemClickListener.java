/*
 * Handles a tap on a market box item by checking with the server whether the user may open it,
 * then routing to the box detail screen, a pay dialog or an error tip. checkItem makes sure the
 * user is logged in first and stores the overseas flag. initPriceStateData then posts the access
 * check and, depending on the returned status, calls recommendBoxPayInfo to fetch the paid options
 * and show a PayBoxDialog. The is_oversea, page and expert_name fields are shared by every
 * asynchronous callback. They must be set before the requests go out, because the callbacks read
 * them later to choose the MsgBoxDetailActivity overload.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.activity.CommonPayActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.PayDetailActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.bean.BoxPayInfoBean;
import com.braravex.zqmf.bean.BoxPayInfoItemBean;
import com.braravex.zqmf.bean.BoxPayMemberConfBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.dialog.PayBoxDialog;
import com.braravex.zqmf.views.PayCouponPrice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance is bound to one box and one Context. Every navigation call casts mContext to
 * Activity, so the Context passed in must be an Activity.
 */
public class BoxItemClickListener {
	private Context mContext;
	private MyMarketBean.BoxBean boxBean;
	/**
	 * Forwarded unchanged to MsgBoxDetailActivity and CommonPayActivity. It stays 0 when the
	 * two-argument constructor is used.
	 */
	private int page;
	private CacheDB mCacheDb;
	/**
	 * Passed to the detail screen. It is null unless setExpertName is called before the tap is
	 * handled.
	 */
	private String expert_name;
	/**
	 * Zero means a normal box; any positive value adds is_oversea=1 to the access request and
	 * selects the detail overload with the trailing 0,1 arguments.
	 */
	private int is_oversea=0;
    public BoxItemClickListener(MyMarketBean.BoxBean boxBean, int page, Context mContext) {
        this.boxBean = boxBean;
        this.mContext = mContext;
        this.page = page;
    }

    /**
     * Leaves page at its default of 0.
     */
    public BoxItemClickListener(MyMarketBean.BoxBean boxBean, Context mContext) {
        this.boxBean = boxBean;
        this.mContext = mContext;
    }

	public void setExpertName(String name){
    	this.expert_name = name;
	}

    /**
     * Treats the item as non-overseas by passing 0.
     */
    public void checkItem() {
		checkItem(0);
    }
	/**
	 * A null box makes the tap do nothing. The overseas flag is stored before any request, so
	 * every later callback sees the value from this call. When the user is logged out, the access
	 * check is deferred until LoginActivity reports success.
	 */
	public void checkItem(int is_oversea) {
		if (boxBean != null) {
			this.is_oversea = is_oversea;
			if (PersonSharePreference.isLogInState(mContext)) {
				if (boxBean.getMgr_super() != null && boxBean.getMgr_super().free != null || boxBean.getMgr_super() == null || PersonSharePreference.getIntmes("vip_member_show") == 1) {
					initPriceStateData(boxBean);
				} else {
					if (!boxBean.isIs_read() && (CacheDB.getInstance(mContext) == null || CacheDB.getInstance(mContext).selectIdByid(boxBean.getBox_id()) <= 0)) {
						initPriceStateData(boxBean);
					} else {
						initPriceStateData(boxBean);
					}
				}
			} else {
				// If login fails, onFail is empty and the tap has no visible effect.
				LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
					@Override
					public void success() {
						if (boxBean.getMgr_super() != null && boxBean.getMgr_super().free != null || boxBean.getMgr_super() == null || PersonSharePreference.getIntmes("vip_member_show") == 1) {
							initPriceStateData(boxBean);
						} else {
							if (!boxBean.isIs_read() && (CacheDB.getInstance(mContext) == null || CacheDB.getInstance(mContext).selectIdByid(boxBean.getBox_id()) <= 0)) {
								initPriceStateData(boxBean);
							} else {
								initPriceStateData(boxBean);
							}
						}

					}

					@Override
					public void onFail() {
					}
				});
			}
		}
	}
    /**
     * Posts the access check for this box and turns the reply's status into a route. Status 1 or 3
     * leads to the pay options, status 2 leads to the detail screen unless nothing has been bought
     * yet, and any other status shows the server's msg as a tip.
     */
    private void initPriceStateData(final MyMarketBean.BoxBean boxBean) {
        if (boxBean == null) {
            return;
        }
        String userLogInId = PersonSharePreference.getUserLogInId();
        VolleyTask volleyTask = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_CHECKBOXACCESS);
        JSONObject js = new JSONObject();
        try {
            // The body is filled only while logged in; otherwise an empty JSON object is posted.
            if (PersonSharePreference.isLogInState(mContext)) {
                js.put("user_id", userLogInId);
                js.put("box_id", boxBean.getBox_id());
                js.put("d", boxBean.getGamble_type());
                js.put("platform", "android");
                js.put("is_wallet", "1");
				// The key is left out entirely for non-overseas boxes rather than sent as 0.
				if(is_oversea>0){
					js.put("is_oversea",1);
				}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(js, true, new DataTaskListener() {
            @Override
            public void success(String s) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // A reply that Jackson cannot map throws, is caught below, and the user sees
                    // nothing.
                    CheckBoxAccessBean checkBoxAccessBean = mapper.readValue(s, CheckBoxAccessBean.class);

                    PersonSharePreference.getStringMes(PersonSharePreference.unitary);
                    PersonSharePreference.getStringMes(PersonSharePreference.unitary_href);
                    PersonSharePreference.getStringMes(PersonSharePreference.unitary_is_show);

                    if (checkBoxAccessBean.getStatus() == 1 || checkBoxAccessBean.getStatus() == 3) {
						recommendBoxPayInfo(checkBoxAccessBean);
                    } else if (checkBoxAccessBean.getStatus() == 2) {
                        // With no user_box_info at all, status 2 goes straight to the detail
                        // screen.
                        if (checkBoxAccessBean.getUser_box_info() != null){
                            // nothing bought yet: offer the pay options
                            if (checkBoxAccessBean.getUser_box_info().getHad_buy_finance() != 1 && checkBoxAccessBean.getUser_box_info().getHad_buy_member() != 1 && checkBoxAccessBean.getUser_box_info().getHad_buy_box() != 1){
                                recommendBoxPayInfo(checkBoxAccessBean);
                            }else{
								// The overseas variant passes two extra trailing arguments, 0 and
								// 1; the same split recurs wherever the detail screen is opened.
								if(is_oversea>0){
									MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name,0,1);
								}else{
									MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name);
								}

                            }
                        }else{
							if(is_oversea>0){
								MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name,0,1);
							}else{
								MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name);
							}

                        }
                    } else {
                        Tips.showTips((Activity) mContext, checkBoxAccessBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network or server failures print the trace and show the error text as a tip.
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips((Activity) mContext, error.getMessage());
            }
        });
    }
	/**
	 * Fetches the paid unlock options for the current box. Only if at least one option has a real
	 * price does it show PayBoxDialog; otherwise it opens the detail screen.
	 */
	private void recommendBoxPayInfo(CheckBoxAccessBean checkBoxAccessBean) {
		if(boxBean==null){
			return;
		}
		String userId = PersonSharePreference.getUserLogInId();
		VolleyTask volleyTaskRec = new VolleyTask(mContext, AppIntefaceUrlConfig.REC_BOX_PAY_INFO);
		JSONObject jsRec = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(mContext)) {
				// The pay-info request identifies the user as login_id, unlike the access check,
				// which uses user_id.
				jsRec.put("login_id", userId);
				jsRec.put("box_id", boxBean.getBox_id());
				jsRec.put("platform", "android");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		volleyTaskRec.initPOST(jsRec, false, new DataTaskListener() {
			@Override
			public void success(String s) {
				try {
					// A null conversion result skips both the dialog and the detail screen.
					BoxPayInfoBean boxPayInfoBean = JsonUtility.convertJS2Obj(s, BoxPayInfoBean.class);
					if (boxPayInfoBean != null){
						List<BoxPayInfoItemBean> listNew = new ArrayList<>();
						// Keeps options whose price string is neither empty nor exactly "0". For
						// prices "", "0" and "5", one option survives. Because this is a string
						// comparison, "0.00" would count as priced. listNew is used only for its
						// size; the dialog still receives the full bean.
						for (int i = 0 ; i < boxPayInfoBean.getPay_list().size();i++){
							if(!(TextUtils.isEmpty(boxPayInfoBean.getPay_list().get(i).getPrice()) || "0".equals(boxPayInfoBean.getPay_list().get(i).getPrice()))){
								listNew.add(boxPayInfoBean.getPay_list().get(i));
							}
						}
						if (listNew.size() > 0){
							final PayBoxDialog dialog = new PayBoxDialog(mContext, boxPayInfoBean);
							dialog.setDialogClickListener(new PayBoxDialog.DialogClickListener() {
								@Override
								public void viewClickListener(BoxPayInfoItemBean payInfoBean, BoxPayMemberConfBean pmInfo,float balancePrice) {
									// Types 3 and 1 are paid from the wallet. The user's balance
									// string is parsed with StrUtil.toFloat and compared with the
									// price the dialog computed. For example, a balance of "12.5"
									// against a price of 10 opens the detail screen with balance
									// payment, while a price of 15 opens RechargeActivity instead.
									if(payInfoBean.getType()==3||payInfoBean.getType()==1){
										// Stays 0 when the reply carried no user, so any positive
										// price sends the user to recharge.
										float balance = 0;
										if(boxPayInfoBean!=null&&boxPayInfoBean.getUser()!=null){
											balance = StrUtil.toFloat(boxPayInfoBean.getUser().getBalance());
										}
										if (balance >= balancePrice) {
											// An empty string means no member configuration or
											// coupon was chosen in the dialog.
											String useCoupon="";
											if(pmInfo!=null){
												useCoupon=pmInfo.getId();
											}
											// This overload takes 1, the pay type and the coupon
											// id in place of expert_name, and it receives no
											// overseas flag.
											MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page,1, PayCouponPrice.PAY_TYPE_BALANCE,useCoupon);
										} else {
											RechargeActivity.show((Activity) mContext);
										}
									}else{
										// Other types are memberships: with a member configuration
										// the order screen opens; otherwise the web member page
										// opens with "3" and the option's user id parsed as an
										// int.
										if (payInfoBean.getMember_conf() != null) {
											CubeMemberOrderActivity.show((Activity) mContext, payInfoBean.getMember_conf());
										} else {
											Tools.skipToWebMemberPage((Activity) mContext,"3", StrUtil.toInt(payInfoBean.getUser_id()),true);
										}
									}

									// Runs after whichever screen was started, so every choice
									// closes the dialog.
									dialog.dismiss();

								}
							});
							dialog.show();
						}else{
							if(is_oversea>0){
								MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name,0,1);
							}else{
								MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// Message code "0013" is handled by opening the detail screen instead of showing
				// an error; any other code shows the error text.
				if (error.getMsg_code().equals("0013")) {
					if(is_oversea>0){
						MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name,0,1);
					}else{
						MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name);
					}
				} else {
					Tips.showTips((Activity) mContext, error.getMessage());
				}
			}
		});
	}
    /**
     * Public entry that shows the pay dialog directly, without running the access check first. It
     * uses whatever is_oversea and expert_name were last stored, with defaults 0 and null.
     */
    public void recommendBoxPayInfo() {
        if(boxBean==null){
            return;
        }
        String userId = PersonSharePreference.getUserLogInId();
        VolleyTask volleyTaskRec = new VolleyTask(mContext, AppIntefaceUrlConfig.REC_BOX_PAY_INFO);
        JSONObject jsRec = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(mContext)) {
                jsRec.put("login_id", userId);
                jsRec.put("box_id", boxBean.getBox_id());
                jsRec.put("platform", "android");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTaskRec.initPOST(jsRec, false, new DataTaskListener() {
            @Override
            public void success(String s) {
                try {
                    ObjectMapper jsonReader = new ObjectMapper();
                    // Parses with Jackson here, unlike the private variant, which uses
                    // JsonUtility. Any parse exception is caught below and nothing is shown.
                    BoxPayInfoBean boxPayInfoBean = jsonReader.readValue(s, BoxPayInfoBean.class);
                    if (boxPayInfoBean != null){
                        List<BoxPayInfoItemBean> listNew = new ArrayList<>();
                        for (int i = 0 ; i < boxPayInfoBean.getPay_list().size();i++){
                            // Uses the same price filter as the private variant: empty or exactly
                            // "0" prices do not count.
                            if(!(TextUtils.isEmpty(boxPayInfoBean.getPay_list().get(i).getPrice()) || "0".equals(boxPayInfoBean.getPay_list().get(i).getPrice()))){
                                listNew.add(boxPayInfoBean.getPay_list().get(i));
                            }
                        }
                        if (listNew.size() > 0){
                            final PayBoxDialog dialog = new PayBoxDialog(mContext, boxPayInfoBean);
                            dialog.setDialogClickListener(new PayBoxDialog.DialogClickListener() {
                                @Override
                                public void viewClickListener(BoxPayInfoItemBean payInfoBean, BoxPayMemberConfBean confBean,float balancePrice) {
                                    // Type 3 first repeats the access check with the same body as
                                    // initPriceStateData. The parsed reply and the chosen member
                                    // configuration are then handed to CommonPayActivity with mode
                                    // 2, without checking the reply's status here.
                                    if(payInfoBean.getType()==3){
                                        // Shadows the outer userId but reads the same stored login
                                        // id.
                                        String userId = PersonSharePreference.getUserLogInId();
                                        VolleyTask volleyTask = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_CHECKBOXACCESS);
                                        JSONObject js = new JSONObject();
                                        try {
                                            if (PersonSharePreference.isLogInState(mContext)) {
                                                js.put("user_id", userId);
                                                js.put("box_id", boxBean.getBox_id());
                                                js.put("d", boxBean.getGamble_type());
                                                js.put("platform", "android");
                                                js.put("is_wallet", "1");
												if(is_oversea>0){
													js.put("is_oversea",1);
												}
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        volleyTask.initPOST(js, true, new DataTaskListener() {
                                            @Override
                                            public void success(String s) {
                                                try {
                                                    ObjectMapper mapper = new ObjectMapper();
                                                    CheckBoxAccessBean checkBoxAccessBean = mapper.readValue(s, CheckBoxAccessBean.class);
                                                    CommonPayActivity.show((Activity) mContext, 2, boxBean, checkBoxAccessBean, page,confBean);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void fail(VolleyTaskError error) {
                                                error.printStackTrace();
                                                Tips.showTips((Activity) mContext, error.getMessage());
                                            }
                                        });
                                    }else if (payInfoBean.getType()==1){
                                        // Type 1 opens the pay detail screen for the option's
                                        // expert id and title; the last argument is null.
                                        PayDetailActivity.show((Activity) mContext, 2,
                                                payInfoBean.getExpert_id(), payInfoBean.getExpert_title(), null);
                                    }else{
                                        // Any other type goes to the web member page, as in the
                                        // private variant's fallback.
                                        Tools.skipToWebMemberPage((Activity) mContext,"3", StrUtil.toInt(payInfoBean.getUser_id()),true);
                                    }

                                }
                            });
                            // In this variant the click listener never dismisses the dialog
                            // itself.
                            dialog.show();
                        }else{
							if(is_oversea>0){
								MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name,0,1);
							}else{
								MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name);
							}

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Same "0013" rule as the private variant: that code opens the detail screen, and
                // any other code shows a tip.
                if (error.getMsg_code().equals("0013")) {
					if(is_oversea>0){
						MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name,0,1);
					}else{
						MsgBoxDetailActivity.show((Activity) mContext, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, null, page, expert_name);
					}

                } else {
                    Tips.showTips((Activity) mContext, error.getMessage());
                }
            }
        });
    }

}
