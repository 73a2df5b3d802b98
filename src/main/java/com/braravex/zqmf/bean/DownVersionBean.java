/*
 * Decodes the newest-version reply: a data object whose version_number and version_url strings
 * Jackson sets through their accessors, skipping unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the newest app version and its download URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DownVersionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the reply carries no data object, so check it before reading either string.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Kept as a string, so comparing versions needs parsing first; compared as text, "10"
         * sorts before "9".
         */
        private String version_number;
        private String version_url;

        public String getVersion_number() {
            return version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getVersion_url() {
            return version_url;
        }

        public void setVersion_url(String version_url) {
            this.version_url = version_url;
        }
    }
}
