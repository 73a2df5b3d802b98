/*
 * A league section made of a title and a vertical container of match rows. setData trims surplus
 * rows, rebinds the rows that remain, inflates only the ones that are missing, and paints
 * alternate rows with a stripe color. A null league, or one with no matches, empties the
 * container.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.adapter.LiveAdapter;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.bean.ScheuleLeguaeBean;
import com.braravex.xiaoning.R;

import java.util.List;

public class ScheduleViewTilte extends LinearLayout {
    private TextView tvTitle; //标题
    /**
     * Container of ScheduleViewChildNewView rows, all built from the agenda child layout.
     */
    private LinearLayout layout_4;
    public ScheduleViewTilte(Context context) {
        super(context);
    }

    public ScheduleViewTilte(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public ScheduleViewTilte(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = (TextView) findViewById(R.id.tv_league_name);
        layout_4 = (LinearLayout)findViewById(R.id.layout);
    }

    /**
     * 赛程菜单列表数据加载
     * @param mBean
     * @param position
     * @param liveAdapter
     */
    public void setData(ScheuleLeguaeBean mBean, int position, LiveAdapter liveAdapter) {
        if(mBean != null) {
            tvTitle.setText(mBean.name);
            List<MatchBean> matchbeanList = mBean.matchBeanList;

            if(matchbeanList!=null&&matchbeanList.size()>0){
                // The count is taken before trimming. With 5 rows and 3 matches, removeViews(3, 2)
                // leaves rows 0 to 2 for reuse; with 2 rows and 4 matches, rows 0 and 1 are reused
                // and 2 and 3 are inflated.
                final int tableReuseCount = layout_4.getChildCount();
                if (matchbeanList.size() < tableReuseCount) {
                    layout_4.removeViews(matchbeanList.size(), tableReuseCount - matchbeanList.size());
                }
                for(int i = 0;i < matchbeanList.size();i++){
                    //将之前对于绑定好的空间进行复用
                    final ScheduleViewChildNewView scheduleViewChildNewView;
                    if (i < tableReuseCount) {
                        scheduleViewChildNewView = (ScheduleViewChildNewView) layout_4.getChildAt(i);
                    } else {
                        //缓存不够再次加载
                        scheduleViewChildNewView = (ScheduleViewChildNewView)
                                LayoutInflater.from(getContext()).inflate(R.layout.cubee_aiball_item_agenda_child,null);
                    }
                    //列表项赋值
                    scheduleViewChildNewView.setData(matchbeanList.get(i),position,liveAdapter);

                    // The second, fourth and later even rows get white_1a, and the rest get
                    // transparent; the color is set every time because reused rows keep their old
                    // one.
                    if(((i+1)%2) == 0)
                        scheduleViewChildNewView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_1a));
                    else
                        scheduleViewChildNewView.setBackgroundColor(Color.TRANSPARENT);
                    // Reused rows already have this parent; each new row is appended at index i,
                    // because the container then holds exactly i children.
                    if (scheduleViewChildNewView.getParent() == null) {
                        layout_4.addView(scheduleViewChildNewView);
                    }
                }
            }else{
                layout_4.removeAllViews();
            }
        }else{
            layout_4.removeAllViews();
        }
    }
}
