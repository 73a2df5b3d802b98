/*
 * Describes one command section: its classify label, hint, icon and the items listed under it.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

import java.util.List;

/**
 * 广场实体类
 */

public class FastCommandSection
{
    public String classify;
    public String hint;
    public String icon;
    public List<ItemsBean> items;

    /**
     * Gives the item count plus one extra row, e.g. 3 items give 4; items must not be null.
     */
    public int getSectionItemsTotal()
    {
        return items.size() + 1;
    }

    public static class ItemsBean extends BaseBean
    {
        public String title;
        public String hint;
        public String content;
        public int type;
    }
}
