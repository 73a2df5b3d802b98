/*
 * A bean for one option, holding a name and a params string.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class QAOptions extends BaseBean {
    public String name;
    public String params;
}
