/*
 * A bean with two int fields, t1 and t2, read as given.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class EventScoreBean extends BaseBean {
    public int t1;
    public int t2;
}
