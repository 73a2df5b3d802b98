/*
 * Describes an image reply made of a title, a list of image URLs, a type and a count; the title
 * doubles as its LINK result text.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;

import java.util.ArrayList;

public class ImageBean extends BaseBean implements IResultResponseInterface
{
    public String title;
    public ArrayList<ImageUrlBean> link;
    public int type;
    public int count;

    /**
     * Lists only the fields declared here, not any inherited from the base class.
     */
    @Override
    public String toString()
    {
        return "ImageBean{" +
                "title='" + title + '\'' +
                ", link=" + link +
                ", type=" + type +
                ", count=" + count +
                '}';
    }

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
