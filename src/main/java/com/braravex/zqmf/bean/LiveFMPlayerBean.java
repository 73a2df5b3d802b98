/*
 * Describes one player on the pitch by horizontal position, person and shirt number. The values
 * are kept as JSON strings and set by Jackson through the setters.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one player on the pitch.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveFMPlayerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Only the x coordinate is held here, while FormatBean holds position_y. Both are strings and
     * need parsing before any layout math.
     */
    private String position_x;
    private String person;
    private String shirtnumber;

    public String getPosition_x() {
        return position_x;
    }

    public void setPosition_x(String position_x) {
        this.position_x = position_x;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getShirtnumber() {
        return shirtnumber;
    }

    public void setShirtnumber(String shirtnumber) {
        this.shirtnumber = shirtnumber;
    }
}
