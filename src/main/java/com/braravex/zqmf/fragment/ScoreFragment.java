/*
 * Stacks four list views in one FrameLayout and shows one at a time. selectPage is the single
 * switch; it runs for the first tab on creation and again on every tab tap. It records the page's
 * score type on AppMain, runs the in-play view's timer only while that page is shown, and loads
 * each other page once on its first visit. The filter button sets a refresh flag on AppMain before
 * opening ScoreScreenActivity; onResume consumes that flag, copies the chosen filter into
 * AppMain's maps through applyScreen and reloads the current page.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreScreenActivity;
import com.braravex.zqmf.activity.score.AttentionView;
import com.braravex.zqmf.activity.score.FinishedView;
import com.braravex.zqmf.activity.score.NotStartView;
import com.braravex.zqmf.activity.score.UnderWayView;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

/**
 * Scores tab of the main screen: the top banner, a filter button and four lists (in play, not
 * started, finished, followed), one shown at a time. Score types are 1, 3, 2 and 4.
 */
public class ScoreFragment extends Fragment implements View.OnClickListener {

    /**
     * Score type for each page index: index 0 maps to 1, 1 to 3, 2 to 2 and 3 to 4, in the same
     * order as pages and titles.
     */
    private static final int[] TYPES = {1, 3, 2, 4};

    private UnderWayView underWayView;
    private NotStartView notStartView;
    private FinishedView finishedView;
    private AttentionView attentionView;
    private View[] pages;
    /**
     * First-load marks for each page; index 0 is never marked, because the timer drives that page
     * instead.
     */
    private boolean[] loaded;
    private int current = 0;
    private final ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_fragment, container, false);
        AdvertView adv_view = (AdvertView) view.findViewById(R.id.adv_view);
        adv_view.setImageUrl(getActivity(), 1, 0);
        ImageView iv_screen = (ImageView) view.findViewById(R.id.iv_screen);
        iv_screen.setOnClickListener(this);

        underWayView = new UnderWayView(getActivity());
        notStartView = new NotStartView(getActivity());
        finishedView = new FinishedView(getActivity());
        attentionView = new AttentionView(getActivity());
        pages = new View[]{underWayView, notStartView, finishedView, attentionView};
        loaded = new boolean[pages.length];
        FrameLayout content = (FrameLayout) view.findViewById(R.id.fl_score_content);
        for (View page : pages) {
            content.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        TabsView tab_view = (TabsView) view.findViewById(R.id.tab_view);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("即时");
        titles.add("赛程");
        titles.add("赛果");
        titles.add("关注");
        tab_view.setTitles(titles, true, R.color.white, R.color.black, R.color.score_tab_unselect);
        tab_view.setActionTab(0, R.color.black, R.color.score_tab_unselect);
        tab_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                selectPage(index);
            }
        });
        selectPage(0);
        return view;
    }

    private void selectPage(int index) {
        current = index;
        AppMain.getApp().setScreen_type(TYPES[index]);
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        // Tapping tab 2, for example, sets type 2, shows the finished list, stops the in-play
        // timer and calls load(2) only on the first visit.
        if (index == 0) {
            startUnderWayViewTimer();
        } else {
            stopUnderWayViewTimerAll();
            if (!loaded[index]) {
                loaded[index] = true;
                load(index);
            }
        }
    }

    private void load(int index) {
        switch (index) {
            case 0:
                underWayView.TeamScreen();
                break;
            case 1:
                notStartView.TeamScreen(3, "", guanggaoBeans);
                break;
            case 2:
                // The finished list also takes the score date stored on AppMain.
                finishedView.TeamScreen(2, "", AppMain.getApp().getScore_date(), guanggaoBeans);
                break;
            default:
                attentionView.TeamScreen(1, "", guanggaoBeans);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppMain app = AppMain.getApp();
        // ScoreScreenActivity keeps the flag only when its choice is confirmed.
        if (pages != null && app.isIs_refresh_scroe()) {
            // Cleared before reloading, so one confirmed choice triggers exactly one reload.
            app.setIs_refresh_scroe(false);
            applyScreen(TYPES[current]);
            // Reloads even a page already marked as loaded, and reaches the in-play page through
            // load(0).
            load(current);
        }
    }

    /** Copies the league choice ScoreScreenActivity stored for this type into the list filters. */
    private void applyScreen(int type) {
        AppMain app = AppMain.getApp();
        // Types other than 1 and 2 read the third set of values. Example: for type 3, hot 0 with
        // lottery 5 gives key "3_5" and lottery "5", while hot 1 gives key "3_h" and lottery "2".
        int hot = type == 1 ? app.getHot1() : type == 2 ? app.getHot2() : app.getHot3();
        int lottery = type == 1 ? app.getLottery1() : type == 2 ? app.getLottery2() : app.getLottery3();
        String item = hot == 1 ? "h" : String.valueOf(lottery);
        app.getSxleague_id().put(type, app.getMaps().get(type + "_" + item));
        app.getLottery().put(type, hot == 1 ? "2" : String.valueOf(lottery));
    }

    @Override
    public void onClick(View v) {
        // The followed page, index 3, has no filter, so the button does nothing there.
        if (v.getId() == R.id.iv_screen && current < 3) {
            AppMain.getApp().setIs_refresh_scroe(true);
            ScoreScreenActivity.show(getActivity());
        }
    }

    /** Stops the live refresh of the in-play list (the tab's only live connection). */
    public void closeConnect() {
        stopUnderWayViewTimerAll();
    }

    public void startUnderWayViewTimer() {
        // Starts only while the in-play page is current, so it can be called from any page.
        if (underWayView != null && current == 0) {
            underWayView.startTimer();
        }
    }

    public void stopUnderWayViewTimerAll() {
        if (underWayView != null) {
            underWayView.stopTimer();
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before the views are released, so the timer does not keep running for a
        // destroyed view.
        stopUnderWayViewTimerAll();
        super.onDestroyView();
    }
}
