/*
 * An advert banner view that shows one ad image with a close button, getting its data either by a
 * POST request (setImageUrl, then getTopBanner, then setImageSrc) or from a BanBean handed in
 * (setImageBean, setImageScore). Before showing, setImageSrc checks a stored Android-show
 * preference, a flag on the app's base bean and a per-tag Boolean map held by AppMain. The close
 * button sets that map's entry for the tag to false, which later calls for the same tag read to
 * stay hidden. A click logs an ad event and opens the href through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.BannerBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

public class AdvertView extends RelativeLayout implements View.OnClickListener {
	private RelativeLayout layout;
	private ImageView iv_advertising;
	private ImageView iv_adv_close;
	private Context mContext;
	private boolean isRun = true;
	private MyViewOnClickLinstener mListener;
	/**
	 * Time of the last click seen by onClick, used to drop clicks that come too quickly after the
	 * one before.
	 */
	private long last_time;

	/**
	 * Set only by the setImageUrl overload that takes a String index. When it starts with "_" it
	 * is appended to the logged event name, and with underscores removed it is passed as the last
	 * argument of the ad log.
	 */
	private String adIndex;//广告位标识

	public AdvertView(Context context) {
		super(context);
		mContext=context;
		initview();
	}

	public AdvertView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		initview();
	}

	private void initview() {
		// attachToRoot is true, so the layout's children are added to this view and found through
		// it.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.advert_view, this, true);
		layout = (RelativeLayout) view.findViewById(R.id.rl_advert_bg);
		iv_advertising = (ImageView) view.findViewById(R.id.iv_advertising);
		iv_adv_close = (ImageView) view.findViewById(R.id.iv_adv_close);
		// By default both images route clicks to onClick and mListener; setImageBean, setImageUrl
		// and setImageSrc replace these with their own handlers.
		iv_advertising.setOnClickListener(this);
		iv_adv_close.setOnClickListener(this);
	}

	/**
	 * Posts {"type": type} and parses the reply into a BannerBean. The data is shown only when its
	 * show field is exactly "1"; any other value, or an empty one, hides the view. A null bean or
	 * null data, a parse error or a failed request leave visibility as it was.
	 */
	public void getTopBanner(final Activity activity, final int type,final int jumpTag) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", type);
			new VolleyTask(activity, AppIntefaceUrlConfig.SCORE_TOP_BANNER).initPOST(jsonObject, true, new DataTaskListener() {
				@Override
				public void success(String s) {
					try {
						// 数据处理
						Logger.i("====AdvertView=getTopBanner==");
						ObjectMapper mapper = new ObjectMapper();
						BannerBean bannerBean = mapper.readValue(s, BannerBean.class);
						if(bannerBean!=null){
							if(bannerBean.getData()!=null){
								if(!TextUtils.isEmpty(bannerBean.getData().getShow())){
									if("1".equals(bannerBean.getData().getShow())){
										setImageSrc(activity, bannerBean.getData(),type,jumpTag);
									}else{
										setVisibility(GONE);
									}
								}else{
									setVisibility(GONE);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void fail(VolleyTaskError volleyTaskError) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the same show rule as getTopBanner to a bean the caller already holds, except that a
	 * null bean also hides the view.
	 */
	public void setImageBean(final Activity activity, final int tag,final int jumpTag, final BanBean banBean){
		try {
			iv_adv_close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppMain.getApp().getGuanggao_show().put(tag, false);
					setVisibility(GONE);
				}
			});
			if(banBean!=null){
				if(!TextUtils.isEmpty(banBean.getShow())){
					if("1".equals(banBean.getShow())){
						setImageSrc(activity,banBean,tag,jumpTag);
					}else{
						setVisibility(GONE);
					}
				}else{
					setVisibility(GONE);
				}
			}else{
				setVisibility(GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Three gates run in order. A stored preference of "0" hides the view. Otherwise the base bean
	 * must exist with is_show_android_adv equal to 1, or the method only logs. Then the tag's map
	 * entry must be missing or true. When the entry is false, nothing here changes visibility.
	 */
	private void setImageSrc(final Activity activity,final BanBean banBean,final int tag,final int jumpTag){
		if("0".equals(PersonSharePreference.getAndroidShow())){
			setVisibility(GONE);
		}else{
			if(AppMain.getApp().getBase1Bean()!=null && AppMain.getApp().getBase1Bean().getIs_show_android_adv()==1){
				Logger.i("====AdvertView=setImageSrc=="+AppMain.getApp().getGuanggao_show().get(tag));
				// A missing entry means the banner was never closed and counts as shown. The null
				// test must come first, because == true unboxes the Boolean.
				if(AppMain.getApp().getGuanggao_show().get(tag)==null || AppMain.getApp().getGuanggao_show().get(tag)==true) {
					setVisibility(View.VISIBLE);
					String img_url = banBean.getImage();
					GlideImageUtil.getInstance().glideLoadImage(mContext,img_url,iv_advertising,R.drawable.guangao,R.drawable.guangao);
					iv_advertising.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							String href = banBean.getHref();
							String event="";
							// Event names for tag 5: with no index the event is "banner_5" and the
							// last log argument is empty. With index "_2" the event is
							// "banner_5_2" and the argument is "2". With index "A" the event is
							// "banner_5" and the argument is "A".
							if(TextUtils.isEmpty(adIndex)){
								event="banner_"+tag;
								AdLogUtil.getInstance().addAdLog(activity,event,"","","");
							}else{
								if(adIndex.startsWith("_")){
									event="banner_"+tag+adIndex;
								}else{
									event="banner_"+tag;
								}
								AdLogUtil.getInstance().addAdLog(activity,event,"","",adIndex.replace("_",""));
							}
							if (!TextUtils.isEmpty(href)) {
								// Web links open with the bean's title. Any other href is parsed
								// as JSON into AdvertJTBean. If that parse throws, nothing is
								// opened.
								if (href.startsWith("http://") || href.startsWith("https://")) {
									ClutterFunction.pageShow(activity,href,banBean.getTitle(),jumpTag, PersonSharePreference.getUserLogInId());
								} else {
									try {
										ObjectMapper mapper = new ObjectMapper();
										AdvertJTBean advertJTBean=mapper.readValue(href, AdvertJTBean.class);
										String link_type=advertJTBean.getLink_type();
										// For link_type "280", the event name is passed in place
										// of the title.
										if("280".equals(link_type)){
											ClutterFunction.pageShow(activity, href,event,jumpTag, PersonSharePreference.getUserLogInId());
										}else{
											ClutterFunction.pageShow(activity, href,banBean.getTitle(), jumpTag, PersonSharePreference.getUserLogInId());
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
							// Each ad click replaces mListener with a listener that does nothing.
							setTabsOnClickLinstener(new MyViewOnClickLinstener() {
								@Override
								public void onMyClick(int id) {
								}
							});
						}
					});
				}
			}else{
				Logger.i("====AdvertView=getBase1Bean= 是null =====");
			}
		}
	}

	/**
	 * Picks a ratio for Tools.setViewToImageRatio by tag. Tags 1, 2, 3, 5, 7, 8, 9, 14, 17, 18,
	 * 19, 23 and 47 use 0.1. Tags 11, 12, 13, 29, 35, 44 and 46 use 0.32. Tag 27 uses 0.19, tag 30
	 * uses 0.16, and tags 42 and 43 use 2.4545455. Listed tags without a call, and any tag not
	 * listed, keep the layout's size.
	 */
	private void setViewHeight(int tag) {
		switch (tag) {
			case 1:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 2:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 3:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 11:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 12:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 13:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 9:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 5:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 7:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 8:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 18:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 17:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 27:
				Tools.setViewToImageRatio(iv_advertising, 0.19f);
				break;
			case 14:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 29:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 30:
				Tools.setViewToImageRatio(iv_advertising, 0.16f);
				break;
			case 19:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 47:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 23:
				Tools.setViewToImageRatio(iv_advertising, 0.1f);
				break;
			case 35:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 24:
				break;
			case 20:
				break;
			case 15:
				break;
			case 16:
				break;
			case 21:
				break;
			case 22:
				break;
			case 4:
				break;
			case 6:
				break;
			case 10:
				break;
			case 25:
				break;
			case 26:
				break;
			case 28:
				break;
			case 44:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 46:
				Tools.setViewToImageRatio(iv_advertising, 0.32f);
				break;
			case 42:
				Tools.setViewToImageRatio(iv_advertising, 2.4545455f);
				break;
			case 43:
				Tools.setViewToImageRatio(iv_advertising, 2.4545455f);
				break;
			default:
				break;
		}
	}

	/**
	 * The size is set before any data arrives. A tag already closed in the shared map is hidden
	 * and returns before the request. Otherwise the close handler is set and banner data is
	 * requested again, with tongji_tag passed on as the jump tag.
	 */
	public void setImageUrl(final Activity activity, int id_defaultHead, int id_errorHead,final int tag, int tongji_tag, boolean is_cache,boolean is_close){
		//设置广告图高度
		setViewHeight(tag);
		// Tag 12 never shows the close button, whatever is_close says.
		if(12==tag){
			is_close=false;
		}
		if(is_close){
			iv_adv_close.setVisibility(VISIBLE);
		}else{
			iv_adv_close.setVisibility(GONE);
		}
		// Only an explicit false hides the view here. A missing entry falls through to the
		// request.
		if(AppMain.getApp().getGuanggao_show()!=null && AppMain.getApp().getGuanggao_show().get(tag)!=null){
			if(AppMain.getApp().getGuanggao_show().get(tag)==false){
				setVisibility(GONE);
				return;
			}
		}
		iv_adv_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppMain.getApp().getGuanggao_show().put(tag, false);
				setVisibility(GONE);
			}
		});

		Logger.i("=====AdvertView=is_cache="+is_cache+"====tag="+tag);
		Logger.i("=====AdvertView=重新请求 广告数据了==");
		getTopBanner(activity,tag,tongji_tag);

	}

	/**
	 * Uses the guangao drawable for the default and error images.
	 */
	public void setImageUrl(final Activity activity, final int tag, int tongji_tag,boolean is_cache,boolean is_close) {
		setImageUrl(activity,R.drawable.guangao, R.drawable.guangao, tag, tongji_tag, is_cache,is_close);
	}

	/**
	 * Same as the overload above, with is_cache fixed to true.
	 */
	public void setImageUrl(final Activity activity, final int tag, int tongji_tag,boolean is_close) {
		setImageUrl(activity,R.drawable.guangao, R.drawable.guangao, tag, tongji_tag, true,is_close);
	}

	/**
	 * Shows the close button, with is_cache true.
	 */
	public void setImageUrl(final Activity activity, final int tag, final int tongji_tag) {
		setImageUrl(activity,R.drawable.guangao, R.drawable.guangao, tag, tongji_tag, true,true);
	}

	/**
	 * 设置广告位的标识
	 * 使用场景：相同的广告位需要 在统计的时候进行区分
	 * @param activity
	 * @param tag
	 * @param tongji_tag
	 * @param index 广告位的标志
	 */
	public void setImageUrl(final Activity activity, final int tag, final int tongji_tag,String index) {
		// Stored before the request, so the click handler that setImageSrc builds later reads this
		// index.
		this.adIndex=index;
		setImageUrl(activity,R.drawable.guangao, R.drawable.guangao, tag, tongji_tag, true,true);
	}

	/**
	 * Shows the given bean directly, without the show flag, preference or per-tag map checks that
	 * setImageSrc uses. The close button's visibility comes from the bean's is_close field, where
	 * "0" hides it.
	 */
	public void setImageScore(final Activity activity, final BanBean banBean, final int tag, final int tongji_tag, final String match_id) {
		//设置广告图高度
		setViewHeight(tag);
		iv_advertising.setScaleType(ImageView.ScaleType.FIT_XY);
		if (banBean.getIs_close().equals("0")) {
			iv_adv_close.setVisibility(View.GONE);
		} else {
			iv_adv_close.setVisibility(View.VISIBLE);
		}
		String img_url = banBean.getImage();
		Logger.i("info", "=====img_url="+img_url+"======width" + iv_advertising.getWidth() + "====height" + iv_advertising.getHeight());
		GlideImageUtil.getInstance().glideLoadImage(mContext,img_url,iv_advertising,R.drawable.guangao,false);
		iv_advertising.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String href = banBean.getHref();
				ClutterFunction.pageShow(activity, href,banBean.getTitle(), tongji_tag, PersonSharePreference.getUserLogInId());
				String event = banBean.getAdvertise_id();
				String model_id = banBean.getType();
				AdLogUtil.getInstance().addAdLog(activity,event,model_id,"",match_id);

			}
		});


	}

	/**
	 * The click's view id is forwarded only when a listener is set and Tools.LongSpace accepts the
	 * gap since last_time. last_time is reset on every click, so a run of quick clicks keeps
	 * restarting the wait.
	 */
	@Override
	public void onClick(View v) {
		if (mListener != null) {
			if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
				mListener.onMyClick(v.getId());
				last_time = System.currentTimeMillis();
			} else {
				last_time = System.currentTimeMillis();
			}
		}
	}

	public RelativeLayout getLayout(){
		return layout;
	}

	public ImageView getIv_advertising() {
		return iv_advertising;
	}

	public ImageView getIv_adv_close() {
		return iv_adv_close;
	}

	public void setTabsOnClickLinstener(MyViewOnClickLinstener listener) {
		this.mListener = listener;
	}

	/**
	 * Callback that receives the id of the clicked view.
	 */
	public interface MyViewOnClickLinstener {
		void onMyClick(int id);
	}
}
