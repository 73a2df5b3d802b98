/*
 * Custom view that draws an odds trend chart. It draws a framed box with time and team labels, a
 * light blue area between topList and the values line, a light pink area between the values line
 * and bottomList, and the values polyline with dots on top. Callers set data through the setters,
 * and onDraw reads them on every pass, recomputing sizes from the screen in initData. Y values map
 * linearly from [ySmall, yBig] onto the box height, and x positions map each point's time in
 * l_times between l_left_time and l_right_time.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 变化曲线填充
 */

public class AreaChartView extends View {
    private Paint paint = new Paint();
    private Context context;
    private int height = 0;
    private int width = 0;
    /**
     * Fill alpha for both areas, 204 of 255, which is 80% opaque.
     */
    private final int alpha = 204;

    private int strokeWidth = 2;
    private final int number = 4;//y轴刻度显示
    private int margin = 50;
    private final int marginTop = 20;
    private float density = 0.00f;
    private String color = "#FF0000";//线的颜色
    private float maxValue = 0.00f;
    private float minValue = 0.00f;
    private float asianValue = 0.00f;
    private String leftTime = "";
    private String rightTime = "";
    private List<Long> l_times;
    private long l_left_time, l_right_time;
    /**
     * ySmall and yBig bound the y scale: yBig maps to marginTop and ySmall to height. yBig must
     * exceed ySmall for the scale to be positive and finite.
     */
    private float ySmall = -0.5f;
    private float yBig = 2.5f;
    private String rightTitle = "走势线";
    private String topTeam = "";
    private String bottomTeam = "";
    /**
     * Each index here also picks the matching time in l_times and the matching entries in topList
     * and bottomList.
     */
    private List<Float> values = new ArrayList<>();//走势线显示数据
    private List<Float> topList = new ArrayList<>();
    private List<Float> bottomList = new ArrayList<>();
    private String left_line_tag = "";

    public AreaChartView(Context context) {
        super(context);
        this.context = context;
    }

