/*
 * Holds a switch and an interval that Jackson fills through the bean accessors. Unknown JSON keys
 * are skipped. Both fields are primitives, so a missing key leaves false or 0.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the special advert settings: switch and interval.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecAdInitCfgBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean is_open;
    private int interval_time;

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public int getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }
}
