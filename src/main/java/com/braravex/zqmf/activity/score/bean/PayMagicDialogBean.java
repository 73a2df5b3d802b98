/*
 * Binds a set of double amounts (original_price, couponMoney, price, money, wallet_money,
 * active_zk_price), coupon ids and fee lines as string lists, a coupon count as text, a title, and
 * a CheckBoxAccessBean.Advertise object. Every value is stored as received; nothing here works out
 * one amount from another.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMagicDialogBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private double original_price;
    /**
     * Binds from the camelCase key couponMoney, while its neighbours use snake_case keys such as
     * original_price; each key must match exactly.
     */
    private double couponMoney;
    /**
     * Declared as ArrayList rather than List, so Jackson creates an ArrayList for the JSON array
     * and callers get that concrete type; an absent key leaves it null.
     */
    private ArrayList<String> coupon_ids;
    /**
     * Each double amount defaults to 0.0 when absent and is binary floating point, so round values
     * for display and avoid testing them for exact equality.
     */
    private double price;
    private double money;
    private double wallet_money;
    private double active_zk_price;
    private CheckBoxAccessBean.Advertise advertise;
    /**
     * coupon_num is text while coupon_ids is a list, and nothing here keeps the count equal to the
     * list size.
     */
    private String coupon_num;
    private ArrayList<String> fee_content;
    private String title;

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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(double wallet_money) {
        this.wallet_money = wallet_money;
    }

    public double getActive_zk_price() {
        return active_zk_price;
    }

    public void setActive_zk_price(double active_zk_price) {
        this.active_zk_price = active_zk_price;
    }

    public CheckBoxAccessBean.Advertise getAdvertise() {
        return advertise;
    }

    public void setAdvertise(CheckBoxAccessBean.Advertise advertise) {
        this.advertise = advertise;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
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
}
