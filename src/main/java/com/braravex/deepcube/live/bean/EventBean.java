/*
 * Carries one match event: owner, type, minute and second, player, team, period, score and
 * competition. The inherited msg is both the text to speak and a TEXT result, so the same event
 * can be read aloud and shown as plain text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.deepcube.live.listener.SpeechSynthesisInterface;

public class EventBean extends BaseBean implements SpeechSynthesisInterface, IResultResponseInterface
{
    public int owner;
    public String type;
    public int minute;
    public int second;
    public int player;//球员id
    public int team;
    public String extrainfo;

    public String match_period;
    public EventScoreBean score;
    public String home_name;
    public String away_name;

    public int event_id;
    public CompetitionBean competition;

    /**
     * Defaults to -1, a value no list index can take, so it reads as unset until something assigns
     * a real position.
     */
    public int delEventPosition = -1;

    /**
     * Also prints msg from the base class besides the declared fields, so a logged event shows the
     * same text that getSpeechContent and getResultContent return.
     */
    @Override
    public String toString()
    {
        return "EventBean{" +
                "owner=" + owner +
                ", type='" + type + '\'' +
                ", minute=" + minute +
                ", second=" + second +
                ", player=" + player +
                ", team=" + team +
                ", extrainfo='" + extrainfo + '\'' +
                ", match_period='" + match_period + '\'' +
                ", score=" + score +
                ", home_name='" + home_name + '\'' +
                ", away_name='" + away_name + '\'' +
                ", event_id=" + event_id +
                ", competition=" + competition +
                ",msg=" + msg+
                '}';
    }

    @Override
    public String getSpeechContent()
    {
        return msg;
    }

    @Override
    public String getResultContent()
    {
        return msg;
    }

    @Override
    public ResultType getResultType()
    {
        // TEXT, while most other result beans in this package report LINK.
        return ResultType.TEXT;
    }
}
