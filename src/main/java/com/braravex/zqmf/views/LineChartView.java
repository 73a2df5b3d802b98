/*
 * Draws a line chart from a copy of the given entries. Each entry's roi text is parsed to a
 * number, the values are scaled between a top margin and a bottom band left for labels, and every
 * point is drawn as a dot joined to the previous one with its count below. A grey line marks where
 * zero falls.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.zqmf.bean.PagerHomeUserBean;

import java.util.ArrayList;

/**
 * Line chart of return-on-investment values, one point per entry (each entry's count along the
 * bottom), with a zero line.
 */
public class LineChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<PagerHomeUserBean.RoiDataValuseBean> data = new ArrayList<PagerHomeUserBean.RoiDataValuseBean>();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLineChartData(ArrayList<PagerHomeUserBean.RoiDataValuseBean> list) {
        data.clear();
        if (list != null) {
            // The entries are copied into this view's own list, and a null list simply empties the
            // chart.
            data.addAll(list);
        }
        invalidate();
    }

    private static float roi(PagerHomeUserBean.RoiDataValuseBean bean) {
        try {
            // The percent sign is stripped, so "12.5%" becomes 12.5. A null roi or text that does
            // not parse counts as 0.
            return Float.parseFloat(bean.getRoi().replace("%", ""));
        } catch (Exception e) {
            return 0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        // Both bounds start at 0, so zero is always inside the plotted range and the zero line
        // stays on the chart.
        float max = 0, min = 0;
        for (PagerHomeUserBean.RoiDataValuseBean bean : data) {
            max = Math.max(max, roi(bean));
            min = Math.min(min, roi(bean));
        }
        // Avoids dividing by zero when every value is 0.
        float range = max - min == 0 ? 1 : max - min;
        float bottom = getHeight() - textPaint.getTextSize() * 2;
        float top = textPaint.getTextSize();
        float step = getWidth() / (float) data.size();
        // For values -10 and 30, the range is 40 and zero sits a quarter of the way up from the
        // bottom of the plotting area.
        float zeroY = bottom - (0 - min) / range * (bottom - top);
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, zeroY, getWidth(), zeroY, linePaint);
        linePaint.setColor(Color.rgb(0xE8, 0x4C, 0x3D));
        float lastX = 0, lastY = 0;
        for (int i = 0; i < data.size(); i++) {
            // Each point sits at the centre of its own equal slot. With a width of 300 and 3
            // entries, x is 50, 150 and 250.
            float x = step * i + step / 2;
            float y = bottom - (roi(data.get(i)) - min) / range * (bottom - top);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
            canvas.drawText(String.valueOf(data.get(i).getCount()), x, getHeight() - textPaint.getTextSize() / 2, textPaint);
            lastX = x;
            lastY = y;
        }
    }
}
