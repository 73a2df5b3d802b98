/*
 * Draws odds percentages as trend lines on a fixed grid, recomputing its size from the screen
 * metrics on every draw. Callers supply the y range (setValues), the point data keyed by selection
 * then colour (setLinesValue), a timestamp list per selection, the column of each float array to
 * plot (setIndex), the time bounds (setTimeValue), and an optional handicap line (setGSLine).
 * onDraw draws the frame and grid lines, then the y labels, the lines and finally the handicap
 * line on top. yBig maps to the top edge marginTop and ySmall to the bottom edge height.
 * Timestamps map linearly from l_left_time..l_right_time onto margin..width.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LineChartView extends View{
	private Paint paint = new Paint();
	private int height=0; 
	private int width=0; 
	
	/**
	 * Number of equal vertical bands; 4 bands give 3 interior grid lines and 5 y labels.
	 */
	private final int number = 4;//横线数
	private int strokeWidth = 2;
	private int margin = 50;
	private final int marginTop = 20;
	private float density = 0.0f ;

	/**
	 * initData overwrites width on every draw, so a value set here lasts only until the next
	 * onDraw.
	 */
	public void setViewWidth(int w) {
		width = w;
	}
	
	/**
	 * Column read from each float[] point, letting one data set hold several odds values per
	 * point.
	 */
	private int index = 0;//显示列序号ud数组中的index

	/**
	 * Bottom of the y range; the top is yBig, and the two are equal only in the special-cased flat
	 * layout.
	 */
	private float ySmall = 24.0f;//Y轴小的相对于换算成大坐标系统为基础
	private float yBig = 40.0f	;//Y轴大的相对于换算成大坐标系统为基础
	
	private String leftTitle = "(初赔)";
	private String leftValue = "39%";
	private String leftTime = "";
	private String rightTime = "";
	
	//多条线的数值，成员是一个数组[大坐标系统数值]，类似结构[0.723,0.833]，即欧赔数值。 
	private Map<Integer,Map<String,ArrayList<float[]>>> values = new HashMap<>();
	
	//多条线显示的时间数组{15-01,16-21,16-41,16-51} 
	private Map<Integer,ArrayList<String>> sel_map_time = new HashMap<>();

	//盘口挂水线
	private String gs_color;
	private String gs_name;
	private float gs_y;
	private boolean is_show_gs;
	
	/**
	 * Time bounds of the x axis; a point at l_left_time lands at margin, one at l_right_time at
	 * width.
	 */
	private long l_left_time;
	private long l_right_time;
	
	public LineChartView(Context context){
		super(context);
		this.context = context;
	}
	
	public LineChartView(Context context, AttributeSet attr){
		super(context,attr);
		this.context = context;
	}
	
	private Context context;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		initview(canvas);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	private void initview(Canvas canvas) {
		initData();
		Logger.i("info", "=====width="+width);
		
		paint.setColor(getResources().getColor(R.color.score_odd_lineview));
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		// Frame spans x from margin to width and y from marginTop to height, the same box the data
		// is mapped into.
		canvas.drawRect(margin+0, marginTop, width, height, paint);
		TextPaint txtPaint = new TextPaint();
		txtPaint.setTextSize(DeviceUtil.sp2px(context,9));
		txtPaint.setColor(getResources().getColor(R.color.tabs_unfocus_color));
		
		float startH=paint.measureText(leftTime);//文字长度
		//多出的8为骑缝线长度
		canvas.drawText(leftTime, margin, 8+height + density*10, txtPaint);//时间x从margin开始
		
		startH = txtPaint.measureText(rightTime);
		// Right-aligned: measured text width is used to pull the right label back from the edge.
		canvas.drawText(rightTime, width-margin-startH/2-density*10, 8+height + density*10, txtPaint);//时间x到width的右边框，向左移动自身一半的距离start/2
				
		int lineNum = values.size();
		Paint linePaint = new Paint();
		linePaint.setStrokeWidth(1.0f);
		linePaint.setColor(getResources().getColor(R.color.score_odd_lineview));
		
		//画横向刻度线(水平有4个空格4.等分)
		float ydw=(height-marginTop)/number;
		for (int i = 1; i < number; i++) {//3条线
			// The middle line reuses the frame paint, making it thicker than the other two.
			if(i==2){//中间的线稍微重点表示
				canvas.drawLine(0+margin, i*ydw+marginTop, width, i*ydw+marginTop, this.paint);
			}else{
				canvas.drawLine(0+margin, i*ydw+marginTop, width, i*ydw+marginTop, linePaint);
			}
		}
		
      drawY(canvas);//画Y坐标轴的值数字
      drawLine(canvas);
      drawGSLine(canvas);
	}
	
	//画挂水线--栏位色的具体值的那条横线
	private void drawGSLine(Canvas canvas) {
		if(is_show_gs){//is_show_gs true时候决定画挂水线
			Paint p = new Paint();
			p.setStyle(Paint.Style.FILL);
			p.setAntiAlias(true);
			
			float strokeSize = 0f;
			if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
				strokeSize = 4;
			} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
				strokeSize = 3;
			} else {
				strokeSize = 2;
			}
			p.setStrokeWidth(strokeSize);
			if(TextUtils.isEmpty(gs_color)){
				p.setColor(getResources().getColor(R.color.red));
			}else{
				p.setColor(Color.parseColor(gs_color));
			}
			if(gs_y>0){//不能是零
				// Pixels per percentage unit, e.g. height 450, yBig 40, ySmall 24 give 430/16 =
				// 26.875, so gs_y 32 lands at 8*26.875+20 = 235.
				float ydis = (float)(height-marginTop)/(yBig-ySmall);
				// Equal bounds would divide by zero above, so the line is placed near mid-height
				// instead.
				float y = (yBig==ySmall)?(height/2+marginTop-5):((yBig-gs_y)*ydis+marginTop);
				Logger.i("info", "=====drawGSLine=ydis="+ydis+";y="+y);
				canvas.drawLine(0+margin, y, width, y, p);
				
				TextPaint txtPaint2 = new TextPaint();
				txtPaint2.setTextSize(DeviceUtil.sp2px(context,7));
				if(TextUtils.isEmpty(gs_color)){
					txtPaint2.setColor(getResources().getColor(R.color.red));
				}else{
					txtPaint2.setColor(Color.parseColor(gs_color));
				}
				
				// The name sits above the line unless the line is within margin pixels of the top,
				// where it moves below.
				if(y>margin){
					canvas.drawText(gs_name,margin+4*density, y-4*density, txtPaint2);	
				}else{
					canvas.drawText(gs_name,margin+4*density, y+8*density, txtPaint2);
				}
				
			}
			
			
		}
	}

	//画Y坐标的值
	private void drawY(Canvas canvas){
	TextPaint txtPaint = new TextPaint();
	txtPaint.setTextSize(DeviceUtil.sp2px(context,9));
	txtPaint.setColor(getResources().getColor(R.color.tabs_unfocus_color));
		
	DecimalFormat df1 = new DecimalFormat("0.0");
	
	// Label step, e.g. 40 and 24 give 4, producing 40.0, 36.0, 32.0, 28.0 and 24.0 from top to
	// bottom.
	float tempH = (yBig-ySmall)/4;//刻度间隔：最大减去最小后四等分
	float startH = 0;
	float ydw=(height-marginTop)/number;//水平向的宽度
	for(int i=number;i>=0;i--){
		if(i==0){//最大值
			String strY=df1.format(yBig)+"%";
			startH = txtPaint.measureText(strY);
			// Labels are right-aligned 8*density to the left of the frame, with +3 to roughly
			// centre them on the grid line.
			canvas.drawText(strY, margin-startH-8*density, i*ydw+3+marginTop, txtPaint);//y+3差不多在水平y居中的位置
		}else if(i==4){//最小值
			String strY=df1.format(ySmall)+"%";
			startH = txtPaint.measureText(strY);
			canvas.drawText(strY, margin-startH-8*density, i*ydw+3+marginTop, txtPaint);
		}else{//中间三个值
			String strY=df1.format(yBig-i*tempH)+"%";
			startH = txtPaint.measureText(strY);
			canvas.drawText(strY, margin-startH-8*density, i*ydw+3+marginTop, txtPaint);
		}
		
	}
	}	
		
		
	//画线! 显示对应的index的值类型
	private void drawLine(Canvas canvas){
		Paint paint2 = new Paint();
		paint2.setStyle(Paint.Style.FILL);
		paint2.setAntiAlias(true);
		
		float strokeSize = 0f;
		Logger.i("info", "====drawLine()==getScreenPixelsWidth="+DeviceUtil.getScreenPixelsWidth());
		if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
			strokeSize = 4;
		} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
			strokeSize = 3;
		} else {
			strokeSize = 2;
		}
		paint2.setStrokeWidth(strokeSize);
		
		// One polyline is drawn per colour inside each selection, all sharing the timestamps of
		// that selection.
		for(Integer sel : values.keySet()){//多重for循环即可显示多条曲线
			Map<String,ArrayList<float[]>> map = values.get(sel);
			ArrayList<String> sel_times = sel_map_time.get(sel);
			
			for(String color2 : map.keySet()){
				if(TextUtils.isEmpty(color2)){
					paint2.setColor(getResources().getColor(R.color.black));
				}else{
					paint2.setColor(Color.parseColor(color2));
				}
				
				ArrayList<float[]> colors = map.get(color2);
				int count = colors.size();
				
				float ydis = (float)(height-marginTop)/(yBig-ySmall);
				float last_x=0,last_y=0;
				//X轴按时间
				for(int j=0;j<count;j++){
				float temp = margin;
				// Long arithmetic, e.g. left 1000, right 2000, time 1500, width 1000, margin 70
				// give 70+500*930/1000 = 535; points without a timestamp, or a zero time span,
				// stay at margin.
				if(sel_times!=null && j<sel_times.size()){
					long time = StrUtil.toLong(sel_times.get(j));
					temp = (l_right_time-l_left_time)==0?margin:(margin+(time-l_left_time)*(width-margin)/(l_right_time-l_left_time));
				}
				// Same mapping as the handicap line, plus 2 pixels, using the column chosen by
				// index.
				float y = (yBig==ySmall)?(height/2+marginTop):(( (yBig-colors.get(j)[index]) *ydis)+marginTop+2);//+2的作用是垫CircleView(0,marginTop)的弧
				//画点
				canvas.drawCircle(temp-2-0, y-0, 4, paint2);
					if(j>0){
						//画线
						canvas.drawLine(last_x, last_y, temp-2, y, paint2);
					}
					// A last point short of the right edge is extended horizontally to width and
					// capped with a dot.
					if((j==count-1)&&(temp<width)){
							//延伸到右边框
							canvas.drawCircle(width, y, 4, paint2);
							canvas.drawLine(temp, y, width, y, paint2);//最后水平的那条线
					}
					// The next segment starts 2 pixels left of and 2 pixels above this point's
					// centre.
					last_x = temp-2;//向左移动2个坐标，让弧不露出小点的线
					last_y = y-2;
				}
			}
		}
		
	}
	
	/**
	 * Height is 150dp, width is the screen width minus 20dp, and margin is 70 on screens at least
	 * 1080 pixels wide, otherwise 50.
	 */
	private void initData() {
		density = DeviceUtil.getScreenDensity();
		height = DeviceUtil.dip2px(150.0f);
		width = DeviceUtil.getScreenPixelsWidth()
				-DeviceUtil.dip2px(20);
		if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
			margin = 70;
		} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
			margin = 50;
		} else {
			margin = 50;
		}
	}

	/**
	 * 设置Y轴的最大值和最小值
	 * @param yBig
	 * @param ySmall
	 */
	public void setValues(int yBig,int ySmall){
		this.ySmall=ySmall;
		this.yBig=yBig;
		Logger.i("=====ySmall=="+this.ySmall+"======="+yBig);
	}
	
	//设置盘口挂水线
	public void setGSLine(String is_show_gs,float gs_y,String gs_color,String gs_name){
		if(TextUtils.isEmpty(is_show_gs)){
			this.is_show_gs=false;
		}else if("1".equals(is_show_gs)){
			this.is_show_gs=true;
		}else{
			this.is_show_gs=false;
		}

		this.gs_y=gs_y;
		this.gs_color=gs_color;
		this.gs_name=gs_name;
		
		Logger.i("=====setGSLine=="+is_show_gs+"======="+gs_y);
	}
	
	public void setLinesValue(Map<Integer,Map<String,ArrayList<float[]>>> values){
		this.values = values;
	}
	
	public void setLinesValueTimes(Map<Integer,ArrayList<String>> sel_times){
		this.sel_map_time = sel_times;
	}
	
	public void setIndex(int idx){
		index = idx;
	}
	
	public void setLeftValues(String values){
		leftValue = values;
	}
	
	/**
	 * Prefixes mark the left label as the opening time and the right label as the live time.
	 */
	public void setTimeValue(String ltime,String rtime){
		leftTime = "(初)"+ltime;
		rightTime = "(即)"+rtime;
	}
	
	public void setTimeValue(long l_left_time, long l_right_time,
			long l_match_start_time) {
		// 设置时间
		this.l_left_time = l_left_time;
		this.l_right_time = l_right_time;
		
		// Non-positive times produce empty labels, but are still stored as x-axis bounds above.
		String left = l_left_time <= 0 ? "" : Tools.getTimeForOdds(l_match_start_time,l_left_time);
		String right = l_right_time <= 0 ? "" : Tools.getTimeForOdds(l_match_start_time,l_right_time);
		
		setTimeValue(left, right);
	}
}
