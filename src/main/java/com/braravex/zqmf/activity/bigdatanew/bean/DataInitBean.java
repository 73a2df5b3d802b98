/*
 * Maps a reply of the form {"data":{"use_text":{"analyze_result_1":...,"analyze_result_2":...}}}
 * into three nested beans. Each level ignores keys it does not know. The inner classes are static,
 * so Jackson can create them without an outer instance.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataInitBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is null when the reply has no "data" key, so code that chains getData().getUse_text()
     * must check each level.
     */
    private BigdataBean data;

    public BigdataBean getData() {
        return data;
    }

    public void setData(BigdataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BigdataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private Use_textBean use_text;

        public Use_textBean getUse_text() {
            return use_text;
        }

        public void setUse_text(Use_textBean use_text) {
            this.use_text = use_text;
        }
    }

    /**
     * Both results are plain text, and each is null when its key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Use_textBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String analyze_result_1;
        private String analyze_result_2;

        public String getAnalyze_result_1() {
            return analyze_result_1;
        }

        public void setAnalyze_result_1(String analyze_result_1) {
            this.analyze_result_1 = analyze_result_1;
        }

        public String getAnalyze_result_2() {
            return analyze_result_2;
        }

        public void setAnalyze_result_2(String analyze_result_2) {
            this.analyze_result_2 = analyze_result_2;
        }
    }
}
