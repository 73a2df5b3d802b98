/*
 * A bean pairing a name with a list of MatchBean entries.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.List;

public class ScheuleLeguaeBean extends BaseBean {
    public List<MatchBean> matchBeanList;
    public String name;
}
