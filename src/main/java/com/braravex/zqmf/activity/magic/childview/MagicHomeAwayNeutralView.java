/*
 * Shows a match's home, away and neutral tips in one of three forms: plain or linked text lines,
 * the per-entry price rows of MagicInternalAddLayout, or a member card filled from NcInfoBean. The
 * caller picks the form through the setDataForView overload it calls. setLoginStatusAndMemberState
 * stores the member flag that the seven-argument overload reads, and it also decides whether the
 * member card or the new-shot block is visible. getStrMsg joins string lists with newlines, and
 * setClickEvent adds per-line click and underline spans when link lists are given.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.EPMatchManualBean;
import com.braravex.zqmf.activity.score.bean.NcInfoBean;
import com.braravex.zqmf.bean.CheckMember;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.VipMemberView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MagicHomeAwayNeutralView extends LinearLayout implements View.OnClickListener{
	private EventPointSubHeadView subHeadView;
	private TextView tv_home_tips, tv_away_tips, tv_neutral_tips;
	private MagicInternalAddLayout lvScoreInternal;
	private View ll_magic_neutral_ha,ll_score_new_shot;
	private Context context;
	private ViewGroup mViewGroupMemberCard;
	private ImageView mIvThumbnail;
	private ImageView mIvCardTitle;
	private TextView mTvTitle;
	private TextView mTvContent;
	private TextView mTvPriceInfo;
	private TextView mBtnViewMore;
	/**
	 * Set only by setLoginStatusAndMemberState and false until then, so before that call the
	 * seven-argument setDataForView shows the price rows only when nc_info is null.
	 */
	private boolean mMemberState;
	private View mMemberGuideLine;
	private VipMemberView mVipMemberView;
	private View mMemberThumbnailGuideLine;

	public MagicHomeAwayNeutralView(Context context) {
		super(context);
		this.context = context;
		initView();
	}


	public MagicHomeAwayNeutralView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Inflates the layout into this view and caches its children; the other methods assume every
	 * lookup found its id.
	 */
	private void initView(){
		View view = LayoutInflater.from(context).inflate(R.layout.magic_home_away_neutral_view, this, true);
		subHeadView = (EventPointSubHeadView)view.findViewById(R.id.esv_shot_sub_head);
		tv_home_tips = (TextView)view.findViewById(R.id.tv_home_tips);
		tv_away_tips = (TextView)view.findViewById(R.id.tv_away_tips);
		tv_neutral_tips = (TextView)view.findViewById(R.id.tv_neutral_tips);
		lvScoreInternal = (MagicInternalAddLayout)findViewById(R.id.lv_score_internal);
		ll_magic_neutral_ha = findViewById(R.id.ll_magic_neutral_ha);
		ll_score_new_shot = findViewById(R.id.ll_score_new_shot);

		mViewGroupMemberCard = (ViewGroup) view.findViewById(R.id.ll_member_card);
		mIvThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
		mIvCardTitle = (ImageView) view.findViewById(R.id.iv_card_title);
		mTvTitle = (TextView) view.findViewById(R.id.tv_title);
		mTvContent = (TextView) view.findViewById(R.id.tv_content);
		mTvPriceInfo = (TextView) view.findViewById(R.id.tv_price_info);
		mBtnViewMore = (TextView) view.findViewById(R.id.btn_view_more);
		mVipMemberView = (VipMemberView) view.findViewById(R.id.vipMemberView);
		mMemberGuideLine = view.findViewById(R.id.memberGroupGuideLine);
		mMemberThumbnailGuideLine = view.findViewById(R.id.memberThumbnailGuideLine);
	}

	/**
	 * First calls the list overload, which sets plain text and makes the new-shot block visible,
	 * then switches to the text block and hides the price rows. setClickEvent replaces the home
	 * and away text only when their lists are non-empty. An exception in these steps is printed
	 * and leaves the view partly updated.
	 */
	public void setDataForView(int type, String typeName, EPMatchManualBean.HaTipsBean haTipsBean){
		setDataForView(type, typeName, haTipsBean.getHome(), haTipsBean.getAway(), haTipsBean.getMedium());
		ll_magic_neutral_ha.setVisibility(View.VISIBLE);
		lvScoreInternal.setVisibility(View.GONE);
		try {
			subHeadView.setHeadName(typeName, type);
			setClickEvent(haTipsBean.getHome(), haTipsBean.getHome_href(), haTipsBean.getHome_href_tips(), tv_home_tips);
			setClickEvent(haTipsBean.getAway(), haTipsBean.getAway_href(), haTipsBean.getAway_href_tips(), tv_away_tips);

			// Hiding and clearing the neutral line keeps a line from an earlier bind from staying
			// visible.
			if(TextUtils.isEmpty(getStrMsg(haTipsBean.getMedium()))) {
				tv_neutral_tips.setVisibility(GONE);
				tv_neutral_tips.setText("");
			} else {
				tv_neutral_tips.setVisibility(VISIBLE);
				setClickEvent(haTipsBean.getMedium(), haTipsBean.getMedium_href(), haTipsBean.getMedium_href_tips(), tv_neutral_tips);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDataForView(int type, String typeName,
							   EPMatchManualBean.HaTipsBean haTipsBean,
							   EPInternalPriceBean epInternalPriceBean,
							   boolean isShow,
							   String firstTypeName, NcInfoBean nc_info){
		mEPInternalPriceBean=epInternalPriceBean;
		try {
			mMemberGuideLine.setVisibility(View.GONE);
			mMemberThumbnailGuideLine.setVisibility(View.GONE);
			// && binds tighter than ||, so the price rows are used for a logged-in member or
			// whenever nc_info is null; a non-member with nc_info present gets the member card.
			if (mMemberState && PersonSharePreference.isLogInState(getContext()) || nc_info==null) {
				subHeadView.setHeadName(typeName, type);
				// The price bean is attached before setBean because the paid summary layout in
				// MagicInternalAddLayout reads it from haTipsBean.
				haTipsBean.setmEPInternalPriceBean(epInternalPriceBean);
				ll_magic_neutral_ha.setVisibility(View.GONE);
				lvScoreInternal.setVisibility(View.VISIBLE);
				lvScoreInternal.setBean(haTipsBean);
				AdvertView ad = (AdvertView) findViewById(R.id.adView);
				if (isShow){
					ad.setVisibility(VISIBLE);
					if ("recent_news".equals(firstTypeName)) {
						// Advert slot 33 is used for the recent_news first type and 34 for any
						// other; the cast needs an Activity context, and a ClassCastException
						// lands in the catch below.
						ad.setImageBean((Activity) context, 33, 4, AppMain.getApp().getScore_detial_ad_map().get(33));
					} else {
						ad.setImageBean((Activity) context, 34, 4, AppMain.getApp().getScore_detial_ad_map().get(34));
					}
				}else {
					ad.setVisibility(GONE);
				}
			} else {
				mTvContent.setText(StrUtil.isNotEmpty(nc_info.content) ? nc_info.content : "");
				mTvTitle.setText(StrUtil.isNotEmpty(nc_info.title) ? nc_info.title : "");
				mTvPriceInfo.setText(StrUtil.isNotEmpty(nc_info.price) ? nc_info.price : "");

				// With an image, the thumbnail guide line stays hidden; without one, the guide
				// line takes the thumbnail's place.
				if (StrUtil.isNotEmpty(nc_info.img)) {
					mIvThumbnail.setVisibility(View.VISIBLE);
					mMemberThumbnailGuideLine.setVisibility(View.GONE);
					GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(getContext(), nc_info.img, mIvThumbnail, DeviceUtil.dip2px(1), R.color.gray_ddb3b3b3);
				} else {
					mMemberThumbnailGuideLine.setVisibility(View.VISIBLE);
					mIvThumbnail.setVisibility(View.GONE);
				}
				if (StrUtil.isNotEmpty(nc_info.icon)) {
					mMemberGuideLine.setVisibility(View.VISIBLE);
					mIvCardTitle.setVisibility(View.VISIBLE);
					GlideImageUtil.getInstance().glideCircleLoadImage(getContext(), nc_info.icon, mIvCardTitle, DeviceUtil.dip2px(28), R.color.gray_ddb3b3b3);
				} else {
					mMemberGuideLine.setVisibility(View.GONE);
					mIvCardTitle.setVisibility(View.GONE);
				}
				mVipMemberView.setData(nc_info.mgr_super);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getStrMsg turns a null or empty list into empty text. loginStatus(true) always shows the
	 * new-shot block here, whatever setLoginStatusAndMemberState chose.
	 */
	public void setDataForView(int type, String typeName, List<String> home, List<String> away, List<String> neutral){
		loginStatus(true);
		subHeadView.setHeadName(typeName, type);
		try {
			tv_home_tips.setText(getStrMsg(home));
			tv_away_tips.setText(getStrMsg(away));
			String strNeutral = getStrMsg(neutral);
			if(TextUtils.isEmpty(strNeutral)) {
				tv_neutral_tips.setVisibility(GONE);
				tv_neutral_tips.setText("");
			} else {
				tv_neutral_tips.setVisibility(VISIBLE);
				tv_neutral_tips.setText(strNeutral);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登陆状态
	 */
	public void loginStatus(boolean isLogIn){
		ll_score_new_shot.setVisibility(  isLogIn ? VISIBLE:GONE );
	}

	private EPInternalPriceBean mEPInternalPriceBean;
	/**
	 * Shows the new-shot block only for a logged-in member, and the member card otherwise. The
	 * listener is cleared first so a member does not keep a click handler from an earlier
	 * non-member bind.
	 */
	public  void  setLoginStatusAndMemberState(boolean isMember,
											   final EPInternalPriceBean epInternalPriceBean,
											   final String id,
											   final NcInfoBean nc_info){
		mMemberState = isMember;
		mBtnViewMore.setOnClickListener(null);
		if (PersonSharePreference.isLogInState(getContext())&&isMember){
			ll_score_new_shot.setVisibility(View.VISIBLE);
			mViewGroupMemberCard.setVisibility(View.GONE);
		}else {
			ll_score_new_shot.setVisibility(View.GONE);
			mViewGroupMemberCard.setVisibility(View.VISIBLE);
			mBtnViewMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click does nothing unless the context, the price bean, a non-empty id
					// and nc_info with a non-empty price are all present; the bean and id are used
					// only in this check.
					if (getContext()==null||epInternalPriceBean==null||!StrUtil.isNotEmpty(id)
							|| (nc_info==null || !StrUtil.isNotEmpty(nc_info.price))){
						return ;
					}
					// Login state is read again at click time. After a successful login the member
					// page opens, and a failed login does nothing.
					if (!PersonSharePreference.isLogInState(getContext())){
						LoginActivity.show((Activity)getContext(), new LoginActivity.LoginCallback() {
							@Override
							public void success() {
								CubeMemberActivity.show((Activity)getContext());
							}

							@Override
							public void onFail() {

							}
						});
					}else{
						CubeMemberActivity.show((Activity)getContext());
					}

				}
			});
		}
	}

	/**
	 * Posts target, shop id, type and price to the member-check endpoint and parses the reply with
	 * Jackson. When the nested info is present, the member chosen by getSingleMember opens the web
	 * member page. Parse and request errors are only printed.
	 */
	private void getMemberInfo(MemberPayParamsModel payParamsModel){
		final String target = payParamsModel.getTargetId();
		final String shop_id = payParamsModel.getShopId();
		final int type = payParamsModel.getType();
		final String price = payParamsModel.getPrice();
		Logger.i("-----进来了---》" + target + "--->" + shop_id + "----" + type);
		JSONObject jsonObjectRequest = new JSONObject();
		try {
			jsonObjectRequest.put("target", target);
			jsonObjectRequest.put("shop_id", shop_id);
			jsonObjectRequest.put("type", type);
			jsonObjectRequest.put("price", price);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new VolleyTask(getContext(), AppIntefaceUrlConfig.MEMBER_CHECK).initPOST(jsonObjectRequest, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper objectMapper = new ObjectMapper();
					CheckMember checkMember = objectMapper.readValue(result, CheckMember.class);
					if (checkMember != null && checkMember.info != null && checkMember.info.info != null) {
						CheckMember.CheckInnerInfo checkInnerInfo = checkMember.info.info;
						SuperMember.SingleMember singleMember = getSingleMember(payParamsModel.getSuperMember(), checkInnerInfo.type);
						if (singleMember != null) {
							Tools.skipToWebMemberPage((Activity) getContext(), checkInnerInfo.type, singleMember.pro_user_id, true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError volleyError) {
				volleyError.printStackTrace();
			}
		});
	}

	/**
	 * Only the first non-empty list in the order hymf, hyxm, hyzx is searched; getOneSuperMember
	 * falls back inside it, so the later lists are never consulted. A null member or all-empty
	 * lists give null.
	 */
	private SuperMember.SingleMember getSingleMember(SuperMember member, String type) {
		if (member == null) {
			return null;
		}
		if (member.hymf != null && member.hymf.size() > 0) {
			return getOneSuperMember(member.hymf, type);
		} else if (member.hyxm != null && member.hyxm.size() > 0) {
			return getOneSuperMember(member.hyxm, type);
		} else if (member.hyzx != null && member.hyzx.size() > 0) {
			return getOneSuperMember(member.hyzx, type);
		}
		return null;
	}

	/**
	 * Returns the first entry whose type equals the given type, otherwise the first entry: types
	 * [a, b] searched for c give the a entry. The list must be non-empty and each type checked
	 * must be non-null.
	 */
	private SuperMember.SingleMember getOneSuperMember(List<SuperMember.SingleMember> memberList, String type) {
		for (SuperMember.SingleMember singleMember : memberList) {
			if (singleMember.type.equals(type)) {
				return singleMember;
			}
		}
		return memberList.get(0);
	}

	/**
	 * Puts a newline between entries and none after the last, so [x, y] gives x, a newline, then
	 * y.
	 */
	private String getStrMsg(List<String> list){
		String str = "";
		if(list != null && list.size() > 0){
			for(int i = 0 ; i < list.size() ; i++){
				if(i != list.size() - 1){
					str = str + list.get(i) + "\n";
				}else {
					str = str + list.get(i);
				}
			}
		}
		return str;
	}
	
	/**
	 * 设置跳转连接
	 */
	private void setClickEvent(List<String> list, List<String> url, List<String> jump_href_tips, TextView tv){
		// Each line gets its link tip appended. jumpTips is not reset per line, so a line without
		// its own tip reuses the previous one: lines [A, B] with tips [x] give Ax and Bx.
		StringBuffer sb = new StringBuffer();
		if(list != null && list.size() > 0){
			String jumpTips = "";
			for(int i = 0 ; i < list.size() ; i++){
				if(jump_href_tips != null && jump_href_tips.size() > i) {
					jumpTips = jump_href_tips.get(i);
				}
				sb.append(list.get(i)+jumpTips);
				if(i < list.size()- 1){
					sb.append("\n");
				}
			}

			// When url is non-empty it needs an entry for every line, because url.get(i) is read
			// for each one.
			if(url != null && url.size() > 0){
				SpannableString ss = new SpannableString(sb.toString());

				// 当前位置
				int str_length = 0;
				// 相加位置
				StringBuffer leftBuffer = new StringBuffer();
				int i = 0;
				jumpTips = "";
				// Spans are placed by rebuilding the same text in leftBuffer. Each click span runs
				// from the previous line's end to this line's end, and the underline covers the
				// tip plus its newline. For lines [ab, cd] with tips [xy, zw], the click spans are
				// 0–5 and 5–9 and the underlines 2–5 and 7–9.
				for(i = 0 ; i < list.size() ; i++){
					leftBuffer.append(list.get(i));
					if(jump_href_tips != null && jump_href_tips.size() > i) {
						jumpTips = jump_href_tips.get(i);
					}
					leftBuffer.append(jumpTips);
					int underlineLength = jumpTips.length();
					if(i < list.size()- 1) {
						leftBuffer.append("\n");
						underlineLength++;
					}
					Logger.i("info", "====str_length=" + str_length + ";;leftBuffer.length()="+leftBuffer.length()+"===jump——url=" + url.get(i));
					TVClickableSpan span = new TVClickableSpan(context, leftBuffer.toString(), url.get(i), ThemeSwitchUtils.getFontColor2());
					ss.setSpan(span, str_length, leftBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					UnderlineSpan underlineSpan2 = new UnderlineSpan();
					str_length = leftBuffer.length() - underlineLength;
					int urlLength = leftBuffer.length();
					ss.setSpan(underlineSpan2, str_length, urlLength, 0);
					str_length = leftBuffer.length();
				}
				tv.setText(ss);
				// Without LinkMovementMethod the TextView would not pass taps to the clickable
				// spans.
				tv.setMovementMethod(LinkMovementMethod.getInstance());
			}else{
				// When list is null or empty, nothing is set and the TextView keeps its earlier
				// text.
				tv.setText(sb.toString());
			}
		}
	}


	@Override
	public void onClick(View view) {
	}
}
