/*
 * Wraps a table-like payload as rows of string cells and reports itself as a LINK result with no
 * text content.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.List;

/**
 * 动画回报关联数据
 */

public class FormBean extends BaseBean implements IResultResponseInterface
{
    public List<List<String>> data;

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
}
