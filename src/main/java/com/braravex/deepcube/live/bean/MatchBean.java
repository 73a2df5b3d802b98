/*
 * Models one match for schedules and live rooms: ids, teams, scores, cards, clock, status and
 * display extras. compareTo puts higher newType first. equals matches two beans only when match
 * id, status and score all agree, so an update to the status or score of the same match makes the
 * two copies unequal.
 */
package com.braravex.deepcube.live.bean;

import android.support.annotation.NonNull;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.util.MyDateUtils;

public class MatchBean extends BaseBean implements Comparable
{
    /**
     * Scene values, with the same 0/1 meaning as the scene comment in LiveBean: 0 for a live room,
     * 1 for the hall.
     */
    public final static int SCENE_LIVE_ROOM = 0;
    public final static int SCENE_HALL = 1;
    public final static int FAV_TYPE = 100;

    public int gsm_match_id;
    public String league_name;
    public int scene;
    public String match_time;
    public String home_name;
    public String away_name;
    public String title;
    public String score;
    public String score_2;
    public String score_3;
    public int home_team_id;
    public int away_team_id;
    public String score_4;
    public int gsm_league_id;
    public int home_team_rc;
    public int away_team_rc;
    public int home_team_yc;
    public int away_team_yc;
    public int fav;
    public int hscore;
    public int ascore;
    public int half_ascore;
    public int half_hscore;

    public String mofang_url;//墨方url
    public String bg;//专属背景图片
    public String match_period;

    public int minute;
    public int minute_extra;

    public int newType;//优先级，0：焦点战，1：收藏战

    public int operation;//命令id
    public int status;// 0：未开赛 1：上半场 2：下半场 3：加时赛 11：比赛完结（偶能获取到10：比赛中断,12：点球大战）

    public boolean isSelected = false;

    public MatchBean()
    {}

    public MatchBean(int matchId)
    {
        this.gsm_match_id = matchId;
    }

    public String getStartTime()
    {
        // Reformats match_time from the yyyy-MM-dd HH:mm:ss pattern to MM-dd HH:mm, dropping the
        // year and the seconds.
        return MyDateUtils.getStringDate2StringFormat(match_time, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
    }


    @Override
    public int compareTo(@NonNull Object another)
    {
        // Subtracts in reverse, so higher newType sorts first: a bean with newType 1 comes before
        // one with newType 0.
        return ((MatchBean)another).newType - this.newType;
    }


    @Override
    public boolean equals(Object obj) {
        try {
            if (this == obj)
                return true;
            // Comparing getClass means a subclass instance never equals a plain MatchBean.
            if (obj == null || getClass() != obj.getClass()) return false;
            MatchBean matchBean = (MatchBean) obj;
            return this.gsm_match_id == matchBean.gsm_match_id && this.status == matchBean.status &&  this.score.equals(matchBean.score);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
