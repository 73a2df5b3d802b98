/*
 * Pairs a help link with the inherited msg, which serves as the text of this LINK result.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

public class HelpBean extends BaseBean implements IResultResponseInterface
{
    public String link;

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
