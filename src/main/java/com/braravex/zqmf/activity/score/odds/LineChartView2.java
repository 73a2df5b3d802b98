/*
 * Draws a percentage line chart: a bordered frame with grid lines, y-axis percentage labels, start
 * and end time labels under the frame, one or more polylines, and an optional highlighted
 * horizontal line. Callers set state through the setters: the y range with setValues, the series
 * with setLinesValue, the x timestamps with setLinesValueTimes and setTimeValue, and the highlight
 * with setGSLine. onDraw reads all of it through initview, which recomputes size and margin and
 * then draws the frame, the text, drawY, drawLine and drawGSLine in that order. Y maps linearly
 * from yBig at marginTop down to ySmall at height, and x maps timestamps between l_left_time and
 * l_right_time onto margin..width.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Canvas;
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

public class LineChartView2 extends View {

	/**
	 * Kept for DeviceUtil.sp2px, which sizes the text in the draw methods.
	 */
	private Context context;

	public LineChartView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LineChartView2(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		initview(canvas);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	private Paint paint = new Paint();

	private int height = 0;
	private int width = 0;
	private int strokeWidth = 2;
	/**
	 * The plot height is split into this many equal bands, so drawY writes number + 1 labels and
	 * initview draws number - 1 interior grid lines.
	 */
	private final int number = 4; // y轴的份数

	/**
	 * Left inset of the plot area in pixels, with the y labels drawn to its left; initData resets
	 * it on every draw.
	 */
	private int margin = 50;
	private final int marginTop = 20;

	/**
	 * The outer key groups series that share one timestamp list in sel_map_time. The inner key is
	 * a colour string for StrUtil.strToColor, and an empty key draws black. Each float[] is one
	 * point, and only the entry at the current index is plotted.
	 */
	private Map<String, Map<String, ArrayList<float[]>>> values = new HashMap<>(); // 数据

	private Map<String, ArrayList<String>> sel_map_time = new HashMap<>(); // 数据

	private float density = 0; // 密度

	/**
	 * Which float[] entry drawLine plots for the first series it visits.
	 */
	private int index = 0;

	/**
	 * Percent range of the y axis, with ySmall at the bottom edge and yBig at the top; when they
	 * are equal, every point is drawn at the vertical middle.
	 */
	private float ySmall = 24;
	private float yBig = 40;

	private String leftTitle = "(初赔)";
	private String leftValue = "39%";
	private String leftTime = "";
	private String rightTime = "";

	private void initview(Canvas canvas) {
		// Size, density and margin are taken from the screen again on every draw; width only
		// when no custom width was set.
		initData();
		Logger.i("info", "=====width=" + width);

		// 绘制边框
		paint.setColor(this.getResources().getColor(R.color.score_odd_lineview));
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		// The frame runs from margin to width and from marginTop to height; its right and bottom
		// edges are not inset.
		canvas.drawRect(0 + margin, marginTop, width, height, paint);

		// 绘制文字
		TextPaint textpaint = new TextPaint();
		textpaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textpaint.setColor(this.getResources().getColor(
				R.color.tabs_unfocus_color));
		float fronttext_width = paint.measureText(leftTime); // 计算文字长度
		float aftertext_width = textpaint.measureText(rightTime); // 计算文字长度
		// Baselines sit below the frame at height + density * 10 + 8. The right label moves left
		// by half its width plus density * 20 so that it ends inside the view.
		canvas.drawText(leftTime, 0 + margin, height + density * 10 + 8,
				textpaint);
		canvas.drawText(rightTime,
				width - margin - aftertext_width / 2 - density * 20, height
						+ density * 10 + 8, textpaint);

		// 绘制线条
		int lineSize = values.size();

		Paint linepaint = new Paint();
		linepaint.setStrokeWidth(1);
		linepaint
				.setColor(this.getResources().getColor(R.color.score_odd_lineview));
		// This is integer division before the float assignment: with height 450 and marginTop 20,
		// each band is 430 / 4 = 107 px, not 107.5.
		float dis = (height - marginTop) / number;
		for (int i = 1; i < number; i++) {
			// The middle line (i == 2) uses the 2-px frame paint so it stands out; the other grid
			// lines use the 1-px paint.
			if (i == 2) {
				canvas.drawLine(0 + margin, i * dis + marginTop, width, i * dis
						+ marginTop, paint);
			} else {
				canvas.drawLine(0 + margin, i * dis + marginTop, width, i * dis
						+ marginTop, linepaint);
			}
		}

		// Curves and the highlight are drawn after the frame and grid so that they sit on top of
		// them.
		drawY(canvas);

		// 画线
		drawLine(canvas);

		// 画突出显示线条
		drawGSLine(canvas);

	}

	/**
	 * Draws only when setGSLine turned it on and gs_y > 0. It uses the same linear y mapping as
	 * drawLine but without the +2 offset.
	 */
	private void drawGSLine(Canvas canvas) {
		if (is_show_gs) {
			Paint circlePaint = new Paint();
			circlePaint.setStyle(Paint.Style.FILL);
			circlePaint.setAntiAlias(true);

			int screenWidth = DeviceUtil.getScreenPixelsWidth();

			// Stroke width steps with the screen pixel width: 4 at 1080 or more, 3 at 720 or more,
			// otherwise 2, the same rule as drawLine.
			circlePaint.setStrokeWidth(screenWidth >= 1080 ? 4
					: screenWidth >= 720 ? 3 : 2);

			if (TextUtils.isEmpty(this.gs_color)) {
				circlePaint.setColor(getResources().getColor(R.color.red));
			} else {
				int Color = StrUtil.strToColor(this.gs_color);
				circlePaint.setColor(Color);
			}

			if (gs_y > 0) {
				int h = height - marginTop;
				float scale = h / (yBig - ySmall);
				float y = 0;
				
				// With equal bounds, scale above is an infinite float, so it is not used and the
				// line goes slightly above the vertical middle.
				if (yBig == ySmall) {
					y = height / 2 + marginTop - 5;
				} else {
					// Example: height 450, marginTop 20, yBig 40, ySmall 24 gives scale 430 / 16 =
					// 26.875, so gs_y 32 lands at (40 - 32) * 26.875 + 20 = 235.
					y = (yBig - gs_y) * scale + marginTop;
				}
				Logger.i("info", "=====drawGSLine=ydis=" + scale + ";y=" + y);
				canvas.drawLine(0 + margin, y, width, y, circlePaint);

				TextPaint textpaint = new TextPaint();
				textpaint.setTextSize(DeviceUtil.sp2px(context, 7));

				if (TextUtils.isEmpty(this.gs_color)) {
					textpaint.setColor(getResources().getColor(R.color.red));
				} else {
					int Color = StrUtil.strToColor(this.gs_color);
					textpaint.setColor(Color);
				}
				// The name goes just above the line, but when y is within margin pixels of the top
				// it is drawn below the line so it stays visible.
				if (y > margin) {
					canvas.drawText(gs_name, margin + density * 4, y - density
							* 4, textpaint);
				} else {
					canvas.drawText(gs_name, margin + density * 4, y + density
							* 8, textpaint);
				}

			}
		}
	}

	/**
	 * Labels count down from the top: i = 0 shows yBig and i = number shows ySmall. With 40 and 24
	 * this gives 40.0%, 36.0%, 32.0%, 28.0% and 24.0%.
	 */
	private void drawY(Canvas canvas) {
		TextPaint textpaint = new TextPaint();
		textpaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textpaint.setColor(this.getResources().getColor(
				R.color.tabs_unfocus_color));

		DecimalFormat df = new DecimalFormat("0.0");

		float div = (yBig - ySmall) / number;
		float disH = (height - marginTop) / number;
		for (int i = number; i >= 0; i--) {

			if (i == 0) {
				String text1 = df.format(yBig) + "%";
				// Right-aligned so that each label ends density * 8 left of the frame, with its
				// baseline 3 px below its grid line.
				canvas.drawText(text1,
						margin - textpaint.measureText(text1) - density * 8, i
								* disH + 3 + marginTop, textpaint);
			} else if (i == number) {
				String text1 = df.format(ySmall) + "%";
				canvas.drawText(text1,
						margin - textpaint.measureText(text1) - density * 8, i
								* disH + 3 + marginTop, textpaint);
			} else {
				String text1 = df.format(yBig - (i * div)) + "%";
				canvas.drawText(text1,
						margin - textpaint.measureText(text1) - density * 8, i
								* disH + 3 + marginTop, textpaint);
			}

		}
	}

	/**
	 * Each series is drawn as filled dots joined by segments, in the map's iteration order, with
	 * every series of one outer entry placed on that entry's timestamps.
	 */
	private void drawLine(Canvas canvas) {

		Paint circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setAntiAlias(true);

		Logger.i("info",
				"====drawLine()==getScreenPixelsWidth="
						+ DeviceUtil.getScreenPixelsWidth());
		int screenWidth = DeviceUtil.getScreenPixelsWidth();
		circlePaint.setStrokeWidth(screenWidth >= 1080 ? 4 : screenWidth >= 720 ? 3
				: 2);
		int index = this.index;

		for (Map.Entry<String, Map<String, ArrayList<float[]>>> m : values
				.entrySet()) {
			Map<String, ArrayList<float[]>> val = m.getValue();
			// If this is null, or shorter than a series, the points without a timestamp sit at x =
			// margin.
			ArrayList<String> times = sel_map_time.get(m.getKey());

			for (String key : val.keySet()) {
				if (TextUtils.isEmpty(key)) {
					circlePaint.setColor(getResources().getColor(R.color.black));
				} else {
					int Color = StrUtil.strToColor(key);
					circlePaint.setColor(Color);
				}

				ArrayList<float[]> value = val.get(key);

				int length = value.size();
				// Pixels per percentage point, the same factor as scale in drawGSLine.
				float precentage = (height - marginTop) / (yBig - ySmall);
				float old_y = 0;
				float old_x = 0;
				for (int i = 0; i < length; i++) { // 在这里去改变数据在刻度上的值

					// 由于一个开始与结束的圆点属于一个线段
					float x = margin;

					// 计算在X轴上的位置
					if (times != null && i < times.size()) {
						long time = StrUtil.toLong(times.get(i));
						if (l_right_time - l_left_time == 0) {
							x = margin;
						} else {
							// The math is long arithmetic truncated to whole pixels. Example: left
							// 1000, right 2000, time 1500, width 1000, margin 80 gives 80 + 500 *
							// 920 / 1000 = 540.
							x = margin
									+ (time - l_left_time)
											* (width - margin)
											/ (l_right_time - l_left_time);
						}
					}

					float y = 0;
					if (yBig == ySmall) {
						y = height / 2 + marginTop;
					} else {
						// Example with height 450, marginTop 20, range 24 to 40: a value of 32
						// gives (40 - 32) * 26.875 + 20 + 2 = 237.
						y = (yBig - value.get(i)[index]) * precentage
								+ marginTop + 2;
					}

					// Dots have radius 4 and are centred 2 px left of x; the next segment starts
					// from the stored old_x and old_y.
					canvas.drawCircle(x - 2, y - 0, 4, circlePaint);

					if (i > 0) {
						canvas.drawLine(old_x, old_y, x - 2, y - 0, circlePaint);
					}

					// 如果是最后一个点，视点向后划线
					if (i == length - 1) {
						if (x < width) {
							canvas.drawCircle(width, y, 4, circlePaint);
							canvas.drawLine(x, y, width, y, circlePaint);
						}
					}

					old_x = x - 2;
					old_y = y - 2;
				}

				// index picks which entry of each float[] is plotted and moves on once per series,
				// wrapping after 2, so each float[] needs at least three entries. It is a local
				// copy, so every draw starts from the index that was set.
				index++;
				Logger.i("-------index---draw--->" + index);
				if (index == 3) {
					index = 0;
				}
			}
		}
	}

	private void initData() {
		density = DeviceUtil.getScreenDensity();
		height = DeviceUtil.dip2px(150);
		if (!customWidth) {
			width = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(30);
		}

		int screenWidth = DeviceUtil.getScreenPixelsWidth();
		// Only screens 1080 px or wider get 80; every narrower width, including 720 and up, gets
		// 65.
		if (screenWidth >= 1080) {
			margin = 80;
		} else if (screenWidth >= 720) {
			margin = 65;
		} else {
			margin = 65;
		}

	}

	private boolean customWidth = false;

	/**
	 * After this call initData stops overwriting width on later draws. It does not trigger a
	 * redraw itself.
	 */
	public void setViewWidth(int width) {
		this.width = width;
		this.customWidth = true;
	}

	/**
	 * The arguments are yBig first and then ySmall; the new range shows on the next draw.
	 */
	public void setValues(int yBig, int ySmall) {
		this.ySmall = ySmall;
		this.yBig = yBig;
		Logger.i("=====ySmall==" + this.ySmall + "=======" + yBig);
	}

	private boolean is_show_gs;
	private float gs_y;
	private String gs_color;
	private String gs_name;

	/**
	 * 突出显示的线条
	 * @param show
	 * @param y
	 * @param color
	 * @param name
	 */
	public void setGSLine(String show, float y, String color, String name) {

		// Only the exact string "1" turns the highlight on; null, empty or any other value hides
		// it. y, colour and name are stored either way.
		if (TextUtils.isEmpty(show)) {
			is_show_gs = false;
		} else {
			if ("1".equals(show)) {
				is_show_gs = true;
			} else {
				is_show_gs = false;
			}
		}

		this.gs_y = y;
		this.gs_color = color;
		this.gs_name = name;

		Logger.i("=====setGSLine==" + show + "=======" + y);
	}

	/**
	 * The map is kept as given and not copied, so later changes to it by the caller show on the
	 * next draw.
	 */
	public void setLinesValue(Map<String, Map<String, ArrayList<float[]>>> values) {
		this.values = values;
	}

	public void setLinesValueTimes(Map<String, ArrayList<String>> times) {
		this.sel_map_time = times;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLeftValues(String title) {
		leftValue = title;
	}

	/**
	 * 时间
	 * 
	 * @param start
	 * @param end
	 */
	public void setTimeValue(String start, String end) {
		// The labels always get their fixed prefixes, so even empty inputs produce visible text.
		leftTime = "(初)" + start;
		rightTime = "(即)" + end;
	}

	private long l_left_time, l_right_time;

	/**
	 * 时间 与当前时间的距离
	 * 
	 * @param start
	 * @param end
	 * @param curr_time
	 */
	public void setTimeValue(long start, long end, long curr_time) {

		// The raw bounds are used by drawLine for the x mapping even when they are 0 or negative;
		// only the labels go blank for those values.
		l_left_time = start;
		l_right_time = end;

		// Each positive bound is formatted relative to curr_time by Tools.getTimeForOdds.
		String m1 = l_left_time <= 0 ? "" : Tools.getTimeForOdds(curr_time,
				l_left_time);
		String m2 = l_right_time <= 0 ? ""
				: Tools.getTimeForOdds(curr_time, l_right_time);

		setTimeValue(m1, m2);
	}
}
