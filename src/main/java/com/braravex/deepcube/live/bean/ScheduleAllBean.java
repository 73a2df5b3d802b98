/*
 * Bundles a message with a list of matches and league groupings for a schedule reply. Its own msg
 * field, which hides the inherited one, is the LINK result text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.List;

public class ScheduleAllBean extends BaseBean implements IResultResponseInterface
{
    public String msg;
    public List<MatchBean> matchs;
    public List<ScheuleLeguaeBean> scheuleLeguaeBeans;

    public ScheduleAllBean(){}

    /**
     * Leaves scheuleLeguaeBeans null.
     */
    public ScheduleAllBean(String msg, List<MatchBean> matchs)
    {
        this.msg = msg;
        this.matchs = matchs;
    }

    @Override
    public String getResultContent()
    {
        return msg;
    }

    @Override
    public ResultType getResultType()
    {
        return ResultType.LINK;
    }
}
