/*
 * Holds one row of a home-versus-away statistic: the item label, each side's display value and
 * rate, and the team names. Rows sort ascending by sort through compareTo.
 */
package com.braravex.deepcube.live.bean;

import android.support.annotation.NonNull;

import com.braravex.commonlib.Bean.BaseBean;

public class DataStatBean extends BaseBean implements Comparable
{
    public int sort;
    public String item;
    public String home;
    public String away;
    public double home_rate;
    public double away_rate;

    public String home_team_name;
    public String away_team_name;

    public DataStatBean()
    {}

    public DataStatBean(int sort, String item, String home, String away, double home_rate, double away_rate)
    {
        this.sort = sort;
        this.item = item;
        this.home = home;
        this.away = away;
        this.home_rate = home_rate;
        this.away_rate = away_rate;
    }

    @Override
    public int compareTo(@NonNull Object o)
    {
        // Subtraction gives ascending order, e.g. sort 2 against 5 yields -3, so the row with sort
        // 2 comes first; any argument that is not a DataStatBean throws ClassCastException.
        return sort-((DataStatBean)o).sort;
    }
}
