/*
 * Serializable data holder for one coupon entry, read by Jackson, with plain getters and setters
 * and no logic. Unknown JSON properties are ignored, so extra server fields do not make
 * deserialization fail. AccountSelectorCouponAdapter fills its row text from title and balance and
 * draws its check mark from seletor.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountCouponBean implements Serializable {
    /**
     * Set explicitly, so serialization compatibility does not depend on a computed default that
     * changes with the class's members.
     */
    private static final long serialVersionUID = 1L;
    private String title;
    private String id;
    /**
     * A double, so sums of such prices can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double allCouponPrice;
    /**
     * Kept as a String, so the adapter shows it exactly as received, without number formatting.
     */
    private String balance;
    /**
     * Null when the JSON has no couponIds. The getter returns this same list, so callers share and
     * can change it.
     */
    private ArrayList<String> couponIds;
    /**
     * Defaults to false, so a deserialized coupon starts unchecked in the adapter unless the JSON
     * sets it.
     */
    private boolean seletor;
    private int type;
    private boolean only;
    private double countPrice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAllCouponPrice() {
        return allCouponPrice;
    }

    public void setAllCouponPrice(double allCouponPrice) {
        this.allCouponPrice = allCouponPrice;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<String> getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(ArrayList<String> couponIds) {
        this.couponIds = couponIds;
    }

    public boolean isSeletor() {
        return seletor;
    }

    public void setSeletor(boolean seletor) {
        this.seletor = seletor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnly() {
        return only;
    }

    public void setOnly(boolean only) {
        this.only = only;
    }

    public double getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(double countPrice) {
        this.countPrice = countPrice;
    }
}
