/*
 * Holds the response Jackson reads for a list of expert entries. The top-level object carries a
 * status string and a list of DataBean entries. Each entry carries text fields, a coupon flag
 * stored as an int, two nested objects of other bean types and a list of blockpriceBean price
 * tiers. Every class ignores JSON keys it does not declare. Each property name comes from its
 * getter and setter, so the underscore names match the JSON keys directly.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are skipped instead of failing the read, so extra server fields do not break
 * parsing. The annotation covers only this class, which is why each nested class repeats it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipListBean extends BaseBean {
    /**
     * Java serialization checks this id when reading an instance back, so any change to it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is null when the response has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;
    /**
     * The value is kept as the raw JSON text, with no parsing or checks applied.
     */
    private String new_status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getNew_status() {
        return new_status;
    }

    public void setNew_status(String new_status) {
        this.new_status = new_status;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String buy_listings;
        /**
         * These are the price tiers of this entry: null when the key is absent and empty for an
         * empty JSON array.
         */
        private List<blockpriceBean> blockprice;
        /**
         * Numeric-looking values such as this rate stay Strings. Any arithmetic must parse them
         * and handle null or non-numeric text.
         */
        private String replyrate;
        private String default_price;
        private String box_num;
        private String expert_director;
        private String expert_img;
        private String expert_name;
        private String reply_desc;
        private String status;
        private String type;
        private String block_id;
        private String end_time;
        /**
         * This is the only primitive field here. A missing key leaves it 0 rather than null, so 0
         * and an absent key cannot be told apart.
         */
        private int is_exit_coupon;
        /**
         * The nested objects are read with their own bean classes and are null when the key is
         * missing or JSON null.
         */
        private SuperMember mgr_super;
        private VipConsumeBean mgr_user_member;
        private String start_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuy_listings() {
            return buy_listings;
        }

        public void setBuy_listings(String buy_listings) {
            this.buy_listings = buy_listings;
        }

        public List<blockpriceBean> getBlockprice() {
            return blockprice;
        }

        public void setBlockprice(List<blockpriceBean> blockprice) {
            this.blockprice = blockprice;
        }

        public String getReplyrate() {
            return replyrate;
        }

        public void setReplyrate(String replyrate) {
            this.replyrate = replyrate;
        }

        public String getDefault_price() {
            return default_price;
        }

        public void setDefault_price(String default_price) {
            this.default_price = default_price;
        }

        public String getBox_num() {
            return box_num;
        }

        public void setBox_num(String box_num) {
            this.box_num = box_num;
        }

        public String getExpert_director() {
            return expert_director;
        }

        public void setExpert_director(String expert_director) {
            this.expert_director = expert_director;
        }

        public String getExpert_img() {
            return expert_img;
        }

        public void setExpert_img(String expert_img) {
            this.expert_img = expert_img;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getReply_desc() {
            return reply_desc;
        }

        public void setReply_desc(String reply_desc) {
            this.reply_desc = reply_desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBlock_id() {
            return block_id;
        }

        public void setBlock_id(String block_id) {
            this.block_id = block_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_exit_coupon() {
            return is_exit_coupon;
        }

        public void setIs_exit_coupon(int is_exit_coupon) {
            this.is_exit_coupon = is_exit_coupon;
        }

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class blockpriceBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * Both values are text here, unlike the double prices in
             * VipReservationBean.DataBean.Blockprice. The same block_num and price keys therefore
             * parse into different types in the two beans.
             */
            private String block_num;
            private String price;

            public String getBlock_num() {
                return block_num;
            }

            public void setBlock_num(String block_num) {
                this.block_num = block_num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
