/*
 * Shows a bottom-anchored dialog with either two hour wheels for picking a start and end hour, or
 * one wheel for picking a year. Each constructor that takes a listener builds the content view,
 * shows the dialog at once and wires the cancel and confirm text views, so creating the object is
 * what displays it. The single-argument constructor does none of this and leaves the wheels and
 * buttons null. In hour mode one shared scroll listener nudges a wheel when both point at the same
 * hour, and confirm reports the pair in ascending order before dismissing.
 */
package com.braravex.zqmf.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.views.wheelview.OnWheelScrollListener;
import com.braravex.zqmf.views.wheelview.WheelView;
import com.braravex.zqmf.views.wheelview.adapter.ArrayWheelAdapter;

public class WheelTimePickerDialog extends AlertDialog{
	/**
	 * Start index i is hour i, while deadline index i is hour i+1 (index 0 is "01:00", index 23 is
	 * "24:00"); the scroll and confirm logic below depends on this one-step offset between the two
	 * arrays.
	 */
	final String[] timesStart 	 = new String[]{"00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00",
	"11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00"};

	final String[] timesDeadline = new String[]{"01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00",
	"11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00"};
	/**
	 * Its 35 entries only supply the initial year index in the year constructor; the wheel itself
	 * shows the array passed in.
	 */
	final String[] yearsStr = {"1980","1981","1982","1983","1984","1985","1986","1987","1988","1989","1990","1991","1992",
	 "1993","1994","1995","1996","1997","1998","1999","2000","2001","2002","2003","2004","2005","2006","2007","2008","2009","2010","2011","2012",
	 "2013","2014"};
	String[] contents;
	private WheelView StartView,EndView;
	private TextView tvCancel,tvSure;
	
	public WheelTimePickerDialog(Context context){
		super(context);
	}
	public WheelTimePickerDialog(Context context, int times_start, int times_deadline,SelectTimeListener listener){
		super(context,R.style.wheel_time_picker_dialog);	
		showDialog(context ,times_start, times_deadline,listener);
	}
	public WheelTimePickerDialog(Context context,SelectTimeListener listener){
		super(context,R.style.wheel_time_picker_dialog);	
		showDialog(context ,0, 0,listener);
	}
	public WheelTimePickerDialog(Context context,String[] years,final SelectYearListener listener){
		super(context,R.style.wheel_time_picker_dialog);	
		// Starts at index 35 - 4 = 31 of the passed years array, a number taken from yearsStr's
		// length rather than from years.
		initViewYears(context ,years,yearsStr.length -4);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismissDidalog();
				
			}
		});
		tvSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Reports the displayed text and its position in the array handed to this
				// constructor.
				String start = StartView.getViewAdapter().getItemText(StartView.getCurrentItem()).toString();
				listener.yearSelect(start,StartView.getCurrentItem());
				dismissDidalog();
			}
		});
	}
	public void showDialog(Context context, int times_start, int times_deadline,final SelectTimeListener listener){
		initViews(context ,times_start, times_deadline);
		
		OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
				
			}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// keep the start hour from matching the end hour
				if(wheel == EndView && StartView.getCurrentItem() == EndView.getCurrentItem() + 1){
					// Because of the index offset, start == end + 1 means equal hours: start 6 and
					// end 5 both read "06:00". Moving the end wheel pulls the start back to 5
					// ("05:00"); moving the start wheel pushes the end to 6 ("07:00"). The start
					// index tops out at 23, so the end is never pushed past 23.
					int temp = StartView.getCurrentItem() - 1;
					StartView.setCurrentItem(temp, true);
				}else if(wheel == StartView && StartView.getCurrentItem() == EndView.getCurrentItem() + 1){
					int temp = EndView.getCurrentItem() + 1;
					EndView.setCurrentItem(temp, true);
				}
			}
		};
		StartView.addScrollingListener(onWheelScrollListener);
		EndView.addScrollingListener(onWheelScrollListener);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismissDidalog();
				
			}
		});
		tvSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String start = StartView.getViewAdapter().getItemText(StartView.getCurrentItem()).toString();
				String end = EndView.getViewAdapter().getItemText(EndView.getCurrentItem()).toString();
				// Start hour minus end hour equals the index difference minus one, so a difference
				// above 1 means the start is later. With start 10 ("10:00") and end 5 ("06:00")
				// the difference is 5, and the listener gets ("06:00", "10:00"). Differences of 1
				// or less are passed on as chosen.
				if(StartView.getCurrentItem() - EndView.getCurrentItem() > 1){
					listener.timeSelect(end,start);
				}else{
					listener.timeSelect(start,end);
				}
				dismissDidalog();
			}
		});
	}
	private void initViews(Context context, int times_start, int times_deadline){
		
		// Must run before setContentView at the end of this method, because Android rejects window
		// features requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		// Width is the full screen width in pixels, and with the bottom gravity set in
		// windowDeploy the picker spans the bottom edge.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtil.getScreenPixelsWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		windowDeploy();
		
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.common_wheel_time_picker, null);

		StartView = (WheelView) view.findViewById(R.id.wv_start);
		EndView = (WheelView) view.findViewById(R.id.wv_end);

		StartView.setViewAdapter(new ArrayWheelAdapter(context, timesStart));
		EndView.setViewAdapter(new ArrayWheelAdapter(context, timesDeadline));

		// Indices come straight from the caller; the listener-only constructor passes 0 and 0,
		// which is "00:00" to "01:00".
		StartView.setCurrentItem(times_start);
		EndView.setCurrentItem(times_deadline);
		
		tvCancel = (TextView) view.findViewById(R.id.tv_time_picker_cancel);
		tvSure = (TextView) view.findViewById(R.id.tv_time_picker_sure);
		// Showing happens here, during construction, so callers get an already visible dialog; the
		// content view is then set on the shown window.
		show();
		this.setContentView(view, layoutParams);
	}
	private void initViewYears(Context context, String[] years,int currentYearIndex){
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtil.getScreenPixelsWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		windowDeploy();
		
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.common_wheel_time_picker, null);

		StartView = (WheelView) view.findViewById(R.id.wv_start);
		StartView.setViewAdapter(new ArrayWheelAdapter(context, years));
		WheelView wv2 = (WheelView) view.findViewById(R.id.wv_end);
		// Hidden rather than removed, so the shared layout shows a single wheel.
		wv2.setVisibility(View.GONE);

		StartView.setCurrentItem(currentYearIndex);
		
		tvCancel = (TextView) view.findViewById(R.id.tv_time_picker_cancel);
		tvSure = (TextView) view.findViewById(R.id.tv_time_picker_sure);
		show();
		this.setContentView(view, layoutParams);
	}
	/**
	 * Sets the animation style, bottom gravity and a transparent background so only the inflated
	 * layout draws the visible sheet.
	 */
	private void windowDeploy(){
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialog_window_anim);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawableResource(android.R.color.transparent);
	}
	/**
	 * Guards dismiss so a second tap after the dialog has closed does nothing.
	 */
	private void dismissDidalog() {
		if(isShowing()){
			dismiss();
		}
		
	}
	/**
	 * 选择时间接口
	 *
	 */
	public interface SelectTimeListener{
		//开始时间为小时+分钟字符串、HH:mm，截止时间格式相同
		void timeSelect(String start,String end);
	}
	/**
	 * yearSelect gets the wheel item text and its index in the years array given to the
	 * constructor.
	 */
	public interface SelectYearListener{
		//年份字符串，如2015,currentYearIndex 
		void yearSelect(String years,int currentYearIndex);
	}
}
