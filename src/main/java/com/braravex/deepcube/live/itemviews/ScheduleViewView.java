/*
 * The whole schedule card, with a message line and a list of league sections. setData reuses
 * existing ScheduleViewTilte children, drops extras and inflates the ones that are missing,
 * passing each its league data. New sections are added with one shared LayoutParams that gives a
 * 10dp bottom margin.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.live.adapter.LiveAdapter;
import com.braravex.deepcube.live.bean.ScheduleAllBean;
import com.braravex.deepcube.live.bean.ScheuleLeguaeBean;
import com.braravex.xiaoning.R;

import java.util.List;

public class ScheduleViewView extends RelativeLayout {
    private LinearLayout llMatch;
    private TextView tvMatchMsg;

    private LinearLayout.LayoutParams mLayoutParams;
    public ScheduleViewView(Context context) {
        super(context);
    }

    public ScheduleViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleViewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvMatchMsg = (TextView) findViewById(R.id.tv_match_msg);
        //赋值控件
        llMatch = (LinearLayout)findViewById(R.id.layout_match);
        // Built once in onFinishInflate and shared by every section added later, so setData
        // depends on inflation having finished.
        mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.bottomMargin  =  DeviceUtil.dip2px(getContext(),10);
    }

    public void setData(ScheduleAllBean mScheduleAllBean, int position, LiveAdapter liveAdapter) {
        if(mScheduleAllBean!=null) {
            // An empty or null msg leaves the text the view already shows.
            if(!TextUtils.isEmpty(mScheduleAllBean.msg))
                tvMatchMsg.setText(mScheduleAllBean.msg);//标题

            List<ScheuleLeguaeBean> matchBeanList = mScheduleAllBean.scheuleLeguaeBeans;
            //数据加载在List中
            if(matchBeanList!=null&&matchBeanList.size()>0){
                //layout复用
                final int tableReuseCount = llMatch.getChildCount();
                //数据接收数目小于缓存
                if (matchBeanList.size() < tableReuseCount) {
                    // For example, with 4 sections shown and 2 received, removeViews(2, 2) leaves
                    // the first two to be rebound.
                    llMatch.removeViews(matchBeanList.size(), tableReuseCount - matchBeanList.size());
                }

                for(int i = 0; i< matchBeanList.size(); i++){
                    //将之前对于绑定好的空间进行复用
                    final ScheduleViewTilte scheduleViewTilte;
                    if (i < tableReuseCount) {
                        scheduleViewTilte = (ScheduleViewTilte) llMatch.getChildAt(i);
                    } else {
                        //缓存不够再次加载
                        scheduleViewTilte = (ScheduleViewTilte)
                                LayoutInflater.from(getContext()).inflate(R.layout.cubee_aiball_item_agenda_child_title,null);
                    }
                    //列表项赋值
                    scheduleViewTilte.setData(matchBeanList.get(i),position,liveAdapter);
                    // Only newly inflated sections are added, and they take mLayoutParams; reused
                    // ones keep the params they were added with.
                    if (scheduleViewTilte.getParent() == null) {
                        llMatch.addView(scheduleViewTilte,mLayoutParams);
                    }
                }
            }else{
                // A missing or empty league list clears every section.
                llMatch.removeAllViews();
            }
        }else{
            llMatch.removeAllViews();
        }
    }
}
