/*
 * A bean with an int type and a list of InteractiveBtnBean buttons.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.List;

public class InteractiveBean extends BaseBean {
    public List<InteractiveBtnBean> buttons;
    public int type;
}
