/*
 * A bean of formation entries split into home and away FormatBean lists.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.ArrayList;

public class FormationPlayerBean extends BaseBean {
    public ArrayList<FormatBean> away;
    public ArrayList<FormatBean> home;
}
