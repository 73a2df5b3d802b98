/*
 * Shows two selectable options with titles, odds and up/down change arrows, filled from a
 * SelectOddMargeBean by setDataForview. That call must come before any option tap, because it
 * installs the option listeners and the tap handling reads the bean. Each tap first notifies the
 * listener. It then moves yp_type between 0 (none), 1 (first) and 2 (second), shows or hides a
 * price-range line in a caller-owned TextView, and records the tapped side's oid and o1–o4 values.
 * Callers read the outcome through getYp_type, getOid and getAdds.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.SelectOddMargeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PositionDxqtionView extends LinearLayout implements View.OnClickListener {
	
	private LinearLayout ll_odds_1;
	private LinearLayout ll_odds_3;
	private ImageView iv_odds_1;
	private ImageView iv_odds_3;
	private TextView tv_odds_title,tv_odds_title2,tv_odds_1,tv_odds_2,tv_odds_3;
	
	/**
	 * Drawable ids for option backgrounds. Every constructor sets them before initview, because
	 * clearViewSelect uses them straight away.
	 */
	private int box_select;
	private int box_unselect;
	/**
	 * Caller's TextView for the price-range line. Only the full constructors set it, together with
	 * mPrice and refundTxt.
	 */
	private TextView mTv_price_roi;
	private boolean isAD;
	private int mPrice;
	private String mRoi;
	
	private Context mContext;
	private String refundTxt;

	private int yp_type = 0;  //0 都不选，1选第一个 2选第二个
	/**
	 * Holds the o1–o4 values of the option tapped last. Every option tap clears and refills it,
	 * whether that tap selects or deselects.
	 */
	private Map<String, String> adds = new HashMap<String,String>();
	SelectOddMargeBean oddsbean;
	private String oid = "";

	public PositionDxqtionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		box_unselect = R.drawable.sendbox_unsel;
		box_select = R.drawable.sendbox_sel;
		this.mContext = context;
		initview();
	}
	
	
	public PositionDxqtionView(Context context) {
		super(context);
		box_unselect = R.drawable.sendbox_unsel;
		box_select = R.drawable.sendbox_sel;
		this.mContext = context;
		initview();
	}

	public PositionDxqtionView(Context context, int type, int price, String roi,
							   TextView tv_price_roi,String refundTxt) {
		// Delegates with isAD false, so the titles never get jump text.
		this(context,type,price,roi,tv_price_roi,refundTxt,false);
	}

	public PositionDxqtionView(Context context, int type, int price, String roi,
			TextView tv_price_roi, String refundTxt, boolean isAD) {
		super(context);
		box_unselect = R.drawable.sendbox_unsel;
		box_select = R.drawable.sendbox_sel;
		this.mContext = context;
		this.mPrice = price;
		this.mRoi = roi;
		this.mTv_price_roi = tv_price_roi;
		this.refundTxt = refundTxt;
		this.isAD = isAD;
		initview();
		
	}

	private void initview() {
		LayoutInflater.from(getContext()).inflate(R.layout.position_select_view, this, true);
		tv_odds_title = (TextView) findViewById(R.id.tv_odds_title);
		tv_odds_title2 = (TextView) findViewById(R.id.tv_odds_title2);
		tv_odds_1 = (TextView) findViewById(R.id.tv_odds_1);
		tv_odds_2 = (TextView) findViewById(R.id.tv_odds_2);
		tv_odds_3 = (TextView) findViewById(R.id.tv_odds_3);
		ll_odds_1 = (LinearLayout) findViewById(R.id.ll_odds_1);
		ll_odds_3 = (LinearLayout) findViewById(R.id.ll_odds_3);
		iv_odds_1 = (ImageView)findViewById(R.id.iv_odds_1);
		iv_odds_3 = (ImageView)findViewById(R.id.iv_odds_3);
		// Leaves both options unselected, with yp_type 0 and an empty oid.
		clearViewSelect();
	}
	
	/**
	 * 适配数据
	 * @param oddsbean
	 */
	public void setDataForview(SelectOddMargeBean oddsbean){
		if(oddsbean == null){
			return;
		}
		this.oddsbean = oddsbean;
		try{
			String bname;
			// Jump text is added only for ad views that have a non-empty first link. A link that
			// is not valid JSON throws, and the catch below then skips every later step, including
			// installing the option listeners.
			if (isAD && !(TextUtils.isEmpty(oddsbean.getLink()))) {
				JSONObject jsonObject = new JSONObject(oddsbean.getLink());
				String string2 = jsonObject.optString("jumpText");

				// The jump text goes before the first name, and for the second title it goes
				// after. So jumpText "Go" with names "A" and "B" gives "GoA" and "BGo".
				bname = isAD ? string2 + oddsbean.getBname() : oddsbean.getBname();
			} else {
				bname = oddsbean.getBname();
			}

			String bname2;
			if (isAD && !TextUtils.isEmpty(oddsbean.getLink2())) {
				JSONObject jsonObject = new JSONObject(oddsbean.getLink2());
				String string3 = jsonObject.optString("jumpText");

				bname2 = isAD ? oddsbean.getBname2() + string3 : oddsbean.getBname2();
			} else {
				bname2 = oddsbean.getBname2();
			}
			tv_odds_title.setText(bname);
			tv_odds_title2.setText(bname2);
			tv_odds_1.setText(oddsbean.getO1());
			// The middle text shows O3 and the third shows O2, so the third column pairs with O2
			// and O2Change.
			tv_odds_2.setText(oddsbean.getO3());
			tv_odds_3.setText(oddsbean.getO2());

			ll_odds_1.setOnClickListener(this);
			ll_odds_3.setOnClickListener(this);

			setTextCheck(tv_odds_title, oddsbean.getLink());
			setTextCheck(tv_odds_title2,oddsbean.getLink2());

			setIvCharge(iv_odds_1, oddsbean.getO1Change());
			setIvCharge(iv_odds_3, oddsbean.getO2Change());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void setIvCharge(ImageView iv,String change){
		iv.setVisibility(View.VISIBLE);
		// Any value other than ">" or "<", null included, hides the arrow with INVISIBLE, so the
		// row keeps its width.
		if(">".equals(change)){
			iv.setImageResource(R.drawable.icon_up);
		}else if("<".equals(change)){
			iv.setImageResource(R.drawable.icon_down);
		}else{
			iv.setVisibility(View.INVISIBLE);
		}
	}

	private void setTextCheck(TextView tv,final String link){
		if(!TextUtils.isEmpty(link)){
			// setFlags replaces every paint flag, which also clears anti-aliasing, so the next
			// line turns it back on.
			tv.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG); //下划线style
			tv.getPaint().setAntiAlias(true);	//抗锯齿
			tv.setTextColor(getContext().getResources().getColor(R.color.score_time));
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(Tools.isValidClick()){

						// mContext is cast to Activity, so this needs a view built with an
						// Activity context.
						ClutterFunction.pageShow((Activity)mContext, link, "", 0, "", false);
					}
				}

			});
		}else{
			// Clearing all flags drops anti-aliasing too, and the next line restores it.
			tv.getPaint().setFlags(0); //去除style
			tv.getPaint().setAntiAlias(true);
			tv.setTextColor(getContext().getResources().getColor(R.color.day_content_font1));
		}
	}


	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.ll_odds_1:
			// The listener is told before the selection changes, so a getYp_type call from inside
			// it sees the state from before this tap.
			mListener.tbonClick(R.id.tv_odds_1);

			selectViewItem(ll_odds_1,tv_odds_1.getText().toString());

			// Refilled from the left bean even when this tap deselects the first option.
			adds.clear();
			adds.put("o1", oddsbean.getLeftBean().getO1());
			adds.put("o2", oddsbean.getLeftBean().getO2());
			adds.put("o3", oddsbean.getLeftBean().getO3());
			adds.put("o4", oddsbean.getLeftBean().getO4());

			break;
		case R.id.ll_odds_3:
			mListener.tbonClick(R.id.tv_odds_3);

			selectViewItem(ll_odds_3,tv_odds_3.getText().toString());

			adds.clear();
			adds.put("o1", oddsbean.getRightBean().getO1());
			adds.put("o2", oddsbean.getRightBean().getO2());
			adds.put("o3", oddsbean.getRightBean().getO3());
			adds.put("o4", oddsbean.getRightBean().getO4());

			break;
		default:
			break;
		}
	}

	/**
	 * 选择投注项
	 * @param view
	 */
	private void selectViewItem(LinearLayout view,String odds){
		// From 0, the tapped option becomes selected. Tapping the selected option returns to 0 and
		// hides the price line, and tapping the other option moves the selection. Example: with
		// yp_type 1, a tap on ll_odds_3 selects it, unselects ll_odds_1 and sets yp_type 2.
		if(yp_type == 0){
			view.setBackgroundResource(box_select);
			if(view.getId() == R.id.ll_odds_1){

				yp_type = 1;

			}else{

				yp_type = 2;

			}
			//选中之后判断是否需要显示金额区间
			setPrice_Roi(mPrice,mRoi,mTv_price_roi);
		}else if(yp_type == 1){
			if(view.getId() == R.id.ll_odds_1){
				view.setBackgroundResource(box_unselect);
				yp_type = 0; //都不选
				mTv_price_roi.setVisibility(View.GONE);
			}else{
				view.setBackgroundResource(box_select);
				ll_odds_1.setBackgroundResource(box_unselect);
				yp_type = 2;
				setPrice_Roi(mPrice,mRoi,mTv_price_roi);
			}
		}else if(yp_type == 2){
			if(view.getId() == R.id.ll_odds_1){
				view.setBackgroundResource(box_select);
				ll_odds_3.setBackgroundResource(box_unselect);
				yp_type = 1;
				setPrice_Roi(mPrice,mRoi,mTv_price_roi);
			}else{
				view.setBackgroundResource(box_unselect);
				yp_type = 0; //都不选
				mTv_price_roi.setVisibility(View.GONE);
			}
		}
		// oid follows the tapped side, not yp_type, so after a deselect it still holds that side's
		// oid.
		if(view.getId() == R.id.ll_odds_1){
			oid = oddsbean.getLeftBean().getOid();
		}else{
			oid = oddsbean.getRightBean().getOid();
		}
		
		Logger.i("info", "====selectViewItem=yp_type="+yp_type+";oid="+oid);
	}
	/**
	 * 设置文字显示
	 * @param price
	 * @param roi
	 * @param tv_price_roi
	 */
	private void setPrice_Roi(int price,String roi,TextView tv_price_roi){
		// The default is written back into the field, so later calls reuse it.
		if(TextUtils.isEmpty(refundTxt)){
			refundTxt = "收费情报箱不赢退款";
		}

		String txt;
		// Example: price 30 gives the range 0-30 followed by refundTxt in parentheses. A price of
		// 0 or below gives the free wording with refundTxt appended directly.
		if(price > 0){
			txt = "价格区间:0-"+price+"魔币("+refundTxt+")";
		}else{
			txt = "价格区间:免费"+refundTxt;
		}
		tv_price_roi.setVisibility(View.VISIBLE);
		tv_price_roi.setText(txt);
	}

	/**
	 * 清除所有选择
	 */
	public void clearViewSelect(){
		// Resets the backgrounds, yp_type and oid, while adds and the price line keep their
		// current values.
		ll_odds_1.setBackgroundResource(box_unselect);
		ll_odds_3.setBackgroundResource(box_unselect);
		yp_type = 0;
		oid = "";
	}

	public int getYp_type() {
		return yp_type;
	}
	public void setYp_type(int yp_type) {
		// Changes the state without touching backgrounds or the price line, and the next tap is
		// judged by this value.
		this.yp_type = yp_type;
	}
	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
	public Map<String, String> getAdds() {
		// Returns the map held in the field, which the next option tap clears and refills.
		return adds;
	}
	public void setAdds(Map<String, String> adds) {
		this.adds = adds;
	}
	
	public void setviewOnClickLinstener(ViewOnClickLinstener mListener){
		this.mListener = mListener;
	}
	
	private ViewOnClickLinstener mListener;
	
	public interface ViewOnClickLinstener{
		public void tbonClick(int id);
	}
	
}
