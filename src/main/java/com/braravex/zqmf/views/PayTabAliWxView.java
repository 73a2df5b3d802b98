/*
 * A payment picker that is bound to its child views only in onFinishInflate, so an instance must
 * come from XML inflation before any other method is used. Tapping the Ali or Wx image moves the
 * highlight and sets putType. Tapping buy passes putType to the registered listener. setValue sets
 * the amount text and shows or hides the amount and pay-type rows together.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class PayTabAliWxView extends LinearLayout implements View.OnClickListener  {
	/**
	 * Payment type handed to the listener on buy: 1 when setPayTab got the Ali image's id, 2 for
	 * any other id.
	 */
	int putType;

	private LinearLayout layout;
	private TextView tvPayMoney;
	private ImageView ivAli,ivWx;
	private Button btnBuy;

	private View view1,view2;

	public PayTabAliWxView(Context context) {
		super(context);
	}

	public PayTabAliWxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The constructors bind nothing, so every view field stays null until the framework calls
		// this after XML inflation.
		initview();
	}
	
	private void initview() {
		// With attachToRoot true the layout's children are added to this view, and the returned
		// view is this view itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_tab_ali_wx_view, this, true);
		layout = (LinearLayout) view.findViewById(R.id.ll_bg);
		tvPayMoney = (TextView) view.findViewById(R.id.tv_money_pay);
		ivAli = (ImageView) view.findViewById(R.id.iv_m_recharge_ali);
		ivWx = (ImageView) view.findViewById(R.id.iv_m_recharge_wx);

		btnBuy = (Button) view.findViewById(R.id.btn_buy);

		view1 = view.findViewById(R.id.rl_pay_money);
		view2 = view.findViewById(R.id.ll_pay_type);

		// Starts with Ali highlighted, so putType is 1 before any tap.
		setPayTab(ivAli.getId());
		
		ivAli.setOnClickListener(this);
		ivWx.setOnClickListener(this);

		btnBuy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_buy:
				if(mListener != null){
					// The listener gets the putType in force at the moment of the tap; with no
					// listener set, buy does nothing.
					mListener.onClick(putType);
				}
				break;
			case R.id.iv_m_recharge_ali:
				setPayTab(R.id.iv_m_recharge_ali);
				break;
			case R.id.iv_m_recharge_wx:
				setPayTab(R.id.iv_m_recharge_wx);
				break;
			default:
				break;
		}
	}

	/**
	 * 设置支付方式
	 * @param id
	 */
	private void setPayTab(int id){
		// Example: passing ivWx's id gives putType 2, clears Ali's background with resource 0 and
		// gives Wx the selected background.
		putType = (ivAli.getId()==id) ? 1 : 2;
		ivAli.setBackgroundResource((ivAli.getId()==id) ? R.drawable.pay_tab_sel: 0);
		ivWx.setBackgroundResource((ivWx.getId()==id) ? R.drawable.pay_tab_sel: 0);
	}

	/**
	 * 设置支付金额
	 * @param b	true,显示金额numTv，false，GONE;numTv
	 * @param price
	 */
	public void setValue(boolean b,String price){
		// One flag drives both rows, and the price text is set even when they are hidden.
		view1.setVisibility(b ? View.VISIBLE : View.GONE);
		view2.setVisibility(b ? View.VISIBLE : View.GONE);
		tvPayMoney.setText(price);
	}

	public void setTabsOnClickLinstener(PayTabAliWxViewLinstener mTabsOnClickLinstener) {
		this.mListener = mTabsOnClickLinstener;
	}

	public LinearLayout getLayout() {
		return layout;
	}

	public void setLayout(LinearLayout layout) {
		this.layout = layout;
	}

	private PayTabAliWxViewLinstener mListener;

	public interface PayTabAliWxViewLinstener {
		void onClick(int putType);
	}
}
