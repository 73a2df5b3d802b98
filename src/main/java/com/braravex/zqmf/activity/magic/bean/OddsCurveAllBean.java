/*
 * Gathers the odds curves of one match into a single object read by Jackson. data holds EuropeBean
 * entries, yp wraps AsianBean entries and dxq wraps SizeBean entries. Each wrapper has its own
 * analyze count, max values and match time. A Gaussian index and a top-level max-value object sit
 * beside them, and every level ignores unknown properties.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsCurveAllBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private DxqBean dxq;
    private YpBean yp;
    /**
     * Declared as ArrayList rather than List, so Jackson builds an ArrayList here; a missing array
     * leaves the field null.
     */
    private ArrayList<EuropeBean> data;
    private ScoreBean.GaussianBean gaussian_index;
    /**
     * The top level and each wrapper each have their own largemaxarr; they are read separately,
     * and nothing here links them to each other.
     */
    private EuropeMaxBean largemaxarr;
    /**
     * The top-level match_time is a long, while both wrappers keep match_time as a String, so
     * comparing them needs a conversion.
     */
    private long match_time;

    public DxqBean getDxq() {
        return dxq;
    }

    public void setDxq(DxqBean dxq) {
        this.dxq = dxq;
    }

    public YpBean getYp() {
        return yp;
    }

    public void setYp(YpBean yp) {
        this.yp = yp;
    }

    public ArrayList<EuropeBean> getData() {
        return data;
    }

    public void setData(ArrayList<EuropeBean> data) {
        this.data = data;
    }

    public ScoreBean.GaussianBean getGaussian_index() {
        return gaussian_index;
    }

    public void setGaussian_index(ScoreBean.GaussianBean gaussian_index) {
        this.gaussian_index = gaussian_index;
    }

    public EuropeMaxBean getLargemaxarr() {
        return largemaxarr;
    }

    public void setLargemaxarr(EuropeMaxBean largemaxarr) {
        this.largemaxarr = largemaxarr;
    }

    public long getMatch_time() {
        return match_time;
    }

    public void setMatch_time(long match_time) {
        this.match_time = match_time;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class YpBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<AsianBean> data;
        /**
         * analyze_count is kept as the text it arrives as; callers parse it if they need a number.
         */
        private String analyze_count;
        private EuropeMaxBean largemaxarr;
        private String match_time;

        public List<AsianBean> getData() {
            return data;
        }

        public void setData(List<AsianBean> data) {
            this.data = data;
        }

        public String getAnalyze_count() {
            return analyze_count;
        }

        public void setAnalyze_count(String analyze_count) {
            this.analyze_count = analyze_count;
        }

        public EuropeMaxBean getLargemaxarr() {
            return largemaxarr;
        }

        public void setLargemaxarr(EuropeMaxBean largemaxarr) {
            this.largemaxarr = largemaxarr;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DxqBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<SizeBean> data;
        private String analyze_count;
        private EuropeMaxBean largemaxarr;
        private String match_time;

        public List<SizeBean> getData() {
            return data;
        }

        public void setData(List<SizeBean> data) {
            this.data = data;
        }

        public String getAnalyze_count() {
            return analyze_count;
        }

        public void setAnalyze_count(String analyze_count) {
            this.analyze_count = analyze_count;
        }

        public EuropeMaxBean getLargemaxarr() {
            return largemaxarr;
        }

        public void setLargemaxarr(EuropeMaxBean largemaxarr) {
            this.largemaxarr = largemaxarr;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }
    }
}
