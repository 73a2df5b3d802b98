/*
 * Checks whether the user may use a paid item, and either calls a PayBackListener at once or shows
 * this dialog filled from the server reply. getMemberInfo first makes sure the user is logged in.
 * It then posts the item's target, shop id, type and price to the member-check endpoint and acts
 * on the reply. In the dialog, the pay button calls the same listener, the open-VIP button leads
 * to the member page (through login when needed), and close only dismisses. Request failures show
 * a tip instead.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.bean.CheckMember;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberClickDialog extends Dialog implements View.OnClickListener {
	private ImageView iv_member_d_close, iv_member_d_head;
	private TextView tv_member_d_title, tv_member_d_name, tv_member_d_p,
			tv_member_pay,
			tv_member_content, tv_member_open_vip;
	private Activity mActivity;
	private String targetId, shopId, price;
	private int type;
	CheckMember.CheckInnerInfo innerInfo;
	private PayBackListener listener;
	private MemberPayParamsModel mMemberPayParamsModel;
	/**
	 * Both constructors cast the context to Activity, so a non-Activity context throws
	 * ClassCastException here; the activity is later used to start the login and member screens.
	 */
	public MemberClickDialog(Context context, String targetId, String shopId,
			int type, String price) {
		super(context, R.style.mydialog);
		this.mActivity = (Activity) context;
		this.targetId = targetId;
		this.shopId = shopId;
		this.type = type;
		this.price = price;
	}

	/**
	 * Keeps the whole model as well, because getMemberInfo reads its type and recommend
	 * description to decide on the pay button when the item has no positive price.
	 */
	public MemberClickDialog(Context context, MemberPayParamsModel mParamsModel) {
		super(context, R.style.mydialog);
		this.mMemberPayParamsModel = mParamsModel;
		this.mActivity = (Activity) context;
		this.targetId = mParamsModel.getTargetId();
		this.shopId = mParamsModel.getShopId();
		this.type = mParamsModel.getType();
		this.price = mParamsModel.getPrice();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound here, and this runs on the first show(), so they stay null until the
		// dialog has been shown once.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_dialog);
		iv_member_d_close = (ImageView) findViewById(R.id.iv_member_d_close);
		iv_member_d_close.setOnClickListener(this);
		tv_member_d_title = (TextView) findViewById(R.id.tv_member_d_title);
		iv_member_d_head = (ImageView) findViewById(R.id.iv_member_d_head);
		tv_member_d_name = (TextView) findViewById(R.id.tv_member_d_name);
		tv_member_d_p = (TextView) findViewById(R.id.tv_member_d_p);
		tv_member_content = (TextView) findViewById(R.id.tv_member_content);
		tv_member_pay = (TextView) findViewById(R.id.tv_member_pay);
		tv_member_pay.setOnClickListener(this);
		tv_member_open_vip = (TextView) findViewById(R.id.tv_member_open_vip);
		tv_member_open_vip.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_member_d_close:
			this.dismiss();
			break;
		case R.id.tv_member_open_vip:// 开通会员
			// A logged-in user goes straight to the member page with argument 1; anyone else logs
			// in first and reaches it only on success. The dialog is dismissed in both cases
			// without waiting for the login.
			if (PersonSharePreference.isLogInState(mActivity)) {
				CubeMemberActivity.show(mActivity, 1);
			} else {
				LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
					@Override
					public void success() {
						CubeMemberActivity.show(mActivity, 1);
					}

					@Override
					public void onFail() {
					}
				});
			}
			this.dismiss();
			break;
		case R.id.tv_member_pay:
			// Uses the same success callback as the direct paths in getMemberInfo; with no
			// listener set, the tap only closes the dialog.
			if (listener != null) {
				listener.success();
			}
			this.dismiss();
			break;

		default:
			break;
		}
	}

	private SuperMember.SingleMember getSingleMember(SuperMember model, String select_type) {
		if (model == null) {
			return null;
		}

		if (model.hymf != null && model.hymf.size() > 0) {
			return getOneSuperMember(model.hymf, select_type);
		} else if (model.hyxm != null && model.hyxm.size() > 0) {
			return getOneSuperMember(model.hyxm, select_type);

		} else if (model.hyzx != null && model.hyzx.size() > 0) {
			return getOneSuperMember(model.hyzx, select_type);
		}
		return null;
	}

	private SuperMember.SingleMember getOneSuperMember(List<SuperMember.SingleMember> list,
			String select_type) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).type.equals(select_type)) {
				return list.get(i);
			}
		}
		return list.get(0);

	}

	/**
	 * 访问数据接口
	 */
	public void getMemberInfo() {
		// When the user is not logged in, login is shown and the whole method runs again on
		// success, which repeats this check; a failed login ends the flow with no callback.
		if (!PersonSharePreference.isLogInState(mActivity)) {
			LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
				@Override
				public void success() {
					getMemberInfo();
				}

				@Override
				public void onFail() {
				}
			});
			return;
		}

		Logger.i("-----进来了---》" + targetId + "--->" + shopId + "----" + type);

		// With no target, no shop id or a type of 0 there is nothing to check, so the listener is
		// called at once and no request is sent.
		if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(shopId)
				|| type == 0) {
			if (listener != null) {
				listener.success();
			}
			return;
		}

		JSONObject obj = new JSONObject();
		try {
			obj.put("target", targetId);
			obj.put("shop_id", shopId);
			obj.put("type", type);
			obj.put("price", price);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyTask task = new VolleyTask(mActivity,
				AppIntefaceUrlConfig.MEMBER_CHECK);
		task.initPOST(obj, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					// The reply is parsed into CheckMember with Jackson. A reply without info does
					// nothing, and any exception below is only printed, so in those cases the
					// caller gets no callback.
					CheckMember member = new ObjectMapper().readValue(result,
							CheckMember.class);
					if (member != null && member.info != null) {
						// status 为 1 或 6 时不弹窗，直接回调
						if ("1".equals(member.info.status)
								|| "6".equals(member.info.status)) {
							if (listener != null) {
								listener.success();
							}
							return;
						}

						if (member.info.info != null) {
							// show() must come before the setText calls, because the first show
							// runs onCreate, which binds the text views; in the other order they
							// would still be null.
							show();
							innerInfo = member.info.info;
							tv_member_d_title.setText(innerInfo.type_desc);
							tv_member_d_p.setText(innerInfo.title1);
							tv_member_content.setText(innerInfo.desc);
							// A positive price such as "12.5" shows the pay button, while "0" or
							// an empty price goes to the else branch. A non-numeric price throws
							// here after the dialog is already shown and filled, so it stays up
							// with its image not loaded.
							if (StrUtil.isNotEmpty(innerInfo.price)
									&& Double.parseDouble(innerInfo.price) > 0) {
								tv_member_pay.setVisibility(View.VISIBLE);
							} else {
								// With no positive price, a model of type 1 that carries a
								// recommend description relabels the button to join now and shows
								// it; otherwise the button is hidden.
								if (mMemberPayParamsModel != null && 1==mMemberPayParamsModel.getType() && !TextUtils.isEmpty(mMemberPayParamsModel.getRecommend_desc())) {
									tv_member_pay.setText("立即加入");
									tv_member_pay.setVisibility(View.VISIBLE);
								}else {
									tv_member_pay.setVisibility(View.GONE);
								}
							}

							GlideImageUtil.getInstance()
									.glideCircleLoadImageCenterCrop(mActivity,
											innerInfo.img, iv_member_d_head, 2,
											R.drawable.alerts_default_index);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// A failed request only shows the error message as a tip and never calls the
				// listener.
				error.printStackTrace();
				Tips.showTips(mActivity, error.getMessage());
			}
		});
	}

	/**
	 * Must be set before getMemberInfo runs or the pay button is tapped; every path that would
	 * call the listener does nothing while it is null.
	 */
	public void setPayListener(PayBackListener listener) {
		this.listener = listener;
	}


	/**
	 * Single callback, fired when the reply status is 1 or 6, when no check is needed, or when the
	 * pay button is tapped.
	 */
	public interface PayBackListener {
		public void success();
	}
}
