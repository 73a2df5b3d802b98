/*
 * Holds one entry of an expert listing. It is either read by Jackson from JSON whose keys follow
 * the snake_case accessor names, or built in code as a group entry through the int constructors.
 * titleType tells the kinds of entry apart. The one-argument constructor pairs the four expert
 * group codes with fixed labels, while the two-argument constructor accepts any label. The nested
 * BoxInfoBean carries the purchase state, price text and free-access flags of a content box linked
 * to the entry.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Keys in the input that match no property are skipped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertItemBean implements Serializable {
    /**
     * Type codes are plain ints compared by value against titleType; instances that Jackson
     * creates keep TYPE_DEFAULT unless the input carries a titleType key.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EXPERT_MEMBER = 1;
    public static final int TYPE_EXPERT_JH = 2;
    public static final int TYPE_EXPERT_GS = 3;
    public static final int TYPE_EXPERT_SQHR = 4;

    /**
     * Code 5 has no case in the one-argument constructor's switch, so new ExpertItemBean(5) sets
     * titleType to 5 and leaves name null; only the two-argument constructor can give it a label.
     */
    public static final int TYPE_EXPERT_SQHR_ITEM = 5;

    /**
     * Bound under the camelCase key titleType through getTitleType and setTitleType, unlike the
     * snake_case keys of the other fields.
     */
    private int titleType = TYPE_DEFAULT;     //分组类型
    private String name;                //分组名字
    private String rank;    //专家排名
    private String rank_title;  //专家排名 title
    private String official_label;      //官方标签
    private String user_id;
    private String roi_title;
    /**
     * A missing roi_rate key leaves 0.0, which cannot be told apart from a real rate of zero.
     */
    private double roi_rate;
    private String expert_id;
    private String expert_price;
    private String expert_tag;
    private String avatar;
    private String desc;
    private HomeAdvBean adv;
    private BoxInfoBean box_info;

    /**
     * A missing key also leaves 0, so an absent flag reads the same as an explicit 0.
     */
    private int is_expert;//0 不是专家，1是专家

    private MatchMostBaseBean match; //所属赛事

    /**
     * Null when the input has no badge object; a caller reading a count must check both the map
     * and the looked-up Integer before unboxing it.
     */
    private Map<String, Integer> badge;

    public MatchMostBaseBean getMatch() {
        return match;
    }

    public void setMatch(MatchMostBaseBean match) {
        this.match = match;
    }

    public String getOfficial_label() {
        return official_label;
    }

    public void setOfficial_label(String official_label) {
        this.official_label = official_label;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank_title() {
        return rank_title;
    }

    public void setRank_title(String rank_title) {
        this.rank_title = rank_title;
    }

    public Map<String, Integer> getBadge() {
        return badge;
    }

    public void setBadge(Map<String, Integer> badge) {
        this.badge = badge;
    }

    public BoxInfoBean getBox_info() {
        return box_info;
    }

    public void setBox_info(BoxInfoBean box_info) {
        this.box_info = box_info;
    }

    /**
     * Jackson needs this no-argument constructor because the class also declares int constructors;
     * without it there is no default way to create an instance from JSON.
     */
    public ExpertItemBean(){

    }
    /**
     * Only codes 1 to 4 set a name: for example TYPE_EXPERT_GS (3) sets titleType 3 and its fixed
     * label, while 0, 5 or any other value keeps titleType but leaves name null.
     */
    public ExpertItemBean(int titleType){
        this.titleType = titleType;
        switch (titleType){
            case TYPE_EXPERT_MEMBER:
                this.name = "专家会员";
                break;
            case TYPE_EXPERT_JH:
                this.name = "专家计划";
                break;
            case TYPE_EXPERT_GS:
                this.name = "民间高手";
                break;
            case TYPE_EXPERT_SQHR:
                this.name = "社区红人";
                break;
        }
    }

    /**
     * Stores both values as given, with no check that titleType is one of the declared codes.
     */
    public ExpertItemBean(int titleType,String name){
        this.titleType = titleType;
        this.name = name;
    }
    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(int is_expert) {
        this.is_expert = is_expert;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getRoi_title() {
        return roi_title;
    }

    public void setRoi_title(String roi_title) {
        this.roi_title = roi_title;
    }

    public double getRoi_rate() {
        return roi_rate;
    }

    public void setRoi_rate(double roi_rate) {
        this.roi_rate = roi_rate;
    }

    public String getExpert_tag() {
        return expert_tag;
    }

    public void setExpert_tag(String expert_tag) {
        this.expert_tag = expert_tag;
    }

    public String getExpert_price() {
        return expert_price;
    }

    public void setExpert_price(String expert_price) {
        this.expert_price = expert_price;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public HomeAdvBean getAdv() {
        return adv;
    }

    public void setAdv(HomeAdvBean adv) {
        this.adv = adv;
    }

    /**
     * Bound from the box_info object; it is static, so Jackson can create it without an enclosing
     * ExpertItemBean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxInfoBean implements Serializable{

        /**
         * had_buy, limit_free and expert_free are ints that stay 0 when their keys are absent, so
         * a missing flag reads the same as an explicit 0.
         */
        private int had_buy;

        private String box_type;

        private String box_id;

        private String box_desc;

        private String info_box_keywords;

        private String info_box_summary;

        /**
         * Kept as text exactly as received, so any arithmetic on the price has to parse it first.
         */
        private String price; //参考
        private int limit_free; //限免按钮

        private int expert_free;    //专家文章限免
        public int getHad_buy() {
            return had_buy;
        }

        public void setHad_buy(int had_buy) {
            this.had_buy = had_buy;
        }

        public String getBox_type() {
            return box_type;
        }

        public void setBox_type(String box_type) {
            this.box_type = box_type;
        }

        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
        }

        public String getBox_desc() {
            return box_desc;
        }

        public void setBox_desc(String box_desc) {
            this.box_desc = box_desc;
        }

        public String getInfo_box_keywords() {
            return info_box_keywords;
        }

        public void setInfo_box_keywords(String info_box_keywords) {
            this.info_box_keywords = info_box_keywords;
        }

        public String getInfo_box_summary() {
            return info_box_summary;
        }

        public void setInfo_box_summary(String info_box_summary) {
            this.info_box_summary = info_box_summary;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getLimit_free() {
            return limit_free;
        }

        public void setLimit_free(int limit_free) {
            this.limit_free = limit_free;
        }

        public int getExpert_free() {
            return expert_free;
        }

        public void setExpert_free(int expert_free) {
            this.expert_free = expert_free;
        }

    }
}
