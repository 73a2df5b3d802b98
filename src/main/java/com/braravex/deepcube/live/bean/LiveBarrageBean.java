/*
 * A bean pairing one question string with a list of barrage strings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.List;

public class LiveBarrageBean extends BaseBean {
    public List<String> barrage;
    public String question;
}
