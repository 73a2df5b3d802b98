/*
 * Maps a response whose data object holds a user block, an isBelongWhite string, a user status and
 * an order recommendation. Jackson walks data into RDNewmarketsBean and user into userBean through
 * the setters, ignoring unknown keys at each level. Unlike the similar UserBean in
 * RDmarketsIndexBean, the is_black key here reaches its field only through an explicit JSON name
 * on the field.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDNewmarketsIndexBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private RDNewmarketsIndexBean.RDNewmarketsBean data;

    public RDNewmarketsIndexBean.RDNewmarketsBean getData() {
        return data;
    }

    public void setData(RDNewmarketsIndexBean.RDNewmarketsBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RDNewmarketsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private RDNewmarketsIndexBean.userBean user;
        /**
         * Kept as a string, so tests on it compare text, and a missing key gives null.
         */
        private String isBelongWhite;
        private String user_status;
        /**
         * Public, so other code can read or assign it directly as well as through the accessors;
         * it is the only non-private field in this file.
         */
        public MarketOrderRecommend order_recommend;

        public RDNewmarketsIndexBean.userBean getUser() {
            return user;
        }

        public void setUser(RDNewmarketsIndexBean.userBean user) {
            this.user = user;
        }

        public String getIsBelongWhite() {
            return isBelongWhite;
        }

        public void setIsBelongWhite(String isBelongWhite) {
            this.isBelongWhite = isBelongWhite;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public MarketOrderRecommend getOrder_recommend() {
            return order_recommend;
        }

        public void setOrder_recommend(MarketOrderRecommend order_recommend) {
            this.order_recommend = order_recommend;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class userBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String is_box;
        private String is_black_msg;
        /**
         * The annotation binds the JSON key is_black to the field named _black; a missing key
         * leaves false, so absent and false look the same.
         */
        @JsonProperty("is_black")
        private boolean _black;

        public String getIs_box() {
            return is_box;
        }

        public void setIs_box(String is_box) {
            this.is_box = is_box;
        }

        public String getIs_black_msg() {
            return is_black_msg;
        }

        public void setIs_black_msg(String is_black_msg) {
            this.is_black_msg = is_black_msg;
        }

        public boolean is_black() {
            return _black;
        }

        public void set_black(boolean _black) {
            this._black = _black;
        }
    }
}
