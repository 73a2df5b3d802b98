/*
 * Binds a response made of three nested sections: order_recommend, with counters and a list of
 * order items; order_expert, with a list of expert user ids; and order_title, with bonus text.
 * Jackson descends from the outer setters into each static nested type, builds every nested object
 * from a JSON object and every list from a JSON array, and drops unknown keys at each level. All
 * nested types are Serializable, so the whole tree can be written out with Java serialization.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketOrderRecommend implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Each section stays null when its key is absent, so callers check it before reaching into
     * orders or experts.
     */
    private OrderRecommend order_recommend;
    private OrderExpert order_expert;
    private OrderTitle order_title;

    public OrderRecommend getOrder_recommend() {
        return order_recommend;
    }

    public void setOrder_recommend(OrderRecommend order_recommend) {
        this.order_recommend = order_recommend;
    }

    public OrderExpert getOrder_expert() {
        return order_expert;
    }

    public void setOrder_expert(OrderExpert order_expert) {
        this.order_expert = order_expert;
    }

    public OrderTitle getOrder_title() {
        return order_title;
    }

    public void setOrder_title(OrderTitle order_title) {
        this.order_title = order_title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderRecommend implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * These fields are public and also have accessors. The field and its getter and setter
         * resolve to the same JSON property, so Jackson binds each key once, and code may read or
         * write the field directly without going through the setter. total_num is an int that
         * defaults to 0 when absent.
         */
        public int total_num;
        public String total_num_txt;
        /**
         * total_people_num is text even though total_num is an int, so the two counts need
         * different handling by callers.
         */
        public String total_people_num;
        public String total_people_num_txt;
        /**
         * Unlike the counters, orders is private and is filled only through setOrders; a missing
         * key leaves it null.
         */
        private List<OrderItem> orders;

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public String getTotal_num_txt() {
            return total_num_txt;
        }

        public void setTotal_num_txt(String total_num_txt) {
            this.total_num_txt = total_num_txt;
        }

        public String getTotal_people_num() {
            return total_people_num;
        }

        public void setTotal_people_num(String total_people_num) {
            this.total_people_num = total_people_num;
        }

        public String getTotal_people_num_txt() {
            return total_people_num_txt;
        }

        public void setTotal_people_num_txt(String total_people_num_txt) {
            this.total_people_num_txt = total_people_num_txt;
        }

        public List<OrderItem> getOrders() {
            return orders;
        }

        public void setOrders(List<OrderItem> orders) {
            this.orders = orders;
        }
    }

    /**
     * expert_num is a String, and the experts list is bound separately; nothing here keeps
     * expert_num equal to the list size.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderExpert implements Serializable {
        private static final long serialVersionUID = 1L;
        public String expert_txt;
        public String expert_num;
        private List<OrderExpertChild> experts;

        public String getExpert_txt() {
            return expert_txt;
        }

        public void setExpert_txt(String expert_txt) {
            this.expert_txt = expert_txt;
        }

        public String getExpert_num() {
            return expert_num;
        }

        public void setExpert_num(String expert_num) {
            this.expert_num = expert_num;
        }

        public List<OrderExpertChild> getExperts() {
            return experts;
        }

        public void setExperts(List<OrderExpertChild> experts) {
            this.experts = experts;
        }
    }

    /**
     * Holds the bonus only as text; total_bonus is not parsed into a number here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderTitle implements Serializable {
        private static final long serialVersionUID = 1L;
        public String total_bonus;
        public String total_bonus_txt;

        public String getTotal_bonus() {
            return total_bonus;
        }

        public void setTotal_bonus(String total_bonus) {
            this.total_bonus = total_bonus;
        }

        public String getTotal_bonus_txt() {
            return total_bonus_txt;
        }

        public void setTotal_bonus_txt(String total_bonus_txt) {
            this.total_bonus_txt = total_bonus_txt;
        }
    }

    /**
     * One element of OrderExpert.experts. Only user_id binds, so any other key on an expert entry
     * is skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderExpertChild implements Serializable {
        private static final long serialVersionUID = 1L;
        public String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One element of OrderRecommend.orders. hot_or_new and secret_type are ints that default to 0
     * when their key is missing, so a missing key reads as 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String avatar;
        public int hot_or_new;
        public String multiple_txt;
        /**
         * order_id is text, so compare it with equals rather than as a number.
         */
        public String order_id;
        public String secret_txt;
        public int secret_type;
        public String title;
        public String user_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getHot_or_new() {
            return hot_or_new;
        }

        public void setHot_or_new(int hot_or_new) {
            this.hot_or_new = hot_or_new;
        }

        public String getMultiple_txt() {
            return multiple_txt;
        }

        public void setMultiple_txt(String multiple_txt) {
            this.multiple_txt = multiple_txt;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSecret_txt() {
            return secret_txt;
        }

        public void setSecret_txt(String secret_txt) {
            this.secret_txt = secret_txt;
        }

        public int getSecret_type() {
            return secret_type;
        }

        public void setSecret_type(int secret_type) {
            this.secret_type = secret_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
