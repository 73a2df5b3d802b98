/*
 * Shows the money plan module as a title over a vertical RecyclerView of VIP plans. The layout is
 * inflated into this view once, and setData updates the title and gives the plans to the adapter.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeR_vipAdapter;

import java.util.List;

/**
 * The money plan module: the VIP plans of the match in an {@link EvenCubeR_vipAdapter} list.
 */
public class EvenCubeR_vipView extends LinearLayout {

    private TextView tv_title;
    private EvenCubeR_vipAdapter adapter;

    public EvenCubeR_vipView(Context context) {
        this(context, null);
    }

    public EvenCubeR_vipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot true, so the views below are found on this view itself.
        LayoutInflater.from(context).inflate(R.layout.even_cube_r_vip_view, this, true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        RecyclerView rv_vip = (RecyclerView) findViewById(R.id.rv_vip);
        // A LinearLayoutManager with no orientation given lays the plans out vertically.
        rv_vip.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EvenCubeR_vipAdapter(context);
        rv_vip.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void setData(Activity activity, String name, Object plans, Object newStatus) {
        // The title is set even when plans are not a list.
        tv_title.setText(name);
        // Only a List reaches the adapter; any other value, null included, leaves the plans shown
        // before.
        if (plans instanceof List) {
            // The cast is unchecked, so elements of another type throw ClassCastException only
            // when read.
            adapter.setData((List<VipListBean.DataBean>) plans);
        }
    }
}
