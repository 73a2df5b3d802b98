/*
 * Decodes what a user may pay for one item. Jackson fills the prices, wallet and coupon data,
 * status flags and texts through accessors named after each key, and builds the nested Advertise
 * and UserBoxInfo objects, ignoring unknown keys throughout. The amounts are doubles and the flags
 * are ints, so any of them whose key is missing reads as 0 and cannot be told apart from a sent 0.
 * The lists, strings and nested objects stay null when absent. The class holds no logic, so every
 * value is exactly what the reply sent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson model of what a user may pay for one item: prices, coupons, balances and the pay-dialog
 * advert.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckBoxAccessBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Jackson builds an ArrayList from the coupon_ids array. Nothing here ties its size to
     * coupon_num, which is decoded separately.
     */
    private ArrayList<String> coupon_ids;
    private double price;
    private double original_price;
    /**
     * Its accessors make Jackson expect the camel-case key couponMoney, unlike the snake_case keys
     * beside it.
     */
    private double couponMoney;
    private int status;
    private double wallet_money;
    /**
     * Null when the reply has no advertise object; when the object is present, its is_show stays 0
     * if that key is missing.
     */
    private Advertise advertise;
    private double money;
    private UserBoxInfo user_box_info;
    private int coupon_num;
    private String msg;
    /**
     * Kept as a string, unlike the int type of BoxPayInfoItemBean, so comparisons on this field
     * are done on text.
     */
    private String type;
    private double vip_member_price;
    private double active_zk_price;
    /**
     * A list of strings that Jackson builds from the fee_content array; null when the key is
     * absent.
     */
    private ArrayList<String> fee_content;
    private String title;
    private String user_id;
    private int is_official;
    /**
     * A plain string, not a nested match object.
     */
    private String match;

    /**
     * Returns the list Jackson built, not a copy, so any change made through it alters this bean.
     */
    public ArrayList<String> getCoupon_ids() {
        return coupon_ids;
    }

    public void setCoupon_ids(ArrayList<String> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(double wallet_money) {
        this.wallet_money = wallet_money;
    }

    public Advertise getAdvertise() {
        return advertise;
    }

    public void setAdvertise(Advertise advertise) {
        this.advertise = advertise;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public UserBoxInfo getUser_box_info() {
        return user_box_info;
    }

    public void setUser_box_info(UserBoxInfo user_box_info) {
        this.user_box_info = user_box_info;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getVip_member_price() {
        return vip_member_price;
    }

    public void setVip_member_price(double vip_member_price) {
        this.vip_member_price = vip_member_price;
    }

    public double getActive_zk_price() {
        return active_zk_price;
    }

    public void setActive_zk_price(double active_zk_price) {
        this.active_zk_price = active_zk_price;
    }

    public ArrayList<String> getFee_content() {
        return fee_content;
    }

    public void setFee_content(ArrayList<String> fee_content) {
        this.fee_content = fee_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    /**
     * Decodes the pay-dialog advert: an image, an is_show int that is 0 when its key is missing,
     * and a jump URL. ignoreUnknown is repeated here because the outer annotation does not reach
     * nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Advertise implements Serializable {
        private static final long serialVersionUID = 1L;
        private String img;
        private int is_show;
        private String jump_url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /**
     * Three int flags decoded from user_box_info, each 0 when its key is absent, so a missing flag
     * and a sent 0 look the same.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBoxInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private int had_buy_finance;
        private int had_buy_member;
        private int had_buy_box;

        public int getHad_buy_finance() {
            return had_buy_finance;
        }

        public void setHad_buy_finance(int had_buy_finance) {
            this.had_buy_finance = had_buy_finance;
        }

        public int getHad_buy_member() {
            return had_buy_member;
        }

        public void setHad_buy_member(int had_buy_member) {
            this.had_buy_member = had_buy_member;
        }

        public int getHad_buy_box() {
            return had_buy_box;
        }

        public void setHad_buy_box(int had_buy_box) {
            this.had_buy_box = had_buy_box;
        }
    }
}
