/*
 * Describes a user profile response for Jackson. The outer class adds one data field to BaseBean,
 * and that field is a KetUserInfoBean that in turn references the rank, share, badge and box-count
 * beans declared here. Deserialization works top-down and creates each nested object only when its
 * key is present, so any nested reference may be null. Every nested class is static and carries
 * ignoreUnknown = true, so extra server keys are dropped instead of failing the parse, and none of
 * them holds logic beyond accessors.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * 我的界面数据 Bean
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketNewUserInfoBean extends BaseBean {

    /**
     * A fixed value stops Java serialization from deriving one from the class structure, so adding
     * a field keeps old serialized forms readable. Changing this number makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field is null when the response has no data key. Callers must check it before reading
     * any profile field.
     */
    private KetUserInfoBean data;

    public KetUserInfoBean getData() {
        return data;
    }

    public void setData(KetUserInfoBean data) {
        this.data = data;
    }

    /**
     * The class is static, so Jackson can build it without an enclosing instance. It declares no
     * serialVersionUID, so Java serialization derives one from its fields, and any field change
     * alters it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankItemBean implements Serializable {
        /**
         * Rank numbers are kept as text, so sorting them as strings puts "10" before "9". Numeric
         * order needs parsing.
         */
        private String rank_no;

        private String val;
        private String day;

        public String getRank_no() {
            return rank_no;
        }

        public void setRank_no(String rank_no) {
            this.rank_no = rank_no;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

    /**
     * Jackson creates this for KetUserInfoBean's rank_info key. All six fields are strings that
     * stay null when their keys are absent. Like RankItemBean, it has no explicit
     * serialVersionUID.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankInfoBean implements Serializable {
        private String title;
        private String rank;
        private String val;
        private String rank_type;
        private String suffix1;
        private String suffix2;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getRank_type() {
            return rank_type;
        }

        public void setRank_type(String rank_type) {
            this.rank_type = rank_type;
        }

        public String getSuffix1() {
            return suffix1;
        }

        public void setSuffix1(String suffix1) {
            this.suffix1 = suffix1;
        }

        public String getSuffix2() {
            return suffix2;
        }

        public void setSuffix2(String suffix2) {
            this.suffix2 = suffix2;
        }
    }

    /**
     * The fields are split around the accessors. Jackson binds by accessor names, not by
     * declaration order, so this layout has no effect on mapping.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShareBean implements Serializable {


        private static final long serialVersionUID = 1L;
        private String shareTitle;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        /**
         * The count is text, so arithmetic on it needs parsing, and a missing key gives null
         * rather than "0".
         */
        private String shareCount;
        private String share;
        // 海外用户分享
        private String share_oversea;

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getShare_oversea() {
            return share_oversea;
        }

        public void setShare_oversea(String share_oversea) {
            this.share_oversea = share_oversea;
        }

    }

    /**
     * Four primitive counters that default to 0 when their keys are absent. No relation between
     * them is enforced, so total 10 with win 6 and lose 3 is stored as received.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxCntValueBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int total;
        private int win;
        private int lose;
        private int zou;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getLose() {
            return lose;
        }

        public void setLose(int lose) {
            this.lose = lose;
        }

        public int getZou() {
            return zou;
        }

        public void setZou(int zou) {
            this.zou = zou;
        }
    }

    /**
     * All three references share one counter type, and each is null when its key is missing.
     * Reading getJc().getWin() therefore needs null checks on both box_cnt and jc.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxCntBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private BoxCntValueBean dxq;
        private BoxCntValueBean jc;
        private BoxCntValueBean yp;

        public BoxCntValueBean getDxq() {
            return dxq;
        }

        public void setDxq(BoxCntValueBean dxq) {
            this.dxq = dxq;
        }

        public BoxCntValueBean getJc() {
            return jc;
        }

        public void setJc(BoxCntValueBean jc) {
            this.jc = jc;
        }

        public BoxCntValueBean getYp() {
            return yp;
        }

        public void setYp(BoxCntValueBean yp) {
            this.yp = yp;
        }

    }


    /**
     * Pairs a string with a map of String to Integer. Both stay null if their keys are absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BadgeBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String k;
        private Map<String, Integer> v;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        /**
         * The map values are boxed Integers, so a JSON null value arrives as null. Unboxing that
         * value into an int throws NullPointerException.
         */
        public Map<String, Integer> getV() {
            return v;
        }

        public void setV(Map<String, Integer> v) {
            this.v = v;
        }

    }

    /**
     * The flags here come in mixed types. The int ones read 0 when absent, while the String ones
     * read null, so each kind needs its own default handling.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KetUserInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String user_id;
        private String user_name;
        private RankInfoBean rank_info;
        private String rank_msg;
        private VipConsumeBean mgr_user_member;
        /**
         * When its key is missing, box_white stays 0 and zkStatus stays false.
         */
        private int box_white;
        private boolean zkStatus;
        private String face_url;
        private String summary;
        /**
         * An absent is_focus is null, so test it as "1".equals(getIs_focus()) rather than calling
         * equals on the field itself.
         */
        private String is_focus;//是否关注，1关注/0未关注
        private KeyValueBean star;
        private KeyValueBean fans;
        private BadgeBean badge;
        private String is_expert;
        private String is_vipmember;//是否是会员，0不是 ，1是 2过期
        private String is_qutouzhu;

        /**
         * Both ids are ints, so 0 means either a missing key or an actual zero.
         */
        private int oversea_person_id;
        private int expert_id; // 专家ID

        private ShareBean share;

        /**
         * Being an int, a missing key leaves this at 0. That reads as the "not" state in the
         * comment beside it.
         */
        private int is_open_market; // 是否是行家 0不是 1是 2过期 3 下线
        private String is_trainer; // 是否是教练，1教练/0非教练
        private String good_league;//擅长联赛
        private BoxCntBean box_cnt;
        private String ct_ot_type;//藏单 1是 0否-->不显示/0表示出现，1表示不出现（默认是0）
        private String is_jcd;

        public RankInfoBean getRank_info() {
            return rank_info;
        }

        public void setRank_info(RankInfoBean rank_info) {
            this.rank_info = rank_info;
        }

        public String getRank_msg() {
            return rank_msg;
        }

        public void setRank_msg(String rank_msg) {
            this.rank_msg = rank_msg;
        }

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public int getBox_white() {
            return box_white;
        }

        public void setBox_white(int box_white) {
            this.box_white = box_white;
        }

        /**
         * Jackson derives the property name zkStatus from this is-prefixed getter because the
         * field is a primitive boolean.
         */
        public boolean isZkStatus() {
            return zkStatus;
        }

        public void setZkStatus(boolean zkStatus) {
            this.zkStatus = zkStatus;
        }

        public int getOversea_person_id() {
            return oversea_person_id;
        }

        public void setOversea_person_id(int oversea_person_id) {
            this.oversea_person_id = oversea_person_id;
        }

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getGood_league() {
            return good_league;
        }

        public void setGood_league(String good_league) {
            this.good_league = good_league;
        }

        public String getIs_qutouzhu() {
            return is_qutouzhu;
        }

        public void setIs_qutouzhu(String is_qutouzhu) {
            this.is_qutouzhu = is_qutouzhu;
        }

        public String getIs_vipmember() {
            return is_vipmember;
        }

        public void setIs_vipmember(String is_vipmember) {
            this.is_vipmember = is_vipmember;
        }

        public String getIs_trainer() {
            return is_trainer;
        }

        public void setIs_trainer(String is_trainer) {
            this.is_trainer = is_trainer;
        }

        public String getIs_jcd() {
            return is_jcd;
        }

        public void setIs_jcd(String is_jcd) {
            this.is_jcd = is_jcd;
        }

        public String getCt_ot_type() {
            return ct_ot_type;
        }

        public void setCt_ot_type(String ct_ot_type) {
            this.ct_ot_type = ct_ot_type;
        }

        public BoxCntBean getBox_cnt() {
            return box_cnt;
        }

        public void setBox_cnt(BoxCntBean box_cnt) {
            this.box_cnt = box_cnt;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public int getIs_open_market() {
            return is_open_market;
        }

        public void setIs_open_market(int is_open_market) {
            this.is_open_market = is_open_market;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getFace_url() {
            return face_url;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public KeyValueBean getStar() {
            return star;
        }

        public void setStar(KeyValueBean star) {
            this.star = star;
        }

        public KeyValueBean getFans() {
            return fans;
        }

        public void setFans(KeyValueBean fans) {
            this.fans = fans;
        }

        public BadgeBean getBadge() {
            return badge;
        }

        public void setBadge(BadgeBean badge) {
            this.badge = badge;
        }

        /**
         * This accessor is static, so Jackson does not treat it as a property getter, and no
         * serialVersionUID key appears in serialized JSON.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }
    }

}
