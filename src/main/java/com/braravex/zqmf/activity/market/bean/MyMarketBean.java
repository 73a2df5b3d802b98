/*
 * Holds a parsed JSON response as plain Jackson-bound beans whose only logic is box identity. A
 * MyMarketBean carries two link strings and a DataBean. The DataBean holds a BasicBean of three
 * string pairs, a title object and a list of BoxBean entries, and each BoxBean may nest a
 * User_itemBean and two member objects. Jackson creates each object through its no-argument
 * constructor, fills it through the setters and skips JSON keys that have no matching property.
 * BoxBean can also be built from three other bean types, and its equals and hashCode use only
 * box_id, so hash-based collections treat boxes with the same id as one entry.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.HomeRankBoxInfoBean;
import com.braravex.zqmf.bean.MemberBoxBean;
import com.braravex.zqmf.bean.MsgBoxDetailBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level response object. It adds two link strings and the data subtree to whatever BaseBean
 * carries, and with ignoreUnknown set, extra keys from the server are dropped instead of failing
 * the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMarketBean extends BaseBean {
    /**
     * Because the value is fixed at 1, Java serialization accepts older serialized copies even
     * after fields are added or removed here; changed fields simply read as their defaults.
     */
    private static final long serialVersionUID = 1L;
    private String link_jinghua;
    private String link_tuijian;

    /**
     * Jackson takes property names from the accessors: it strips "get" or "set" and lowercases the
     * first letter, so getLink_jinghua binds to the key "link_jinghua". Renaming any accessor in
     * this file changes which JSON key it reads, even though the field keeps its name.
     */
    public String getLink_jinghua() {
        return link_jinghua;
    }

    public void setLink_jinghua(String link_jinghua) {
        this.link_jinghua = link_jinghua;
    }

    public String getLink_tuijian() {
        return link_tuijian;
    }

    public void setLink_tuijian(String link_tuijian) {
        this.link_tuijian = link_tuijian;
    }

    /**
     * Stays null when the response has no "data" key, so callers must check it before walking down
     * to basic or box.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, unlike the pair classes below, so Java derives one from the
     * class structure, and any member change alters it and breaks reading older serialized copies.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private BasicBean basic;
        private ScoreDetailBean.TitleBean title;
        /**
         * Jackson builds this as an ArrayList. It is null when the key is missing and empty when
         * the JSON array is empty. The getter returns this same list object, so a caller that adds
         * or removes entries changes the bean itself.
         */
        private ArrayList<BoxBean> box;

        public ScoreDetailBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(ScoreDetailBean.TitleBean title) {
            this.title = title;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public ArrayList<BoxBean> getBox() {
            return box;
        }

        public void setBox(ArrayList<BoxBean> box) {
            this.box = box;
        }
    }

    /**
     * Groups three nested pair objects, each of which is null when its key is absent. Like
     * DataBean, it relies on a derived serialVersionUID.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BasicBean implements Serializable {
        private CntBean cnt;
        private MoneyBean money;
        private RateBean rate;

        public CntBean getCnt() {
            return cnt;
        }

        public void setCnt(CntBean cnt) {
            this.cnt = cnt;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        public RateBean getRate() {
            return rate;
        }

        public void setRate(RateBean rate) {
            this.rate = rate;
        }
    }

    /**
     * CntBean, MoneyBean and RateBean have the same shape: two strings set and read through plain
     * accessors. Values are kept as text, so no number parsing or formatting happens in these
     * classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CntBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }

    /**
     * Same shape as CntBean. It is a separate type, so the money slot in BasicBean accepts only
     * this class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MoneyBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RateBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }

    /**
     * One entry of the box list. It is created either by Jackson through the empty constructor or
     * by one of the converting constructors below. The converting constructors fill only a few
     * fields, so code that handles boxes from both sources must allow for null strings and zero
     * numbers elsewhere.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxBean implements Serializable {
        private String box_id;
        private String user_id;
        private String nick_name;
        private String match_id;
        private String create_time;
        private int jc_match_id;
        private String ot;//选项
        /**
         * A missing odds key leaves 0.0, which cannot be told apart from an explicit zero.
         */
        private double odds;//赔率
        private int box_type;
        private int gamble_type;
        private String result;//结果
        private String keyword;

        /**
         * A missing key leaves 0 here, the same as a status the server sends as 0.
         */
        private int match_status;//比赛状态
        private String jc_weekday;
        private int top_num;
        private int step_num;
        private User_itemBean user_item;
        private String ot_type_name;
        private String jc_rang;
        private String box_types;
        private String money;
        private String league_name;
        private String match_time;
        private String home_name;
        private String away_name;
        private String match_score;
        private SuperMember mgr_super;//超级会员信息
        private VipConsumeBean mgr_user_member;//会员信息
        private String pre_box_status;

        public String getOt_type_name() {
            return ot_type_name;
        }

        public void setOt_type_name(String ot_type_name) {
            this.ot_type_name = ot_type_name;
        }

        /**
         * Required by Jackson, which instantiates the bean before calling setters. Since other
         * constructors exist, Java generates no default one, so removing this would make
         * deserialization fail.
         */
        public BoxBean() {
        }

        /**
         * Copies the id, keywords, price into zk_money and description into recommend_desc. The
         * type string goes through StrUtil.toInt before it is stored in the int fields. Every
         * other field keeps its Java default (null, 0, 0.0 or false), so match data, odds and
         * user_item are absent on boxes built this way.
         */
        public BoxBean(ExpertItemBean.BoxInfoBean boxInfoBean) {
            box_id = boxInfoBean.getBox_id();
            box_type = StrUtil.toInt(boxInfoBean.getBox_type());
            gamble_type = StrUtil.toInt(boxInfoBean.getBox_type());
            keyword = boxInfoBean.getInfo_box_keywords();
            zk_money = boxInfoBean.getPrice();
            recommend_desc = boxInfoBean.getBox_desc();
        }

        /**
         * Takes the id, the box type, the gaming type into gamble_type and the source's money into
         * zk_money rather than into the money field. Nothing else is filled.
         */
        public BoxBean(HomeRankBoxInfoBean bean) {
            box_id = bean.getBox_id();
            box_type = StrUtil.toInt(bean.getBox_type());
            gamble_type = StrUtil.toInt(bean.getGaming_type());
            zk_money = bean.getMoney();
        }

        /**
         * Fills only the id and the two int type fields, both from the gaming type string.
         * zk_money, keyword and recommend_desc stay null.
         */
        public BoxBean(MemberBoxBean memberBoxBean) {
            box_id = memberBoxBean.getBox_id();
            box_type = StrUtil.toInt(memberBoxBean.getGaming_type());
            gamble_type = StrUtil.toInt(memberBoxBean.getGaming_type());
        }

        /**
         * Direct construction. For example, new BoxBean("42", 1, 2) equals any other BoxBean whose
         * box_id is "42", whatever its types or other fields.
         */
        public BoxBean(String box_id, int box_type, int gamble_type) {
            this.box_id = box_id;
            this.box_type = box_type;
            this.gamble_type = gamble_type;
        }

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public int getIs_official() {
            return is_official;
        }

        public void setIs_official(int is_official) {
            this.is_official = is_official;
        }

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        /**
         * Declared after its accessors. Jackson binds through the accessors, so where a field sits
         * in the class does not affect parsing.
         */
        private int is_official;//1，是官方，其他不是
        private int is_exit_coupon;//1，有优惠券，0，没有
        private int box_white;
        private String opt;
        /**
         * The boolean getter is named isGood_luck_tag, which Jackson maps to the key
         * "good_luck_tag". A missing key leaves false.
         */
        private boolean good_luck_tag;

        public int getIs_exit_coupon() {
            return is_exit_coupon;
        }

        public void setIs_exit_coupon(int is_exit_coupon) {
            this.is_exit_coupon = is_exit_coupon;
        }

        public int getBox_white() {
            return box_white;
        }

        public void setBox_white(int box_white) {
            this.box_white = box_white;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        public boolean isGood_luck_tag() {
            return good_luck_tag;
        }

        public void setGood_luck_tag(boolean good_luck_tag) {
            this.good_luck_tag = good_luck_tag;
        }

        /**
         * Filled by the converting constructors and by JSON. It is separate from the money field
         * declared above, and no code here copies one into the other.
         */
        private String zk_money;
        private String recommend_desc;

        public String getZk_money() {
            return zk_money;
        }

        public void setZk_money(String zk_money) {
            this.zk_money = zk_money;
        }

        public String getRecommend_desc() {
            return recommend_desc;
        }

        public void setRecommend_desc(String recommend_desc) {
            this.recommend_desc = recommend_desc;
        }

        public String getPre_box_status() {
            return pre_box_status;
        }

        public void setPre_box_status(String pre_box_status) {
            this.pre_box_status = pre_box_status;
        }

        public String getBox_types() {
            return box_types;
        }

        public void setBox_types(String box_types) {
            this.box_types = box_types;
        }

        public User_itemBean getUser_item() {
            return user_item;
        }

        public void setUser_item(User_itemBean user_item) {
            this.user_item = user_item;
        }

        public String getJc_rang() {
            return jc_rang;
        }

        public void setJc_rang(String jc_rang) {
            this.jc_rang = jc_rang;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIs_app() {
            return is_app;
        }

        public void setIs_app(String is_app) {
            this.is_app = is_app;
        }

        public int getNo_reason() {
            return no_reason;
        }

        public void setNo_reason(int no_reason) {
            this.no_reason = no_reason;
        }

        private String is_app;
        private int no_reason;
        /**
         * Jackson strips "is" from isIs_read and lowercases the rest, so this field binds to the
         * JSON key "is_read" as expected.
         */
        private boolean is_read;
        private String zhanji;
        private String is_screen;

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getZhanji() {
            return zhanji;
        }

        public void setZhanji(String zhanji) {
            this.zhanji = zhanji;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
        }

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

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getJc_match_id() {
            return jc_match_id;
        }

        public void setJc_match_id(int jc_match_id) {
            this.jc_match_id = jc_match_id;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }

        public double getOdds() {
            return odds;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }

        public int getGamble_type() {
            return gamble_type;
        }

        public void setGamble_type(int gamble_type) {
            this.gamble_type = gamble_type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getMatch_score() {
            return match_score;
        }

        public void setMatch_score(String match_score) {
            this.match_score = match_score;
        }

        public int getMatch_status() {
            return match_status;
        }

        public void setMatch_status(int match_status) {
            this.match_status = match_status;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public int getTop_num() {
            return top_num;
        }

        public void setTop_num(int top_num) {
            this.top_num = top_num;
        }

        public int getStep_num() {
            return step_num;
        }

        public void setStep_num(int step_num) {
            this.step_num = step_num;
        }

        // Two boxes are equal when their box ids match
        @Override
        public boolean equals(Object o) {
            // Anything that is not a BoxBean, including null, is never equal.
            if (this == o) {
                return true;
            }
            if (!(o instanceof BoxBean)) {
                return false;
            }
            BoxBean boxBean = (BoxBean) o;
            // A box without an id equals only itself. Only box_id takes part, so two boxes with the same
            // id but different odds, status or prices count as equal in list lookups such as
            // contains or indexOf.
            return getBox_id() != null && getBox_id().equals(boxBean.getBox_id());
        }

        /**
         * Consistent with equals: boxes with equal non-null ids share a hash, and a box with no id
         * hashes to 0 but equals only itself. Because setBox_id can change the id, a box must not
         * be re-keyed while it is stored in a HashSet or used as a HashMap key, or lookups will
         * miss it.
         */
        @Override
        public int hashCode() {
            return box_id == null ? 0 : box_id.hashCode();
        }
    }

    /**
     * Nested user summary for a box. Every statistic, including roi, money and the 14-day trio, is
     * kept as text exactly as received. The badge key maps to a nested object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User_itemBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String match_cnt;
        private String roi;
        private String roi_p;
        /**
         * The three days_14 values arrive as separate keys and are stored independently, so one
         * can be present while another is null.
         */
        private String days_14_value;
        private String days_14_title;
        private String days_14_color;
        private String steay;
        private String steay_p;
        private String money;
        private String nick_name;
        private String avatar;
        private String profile_image_url;
        private MsgBoxDetailBean.Userhonor badge;//头像和勋章信息
        private String user_id;

        /**
         * Both id and user_id exist and bind to different keys, "id" and "user_id", and nothing
         * here keeps them in sync.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Declared after its accessors. As elsewhere, binding goes through getId and setId.
         */
        private String id;

        /**
         * Both avatar and profile_image_url are kept. Each comes from its own key and either may
         * be null.
         */
        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        /**
         * Null when the response has no "badge" key. Its contents are defined by
         * MsgBoxDetailBean.Userhonor.
         */
        public MsgBoxDetailBean.Userhonor getBadge() {
            return badge;
        }

        public void setBadge(MsgBoxDetailBean.Userhonor badge) {
            this.badge = badge;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Count kept as a string, so any arithmetic on it needs parsing by the caller.
         */
        public String getMatch_cnt() {
            return match_cnt;
        }

        public void setMatch_cnt(String match_cnt) {
            this.match_cnt = match_cnt;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_p() {
            return roi_p;
        }

        public void setRoi_p(String roi_p) {
            this.roi_p = roi_p;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSteay() {
            return steay;
        }

        public void setSteay(String steay) {
            this.steay = steay;
        }

        public String getSteay_p() {
            return steay_p;
        }

        public void setSteay_p(String steay_p) {
            this.steay_p = steay_p;
        }

        public String getDays_14_title() {
            return days_14_title;
        }

        public void setDays_14_title(String days_14_title) {
            this.days_14_title = days_14_title;
        }

        public String getDays_14_value() {
            return days_14_value;
        }

        public void setDays_14_value(String days_14_value) {
            this.days_14_value = days_14_value;
        }

        /**
         * Stored as received. No format check happens before it reaches callers.
         */
        public String getDays_14_color() {
            return days_14_color;
        }

        public void setDays_14_color(String days_14_color) {
            this.days_14_color = days_14_color;
        }
    }
}
