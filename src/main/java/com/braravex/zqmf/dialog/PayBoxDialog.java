/*
 * Shows a purchase sheet for a match "box": the match title, the user's avatar, balance and
 * nickname, an optional super-member add-on and a list of payment options. onCreate binds the
 * views and wires the clicks, then runs initRv before setData, because setData fills the adapter
 * that initRv creates. The selected payment item (selBoxPayInfoBean) and the member toggle
 * (isConfSel) are the shared state that setAllPrice turns into allPrice. It recomputes allPrice
 * whenever either one changes. A valid buy click hands the item, the member config (only when
 * toggled on) and allPrice to the registered DialogClickListener, then dismisses.
 */
package com.braravex.zqmf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BoxPayInfoBean;
import com.braravex.zqmf.bean.BoxPayInfoItemBean;
import com.braravex.zqmf.bean.BoxPayMemberConfBean;
import com.braravex.zqmf.bean.BoxPayUserBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.dialog.adapter.PayInfoTypeAdapter;
import com.braravex.zqmf.views.AdvertView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买盒子
 */
public class PayBoxDialog extends Dialog implements View.OnClickListener {

	private RecyclerView rvPayType;
	private TextView tv_box_name;
	private TextView tv_box_type;
	private Button btn_box_buy;
	private AdvertView adv_view;
	private ImageView iv_heard;
	private TextView tvBalance;
	private TextView tv_name;
	private TextView tvMsg1;
	private TextView tvMsg2;
	private TextView tvPrice;
	private TextView tvPriceAll;
	private LinearLayout ll_hy_sel;
	private ImageView ivConfSel;
	private Activity mActivity;
	PayInfoTypeAdapter payInfoTypeAdapter;
	private boolean isConfSel = false;				// 是否选中了会员
	/**
	 * Last total from setAllPrice, which overwrites it each call; it is the amount passed to the
	 * listener on purchase.
	 */
	float allPrice = 0;
	private BoxPayInfoBean mBoxPayInfoBean;
	/**
	 * Current payment choice: the first priced entry after setData, then whatever row the adapter
	 * reports as clicked; it stays null when no entry has a usable price.
	 */
	BoxPayInfoItemBean selBoxPayInfoBean;

	public PayBoxDialog(Context context, BoxPayInfoBean boxPayInfoBean) {
		super(context, R.style.mydialog);
		mBoxPayInfoBean = boxPayInfoBean;
		// The context must be an Activity, otherwise this cast throws ClassCastException when the
		// dialog is constructed.
		mActivity = (Activity) context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_box_buy_info3);
		tv_box_type = (TextView) findViewById(R.id.tv_box_type);
		tv_box_name = (TextView) findViewById(R.id.tv_box_name);
		rvPayType = (RecyclerView) findViewById(R.id.rvPayType);

		btn_box_buy = (Button) findViewById(R.id.btn_box_buy);
		adv_view = (AdvertView) findViewById(R.id.adv_view);

		iv_heard = (ImageView) findViewById(R.id.iv_heard);
		tvBalance = (TextView) findViewById(R.id.tvBalance);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tvMsg1 = (TextView) findViewById(R.id.tvMsg1);
		tvMsg2 = (TextView) findViewById(R.id.tvMsg2);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvPriceAll = (TextView) findViewById(R.id.tvPriceAll);
		ivConfSel = (ImageView) findViewById(R.id.ivConfSel);
		ll_hy_sel = (LinearLayout) findViewById(R.id.ll_hy_sel);