    public AreaChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initview(canvas);
    }

    /**
     * initData runs on every pass, so the layout follows the screen width rather than the view's
     * measured size.
     */
    private void initview(Canvas canvas) {
        initData();
        paint.setColor(getResources().getColor(R.color.thingrey));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(margin + 0, marginTop, width, height, paint);//画大矩形
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
        textPaint.setColor(getResources().getColor(R.color.thingrey));
        float leftWidth = textPaint.measureText(rightTime);
        // The right time label ends margin px before the frame's right edge.
        canvas.drawText(rightTime, width - leftWidth - margin,
                height + 10 * density, textPaint);//x轴时间刻度
        canvas.drawText(leftTime, margin, height + 10 * density, textPaint);
        canvas.drawText(topTeam, margin + 10, 10 * density + marginTop, textPaint);
        canvas.drawText(bottomTeam, margin + 10, height - 5 * density, textPaint);
        canvas.drawText("指数", 5, 28, textPaint);

        Paint paint1 = new Paint();
        paint1.setStrokeWidth(1);
        paint1.setColor(getResources().getColor(R.color.thingrey));
        int duration = (height - marginTop) / number;
        // Fills go first and the line last, so the polyline and dots sit on top of both areas.
        // With no values only the frame and labels appear, and values.get(0) below is never
        // reached on an empty list.
        if (values.size() > 0) {

            drawY(canvas);//画y轴刻度值
            drawTopArea(canvas);//上部分面积填充
            drawBottomArea(canvas);//下部分面积填充
            drawLine(canvas);//曲线
        }
    }

    private void drawY(Canvas canvas) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
        textPaint.setColor(getResources().getColor(R.color.thingrey));
        int yBuff = height;
        float interval = yBig - ySmall;
    }

    private void drawLine(Canvas canvas) {
        Paint paint1 = new Paint();
        paint1.setColor(StrUtil.strToColor(color));
        paint1.setStyle(Paint.Style.FILL);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(2f);
        int size = values.size();
        int mwidth = width;
        int margin1 = margin;
        float x0 = 0, y0 = 0;
        float sh = height - marginTop;
        // Worked example: height 450 and marginTop 20 give sh 430; yBig 2.5 and ySmall -0.5 give
        // scale 143.33, so value 1.0 lands at y = 20 + 1.5 * 143.33 = 235.
        float scale = sh / (yBig - ySmall);
        for (int i = 0; i < size; i++) {
            float x = margin;//默认放第一个数据的X坐标（否则点不连续）
            if (l_times != null && l_times.size() > 0) {//点根据时间区间变化
                // Points past the end of l_times reuse the last time, so they share that time's x
                // unless the left and right bounds are equal.
                if (l_times.size() > i) {
                    x = getXwidth(l_times.get(i), i);
                } else x = getXwidth(l_times.get(l_times.size() - 1), i);
            }

            float y = marginTop + (yBig - values.get(i)) * scale;
            // With strokeWidth 2 this shifts the point 2 px upward.
            y += strokeWidth * 2 - 6;//作为修正(为了能在y轴最大值处显示完整的圆点)

            canvas.drawCircle(x - 1, y, 4, paint1);//数据点
            if (i > 0) {
                canvas.drawLine(x0, y0, x, y, paint1);
            }
            // The next segment starts 2 px right of this point's x, while the dot is drawn 1 px
            // left of it.
            x0 = x + 2;
            y0 = y;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
        textPaint.setColor(getResources().getColor(R.color.thingrey));
        // Both labels sit at the first point's height: the tag near the left edge, and the title
        // just above the line inside the frame.
        float y = marginTop + (yBig - values.get(0)) * scale;
        canvas.drawText(left_line_tag, 7, y + strokeWidth * 2, textPaint);
        textPaint.setColor(getResources().getColor(R.color.black));
        canvas.drawText(rightTitle, margin + 5, y - 10, textPaint);
    }

    private void drawTopArea(Canvas canvas) {
        Path path = new Path();
        Paint paint1 = new Paint();
        paint1.setColor(getResources().getColor(R.color.light_blue));
        paint1.setStyle(Paint.Style.FILL);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(2f);
        paint1.setAlpha(alpha);
        int size = values.size();
        int mwidth = width;
        int margin1 = margin;
        float sh = height - marginTop;
        float scale = sh / (yBig - ySmall);
        // topList needs at least as many entries as values, since its indices run up to
        // values.size() - 1.
        float y = marginTop + (yBig - topList.get(0)) * scale;
        path.moveTo(margin1, y);//从左端顶部开始画
        for (int i = 1; i < size; i++) {
            float x = margin;
            if (l_times != null && l_times.size() > 0) {//点根据时间区间变化
                if (l_times.size() > i) {
                    x = getXwidth(l_times.get(i), i);
                } else {
                    x = getXwidth(l_times.get(l_times.size() - 1), i);
                }
            }
            y = marginTop + (yBig - topList.get(i)) * scale;
            y += strokeWidth * 2;//作为修正(为了能在y轴最大值处显示完整的圆点)
            // Clamps the upper edge to the frame top so the fill never rises above the box.
            if (y < marginTop) y = marginTop;
            path.lineTo(x, y);
        }
        //折返部分，底边-折返部分-封闭整个path
        List<Float> mBottomList = new ArrayList<>();
        // Collects values.size() - 1 items, and only their count is used. The loop below walks
        // indices values.size() - 1 down to 0, retracing the values line right to left to close
        // the band.
        for (int i = values.size() - 1; i > 0; i--) {
            mBottomList.add(values.get(i));//将传入的集合进行反转，而后绘制出的底线部分才会与上部分吻合
        }
        for (int i = mBottomList.size(); i >= 0; i--) {
            float x = margin;
            if (l_times != null && l_times.size() > 0) {//点根据时间区间变化
                if (l_times.size() > i) {
                    x = getXwidth(l_times.get(i), i);
                } else {
                    x = getXwidth(l_times.get(l_times.size() - 1), i);
                }
            }
            // Unlike the upper edge, this edge gets no stroke correction, so it follows the
            // unshifted line.
            y = marginTop + (yBig - values.get(i)) * scale;//.绘制底部分(反转)
            path.lineTo(x, y);
        }
        path.close();//封闭path
        canvas.drawPath(path, paint1);
    }

    private void drawBottomArea(Canvas canvas) {
        Path path = new Path();
        Paint paint1 = new Paint();
        paint1.setColor(getResources().getColor(R.color.light_pink));
        paint1.setStyle(Paint.Style.FILL);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(2f);
        paint1.setAlpha(alpha);
        int size = values.size();
        int mwidth = width;
        int margin1 = margin;
        float sh = this.height - marginTop;
        float scale = sh / (yBig - ySmall);
        // Lower band starts on the values line at the left margin and runs along it before
        // returning along bottomList.
        float y = marginTop + (yBig - values.get(0)) * scale;
        path.moveTo(margin1, y);
        for (int i = 1; i < size; i++) {
            float x = margin;
            if (l_times != null && l_times.size() > 0) {//点根据时间区间变化
                if (l_times.size() > i) {
                    x = getXwidth(l_times.get(i), i);
                } else {
                    x = getXwidth(l_times.get(l_times.size() - 1), i);
                }
            }
            y = marginTop + (yBig - values.get(i)) * scale;
            path.lineTo(x, y);
        }
        List<Float> mBottomList = new ArrayList<>();
        // Only the count matters here: the return loop visits bottomList indices from its last
        // down to 0. bottomList must hold at least one entry, and each index also looks up
        // l_times.
        for (int i = bottomList.size() - 1; i > 0; i--) {
            mBottomList.add(bottomList.get(i));//将传入的集合进行反转，而后绘制出的底线部分才会与上部分吻合
        }
        for (int i = mBottomList.size(); i >= 0; i--) {
            float x = margin;
            if (l_times != null && l_times.size() > 0) {//点根据时间区间变化
                if (l_times.size() > i) {
                    x = getXwidth(l_times.get(i), i);
                } else {
                    x = getXwidth(l_times.get(l_times.size() - 1), i);
                }
            }
            y = marginTop + (yBig - bottomList.get(i)) * scale;
            // Clamps the lower edge to the frame bottom.
            y = y > height ? height : y;//界限
            path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, paint1);
    }

    /**
     * Maps a time to x linearly between margin and width; for example, margin 70, width 1050, left
     * 0, right 1000 and l 500 give 70 + 500 * 980 / 1000 = 560. The math is done in long
     * arithmetic, so the fraction truncates before the result becomes a float.
     */
    private float getXwidth(long l, int i) {
        float x = margin;//默认放第一个数据的X坐标（否则点不连续）
        // Equal bounds would make the divisor zero, so this branch skips the division.
        if (l_right_time == l_left_time) {//左右时间相同时，首点在左端，其余在右端
            if (i == 0) {
                x = margin;
            } else {
                x = width;
            }
        } else {
            x = margin + ((l - l_left_time) * (width - margin)) / (l_right_time - l_left_time);
            // Only the right side is clamped; a time before l_left_time gives an x left of margin.
            if (x > width) x = width;
        }
        return x;
    }

    private void initData() {
        density = DeviceUtil.getScreenDensity();
        // The chart is 150 dp tall, and its width is the screen width minus 30 dp.
        height = DeviceUtil.dip2px(150);
        width = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(30);
        // Screens 1080 px wide or more get margin 70, those from 720 to 1079 get 60, and narrower
        // ones get 50.
        if (DeviceUtil.getScreenPixelsWidth() >= 1080) margin = 70;
        else if (DeviceUtil.getScreenPixelsWidth() >= 720) margin = 60;
        else margin = 50;
    }


    /**
     * The second argument becomes ySmall, the value drawn at the box bottom.
     */
    public void setValues(float yBig, float yMiddle) {
        this.yBig = yBig;
        this.ySmall = yMiddle;
    }

    public void setMaxValues(float maxValues, float minValues) {
        this.maxValue = maxValues;
        this.minValue = minValues;
    }

    public void setLineValues(List<Float> values) {
        this.values = values;
    }

    public void setLongTimes(List<Long> longs) {
        this.l_times = longs;
    }

    public void setColorValues(String color) {
        this.color = color;
    }

    public void setTopBottomVaules(List<Float> top, List<Float> bottom) {
        this.topList = top;
        this.bottomList = bottom;
    }


    public void setTimeValue(String left, String right) {
        this.leftTime = left;
        this.rightTime = right;
    }

    /**
     * Stores the time bounds used by getXwidth and builds the axis labels from them; a bound of
     * zero or less yields an empty label for that side.
     */
    public void setTimeValue(long limit_left, long limit_right, long init_time) {
        this.l_left_time = limit_left;
        this.l_right_time = limit_right;
        Logger.i("info", "=====l_left_time=" + l_left_time + "==l_right_time=" + l_right_time);
        String left = l_left_time <= 0 ? "" : Tools.getTimeForOdds(init_time, l_left_time);
        String right = limit_right > 0 ? Tools.getTimeForOdds(init_time, l_right_time) : "";
        this.setTimeValue(left, right);
    }


    public void setTeamValues(String top, String bottom) {
        this.topTeam = top;
        this.bottomTeam = bottom;
    }

    public void setAsianValue(float asianValue) {
        this.asianValue = asianValue;
    }

    public void setLeftLineTag(String left_line) {
        // Drops one leading minus, so "-0.25" shows as "0.25"; a null argument throws
        // NullPointerException.
        left_line_tag = left_line.startsWith("-") ? left_line.substring(1) : left_line;
    }
}
