/*
 * Jackson binds a response whose vip_conf array becomes a list of VipConfig entries, each holding
 * one nested MemberConf. Every type in the tree ignores unknown JSON properties and is
 * Serializable, so the whole parsed list can be serialized in one piece. Every price and day count
 * is kept as a String, so any arithmetic needs the caller to parse it first.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipMemberListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the response has no vip_conf key, so callers must null-check it before
     * iterating.
     */
    public List<VipConfig> vip_conf;

    public List<VipConfig> getVip_conf() {
        return vip_conf;
    }

    public void setVip_conf(List<VipConfig> vip_conf) {
        this.vip_conf = vip_conf;
    }

    /**
     * A static nested class, so Jackson can create it without an enclosing VipMemberListBean
     * instance. Its title, sub_title and discount_price are shown as text; member_conf is null if
     * the entry has none.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        public MemberConf member_conf;
        public String discount_price;
        public String sub_title;
        public String title;

        public MemberConf getMember_conf() {
            return member_conf;
        }

        public void setMember_conf(MemberConf member_conf) {
            this.member_conf = member_conf;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Holds id, vip_day and privilege_price as strings. An entry with "vip_day": 30 in the
         * JSON is coerced by Jackson's default settings to the text "30".
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MemberConf implements Serializable {
            private static final long serialVersionUID = 1L;
            public String id;
            public String vip_day;
            public String privilege_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVip_day() {
                return vip_day;
            }

            public void setVip_day(String vip_day) {
                this.vip_day = vip_day;
            }

            public String getPrivilege_price() {
                return privilege_price;
            }

            public void setPrivilege_price(String privilege_price) {
                this.privilege_price = privilege_price;
            }
        }
    }
}
