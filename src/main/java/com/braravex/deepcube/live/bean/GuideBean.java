/*
 * A bean with keyword, icon and title strings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class GuideBean extends BaseBean {
    public String keyword;
    public String icon;
    public String title;
}
