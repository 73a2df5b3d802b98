/*
 * Maps a recommendation response whose data is a single DataBean. That bean holds the expert's
 * name, a list of MyMarketBean.BoxBean items and a set of count and rate fields, all kept as
 * Strings. Both classes skip JSON keys they do not declare, and property names follow the getters,
 * so each field name is its JSON key.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipRecomBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * This is a single object, unlike VipListBean where data is a list. A JSON array under this
     * key would make the read fail.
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
         * The field is declared as ArrayList rather than List, so Jackson builds an ArrayList and
         * the setter accepts only that type. Each element uses the BoxBean mapping from the market
         * package.
         */
        private ArrayList<MyMarketBean.BoxBean> recommend;
        private String expert_name;
        private String tishi;
        /**
         * Counts arrive as Strings and are not parsed here. Convert them with care, since a
         * missing key leaves null and the text may not be numeric.
         */
        private String box_num;
        private String jiesuan_num;
        /**
         * The fields replyrate, upon_replyrate and total_rate are read independently. Nothing here
         * links them or computes one from another.
         */
        private String replyrate;
        private String reply_desc;
        private String upon_replyrate;
        private String total_rate;
        /**
         * The win, lose, win_ban, lose_ban and zou counts are separate keys. Any total over them
         * has to be built by the caller after parsing each String.
         */
        private String win_num;
        private String win_ban_num;
        private String zou_num;
        private String lose_num;
        private String lose_ban_num;

        public ArrayList<MyMarketBean.BoxBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(ArrayList<MyMarketBean.BoxBean> recommend) {
            this.recommend = recommend;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getTishi() {
            return tishi;
        }

        public void setTishi(String tishi) {
            this.tishi = tishi;
        }

        public String getBox_num() {
            return box_num;
        }

        public void setBox_num(String box_num) {
            this.box_num = box_num;
        }

        public String getJiesuan_num() {
            return jiesuan_num;
        }

        public void setJiesuan_num(String jiesuan_num) {
            this.jiesuan_num = jiesuan_num;
        }

        public String getReplyrate() {
            return replyrate;
        }

        public void setReplyrate(String replyrate) {
            this.replyrate = replyrate;
        }

        public String getReply_desc() {
            return reply_desc;
        }

        public void setReply_desc(String reply_desc) {
            this.reply_desc = reply_desc;
        }

        public String getUpon_replyrate() {
            return upon_replyrate;
        }

        public void setUpon_replyrate(String upon_replyrate) {
            this.upon_replyrate = upon_replyrate;
        }

        public String getTotal_rate() {
            return total_rate;
        }

        public void setTotal_rate(String total_rate) {
            this.total_rate = total_rate;
        }

        public String getWin_num() {
            return win_num;
        }

        public void setWin_num(String win_num) {
            this.win_num = win_num;
        }

        public String getWin_ban_num() {
            return win_ban_num;
        }

        public void setWin_ban_num(String win_ban_num) {
            this.win_ban_num = win_ban_num;
        }

        public String getZou_num() {
            return zou_num;
        }

        public void setZou_num(String zou_num) {
            this.zou_num = zou_num;
        }

        public String getLose_num() {
            return lose_num;
        }

        public void setLose_num(String lose_num) {
            this.lose_num = lose_num;
        }

        public String getLose_ban_num() {
            return lose_ban_num;
        }

        public void setLose_ban_num(String lose_ban_num) {
            this.lose_ban_num = lose_ban_num;
        }
    }
}
