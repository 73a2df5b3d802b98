/*
 * Turns a module key string into an integer child view type by scanning a table, then turns that
 * type into a new view sized for a RecyclerView row. The two static methods are used in that
 * order: getViewType yields the number and getChildView builds the view for it. Each number in the
 * first column of KEYS must therefore equal a Child_VIEW constant handled in the switch, or its
 * keys only get a placeholder view. Nothing changes after class load and nothing is cached; every
 * getChildView call builds a fresh view.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.activity.magic.IndicatorContentDataView;
import com.braravex.zqmf.activity.score.EventPointFutureView;
import com.braravex.zqmf.activity.score.EventPointGsBasicView;
import com.braravex.zqmf.activity.score.EventPointHistoryView;
import com.braravex.zqmf.activity.score.EventPointJudgeView;
import com.braravex.zqmf.activity.score.EventPointOddView;
import com.braravex.zqmf.activity.score.EventPointRankView;
import com.braravex.zqmf.activity.score.EventPointRateView;
import com.braravex.zqmf.activity.score.EventPointShotView;
import com.braravex.zqmf.activity.score.EventPointStatisticView;
import com.braravex.zqmf.activity.score.view.EvenCubeN_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeOpinionView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_bigView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_forceView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_guestsView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vipView;
import com.braravex.zqmf.activity.score.view.OrderRecommondView;

/**
 * Maps an analysis module key to its child view type, and a view type to the view that
 * ExpandableExampleAdapter_bf binds for it.
 */
public class ExpandableRecyclerItem {

    /**
     * Type numbers are sparse: 5, 7, 10 and 12 to 16 have no constant. Child_VIEW_0 has no switch
     * case, so it yields the plain placeholder view.
     */
    public static final int Child_VIEW_0 = 0;
    public static final int Child_VIEW_1 = 1;
    public static final int Child_VIEW_2 = 2;
    public static final int Child_VIEW_3 = 3;
    public static final int Child_VIEW_4 = 4;
    public static final int Child_VIEW_6 = 6;
    public static final int Child_VIEW_8 = 8;
    public static final int Child_VIEW_9 = 9;
    public static final int Child_VIEW_11 = 11;
    public static final int Child_VIEW_17 = 17;
    public static final int Child_VIEW_18 = 18;
    public static final int Child_VIEW_19 = 19;
    public static final int Child_VIEW_20 = 20;
    public static final int Child_VIEW_21 = 21;
    public static final int Child_VIEW_22 = 22;
    public static final int Child_VIEW_23 = 23;
    public static final int Child_VIEW_24 = 24;
    public static final int Child_VIEW_25 = 25;
    public static final int Child_VIEW_26 = 26;
    public static final int Child_VIEW_27 = 27;
    public static final int Child_VIEW_28 = 28;
    public static final int Child_VIEW_29 = 29;
    public static final int Child_VIEW_30 = 30;
    public static final int Child_VIEW_31 = 31;
    public static final int Child_VIEW_F1 = 100;

    /**
     * Each row holds a type number as a string in column 0, followed by the module keys that map
     * to it. One type can serve several keys; for example "stats" and "tech_mining" both map to 9.
     */
    private static final String[][] KEYS = {
            {"1", "match_shooter", "match_assist"},
            {"2", "match_coach", "odd", "last_match"},
            {"3", "gs_basic"},
            {"4", "score"},
            {"6", "history_match"},
            {"8", "next_match"},
            {"9", "stats", "tech_goal", "tech_diff_team", "tech_point", "tech_compare", "tech_mining"},
            {"11", "first_formation", "injury", "season_formation"},
            {"17", "odd_warp"},
            {"18", "match_wind"},
            {"19", "news"},
            {"20", "box_stats"},
            {"21", "program_guest"},
            {"22", "money_plan"},
            {"23", "new_info"},
            {"24", "trainer"},
            {"25", "match_judge"},
            {"26", "recent_news", "match_manual", "stats_manual"},
            {"27", "odd_change"},
            {"28", "odd_divergent"},
            {"29", "big_data_model"},
            {"30", "order_recommond"},
            {"31", "consensus_exponent"},
            {"100", "match_player_status", "tech_manual", "big_name_list", "formation_manual", "odd_read", "odd_manual", "analyst"},
    };

    public static int getViewType(String key) {
        // Rows are scanned in order and the first match wins, so a key listed in two rows would
        // resolve to the earlier row. Example: "odd" is found in the "2" row, so 2 is returned and
        // getChildView builds an EventPointRateView.
        for (String[] row : KEYS) {
            // Starts at 1 so the number column itself is never compared as a key.
            for (int i = 1; i < row.length; i++) {
                if (row[i].equals(key)) {
                    // The number is parsed from its string on each match rather than stored as an
                    // int.
                    return Integer.parseInt(row[0]);
                }
            }
        }
        // Unknown keys fall through to 0, and so does a null key, because equals(null) is false
        // for every entry.
        return Child_VIEW_0;
    }

    public static View getChildView(int viewType, Context context) {
        View v;
        switch (viewType) {
            case Child_VIEW_1: v = new EventPointShotView(context); break;
            case Child_VIEW_2: v = new EventPointRateView(context); break;
            case Child_VIEW_3: v = new EventPointGsBasicView(context); break;
            case Child_VIEW_4: v = new EventPointRankView(context); break;
            case Child_VIEW_6: v = new EventPointHistoryView(context); break;
            case Child_VIEW_8: v = new EventPointFutureView(context); break;
            case Child_VIEW_9: v = new EventPointStatisticView(context); break;
            case Child_VIEW_11: v = new IndicatorContentDataExpandViewMore(context); break;
            case Child_VIEW_17: v = new OddCurveView(context); break;
            case Child_VIEW_18: v = new EvenCubeN_vaneView(context); break;
            case Child_VIEW_19: v = new EvenCubeR_forceView(context); break;
            case Child_VIEW_20: v = new EvenCubeR_vaneView(context); break;
            case Child_VIEW_21: v = new EvenCubeR_guestsView(context); break;
            case Child_VIEW_22: v = new EvenCubeR_vipView(context); break;
            case Child_VIEW_23: v = new MagicNewsItems(context); break;
            case Child_VIEW_24: v = new MagicTrainItemsView(context); break;
            case Child_VIEW_25: v = new EventPointJudgeView(context); break;
            case Child_VIEW_26: v = new MagicHomeAwayNeutralView(context); break;
            case Child_VIEW_27: v = new EventPointOddView(context); break;
            case Child_VIEW_28: v = new EventPointOddDivergentView(context); break;
            case Child_VIEW_29: v = new EvenCubeR_bigView(context); break;
            case Child_VIEW_30: v = new OrderRecommondView(context); break;
            case Child_VIEW_31: v = new EvenCubeOpinionView(context); break;
            case Child_VIEW_F1: v = new IndicatorContentDataView(context); break;
            // Any type without a case, including 0, gets an empty View, so the caller always
            // receives a non-null row.
            default: v = new View(context); break;
        }
        // RecyclerView.LayoutParams are set because the view goes straight into the RecyclerView
        // as an item: full width, with a height that wraps its content.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }
}
