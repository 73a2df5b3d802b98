/*
 * Holds a match's lineups for both teams: bench and starters, per-line formations, formation
 * number lists, coaches and team names, one selected player and the substitutions. The isHome and
 * type flags select the edited side and the display mode. It is a LINK result with no text
 * content.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.ArrayList;
import java.util.List;

public class FormationBean extends BaseBean implements Cloneable,IResultResponseInterface
{
    public ArrayList<FormatBean> lineups_bench;
    public ArrayList<FormatBean> lineups_home;
    public ArrayList<FormatBean> lineups_away;

    public ArrayList<ArrayList<FormatBean>> home_format;
    public ArrayList<ArrayList<FormatBean>> away_format;

    public List<Integer> away_formation;
    public List<Integer> home_formation;

    public String home_team_id;
    public String away_team_id;
    public String coach_team_a;
    public String coach_team_h;
    public String home_name;
    public String away_name;

    public FormationPlayerBean player;

    public SubstituBean substitutions;

    public boolean isHome;//编辑态下的主客队标识

    public int type;//0：阵型，1：出场名单

    /**
     * Object.clone makes a shallow copy, so the lists and nested beans stay shared with the
     * original. Because the class implements Cloneable, the catch branch is not reached, and a
     * null return only results if it is.
     */
    @Override
    public Object clone()
    {
        FormationBean mFormationBean = null;
        try
        {
            mFormationBean = (FormationBean) super.clone();
        } catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
        return mFormationBean;
    }

    @Override
    public String getResultContent()
    {
        return null;
    }

    @Override
    public ResultType getResultType()
    {
        return ResultType.LINK;
    }
}
