/*
 * Models the JSON response for an expert's VIP membership detail. The outer bean extends BaseBean
 * and carries one VipDetailDataBean under data. That data bean combines profile text, current
 * block counters, RecordBean history rows, ROI entries and block-price options whose row type
 * comes from VipListBean. RecordAllBean wraps its own RecordBean list with a count, and
 * RoiDataBean and BlockPriceBean are plain row types. Every nested type is static, so Jackson can
 * build it without an outer instance. Every class here ignores unknown JSON keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.score.bean.VipListBean;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipDetailBean extends BaseBean {

    /**
     * A fixed version id keeps serialized instances readable after compatible field changes. The
     * nested classes declare none, so their ids are computed from their shape and change whenever
     * a field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null when the response has no data key, so callers must check it before reading any nested
     * field.
     */
    private VipDetailDataBean data;

    public VipDetailDataBean getData() {
        return data;
    }

    public void setData(VipDetailDataBean data) {
        this.data = data;
    }


    /**
     * One ROI entry. Both values are kept as text exactly as Jackson reads them, so parse them
     * before doing any arithmetic.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiDataBean implements Serializable {
        private String roi_num;
        private String roi;

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_num() {
            return roi_num;
        }

        public void setRoi_num(String roi_num) {
            this.roi_num = roi_num;
        }
    }


    /**
     * Wrapper for a list of block history rows. count is set from its own JSON key and is never
     * derived from the list size here, so the two can differ.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecordAllBean extends BaseBean implements Serializable {

        private int count;
        private List<RecordBean> data;

        /**
         * Returns the held list itself, not a copy, so a caller's edits change this bean. It is
         * null when the key was absent.
         */
        public List<RecordBean> getData() {
            return data;
        }

        public void setData(List<RecordBean> data) {
            this.data = data;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }


    /**
     * One history row per block period. Every field is a String, including the rates and counts,
     * so empty or non-numeric text reaches callers as is.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecordBean implements Serializable {
        private String id;//ps_expert_roi表id
        private String expert_id;//专家id
        private String start_time;//当前区块，第一场比赛开赛时间
        private String end_time;//当前区块，最后一场比赛开赛时间
        private String current_rate;//盈利率
        private String total_rate;//累计盈利率
        private String block_num;//当前区块期号
        private String block_now;//当前区块累计中走次数
        private String box_num;//当前区块总场数

        public String getBlock_now() {
            return block_now;
        }

        public void setBlock_now(String block_now) {
            this.block_now = block_now;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCurrent_rate() {
            return current_rate;
        }

        public void setCurrent_rate(String current_rate) {
            this.current_rate = current_rate;
        }

        public String getTotal_rate() {
            return total_rate;
        }

        public void setTotal_rate(String total_rate) {
            this.total_rate = total_rate;
        }

        public String getBox_num() {
            return box_num;
        }

        public void setBox_num(String box_num) {
            this.box_num = box_num;
        }

        public String getBlock_num() {
            return block_num;
        }

        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }

    }


    /**
     * Price option for a block count. All three values are strings, so convert them before
     * comparing or adding.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BlockPriceBean implements Serializable {
        private String id;
        private String block_num;//区块数量
        private String price;//价格

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }

        public String getBlock_num() {
            return this.block_num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return this.price;
        }

    }

    /**
     * Payload of the detail response. The int counters default to 0 when their keys are missing,
     * while the String fields (totals, times, prices) stay null. The later start_time and end_time
     * fields bind the same way as the others.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipDetailDataBean implements Serializable {
        /**
         * Uses the row type nested in VipListBean, so any change to that class changes how this
         * list is decoded.
         */
        private List<VipListBean.DataBean.blockpriceBean> blockprice;
        private String id;//专家会员id
        private String userid;//专家userid
        private List<RoiDataBean> roi_data;
        private String expert_name;//专家名字
        private String expert_img;//专家头像
        private String default_price;//默认价格
        private String expert_director;//专家人设
        private String expert_disc;//专家介绍
        private String standard_value;//标准值
        private String buy_listings;//累计购买会员人数
        private String profit_num;//累计收益订单数
        private String visit_num;//累计访问人数(访问详情页的人数)
        private int status;// 0关闭 >0开启
        private String type;//修改用（0表示不修改 1表示修改了）
        private String stockreasons;//暂停原因
        private String recovery_time;//恢复日期
        private String create_time;//创建时间
        private String block_id;//当前区块期号
        private String block_num;//当前i区块累积盈利率
        private String block_start_time;//当前区块,第一场开赛时间
        private String block_buy_listings;//当前区块，累计购买人数
        /**
         * Because these block counters are plain ints, a missing key reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int box_num;//当前区块总场数
        private int lose_num;//当前区块走水累计次数
        private int lose_ban_num;//当前区块半输累计次数
        private int win_num;//当前区块赢了累计次数
        private int win_ban_num;//区块半赢累计次数
        private int jiesuan_num;//当前区块已经结算场数
        private int zou_num;//走中累计次数
        private String zhanji_count;// 战绩总场次
        private int is_guanzhu;// 是否关注，0表示没有关注，1表示关注
        private String expert_info;

        /**
         * History rows reuse RecordBean, the same type that RecordAllBean lists, so a change to it
         * affects both.
         */
        private List<RecordBean> record;
        /**
         * Nested objects bound to VipConsumeBean and SuperMember. Each is null when its key is
         * missing.
         */
        private VipConsumeBean mgr_user_member;
        private SuperMember mgr_super;
        private int replyrate;// 24小时回复率  大于0时显示
        private String reply_desc;// 平均回复时间 大于0时显示

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * These are declared after their accessors. Jackson binds by getter and setter names, so
         * their position has no effect.
         */
        private String start_time;
        private String end_time;

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public String getExpert_info() {
            return expert_info;
        }

        public void setExpert_info(String expert_info) {
            this.expert_info = expert_info;
        }

        public String getZhanji_count() {
            return zhanji_count;
        }

        public void setZhanji_count(String zhanji_count) {
            this.zhanji_count = zhanji_count;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public int getJiesuan_num() {
            return jiesuan_num;
        }

        public void setJiesuan_num(int jiesuan_num) {
            this.jiesuan_num = jiesuan_num;
        }

        /**
         * The win, half-win, push and loss counters are each set on their own. Nothing here keeps
         * them consistent with jiesuan_num or box_num.
         */
        public int getWin_num() {
            return win_num;
        }

        public void setWin_num(int win_num) {
            this.win_num = win_num;
        }

        public int getWin_ban_num() {
            return win_ban_num;
        }

        public void setWin_ban_num(int win_ban_num) {
            this.win_ban_num = win_ban_num;
        }

        public int getZou_num() {
            return zou_num;
        }

        public void setZou_num(int zou_num) {
            this.zou_num = zou_num;
        }

        public int getLose_num() {
            return lose_num;
        }

        public void setLose_num(int lose_num) {
            this.lose_num = lose_num;
        }

        public int getLose_ban_num() {
            return lose_ban_num;
        }

        public void setLose_ban_num(int lose_ban_num) {
            this.lose_ban_num = lose_ban_num;
        }


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return this.userid;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getExpert_name() {
            return this.expert_name;
        }

        public void setExpert_img(String expert_img) {
            this.expert_img = expert_img;
        }

        public String getExpert_img() {
            return this.expert_img;
        }

        public void setDefault_price(String default_price) {
            this.default_price = default_price;
        }

        public String getDefault_price() {
            return this.default_price;
        }

        public void setExpert_director(String expert_director) {
            this.expert_director = expert_director;
        }

        public String getExpert_director() {
            return this.expert_director;
        }

        public void setExpert_disc(String expert_disc) {
            this.expert_disc = expert_disc;
        }

        public String getExpert_disc() {
            return this.expert_disc;
        }

        public void setStandard_value(String standard_value) {
            this.standard_value = standard_value;
        }

        public String getStandard_value() {
            return this.standard_value;
        }

        public void setBuy_listings(String buy_listings) {
            this.buy_listings = buy_listings;
        }

        public String getBuy_listings() {
            return this.buy_listings;
        }

        public void setProfit_num(String profit_num) {
            this.profit_num = profit_num;
        }

        public String getProfit_num() {
            return this.profit_num;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }

        public String getVisit_num() {
            return this.visit_num;
        }

        /**
         * The field note treats any positive value as open, so test status > 0 rather than status
         * == 1.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }

        /**
         * type is a String flag, so compare it to the text "0" or "1", not to a number.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public void setStockreasons(String stockreasons) {
            this.stockreasons = stockreasons;
        }

        public String getStockreasons() {
            return this.stockreasons;
        }

        public void setRecovery_time(String recovery_time) {
            this.recovery_time = recovery_time;
        }

        public String getRecovery_time() {
            return this.recovery_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return this.create_time;
        }


        /**
         * block_id carries the period number here. In RecordBean that role is held by a field
         * named block_num, so do not match the two classes by key name alone.
         */
        public void setBlock_id(String block_id) {
            this.block_id = block_id;
        }

        public String getBlock_id() {
            return this.block_id;
        }

        /**
         * Per its field note, block_num here holds a rate, while RecordBean and BlockPriceBean use
         * the same key for other values. Check which class you are in before reading it.
         */
        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }

        public String getBlock_num() {
            return this.block_num;
        }

        public void setBlock_buy_listings(String block_buy_listings) {
            this.block_buy_listings = block_buy_listings;
        }

        public String getBlock_buy_listings() {
            return this.block_buy_listings;
        }

        public void setBlock_start_time(String block_start_time) {
            this.block_start_time = block_start_time;
        }

        public String getBlock_start_time() {
            return this.block_start_time;
        }

        /**
         * box_num is an int here but a String in RecordBean, so the same JSON key is typed
         * differently in the two classes.
         */
        public void setBox_num(int box_num) {
            this.box_num = box_num;
        }

        public int getBox_num() {
            return this.box_num;
        }


        /**
         * A missing key leaves this at 0, which the field note treats as not displayed.
         */
        public void setReplyrate(int replyrate) {
            this.replyrate = replyrate;
        }

        public int getReplyrate() {
            return this.replyrate;
        }

        public void setReply_desc(String reply_desc) {
            this.reply_desc = reply_desc;
        }

        public String getReply_desc() {
            return this.reply_desc;
        }


        /**
         * Follow state is an int 0/1 rather than a boolean. This setter only changes the in-memory
         * value.
         */
        public void setIs_guanzhu(int is_guanzhu) {
            this.is_guanzhu = is_guanzhu;
        }

        public int getIs_guanzhu() {
            return this.is_guanzhu;
        }

        /**
         * Returns the held list reference, so any edits made by the caller change this bean's
         * state.
         */
        public List<VipListBean.DataBean.blockpriceBean> getBlockprice() {
            return blockprice;
        }

        public void setBlockprice(List<VipListBean.DataBean.blockpriceBean> blockprice) {
            this.blockprice = blockprice;
        }

        /**
         * The list reference is shared here too, as with blockprice. It is null, not empty, when
         * roi_data was absent.
         */
        public List<RoiDataBean> getRoi_data() {
            return roi_data;
        }

        public void setRoi_data(List<RoiDataBean> roi_data) {
            this.roi_data = roi_data;
        }
    }

}
