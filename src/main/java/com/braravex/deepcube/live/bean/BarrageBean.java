/*
 * A bean holding a list of question strings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.ArrayList;

public class BarrageBean extends BaseBean {
    public ArrayList<String> questions;
}
