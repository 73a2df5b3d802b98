/*
 * A bean for one interactive button, holding only its name.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class InteractiveBtnBean extends BaseBean {
    public String name;
}
