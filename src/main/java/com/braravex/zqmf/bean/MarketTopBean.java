/*
 * Maps the market ranking reply: a data block and a list of followed user ids. The data block
 * holds a map of box counts keyed by string and three ranking groups. Each group is split into 7-,
 * 14- and 30-day lists of ranked users. Jackson builds the outer object, then DataBean, then one
 * PeriodBean per group and one ItemBean per list element. Every missing object, list or map stays
 * null, and the int fields of an entry fall back to 0.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Jackson model of the market rankings (by period), the box counts per user and the followed
 * users.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketTopBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private DataBean data;
    /**
     * Held as strings, so checking whether a ranked user is followed means comparing
     * ItemBean.user_id with these entries as text.
     */
    private List<String> fansId;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<String> getFansId() {
        return fansId;
    }

    public void setFansId(List<String> fansId) {
        this.fansId = fansId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Keys and values are both strings taken from the JSON object. An empty object gives an
         * empty map, and a missing key gives null.
         */
        private Map<String, String> boxcount;
        /**
         * jcylv, yp and essence share PeriodBean, so every group offers the same three periods.
         */
        private PeriodBean jcylv;
        private PeriodBean yp;
        private PeriodBean essence;

        public Map<String, String> getBoxcount() {
            return boxcount;
        }

        public void setBoxcount(Map<String, String> boxcount) {
            this.boxcount = boxcount;
        }

        public PeriodBean getJcylv() {
            return jcylv;
        }

        public void setJcylv(PeriodBean jcylv) {
            this.jcylv = jcylv;
        }

        public PeriodBean getYp() {
            return yp;
        }

        public void setYp(PeriodBean yp) {
            this.yp = yp;
        }

        public PeriodBean getEssence() {
            return essence;
        }

        public void setEssence(PeriodBean essence) {
            this.essence = essence;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PeriodBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each period is its own list. The three are not derived from each other, and any of them
         * may be null while the others are filled.
         */
        private List<ItemBean> days7;
        private List<ItemBean> days14;
        private List<ItemBean> days30;

        public List<ItemBean> getDays7() {
            return days7;
        }

        public void setDays7(List<ItemBean> days7) {
            this.days7 = days7;
        }

        public List<ItemBean> getDays14() {
            return days14;
        }

        public void setDays14(List<ItemBean> days14) {
            this.days14 = days14;
        }

        public List<ItemBean> getDays30() {
            return days30;
        }

        public void setDays30(List<ItemBean> days30) {
            this.days30 = days30;
        }
    }

    /**
     * One ranked user. Text fields such as name, top_values and ylv are kept as strings, while
     * expert, longred, longwin, steady and talent are ints.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String user_id;
        /**
         * A String, so sorting by it needs a numeric parse first: in text order "10" comes before
         * "9".
         */
        private String top_values;
        /**
         * The five int fields default to 0 when missing, so an absent value cannot be told apart
         * from a real zero.
         */
        private int expert;
        private String gzs;
        /**
         * Stored as given, with no URL checking here.
         */
        private String head_url;
        private int longred;
        private int longwin;
        private String name;
        private String sl;
        private int steady;
        private int talent;
        private String top_label;
        /**
         * Left as the raw string; converting it to a number is up to the reader.
         */
        private String ylv;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTop_values() {
            return top_values;
        }

        public void setTop_values(String top_values) {
            this.top_values = top_values;
        }

        public int getExpert() {
            return expert;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public String getGzs() {
            return gzs;
        }

        public void setGzs(String gzs) {
            this.gzs = gzs;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public int getLongred() {
            return longred;
        }

        public void setLongred(int longred) {
            this.longred = longred;
        }

        public int getLongwin() {
            return longwin;
        }

        public void setLongwin(int longwin) {
            this.longwin = longwin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public int getSteady() {
            return steady;
        }

        public void setSteady(int steady) {
            this.steady = steady;
        }

        public int getTalent() {
            return talent;
        }

        public void setTalent(int talent) {
            this.talent = talent;
        }

        public String getTop_label() {
            return top_label;
        }

        public void setTop_label(String top_label) {
            this.top_label = top_label;
        }

        public String getYlv() {
            return ylv;
        }

        public void setYlv(String ylv) {
            this.ylv = ylv;
        }
    }
}
