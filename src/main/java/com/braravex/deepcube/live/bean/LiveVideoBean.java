/*
 * Carries a video reply: a title, image links, the main media and its title, all media variants as
 * url/info/desc entries, and a count.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.deepcube.live.listener.SpeechSynthesisInterface;

import java.util.List;

/**
 * 视频直播回复
 */

public class LiveVideoBean extends BaseBean implements SpeechSynthesisInterface,IResultResponseInterface
{
    public String title;
    public List<ImageUrlBean> link;

    public String media_title;
    public String media;
    public List<VideoUrlBean> media_all;

    public String count;

    public static class VideoUrlBean extends BaseBean
    {
        public String url;
        public String info;
        public String desc;
    }

    @Override
    public String getSpeechContent()
    {
        // The title is both what gets spoken and, through getResultContent, the shown text of this
        // LINK result.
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
