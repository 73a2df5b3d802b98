/*
 * A bean for one table row, with string columns and the int columns number and idx.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class TableItemBean extends BaseBean {
    public String club;
    public int number;
    public String time;
    public int idx;
    public String league;
    public String name;
    public String pos;
}
