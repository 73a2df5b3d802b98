/*
 * Binds match events to a ListView as a minute-by-minute timeline. setData replaces the list,
 * ignoring null, and redraws; the two-argument form first keeps a non-null MatchBean. getView
 * recycles rows through a ViewHolder tag and chooses which timeline images show from the minute
 * string. getItem(String) is a separate lookup from an event code to an int and is not called by
 * getView.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.EventListUseBean;
import com.braravex.zqmf.bean.MatchBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.ArrayList;

/**
 * 
 * 赛事事件适配器
 * 
 */
public class MatchEventAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private MatchBean matchBean;

	private int screenWidth = DeviceUtil.getScreenPixelsWidth();
	/**
	 * Starts as an empty list so getCount works before setData is called; setData(null) keeps the
	 * current list but still notifies.
	 */
	private ArrayList<EventListUseBean> list = new ArrayList<EventListUseBean>();
	@SuppressWarnings("unused")
	public MatchEventAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<EventListUseBean> list) {
		if (list != null) {
			this.list = list;
		}
		notifyDataSetChanged();
	}

	/**
	 * A null matchBean leaves the previous one in place, and the list is then handled by the
	 * one-argument setData.
	 */
	public void setData(ArrayList<EventListUseBean> list,MatchBean matchBean) {
		if (matchBean != null) {
			this.matchBean = matchBean;
		}
		setData(list);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.match_event_item, null);
			holder = new ViewHolder();
			holder.iv_contend_line = (ImageView) arg1.findViewById(R.id.iv_contend_line);
			holder.iv_contend_top = (ImageView) arg1.findViewById(R.id.iv_contend_top);
			holder.iv_contend_down = (ImageView) arg1.findViewById(R.id.iv_contend_down);

			holder.ll_left_content = (LinearLayout) arg1.findViewById(R.id.ll_left_content);
			holder.ll_right_content = (LinearLayout) arg1.findViewById(R.id.ll_right_content);

			holder.tv_content_minutes = (TextView) arg1.findViewById(R.id.tv_content_minutes);
			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}
		EventListUseBean eventListUseBean = list.get(arg0);
		eventListUseBean.getEvents();

		// Minute "45" shows both the top and bottom markers and hides the plain line. "90" shows
		// only the bottom marker. Any other minute shows the line with a white background behind
		// the minute. Each branch sets all three images and the minute background, so recycled
		// rows carry nothing over.
		if("45".equals(eventListUseBean.getMinute())){
			holder.iv_contend_top.setVisibility(View.VISIBLE);
			holder.iv_contend_down.setVisibility(View.VISIBLE);
			
			holder.iv_contend_line.setVisibility(View.INVISIBLE);
			
			// No background shows behind the minute.
			holder.tv_content_minutes.setBackgroundColor(Color.TRANSPARENT);
			holder.tv_content_minutes.setTextColor(0xff676767);
			
		}else if("90".equals(eventListUseBean.getMinute())){
			holder.iv_contend_top.setVisibility(View.INVISIBLE);
			holder.iv_contend_down.setVisibility(View.VISIBLE);
			
			holder.iv_contend_line.setVisibility(View.INVISIBLE);
			
			holder.tv_content_minutes.setBackgroundColor(Color.TRANSPARENT);
			holder.tv_content_minutes.setTextColor(0xff676767);
			
		}else{
			holder.iv_contend_top.setVisibility(View.INVISIBLE);
			holder.iv_contend_down.setVisibility(View.INVISIBLE);
			
			holder.iv_contend_line.setVisibility(View.VISIBLE);
			
			holder.tv_content_minutes.setBackgroundResource(R.color.white);
			holder.tv_content_minutes.setTextColor(0xff676767);
		}
		
		
		holder.tv_content_minutes.setText(eventListUseBean.getMinute());
		
		return arg1;
	}
	/**
	 * Overloads getItem by parameter type and matches exact, case-sensitive codes. For example,
	 * "G" yields R.drawable.sjicon01 and "OG" yields sjicon02, while "AS", null and any unlisted
	 * code fall through to 0.
	 */
	public int getItem(String evtn) {
		int c = 0;
		if("AS".equals(evtn)){
			
		}else if("OG".equals(evtn)){//乌龙球
			c = R.drawable.sjicon02;
		}else if("PG".equals(evtn)){//点球
			c = R.drawable.sjicon03;
		}else if("PS".equals(evtn)){
			c = 1;
		}else if("PSG".equals(evtn)){
			c = 2;
		}else if("PSM".equals(evtn)){
			c = 3;
		}else if("RC".equals(evtn)){
			c = 4;
		}else if("SI".equals(evtn)){//替换人员
			c = R.drawable.sjicon04;
		}else if("SO".equals(evtn)){
			c = R.drawable.sjicon05;
		}else if("Y2C".equals(evtn)){
			c = 7;
		}else if("YC".equals(evtn)){
			c = 8;
		}else if("G".equals(evtn)){
			c = R.drawable.sjicon01;
		}else if("PM".equals(evtn)){
			c = 9;
		}
		
		return c;
	}

	class ViewHolder {
		ImageView iv_contend_line;//事件时间线
		ImageView iv_contend_top;
		ImageView iv_contend_down;
		
		TextView tv_content_minutes;//事件时间

		LinearLayout ll_left_content;
		LinearLayout ll_right_content;
		
		
	}

}
