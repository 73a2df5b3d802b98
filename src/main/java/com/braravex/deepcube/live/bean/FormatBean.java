/*
 * A bean for one formation entry: person, shirt number, x and y position and team id as strings,
 * plus an int replaced field.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class FormatBean extends BaseBean {
    public String position_x;
    public String person;
    public String shirtnumber;
    public int replaced;
    public String position_y;
    public String team_id;
}
