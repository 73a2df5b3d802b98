package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.StrUtil;

/**
 * One statistic of the old live page: the home figure, the statistic's name and the away figure,
 * over a bar splitting the two.
 */
public class ProgressView extends LinearLayout {

    private final TextView tv_stat;
    private final ProgressBar progress;

    public ProgressView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setPadding(16, 8, 16, 8);
        tv_stat = new TextView(activity);
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        addView(tv_stat);
        addView(progress);
    }

    public void setValue(Object home, Object away, Object event, Object unit) {
        String u = unit == null ? "" : String.valueOf(unit);
        tv_stat.setText(home + u + "    " + event + "    " + away + u);
        float h = StrUtil.toFloat(String.valueOf(home));
        float a = StrUtil.toFloat(String.valueOf(away));
        progress.setMax(100);
        progress.setProgress(h + a > 0 ? Math.round(h * 100 / (h + a)) : 50);
    }
}
