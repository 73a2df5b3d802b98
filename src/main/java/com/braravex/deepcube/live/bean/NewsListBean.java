/*
 * Holds a news list plus a queue for reading it aloud. initSpeakList copies news into speakNews,
 * then getNeedSpeanData takes items from the front while isHasNext reports whether any remain.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表数据
 */
public class NewsListBean extends BaseBean implements IResultResponseInterface
{
    public List<NewsBean> news;

    public List<NewsBean> speakNews = new ArrayList<>();

    public String url;

    public String getSpeakMsg()
    {
        // Starting with a full stop separates the message from the titles, e.g. msg "Top" with
        // titles A and B gives "Top。A。 B。 ".
        String content = "。";
        if(news!=null)
        {
            for (int i = 0; i < news.size(); i++)
            {
                content += (news.get(i)).title + "。 ";
            }
        }
        return getMsg()+content;
    }

    public void initSpeakList()
    {
        // Clearing first keeps repeated calls from doubling the queue; news must not be null here.
        clearSpeakNewsList();
        speakNews.addAll(news);
    }

    public NewsBean getNeedSpeanData()
    {
        // Takes from the head, so items come out in list order; an empty queue throws
        // IndexOutOfBoundsException.
        return speakNews.remove(0);
    }

    public boolean isHasNext()
    {
        return speakNews.size()>0 && speakNews!=null;
    }

    public void clearSpeakNewsList()
    {
        speakNews.clear();
    }

    @Override
    public String getResultContent()
    {
        return news==null||news.size()<=0?null:news.get(0).title;
    }

    @Override
    public ResultType getResultType()
    {
        return ResultType.LINK;
    }
}
