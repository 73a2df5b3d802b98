/*
 * Builds rows of free and paid price entries from a HaTipsBean. setBean clears earlier content and
 * timers and splits the medium, home and away lists into free and paid by is_fee. addInTernalView
 * then lays out free home and away entries in two equal columns and free medium entries as full
 * rows. Paid entries go either into one summary layout or into a framed block. Each column divider
 * is given its row's height 300 ms later through a Handler, and attach and detach cancel and
 * repost the runnables that have not run yet.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPMatchManualBean;
import com.braravex.zqmf.activity.score.bean.PayMagicInternalBean;
import com.braravex.zqmf.activity.score.view.ScoreInternalChildLayout;
import com.braravex.zqmf.activity.score.view.ScoreInternalPayLayout;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：盘内赔率
 */

public class MagicInternalAddLayout extends LinearLayout {
	private Context mContext;
	private Handler mLineHandler;
	/**
	 * Holds divider runnables that have not run yet; each one removes itself when it runs.
	 */
	private final List<Runnable> mLineRunnables = new ArrayList<Runnable>();
	private  List<PayMagicInternalBean > mediumNewPay = new ArrayList<PayMagicInternalBean >();
	private  List<PayMagicInternalBean > homeNewPay = new ArrayList<PayMagicInternalBean >();
	private  List<PayMagicInternalBean > awayNewPay = new ArrayList<PayMagicInternalBean >();
	private  List<PayMagicInternalBean > mediumNew = new ArrayList<PayMagicInternalBean >();
	private  List<PayMagicInternalBean > homeNew = new ArrayList<PayMagicInternalBean >();
	private  List<PayMagicInternalBean > awayNew = new ArrayList<PayMagicInternalBean >();
	private boolean isPay = false;
	private boolean isFree = false;
	private EPMatchManualBean.HaTipsBean haTipsBean;
	/**
	 * 10 dp in pixels, used for the divider margins and the paid block's side padding.
	 */
	int marg10 = DeviceUtil.dip2px(10);
	
	public MagicInternalAddLayout(Context context) {
		super(context);
		mContext = context;
	}
	
	public MagicInternalAddLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public MagicInternalAddLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	/**
	 * A null bean is ignored and the current content stays. Otherwise all timers, child views,
	 * lists and flags from the previous bean are cleared, because the split below only appends and
	 * only ever sets the flags to true.
	 */
	public void setBean(EPMatchManualBean.HaTipsBean haTipsBean){
		if(haTipsBean != null){
			if (mLineHandler != null) {
				mLineHandler.removeCallbacksAndMessages(null);
			}
			mLineRunnables.clear();
			removeAllViews();
			this.haTipsBean = haTipsBean;
			mediumNewPay.clear();
			homeNewPay.clear();
			awayNewPay.clear();
			mediumNew.clear();
			homeNew.clear();
			awayNew.clear();
			isPay=false;
			isFree=false;

			if(haTipsBean.getMedium_new() != null){
				addPayMagicInternalBean(haTipsBean.getMedium_new(),mediumNew,mediumNewPay);
			}

			if(haTipsBean.getHome_new() != null){
				addPayMagicInternalBean(haTipsBean.getHome_new(),homeNew,homeNewPay);
			}

			if(haTipsBean.getAway_new() != null){
				addPayMagicInternalBean(haTipsBean.getAway_new(),awayNew,awayNewPay);
			}

			addInTernalView();
		}
		
	}

	private void addInTernalView() {
		// Width 0 with weight 1 on both columns gives each column half the row; both columns share
		// this one params object.
		LayoutParams lpcentreHead = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		lpcentreHead.weight = 1;

		//免费中枢与盘口
		if(homeNew.size() > 0  || awayNew.size() >0 ) {
			LinearLayout freeLayout = new LinearLayout(mContext);
			LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			freeLayout.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
			freeLayout.setLayoutParams(lp1);
			addFressLayout(freeLayout, lpcentreHead, homeNew, awayNew);
		}
		if(mediumNew.size() > 0){
			addMediumLayout(mediumNew);
		}
		// isFree becomes true when any item is paid. isPay becomes true when any paid item has
		// content, so only paid items that are all blank select the summary layout.
		if(isFree&& !isPay) {  //如果只有付费的
			addPayLayout();
		}else if(isPay){
			addIsPayLayout(lpcentreHead);//增加付费顶部标题
		}
	}

