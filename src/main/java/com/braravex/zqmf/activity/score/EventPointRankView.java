/*
 * Fills a league-standing card from an AnalysisScore. The first entry of the total home list and
 * the first entry of the total away list each supply points, a won/drawn/lost line and a rank.
 * When both ranks are present they go to the comparison item, and the whole AnalysisScore also
 * fills the expandable child table. Clicks on the header or on the "all" row do nothing until
 * setData has stored baseBean; after that, both open the analysis screen at tab 0.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.List;

/**
 * 排名View
 */
public class EventPointRankView extends LinearLayout implements View.OnClickListener {

    private EventPointSubHeadView sub_head;
    private TextView tv_rank_home_num, tv_rank_away_num;
    private TextView tv_rank_home_integral, tv_rank_away_integral;
    private EventPointItemView v_rank_item;
    private EventPointExpandView epv_expand;
    private EventPointRankChildView evp_child;
    private MatchBaseBean baseBean;
    private LinearLayout ll_score_new_rankall;

    public EventPointRankView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Declared after the constructors, but each constructor assigns it before calling initView,
     * because initView inflates with it and onClick later casts it to Activity.
     */
    private Context context;

    private void initView() {
        // Passing this with attachToRoot true makes the layout's views children of this
        // LinearLayout, so the lookups below search this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_rank, this, true);
        sub_head = (EventPointSubHeadView) view.findViewById(R.id.sub_head);
        tv_rank_home_num = (TextView) view.findViewById(R.id.tv_rank_home_num);
        tv_rank_away_num = (TextView) view.findViewById(R.id.tv_rank_away_num);
        tv_rank_home_integral = (TextView) view.findViewById(R.id.tv_rank_home_integral);
        tv_rank_away_integral = (TextView) view.findViewById(R.id.tv_rank_away_integral);
        v_rank_item = (EventPointItemView) view.findViewById(R.id.v_rank_item);
        epv_expand = (EventPointExpandView) view.findViewById(R.id.epv_expand);
        evp_child = (EventPointRankChildView) view.findViewById(R.id.evp_child);
        ll_score_new_rankall = (LinearLayout) view.findViewById(R.id.ll_score_new_rankall);
        // The header and the "all" row share one listener; onClick tells them apart by view id.
        ll_score_new_rankall.setOnClickListener(this);
        sub_head.setOnClickListener(this);
    }

    /**
     * matchRank must not be null, since getTotal is called on it directly; teamNameBean is passed
     * unchecked to the child table.
     */
    public void setData(String defineleague, AnalysisMatch.AnalysisScore matchRank, EPTeamNameBean teamNameBean, MatchBaseBean bean) {
        // Links the child table to the expand view before it is filled, on every call.
        epv_expand.setChildView(evp_child);
        this.baseBean = bean;
        sub_head.setHeadName(defineleague, 7);
        AnalysisMatch.AnalysisScoreChild total = matchRank.getTotal();
        if (total != null) {
            List<AnalysisMatch.AnalysisScoreTeam> home = total.getHome();
            List<AnalysisMatch.AnalysisScoreTeam> away = total.getAway();
            String home_rank = null;
            String away_rank = null;

            // Only the first entry is used; a null or empty list leaves the home texts as they
            // were before.
            if (home != null && home.size() > 0) {
                AnalysisMatch.AnalysisScoreTeam team = home.get(0);

                tv_rank_home_num.setText(team.getPoints());
                // For example, 5 won, 2 drawn and 1 lost give "胜5 平2 负1".
                tv_rank_home_integral.setText("胜" + team.getMatches_won() + " 平" + team.getMatches_draw() + " 负" + team.getMatches_lost());
                home_rank = team.getRank();
            }
            if (away != null && away.size() > 0) {
                AnalysisMatch.AnalysisScoreTeam team = away.get(0);
                tv_rank_away_num.setText(team.getPoints());
                tv_rank_away_integral.setText("胜" + team.getMatches_won() + " 平" + team.getMatches_draw() + " 负" + team.getMatches_lost());
                away_rank = team.getRank();
            }
            // The comparison item changes only when both ranks are non-empty; otherwise it keeps
            // its previous values.
            if (StrUtil.isNotEmpty(home_rank) && StrUtil.isNotEmpty(away_rank)) {
                Logger.i("----home---->" + StrUtil.toInt(home_rank) + "--away--->" + StrUtil.toInt(away_rank));
                v_rank_item.setValue(28, StrUtil.toInt(home_rank), StrUtil.toInt(away_rank));
            }

        }
        // Runs even when total is null, so the child table is always refreshed from matchRank.
        evp_child.setHomeAway(teamNameBean);
        evp_child.setValue(matchRank, 1);//填充最下面的扩张区域
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_head:
                if (baseBean != null) {
                    // The cast requires the view to be built with an Activity context; any other
                    // Context throws ClassCastException here.
                    AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(), baseBean.getHome_team_id(), baseBean.getAway_team_id(), 0, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                }
                break;
            case R.id.ll_score_new_rankall:
                if (baseBean != null) {
                    AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(), baseBean.getHome_team_id(), baseBean.getAway_team_id(), 0, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                }
                break;

            default:
                break;
        }

    }
}
