/*
 * Builds and posts a custom-layout status-bar notification from a push message and records the
 * message in a local cache database. createSimpleNotification parses the optional JSON payload
 * into the shared pushBean field, posts any custom message on the default EventBus, and picks the
 * activity a tap opens from whether a task of the app's package is running. It then splits the
 * display text on "@", chooses a layout by the leading type number and field count, and builds the
 * stored text with str(). saveData reads pushBean to choose what to insert, so it must run after
 * the parse in the same call.
 */
package com.braravex.zqmf.branch.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LaunchActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.eventbus.PushCustomEventBean;
import com.braravex.zqmf.db.CacheDB;

import de.greenrobot.event.EventBus;

import java.util.List;

/**通知类
 */

public class NotificationHandler {
	
	/**
	 * Created lazily by getInstance; the private constructor makes it the only instance handed
	 * out.
	 */
	private static NotificationHandler nHandler;
	/**
	 * Static and fetched once from the application context, so every later call shares it whatever
	 * context it passes.
	 */
	private static NotificationManager mNotificationManager;
	/**
	 * Serves as both the notification id and the PendingIntent request code; it is advanced before
	 * each post, so values run 1 to 20 and then wrap to 1.
	 */
	private static int requestCode = 0;
	/**
	 * Cleared at the start of each notification, so saveData only reads the bean parsed from the
	 * current json.
	 */
	private PushMatchBean pushBean;
	private NotificationHandler(){
		
	}
	
	/**
	 * Only the first call uses context, to obtain the manager; later calls return the existing
	 * instance and ignore it.
	 */
	public static NotificationHandler getInstance(Context context){
		if(nHandler == null){
			nHandler = new NotificationHandler();
			Context cont = context.getApplicationContext();
			mNotificationManager= (NotificationManager) cont.getSystemService(Context.NOTIFICATION_SERVICE) ;
		}
		return nHandler;
	}
	
