/*
 * Binds a smaller home response whose data block carries only official_recommend, as a BaseBean
 * subclass with unknown keys skipped at both levels, so the rest of a fuller payload is ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleHomeMoreBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    private HomeMoreBean data;

    public HomeMoreBean getData() {
        return data;
    }

    public void setData(HomeMoreBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeMoreBean implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Bound to OfficialRecommendBean, while CircleHomeBean binds the same key to
         * OfficialRecommendBean2.
         */
        private OfficialRecommendBean official_recommend;

        public OfficialRecommendBean getOfficial_recommend() {
            return official_recommend;
        }

        public void setOfficial_recommend(OfficialRecommendBean official_recommend) {
            this.official_recommend = official_recommend;
        }
    }

}
