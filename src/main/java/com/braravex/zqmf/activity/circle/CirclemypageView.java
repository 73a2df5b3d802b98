/*
 * Profile panel for either the signed-in user or another user, with the mode chosen by setShowView
 * after inflation. Type 1 fills the header from saved preferences at once, then posts to the uinfo
 * endpoint and writes the reply back into PersonSharePreference; type 2 posts to othersHome and
 * wires the follow toggle, which calls FocusMatch. Each successful reply replaces userInfoBean,
 * which the click handlers read later, and the type and other_user_id stored by setShowView decide
 * where onClick navigates. getNewCount and setnew merge server message counts with the local
 * CacheDB unread count into the badge.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.NewDetaBean;
import com.braravex.zqmf.activity.market.MyMarketTwoActivity;
import com.braravex.zqmf.activity.mine.AccountDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity2;
import com.braravex.zqmf.activity.mine.UserInfoActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.FocusView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONObject;

public class CirclemypageView extends RelativeLayout implements View.OnClickListener {

	private RelativeLayout rl_votelayout;
	private TextView tv_name, tv_money, tv_guanzhu, tv_fensi, tv_qingbao, tv_new1;
	private ImageView im_icon_url, vip_img, im_into;
	private LinearLayout ll_guanzhu, ll_standing, ll_new, ll_ta, ll_editor;
	private RelativeLayout rl_news, rl_myrelease, rl_mybalance, rl_mymarket, rl_myrecommended,
			rl_tatuijan, rl_taqingbao;
	public FocusView ll_gz;
	private View view2;
	/**
	 * Stays -1 until setShowView runs, so the type-gated branches in onClick do nothing before
	 * then.
	 */
	private int type = -1;
	private String other_user_id;

	/**
	 * Starts as an empty bean so onClick can read it before any response arrives; each successful
	 * profile request replaces it rather than updating it.
	 */
	public UserInfoBean userInfoBean = new UserInfoBean();
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options;

	/**
	 * Replaced by each getNewCount reply; only its counts and max ids are read.
	 */
	public NewDetaBean.NewsCommBean newbean = new NewDetaBean.NewsCommBean();

	private Context mContext;

	public CirclemypageView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public CirclemypageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	private void initview() {
		// Passing true attaches the inflated layout to this view, so the plain findViewById calls
		// below search the same tree as view.findViewById.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.circle_mypage_layout, this, true);
		rl_votelayout = (RelativeLayout) view.findViewById(R.id.rl_votelayouts);
		rl_votelayout.setOnClickListener(this);
		im_into = (ImageView) view.findViewById(R.id.im_into);
		im_into.setOnClickListener(this);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		im_icon_url = (ImageView) view.findViewById(R.id.im_icon_url);
		tv_money = (TextView) view.findViewById(R.id.tv_money);
		ll_gz = (FocusView) findViewById(R.id.ll_gz);
		view2 = findViewById(R.id.view2);
		ll_editor = (LinearLayout) findViewById(R.id.ll_editor);
		ll_guanzhu = (LinearLayout) view.findViewById(R.id.ll_guanzhu);
		ll_guanzhu.setOnClickListener(this);
		tv_guanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
		tv_fensi = (TextView) view.findViewById(R.id.tv_fensi);
		tv_qingbao = (TextView) view.findViewById(R.id.tv_qingbao);
		vip_img = (ImageView) view.findViewById(R.id.vip_img);

		ll_standing = (LinearLayout) view.findViewById(R.id.ll_standing);
		ll_standing.setOnClickListener(this);

		rl_news = (RelativeLayout) view.findViewById(R.id.rl_news);
		rl_news.setOnClickListener(this);
		tv_new1 = (TextView) view.findViewById(R.id.tv_new1);

		rl_myrelease = (RelativeLayout) view.findViewById(R.id.rl_myrelease);
		rl_myrelease.setOnClickListener(this);

		rl_mybalance = (RelativeLayout) view.findViewById(R.id.rl_mybalance);
		rl_mybalance.setOnClickListener(this);

		rl_mymarket = (RelativeLayout) view.findViewById(R.id.rl_mymarket);
		rl_mymarket.setOnClickListener(this);

		rl_myrecommended = (RelativeLayout) view.findViewById(R.id.rl_myrecommended);
		rl_myrecommended.setOnClickListener(this);

		rl_tatuijan = (RelativeLayout) view.findViewById(R.id.rl_tatuijain);
		rl_tatuijan.setOnClickListener(this);

		rl_taqingbao = (RelativeLayout) view.findViewById(R.id.rl_taqingbao);
		rl_taqingbao.setOnClickListener(this);

		ll_new = (LinearLayout) view.findViewById(R.id.ll_new);
		ll_ta = (LinearLayout) view.findViewById(R.id.ll_ta);
		// Defaults to the own-profile section until setShowView picks a mode; a type other than 1
		// or 2 leaves this state and sends no request.
		ll_new.setVisibility(View.VISIBLE);
		ll_ta.setVisibility(View.GONE);
		
		// One placeholder drawable serves loading, empty URI and failure; the rounded displayer
		// rounds the avatar with radius 100, and images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(100)).build();
	}

	// 如果是1显示自己的界面，如果是2，显示其他用户的界面
	public void setShowView(int type,String other_user_id) {
		// Stored before branching because onClick reads both later to choose its targets.
		this.other_user_id = other_user_id;
		this.type = type;
		if (type == 1) {
			ll_new.setVisibility(View.VISIBLE);
			ll_ta.setVisibility(View.GONE);
			im_into.setVisibility(View.VISIBLE);
			ll_gz.setVisibility(View.GONE);
			ll_editor.setVisibility(View.VISIBLE);
			// When logged in, the saved nickname, money and avatar fill the header at once and the
			// request then refreshes them; otherwise the request still goes out with whatever
			// getUserLogInId returns.
			if (PersonSharePreference.isLogInState(mContext)) {
				tv_name.setText(PersonSharePreference.getNickName());
				tv_money.setText(PersonSharePreference.getUserMoney());
				imageLoader.displayImage(PersonSharePreference.getUserImgURL(), im_icon_url, options);
				initUserInfoData();
			} else {
				initUserInfoData();
			}
		} else if (type == 2) {
			// Clearing these listeners stops the profile-edit and circle-manage clicks; onClick
			// also requires type 1 for both.
			rl_votelayout.setOnClickListener(null);
			ll_standing.setOnClickListener(null);
			ll_new.setVisibility(View.GONE);
			ll_ta.setVisibility(View.VISIBLE);
			im_into.setVisibility(View.GONE);
			ll_editor.setVisibility(View.GONE);
			getOterInfoData(other_user_id);
		}
	}

	// 获取其他人消息
	private void getOterInfoData(String other_user_id) {
		JSONObject obj = new JSONObject();
		// A JSONException from put is swallowed, so the request is sent with whatever keys were
		// already added.
		try {
			obj.put("others_user_id", other_user_id);
			obj.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e1) {
		}
		VolleyTask task = new VolleyTask(mContext, "http://app.example/app/personal/othersHome");
		task.initPOST(obj, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					// Jackson parses the whole reply into a fresh bean that replaces the field, so
					// the follow button and onClick now see the other user's data.
					userInfoBean = new ObjectMapper().readValue(data, UserInfoBean.class);
					tv_name.setText(userInfoBean.getNick_name());
					tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
					tv_fensi.setText(userInfoBean.getFensiNum());
					tv_qingbao.setText(userInfoBean.getZhanNum());
					String role = userInfoBean.getRole();
					// A role above 1 shows the VIP badge; a null or non-numeric role throws here,
					// the catch shows the parse-error tip, and the labels already set keep their
					// new text.
					if (Integer.parseInt(role) > 1) {
						vip_img.setVisibility(View.VISIBLE);
					} else {
						vip_img.setVisibility(View.GONE);
					}
					String im_url = userInfoBean.getAvater();
					imageLoader.displayImage(im_url, im_icon_url, options);
					// is_guanzhu 1 puts the follow button in its false state; any other value puts
					// it in its true state.
					setFocusState(userInfoBean.getIs_guanzhu());
					ll_gz.setVisibility(View.VISIBLE);
					// Set again on each successful load, replacing the earlier listener; the
					// action is del when is_guanzhu is 1 and add otherwise, and a tap on one's own
					// profile is refused by comparing the bean's user id with the saved login id.
					ll_gz.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (PersonSharePreference.isLogInState(mContext)) {
								if(!userInfoBean.getUser_id().equals(PersonSharePreference.getUserLogInId())){
	                                   FocusMatch(userInfoBean.getUser_id()+"",userInfoBean.getIs_guanzhu()==1?"del":"add");
								}else{
									 Tips.showAlert((Activity)mContext, "不能关注自己！");
								}
                              } else {
                            	  // When not logged in, the same self-check and toggle run only
                            	  // after login succeeds; a failed login does nothing.
                            	  LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
						              @Override
						              public void success() {
							                 if(!userInfoBean.getUser_id().equals(PersonSharePreference.getUserLogInId())){
								                    FocusMatch(userInfoBean.getUser_id()+"",userInfoBean.getIs_guanzhu()==1?"del":"add");
					              		     }else{
					              	                Tips.showAlert((Activity)mContext, "不能关注自己！");
					              		     }
						                }
						              @Override
						                public void onFail() {
						                }
					                });
                               }
						}
					});
				} catch (Exception e) {
					// Any exception in this block, including one thrown while wiring the listener,
					// ends in this same tip.
					Tips.showTips((Activity) mContext, "数据解析错误");
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				// On failure the labels keep whatever they showed before.
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}
	// 用户关注与取消关注
    private void FocusMatch(final String gz_user_id, final String status) {
        JSONObject obj = new JSONObject();
        try {
            // Empty values are left out of the body rather than sent as empty strings.
            if (!TextUtils.isEmpty(gz_user_id)) {
                obj.put("gz_user_id", gz_user_id);
            }
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                obj.put("fans_id", user_id);
            }
            if (!TextUtils.isEmpty(status)) {
                obj.put("status", status);// (add关注、 del取消关注)
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(mContext, "http://app.example/app/MyMarket/getUserGuanZhu");
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    BaseBean baseBean = new ObjectMapper().readValue(data, BaseBean.class);
                    // Only msg_code 9004 takes the success path; a null msg_code throws into the
                    // catch, which just prints.
                    if (baseBean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                        	Tips.showTips((Activity) mContext, "已取消关注");
                        	// Example: fensiNum 10 and an unfollow, so the label shows 9 and the
                        	// bean stores 9, and a later toggle counts from 9; setFocusState(2)
                        	// gives the same state as not following.
                        	setFocusState(2);
                        	userInfoBean.setIs_guanzhu(0);
                        	tv_fensi.setText((Integer.parseInt(userInfoBean.getFensiNum())-1)+"");
                        	userInfoBean.setFensiNum((Integer.parseInt(userInfoBean.getFensiNum())-1)+"");
                        }else{
                        	Tips.showTips((Activity) mContext,"已关注成功");
                        	// Following reverses this: 10 becomes 11 on screen and in the bean,
                        	// and is_guanzhu 1 makes the next tap send del.
                        	setFocusState(1);
                        	userInfoBean.setIs_guanzhu(1);
                        	tv_fensi.setText((Integer.parseInt(userInfoBean.getFensiNum())+1)+"");
                        	userInfoBean.setFensiNum((Integer.parseInt(userInfoBean.getFensiNum())+1)+"");
                        }
                    }else{
                    	if ("del".equals(status)) {
                    		Tips.showTips((Activity) mContext,"取消关注失败");
                    	}else{
                    		Tips.showTips((Activity) mContext,"关注失败");
                    	}
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure is only printed; no tip is shown and the button keeps its
                // state.
                error.printStackTrace();
            }
        });
    }
	/**
	 * Only 1 maps to false; 0, 2 or any other value maps to true.
	 */
	private void setFocusState(int focus_state) {
		if (focus_state == 1) {
			ll_gz.setViewflag(false);
		} else {
			ll_gz.setViewflag(true);
		}
	}

	// 获取个人的消息
	public void initUserInfoData() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e1) {
		}
		VolleyTask task = new VolleyTask(mContext, "http://app.example/app/userweb/uinfo");
		task.initPOST(obj, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					userInfoBean = new ObjectMapper().readValue(data, UserInfoBean.class);
					tv_name.setText(userInfoBean.getNick_name());
					String money = userInfoBean.getMoney();
					// Trace: an empty money becomes 0.00 here, which is neither empty nor 0 below,
					// so it still goes through StrUtil.resultStr; only a literal 0 skips the
					// formatter.
					if (TextUtils.isEmpty(money)) {
						money = "0.00";
					}
					if ("".equals(money) || "0".equals(money)) {
						tv_money.setText("0.00");
					} else {
						money = StrUtil.resultStr(money, "#0.00");
						tv_money.setText(money);
					}
					tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
					tv_fensi.setText(userInfoBean.getFensiNum());
					tv_qingbao.setText(userInfoBean.getZhanNum());
					String role = userInfoBean.getRole();
					if (Integer.parseInt(role) > 1) {
						vip_img.setVisibility(View.VISIBLE);
					} else {
						vip_img.setVisibility(View.GONE);
					}
					String im_url = userInfoBean.getAvater();
					// The avatar is reloaded only when its URL differs from the saved one, which
					// the logged-in branch of setShowView already displayed.
					if (!PersonSharePreference.getUserImgURL().equals(im_url)) {
						imageLoader.displayImage(im_url, im_icon_url, options);
					}
					// Preferences are written only after every view update succeeds, so an earlier
					// exception such as an unparsable role skips all of these saves; any
					// successful reply also marks the session logged in.
					PersonSharePreference.saveUserLevel(userInfoBean.getRole_name());
					// Saves the money text as handled above, so a reply of 0 is stored as 0 while
					// the label shows 0.00.
					PersonSharePreference.saveUserMoney(money);
					PersonSharePreference.setLogInState(true);
					PersonSharePreference.saveNickName(userInfoBean.getNick_name());
					PersonSharePreference.saveUserLogInId(userInfoBean.getUser_id());
					PersonSharePreference.saveUserImgURL(userInfoBean.getAvater());
					PersonSharePreference.saveUserPhone(userInfoBean.getMobilephone());
					PersonSharePreference.saveUserEmail(userInfoBean.getEmail());
					// nick_status is parsed only when present; a non-numeric value throws into the
					// parse-error tip after the saves above have already run.
					if(!TextUtils.isEmpty(userInfoBean.getNick_status())){
					  PersonSharePreference.saveUserNickStatus(Integer.parseInt(userInfoBean.getNick_status()));
					}
				} catch (Exception e) {
					Tips.showTips((Activity) mContext, "数据解析错误");
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}
    
	//获取新消息数量
	public void getNewCount(){
		JSONObject obj = new JSONObject();
		try {
			// Sends the saved login id and the last seen id of each of the four message
			// categories, as stored in preferences.
			obj.put("user_id",PersonSharePreference.getUserLogInId());
			obj.put("inter_last_id",PersonSharePreference.getinter_user_max_id());
			obj.put("cite_last_id",PersonSharePreference.getcite_user_max_id());
			obj.put("collect_last_id",PersonSharePreference.getcollect_user_max_id());
			obj.put("comment_last_id",PersonSharePreference.getcomment_user_max_id());
		} catch (Exception e1) {}
		VolleyTask task = new VolleyTask((Activity) mContext, "http://app.example/app/personal/interactiveInfo");
		task.initPOST(obj, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					newbean = new ObjectMapper().readValue(data, NewDetaBean.NewsCommBean.class);
					// New counts are added to the stored ones while max ids are replaced: a stored
					// inter count of 3 plus a reply of 2 saves 5, and the next request sends the
					// new max id. A parse failure stops the remaining saves and keeps the earlier
					// ones.
					PersonSharePreference.saveinter_new_num(Integer.parseInt(newbean.getInter_new_num())+PersonSharePreference.getinter_new_num());
					PersonSharePreference.saveinter_user_max_id(Integer.parseInt(newbean.getInter_user_max_id()));
					PersonSharePreference.savecite_new_num(Integer.parseInt(newbean.getCite_new_num())+PersonSharePreference.getcite_new_num());
					PersonSharePreference.savecite_user_max_id(Integer.parseInt(newbean.getCite_user_max_id()));
					PersonSharePreference.savecollect_new_num(Integer.parseInt(newbean.getCollect_new_num())+PersonSharePreference.getcollect_new_num());
					PersonSharePreference.savecollect_user_max_id(Integer.parseInt(newbean.getCollect_user_max_id()));
					PersonSharePreference.savecomment_new_num(Integer.parseInt(newbean.getComment_new_num())+PersonSharePreference.getcomment_new_num());
					PersonSharePreference.savecomment_user_max_id(Integer.parseInt(newbean.getComment_user_max_id()));
					setnew();
				} catch (Exception e) {
					Tips.showTips((Activity) mContext, "数据解析错误");
				}
		}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
		Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}
    
     public void setnew(){
    	 // 查询消息提醒数量
    	 CacheDB cheDb = new CacheDB(this.getContext());
		 // setnew reads only preferences and the local database, so it can refresh the badge
		 // without a request.
		 int unReadCount = cheDb.selectMesUnRead(0);
    	 // Example: category counts 5, 0, 1 and 0 plus 2 local unread messages give a total of 8,
    	 // shown on tv_new1; a total of 0 hides the badge.
    	 PersonSharePreference.setIntMessCount(PersonSharePreference.getinter_new_num()+PersonSharePreference.getcite_new_num()+
					PersonSharePreference.getcollect_new_num()+PersonSharePreference.getcomment_new_num()+unReadCount);
					if (PersonSharePreference.getIntMessCount() != 0) {
						tv_new1.setVisibility(View.VISIBLE);
						tv_new1.setText(PersonSharePreference.getIntMessCount() + "");
					} else {
						tv_new1.setVisibility(View.GONE);
					}
    }
	/**
	 * Targets are matched by identity with the fields; the follow-count area opens different lists
	 * per type, while the entries gated on type 1 ignore every other mode.
	 */
	public void onClick(View v) {
		if(v ==ll_guanzhu){
			if(type == 1){
				CircleAddRecommendActivity.show((Activity) mContext, null, 3);
			} else if (type == 2) {
				CircleganzhuActivity.show((Activity) mContext,other_user_id);
			}
		}else if(v==ll_standing){
			if(type ==1){
				MyCircleManageActivity.show((Activity)mContext);
			} 
		}else if(v==rl_votelayout){
			if(type ==1){
				// Passes avatar, email, phone and QQ from the latest loaded bean, which is still
				// the empty one if no reply has arrived.
				UserInfoActivity.show((Activity) mContext, userInfoBean.getAvater(),userInfoBean.getEmail(),userInfoBean.getMobilephone(),userInfoBean.getQq());
			}	
		}else if(v==rl_news){
			CirclemypagenewsActivity.show((Activity)mContext,0);
		}else if(v==rl_myrelease){
			CircleAddRecommendActivity.show((Activity) mContext, null, 4);
		}else if(v==rl_mybalance){
			AccountDetailActivity.show((Activity)mContext);
		}else if(v==rl_mymarket){
			MyMarketTwoActivity.show((Activity)mContext);
		}else if(v==rl_myrecommended){	
			// Own recommendations use the saved login id, and the next entry opens the same page
			// with other_user_id instead.
			PersonalHomePageActivity2.show((Activity) mContext, PersonSharePreference.getUserLogInId(), 1,0);
		}else if(v==rl_tatuijan){
			PersonalHomePageActivity2.show((Activity) mContext, other_user_id, 1,0);
		}else if(v==rl_taqingbao){
			CircleqingbaozhanActivity.show((Activity)mContext,other_user_id);
		}
	}

}
