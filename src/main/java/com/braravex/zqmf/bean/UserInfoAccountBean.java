/*
 * Maps an account reply whose data object becomes InfoAc, which holds names, counts, money and
 * status values. is_black, is_box and is_open_market appear twice, once at the top level and once
 * inside data. They are separate fields filled from separate JSON keys, and nothing here copies
 * one to the other, so a reader must pick which level it trusts. Jackson maps the isIs_ and getIs_
 * accessors to the is_ keys as named, and it skips unknown keys at both levels.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the account of a market user: counts, money, and the box and market rights.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoAccountBean implements Serializable {
    /**
     * Changing this id makes instances serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private InfoAc data;
    /**
     * Primitive, so a missing key reads as false, and a missing is_open_market reads as 0; absence
     * cannot be told apart from a real false or 0.
     */
    private boolean is_black;
    /**
     * is_box is text at both levels while is_open_market is an int, so each must be compared in
     * its own type.
     */
    private String is_box;
    private int is_open_market;

    public InfoAc getData() {
        return data;
    }

    public void setData(InfoAc data) {
        this.data = data;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public String getIs_box() {
        return is_box;
    }

    public void setIs_box(String is_box) {
        this.is_box = is_box;
    }

    public int getIs_open_market() {
        return is_open_market;
    }

    public void setIs_open_market(int is_open_market) {
        this.is_open_market = is_open_market;
    }

    /**
     * Static and Serializable, so the account bean can be serialized together with its data
     * object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InfoAc implements Serializable {
        private static final long serialVersionUID = 1L;
        private String nick_name;
        private String profile_image_url;
        private String fans_count;
        private String fans_desc;
        private String focus_count;
        private String focus_desc;
        /**
         * Money, wallet and count values are strings as delivered, with no parsing or check here;
         * a missing key leaves null.
         */
        private String money;
        private String wallet_money;
        private String role;
        private String is_box;
        private int is_open_market;
        /**
         * is_black and is_black_msg arrive together here but are set independently, so either may
         * be present without the other.
         */
        private boolean is_black;
        private String is_black_msg;
        private String user_status;
        /**
         * isBelongWhite is camel case, unlike the other keys. Jackson maps getIsBelongWhite to the
         * key isBelongWhite, so renaming the accessor changes the JSON key it expects.
         */
        private String isBelongWhite;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getFans_desc() {
            return fans_desc;
        }

        public void setFans_desc(String fans_desc) {
            this.fans_desc = fans_desc;
        }

        public String getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(String focus_count) {
            this.focus_count = focus_count;
        }

        public String getFocus_desc() {
            return focus_desc;
        }

        public void setFocus_desc(String focus_desc) {
            this.focus_desc = focus_desc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getWallet_money() {
            return wallet_money;
        }

        public void setWallet_money(String wallet_money) {
            this.wallet_money = wallet_money;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getIs_box() {
            return is_box;
        }

        public void setIs_box(String is_box) {
            this.is_box = is_box;
        }

        public int getIs_open_market() {
            return is_open_market;
        }

        public void setIs_open_market(int is_open_market) {
            this.is_open_market = is_open_market;
        }

        public boolean isIs_black() {
            return is_black;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }

        public String getIs_black_msg() {
            return is_black_msg;
        }

        public void setIs_black_msg(String is_black_msg) {
            this.is_black_msg = is_black_msg;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getIsBelongWhite() {
            return isBelongWhite;
        }

        public void setIsBelongWhite(String isBelongWhite) {
            this.isBelongWhite = isBelongWhite;
        }
    }
}
