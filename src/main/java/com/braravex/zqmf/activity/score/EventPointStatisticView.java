/*
 * Fills one statistic block of a match page: a team-name header, a tip text and one detail view
 * chosen by a numeric type. setDataForView takes the type and an untyped bean, casts the bean to
 * the matching class and joins the bean's tips into the tip text. It then hands the bean to the
 * half-time, percent, time-distribution or rank view and tells epv_expand which child to toggle.
 * setData is a separate entry for the tactics block; it hides the other detail views and fills
 * evp_zhanshu. Both methods use the child views bound once in initView.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPOddChangeBean;
import com.braravex.zqmf.activity.score.bean.EPStatsBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.bean.EPTechCompareBean;
import com.braravex.zqmf.activity.score.bean.EPTechDiffBean;
import com.braravex.zqmf.activity.score.bean.EPTechGoalBean;
import com.braravex.zqmf.activity.score.bean.EPTechMinBean;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;

public class EventPointStatisticView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private EventPointSubHeadView esv_shot_sub_head;//球队名称头部
    private TextView tv_statistic_item;//提示内容
    private EventPointZhanShuView evp_zhanshu;//战术
    private EventPointPercentsView evp_percents;//技术对比
    private EventPointDistributesView evp_distributes;//时间段分布
    private EventPointStatCSView evp_cs;//半场指数
    private LinearLayout ll_statistic_child;//技术统计提示内容 战术统计
    private LinearLayout ll_statistic_other;//其他布局就是展示两端

    private EventPointExpandView epv_expand;//收起展开
    public EventPointStatisticView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public EventPointStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView(){
        // The layout is attached to this view, so every holder below refers to a child of this
        // LinearLayout.
        View v = LayoutInflater.from(context).inflate(
                R.layout.score_new_statistic, this, true);
        esv_shot_sub_head = (EventPointSubHeadView)v.findViewById(R.id.esv_shot_sub_head);
        ll_statistic_other = (LinearLayout)v.findViewById(R.id.ll_statistic_other);

        tv_statistic_item = (TextView)v.findViewById(R.id.tv_statistic_item);

        ll_statistic_child  = (LinearLayout)v.findViewById(R.id.ll_statistic_child);
        epv_expand = (EventPointExpandView)v.findViewById(R.id.epv_expand);
        evp_cs = (EventPointStatCSView)v.findViewById(R.id.evp_cs);
        evp_zhanshu = (EventPointZhanShuView)v.findViewById(R.id.evp_zhanshu);
        evp_percents = (EventPointPercentsView)v.findViewById(R.id.evp_percents);
        evp_distributes = (EventPointDistributesView)v.findViewById(R.id.evp_distributes);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 战术统计
     * @param headname
     * @param team //主场 客场
     */
    public void setData(String headname,EPTeamNameBean team,EPTechPointBean techPoint){
        // For the tactics block, epv_expand is pointed at evp_cs and then hidden. evp_cs,
        // evp_percents and evp_distributes are hidden too, so only evp_zhanshu shows, filled with
        // team and techPoint.
        epv_expand.setChildView(evp_cs);
        ll_statistic_child.setVisibility(VISIBLE);
        esv_shot_sub_head.setHeadName(headname);
        String[] Tips=techPoint.getTips();
        // Tips are joined with a newline between entries and none after the last, for example
        // {"a","b"} gives "a\nb". When getTips returns null, setText is skipped and the earlier
        // text stays.
        String strTips="";
        if(Tips!=null)
        {
            for (int j=0;j<Tips.length;j++)
            {
                if(j!=Tips.length-1)
                {
                    strTips +=Tips[j]+"\n";
                }
                else
                {
                    strTips +=Tips[j];
                }
            }

            tv_statistic_item.setText(strTips);
        }
        epv_expand.setVisibility(GONE);
        // These null checks cover views the layout might lack; epv_expand and evp_zhanshu are used
        // without a check, so the layout must contain them.
        if(evp_cs!=null) {
            evp_cs.setVisibility(GONE);
        }
        if(evp_percents!=null) {
            evp_percents.setVisibility(GONE);
        }
        if(evp_distributes!=null) {
            evp_distributes.setVisibility(GONE);
        }
        evp_zhanshu.setVisibility(VISIBLE);
        evp_zhanshu.setData(team,techPoint);
    }

    /**
     * type 1 无内容 2半场指数 3先进球 4上下半场 5战术 6技术对比 7时间段 8欧指
     * @param type
     * @param headname
     * @param o
     */
    public void setDataForView(int type,String headname,Object o){
        // Every type starts with evp_cs as the expand child; cases 5 to 8 replace it, while type 1
        // and unknown types keep it.
        epv_expand.setChildView(evp_cs);
        esv_shot_sub_head.setHeadName(headname);
        EPStatsBean statsBean = null;
        EPTechGoalBean epTechGoalBean = null;
        EPTechDiffBean epTechDiffBean = null;
        EPTechCompareBean compareBean = null;
        EPTechMinBean minBean = null;
        EPOddChangeBean oddChangeBean = null;
        String[] Tips=null;
        String strTips="";
        // o must be the class that matches the type: 2 EPStatsBean, 3 EPTechGoalBean, 4
        // EPTechDiffBean, 6 EPTechCompareBean, 7 EPTechMinBean, 8 EPOddChangeBean. Any other class
        // throws ClassCastException at the cast, and null throws NullPointerException at getTips.
        // Types 1 and 5 never read o.
        switch (type){
            case 1:
                // Type 1 hides the tip area and the half-time view, which leaves only the header.
                ll_statistic_child.setVisibility(GONE);
                evp_cs.setVisibility(GONE);
                break;
            case 2:
                //半场指数
                ll_statistic_child.setVisibility(VISIBLE);
                statsBean = (EPStatsBean)o;
                Tips=statsBean.getTips();
                if(Tips!=null)
                {
                    // This join works like the one in setData; strTips starts empty on each call,
                    // so tips from an earlier call never carry over.
                    for (int j=0;j<Tips.length;j++)
                    {
                        if(j!=Tips.length-1)
                        {
                            strTips +=Tips[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips[j];
                        }
                    }
                    tv_statistic_item.setText(strTips);
                }
                // evp_cs swaps its tabs to half-time win, draw and loss for this bean and shows
                // the win values first.
                evp_cs.setData(statsBean);
                break;
            case 3:
                //先进球
                ll_statistic_child.setVisibility(VISIBLE);
                epTechGoalBean = (EPTechGoalBean)o;
                Tips=epTechGoalBean.getTips();
                if(Tips!=null)
                {
                    for (int j=0;j<Tips.length;j++)
                    {
                        if(j!=Tips.length-1)
                        {
                            strTips +=Tips[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips[j];
                        }
                    }
                    tv_statistic_item.setText(strTips);
                }
                evp_cs.setData(epTechGoalBean);
                break;
            case 4:
                //上下半场
                ll_statistic_child.setVisibility(VISIBLE);
                epTechDiffBean = (EPTechDiffBean)o;
                Tips=epTechDiffBean.getTips();
                if(Tips!=null)
                {
                    for (int j=0;j<Tips.length;j++)
                    {
                        if(j!=Tips.length-1)
                        {
                            strTips +=Tips[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips[j];
                        }
                    }
                    tv_statistic_item.setText(strTips);
                }
                evp_cs.setData(epTechDiffBean);
                break;
            case 5:
                //战术
                ll_statistic_child.setVisibility(VISIBLE);
                String[] Tips1=null;
                if(Tips1!=null)
                {
                    for (int j=0;j<Tips1.length;j++)
                    {
                        if(j!=Tips1.length-1)
                        {
                            strTips +=Tips1[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips1[j];
                        }
                    }
                }
                // For type 5 the tip text becomes the empty strTips, evp_cs is hidden and
                // evp_zhanshu becomes the expand child.
                tv_statistic_item.setText(strTips);
                evp_cs.setVisibility(GONE);
                epv_expand.setChildView(evp_zhanshu);
                break;
            case 6:
                //技术对比
                compareBean = (EPTechCompareBean)o;
                ll_statistic_child.setVisibility(VISIBLE);
                Tips=compareBean.getTips();
                if(Tips!=null)
                {
                    for (int j=0;j<Tips.length;j++)
                    {
                        if(j!=Tips.length-1)
                        {
                            strTips +=Tips[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips[j];
                        }
                    }
                    tv_statistic_item.setText(strTips);
                }
                // evp_cs and evp_distributes are hidden, and evp_percents becomes the expand child
                // with this bean.
                evp_cs.setVisibility(GONE);
                epv_expand.setChildView(evp_percents);
                evp_percents.setData(compareBean);
                evp_distributes.setVisibility(GONE);
                break;
            case 7:
                //时间段分布
                minBean = (EPTechMinBean)o;
                ll_statistic_child.setVisibility(VISIBLE);
                Tips=minBean.getTips();
                if(Tips!=null)
                {
                    for (int j=0;j<Tips.length;j++)
                    {
                        if(j!=Tips.length-1)
                        {
                            strTips +=Tips[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips[j];
                        }
                    }
                    tv_statistic_item.setText(strTips);
                }
                evp_cs.setVisibility(GONE);
                // The distribution view is filled only when the bean has at least one data entry.
                // With null or empty data, the expand view gets a null child and evp_distributes
                // is not touched.
                if(minBean!=null&&minBean.getData()!=null&&minBean.getData().size()>0)
                {
                    epv_expand.setChildView(evp_distributes);
                    evp_distributes.setData(minBean);
                }
                else
                {
                    epv_expand.setChildView(null);
                }
                break;
            case 8:
                //欧指
                oddChangeBean = (EPOddChangeBean) o;
                ll_statistic_child.setVisibility(VISIBLE);
                Tips=oddChangeBean.getTips();
                if(Tips!=null)
                {
                    for (int j=0;j<Tips.length;j++)
                    {
                        if(j!=Tips.length-1)
                        {
                            strTips +=Tips[j]+"\n";
                        }
                        else
                        {
                            strTips +=Tips[j];
                        }
                    }
                    tv_statistic_item.setText(strTips);
                }
                // The container is cleared first, so repeated calls hold one fresh
                // EventPointRankCView rather than stacking a new one each time. The container
                // itself, not the rank view, becomes the expand child.
                ll_statistic_other.removeAllViews();
                EventPointRankCView epc = new EventPointRankCView(context);
                epc.setData(oddChangeBean);
                ll_statistic_other.addView(epc);
                evp_cs.setVisibility(GONE);
                epv_expand.setChildView(ll_statistic_other);
                break;
            default:
                break;
        }
    }
}
