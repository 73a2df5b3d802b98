/*
 * Shows two columns of per-player count rows, one column per team, for either scorers (type 1) or
 * assists (type 2). setDataForView stores baseBean and type, sets the header, and builds one
 * EventPShotItemView per Shooter. A click anywhere on the card opens the analysis screen at tab 3
 * for type 1 or tab 4 for type 2. Other types, or a click before setDataForView has set baseBean,
 * do nothing.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPShooterBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;

import java.util.List;

/**
 * 射手榜
 */
public class EventPointShotView extends LinearLayout implements View.OnClickListener {

    private EventPointSubHeadView subHeadView;
    private LinearLayout ll_shot_left;
    private LinearLayout ll_shot_right;
    private LinearLayout ll_score_new_shot;
    private MatchBaseBean baseBean;
    private int type;

    public EventPointShotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EventPointShotView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private Context context;

    /**
     * 初始化布局
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_shot, this, true);
        subHeadView = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        ll_shot_left = (LinearLayout) view.findViewById(R.id.ll_shot_left);
        ll_shot_right = (LinearLayout) view.findViewById(R.id.ll_shot_right);
        ll_score_new_shot = (LinearLayout) view.findViewById(R.id.ll_score_new_shot);
        // The whole card is one click target; what it opens depends on the type stored by
        // setDataForView.
        ll_score_new_shot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_score_new_shot:
                // Type 1 opens tab 3 and type 2 opens tab 4; any other type ignores the click.
                switch (type) {
                    case 1:
                        if (baseBean != null) {
                            AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(), baseBean.getHome_team_id(), baseBean.getAway_team_id(), 3, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                        }
                        break;
                    case 2:
                        if (baseBean != null) {
                            AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(), baseBean.getHome_team_id(), baseBean.getAway_team_id(), 4, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                        }
                        break;

                }
                break;

        }
    }

    /**
     * shooter must not be null. A type other than 1 or 2 leaves the header unchanged, but both
     * columns are still filled.
     */
    public void setDataForView(int type, String data, EPShooterBean shooter, EPTeamNameBean bean, MatchBaseBean baseBean) {
        this.baseBean = baseBean;
        this.type = type;
        switch (type) {
            case 1:
                subHeadView.setHeadName(data, 2, bean, baseBean);//射手榜
                break;
            case 2:
                subHeadView.setHeadName(data, 3, bean, baseBean);//助攻榜
                break;
            default:
                break;

        }
        List<EPShooterBean.Shooter> homeshoter = shooter.getHome();
        // A null list keeps the column's existing rows; an empty list clears the column and adds
        // none.
        if (homeshoter != null) {
            ll_shot_left.removeAllViews();
            // Adds one row per shooter, in list order, showing the name and count.
            for (EPShooterBean.Shooter shooter2 : homeshoter) {
                EventPShotItemView shotItem = new EventPShotItemView(context);
                shotItem.setHeadName(shooter2.getName(), shooter2.getCount());
                ll_shot_left.addView(shotItem);
            }
        }
        List<EPShooterBean.Shooter> awayshoter = shooter.getAway();
        if (awayshoter != null) {
            ll_shot_right.removeAllViews();
            for (EPShooterBean.Shooter shooter3 : awayshoter) {
                EventPShotItemView shotItem = new EventPShotItemView(context);
                shotItem.setHeadName(shooter3.getName(), shooter3.getCount());
                ll_shot_right.addView(shotItem);
            }
        }
    }


}
