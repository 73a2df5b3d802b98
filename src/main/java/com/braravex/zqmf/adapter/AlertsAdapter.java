/*
 * Renders a list of alert entries as recycled rows and sends each row's pin, like, collect and
 * share actions to the server. setData supplies the beans, the user ids allowed to pin, and two
 * flags, then refreshes the list. getView fills each row: name and icon by type, summary, a static
 * or GIF picture sized to screen width, pin, essence, tag and new markers, like and collect icons,
 * and a relative time. It also attaches the button handlers, which ask for login first if needed.
 * Each action's response sets a field on the matching bean and calls notifyDataSetChanged, so the
 * next getView redraws that row. The context must be an Activity, because every tip, login and
 * screen launch casts it to one.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.message.AReplyActivity;
import com.braravex.zqmf.bean.AlertBaseBean;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.bean.MarketTopBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AlertsAdapter extends BaseAdapter 
{


    /**
     * Backing rows. The list starts empty, so getCount is 0 before setData. setData swaps in the
     * caller's list reference, and the network callbacks find beans in it by identity with
     * indexOf.
     */
    private List<AlertListBean.AlertBean> list = new ArrayList<AlertListBean.AlertBean>();
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader mImageLoader;
    /**
     * Options for the static picture: the same default drawable shows while loading, for an empty
     * URI and on failure, and results are cached in memory and on disk.
     */
    DisplayImageOptions options; 
    /**
     * One animation instance shared by every row's new marker. It is started in getView and
     * cleared there when the marker is hidden.
     */
    private Animation myAnimation_Translate ;
    /**
     * User ids whose logged-in owner sees the pin toggle. getView calls contains on it whenever a
     * user id is stored, so it must not be null at that point.
     */
    private List<String> strs = new ArrayList<String>();
    @SuppressWarnings("unused")
	private String alertsID;
    private boolean isShow = false;
    private int type;
    private Map<String,String> boxcount;

    /**
     * The context is used for inflating, image loading, HTTP requests, tips and screen launches.
     * The later casts mean it must be an Activity.
     */
    public AlertsAdapter(Context c){
    	inflater=LayoutInflater.from(c);
    	context = c;
    	mImageLoader = ImageLoader.getInstance();
    	options=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.alerts_default) //设置图片在下载期间显示的图片
		.showImageForEmptyUri(R.drawable.alerts_default)//设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.alerts_default)  //设置图片加载/解码过程中错误时候显示的图片
		.cacheInMemory(true)//设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
		.considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
		.build();//构建完成
    	
    	
    	// Moves only along y, from 0 to 3 pixels, over 500 ms, and restarts forever, so the marker
    	// keeps nudging down until clearAnimation is called.
    	myAnimation_Translate = new TranslateAnimation(0f, 0f, 0f, 3f);  
    	myAnimation_Translate.setDuration(500);
    	myAnimation_Translate.setRepeatMode(Animation.RESTART);
    	myAnimation_Translate.setRepeatCount(Animation.INFINITE);
    }
    
    /**
     * A null list keeps the previous rows, but strs, type and isShow are always overwritten.
     * notifyDataSetChanged makes the list view call getView again for the visible rows.
     */
    public void setData(List<AlertListBean.AlertBean> list,List<String> strs,int type,boolean isShow){
    	if(list != null){
    		this.list = list;
    	}
    	
    	this.isShow = isShow;
    	this.type = type;
    	this.strs = strs;
    	notifyDataSetChanged();
    }
    
    public void setViewFocus(int index,boolean is_focus){
    	
    }
    
	/**
	 * Replaces the pin-permission ids and box counts from the top bean, but does not call
	 * notifyDataSetChanged. Rows already drawn keep their old pin toggle until something else
	 * triggers a refresh. topBean and its getData() must be non-null.
	 */
	public void setData(MarketTopBean topBean) {
		this.boxcount = topBean.getData().getBoxcount();
		this.strs = topBean.getFansId();
		
	}
    
    @Override
    public int getCount() {
	return list.size();
    }

    @Override
    public Object getItem(int arg0) {
	return arg0 < 0 ? 0 : (arg0 >= list.size() ? list.size() - 1 : list.get(arg0));
    }

    @Override
    public long getItemId(int arg0) {
	return arg0;
    } 

    @SuppressWarnings("unused")
	@Override
    public View getView(final int position, View view, ViewGroup arg2) {
	ViewHolder holder;
	if (view == null) {
	    view = inflater.inflate(R.layout.alerts_item, null);
	    holder = new ViewHolder();
	    holder.iv_user_heard = (ImageView) view.findViewById(R.id.iv_user_heard);
	    holder.iv_item_top = (ImageView) view.findViewById(R.id.iv_item_top);
	    holder.iv_user_team_pic = (ImageView) view.findViewById(R.id.iv_user_team_pic);
	    holder.network_gifimageview = (GifImageView) view.findViewById(R.id.network_gifimageview);
	  
	    holder.tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
	    holder.tv_alerts_time = (TextView) view.findViewById(R.id.tv_alerts_time);
	    holder.tv_alerts_content = (TextView) view.findViewById(R.id.tv_alerts_content);
	    holder.tv_tag_jh = (TextView) view.findViewById(R.id.tv_tag_jh);
	    holder.tv_tag_dz = (TextView) view.findViewById(R.id.tv_tag_dz);
	    holder.tv_tag_kx = (TextView) view.findViewById(R.id.tv_tag_kx);
	    holder.tv_tag_team = (TextView) view.findViewById(R.id.tv_tag_team);
	    holder.iv_check_top=(ImageView) view.findViewById(R.id.iv_check_top);
	    holder.iv_check_xin=(ImageView) view.findViewById(R.id.iv_check_xin);
	    holder.iv_check_share=(TextView) view.findViewById(R.id.iv_check_share);
	    holder.iv_check_pinglun = (ImageView) view.findViewById(R.id.iv_check_pinglun);
	    holder.iv_check_zan=(ImageView) view.findViewById(R.id.iv_check_zan);
	    holder.ll_check_comments = (LinearLayout) view.findViewById(R.id.ll_check_comments);
	    holder.tv_pinglun_count= (TextView) view.findViewById(R.id.tv_pinglun_count);
	    holder.iv_is_new = (ImageView) view.findViewById(R.id.iv_is_new);
	    	    
	    view.setTag(holder);
	} else {
	    holder = (ViewHolder) view.getTag();
	}
	
	final AlertListBean.AlertBean alertBean = list.get(position);
	// A null or empty comment count shows "0" rather than a blank.
	if(!TextUtils.isEmpty(alertBean.getCnum())){
		holder.tv_pinglun_count.setText(alertBean.getCnum());
	}else{
		holder.tv_pinglun_count.setText("0");
	}
	
	
	// Type "1" shows the team name and team image. Any other value, including null, shows
	// category2 and the category image.
	if("1".equals(alertBean.getType())){  //显示的是球队
		holder.tv_user_name.setText(alertBean.getTeam());
		// The team image is trimmed before the empty check, so it must be non-null for type "1"
		// rows, and a path of only spaces counts as empty.
		if(TextUtils.isEmpty(alertBean.getTeam_img().trim())){
			holder.iv_user_heard.setImageResource(R.drawable.error_heard);
		}else{
			String base_url;
			// The static URL from the app's base bean is the prefix only when the bean exists and
			// its URL is non-empty; otherwise AppConfig.icon_left_url is used. The image path is
			// appended with no separator added, so a prefix "S/" and an image "t.png" give
			// "S/t.png".
			if(AppMain.getApp().getBase1Bean() != null){
				if(!TextUtils.isEmpty(AppMain.getApp().getBase1Bean().getStatic_url())){
					base_url = AppMain.getApp().getBase1Bean().getStatic_url();
				}else{
					base_url = AppConfig.icon_left_url;	
				}
			}else{
				base_url = AppConfig.icon_left_url;
			}
			
			String url = base_url + alertBean.getTeam_img();
			mImageLoader.displayImage(url, holder.iv_user_heard, AppMain.getOpetion(R.drawable.error_heard, 0),new AppMain.AnimateFirstDisplayListener());
		}
		
	}else{//显示的是赛事
		holder.tv_user_name.setText(alertBean.getCategory2());
		// Unlike the team branch there is no trim here, so a path of only spaces is still
		// requested and ends on the error drawable.
		if(TextUtils.isEmpty(alertBean.getCategory_img())){
			holder.iv_user_heard.setImageResource(R.drawable.error_heard);
		}else{
			String base_url;
			if(AppMain.getApp().getBase1Bean() != null){
				if(!TextUtils.isEmpty(AppMain.getApp().getBase1Bean().getStatic_url())){
					base_url = AppMain.getApp().getBase1Bean().getStatic_url();
				}else{
					base_url = AppConfig.icon_left_url;	
				}
			}else{
				base_url = AppConfig.icon_left_url;
			}
			
			String url = base_url + alertBean.getCategory_img();
			mImageLoader.displayImage(url, holder.iv_user_heard, AppMain.getOpetion(R.drawable.error_heard, 0),new AppMain.AnimateFirstDisplayListener());
		}
	}
	
    holder.tv_alerts_content.setText(alertBean.getSummary());
    
  //加载图片并改变高度,图片和 GIF动态图片
	if(TextUtils.isEmpty(alertBean.getImg())){
		holder.iv_user_team_pic.setVisibility(View.GONE);
		holder.network_gifimageview.setVisibility(View.GONE);
	}else{
		// The extension is the text after the last dot. For "a/b.gif" that is "gif". With no dot,
		// lastIndexOf returns -1 and the whole string is compared. The match is case-sensitive, so
		// "GIF" takes the static branch.
		String png_par = alertBean.getImg().substring(alertBean.getImg().lastIndexOf(".")+1);
		if("gif".equals(png_par)){
			Logger.i("info", "======有gif 的啊啊 啊啊啊啊啊==");
			holder.iv_user_team_pic.setVisibility(View.GONE);
			holder.network_gifimageview.setVisibility(View.VISIBLE);
			final GifImageView gifiv = holder.network_gifimageview;
			// The view is tagged with the URL it should show. onSuccess compares the tag before
			// using the bytes, so a late response for a row that has since been rebound to another
			// entry is dropped.
			gifiv.setTag(alertBean.getImg());
			//从网络加载 GIF
			AsyncHttpClient client=new AsyncHttpClient();  
			client.get(context, alertBean.getImg(), new BinaryHttpResponseHandler() {   
				
			    @Override   
			    public void onSuccess(byte[] binaryData) {   
			       super.onSuccess(binaryData);   
			       
			       try {
					if(!alertBean.getImg().equals(gifiv.getTag())){
						return;
					}
					// The GifDrawable plays the animation, and the separately decoded bitmap is
					// used only for its size. Height is screenWidth*h/w in integer math: a
					// 1080-pixel screen and a 400x300 GIF give 810.
					GifDrawable drawable = new GifDrawable(binaryData);
					Bitmap bitmap = FSManager.Bytes2Bimap(binaryData);
					int bdW = bitmap.getWidth();
					int bdH = bitmap.getHeight();
					int iv_new_height = DeviceUtil.getScreenPixelsWidth()*bdH/bdW;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gifiv.getLayoutParams();
					params.height = iv_new_height;
					params.width = DeviceUtil.getScreenPixelsWidth();
					gifiv.setImageDrawable(drawable);
			       } catch (IOException e) {
					e.printStackTrace();
			       }   
			    }   
			    @Override   
			    public void onFailure(Throwable error) {   
			       // A failed download is only logged. The GIF view stays visible with whatever
			       // drawable it already held.
			       error.printStackTrace();   
			    }   
			});
			
		}else{
			holder.iv_user_team_pic.setVisibility(View.VISIBLE);
			holder.network_gifimageview.setVisibility(View.GONE);
			final ImageView iv_team = holder.iv_user_team_pic;
			// Resizes to full screen width while keeping the aspect ratio, using the same formula
			// as the GIF path. Here the new params are passed back through setLayoutParams.
			mImageLoader.displayImage(alertBean.getImg(),holder.iv_user_team_pic,options,new SimpleImageLoadingListener(){
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap bitmap) {
					super.onLoadingComplete(imageUri, view, bitmap);
					int bdW = bitmap.getWidth();
					int bdH = bitmap.getHeight();
					int iv_new_height = DeviceUtil.getScreenPixelsWidth()*bdH/bdW;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_team.getLayoutParams();
					params.height = iv_new_height;
					params.width = DeviceUtil.getScreenPixelsWidth();
					iv_team.setLayoutParams(params);
				}
			});
		}
	}
    // The pin toggle appears only when the logged-in user id is in strs; the pinned marker itself
    // follows is_top for any user.
    String user_id = PersonSharePreference.getUserLogInId();
    if(!TextUtils.isEmpty(user_id)){
    	if(strs.contains(user_id)){
    		holder.iv_check_top.setVisibility(View.VISIBLE);
    		// The toggle shows the cancel icon when the entry is already pinned and the pin icon
    		// otherwise, matching the action Alerts_usetop takes for the current is_top.
    		if("1".equals(alertBean.getIs_top())){
        		holder.iv_check_top.setImageResource(R.drawable.quxiao_2x);
        		holder.iv_item_top.setVisibility(View.VISIBLE);
        	}else{
        		holder.iv_check_top.setImageResource(R.drawable.zhiding_22x);
        		holder.iv_item_top.setVisibility(View.GONE);
        	}
    	}else{
    		holder.iv_check_top.setVisibility(View.GONE);
    		if("1".equals(alertBean.getIs_top())){
        		holder.iv_item_top.setVisibility(View.VISIBLE);
        	}else{
        		holder.iv_item_top.setVisibility(View.GONE);
        	}
    	}
    }else{
    	holder.iv_check_top.setVisibility(View.GONE);
    	holder.iv_item_top.setVisibility("1".equals(alertBean.getIs_top()) ? View.VISIBLE : View.GONE);
    }
    
	
	
	
	// The essence tag shows only when is_essence is exactly "1"; null or any other value hides it.
	if("1".equals(alertBean.getIs_essence())){
		holder.tv_tag_jh.setVisibility(View.VISIBLE);
	}else{
		holder.tv_tag_jh.setVisibility(View.GONE);
	}
	
	// The first three tags fill the dz, kx and team slots in order, and any further tags are
	// ignored. A color of "blue" gets the tv_alerts_kx background; any other color, including
	// null, gets tv_alerts_dj. For example, [blue, red] colors dz blue, gives kx the other
	// background and hides team.
	List<AlertListBean.AlertTagsBean> aletTags = alertBean.getTags();
	if(aletTags != null){
		if(aletTags.size() >= 3){  //说明标签有三个及以上
			AlertListBean.AlertTagsBean tagBean1 = aletTags.get(0);
			AlertListBean.AlertTagsBean tagBean2 = aletTags.get(1);
			AlertListBean.AlertTagsBean tagBean3 = aletTags.get(2);
			holder.tv_tag_dz.setVisibility(View.VISIBLE);
			holder.tv_tag_kx.setVisibility(View.VISIBLE);
			holder.tv_tag_team.setVisibility(View.VISIBLE);
			if("blue".equals(tagBean1.getColor())){
				holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_kx);
			}else{
				holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_dj);
			}
			if("blue".equals(tagBean2.getColor())){
				holder.tv_tag_kx.setBackgroundResource(R.color.tv_alerts_kx);
			}else{
				holder.tv_tag_kx.setBackgroundResource(R.color.tv_alerts_dj);
			}
			
			if("blue".equals(tagBean3.getColor())){
				holder.tv_tag_team.setBackgroundResource(R.color.tv_alerts_kx);
			}else{
				holder.tv_tag_team.setBackgroundResource(R.color.tv_alerts_dj);
			}
			
			holder.tv_tag_dz.setText(tagBean1.getName());
			holder.tv_tag_kx.setText(tagBean2.getName());
			holder.tv_tag_team.setText(tagBean3.getName());

		}else if(aletTags.size() >= 2){
			AlertListBean.AlertTagsBean tagBean1 = aletTags.get(0);
			AlertListBean.AlertTagsBean tagBean2 = aletTags.get(1);
			holder.tv_tag_dz.setVisibility(View.VISIBLE);
			holder.tv_tag_kx.setVisibility(View.VISIBLE);
			holder.tv_tag_team.setVisibility(View.GONE);
			if("blue".equals(tagBean1.getColor())){
				holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_kx);
			}else{
				holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_dj);
			}
			if("blue".equals(tagBean2.getColor())){
				holder.tv_tag_kx.setBackgroundResource(R.color.tv_alerts_kx);
			}else{
				holder.tv_tag_kx.setBackgroundResource(R.color.tv_alerts_dj);
			}
			holder.tv_tag_dz.setText(tagBean1.getName());
			holder.tv_tag_kx.setText(tagBean2.getName());

		}else if(aletTags.size() == 1){
			AlertListBean.AlertTagsBean tagBean1 = aletTags.get(0);
			holder.tv_tag_dz.setVisibility(View.VISIBLE);
			holder.tv_tag_kx.setVisibility(View.GONE);
			holder.tv_tag_team.setVisibility(View.GONE);
			holder.tv_tag_dz.setText(tagBean1.getName());
			if("blue".equals(tagBean1.getColor())){
				holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_kx);
			}else{
				holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_dj);
			}
		}else{  //说明标签为空
			holder.tv_tag_dz.setVisibility(View.GONE);
			holder.tv_tag_kx.setVisibility(View.GONE);
			holder.tv_tag_team.setVisibility(View.GONE);
		}
	}else{
		holder.tv_tag_dz.setVisibility(View.GONE);
		holder.tv_tag_kx.setVisibility(View.GONE);
		holder.tv_tag_team.setVisibility(View.GONE);
	}
	
	//是否是最新的
			if(alertBean.getIs_new() == 1){
				holder.iv_is_new.setVisibility(View.VISIBLE);
				holder.iv_is_new.startAnimation(myAnimation_Translate);
			}else{
				holder.iv_is_new.clearAnimation();
				holder.iv_is_new.setVisibility(View.GONE);
			}
    
    // These icons read is_good and is_collect, which setZanState and setCollectState set from
    // server replies before refreshing.
    if("1".equals(alertBean.getIs_good())){
    	holder.iv_check_zan.setImageResource(R.drawable.zan_dj_2x);
    }else{
    	holder.iv_check_zan.setImageResource(R.drawable.zan_2x);
    }
    
    if("1".equals(alertBean.getIs_collect())){
    	holder.iv_check_xin.setImageResource(R.drawable.shoucang_dj_2x);
    }else{
    	holder.iv_check_xin.setImageResource(R.drawable.xin_2x);
    }
     
    
    
    try {
    	// create_time is parsed as seconds and multiplied by 1000 for milliseconds. If it does not
    	// parse, the exception is printed and the time text is cleared.
    	long time =Long.parseLong(alertBean.getCreate_time());
		holder.tv_alerts_time.setText(Tools.CountTime(time*1000));
	} catch (Exception e1) {
		e1.printStackTrace();
		holder.tv_alerts_time.setText("");
	}
	
	// Opening comments needs a login. When logged out, the login screen is shown, and after
	// success the reply screen launch is posted with runOnUiThread. A failed login does nothing.
	holder.ll_check_comments.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if(PersonSharePreference.isLogInState(context)){
				String id = alertBean.getId();
				if(alertBean.getType().equals("1")){
					String tid = alertBean.getTid();
				}
				if(alertBean.getType().equals("2")){
					String mid = alertBean.getCid2();
				}
				
				if(alertBean.getType().equals("3")){
					String lid = alertBean.getLid();
				}
				
				AReplyActivity.show((Activity)context,id,true);
			}else{
				LoginActivity.show((Activity)context, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						((Activity)context).runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								String id = alertBean.getId();
								if(alertBean.getType().equals("1")){
									String tid = alertBean.getTid();
								}
								if(alertBean.getType().equals("2")){
									String mid = alertBean.getCid2();
								}
								
								if(alertBean.getType().equals("3")){
									String lid = alertBean.getLid();
								}
								
								AReplyActivity.show((Activity)context,id,true);
							}
						});
						
					}
					
					@Override
					public void onFail() {
						
						
					}
				});
			}
			
			
		}
	});
	    	
	// Like the other action buttons, this handler captures the bind-time position, and the action
	// method looks up list.get(position) only when clicked. Handlers are recreated on each bind,
	// so a recycled row gets the new entry's position.
	holder.iv_check_xin.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			
			if(PersonSharePreference.isLogInState(context)){
				Alerts_Addcollect(position);
			}else{
				LoginActivity.show((Activity)context, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						((Activity)context).runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								Alerts_Addcollect(position);	
							}
						});
						
					}
					
					@Override
					public void onFail() {
						
						
					}
				});
			}
		}
	});
	
	holder.iv_check_zan.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if(PersonSharePreference.isLogInState(context)){
				Alerts_Addgood(position);
			}else{
				LoginActivity.show((Activity)context, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						((Activity)context).runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								Alerts_Addgood(position);	
							}
						});
						
					}
					
					@Override
					public void onFail() {
						
						
					}
				});
			}
			
			
		}
	});
	
	// The toggle is hidden unless the user's id is in strs, but this handler itself does not check
	// strs.
	holder.iv_check_top.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(PersonSharePreference.isLogInState(context)){
				Alerts_usetop(position);
			}else{
				LoginActivity.show((Activity)context, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						((Activity)context).runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								Alerts_usetop(position);	
								
							}
						});
						
					}
					
					@Override
					public void onFail() {
						
						
					}
				});
			}
		}
	});
	
	// Sharing is also gated on login. getShareTask fetches the share text from the server before
	// opening the share screen.
	holder.iv_check_share.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
				if(PersonSharePreference.isLogInState(context)){
					getShareTask(position);
				}else{
					LoginActivity.show((Activity)context, new LoginActivity.LoginCallback() {
						
						@Override
						public void success() {
							((Activity)context).runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									getShareTask(position);	
								}
							});
							
						}
						
						@Override
						public void onFail() {
							
							
						}
					});
					
				}
		}
	});
	
	
	
	return view;
    }
    
    //设置置顶状态
    private void setTopState(boolean isZan,int position) {
    	AlertListBean.AlertBean bean=list.get(position);
		if(isZan){
			bean.setIs_top("1");
		}else{
			bean.setIs_top("0");
		}
		notifyDataSetChanged();
	}
    
    //设置点赞状态
    private void setZanState(boolean isZan,int position) {
    	AlertListBean.AlertBean bean=list.get(position);
		if(isZan){
			bean.setIs_good("1");
		}else{
			bean.setIs_good("0");
		}
		notifyDataSetChanged();
	}
    
    /**
     * Takes the bean itself instead of an index, so the bean is updated even if it is no longer in
     * the list. The refresh still runs.
     */
    private void setCollectState(boolean isZan,AlertListBean.AlertBean bean) {
		if(isZan){
			bean.setIs_collect("1");
		}else{
			bean.setIs_collect("0");
		}
		notifyDataSetChanged();
	}
    
    //取消置顶和置顶接口
    private void Alerts_usetop(final int position){
    	// The bean is taken at click time from the captured position; the response handler later
    	// works with this same object.
    	final AlertListBean.AlertBean alertBean = list.get(position);
		Tips.showWaitingTips((Activity)context);
		JSONObject obj=new JSONObject();
		try {
			// A missing user id or alert id hides the waiting tip and returns without a request,
			// so the tip never stays up.
			if(TextUtils.isEmpty(PersonSharePreference.getUserLogInId())){
				Tips.hiddenWaitingTips((Activity)context);
				return;
			}else{
				obj.put("user_id", PersonSharePreference.getUserLogInId());	
			}
			
			if(TextUtils.isEmpty(alertBean.getId())){
				Tips.hiddenWaitingTips((Activity)context);
				return;
			}else{
				obj.put("alerts_id",alertBean.getId());
			}
			
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		VolleyTask task=new VolleyTask(context, "http://app.sample.example/app/Alerts/UseTop");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try{
					
					ObjectMapper mpper=new ObjectMapper();
					AlertBaseBean result=mpper.readValue(data,AlertBaseBean.class);
					// A state change needs both msg_code "9004" and status 1. The new state comes
					// from the bean's current is_top: a pinned entry becomes unpinned and the
					// reverse. Any other reply shows the failure tip and changes nothing.
					if("9004".equals(result.getMsg_code())){
						if(result.getStatus() == 1){
							// The index is looked up again because the list may have been replaced
							// while the request ran. A result of -1 still shows the tip but skips
							// the state update.
							int index = list.indexOf(alertBean);
							if("1".equals(alertBean.getIs_top())){
								Tips.showTips((Activity)context, "取消置顶！");
								if(index >= 0){
									setTopState(false,index);
								}
							}else{
								Tips.showTips((Activity)context, "置顶成功！");
								if(index >= 0){
									setTopState(true, index);
								}
							}
						}else{
							Tips.showTips((Activity)context, "操作失败");
						}
					}else{
						Tips.showTips((Activity)context, "操作失败");
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					// finally hides the waiting tip after every reply, including one that fails to
					// parse.
					Tips.hiddenWaitingTips((Activity)context);
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				// On transport failure the error is printed and the tip hidden; the bean is left
				// as it was.
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity)context);
			}
		});
    }
    
    //添加点赞接口
    private void Alerts_Addgood(final int position){
    	
    	final AlertListBean.AlertBean alertBean = list.get(position);
		Tips.showWaitingTips((Activity)context);
		JSONObject obj=new JSONObject();
		try {
			
			if(TextUtils.isEmpty(PersonSharePreference.getUserLogInId())){
				Tips.hiddenWaitingTips((Activity)context);
				return;
			}else{
				obj.put("user_id", PersonSharePreference.getUserLogInId());	
			}
			
			if(TextUtils.isEmpty(alertBean.getId())){
				Tips.hiddenWaitingTips((Activity)context);
				return;
			}else{
				obj.put("alerts_id",alertBean.getId());
			}
			
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		VolleyTask task=new VolleyTask(context, "http://app.sample.example/app/Alerts/addGood");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try{
					
					ObjectMapper mpper=new ObjectMapper();
					AlertBaseBean result=mpper.readValue(data,AlertBaseBean.class);
					// Unlike pinning, the state follows the server: with code "9004", status 1
					// marks the entry liked and any other status marks it unliked, whatever
					// is_good was before.
					if("9004".equals(result.getMsg_code())){
						int index = list.indexOf(alertBean);
						if(result.getStatus() == 1){
							Tips.showTips((Activity)context, "添加赞成功！");
							if(index >= 0){
								setZanState(true, index);
							}
						}else{
							Tips.showTips((Activity)context, "取消赞成功！");
							if(index >= 0){
								setZanState(false, index);
							}
						}
					}else{
						Tips.showTips((Activity)context, "操作失败");
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					Tips.hiddenWaitingTips((Activity)context);
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity)context);
			}
		});
    }
    
    //添加收藏接口
    private void Alerts_Addcollect(final int position){
    	
    	final AlertListBean.AlertBean alertBean = list.get(position);
		Tips.showWaitingTips((Activity)context);
		JSONObject obj=new JSONObject();
		try {
			
			
			if(TextUtils.isEmpty(PersonSharePreference.getUserLogInId())){
				Tips.hiddenWaitingTips((Activity)context);
				return ;
			}else{
				obj.put("user_id", PersonSharePreference.getUserLogInId());	
			}
			
			if(TextUtils.isEmpty(alertBean.getId())){
				Tips.hiddenWaitingTips((Activity)context);
				return ;
			}else{
				obj.put("alerts_id",alertBean.getId());
			}
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		VolleyTask task=new VolleyTask(context, "http://app.sample.example/app/Alerts/addCollect");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try{
					
					ObjectMapper mpper=new ObjectMapper();
					AlertBaseBean result=mpper.readValue(data,AlertBaseBean.class);
					// With code "9004", status 1 marks the entry collected and any other status
					// uncollected. The bean is updated directly, with no indexOf check.
					if("9004".equals(result.getMsg_code())){
						if(result.getStatus() == 1){
							Tips.showTips((Activity)context, "添加收藏成功！");
							setCollectState(true, alertBean);
						}else{
							Tips.showTips((Activity)context, "取消收藏成功！");
							setCollectState(false, alertBean);
						}
					}else{
						Tips.showTips((Activity)context, "操作失败");
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					Tips.hiddenWaitingTips((Activity)context);
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity)context);
			}
		});
    }
    
    
    private void getShareTask(final int position){
    	// Unlike the other actions, empty user or alert ids are not checked here, and the request
    	// is sent with whatever values are stored.
    	final AlertListBean.AlertBean alertBean = list.get(position);
    	Tips.showWaitingTips((Activity)context);
    	JSONObject data = new JSONObject();
    	
		try{
			data.put("user_id",PersonSharePreference.getUserLogInId());
			data.put("id",alertBean.getId());
			
	   }catch (Exception e) {
	   }
    	
		VolleyTask task = new VolleyTask(context, "http://app.sample.example/app/Alerts/share");
        task.initPOST(data, new DataTaskListener() {
				
				@Override
				public void success(String data) {
					
					try{
				  		// The reply must have "share", "title", "summary" and "images" keys.
				  		// getString throws when one is missing, the empty catch swallows it, and
				  		// no share screen opens.
				  		JSONObject obj = new JSONObject(data);
				  		ShareDataBean shareBean = new ShareDataBean();
				  		shareBean.setShare_http_url(obj.getString("share"));
				  		shareBean.setShare_title(obj.getString("title"));
				  		shareBean.setShare_text(obj.getString("summary"));
				  		shareBean.setShare_image_url(obj.getString("images"));
				  		
				  		// The share status always uses type "3" and the alert id, with empty match
				  		// and user ids.
				  		shareBean.setShare_status_alerts_id(alertBean.getId());
						shareBean.setShare_status_match_id("");
						shareBean.setShare_status_type("3");
						shareBean.setShare_status_user_id("");
				  		ShareActivity.show((Activity)context,shareBean,true,true,alertBean.getId());
						
					}catch(Exception e){
						
					}
					// This line sits after the try, so the waiting tip is hidden whether or not
					// parsing succeeded.
					Tips.hiddenWaitingTips((Activity)context);
					
				}
				
				@Override
				public void fail(VolleyTaskError error) {
					Tips.hiddenWaitingTips((Activity)context);
				}
			});
        
    }
    
    
 	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();		
 	/*
 	 * 首次显示图片的处理
 	 */
 	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
 		
 		/**
 		 * Static and synchronized, so every instance and every loading thread share one record of
 		 * shown URIs. Shown code adds to it and never removes from it.
 		 */
 		final static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
 		@Override
 		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
 			
 			if (loadedImage != null) {
 				ImageView imageView = (ImageView) view;
 				boolean firstDisplay = !displayedImages.contains(imageUri);
 				if (firstDisplay) {
 					FadeInBitmapDisplayer.animate(imageView, 500);
 					displayedImages.add(imageUri);
 				}
 			}
 		}
 	}
    /**
     * Holds one row's view lookups so findViewById runs only when a row is first inflated; it is
     * stored in and read back from the row's tag.
     */
    class ViewHolder {
    	ImageView iv_user_heard,iv_item_top,iv_user_team_pic;
    	GifImageView network_gifimageview;
    	TextView tv_alerts_time,tv_user_name,tv_alerts_content,tv_tag_jh,tv_tag_dz,tv_tag_kx,tv_tag_team,iv_check_share,tv_pinglun_count; 
    	ImageView iv_check_xin,iv_check_top,iv_check_pinglun,iv_check_zan,iv_is_new;
    	LinearLayout ll_check_comments;
    }
    
    
}
