/*
 * A LinearLayout that inflates home_star_fxs_view into itself and keeps references to its title
 * and count texts, its list and its right-hand container. setData shows or hides the whole view
 * depending on whether the list has any rows.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.OverseaIndexBean;

import java.util.List;

public class HomeFXSView extends LinearLayout implements View.OnClickListener {

    private RecyclerView rcLive;
    boolean isDetail = false;
    private TextView tvLiveCount, tvLiveTitle, tvLiveMoreCount,tvLiveRightTitle;
    private RelativeLayout rlRight;
    private Context context;

    /**
     * Both constructors store the context and inflate the layout, so the view works both from XML
     * (this one) and from code.
     */
    public HomeFXSView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initview(context);
    }

    public HomeFXSView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    private void initview(Context context) {

        // With attachToRoot true, the layout's views become children of this view and the returned
        // view is this view itself, so the lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_star_fxs_view, this, true);
        tvLiveTitle = view.findViewById(R.id.tvLiveTitle);
        tvLiveRightTitle = view.findViewById(R.id.tvLiveRightTitle);
        tvLiveCount = view.findViewById(R.id.tvLiveCount);
        tvLiveMoreCount = view.findViewById(R.id.tvLiveMoreCount);
        rcLive = view.findViewById(R.id.rcLive);
        rlRight = view.findViewById(R.id.rlRight);


    }
    public void setData( List<OverseaIndexBean> list, String title){
        // The short form forwards with right set to -1 and right1 as an empty string.
        setData(list, title,-1,"");
    }
    public void setData( List<OverseaIndexBean> list, String title,int right,String right1) {
        try {
            // A null or empty list hides the whole view and returns early. Any non-empty list
            // makes the view visible again.
            if (list == null || list.size() <= 0) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {

    }


}
