/*
 * Holds a playable audio reply: the title, the media path, a playing flag, and the playback
 * position and duration that the setters update. The title serves as both speech text and LINK
 * result text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.deepcube.live.listener.SpeechSynthesisInterface;

public class Music extends BaseBean implements SpeechSynthesisInterface, IResultResponseInterface
{
    public String title;
    public String media;
    /**
     * Starts false; no code in this class changes it.
     */
    public boolean isPlaying = false;

    public String media_title;
    public int currentTime;

    public int duration;

    public void setCurrentTime(int currentTime)
    {
        this.currentTime = currentTime;
    }

    public int getCurrentTime()
    {
        return currentTime;
    }

    public String getPath()
    {
        // Returns media unchanged, so the path is whatever the reply supplied.
        return media;
    }

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    @Override
    public String getSpeechContent()
    {
        return title;
    }

    @Override
    public String getResultContent()
    {
        return getSpeechContent();
    }

    @Override
    public ResultType getResultType()
    {
        return ResultType.LINK;
    }
}
