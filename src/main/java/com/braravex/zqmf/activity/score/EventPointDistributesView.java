/*
 * Shows a tabbed panel with up to six distribution cells and two proportion bars for home and away
 * totals. setData stores the list of groups, makes each group's name a tab title and displays
 * group 0. After that, each tab click takes the group at that index from the stored list and runs
 * the same two steps: setDistributeVisible, then setDynamic. The stored list is the only state
 * shared between setData and the tab listener, so tab clicks do nothing until setData has run with
 * a non-empty list. The top row of cells is shown for any count from 1 to 6, and the bottom row
 * only from 4 upward.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.EPDistributeAdapter;
import com.braravex.zqmf.activity.score.bean.EPTechMinBean;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.MyDynamicHightView;

import java.util.ArrayList;
import java.util.List;

public class EventPointDistributesView extends LinearLayout{
    private Context context;
    /**
     * Six cell views, filled in order from data index 0 to 5; a cell that is not needed for the
     * current count keeps whatever data it was last given.
     */
    private EventPointDistributeView evp_distribute1,evp_distribute2,evp_distribute3,evp_distribute4,evp_distribute5,evp_distribute6;
    /**
     * Constructor for creating the view in code; like the XML constructor below, it binds every
     * child view before setData can be called.
     */
    public EventPointDistributesView(Context context){
        super(context);
        this.context=context;
        initView();
    }
    /**
     * Constructor used when inflating from layout XML.
     */
    public EventPointDistributesView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        initView();
    }
    /**
     * The two row containers; hiding a row with GONE also hides every cell inside it without
     * touching each cell's own visibility.
     */
    private LinearLayout ll_distribute_top, ll_distribute_down;
    private GridView gridview;
    private EPDistributeAdapter distributeAdapter;

    private void initView(){
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the lookups below find them through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_event_distributes, this, true);
        evp_radio=(ChooseView) view.findViewById(R.id.evp_radio);
        myDynamic=(MyDynamicHightView)view.findViewById(R.id.myDynamic);
        myDynamic2=(MyDynamicHightView)view.findViewById(R.id.myDynamic2);
        ll_distribute_top = (LinearLayout) view.findViewById(R.id.ll_distribute_top);
        ll_distribute_down = (LinearLayout) view.findViewById(R.id.ll_distribute_down);
        evp_distribute1 =(EventPointDistributeView) view.findViewById(R.id.evp_distribute1);
        evp_distribute2 =(EventPointDistributeView) view.findViewById(R.id.evp_distribute2);
        evp_distribute3 =(EventPointDistributeView) view.findViewById(R.id.evp_distribute3);
        evp_distribute4 =(EventPointDistributeView) view.findViewById(R.id.evp_distribute4);
        evp_distribute5 =(EventPointDistributeView) view.findViewById(R.id.evp_distribute5);
        evp_distribute6 =(EventPointDistributeView) view.findViewById(R.id.evp_distribute6);
        // Registered once in initView, but it reads techMinList at click time, so it always uses
        // the list from the most recent setData call.
        evp_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        // Each case guards get(position) with a size check; for example, with 3
                        // groups a click on tab 3 needs size >= 4, so it is ignored and the
                        // previous group stays on screen. Positions above 5 match no case and also
                        // do nothing.
                        if (techMinList != null && techMinList.size() >= 1) {
                            setDistributeVisible(techMinList.get(0).getData());
                            setDynamic(techMinList.get(0).getHome_total(), techMinList.get(0).getAway_total());
                        }
                        break;
                    case 1:
                        if (techMinList != null && techMinList.size() >= 2) {
                            setDistributeVisible(techMinList.get(1).getData());
                            setDynamic(techMinList.get(1).getHome_total(), techMinList.get(1).getAway_total());
                        }

                        break;
                    case 2:
                        if (techMinList != null && techMinList.size() >= 3) {
                            setDistributeVisible(techMinList.get(2).getData());
                            setDynamic(techMinList.get(2).getHome_total(), techMinList.get(2).getAway_total());
                        }
                        break;
                    case 3:
                        if (techMinList != null && techMinList.size() >= 4) {
                            setDistributeVisible(techMinList.get(3).getData());
                            setDynamic(techMinList.get(3).getHome_total(), techMinList.get(3).getAway_total());
                        }
                        break;
                    case 4:
                        if (techMinList != null && techMinList.size() >= 5) {
                            setDistributeVisible(techMinList.get(4).getData());
                            setDynamic(techMinList.get(4).getHome_total(), techMinList.get(4).getAway_total());
                        }
                        break;
                    case 5:
                        if (techMinList != null && techMinList.size() >= 6) {
                            setDistributeVisible(techMinList.get(5).getData());
                            setDynamic(techMinList.get(5).getHome_total(), techMinList.get(5).getAway_total());
                        }
                        break;
                }
            }
        });

    }

    private ChooseView evp_radio;
    private MyDynamicHightView myDynamic,myDynamic2;
    private List<EPTechMinBean.TechMin> techMinList;
    /**
     * techMin itself must be non-null, because getData is called on it unconditionally. If the
     * returned list is null or empty, the titles and cells stay as they were, but techMinList is
     * still replaced, so later tab clicks do nothing.
     */
    public void setData(EPTechMinBean techMin) {
        techMinList = techMin.getData();
        // Tab titles, one per group and in list order, so tab index i maps to techMinList index i
        // in the listener.
        ArrayList<String> listUrl = new ArrayList<String>();
        if (techMinList != null && techMinList.size() > 0) {
            for (EPTechMinBean.TechMin tm : techMinList) {
                listUrl.add(tm.getName());
            }
            evp_radio.setTitles(listUrl);
            setDistributeVisible(techMinList.get(0).getData());
            // The first group is shown right away, so the panel is filled before any tab is
            // clicked.
            setDynamic(techMinList.get(0).getHome_total(),techMinList.get(0).getAway_total());
        }
    }
    /**
     * Both bars use home + away as their full scale, so they show each side's share; for example,
     * home 3 and away 1 give a max of 4, and the bars are drawn at 3 (label "3") and 1 (label
     * "1").
     */
    private void setDynamic(int home,int away){
        myDynamic.setLineColor(R.color.event_point_red,R.color.home_color);
        myDynamic.setDataValue(home+away,home,""+home,"主队");
        myDynamic2.setLineColor(R.color.event_point_blue,R.color.away_color);
        myDynamic2.setDataValue(home+away,away,""+away,"客队");
    }
    /**
     * data must be non-null because size() is called on it. A size of 0 or more than 6 reaches the
     * default branch and hides both rows. Unused cells in a visible row are set INVISIBLE rather
     * than GONE, so they still take up their space and the used cells keep their positions.
     */
    private void setDistributeVisible(List<EPTechMinBean.TechMinData> data) {
        switch (data.size()) {
            // Java matches the numbered cases no matter where default is placed, so default only
            // handles sizes that no case lists.
            default:
                ll_distribute_top.setVisibility(GONE);
                ll_distribute_down.setVisibility(GONE);
                break;
            case 1:
                ll_distribute_top.setVisibility(VISIBLE);
                // With three or fewer items the bottom row is GONE, so cells 4 to 6 keep their
                // previous visibility and data, but none of them can be seen.
                ll_distribute_down.setVisibility(GONE);
                evp_distribute1.setVisibility(VISIBLE);
                evp_distribute2.setVisibility(INVISIBLE);
                evp_distribute3.setVisibility(INVISIBLE);
                evp_distribute1.setData(data.get(0));
                break;
            case 2:
                ll_distribute_top.setVisibility(VISIBLE);
                ll_distribute_down.setVisibility(GONE);
                evp_distribute1.setVisibility(VISIBLE);
                evp_distribute2.setVisibility(VISIBLE);
                evp_distribute3.setVisibility(INVISIBLE);
                evp_distribute1.setData(data.get(0));
                evp_distribute2.setData(data.get(1));
                break;
            case 3:
                ll_distribute_top.setVisibility(VISIBLE);
                ll_distribute_down.setVisibility(GONE);
                evp_distribute1.setVisibility(VISIBLE);
                evp_distribute2.setVisibility(VISIBLE);
                evp_distribute3.setVisibility(VISIBLE);
                evp_distribute1.setData(data.get(0));
                evp_distribute2.setData(data.get(1));
                evp_distribute3.setData(data.get(2));
                break;
            // For example, 4 items fill all three top cells, and in the bottom row only cell 4 is
            // visible; cells 5 and 6 are invisible but still hold their place.
            case 4:
                ll_distribute_top.setVisibility(VISIBLE);
                ll_distribute_down.setVisibility(VISIBLE);
                evp_distribute1.setVisibility(VISIBLE);
                evp_distribute2.setVisibility(VISIBLE);
                evp_distribute3.setVisibility(VISIBLE);
                evp_distribute4.setVisibility(VISIBLE);
                evp_distribute5.setVisibility(INVISIBLE);
                evp_distribute6.setVisibility(INVISIBLE);
                evp_distribute1.setData(data.get(0));
                evp_distribute2.setData(data.get(1));
                evp_distribute3.setData(data.get(2));
                evp_distribute4.setData(data.get(3));
                break;
            case 5:
                ll_distribute_top.setVisibility(VISIBLE);
                ll_distribute_down.setVisibility(VISIBLE);
                evp_distribute1.setVisibility(VISIBLE);
                evp_distribute2.setVisibility(VISIBLE);
                evp_distribute3.setVisibility(VISIBLE);
                evp_distribute4.setVisibility(VISIBLE);
                evp_distribute5.setVisibility(VISIBLE);
                evp_distribute6.setVisibility(INVISIBLE);
                evp_distribute1.setData(data.get(0));
                evp_distribute2.setData(data.get(1));
                evp_distribute3.setData(data.get(2));
                evp_distribute4.setData(data.get(3));
                evp_distribute5.setData(data.get(4));
                break;
            case 6:
                ll_distribute_top.setVisibility(VISIBLE);
                ll_distribute_down.setVisibility(VISIBLE);
                evp_distribute1.setVisibility(VISIBLE);
                evp_distribute2.setVisibility(VISIBLE);
                evp_distribute3.setVisibility(VISIBLE);
                evp_distribute4.setVisibility(VISIBLE);
                evp_distribute5.setVisibility(VISIBLE);
                evp_distribute6.setVisibility(VISIBLE);
                evp_distribute1.setData(data.get(0));
                evp_distribute2.setData(data.get(1));
                evp_distribute3.setData(data.get(2));
                evp_distribute4.setData(data.get(3));
                evp_distribute5.setData(data.get(4));
                evp_distribute6.setData(data.get(5));
                break;
        }
    }
}
