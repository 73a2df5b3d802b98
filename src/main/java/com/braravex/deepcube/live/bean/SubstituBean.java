/*
 * A bean of SubstitutionsBean lists for the home and away sides.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.List;

public class SubstituBean extends BaseBean {
    public List<SubstitutionsBean> away;
    public List<SubstitutionsBean> home;
}