	/**
	 * 当有付费的时候,四合一的布局方式
	 */
	private void addIsPayLayout(LayoutParams lpcentreHead){
		//增加付费内部标题
		addView(LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_top,null));
		if(homeNewPay.size() > 0  || awayNewPay.size() >0 ) {
			final LinearLayout freeLayout = new LinearLayout(mContext);
			LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			// Paid home and away rows use a night-mode colour or a framed drawable as background.
			if(PersonSharePreference.getNightDay()){
				freeLayout.setBackgroundResource(R.color.night_white);
			}else{
				freeLayout.setBackgroundResource(R.drawable.ic_internal_center);
			}
			freeLayout.setPadding(marg10,0,marg10,0);
			freeLayout.setLayoutParams(lp1);//头部增加
			addFressLayout(freeLayout, lpcentreHead, homeNewPay, awayNewPay);
		}
		//增加中枢数据
		if(mediumNewPay.size() > 0){
			addMediumLayout(mediumNewPay);
		}
		//增加底部布局
		addView(LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_bottom,null));
	}

	/**
	 * 当只有付费消息的时候,走该方法
	 */
	private void addPayLayout(){
		final ScoreInternalPayLayout scoreInternalPayLayout = (ScoreInternalPayLayout)LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_overfees,null);
		// The price bean is the one MagicHomeAwayNeutralView stores on haTipsBean before calling
		// setBean.
		scoreInternalPayLayout.setBean(mediumNewPay, homeNewPay, awayNewPay, haTipsBean.getmEPInternalPriceBean());
		addView(scoreInternalPayLayout);
	}

	/**
	 * 增加中枢数据
	 *
	 * @param list 主要显示付费还是免费的数据
	 */
	private void addMediumLayout(List<PayMagicInternalBean> list){
		for (PayMagicInternalBean bean: list){
			ScoreInternalChildLayout scoreInternalChildLayout = (ScoreInternalChildLayout)LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_child, null);
			scoreInternalChildLayout.setNeutralBean(bean);
			addView(scoreInternalChildLayout);
		}
	}

	/**
	 * 增加主队和客队的数据
	 *  @param freeLayout 头部数据的
	 * @param lpcentreHead 左右两列的布局参数
	 * @param list1  主队的数据
	 * @param list2  客队的数据
	 */
	private void addFressLayout(final LinearLayout freeLayout, LayoutParams lpcentreHead , List<PayMagicInternalBean> list1, List<PayMagicInternalBean> list2){
		//头部数据
		addView(freeLayout);
		//主队数据
		LinearLayout lvleft = new LinearLayout(mContext);
		lvleft.setLayoutParams(lpcentreHead);
		lvleft.setOrientation(LinearLayout.VERTICAL);
		for(PayMagicInternalBean bean : list1){
			addViewtoLayout(bean,lvleft);
		}
		//客队数据
		LinearLayout lvright = new LinearLayout(mContext);
		lvright.setLayoutParams(lpcentreHead);
		lvright.setOrientation(LinearLayout.VERTICAL);
		for(PayMagicInternalBean bean : list2){
			addViewtoLayout(bean,lvright);
		}
		//中间分隔线,延时后与头部布局等高
		final View mFreeViewLine = new View(mContext);
		// LayoutParams sizes are pixels, so the divider starts 1 px wide and 20 px tall until the
		// runnable resizes it.
		final LayoutParams lp2 = new LayoutParams(1, 20);
		lp2.leftMargin = marg10;
		lp2.rightMargin = marg10;
		mFreeViewLine.setLayoutParams(lp2);
		if (mLineHandler == null) {
			// The no-argument Handler binds to the calling thread's Looper, so the first row must
			// be built on a thread that has one.
			mLineHandler = new Handler();
		}
		Runnable lineRunnable = new Runnable() {

			@Override
			public void run() {
				// If the row has not been laid out when this runs, getHeight is 0 and the divider
				// gets zero height.
				lp2.height = freeLayout.getHeight();
				mFreeViewLine.setLayoutParams(lp2);
				// Removing itself keeps onAttachedToWindow from reposting a divider that is
				// already sized.
				mLineRunnables.remove(this);
			}
		};
		mLineRunnables.add(lineRunnable);
		mLineHandler.postDelayed(lineRunnable, 300);
		mFreeViewLine.setBackgroundResource(R.color.common_line_color_new);

		freeLayout.addView(lvleft);
		freeLayout.addView(mFreeViewLine);
		freeLayout.addView(lvright);
	}

	/**
	 * 将数据添加到线性布局
	 *
	 * @param bean 数据
	 * @param linearLayout 线性布局
	 */
	private void addViewtoLayout(PayMagicInternalBean bean, LinearLayout linearLayout) {
		ScoreInternalChildLayout scoreInternalChildLayout = (ScoreInternalChildLayout)LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_child, null);
		scoreInternalChildLayout.setBean(bean);
		linearLayout.addView(scoreInternalChildLayout);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mLineHandler != null) {
			// Runnables cancelled on detach stay in the list and are reposted here; the queue is
			// cleared first so none is posted twice.
			mLineHandler.removeCallbacksAndMessages(null);
			for (Runnable runnable : mLineRunnables) {
				mLineHandler.postDelayed(runnable, 300);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mLineHandler != null) {
			// Stops divider updates while detached; the runnables stay in mLineRunnables for the
			// next attach.
			mLineHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 *  循环数据筛选出付费与免费的数据
	 * @param payMagicInternalBeans  数据源
	 * @param freeList 免费的数据
	 * @param payList 支付的数据
	 */
	private void addPayMagicInternalBean(List<PayMagicInternalBean> payMagicInternalBeans,
										 List<PayMagicInternalBean> freeList,
										 List<PayMagicInternalBean> payList){
		//判断,如果是付费是加一个
		if (payMagicInternalBeans!=null&&payMagicInternalBeans.size()>0){
			List<PayMagicInternalBean > mFreeList = freeList;
			List<PayMagicInternalBean > mPayList = payList;
			for (int i=0;i<payMagicInternalBeans.size();i++){
				PayMagicInternalBean bean = payMagicInternalBeans.get(i);
				// An is_fee of 0 marks a free entry and any other value a paid one; a null is_fee
				// throws a NullPointerException.
				if (bean.getIs_fee().equals("0")){//表示免费
					if (mFreeList==null)
						mFreeList = new ArrayList<PayMagicInternalBean >();
						// Despite its indentation, this add is not under the null check, so every
						// free entry is added.
						mFreeList.add(bean);
				}else {//表示不是免费
					isFree = true;
					if (mPayList==null){
						mPayList = new ArrayList<PayMagicInternalBean >();
					}
					// Any paid item with content sets isPay; setBean resets it beforehand.
					if (!TextUtils.isEmpty(bean.getContent())&&!bean.getContent().trim().equals("")){
						isPay = true;
					}
					mPayList.add(bean);
				}
			}
		}
	}
	
}
