/*
 * Holds no data of its own and only hosts the nested gameBean, a Jackson-bound serializable record
 * of three strings that are read from and written to JSON by property name.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of failing the parse, so extra fields in a response still
 * bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntelligenceDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class gameBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The flag is kept as text rather than boolean, so callers compare the string themselves.
         */
        private String is_show;
        private String txt;
        private String url;

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
