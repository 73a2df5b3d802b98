/*
 * Maps a reservation response whose data object holds a list of Blockprice tiers plus phone and
 * amount text. Each tier carries numeric prices as doubles, a coupon count and a coupon id list.
 * AdVip is a separate nested holder of a link and an image. Every class ignores unknown JSON keys
 * and takes its property names from its getters.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipReservationBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * The qualified name VipReservationBean.DataBean is the same type as the plain DataBean name
     * used inside this class.
     */
    private VipReservationBean.DataBean data;

    public VipReservationBean.DataBean getData() {
        return data;
    }

    public void setData(VipReservationBean.DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdVip implements Serializable {
        private static final long serialVersionUID = 1L;
        private String href;
        private String image;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * This is null when the key is absent, so iterate only after a null check.
         */
        private List<Blockprice> blockprice;
        private String mobilephone;
        /**
         * Amount stays text while the tier prices below are doubles, so comparing them needs a
         * parse first.
         */
        private String amount;

        public List<Blockprice> getBlockprice() {
            return blockprice;
        }

        public void setBlockprice(List<Blockprice> blockprice) {
            this.blockprice = blockprice;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Blockprice implements Serializable {
            private static final long serialVersionUID = 1L;
            private String id;
            /**
             * Prices are primitive doubles, so a missing key reads as 0.0 and a zero price looks
             * the same as an absent one.
             */
            private double coupon_money;
            private double original_price;
            private double price;
            private String block_num;
            /**
             * The field is declared as ArrayList, so the setter needs that exact type. The
             * coupon_num field is a separate key and is not derived from this list's size.
             */
            private ArrayList<String> coupon_ids;
            private int coupon_num;
            /**
             * The field vip_price is a fourth independent price, and nothing here relates it to
             * price or original_price.
             */
            private double vip_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(double coupon_money) {
                this.coupon_money = coupon_money;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getBlock_num() {
                return block_num;
            }

            public void setBlock_num(String block_num) {
                this.block_num = block_num;
            }

            public ArrayList<String> getCoupon_ids() {
                return coupon_ids;
            }

            public void setCoupon_ids(ArrayList<String> coupon_ids) {
                this.coupon_ids = coupon_ids;
            }

            public int getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(int coupon_num) {
                this.coupon_num = coupon_num;
            }

            public double getVip_price() {
                return vip_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }
        }
    }
}
