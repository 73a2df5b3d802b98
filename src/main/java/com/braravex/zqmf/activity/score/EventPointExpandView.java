/*
 * Provides an arrow button that shows or hides a child view supplied from outside, and keeps that
 * child registered with the MagicExpandCallBack singleton. The child comes in through setChildView
 * (made visible, up arrow) or setChildView1 (visibility left as is, down arrow), and both record
 * the singleton's current expand number. Attaching to a window registers the child under that
 * number, and detaching removes it. A click switches the child between VISIBLE and GONE; on
 * collapse, the child's index is looked up and, if it is not negative, posted in a HallChatBean on
 * the default EventBus.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallChatBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.receiver.MagicExpandCallBack;

import de.greenrobot.event.EventBus;

/**
 * 此集锦一开始的状态是扩展状态的，展开状态的childView即为后面的view传过来
 */
public class EventPointExpandView extends LinearLayout implements View.OnClickListener {
    /**
     * The arrow image; its drawable is kept in line with the child's state (up while shown, down
     * while hidden).
     */
    private ImageView iv_score_new_expand;
    private Context context;
    public EventPointExpandView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public EventPointExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (childView!=null) {
            MagicExpandCallBack.getInst().addExpandView(childView, number);
        }
    }

    private void initView() {
        View convertView = LayoutInflater.from(context).inflate(R.layout.score_new_expand, this, true);
        iv_score_new_expand = (ImageView) convertView.findViewById(R.id.iv_score_new_expand);
        iv_score_new_expand.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_score_new_expand:
                Logger.i("------childView---->"+childView);
                // Without a child, a click only logs and changes nothing.
                if (childView != null) {
                    // Only GONE counts as collapsed; a child that is INVISIBLE is treated as shown
                    // and is set to GONE on the click.
                    if (childView.getVisibility() == GONE) {
                        childView.setVisibility(VISIBLE);
                        iv_score_new_expand.setImageResource(R.drawable.cube_up);
                    } else {
                        childView.setVisibility(GONE);
                        iv_score_new_expand.setImageResource(R.drawable.cube_down);
                        // The index is looked up after the child is hidden, and a negative index
                        // means no event is posted.
                        int position = MagicExpandCallBack.getInst().getViewIndex(childView);
                        Log.i("android_xw","当前下标：" + position);
                        //如果下标有效则通知更新
                        if (position>=0) {
                            HallChatBean bean=new HallChatBean();
                            bean.setPosition(position);
                            EventBus.getDefault().post(bean);
                        }
                    }
                }
                break;
        }
    }

    private View childView;
    private int number;
    /**
     * childView must be non-null here, since setVisibility is called on it right away.
     */
    public void setChildView(View childView) {
        this.childView = childView;
        this.childView.setVisibility(VISIBLE);
        iv_score_new_expand.setImageResource(R.drawable.cube_up);
        number = MagicExpandCallBack.getInst().getExpandNumber();
    }
    /**
     * Sets the down arrow without changing the child's visibility; the next click still decides
     * what to do from the child's actual visibility, not from the icon.
     */
    public void setChildView1(View childView) {
        iv_score_new_expand.setImageResource(R.drawable.cube_down);
        this.childView = childView;
        number = MagicExpandCallBack.getInst().getExpandNumber();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MagicExpandCallBack.getInst().removeView(childView);
    }

    /**
     * Shows the collapsed arrow and removes the click listener, so the child can no longer be
     * toggled from this view; the child's visibility is not changed.
     */
    public void setViewRes() {
        iv_score_new_expand.setImageResource(R.drawable.cube_down);
        iv_score_new_expand.setOnClickListener(null);
    }
}
