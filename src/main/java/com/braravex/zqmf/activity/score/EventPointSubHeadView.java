/*
 * Draws the header bar of a statistics block: a title, an optional refresh label, an icon, and
 * either a divider or a row of column headings. The setHeadName overloads store an integer type
 * and, in some cases, the team and match beans. They set the title through setReplace and show or
 * hide parts per type. For the types that register it, a tap on rl_sub_head runs onClick, which
 * uses the stored type and baseBean to open an analysis or odds screen.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class EventPointSubHeadView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private ImageView iv_sub_head;
    private TextView tv_sub_head_name,tv_score_sub_his;//头部 实时 历史
    private RelativeLayout rl_sub_head;//有间距
    private LinearLayout ll_score_new_head;//欧易 亚易 大小
    private EPTeamNameBean team;
    private MatchBaseBean baseBean;
    /**
     * Passed unchanged to OddsReadNewActivity on a type 5 tap; only the three-argument setHeadName
     * changes it from "0".
     */
    private String index="0";
    private TextView tv_magic_update;//刷新按钮
    /**
     * Chooses both the layout in setHeadName and the tap target in onClick; it stays 0 until a
     * setHeadName call sets it.
     */
    private int type=0;
    public EventPointSubHeadView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public EventPointSubHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }
    private View view,view_head;
    private void initView(){
        View v = LayoutInflater.from(context).inflate(
                R.layout.score_new_sub_head, this, true);
        tv_sub_head_name = (TextView) v.findViewById(R.id.tv_sub_head_name);
        rl_sub_head = (RelativeLayout)v.findViewById(R.id.rl_sub_head);
        iv_sub_head = (ImageView) v.findViewById(R.id.iv_sub_head);
        view_head =  v.findViewById(R.id.view_head);
        ll_score_new_head = (LinearLayout)v.findViewById(R.id.ll_score_new_head);
        tv_magic_update = (TextView)v.findViewById(R.id.tv_magic_update);
        tv_score_sub_his = (TextView)v.findViewById(R.id.tv_score_sub_his);
        // The history label starts hidden; only setHeadNameHis shows it, and no code here hides it
        // again.
        tv_score_sub_his.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Only rl_sub_head is handled, and it gets this listener only for types 1, 2, 3, -1, 4 and
        // 5. Types 1 and -1 have no case, so their tap does nothing. Each branch checks baseBean,
        // and context is cast to Activity, so the view must be inflated with an Activity context.
        int id = v.getId();
        switch (id){
            case R.id.rl_sub_head:
                switch (type){
                    case 3://业务统计
                        //获取球队基本信息
                        if(baseBean!=null) {
                            // Types 3 and 2 open the same analysis screen with the match, team and
                            // league ids; they differ only in the fourth argument, 4 or 3.
                            AnalysisFragmentActivity.show((Activity) context,baseBean.getGsm_match_id(),baseBean.getHome_team_id(),baseBean.getAway_team_id(),4,baseBean.getLeague_name(),baseBean.getIs_league(),baseBean.getGsm_league_id());
                        }
                        break;
                    case 2://基本信息
                        //获取球队基本信息
                        if(baseBean!=null) {
                            AnalysisFragmentActivity.show((Activity) context,baseBean.getGsm_match_id(),baseBean.getHome_team_id(),baseBean.getAway_team_id(),3,baseBean.getLeague_name(),baseBean.getIs_league(),baseBean.getGsm_league_id());
                        }
                        break;
                    case 4://欧赔
                        if(baseBean!=null) {
                            OddsActivity.show((Activity) context,baseBean);
                        }
                        break;
                    case 5://亚赔
                        if(baseBean!=null) {
                            // The match time must parse as "yyyy-MM-dd HH:mm" in the default time
                            // zone, giving epoch milliseconds. On a ParseException the stack trace
                            // is printed and no screen opens.
                            SimpleDateFormat time = new  SimpleDateFormat("yyyy-MM-dd HH:mm");
                            try {
                                long    time1 = time.parse(baseBean.getMatch_time()).getTime();
                                OddsReadNewActivity.show((Activity) context,baseBean.getGsm_match_id(),index,time1,
                                        baseBean.getStatus());
                            } catch (
                                    ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shorthand for type 0, which falls to the default branch: icon invisible, divider shown,
     * heading row hidden, and no listener registered.
     */
    public void setHeadName(String headname){
        setHeadName(headname,0);
    }

    /**
     * Same as setHeadName(headname), and also shows the history label.
     */
    public void setHeadNameHis(String headname){
        setHeadName(headname,0);
        tv_score_sub_his.setVisibility(VISIBLE);
    }

    /**
     * Changes only the type and the layout; team and baseBean keep whatever an earlier call
     * stored, so type 2 or 3 taps open nothing until one is set. Types 6 and 7 show the icon and
     * divider but register no tap listener.
     */
    public void setHeadName(String headname,int isHome){
        type = isHome;
        setReplace(headname);
        switch (type){
            case 1://欧易 亚易 大小,显示实时更新
                iv_sub_head.setVisibility(VISIBLE);
                rl_sub_head.setOnClickListener(this);
                view_head.setVisibility(GONE);
                ll_score_new_head.setVisibility(VISIBLE);
                break;
            case 2://基本情况
                iv_sub_head.setVisibility(VISIBLE);
                rl_sub_head.setOnClickListener(this);
                view_head.setVisibility(GONE);
                ll_score_new_head.setVisibility(VISIBLE);
                break;
            case -1://统计欧指
                iv_sub_head.setVisibility(INVISIBLE);
                rl_sub_head.setOnClickListener(this);
                view_head.setVisibility(GONE);
                ll_score_new_head.setVisibility(VISIBLE);
                break;
            case 3: //统计其它武器
                iv_sub_head.setVisibility(VISIBLE);
                rl_sub_head.setOnClickListener(this);
                view_head.setVisibility(GONE);
                ll_score_new_head.setVisibility(VISIBLE);
                break;
            case 6:
            case 7:
                iv_sub_head.setVisibility(VISIBLE);
                view_head.setVisibility(VISIBLE);
                ll_score_new_head.setVisibility(GONE);
                break;
            default:
                iv_sub_head.setVisibility(INVISIBLE);
                view_head.setVisibility(VISIBLE);
                ll_score_new_head.setVisibility(GONE);
                break;
        }
    }
    /**
     * Also stores the team and match beans that onClick reads. Types 4 and 5 register the listener
     * but show the divider instead of the heading row.
     */
    public void setHeadName(String headname,int isHome,EPTeamNameBean teamNameBean,MatchBaseBean baseBean){
        type = isHome;
        this.team = teamNameBean;
        this.baseBean=baseBean;
        setReplace(headname);
        switch (type){
            case 1:
            case 2:
            case 3:
                iv_sub_head.setVisibility(VISIBLE);
                rl_sub_head.setOnClickListener(this);
                view_head.setVisibility(GONE);
                ll_score_new_head.setVisibility(VISIBLE);
                break;
            case 4:
            case 5:
                iv_sub_head.setVisibility(VISIBLE);
                rl_sub_head.setOnClickListener(this);
                view_head.setVisibility(VISIBLE);
                ll_score_new_head.setVisibility(GONE);
                break;
            default:
                iv_sub_head.setVisibility(INVISIBLE);
                view_head.setVisibility(VISIBLE);
                ll_score_new_head.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores the match bean and the index used by the type 5 tap, but leaves type and the listener
     * unchanged, so a tap follows the previous type.
     */
    public void setHeadName(String headname,MatchBaseBean baseBean,String type){
        this.baseBean = baseBean;
        this.index = type;
        setReplace(headname);
        iv_sub_head.setVisibility(VISIBLE);
        view_head.setVisibility(VISIBLE);
        ll_score_new_head.setVisibility(GONE);
    }

    public void setReplace(String replace){
        // headname must not be null, since split is called on it. A title containing the marker
        // "-|-" has the marker removed and shows the refresh label, for example "Odds-|-" becomes
        // "Odds" with tv_magic_update visible; a title with no hyphen is shown as it is and the
        // label is hidden.
        if(replace.split("-|-")!=null&&replace.split("-|-").length>1)
        {
            tv_sub_head_name.setText(replace.replace("-|-",""));
            tv_magic_update.setVisibility(VISIBLE);
        }
        else
        {
            tv_sub_head_name.setText(replace);
            tv_magic_update.setVisibility(GONE);
        }
    }
}
