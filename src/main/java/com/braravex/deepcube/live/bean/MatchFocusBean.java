/*
 * Gathers talking points for a match: the head-to-head record, each team's recent record and a
 * list of info items. It is a LINK result with no text content.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.bean.InfoBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.List;

/**
 * 赛事看点
 */

public class MatchFocusBean extends BaseBean implements IResultResponseInterface
{
    public String home_name;
    public String away_name;

    public MatchDataBean history_match;

    public LastMatchBean last_match;

    public List<InfoBean> info;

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

    public static class LastMatchBean
    {
        public MatchDataBean away;
        public MatchDataBean home;
    }

    /**
     * A titled tally of wins, losses and draws, used both for history_match and for each side of
     * last_match.
     */
    public static class MatchDataBean
    {
        public String title;
        public int win;
        public int lose;
        public int draw;
    }
}
