/*
 * A bean with content, img, keyword and title strings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class MatchGuideBean extends BaseBean {
    public String content;
    public String img;
    public String keyword;
    public String title;
}
