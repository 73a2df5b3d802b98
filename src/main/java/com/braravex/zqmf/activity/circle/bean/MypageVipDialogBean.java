/*
 * The outer class carries no fields. Its nested dialogDataBean holds a single "days" value bound
 * from JSON as a string.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MypageVipDialogBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class dialogDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Any number-to-number comparison needs a parse by the caller.
         */
        private String days;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
