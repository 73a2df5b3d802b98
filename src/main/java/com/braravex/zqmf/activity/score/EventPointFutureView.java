/*
 * Shows a titled section with a two-tab bar and one child view that displays either the home or
 * the away part of an AnalysisNext. initView sets the tab titles once. setDataForView sets the
 * heading, fills the child with the home data immediately, and installs a tab listener that
 * captures the given AnalysisNext and team names. The first argument to setValue is the side
 * index: 0 for home and 1 for away, matching the tab order.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;

public class EventPointFutureView extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * Tab bar whose click listener is installed by setDataForView, not by initView.
     */
    private ChooseView evp_future_radio;
    private EventPointSubHeadView esv_future_sub_head;
    /**
     * Single child view that is refilled with one side's data each time a tab is clicked.
     */
    private EventPointFutrueChidView evp_homechild;

    public EventPointFutureView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointFutureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_futrue, this, true);
        esv_future_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_future_sub_head);
        evp_homechild = (EventPointFutrueChidView) view.findViewById(R.id.evp_homechild);
        evp_future_radio = (ChooseView) view.findViewById(R.id.evp_future_radio);
        // Title order defines the tab positions: index 0 is home and index 1 is away, as the
        // listener's cases expect.
        ArrayList<String> list = new ArrayList<String>();
        list.add("主队");
        list.add("客队");
        evp_future_radio.setTitles(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * an must be non-null, since getHome is called on it right away. Each call replaces the tab
     * listener, so tab clicks always use the arguments of the latest call.
     */
    public void setDataForView(String title, final AnalysisMatch.AnalysisNext an, final EPTeamNameBean epTeamNameBean) {
        esv_future_sub_head.setHeadName(title);
        // Shows the home side at once, so the child has content before any tab is clicked.
        evp_homechild.setValue(0, an.getHome(), epTeamNameBean);
        evp_future_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        evp_homechild.setValue(0, an.getHome(), epTeamNameBean);
                        break;
                    case 1:
                        evp_homechild.setValue(1, an.getAway(), epTeamNameBean);
                        break;
                }
            }
        });
    }

}
