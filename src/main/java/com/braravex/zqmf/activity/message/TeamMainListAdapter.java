/*
 * Binds a two-level match and alert list into an expandable list: each group row shows one match
 * with its score, the result icon and three odds columns, and each child row shows one alert under
 * that match. getChildView fills a recycled row from the alert bean and attaches click handlers
 * for comments, collect, like, pin and share. Each handler first checks login; if the user is not
 * logged in, it opens LoginActivity and repeats the same action on the UI thread once login
 * succeeds. The collect, like and pin actions POST to the server, parse the reply and flip a flag
 * on the bean. They then call notifyDataSetChanged, so the rows are rebuilt from the updated
 * beans.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.bean.AlertBaseBean;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.bean.AlertTeamListBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TeamMainListAdapter extends BaseExpandableListAdapter{

	/**
	 * Group data, kept by reference. Both constructors and setList replace a null argument with an
	 * empty list, so getGroupCount can always call size().
	 */
	private List<AlertTeamListBean.AlertMatchGroupBean> list = new ArrayList<AlertTeamListBean.AlertMatchGroupBean>() ;
	private Context context ;
	private LayoutInflater inflater ;
	private int _type ;
	/**
	 * Display options for an alert's main picture: the default drawable shows while loading, for
	 * an empty URI and on failure, and results are cached in memory and on disk. Avatars use
	 * AppMain.getOpetion instead.
	 */
	DisplayImageOptions options;
	/**
	 * Shared holder that each getChildView call overwrites with the holder of the row being bound.
	 * The catch block in getChildView relies on it pointing at that row.
	 */
	ViewHolder holder;
	private AnimationDrawable animationDrawable;
	private ImageLoader mImageLoader;
	/**
	 * Built once in the constructor and shared by every row whose alert is marked new.
	 */
	private Animation myAnimation_Translate ;
	/**
	 * User ids that get the pin toggle. It starts empty, so no one sees the toggle until setList
	 * is called with a non-null list.
	 */
	private List<String> strs = new ArrayList<String>();
	/**
	 * Set only by the four-argument constructor; the three-argument one leaves it null.
	 */
	private Activity  activity;
	
	
	/**
	 * The handlers built in getChildView cast context to Activity, so context must be an Activity
	 * or those casts throw ClassCastException.
	 */
	public TeamMainListAdapter(ArrayList<AlertTeamListBean.AlertMatchGroupBean> list,Context context, int type){
		if(list!=null){
			this.list = list;
		} else {
			this.list = new ArrayList<AlertTeamListBean.AlertMatchGroupBean>();
		}
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_type = type ;
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.alerts_default) 
		.showImageForEmptyUri(R.drawable.alerts_default)
		.showImageOnFail(R.drawable.alerts_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.build();
		mImageLoader = ImageLoader.getInstance();
		// Moves the view from y offset 0 to 3 pixels over 500 ms, then jumps back and repeats
		// forever, giving a small bobbing motion.
		myAnimation_Translate = new TranslateAnimation(0,0,0,3);
        myAnimation_Translate.setDuration(500);    
        myAnimation_Translate.setRepeatMode(Animation.RESTART);
        myAnimation_Translate.setRepeatCount(Animation.INFINITE);
	}
	
	
	/**
	 * Same setup as the three-argument constructor, but it also stores the activity.
	 */
	public TeamMainListAdapter(ArrayList<AlertTeamListBean.AlertMatchGroupBean> list,Context context,Activity activity, int type){
		if(list!=null){
			this.list = list;
		} else {
			this.list = new ArrayList<AlertTeamListBean.AlertMatchGroupBean>();
		}
		this.context = context;
		this.activity = activity ;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_type = type ;
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.alerts_default) 
		.showImageForEmptyUri(R.drawable.alerts_default)
		.showImageOnFail(R.drawable.alerts_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.build();
		mImageLoader = ImageLoader.getInstance();
		myAnimation_Translate = new TranslateAnimation(0,0,0,3);
        myAnimation_Translate.setDuration(500);    
        myAnimation_Translate.setRepeatMode(Animation.RESTART);
        myAnimation_Translate.setRepeatCount(Animation.INFINITE);
	}
	
	/**
	 * A null strings argument keeps the previous pin-permission ids instead of clearing them; the
	 * groups are always replaced.
	 */
	public void setList(List<AlertTeamListBean.AlertMatchGroupBean> allMatchGroupBean ,List<String> strings) {
		if(strings!=null){
			strs = strings ;
		}
		setList(allMatchGroupBean);
	}
	/**
	 * Replacing the list and calling notifyDataSetChanged makes the list view ask for counts and
	 * rows again from the new data.
	 */
	public void setList(List<AlertTeamListBean.AlertMatchGroupBean> list){
		if(list!=null){
			this.list = list ;
		} else {
			this.list = new ArrayList<AlertTeamListBean.AlertMatchGroupBean>();
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getGroupCount() {
		return list.size();
	}

	/**
	 * Every group must have a non-null alerts list, or this call and getChild throw
	 * NullPointerException.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).getAlerts_list().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getAlerts_list().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are just positions and hasStableIds returns false, so the list view cannot keep track of
	 * a row across data changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Group rows reuse convertView with a GroupViewHolder stored in its tag, so the findViewById
	 * lookups run only when a row is first inflated.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,	View convertView, ViewGroup parent) {
		GroupViewHolder groupholder ;
		
		if(convertView==null){
			groupholder = new GroupViewHolder() ;
			convertView = inflater.inflate(R.layout.alerts_team_group_item, parent,false);
			groupholder.iv_match_result = (ImageView) convertView.findViewById(R.id.iv_match_result) ;
			groupholder.tv_team_time = (TextView) convertView.findViewById(R.id.tv_team_time) ;
			groupholder.tv_team_home_name = (TextView) convertView.findViewById(R.id.tv_team_home_name) ;
			groupholder.tv_team_home_score = (TextView) convertView.findViewById(R.id.tv_team_home_score) ;
			groupholder.tv_team_away_score = (TextView) convertView.findViewById(R.id.tv_team_away_score) ;
			groupholder.tv_team_away_name = (TextView) convertView.findViewById(R.id.tv_team_away_name) ;
			groupholder.tv_pl_type = (TextView) convertView.findViewById(R.id.tv_pl_type) ;
			groupholder.tv_pl_3 = (TextView) convertView.findViewById(R.id.tv_pl_3) ;
			groupholder.tv_pl_1 = (TextView) convertView.findViewById(R.id.tv_pl_1) ;
			groupholder.tv_pl_0 = (TextView) convertView.findViewById(R.id.tv_pl_0) ;
			convertView.setTag(groupholder) ;
		}else{
			groupholder = (GroupViewHolder) convertView.getTag() ;
		}
		
	
		AlertTeamListBean.AlertMatchGroupBean groupBean = list.get(groupPosition);
		// Prefixes the round text to the match time, which is reformatted from the full
		// "yyyy-MM-dd HH:mm:ss" pattern to "MM-dd HH:mm".
		String mes_time = groupBean.getRound()+Tools.getStringToStr(groupBean.getMatch_time(),"yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
		groupholder.tv_team_time.setText(mes_time);
		groupholder.tv_team_home_name.setText(groupBean.getHome_name());
		groupholder.tv_team_away_name.setText(groupBean.getAway_name());
		// The home score view is always hidden; the away score view shows the whole score string,
		// or "VS" when the score is empty.
		groupholder.tv_team_home_score.setVisibility(View.GONE);
		String _score = groupBean.getScore() ;
		if (!TextUtils.isEmpty(_score)) {
			groupholder.tv_team_away_score.setText(_score);
		} else {
			groupholder.tv_team_away_score.setText("VS");
		}
		
		// A caiguo of "3", "1" or "0" turns the odds column with the same suffix red and shows the
		// matching result icon. Every branch sets all three colours because the row may be
		// recycled from a match with a different result.
		String caiguo = groupBean.getCaiguo();
		if (!TextUtils.isEmpty(caiguo)) {
			if (caiguo.equals("3")) {
				groupholder.tv_pl_3.setTextColor(context.getResources().getColor(R.color.red));
				groupholder.tv_pl_1.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.tv_pl_0.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.iv_match_result.setVisibility(View.VISIBLE);
				groupholder.iv_match_result.setImageResource(R.drawable.teamsheng_2x);
				
			} else if (caiguo.equals("1")) {
				groupholder.tv_pl_3.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.tv_pl_1.setTextColor(context.getResources().getColor(R.color.red));
				groupholder.tv_pl_0.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.iv_match_result.setVisibility(View.VISIBLE);
				groupholder.iv_match_result.setImageResource(R.drawable.teamping_2x);
			} else if (caiguo.equals("0")) {
				groupholder.tv_pl_3.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.tv_pl_1.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.tv_pl_0.setTextColor(context.getResources().getColor(R.color.red));
				groupholder.iv_match_result.setVisibility(View.VISIBLE);
				groupholder.iv_match_result.setImageResource(R.drawable.teamfu_2x);
			} else {
				groupholder.tv_pl_3.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.tv_pl_1.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.tv_pl_0.setTextColor(context.getResources().getColor(R.color.black));
				groupholder.iv_match_result.setVisibility(View.INVISIBLE);
			}
		} else {
			groupholder.tv_pl_3.setTextColor(context.getResources().getColor(R.color.black));
			groupholder.tv_pl_1.setTextColor(context.getResources().getColor(R.color.black));
			groupholder.tv_pl_0.setTextColor(context.getResources().getColor(R.color.black));
			groupholder.iv_match_result.setVisibility(View.INVISIBLE);
		}
		
		
		
		// Odds o1, o2 and o3 fill the "3", "1" and "0" columns in that order; empty values show
		// "/". getOp() must not return null.
		groupholder.tv_pl_3.setText(resultStr(groupBean.getOp().getO1()));
		groupholder.tv_pl_1.setText(resultStr(groupBean.getOp().getO2()));
		groupholder.tv_pl_0.setText(resultStr(groupBean.getOp().getO3()));
		
		return convertView;
	}

	/**
	 * Child rows are inflated without a parent. All binding and listener setup runs inside one try
	 * block, so a failure while binding leaves a row without handlers instead of crashing.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.alerts_item, null);
			holder.iv_user_heard = (ImageView) view.findViewById(R.id.iv_user_heard);
			holder.iv_item_top = (ImageView) view.findViewById(R.id.iv_item_top);
			holder.iv_user_team_pic = (ImageView) view.findViewById(R.id.iv_user_team_pic);
			holder.tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
			holder.tv_alerts_time = (TextView) view.findViewById(R.id.tv_alerts_time);
			holder.tv_alerts_content = (TextView) view.findViewById(R.id.tv_alerts_content);
			holder.tv_tag_jh = (TextView) view.findViewById(R.id.tv_tag_jh);
			holder.tv_tag_dz = (TextView) view.findViewById(R.id.tv_tag_dz);
			holder.tv_tag_kx = (TextView) view.findViewById(R.id.tv_tag_kx);

			holder.iv_check_top = (ImageView) view.findViewById(R.id.iv_check_top);
			holder.iv_check_xin = (ImageView) view.findViewById(R.id.iv_check_xin);
			holder.iv_check_share = (TextView) view.findViewById(R.id.iv_check_share);
			holder.iv_check_pinglun = (ImageView) view.findViewById(R.id.iv_check_pinglun);

			holder.iv_check_zan = (ImageView) view.findViewById(R.id.iv_check_zan);
			
			holder.iv_is_new =(ImageView)view.findViewById(R.id.iv_is_new);
			holder.ll_check_comments = (LinearLayout) view.findViewById(R.id.ll_check_comments);
			holder.tv_pinglun_count = (TextView) view.findViewById(R.id.tv_pinglun_count);
			holder.network_gifimageview = (GifImageView) view.findViewById(R.id.network_gifimageview);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		
		// The bean is captured as final so the image callbacks and click handlers below act on
		// this row's alert, even though they run later.
		final AlertListBean.AlertBean alertBean = list.get(groupPosition).getAlerts_list().get(childPosition);
		
		
		try {
			
			// Image paths for avatars are relative. The base is the static_url from the app's base
			// bean when that bean exists and the URL is non-empty; otherwise it falls back to
			// AppConfig.icon_left_url.
			String base_url ;
			if(AppMain.getApp().getBase1Bean() != null) {
				if(!TextUtils.isEmpty(AppMain.getApp().getBase1Bean().getStatic_url())) {
					base_url = AppMain.getApp().getBase1Bean().getStatic_url() ;
				} else {
					base_url = AppConfig.icon_left_url ;
				}
			} else {
				base_url = AppConfig.icon_left_url ;
			}
			
			// Type "1" alerts show the team name and team image; every other type shows category2
			// and the category image. An empty image path shows the error_heard drawable without a
			// network load.
			if("1".equals(alertBean.getType())){
				holder.tv_user_name.setText(alertBean.getTeam());
				if(TextUtils.isEmpty(alertBean.getTeam_img())) {
					holder.iv_user_heard.setImageResource(R.drawable.error_heard);
				}else {
					String url = base_url + alertBean.getTeam_img();
					mImageLoader.displayImage(url, holder.iv_user_heard, AppMain.getOpetion(R.drawable.error_heard,0),new AppMain.AnimateFirstDisplayListener());
				}
			}else {
				holder.tv_user_name.setText(alertBean.getCategory2());
				if(TextUtils.isEmpty(alertBean.getCategory_img())) {
					holder.iv_user_heard.setImageResource(R.drawable.error_heard);
				} else {
					String url = base_url + alertBean.getCategory_img();
					mImageLoader.displayImage(url, holder.iv_user_heard, AppMain.getOpetion(R.drawable.error_heard,0),new AppMain.AnimateFirstDisplayListener());
				}
			}
			holder.tv_alerts_content.setText(alertBean.getSummary());
			
			// The main picture URL from getImg() is used as-is, without the base URL. With no
			// image, both the static and the GIF views are hidden.
			if (TextUtils.isEmpty(alertBean.getImg())) {
				holder.iv_user_team_pic.setVisibility(View.GONE);
				holder.network_gifimageview.setVisibility(View.GONE);
			} else {
				holder.iv_user_team_pic.setVisibility(View.VISIBLE);
				// Takes the text after the last dot, for example "pics/a.gif" gives "gif". With no
				// dot, lastIndexOf returns -1 and the whole string is compared. The comparison is
				// case-sensitive, so ".GIF" takes the static-image path.
				String png_par = alertBean.getImg().substring(alertBean.getImg().lastIndexOf(".")+1);
				
				if("gif".equals(png_par)){
					holder.iv_user_team_pic.setVisibility(View.GONE);
					holder.network_gifimageview.setVisibility(View.VISIBLE);
					final GifImageView gifiv = holder.network_gifimageview;
					// The view is tagged with the URL it is waiting for, because the row may be
					// recycled for another alert before the download finishes.
					gifiv.setTag(alertBean.getImg());
					AsyncHttpClient client = new AsyncHttpClient();
					client.get(context,alertBean.getImg(), new BinaryHttpResponseHandler() {
	                    @Override
	                    public void onSuccess(byte[] binaryData) {
	                    	super.onSuccess(binaryData);
	                    	// Drops the response when the view's tag now names a different image,
	                    	// so a late download cannot overwrite a recycled row.
	                    	if (!alertBean.getImg().equals(gifiv.getTag())) {
	                    		return;
	                    	}
	                        try {
	                        	GifDrawable drawable = new GifDrawable(binaryData);
								Bitmap bitmap = FSManager.Bytes2Bimap(binaryData);
								int bdW = bitmap.getWidth();
								int bdH = bitmap.getHeight();
								// Scales the height to the screen width while keeping the aspect
								// ratio. For a 1080-pixel-wide screen and a 400x200 image:
								// 1080*200/400 = 540.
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
	                    	error.printStackTrace();
	                    }
	                });
				}else{
					holder.iv_user_team_pic.setVisibility(View.VISIBLE);
					holder.network_gifimageview.setVisibility(View.GONE);
					final ImageView iv_team = holder.iv_user_team_pic;
					// Static images go through the image loader with the default-drawable options,
					// and the view is resized to screen width once the bitmap arrives, using the
					// same height formula as the GIF path.
					mImageLoader.displayImage(alertBean.getImg(), holder.iv_user_team_pic, options, new SimpleImageLoadingListener(){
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
			
			// An empty comment count shows "0".
			if(!TextUtils.isEmpty(alertBean.getCnum())){
				holder.tv_pinglun_count.setText(alertBean.getCnum());
			}else{
				holder.tv_pinglun_count.setText("0");
			}
			
			// Only a logged-in user whose id is in strs sees the pin toggle. Its icon shows the
			// cancel image when is_top is "1" and the pin image otherwise. The top badge follows
			// is_top in every branch.
			String user_id = PersonSharePreference.getUserLogInId() ;
			if(!TextUtils.isEmpty(user_id)) {
				if(strs.contains(user_id)){
					holder.iv_check_top.setVisibility(View.VISIBLE);
					if ("1".equals(alertBean.getIs_top())) {
						holder.iv_check_top.setImageResource(R.drawable.quxiao_2x);
						holder.iv_item_top.setVisibility(View.VISIBLE);
					} else {
						holder.iv_check_top.setImageResource(R.drawable.zhiding_22x);
						holder.iv_item_top.setVisibility(View.GONE);
					}
				}else{
					// Logged-in users without pin permission get no toggle, but still see the
					// badge on pinned alerts.
					holder.iv_check_top.setVisibility(View.GONE);
					if ("1".equals(alertBean.getIs_top())) {
						holder.iv_item_top.setVisibility(View.VISIBLE);
					} else {
						holder.iv_item_top.setVisibility(View.GONE);
					}
				}
			} else {
				// When no one is logged in, the toggle is hidden and the badge again follows
				// is_top.
				holder.iv_check_top.setVisibility(View.GONE);
				holder.iv_item_top.setVisibility("1".equals(alertBean.getIs_top()) ? View.VISIBLE : View.GONE);
			}
			if ("1".equals(alertBean.getIs_essence())) {
				holder.tv_tag_jh.setVisibility(View.VISIBLE);
			} else {
				holder.tv_tag_jh.setVisibility(View.GONE);
			}

			// Only the first two tags are shown: the first in tv_tag_dz and the second in
			// tv_tag_kx. Any further tags are ignored. A "blue" colour selects tv_alerts_kx as the
			// background; any other value, including null, selects tv_alerts_dj.
			List<AlertListBean.AlertTagsBean> aletTags = alertBean.getTags();
			if (aletTags != null) {
				if (aletTags.size() >= 2) {
					AlertListBean.AlertTagsBean tagBean1 = aletTags.get(0);
					AlertListBean.AlertTagsBean tagBean2 = aletTags.get(1);
					holder.tv_tag_dz.setVisibility(View.VISIBLE);
					holder.tv_tag_kx.setVisibility(View.VISIBLE);
					if ("blue".equals(tagBean1.getColor())) {
						holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_kx);
					} else {
						holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_dj);
					}
					if ("blue".equals(tagBean2.getColor())) {
						holder.tv_tag_kx.setBackgroundResource(R.color.tv_alerts_kx);
					} else {
						holder.tv_tag_kx.setBackgroundResource(R.color.tv_alerts_dj);
					}

					holder.tv_tag_dz.setText(tagBean1.getName());
					holder.tv_tag_kx.setText(tagBean2.getName());
				} else if (aletTags.size() == 1) {
					AlertListBean.AlertTagsBean tagBean1 = aletTags.get(0);
					holder.tv_tag_dz.setVisibility(View.VISIBLE);
					holder.tv_tag_kx.setVisibility(View.GONE);
					holder.tv_tag_dz.setText(tagBean1.getName());
					if ("blue".equals(tagBean1.getColor())) {
						holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_kx);
					} else {
						holder.tv_tag_dz.setBackgroundResource(R.color.tv_alerts_dj);
					}
				} else {
					holder.tv_tag_dz.setVisibility(View.GONE);
					holder.tv_tag_kx.setVisibility(View.GONE);
				}
			} else {
				holder.tv_tag_dz.setVisibility(View.GONE);
				holder.tv_tag_kx.setVisibility(View.GONE);
			}
			
			// New alerts run the shared bob animation. clearAnimation on the other branch stops an
			// animation left over from an earlier alert on a recycled view.
			if(alertBean.getIs_new()==1){
				holder.iv_is_new.setVisibility(View.VISIBLE);
				holder.iv_is_new.startAnimation(myAnimation_Translate);
			}else{
				holder.iv_is_new.clearAnimation();
				holder.iv_is_new.setVisibility(View.GONE);
			}
			
			// Like and collect icons reflect the bean flags, so after setZanState or
			// setCollectState change a flag, notifyDataSetChanged redraws the icon.
			if ("1".equals(alertBean.getIs_good())) {
					holder.iv_check_zan
							.setImageResource(R.drawable.zan_dj_2x);
			} else {
				
					holder.iv_check_zan.setImageResource(R.drawable.zan_2x);
				 
			}

			if ("1".equals(alertBean.getIs_collect()))
				holder.iv_check_xin.setImageResource(R.drawable.shoucang_dj_2x);
			else
				holder.iv_check_xin.setImageResource(R.drawable.xin_2x);
			// create_time is in seconds and is multiplied by 1000 to get milliseconds for
			// Tools.CountTime. A null or non-numeric value makes parseLong throw
			// NumberFormatException, which leaves the time blank.
			try {
				long time = Long.parseLong(alertBean.getCreate_time());
				holder.tv_alerts_time.setText(Tools.CountTime(time * 1000));
			} catch (NumberFormatException e) {
				holder.tv_alerts_time.setText("");
			}
			// Listeners are set again on every bind so that they capture this row's positions and
			// bean rather than those of an earlier item that used the view.
			holder.ll_check_comments.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						alertBean.getId() ;
						// The reply target id depends on type: "1" uses tid, "2" uses cid2, "3"
						// uses lid, and any other type sends an empty string.
						String aid = "" ;
						if(alertBean.getType().equals("1")){
							aid = alertBean.getTid() ;
						}
						if(alertBean.getType().equals("2")){
							aid = alertBean.getCid2() ;
						}
						if(alertBean.getType().equals("3")){
							aid = alertBean.getLid() ;
						}
						AReplyActivity.show((Activity) context,aid,true);
					} else {
						// After a successful login the callback posts the same id lookup and
						// screen launch to the UI thread. A failed login does nothing.
						LoginActivity.show((Activity) context,new LoginActivity.LoginCallback() {
									@Override
									public void success() {
										((Activity) context).runOnUiThread(new Runnable() {

											@Override
											public void run() {
												alertBean.getId() ;
												String aid = "" ;
												if(alertBean.getType().equals("1")){
													aid = alertBean.getTid() ;
												}
												if(alertBean.getType().equals("2")){
													aid = alertBean.getCid2() ;
												}
												if(alertBean.getType().equals("3")){
													aid = alertBean.getLid() ;
												}
												AReplyActivity.show((Activity) context,aid,true);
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
			
			// Collect, like, pin and share follow the same pattern: call the action now if logged
			// in, otherwise after login on the UI thread.
			holder.iv_check_xin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						Alerts_Addcollect(groupPosition, childPosition);
					} else {
						LoginActivity.show((Activity) context,
								new LoginActivity.LoginCallback() {
									@Override
									public void success() {
										((Activity) context).runOnUiThread(new Runnable() {

											@Override
											public void run() {
												Alerts_Addcollect(
														groupPosition,
														childPosition);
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
					if (PersonSharePreference.isLogInState(context)) {
						Alerts_Addgood(groupPosition, childPosition);
					} else {
						LoginActivity.show((Activity) context,
								new LoginActivity.LoginCallback() {
									@Override
									public void success() {
										((Activity) context).runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Alerts_Addgood(
														groupPosition,
														childPosition);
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

			holder.iv_check_top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						Alerts_usetop(groupPosition, childPosition);
					} else {
						LoginActivity.show((Activity) context,
								new LoginActivity.LoginCallback() {
									@Override
									public void success() {
										((Activity) context).runOnUiThread(new Runnable() {

											@Override
											public void run() {
												Alerts_usetop(
														groupPosition,
														childPosition);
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
			
			holder.iv_check_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						getShareTask(groupPosition, childPosition);
					} else {
						LoginActivity.show((Activity) context,
								new LoginActivity.LoginCallback() {
									@Override
									public void success() {
										((Activity) context).runOnUiThread(new Runnable() {
											@Override
											public void run() {
												getShareTask(groupPosition, childPosition);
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
			
			
		} catch (Exception e) {
			// Clears every handler on a row whose binding failed, so it cannot keep acting on the
			// item that used the view before.
			e.printStackTrace();
			holder.ll_check_comments.setOnClickListener(null);
			holder.iv_check_xin.setOnClickListener(null);
			holder.iv_check_zan.setOnClickListener(null);
			holder.iv_check_top.setOnClickListener(null);
			holder.iv_check_share.setOnClickListener(null);
		}

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Fills an empty odds value with "/" for the group row.
	 */
	private String resultStr(String str) {
		if (TextUtils.isEmpty(str))
			return "/";
		return str;
	}
	
	/**
	 * Formats a numeric string with the given DecimalFormat pattern, for example "1.5" with "0.00"
	 * gives "1.50". Empty or unparsable input gives "0.00".
	 */
	private String resultStr(String str, String type) {
		DecimalFormat df;
		if (TextUtils.isEmpty(str))
			return "0.00";
		else {
			try {
				double dstr = Double.parseDouble(str);
				df  = new DecimalFormat(type);
				str = df.format(dstr);

			} catch (Exception e) {
				e.printStackTrace();
				return "0.00";
			}
		}
		return str;
	}

	/**
	 * Same as resultStr with a pattern, but empty or unparsable input gives "--/--".
	 */
	private String resultStr2(String str, String type) {
		DecimalFormat df;
		if (TextUtils.isEmpty(str))
			return "--/--";
		else {
			try {
				double dstr = Double.parseDouble(str);
				df = new DecimalFormat(type);
				str = df.format(dstr);
			} catch (Exception e) {
				e.printStackTrace();
				return "--/--";
			}
		}
		return str;
	}
	/**
	 * 设置积分
	 */
	private void setScoreTextView(TextView tv, String number){
		// Empty or "0" hides the view with GONE; any other value is shown in parentheses, for
		// example "5" becomes "(5)".
		if (!TextUtils.isEmpty(number)) {
			if("0".equals(number)){
				tv.setVisibility(View.GONE);
			}else {
				tv.setVisibility(View.VISIBLE);
				tv.setText("("+number+")");
			}
		}else {
			tv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Like setScoreTextView, but it uses INVISIBLE so the hidden view keeps its layout space, and
	 * it shows the value without parentheses.
	 */
	private void setTextView(TextView tv, String number){
		if (!TextUtils.isEmpty(number)) {
			if("0".equals(number)){
				tv.setVisibility(View.INVISIBLE);
			}else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(number);
			}
		}else {
			tv.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 设置置顶状态
	 */
	private void setTopState(boolean isZan,int groupPosition,int childPosition) {
		// Fetches the bean again by position when the response arrives, unlike setCollectState,
		// which is handed the bean itself. Then it writes "1" or "0" and redraws.
		AlertListBean.AlertBean bean = list.get(groupPosition).getAlerts_list().get(childPosition);
		if (isZan)
			bean.setIs_top("1");
		else
			bean.setIs_top("0");
		
		notifyDataSetChanged();
	}
	/**
	 * 设置点赞状态
	 */
	private void setZanState(boolean isZan,int groupPosition,int childPosition) {
		// Stores the like flag as "1" or "0" and redraws the list so the like icon updates.
		AlertListBean.AlertBean bean = list.get(groupPosition).getAlerts_list().get(childPosition);

		if (isZan)
			bean.setIs_good("1");
		else
			bean.setIs_good("0");
		
		notifyDataSetChanged();
	}
	/**
	 * 设置收藏状态
	 */
	private void setCollectState(boolean isZan, AlertListBean.AlertBean  bean) {
		// Changes the bean passed in directly, so the position at response time does not matter.
		if (isZan)
			bean.setIs_collect("1");
		else
			bean.setIs_collect("0");
	
		notifyDataSetChanged();
	}

	/**
	 * 置顶
	 */
	private void Alerts_usetop(final int groupPosition, final int childPosition) {
		// Sends user_id and alerts_id to the pin endpoint. A missing user id or alert id hides the
		// waiting tip and returns without sending a request.
		final AlertListBean.AlertBean alertBean = list.get(groupPosition).getAlerts_list().get(childPosition);
		Tips.showWaitingTips((Activity) context);
		JSONObject obj = new JSONObject();
		try {
			if (TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {
				Tips.hiddenWaitingTips((Activity) context);
				return;
			} else {
				obj.put("user_id", PersonSharePreference.getUserLogInId());
			}
			if (TextUtils.isEmpty(alertBean.getId())) {
				Tips.hiddenWaitingTips((Activity) context);
				return;
			} else {
				obj.put("alerts_id", alertBean.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every exit path hides the waiting tip: the early returns above, the finally block on
		// success, and the fail callback.
		VolleyTask task = new VolleyTask(context, "http://app.sample-host.example/app/Alerts/UseTop");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					AlertBaseBean alertBaseBean = new ObjectMapper().readValue(data, AlertBaseBean.class);
					// Only a msg_code of "9004" with status 1 counts as success; any other reply
					// shows a failure tip and leaves the flag unchanged.
					if ("9004".equals(alertBaseBean.getMsg_code())) {
						if (alertBaseBean.getStatus() == 1) {
							// The new pin state comes from the bean's current is_top rather than
							// from the reply: "1" becomes unpinned and anything else becomes
							// pinned.
							if ("1".equals(alertBean.getIs_top())) {
								Tips.showTips((Activity) context, "取消置顶！");
								setTopState(false,groupPosition,childPosition);
							} else {
								Tips.showTips((Activity) context, "置顶成功！");
								setTopState(true,groupPosition,childPosition);
							}
						} else {
							Tips.showTips((Activity) context, "操作失败");
						}
					} else {
						Tips.showTips((Activity) context, "操作失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Tips.hiddenWaitingTips((Activity) context);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity) context);
			}
		});

	}

	/**
	 * 分享
	 */
	private void getShareTask(final int groupPosition, final int childPosition) {
		// Requests share data for the alert and opens ShareActivity with it. JSON building errors
		// are ignored, so the request is still sent.
		final AlertListBean.AlertBean alertBean = list.get(groupPosition).getAlerts_list().get(childPosition);
		Tips.showWaitingTips((Activity) context);
		JSONObject data = new JSONObject();
		try {
			data.put("user_id", PersonSharePreference.getUserLogInId());
			data.put("id", alertBean.getId());
		} catch (Exception e1) {

		}
		VolleyTask task = new VolleyTask(context, "http://app.sample-host.example/app/Alerts/share");
		task.initPOST(data, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					JSONObject obj = new JSONObject(data) ;
					ShareDataBean shareBean = new ShareDataBean();
					// The response must contain the share, title, summary and images keys. If
					// getString throws for a missing key, the exception is swallowed and no share
					// screen opens.
					shareBean.setShare_http_url(obj.getString("share"));
					shareBean.setShare_title(obj.getString("title"));
					shareBean.setShare_text(obj.getString("summary"));
					shareBean.setShare_image_path(obj.getString("images"));
					shareBean.setShare_status_alerts_id(alertBean.getId());
					shareBean.setShare_status_match_id("");
					shareBean.setShare_status_type("3");
					shareBean.setShare_status_user_id("");

					ShareActivity.show((Activity) context,shareBean, true,true, alertBean.getId());

				} catch (Exception e) {
				}
				// Runs after the try block, so the waiting tip is hidden whether or not parsing
				// succeeded.
				Tips.hiddenWaitingTips((Activity) context);
			}
			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips((Activity) context);
			}
		});
	}
	
	/**
	 * 点赞
	 */
	private void Alerts_Addgood(final int groupPosition, final int childPosition) {
		// Same request flow and early returns as Alerts_usetop, but sent to the like endpoint.
		final AlertListBean.AlertBean alertBean = list.get(groupPosition).getAlerts_list().get(childPosition);
		Tips.showWaitingTips((Activity) context);
		JSONObject obj = new JSONObject();
		try {
			if (TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {
				Tips.hiddenWaitingTips((Activity) context);
				return;
			} else {
				obj.put("user_id", PersonSharePreference.getUserLogInId());
			}
			if (TextUtils.isEmpty(alertBean.getId())) {
				Tips.hiddenWaitingTips((Activity) context);
				return;
			} else {
				obj.put("alerts_id", alertBean.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(context, "http://app.sample-host.example/app/Alerts/addGood");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					AlertBaseBean alertBaseBean = new ObjectMapper().readValue(data, AlertBaseBean.class);
					if ("9004".equals(alertBaseBean.getMsg_code())) {
						// With msg_code "9004", the reply status itself sets the new state: 1
						// marks the alert liked, and any other status marks it not liked.
						if (alertBaseBean.getStatus() == 1) {
							Tips.showTips((Activity) context, "添加赞成功！");
							setZanState(true,groupPosition,childPosition);
						} else {
							Tips.showTips((Activity) context, "取消赞成功！");
							setZanState(false,groupPosition,childPosition);
						}
					} else {
						Tips.showTips((Activity) context, "操作失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Tips.hiddenWaitingTips((Activity) context);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity) context);
			}
		});
	}
	
	/**
	 * 收藏
	 */
	private void Alerts_Addcollect(final int groupPosition, final int childPosition) {
		// Same request flow as Alerts_Addgood, sent to the collect endpoint. The captured bean is
		// passed on, so the update does not depend on positions.
		final AlertListBean.AlertBean alertBean = list.get(groupPosition).getAlerts_list().get(childPosition);
		Tips.showWaitingTips((Activity) context);
		JSONObject obj = new JSONObject();
		try {
			if (TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {
				Tips.hiddenWaitingTips((Activity) context);
				return;
			} else {
				obj.put("user_id", PersonSharePreference.getUserLogInId());
			}
			if (TextUtils.isEmpty(alertBean.getId())) {
				Tips.hiddenWaitingTips((Activity) context);
				return;
			} else {
				obj.put("alerts_id", alertBean.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(context,"http://app.sample-host.example/app/Alerts/addCollect");
		task.initPOST(obj, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					AlertBaseBean alertBaseBean = new ObjectMapper().readValue(data, AlertBaseBean.class);
					if ("9004".equals(alertBaseBean.getMsg_code())) {
						// Status 1 marks the alert collected, and any other status under msg_code
						// "9004" marks it not collected.
						if (alertBaseBean.getStatus() == 1) {
							Tips.showTips((Activity) context, "添加收藏成功！");
							setCollectState(true,alertBean);
						} else {
							Tips.showTips((Activity) context, "取消收藏成功！");
							setCollectState(false,alertBean);
						}
					} else {
						Tips.showTips((Activity) context, "操作失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Tips.hiddenWaitingTips((Activity) context);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity) context);
			}
		});
	}
	
	
	/**
	 * Caches the group row's views in the row's tag so that recycled group rows skip the
	 * findViewById calls.
	 */
	class GroupViewHolder {
		ImageView iv_match_result;
		TextView tv_team_time;
		TextView tv_team_home_name;
		TextView tv_team_home_score;
		TextView tv_team_away_score;
		TextView tv_team_away_name;
		TextView tv_pl_type;
		TextView tv_pl_3;
		TextView tv_pl_1;
		TextView tv_pl_0;
		
	}
	
	
	/**
	 * Caches the child row's views. Click listeners are attached to these cached views again on
	 * every bind.
	 */
	class ViewHolder{
		ImageView iv_user_heard,iv_item_top;
		ImageView iv_user_team_pic;
		TextView tv_user_name;
		TextView tv_alerts_time;
		TextView tv_alerts_content;
		/**
		 * iv_check_share holds a TextView, matching the cast in getChildView.
		 */
		TextView tv_tag_jh, tv_tag_dz, tv_tag_kx,iv_check_share;
		ImageView iv_check_top;
		ImageView iv_check_xin;
		ImageView iv_check_pinglun;
		LinearLayout ll_check_comments;
		ImageView iv_check_zan;
		TextView tv_pinglun_count;
		ImageView iv_is_new;
		GifImageView network_gifimageview;

		
	}
}
