/*
 * Carries a pushed text reply, with has_next and answered flags alongside. The inherited msg is
 * returned for speech, as the TEXT result and by getSpeakMsg.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.deepcube.live.listener.SpeechSynthesisInterface;

/**
 * 文本推送
 */

public class TextPushBean extends BaseBean implements SpeechSynthesisInterface,IResultResponseInterface
{
    public String sort;
    public int has_next;//是否有下一屏 0:没有 1:有

    public  int answered;

    public String getSpeakMsg()
    {
        return msg;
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
        return ResultType.TEXT;
    }
}
