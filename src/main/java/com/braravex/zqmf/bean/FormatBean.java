/*
 * Holds one line-up entry's vertical position and shirt number as raw JSON strings. Jackson fills
 * it through the setters, takes the JSON keys position_y and shirtnumber from the accessor names,
 * and ignores any other keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one player in a line-up.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormatBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String position_y;
    private String shirtnumber;

    public String getPosition_y() {
        return position_y;
    }

    public void setPosition_y(String position_y) {
        this.position_y = position_y;
    }

    public String getShirtnumber() {
        return shirtnumber;
    }

    public void setShirtnumber(String shirtnumber) {
        this.shirtnumber = shirtnumber;
    }
}
