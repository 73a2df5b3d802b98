/*
 * Holds a data-search answer: the question asked and rows of table values, with the inherited msg
 * as the LINK result text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.List;

/**
 * 搜索内容为数据-搜索体育数据：伯纳乌+时间+比分（表格）
 * 拉什福德知道比分么？
 */

public class TraceQuestionBean extends BaseBean implements IResultResponseInterface
{
    public String question;
    public List<TableBean> values;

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
