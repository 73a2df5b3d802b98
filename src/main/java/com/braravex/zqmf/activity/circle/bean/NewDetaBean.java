/*
 * The outer class carries no fields. Its nested NewsCommBean binds a set of counters from one JSON
 * object: for cite, collect, comment and inter, each has a *_new_num count paired with a
 * *_user_max_id value, train has train_new_num paired with train_reward_max_id, and there is one
 * integer coupon_number. Every field except coupon_number is a string, so summing or comparing the
 * counts needs parsing by the caller.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewDetaBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NewsCommBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * This is a count held as text. An absent key leaves it null, not "0", so callers must
         * handle null before parsing.
         */
        private String cite_new_num;
        /**
         * This is paired with cite_new_num. The two are set independently, and nothing here keeps
         * them consistent.
         */
        private String cite_user_max_id;
        private String collect_new_num;
        private String collect_user_max_id;
        private String comment_new_num;
        private String comment_user_max_id;
        private String inter_new_num;
        private String inter_user_max_id;
        /**
         * This is the only int counter. An absent key gives 0, and a value that cannot be read as
         * a number makes Jackson fail the whole parse, unlike the string counters.
         */
        private int coupon_number;
        /**
         * The train pair follows the same count-and-max-id pattern, but its second field is named
         * reward instead of user.
         */
        private String train_new_num;
        private String train_reward_max_id;

        public String getCite_new_num() {
            return cite_new_num;
        }

        public void setCite_new_num(String cite_new_num) {
            this.cite_new_num = cite_new_num;
        }

        public String getCite_user_max_id() {
            return cite_user_max_id;
        }

        public void setCite_user_max_id(String cite_user_max_id) {
            this.cite_user_max_id = cite_user_max_id;
        }

        public String getCollect_new_num() {
            return collect_new_num;
        }

        public void setCollect_new_num(String collect_new_num) {
            this.collect_new_num = collect_new_num;
        }

        public String getCollect_user_max_id() {
            return collect_user_max_id;
        }

        public void setCollect_user_max_id(String collect_user_max_id) {
            this.collect_user_max_id = collect_user_max_id;
        }

        public String getComment_new_num() {
            return comment_new_num;
        }

        public void setComment_new_num(String comment_new_num) {
            this.comment_new_num = comment_new_num;
        }

        public String getComment_user_max_id() {
            return comment_user_max_id;
        }

        public void setComment_user_max_id(String comment_user_max_id) {
            this.comment_user_max_id = comment_user_max_id;
        }

        public String getInter_new_num() {
            return inter_new_num;
        }

        public void setInter_new_num(String inter_new_num) {
            this.inter_new_num = inter_new_num;
        }

        public String getInter_user_max_id() {
            return inter_user_max_id;
        }

        public void setInter_user_max_id(String inter_user_max_id) {
            this.inter_user_max_id = inter_user_max_id;
        }

        public int getCoupon_number() {
            return coupon_number;
        }

        public void setCoupon_number(int coupon_number) {
            this.coupon_number = coupon_number;
        }

        public String getTrain_new_num() {
            return train_new_num;
        }

        public void setTrain_new_num(String train_new_num) {
            this.train_new_num = train_new_num;
        }

        public String getTrain_reward_max_id() {
            return train_reward_max_id;
        }

        public void setTrain_reward_max_id(String train_reward_max_id) {
            this.train_reward_max_id = train_reward_max_id;
        }
    }
}
