/*
 * Holds one news item with a title, id, one picture or a list of pictures, rank, link and a
 * big-picture flag; its title is the LINK result text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.List;

/**
 * 新闻数据
 */
public class NewsBean extends BaseBean implements IResultResponseInterface
{
    public String title;
    public int news_id;
    public String pic;
    public int rank;
    public String link;
    public List<String> pics;
    public int is_big_pic;

    @Override
    public String getResultContent()
    {
        return title;
    }

    @Override
    public ResultType getResultType()
    {
        return ResultType.LINK;
    }
}
