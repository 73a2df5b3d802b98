/*
 * Jackson model of an invite-reward reply: the BaseBean envelope carries a DataBean with page
 * text, a code, a rule link, a reward string, a ShareBean and a list of listBean records. The
 * three nested types are static, so Jackson can build each one without an outer instance. Every
 * class here ignores unknown JSON keys, so extra fields from the server are dropped instead of
 * failing the parse. All values arrive as strings, money and counts included, so any arithmetic
 * needs a parse by the caller.
 */
package com.braravex.zqmf.activity.train.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyinviteRewardBean extends BaseBean {
    /**
     * Fixed at 1 so Java serialization of this envelope matches across builds; changing a field's
     * type breaks reading copies written before the change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null when the reply JSON has no "data" key, so callers must check what getData returns.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The annotation is repeated on each nested class because Jackson reads it per class and does
     * not take it from the enclosing class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String code;
        private ShareBean share;
        /**
         * The underscore name gives accessors getRule_url/setRule_url, from which Jackson derives
         * the JSON key "rule_url" without any annotation.
         */
        private String rule_url;
        private String reward;
        /**
         * Null when the key is absent, but an empty JSON array gives an empty list, so "not sent"
         * and "no records" can be told apart.
         */
        private List<listBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getRule_url() {
            return rule_url;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public List<listBean> getList() {
            return list;
        }

        public void setList(List<listBean> list) {
            this.list = list;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShareBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String shareTitle;
        /**
         * Kept as the text sent; nothing here checks that it is a number.
         */
        private String shareCount;
        private String share;
        private String shareImage;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }
    }

    /**
     * One record of DataBean's list; its five string fields map by their snake_case accessor
     * names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class listBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String nick_name;
        private String create_time;
        /**
         * Stored as the server's text, so decimals and formatting reach the screen unchanged.
         */
        private String money;
        private String source;
        private String status;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
