/*
 * Holds a question card with its options, request, correct and user choices and a type; the title
 * is the LINK result text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.List;

/**
 * 有问有答
 */
public class QAInteractiveBean extends BaseBean implements IResultResponseInterface
{
    /**
     * 问题卡片的标志
     */
    public boolean isQA;

    public String title;
    public List<QAOptions> options;
    public QARequest request;

    public int correct_choice;
    public int user_choice;
    public int type;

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
