/*
 * Shows a match's odds in three tabs, European, Asian and size, each backed by a view that loads
 * its own data. show packs a MatchBaseBean into the intent, onInitParams reads the match id and
 * team names from it, and setupViews inflates the layout and wires the tabs. A tab tap gives its
 * view the match, starts its load and makes it the only visible view. The first tab loads 500 ms
 * after setup through a handler runnable that onDestroy cancels.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.odds.AsianOddsView;
import com.braravex.zqmf.activity.score.odds.EuropeOddsView;
import com.braravex.zqmf.activity.score.odds.SizeOddsView;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class OddsActivity extends BasicActivity {

    private String matchID, homeTeam, awayTeam;
    private CommonTopView2 topview;

    private EuropeOddsView europeView;
    private AsianOddsView asianView;
    private SizeOddsView sizeView;

    private MatchBaseBean baseBean;

    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity.
     */
    private Handler handler = new Handler();

    // Loads the European odds tab after the views are set up
    private Runnable load_data = new Runnable() {
        @Override
        public void run() {
            // setMatchID for this view was already called in intTabsView before this runnable was
            // scheduled.
            europeView.getDataTask();
            setViewState(europeView);
        }
    };


    public static void show(Activity activity, MatchBaseBean baseBean) {
        Bundle bundle = new Bundle();
        // Stored under the key "baseBean", which onInitParams reads back.
        bundle.putSerializable("baseBean", baseBean);
        Intent intent = new Intent(activity, OddsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        baseBean = (MatchBaseBean) bundle.getSerializable("baseBean");

        // Without a bean, the match id and team names stay null.
        if (baseBean != null) {
            matchID = baseBean.getGsm_match_id();
            awayTeam = baseBean.getAway_name();
            homeTeam = baseBean.getHome_name();
        }
    }

    @Override
    protected void setupViews(Bundle setupViews) {
        setContentView(R.layout.odds_fragment_layout);
        intTabsView();
    }

    /**
     * Only tab taps read these fields after setup, so views that have already loaded keep their
     * data.
     */
    public void setMatchBean(String matchID, String homeTeam, String awayTeam) {
        this.matchID = matchID;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    private void intTabsView() {
        TabsView tabsView = (TabsView) findViewById(R.id.tabv_child_view);
        ArrayList<String> titles = initTitles();
        tabsView.setTitles(titles, false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
        // Tab 0 starts selected, matching the delayed European load.
        tabsView.setActionTab(0, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);

        europeView = (EuropeOddsView) findViewById(R.id.europeodds_view);
        asianView = (AsianOddsView) findViewById(R.id.asianodds_view);
        sizeView = (SizeOddsView) findViewById(R.id.sizeodds_view);
        topview = (CommonTopView2) findViewById(R.id.topview);
        topview.setScoreValue(baseBean);

        tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int tabIndex) {
                // Each tap logs its analytics event and reloads, so tapping the same tab again
                // fetches its data again.
                switch (tabIndex) {
                    case 0:
                        MobclickAgent.onEvent(OddsActivity.this, "foot_peilv_oupei");
                        europeView.setMatchID(matchID, baseBean.getStatus());
                        europeView.getDataTask();
                        setViewState(europeView);
                        break;

                    case 1:
                        MobclickAgent.onEvent(OddsActivity.this, "foot_peilv_yapan");
                        // Only the Asian view also takes the team names.
                        asianView.setMatchID(matchID, homeTeam, awayTeam, baseBean.getStatus());
                        asianView.getDataTask();

                        setViewState(asianView);
                        break;
                    case 2:
                        MobclickAgent.onEvent(OddsActivity.this, "foot_peilv_daxiaopan");
                        sizeView.setMatchID(matchID, baseBean.getStatus());
                        sizeView.getDataTask();
                        setViewState(sizeView);
                        break;
                }

            }
        });

        europeView.setMatchID(matchID, baseBean.getStatus());
        // The first load is delayed 500 ms after setup instead of running at once.
        handler.postDelayed(load_data, 500L);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps it from loading after the activity is destroyed.
        handler.removeCallbacks(load_data);
        super.onDestroy();
    }


    /**
     * Hides all three views, then shows the one passed in.
     */
    private void setViewState(View view) {
        europeView.setVisibility(View.GONE);
        asianView.setVisibility(View.GONE);
        sizeView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    private ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        // The title order must match tab indices 0, 1 and 2 used in the click switch.
        titles.add(getString(R.string.str_mes_o));//欧赔
        titles.add(getString(R.string.str_mes_y));//亚盘
        titles.add(getString(R.string.str_mes_dx));//大小
        return titles;
    }

}
