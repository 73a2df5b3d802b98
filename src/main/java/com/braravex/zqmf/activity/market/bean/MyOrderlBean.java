/*
 * Wraps a list of follow orders plus a statistics text, as Jackson parses them from one response.
 * Each OrderFollow row repeats many order-detail fields with its own typing: left_follow_num,
 * isFollowed, order_status and result_enum are ints that default to 0 when absent, and the rest
 * are Strings that default to null. ScoreDetailOrderFollowBean reuses OrderFollow as its element
 * type, so changing a field here changes both parses.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyOrderlBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the key is missing, so callers must check before looping.
     */
    private List<OrderFollow> followOrder;
    /**
     * Kept as plain text; no structure is parsed from it here.
     */
    private String statistics;

    public List<OrderFollow> getFollowOrder() {
        return followOrder;
    }

    public void setFollowOrder(List<OrderFollow> followOrder) {
        this.followOrder = followOrder;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderFollow implements Serializable {
        private static final long serialVersionUID = 1L;
        private String each_price;
        /**
         * An int here, so a non-numeric string would make Jackson fail the whole parse rather than
         * leave 0.
         */
        private int left_follow_num;
        private String user_id;
        private String created_time;
        private String total_bonus_share;
        private String deadline;
        /**
         * The min and max are separate strings; nothing here checks that min is not above max.
         */
        private String expected_return_multiple_min;
        private String follow_multiple_num;
        /**
         * Named in camelCase unlike its neighbours, so Jackson reads the key "isFollowed", not
         * "is_followed".
         */
        private int isFollowed;
        private String bonus_money;
        private String expected_return_multiple_max;
        /**
         * A String while left_follow_num is an int, so the two counts are read differently.
         */
        private String had_followed_num;
        private String order_id;
        /**
         * An int code, with order_status_txt as a separate text from the server; nothing here
         * keeps the two in step.
         */
        private int order_status;
        private String order_status_txt;
        private String secret_type;
        private String secret_type_content;
        private String nick_name;
        private String order_type;
        private String pass_the_betting;
        private String profile_image_url;
        private String recommend_bonus;
        /**
         * An int here but a String in MyOrderDetailBean, so a value from one cannot be assigned to
         * the other without conversion.
         */
        private int result_enum;
        private String title;
        /**
         * Text, like most counts in this row, so parse it before doing any arithmetic.
         */
        private String total_success;

        /**
         * The accessors follow Jackson's bean naming, so each getter's name decides which JSON key
         * fills its field.
         */
        public String getEach_price() {
            return each_price;
        }

        public void setEach_price(String each_price) {
            this.each_price = each_price;
        }

        public int getLeft_follow_num() {
            return left_follow_num;
        }

        public void setLeft_follow_num(int left_follow_num) {
            this.left_follow_num = left_follow_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getTotal_bonus_share() {
            return total_bonus_share;
        }

        public void setTotal_bonus_share(String total_bonus_share) {
            this.total_bonus_share = total_bonus_share;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getExpected_return_multiple_min() {
            return expected_return_multiple_min;
        }

        public void setExpected_return_multiple_min(String expected_return_multiple_min) {
            this.expected_return_multiple_min = expected_return_multiple_min;
        }

        public String getFollow_multiple_num() {
            return follow_multiple_num;
        }

        public void setFollow_multiple_num(String follow_multiple_num) {
            this.follow_multiple_num = follow_multiple_num;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }

        public String getBonus_money() {
            return bonus_money;
        }

        public void setBonus_money(String bonus_money) {
            this.bonus_money = bonus_money;
        }

        public String getExpected_return_multiple_max() {
            return expected_return_multiple_max;
        }

        public void setExpected_return_multiple_max(String expected_return_multiple_max) {
            this.expected_return_multiple_max = expected_return_multiple_max;
        }

        public String getHad_followed_num() {
            return had_followed_num;
        }

        public void setHad_followed_num(String had_followed_num) {
            this.had_followed_num = had_followed_num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_txt() {
            return order_status_txt;
        }

        public void setOrder_status_txt(String order_status_txt) {
            this.order_status_txt = order_status_txt;
        }

        public String getSecret_type() {
            return secret_type;
        }

        public void setSecret_type(String secret_type) {
            this.secret_type = secret_type;
        }

        public String getSecret_type_content() {
            return secret_type_content;
        }

        public void setSecret_type_content(String secret_type_content) {
            this.secret_type_content = secret_type_content;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPass_the_betting() {
            return pass_the_betting;
        }

        public void setPass_the_betting(String pass_the_betting) {
            this.pass_the_betting = pass_the_betting;
        }

        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public String getRecommend_bonus() {
            return recommend_bonus;
        }

        public void setRecommend_bonus(String recommend_bonus) {
            this.recommend_bonus = recommend_bonus;
        }

        public int getResult_enum() {
            return result_enum;
        }

        public void setResult_enum(int result_enum) {
            this.result_enum = result_enum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_success() {
            return total_success;
        }

        public void setTotal_success(String total_success) {
            this.total_success = total_success;
        }
    }
}
