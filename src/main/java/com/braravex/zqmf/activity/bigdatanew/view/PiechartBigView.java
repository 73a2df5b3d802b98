/*
 * setRecomment1Data() stores the list, replacing null with an empty one, and calls invalidate().
 * onDraw() then sums all counts and returns early when the sum is not positive. Otherwise it draws
 * each entry as a clockwise wedge of a circle centred in the view, starting at the top.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.bean.PagerHomeUserBean;

import java.util.ArrayList;

/**
 * Pie chart of win, draw and loss shares: one slice per entry, sized by its count.
 */
public class PiechartBigView extends View {

    /**
     * Slice i takes COLORS[i % 3], so a fourth entry would reuse the first colour.
     */
    private static final int[] COLORS = {Color.parseColor("#E84C3D"), Color.parseColor("#F1C40F"),
            Color.parseColor("#3498DB")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset by set(), so onDraw allocates nothing.
     */
    private final RectF oval = new RectF();
    private ArrayList<PagerHomeUserBean.LeagueBean> data = new ArrayList<PagerHomeUserBean.LeagueBean>();

    public PiechartBigView(Context context) {
        super(context);
    }

    public PiechartBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecomment1Data(BasicActivity activity, ArrayList<PagerHomeUserBean.LeagueBean> data) {
        this.data = data == null ? new ArrayList<PagerHomeUserBean.LeagueBean>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = 0;
        for (PagerHomeUserBean.LeagueBean bean : data) {
            total += bean.getCount();
        }
        // An empty list or all-zero counts would make every sweep divide by zero, so nothing is
        // drawn.
        if (total <= 0) {
            return;
        }
        // The pie fits the shorter side. For a 300×200 view, size is 200 and the oval spans (50,0)
        // to (250,200).
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // -90 degrees points straight up, and Canvas angles grow clockwise.
        float start = -90;
        for (int i = 0; i < data.size(); i++) {
            // Each sweep is computed in float. Counts 5, 3 and 2 give a total of 10 and sweeps of
            // 180, 108 and 72, which together fill 360.
            float sweep = 360f * data.get(i).getCount() / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
