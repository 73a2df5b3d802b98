/*
 * Maps a user information reply as one flat object plus a nested bet object. Most values are
 * private fields that Jackson reaches through getters and setters. wallet_money, beanMoney, the
 * two oration times and bet are public fields that Jackson fills directly and that code reads
 * without accessors. Unknown keys are skipped, missing String keys stay null and missing int keys
 * stay 0. Most values are text, so parsing counts or money is left to callers.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the information of a user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoBean implements Serializable {
    /**
     * Instances written under one id fail to deserialize if this id is changed.
     */
    private static final long serialVersionUID = 1L;
    private String user_id;
    private String nick_name;
    private String nick_status;
    /**
     * The accessor names fix the JSON key as avater, so renaming getAvater or setAvater changes
     * the key Jackson expects.
     */
    private String avater;
    private String email;
    private String mobilephone;
    private String qq;
    private String summary;
    private String good_league;
    private String money;
    /**
     * fensiNum, guanzhuNum and zhanNum are camel case while most keys use underscores; each key
     * follows its accessor name as written.
     */
    private String fensiNum;
    private String guanzhuNum;
    private String zhanNum;
    /**
     * is_guanzhu is an int, unlike the String is_ flags further down. A missing key gives 0, and
     * comparisons must use numbers here and text there.
     */
    private int is_guanzhu;
    /**
     * Null when the key is absent; an empty JSON array gives a zero-length array instead.
     */
    private String[] super_icon;
    /**
     * is_phone and is_wallet are ints while open_market below is a String, so each flag must be
     * tested in its own type.
     */
    private int is_phone;
    private int is_wallet;
    private String open_market;
    private String role;
    private String role_name;
    private String expert_vest;
    private String verify_account;
    private String verify_text;
    /**
     * The flags from is_trainer to is_oversea are Strings, so a missing key gives null rather than
     * a false value, and equality checks must be on text.
     */
    private String is_trainer;
    private String is_expert;
    private String expert_id;
    private String is_jcd;
    private String is_qutouzhu;
    private String is_qutouzhu_open;
    private String is_vipmember;
    private String coupon_number;
    private String is_oversea;
    private String oversea_person_id;
    /**
     * Jackson fills these public fields without setters, and callers read and write them directly
     * with no accessor to hook changes into.
     */
    public String wallet_money;
    public String beanMoney;
    public String holidays_oration_time;
    public String work_oration_time;
    /**
     * Null when the reply has no bet object, so check it before reading its fields.
     */
    public Bet bet;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNick_status() {
        return nick_status;
    }

    public void setNick_status(String nick_status) {
        this.nick_status = nick_status;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGood_league() {
        return good_league;
    }

    public void setGood_league(String good_league) {
        this.good_league = good_league;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFensiNum() {
        return fensiNum;
    }

    public void setFensiNum(String fensiNum) {
        this.fensiNum = fensiNum;
    }

    public String getGuanzhuNum() {
        return guanzhuNum;
    }

    public void setGuanzhuNum(String guanzhuNum) {
        this.guanzhuNum = guanzhuNum;
    }

    public String getZhanNum() {
        return zhanNum;
    }

    public void setZhanNum(String zhanNum) {
        this.zhanNum = zhanNum;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    /**
     * Hands out the stored array itself, so changing its elements changes this bean; the setter
     * likewise keeps the caller's array.
     */
    public String[] getSuper_icon() {
        return super_icon;
    }

    public void setSuper_icon(String[] super_icon) {
        this.super_icon = super_icon;
    }

    public int getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(int is_phone) {
        this.is_phone = is_phone;
    }

    public int getIs_wallet() {
        return is_wallet;
    }

    public void setIs_wallet(int is_wallet) {
        this.is_wallet = is_wallet;
    }

    public String getOpen_market() {
        return open_market;
    }

    public void setOpen_market(String open_market) {
        this.open_market = open_market;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getExpert_vest() {
        return expert_vest;
    }

    public void setExpert_vest(String expert_vest) {
        this.expert_vest = expert_vest;
    }

    public String getVerify_account() {
        return verify_account;
    }

    public void setVerify_account(String verify_account) {
        this.verify_account = verify_account;
    }

    public String getVerify_text() {
        return verify_text;
    }

    public void setVerify_text(String verify_text) {
        this.verify_text = verify_text;
    }

    public String getIs_trainer() {
        return is_trainer;
    }

    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }

    public String getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(String is_expert) {
        this.is_expert = is_expert;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getIs_jcd() {
        return is_jcd;
    }

    public void setIs_jcd(String is_jcd) {
        this.is_jcd = is_jcd;
    }

    public String getIs_qutouzhu() {
        return is_qutouzhu;
    }

    public void setIs_qutouzhu(String is_qutouzhu) {
        this.is_qutouzhu = is_qutouzhu;
    }

    public String getIs_qutouzhu_open() {
        return is_qutouzhu_open;
    }

    public void setIs_qutouzhu_open(String is_qutouzhu_open) {
        this.is_qutouzhu_open = is_qutouzhu_open;
    }

    public String getIs_vipmember() {
        return is_vipmember;
    }

    public void setIs_vipmember(String is_vipmember) {
        this.is_vipmember = is_vipmember;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public String getIs_oversea() {
        return is_oversea;
    }

    public void setIs_oversea(String is_oversea) {
        this.is_oversea = is_oversea;
    }

    public String getOversea_person_id() {
        return oversea_person_id;
    }

    public void setOversea_person_id(String oversea_person_id) {
        this.oversea_person_id = oversea_person_id;
    }

    /**
     * Static and Serializable, so serializing the user bean with a bet inside succeeds. All its
     * members are public fields that Jackson fills directly.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Bet implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String ad;
        public String scale;
        public String lai_total;
        public String url;
        /**
         * can_show and is_lai_user are ints that default to 0 when missing, while the other bet
         * values are Strings that stay null.
         */
        public int can_show;
        public int is_lai_user;
    }
}