		ll_hy_sel.setOnClickListener(this);
		btn_box_buy.setOnClickListener(this);
		findViewById(R.id.img_box_close).setOnClickListener(this);
		// Order matters: setData calls payInfoTypeAdapter.setmList, so the adapter must already
		// exist.
		initRv();
		setData();
	}

	/*初始化rv列表*/
	private void initRv() {
		payInfoTypeAdapter = new PayInfoTypeAdapter(mActivity);
		rvPayType.setLayoutManager(new LinearLayoutManager(mActivity));
		rvPayType.setAdapter(payInfoTypeAdapter);
		payInfoTypeAdapter.setItemOnClickListener(new PayInfoTypeAdapter.ItemOnClickListener() {
			@Override
			public void onClick(View view, BoxPayInfoItemBean boxPayInfoBean, int position) {
				selBoxPayInfoBean = boxPayInfoBean;
				setAllPrice();
			}
		});
	}

	/*配置数据*/
	public void setData() {
		adv_view.setImageUrl(mActivity, 42, 0);

		if (mBoxPayInfoBean != null) {
			// Any exception while filling the views is printed and skips every later step,
			// including the setAllPrice call at the end.
			try {
				// Example: league "L", home "A", away "B" gives "【L】A VS B".
				String name = "【" + mBoxPayInfoBean.getLeague_name() + "】" + mBoxPayInfoBean.getHome_name()
						+ " VS " + mBoxPayInfoBean.getAway_name();
				tv_box_name.setText(name);
				tv_box_type.setText(mBoxPayInfoBean.getGaming_title());

				/*
				加载用户信息
				 */
				if (mBoxPayInfoBean.getUser() != null) {
					BoxPayUserBean userBean = mBoxPayInfoBean.getUser();
					GlideImageUtil.getInstance().glideCircleLoadImage(mActivity, userBean.getHead(), iv_heard, 100, R.drawable.error_heard);

					String balance = StrUtil.resultStr(userBean.getBalance(), "#0.00");
					tvBalance.setText(balance);

					tv_name.setText(userBean.getNick_name());
				}

				//是否显示超级会员功能
				if (mBoxPayInfoBean.getMem_open() == 1) {
					ll_hy_sel.setVisibility(View.VISIBLE);
				} else {
					ll_hy_sel.setVisibility(View.GONE);
				}

				//加载超级会员信息
				if (mBoxPayInfoBean.getSuper_member_conf() != null) {
					BoxPayMemberConfBean superBean = mBoxPayInfoBean.getSuper_member_conf();
					tvMsg1.setText(superBean.getMsg1());
					tvMsg2.setText(superBean.getMsg2());
					tvPrice.setText(superBean.getShow_msg());
				}

				//加载支付方式列表
				if (mBoxPayInfoBean.getPay_list() != null && mBoxPayInfoBean.getPay_list().size() > 0) {
					List<BoxPayInfoItemBean> list = new ArrayList<BoxPayInfoItemBean>();
					for (int i = 0; i < mBoxPayInfoBean.getPay_list().size(); i++) {
						// Keeps entries whose price is non-empty and not the literal string "0"; a
						// price such as "0.00" is still kept, because the test is a plain string
						// comparison.
						if (!TextUtils.isEmpty(mBoxPayInfoBean.getPay_list().get(i).getPrice())&&!"0".equals(mBoxPayInfoBean.getPay_list().get(i).getPrice())) {
							list.add(mBoxPayInfoBean.getPay_list().get(i));
						}
					}
					// If every entry is filtered out, the adapter gets no list and the selection
					// is left unchanged (null on a first call).
					if (list.size() > 0) {
						payInfoTypeAdapter.setmList(list);
						//默认设置第一项
						selBoxPayInfoBean = list.get(0);
					}
				}

				// Runs even without a selection, so the total then shows only the member part, or
				// 0.
				setAllPrice();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	/*选中会员*/
	private void setSelConf() {
		// Without a member config the toggle is ignored, so isConfSel can only become true when a
		// config exists.
		if (mBoxPayInfoBean.getSuper_member_conf() == null) {
			return;
		}
		isConfSel = !isConfSel;
		ivConfSel.setImageResource(isConfSel ? R.drawable.select_infocus : R.drawable.select_nofocus);
		setAllPrice();
	}

	/*设置总价钱*/
	private void setAllPrice() {
		allPrice = (selBoxPayInfoBean != null ?  StrUtil.toFloat(selBoxPayInfoBean.getPrice()): 0);
		// Example: item price "18" with member price "10" toggled on gives 28.0, and
		// String.valueOf yields "28.0" before formatting with "#0".
		allPrice = allPrice + (isConfSel&&mBoxPayInfoBean.getSuper_member_conf()!=null ? StrUtil.toFloat(mBoxPayInfoBean.getSuper_member_conf().getPrice()) : 0);
		String allTv = StrUtil.resultStr(String.valueOf(allPrice), "#0");
		tvPriceAll.setText(allTv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_box_close:	//关闭
				this.dismiss();
				break;
			case R.id.btn_box_buy:		//购买盒子
				// The purchase continues only when Tools.isValidClick() returns true.
				if (!Tools.isValidClick()) {
					return;
				}
				if (dialogClickListener != null) {
					BoxPayMemberConfBean boxPayMemberConfBean = null;
					// The member config is passed only when toggled on; otherwise the listener
					// receives null.
					if (isConfSel) {
						boxPayMemberConfBean = mBoxPayInfoBean.getSuper_member_conf();
					}
					dialogClickListener.viewClickListener(selBoxPayInfoBean, boxPayMemberConfBean, allPrice);
				}
				// Reached with or without a listener, so a valid buy click always closes the
				// dialog; a click rejected above leaves it open.
				this.dismiss();
				break;
			case R.id.ll_hy_sel:		//选中超级会员
				setSelConf();
				break;
			default:
				break;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}


	// 设置按钮点击的时间监听
	private DialogClickListener dialogClickListener;

	//item设置监听
	public void setDialogClickListener(DialogClickListener dialogClickListener) {
		this.dialogClickListener = dialogClickListener;
	}

	public interface DialogClickListener {
		/**
		 * Receives the chosen payment item (may be null), the member config or null, and the
		 * computed total.
		 */
		void viewClickListener(BoxPayInfoItemBean boxPayInfoItemBean, BoxPayMemberConfBean boxPayMemberConfBean, float amount);
	}
}
