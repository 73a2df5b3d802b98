/*
 * A bean for one substitution: a minute, plus the shang_ and xia_ person and shirt number fields,
 * all strings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class SubstitutionsBean extends BaseBean {
    public String minute;
    public String shang_person;
    public String shang_shirtnumber;
    public String xia_person;
    public String xia_shirtnumber;
}
