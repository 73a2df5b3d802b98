/*
 * Shows one vote of a new post, with its title and options one per line. The view keeps the vote
 * bean and its position. setview() must be called before any tap, because the delete mark passes
 * that position to TabsViewOnClicks and a tap on the view opens CirclefabuvoteActivity with the
 * bean and position. setbean() reads "title" and "options" by first turning the bean into a Map
 * with Jackson.
 */
package com.braravex.zqmf.activity.circle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.AddvoteBean;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.List;
import java.util.Map;

/**
 * One vote added to a new post: its title and options. A tap reopens it in
 * CirclefabuvoteActivity; the delete mark hands its index to TabsViewOnClicks.
 */
public class CirclefabuaddvoteView extends LinearLayout {

    /**
     * The listener gets the position last given to setview().
     */
    public interface TabsViewOnClicks {
        void tbonClicks(int position);
    }

    private final BasicActivity mActivity;
    private AddvoteBean bean;
    /**
     * The position defaults to 0 until setview() runs.
     */
    private int position;
    private TabsViewOnClicks tabsOnClicks;

    public CirclefabuaddvoteView(BasicActivity activity) {
        super(activity);
        mActivity = activity;
        LayoutInflater.from(activity).inflate(R.layout.circle_fabu_addvote_view, this, true);
        findViewById(R.id.iv_vote_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the delete mark does nothing.
                if (tabsOnClicks != null) {
                    tabsOnClicks.tbonClicks(position);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is started for result with request code 101, so its result comes back
                // to mActivity.
                CirclefabuvoteActivity.show(mActivity, bean, position);
            }
        });
    }

    public void setview(int position) {
        this.position = position;
    }

    public void setbean(AddvoteBean bean) {
        this.bean = bean;
        // With FAIL_ON_EMPTY_BEANS off, a bean with no serializable properties becomes an empty
        // map instead of throwing. A missing title then shows "", and options ["A","B"] show as
        // "A\nB".
        Map<?, ?> vote = new ObjectMapper().configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
                .convertValue(bean, Map.class);
        ((TextView) findViewById(R.id.tv_vote_title)).setText(vote.get("title") == null ? "" : String.valueOf(vote.get("title")));
        ((TextView) findViewById(R.id.tv_vote_options)).setText(vote.get("options") instanceof List
                ? TextUtils.join("\n", (List<?>) vote.get("options")) : "");
    }

    /**
     * Returns the bean last passed to setbean(), or null before that.
     */
    public AddvoteBean getBean() {
        return bean;
    }

    public void setTabsOnClicks(TabsViewOnClicks tabsOnClicks) {
        this.tabsOnClicks = tabsOnClicks;
    }
}
