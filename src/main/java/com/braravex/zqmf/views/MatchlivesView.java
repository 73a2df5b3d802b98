/*
 * Posts a match id and time to the SCORE_DAYS_MATCH endpoint through VolleyTask and parses the
 * reply with Jackson into MatchBaseBean objects. It then rebuilds a vertical list of text rows
 * inside this scroll view. Each row reads "home score away", with "VS" standing in for a null
 * score. The row whose gsm match id equals the requested id is selected and bold. Tapping a row
 * passes that match's id, status, lottery id and minute to the listener set by
 * setTabsOnClickLinstener; with no listener set, taps do nothing.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.core.type.TypeReference;

import org.json.JSONObject;

import java.util.List;

/**
 * The day's fixtures around a match (score/days_match), one row per match; the current match is
 * marked and a tap on another row reports that match.
 */
public class MatchlivesView extends ScrollView {

    /**
     * Receives the fields of the tapped row's match, taken from that row's MatchBaseBean at tap
     * time.
     */
    public interface TabsViewOnClickLinstener {
        void onClick(String match_id, String status, String lottery_id, String minute);
    }

    /**
     * This is the ScrollView's one direct child, and every row goes into it because a ScrollView
     * holds only one child.
     */
    private final LinearLayout list;
    private TabsViewOnClickLinstener linstener;

    public MatchlivesView(Context context) {
        this(context, null);
    }

    public MatchlivesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setTabsOnClickLinstener(TabsViewOnClickLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * The rows are filled later, in the success callback. A failed request, or a reply that fails
     * to parse, leaves the current rows as they are.
     */
    public void setMatchId(Activity activity, final String matchId, String matchTime) {
        JSONObject param = new JSONObject();
        // JSONObject.put declares the checked JSONException, which is why the puts are wrapped in
        // a try.
        try {
            param.put("match_id", matchId);
            param.put("match_time", matchTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(activity, AppIntefaceUrlConfig.SCORE_DAYS_MATCH).initPOST(param, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Unknown JSON properties are skipped instead of failing the parse, so one
                    // extra server field does not lose the whole list.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    // The TypeReference keeps the element type, so Jackson builds MatchBaseBean
                    // objects rather than maps.
                    List<MatchBaseBean> matches = mapper.readValue(data, new TypeReference<List<MatchBaseBean>>() {
                    });
                    show(matches, matchId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }

    private void show(List<MatchBaseBean> matches, String currentId) {
        // Earlier rows are cleared so that a repeated call replaces the list instead of appending
        // to it.
        list.removeAllViews();
        // Converts 10 dp to pixels; for example, density 2.0 gives 20 px on every side.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (final MatchBaseBean bean : matches) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            String score = bean.getScore() == null ? "VS" : bean.getScore();
            row.setText(bean.getHome_name() + " " + score + " " + bean.getAway_name());
            // The comparison is null-safe, so a match without a gsm id is never marked as current.
            boolean current = bean.getGsm_match_id() != null && bean.getGsm_match_id().equals(currentId);
            row.setSelected(current);
            row.setTypeface(null, current ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linstener != null) {
                        // Each row's listener captures its own final bean, so a tap reports the
                        // match shown in that row.
                        linstener.onClick(bean.getGsm_match_id(), bean.getStatus(), bean.getLottery_id(), bean.getMinute());
                    }
                }
            });
            list.addView(row);
        }
    }
}