	/**
	 * showmsg is the "@"-separated display text and json the optional payload; each call posts one
	 * notification and, when text and a logged-in id exist, inserts one database row.
	 */
	public void createSimpleNotification(Context context, String showmsg,String json, int notifyId){
		RemoteViews viewContent = null;
		// If json is empty or fails to parse, pushBean stays null and saveData falls to its
		// generic branch.
		pushBean = null;
		// Target used when json is empty or the block below throws before replacing it:
		// MainActivity with no extras or flags.
		Intent intent = new Intent(context, MainActivity.class);
		if(!TextUtils.isEmpty(json)){
			try {
				//初始化一个ObjectMapper 对象
				ObjectMapper mapper = new ObjectMapper();
				//调用mapper对象的readValue(jsonInfo,Bean)方法将Json字符串转换实体类对象
				pushBean=mapper.readValue(json, PushMatchBean.class);
				// Only a non-empty custom message is broadcast; subscribers also get the bean's
				// system time and time difference.
				if(pushBean != null && !TextUtils.isEmpty(pushBean.getCustom_msg())){
					EventBus.getDefault().post(new PushCustomEventBean(pushBean.getCustom_msg(),pushBean.getSys_time(),pushBean.getTime_diff()));
				}

				boolean isAppAlive=false;
				ActivityManager activityManager = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				// Looks at up to 100 tasks; the app counts as alive if any of them has the package
				// as its top or base activity.
				List<ActivityManager.RunningTaskInfo> list = activityManager
						.getRunningTasks(100);
				for (ActivityManager.RunningTaskInfo info : list) {
					if (info.topActivity.getPackageName().equals("com.braravex.zqmf")
							|| info.baseActivity.getPackageName().equals("com.braravex.zqmf")) {
						isAppAlive = true;
						break;
					}
				}
				
				// Running app: reuse MainActivity and clear above it. Otherwise start through
				// LaunchActivity, carrying the same bean.
				if(isAppAlive){
					intent.putExtra("push_bean", pushBean);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}else{
					intent = new Intent(context, LaunchActivity.class);
					intent.putExtra("push_bean", pushBean);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}

			} catch (Exception e) {
				// Any failure in parsing or the task lookup lands here; the intent keeps its
				// MainActivity default, but pushBean may already be set and still reaches
				// saveData.
				try {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		}
		// Default layout, kept whenever showmsg is empty or no typed case accepts it; only its
		// time and content fields get filled.
		viewContent = new RemoteViews(context.getPackageName(), R.layout.jpush_item);
		if(!TextUtils.isEmpty(showmsg)){
			String str = showmsg.trim();
			// For typed messages, field 0 is the type, 1 and 2 the teams, 3 the competition, 4 and
			// 5 the scores, 7 a time or minute, and 8 a side, remaining time or text.
			String[] mes4 = str.split("@");
			int showType = 0;
			// When no user id is returned, saveData inserts nothing, though the notification still
			// posts.
			String sId = PersonSharePreference.getUserLogInId();
			// Only 9 or 13 fields are treated as typed match messages; any other count goes to the
			// plain-text branch below.
			if(mes4 != null && (mes4.length == 9 || mes4.length == 13)){
				Logger.i("--------length------------>" + mes4.length);
				try {
					// If the conversion throws, showType stays 0, the default case nulls str, and
					// nothing is saved.
					showType = StrUtil.toInt(mes4[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Each case demands its exact field count (13 for type 6, 9 for the rest); a
				// mismatch nulls str, skipping the save but keeping the default layout.
				switch (showType) {
				case 1:// 开赛
					if(mes4.length == 9){
						str = str(mes4, showType);
						viewContent = new RemoteViews(context.getPackageName(), R.layout.jpush_kaisai_item_new);
						viewContent.setTextViewText(R.id.tv_jpush_host_team, mes4[1]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_team, mes4[2]);
						viewContent.setTextViewText(R.id.tv_jpush_matchs, mes4[3]);
						viewContent.setTextViewText(R.id.tv_jpush_start_time, mes4[7]);
						
						String lastTime=mes4[8];
						if(!TextUtils.isEmpty(lastTime)){
							// The last character is the unit: "30m" gives "30分钟", "2h" gives
							// "2小时", and any other suffix leaves the field unset.
							String lastTimeInfo=lastTime.substring(lastTime.length() -1, lastTime.length());
							String lastTimes=lastTime.substring(0, lastTime.length() - 1);
							if(lastTimeInfo.equals("m")){
								viewContent.setTextViewText(R.id.tv_jpush_left_time, lastTimes+"分钟");
							}else if(lastTimeInfo.equals("h")){
								viewContent.setTextViewText(R.id.tv_jpush_left_time, lastTimes+"小时");
							}
						}
						viewContent.setTextViewText(R.id.tv_jpush_current_time, Tools.getNowTime("HH:mm"));
					}else{
						str = null;
					}
					break;
				case 2:// 进球
				case 3:// 红牌
				case 4:// 进球无效
					if(mes4.length == 9){
						str = str(mes4, showType);
						viewContent = new RemoteViews(context.getPackageName(), R.layout.jpush_event_item_new);
						viewContent.setTextViewText(R.id.tv_jpush_host_team, mes4[1]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_team, mes4[2]);
						viewContent.setTextViewText(R.id.tv_jpush_matchs, mes4[3]);
						viewContent.setTextViewText(R.id.tv_jpush_host_score, mes4[4]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_score, mes4[5]);
						viewContent.setTextViewText(R.id.tv_jpush_current_mm, mes4[7]);
						
						// Both side markers are hidden and both scores are dark blue first, then
						// only the side named by field 8 ("1" host, "2" guest) is revealed; any
						// other value shows no marker.
						viewContent.setViewVisibility(R.id.tv_jpush_host_content, View.INVISIBLE);
						viewContent.setViewVisibility(R.id.tv_jpush_guest_content, View.INVISIBLE);
						viewContent.setViewVisibility(R.id.iv_jpush_host_icon, View.INVISIBLE);
						viewContent.setViewVisibility(R.id.iv_jpush_guest_icon, View.INVISIBLE);
						viewContent.setTextColor(R.id.tv_jpush_host_score, context.getResources().getColor(R.color.common_dark_blue));
						viewContent.setTextColor(R.id.tv_jpush_guest_score, context.getResources().getColor(R.color.common_dark_blue));
						if(showType==2){//进球
							if(mes4[8].equals("1")){//主队进球
								viewContent.setImageViewResource(R.id.iv_jpush_host_icon,  R.drawable.jpush_jin);
								viewContent.setViewVisibility(R.id.tv_jpush_host_content, View.VISIBLE);
								viewContent.setViewVisibility(R.id.iv_jpush_host_icon, View.VISIBLE);
								viewContent.setTextViewText(R.id.tv_jpush_host_content, "进球");
								// The scoring side's score turns red while the other stays dark
								// blue.
								viewContent.setTextColor(R.id.tv_jpush_host_score, context.getResources().getColor(R.color.common_deep_red));
							}else if(mes4[8].equals("2")){//客队进球
								viewContent.setImageViewResource(R.id.iv_jpush_guest_icon,  R.drawable.jpush_jin);
								viewContent.setViewVisibility(R.id.tv_jpush_guest_content, View.VISIBLE);
								viewContent.setViewVisibility(R.id.iv_jpush_guest_icon, View.VISIBLE);
								viewContent.setTextViewText(R.id.tv_jpush_guest_content, "进球");
								viewContent.setTextColor(R.id.tv_jpush_guest_score, context.getResources().getColor(R.color.common_deep_red));
							}
						}else if(showType==3){//红牌
							if(mes4[8].equals("1")){//主队 红牌
								viewContent.setViewVisibility(R.id.iv_jpush_host_icon, View.VISIBLE);
								viewContent.setImageViewResource(R.id.iv_jpush_host_icon,  R.drawable.jpush_red);
								viewContent.setViewVisibility(R.id.tv_jpush_host_content, View.VISIBLE);
								viewContent.setTextViewText(R.id.tv_jpush_host_content, "红牌");
							}else if(mes4[8].equals("2")){//客队 红牌
								viewContent.setViewVisibility(R.id.iv_jpush_guest_icon, View.VISIBLE);
								viewContent.setImageViewResource(R.id.iv_jpush_guest_icon,  R.drawable.jpush_red);
								viewContent.setViewVisibility(R.id.tv_jpush_guest_content, View.VISIBLE);
								viewContent.setTextViewText(R.id.tv_jpush_guest_content, "红牌");
							}
						}else if(showType==4){//进球无效
							if(mes4[8].equals("1")){//主队进球无效
								viewContent.setViewVisibility(R.id.tv_jpush_host_content, View.VISIBLE);
								viewContent.setTextViewText(R.id.tv_jpush_host_content, "进球无效");
							}else if(mes4[8].equals("2")){//客队进球无效
								viewContent.setViewVisibility(R.id.tv_jpush_guest_content, View.VISIBLE);
								viewContent.setTextViewText(R.id.tv_jpush_guest_content, "进球无效");
							}
						}
						viewContent.setTextViewText(R.id.tv_jpush_current_time, Tools.getNowTime("HH:mm"));
					}else{
						str = null;
					}
					break;
				case 5:// 单场小球
					if(mes4.length == 9){
						str = str(mes4, showType);
						viewContent = new RemoteViews(context.getPackageName(), R.layout.jpush_small_ball_item_new);
						viewContent.setTextViewText(R.id.tv_jpush_host_team, mes4[1]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_team, mes4[2]);
						viewContent.setTextViewText(R.id.tv_jpush_matchs, mes4[3]);
						viewContent.setTextViewText(R.id.tv_jpush_host_score, mes4[4]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_score, mes4[5]);
						viewContent.setTextViewText(R.id.tv_jpush_content, mes4[8]);
						viewContent.setTextViewText(R.id.tv_jpush_current_time, Tools.getNowTime("HH:mm"));
					}else{
						str = null;
					}
					break;
				case 6:// 单场大球
					if(mes4.length == 13){
						str = str(mes4, showType);
						viewContent = new RemoteViews(context.getPackageName(), R.layout.jpush_large_ball_item_new);
						viewContent.setTextViewText(R.id.tv_jpush_host_team, mes4[1]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_team, mes4[2]);
						viewContent.setTextViewText(R.id.tv_jpush_matchs, mes4[3]);
						viewContent.setTextViewText(R.id.tv_jpush_host_score, mes4[4]);
						viewContent.setTextViewText(R.id.tv_jpush_guest_score, mes4[5]);
						viewContent.setTextViewText(R.id.tv_jpush_size_ball, mes4[6]);
						viewContent.setTextViewText(R.id.tv_jpush_win, mes4[7]);
						
						// Fields 8 to 12 are optional and hidden when empty; fields 9/10 and 11/12
						// are shown only when both of a pair are non-empty.
						if(StrUtil.isNotEmpty(mes4[8])){
							viewContent.setTextViewText(R.id.tv_jpush_jing, mes4[8]);
						}else{
							viewContent.setViewVisibility(R.id.tv_jpush_jing, View.GONE);
							viewContent.setViewVisibility(R.id.tv_jpush_jing1, View.GONE);
						}
						
						if(StrUtil.isNotEmpty(mes4[9]) && StrUtil.isNotEmpty(mes4[10])){
							viewContent.setTextViewText(R.id.tv_jpush_jing_other, "竞("+mes4[9]+"):");
							viewContent.setTextViewText(R.id.tv_jpush_guest_size, mes4[10]);
						}else{
							viewContent.setViewVisibility(R.id.tv_jpush_jing_other, View.GONE);
							viewContent.setViewVisibility(R.id.tv_jpush_guest_size, View.GONE);
						}
						
						if(StrUtil.isNotEmpty(mes4[11]) && StrUtil.isNotEmpty(mes4[12])){
							viewContent.setTextViewText(R.id.tv_jpush_size_times, PersonSharePreference.getStringMes(PersonSharePreference.dxq)+":"+mes4[11]);
							viewContent.setTextViewText(R.id.tv_jpush_if_size, "("+mes4[12]+")");
						}else{
							viewContent.setViewVisibility(R.id.tv_jpush_size_times, View.GONE);
							viewContent.setViewVisibility(R.id.tv_jpush_if_size, View.GONE);
						}
						
						viewContent.setTextViewText(R.id.tv_jpush_current_time, Tools.getNowTime("HH:mm"));
					}else{
						str = null;
					}
					break;
				default:
					str = null;
					break;
				}
				// str is null for unknown types or wrong counts, in which case saveData writes
				// nothing.
				saveData(context, str, sId,json);
			}else{
				// Reached for any field count other than 9 or 13; these messages use the default
				// layout.
				viewContent.setTextViewText(R.id.tv_jpush_current_time, Tools.getNowTime("HH:mm"));
				// With a single field, the whole text is shown and str(mes4, 0) returns it
				// unchanged.
				if(mes4 !=null && mes4.length == 1){
					viewContent.setTextViewText(R.id.tv_jpush_contents, mes4[0]);
					str = str(mes4, 0);
				}else{
					str = null;
				}
				// Three fields: the title is set only when field 0 converts to 0, and the stored
				// text joins title and content with no separator, e.g. "0@Hi@There" stores
				// "HiThere".
				if(mes4 !=null && mes4.length == 3){
					int showType2=-1;
					try {
						showType2 = StrUtil.toInt(mes4[0]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(showType2==0){
						viewContent.setTextViewText(R.id.tv_jpush_title, mes4[1]);
					}
					viewContent.setTextViewText(R.id.tv_jpush_contents, mes4[2]);
					
					str = str(mes4, 0);//往数据库中插入的消息
				}
				
				// Two fields or more than three are joined without "@", e.g. "a@b@c@d" shows and
				// stores "abcd"; counts of 9 and 13 never reach here.
				if(mes4 != null && (mes4.length == 2 ||  mes4.length > 3)){
					str = str(mes4, 0);//往数据库中插入的消息
					viewContent.setTextViewText(R.id.tv_jpush_contents, str);
				}
				Logger.i("info","=========saveData=========");
				saveData(context, str, sId,json);
			}
		}
		
		// Wraps after 20, so the 21st notification reuses id 1 and replaces the first if it is
		// still showing.
		if(requestCode==20){
			requestCode=1;
		}else{
			requestCode++;
		}

		// Puts MainActivity's declared parent activities beneath the target, so Back from the
		// opened screen walks that parent stack.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(intent);
		// Distinct request codes keep each notification's PendingIntent separate;
		// FLAG_UPDATE_CURRENT refreshes the extras when a code is reused after wrapping.
		PendingIntent contentIntent = stackBuilder.getPendingIntent(requestCode,PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification;
		viewContent.setImageViewResource(R.id.iv_jpush_logo,  R.drawable.ic_launcher);

		try{
			String miui=Tools.getMiuiStr();
			// When Tools.getMiuiStr reports "v8" in any case, the root layout background is made
			// transparent; a failure here is logged and the notification still posts.
			if(miui!=null && miui.equalsIgnoreCase("v8")){//Miui8
				viewContent.setInt(R.id.rl_jpush_event, "setBackgroundColor",android.graphics.Color.TRANSPARENT);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		//Android 8.0以上适配
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher).setContentIntent(contentIntent).setContent(viewContent);

		// From API 26 a channel is required, so the fixed "channel" id is created on every call
		// and the notification is built directly; the compat builder above is used only on older
		// versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0及以上
			int importance = NotificationManager.IMPORTANCE_LOW;
			NotificationChannel mChannel =new NotificationChannel("channel", "name", importance);
			mNotificationManager.createNotificationChannel(mChannel);
			notification =new Notification.Builder(context, "channel").setSmallIcon(R.drawable.ic_launcher).setContentIntent(contentIntent).setContent(viewContent).build();
		}else{
			notification = builder.build();
		}

		// Enables sound and vibration defaults; the next two lines set the same bits again,
		// leaving the value unchanged.
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;
		// Assignment replaces any flags the builder set, leaving only auto-cancel so a tap
		// dismisses it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// From API 16 the expanded view uses the same layout as the collapsed one.
		if (Build.VERSION.SDK_INT >= 16)
			notification.bigContentView = viewContent;
		notification.contentView = viewContent;

		// Reusing requestCode as the id means at most 20 notifications from this method show at
		// once.
		mNotificationManager.notify(requestCode, notification);
	}
	
	/**
	 * Inserts nothing unless both str and sId are non-null; otherwise the row depends on pushBean,
	 * which must already hold the bean parsed in the same createSimpleNotification call.
	 */
	private void saveData(Context context, String str,String sId,String json){// 保存消息记录到数据库
		if(str != null && sId != null){
			CacheDB cdb = new CacheDB(context);
			// A "{}" payload or a null or unparsed bean yields a generic row with type 99 and
			// empty detail fields.
			if(!"{}".equals(json)&&pushBean !=null){
				// Tag 6 rows keep the expert id; every other branch passes an empty string in that
				// slot.
				if(6==pushBean.getPush_tag()){
					cdb.insertMesNew(str, pushBean.getPush_tag(), pushBean.getMatch_status(), pushBean.getLottery_id(), pushBean.getPost_id()
							, pushBean.getMatch_id(), 0, sId, pushBean.getHref(),pushBean.getExpert_id(),pushBean.getUser_id(), "");
				}else{
					// A non-empty win content replaces str as the stored text, with type 11 and
					// the create time and win cost in the status and lottery slots.
					if(!TextUtils.isEmpty(pushBean.getWin_content())){
						//胜利金额推送
						cdb.insertMesNew(pushBean.getWin_content(),11,  pushBean.getCreate_time(), pushBean.getWin_cost(), "", pushBean.getId(),
								0, sId, "", "",pushBean.getUser_id(), "");
					}else if(!TextUtils.isEmpty(pushBean.getHref())){
						// A zero push type becomes 99 for linked messages, e.g. 0 stores 99 while
						// 5 stores 5; the branch below stores the push type as is.
						int pushType=99;
						if(pushBean.getPush_type()!=0){
							pushType=pushBean.getPush_type();
						}
						Logger.i("info","====pushType="+pushType);
						cdb.insertMesNew(str, pushType, pushBean.getMatch_status(), pushBean.getLottery_id(), pushBean.getPost_id()
								, pushBean.getMatch_id(), 0, sId, pushBean.getHref(),"",pushBean.getUser_id(), "");
					}else{
						cdb.insertMesNew(str, pushBean.getPush_type(), pushBean.getMatch_status(), pushBean.getLottery_id(), pushBean.getPost_id()
								, pushBean.getMatch_id(), 0, sId, pushBean.getHref(),"",pushBean.getUser_id(), "");
					}
				}
			}else{
				cdb.insertMesNew(str, 99, "", "", "", "", 0, "", "", "", "", "");
			}
		}
	}
	
	/**
	 * Builds the text stored in the database for a given type, assuming the caller checked the
	 * field count; e.g. type 2 with ["2","A","B","L","1","0","","35","1"] gives "L A 1:0 B;
	 * A第35分钟进球".
	 */
	private String str(String[] mes, int showType){
		StringBuffer sf = new StringBuffer();
		switch (showType) {
		case 1:// 开赛
			sf.append(mes[3]);
			sf.append(" ");
			sf.append(mes[1]);
			sf.append(" ");
			sf.append("vs");
			sf.append(" ");
			sf.append(mes[2]);
			sf.append(" 距离");
			sf.append(mes[7]);
			sf.append("的比赛还有");
			String lastTime=mes[8];
			// Uses the same unit conversion as the layout; an unknown suffix keeps the raw value,
			// e.g. "45s" stays "45s".
			if(lastTime!=null){
				String lastTimeInfo=lastTime.substring(lastTime.length() -1, lastTime.length());
				String lastTimes=lastTime.substring(0, lastTime.length() - 1);
				if(lastTimeInfo.equals("m")){
					lastTime=lastTimes+"分钟";
				}else if(lastTimeInfo.equals("h")){
					lastTime=lastTimes+"小时";
				}
			}
			sf.append(lastTime);
			break;
		case 2:// 进球
		case 3:// 红牌
		case 4:// 进球无效
			sf.append(mes[3]);
			sf.append(" ");
			sf.append(mes[1]);
			sf.append(" ");
			sf.append(mes[4]);
			sf.append(":");
			sf.append(mes[5]);
			sf.append(" ");
			sf.append(mes[2]);
			sf.append("; ");
			String str = mes[8];
			// A side value other than "1" or "2" names no team, leaving "第" right after "; ".
			if (str.equals("1")) {
				sf.append(mes[1]);
			} else if (str.equals("2")) {
				sf.append(mes[2]);
			}
			sf.append("第");
			sf.append(mes[7]);
			sf.append("分钟");
			if (showType == 2) {
				sf.append("进球");
			} else if (showType == 3) {
				sf.append("红牌");
			} else if (showType == 4) {
				sf.append("进球无效");
			}
			break;
		case 5:// 单场小球
			sf.append(mes[3]);
			sf.append(" ");
			sf.append(mes[1]);
			sf.append(" ");
			sf.append(mes[4]);
			sf.append(":");
			sf.append(mes[5]);
			sf.append(" ");
			sf.append(mes[2]);
			sf.append("; ");
			sf.append(mes[8]);
			break;
		case 6:// 单场大球
			sf.append(mes[3]);
			sf.append(" ");
			sf.append(mes[1]);
			sf.append(" ");
			sf.append(mes[4]);
			sf.append(":");
			sf.append(mes[5]);
			sf.append(" ");
			sf.append(mes[2]);
			sf.append("; ");
			// Type 6 labels come from PersonSharePreference strings instead of being built into
			// the text.
			sf.append(PersonSharePreference.getStringMes(PersonSharePreference.yp)+": ");
			sf.append(mes[6]);
			sf.append("("+mes[7]+"); ");
			
			if(StrUtil.isNotEmpty(mes[8])){
				sf.append(PersonSharePreference.getStringMes(PersonSharePreference.jc)+": ");
				sf.append(mes[8]);
				sf.append("; ");
			}
			
			if(StrUtil.isNotEmpty(mes[9]) && StrUtil.isNotEmpty(mes[10])){
				sf.append(PersonSharePreference.getStringMes(PersonSharePreference.jc)+"让球");
				sf.append("("+mes[9]+")");
				sf.append(": ");
				sf.append(mes[10]);
				sf.append("; ");
			}
			
			// Only field 11 is checked here, so field 12 is appended in parentheses even when
			// empty, giving "()".
			if(StrUtil.isNotEmpty(mes[11])){
				sf.append(PersonSharePreference.getStringMes(PersonSharePreference.dxq)+": ");
				sf.append(mes[11]);
				sf.append("("+mes[12]+")");
			}
			
			break;
		// With three fields, field 0 is dropped; any other count concatenates every field in
		// order.
		case 0:
			if(mes !=null && mes.length == 3){
				sf.append(mes[1]);
				sf.append(mes[2]);
			}else{
				for (int i = 0; i < mes.length; i++) {
					sf.append(mes[i]);
				}
			}
			break;
		// Unknown types produce an empty string.
		default:
			break;
		}

		return sf.toString();
	}
}
