/*
 * Renders a home and away pair of three-figure percentage rows, each with a donut gauge, that the
 * user switches between with tabs. Each setData overload puts its own tab titles into choose_view
 * and registers a listener that maps the tapped tab index to a pair of String arrays from the bean
 * it was given. It then shows tab 0 at once. All of them funnel into setValue, which writes the
 * first array to the first row of TextViews and arcProgress, and the second array to the second
 * row and arcProgress1.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPStatsBean;
import com.braravex.zqmf.activity.score.bean.EPTechDiffBean;
import com.braravex.zqmf.activity.score.bean.EPTechGoalBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.DonutProgress;

import java.util.ArrayList;

/**
 * Both constructors store the context and build the child views at once, so the view works whether
 * it is created in code or inflated from XML.
 */
public class EventPointStatCSView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private TextView tv_stats_win,tv_stats_draw,tv_stats_lose;
    private TextView tv_stats_win2,tv_stats_draw2,tv_stats_lose2;
    private DonutProgress arcProgress,arcProgress1;
    private LinearLayout ll_score_statch;//整个布局
    private ChooseView choose_view;

    private int type;
    private EPStatsBean statsBean;
    private EPTechGoalBean techGoalBean;
    private EPTechDiffBean diffBean;
    public EventPointStatCSView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public EventPointStatCSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView(){
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned v is this view; each findViewById below searches that tree.
        View v = LayoutInflater.from(context).inflate(
                R.layout.score_new_statchild, this, true);
        arcProgress = (DonutProgress) v.findViewById(R.id.arcProgress);
        arcProgress1 = (DonutProgress) v.findViewById(R.id.arcProgress1);
        choose_view = (ChooseView)v.findViewById(R.id.choose_view);
        tv_stats_win = (TextView)v.findViewById(R.id.tv_stats_win);
        tv_stats_draw = (TextView)v.findViewById(R.id.tv_stats_draw);
        tv_stats_lose = (TextView)v.findViewById(R.id.tv_stats_lose);

        tv_stats_win2 = (TextView)v.findViewById(R.id.tv_stats_win2);
        tv_stats_draw2 = (TextView)v.findViewById(R.id.tv_stats_draw2);
        tv_stats_lose2 = (TextView)v.findViewById(R.id.tv_stats_lose2);

        ll_score_statch  = (LinearLayout)v.findViewById(R.id.ll_score_statch);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /*先进球*/
    public  void setData(final EPTechGoalBean techGoalBean){
        this.techGoalBean = techGoalBean;
        ArrayList<String> tablist=new ArrayList<>();
        tablist.add("先进球");
        tablist.add("先丢球");
        choose_view.setTitles(tablist);
        // The listener captures the final parameter, not the field, so a tab tap reads from the
        // bean passed in this call.
        choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int pos) {
                // Only positions 0 and 1 are handled here; any other position leaves the display
                // unchanged.
                switch (pos){
                    case 0://先进球
                        setValue(techGoalBean.getHome_firstball_per(),techGoalBean.getAway_firstball_per());
                        break;
                    case 1://先丢球
                        setValue(techGoalBean.getHome_loseball_per(),techGoalBean.getAway_loseball_per());
                        break;
                }
            }
        });
        // Fills the rows with tab 0 values straight away, so the view shows data before any tap.
        setValue(techGoalBean.getHome_firstball_per(),techGoalBean.getAway_firstball_per());
    }

    /*上下半场*/
    public  void setData(final EPTechDiffBean diffBean){
        this.diffBean = diffBean;
        ArrayList<String> tablist=new ArrayList<>();
        tablist.add("上半区");
        tablist.add("下半区");
        choose_view.setTitles(tablist);
        choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int pos) {
                switch (pos){
                    case 0://上半区
                        setValue(diffBean.getHome_top_per(),diffBean.getAway_top_per());
                        break;
                    case 1://下半区
                        setValue(diffBean.getHome_down_per(),diffBean.getAway_down_per());
                        break;
                }
            }
        });
        // Shows the first tab's values at once, as the other overloads do.
        setValue(diffBean.getHome_top_per(),diffBean.getAway_top_per());
    }

    /*半场指数*/
    public  void setData(final EPStatsBean statsBean){
        this.statsBean = statsBean;
        ArrayList<String> tablist=new ArrayList<>();
        tablist.add("半胜");
        tablist.add("半平");
        tablist.add("半负");
        choose_view.setTitles(tablist);
        choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int pos) {
                // Three tabs here, so positions 0 to 2 map to the half-time win, draw and loss
                // arrays.
                switch (pos){
                    case 0://半胜
                        setValue(statsBean.getHome_half_win_per(),statsBean.getAway_half_win_per());
                        break;
                    case 1://半平
                        setValue(statsBean.getHome_half_draw_per(),statsBean.getAway_half_draw_per());
                        break;
                    case 2://半负
                        setValue(statsBean.getHome_half_lose_per(),statsBean.getAway_half_lose_per());
                        break;
                }
            }
        });
        setValue(statsBean.getHome_half_win_per(),statsBean.getAway_half_win_per());
    }

    /**
     * Each array is read as [win, draw, lose] percentage strings, for example {"0.5","0.3","0.2"}.
     * The whole block is hidden only when neither array has at least three entries. Otherwise each
     * array of length exactly 3 is written to its own row, and an array of any other length leaves
     * its row as it was.
     */
    private void setValue(String[] str,String[] str1){
        if((str==null||str.length<3)&&(str1==null||str1.length<3))
        {
            ll_score_statch.setVisibility(GONE);
        }
        else {
        if(str!=null&&str.length==3) {
            String homeWin=str[0];
            // A literal "0" is shown as "0%" directly; any other string goes through
            // StrUtil.formatPercent.
            if(homeWin.equals("0")){
                tv_stats_win.setText("0%");
            }else{
                tv_stats_win.setText(StrUtil.formatPercent(homeWin));
            }
        }
        if(str!=null&&str.length==3) {

                if(str[1].equals("0")){
                    tv_stats_draw.setText("0%");
                }else{
                    tv_stats_draw.setText(StrUtil.formatPercent(str[1]));
                }

            if(str[2].equals("0")){
                tv_stats_lose.setText("0%");
            }else  {
                tv_stats_lose.setText(StrUtil.formatPercent(str[2]));
            }

                Logger.i("-------->"+(int)(Double.parseDouble(str[2])*100));
                Logger.i("----333333---->"+(int)(Double.parseDouble(str[1])*100));
                // The gauge takes ints, so the lose share is multiplied by 100 and truncated, for
                // example "0.456" gives 45. The draw share is converted the same way for the
                // centre value, and the win share drives only the text. Double.parseDouble throws
                // NumberFormatException on a non-numeric string.
                arcProgress.setProgress((int)(Double.parseDouble(str[2])*100));
                arcProgress.setProgressCenter((int)(Double.parseDouble(str[1])*100));
        }
        if(str1!=null&&str1.length==3) {
            String awayWin=str1[0];
           if(awayWin.equals("0")){
                tv_stats_win2.setText("0%");
            }else{
                tv_stats_win2.setText(StrUtil.formatPercent(awayWin));
            }

            if(str1[1].equals("0")){
                tv_stats_draw2.setText("0%");
            }else{
                tv_stats_draw2.setText(StrUtil.formatPercent(str1[1]));
            }

            if(str1[2].equals("0")){
                tv_stats_lose2.setText("0%");
            }else  {
                tv_stats_lose2.setText(StrUtil.formatPercent(str1[2]));
            }

            Logger.i("---1111----->"+(int)( Double.parseDouble(str1[2]))*100);
            // The away gauge uses the same mapping; for example a lose share of "0.2" gives
            // progress 20.
            arcProgress1.setProgress((int)(Double.parseDouble(str1[2])*100));
            arcProgress1.setProgressCenter((int)(Double.parseDouble(str1[1])*100));
       }
    }
    }
}
