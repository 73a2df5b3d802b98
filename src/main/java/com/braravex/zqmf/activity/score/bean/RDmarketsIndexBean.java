/*
 * Maps a market index response: data splits into a free_box section, holding a title and a list of
 * entries, and a user section. ListBean, the per-entry record, is also the row type of the lists
 * in RDMvipBean, RDmarketsListBean and RDmarketsSTeadyBean, so a field added or retyped here
 * changes parsing in all of them. Jackson builds the tree top-down through the setters, and every
 * class ignores keys it does not declare. The nested classes are static, so each can be created
 * and filled on its own without an enclosing instance.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.KeyValueBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown makes Jackson skip keys with no matching property instead of failing the whole
 * parse; each nested class carries the same annotation because an annotation on this class does
 * not reach them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsIndexBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps java.io serialization streams readable after recompiling;
     * fields added later read back as their defaults from older streams.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null when the response has no data key, so callers check it before reaching into free_box or
     * user.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top of the parsed tree: free_box carries the entry list and its title, and user carries the
     * UserBean flags; either stays null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private Free_boxBean free_box;
        private UserBean user;

        public Free_boxBean getFree_box() {
            return free_box;
        }

        public void setFree_box(Free_boxBean free_box) {
            this.free_box = free_box;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Attached to each ListBean through its expert field; both values stay strings, so tests on
     * is_expert compare text, and a missing key gives null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExpertBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String expert_id;
        private String is_expert;

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }
    }

    /**
     * One entry of Leader_boardBean.rank_title; ot_type is a primitive int, so a missing key gives
     * 0, which cannot be told from a real 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankTitleBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private int ot_type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOt_type() {
            return ot_type;
        }

        public void setOt_type(int ot_type) {
            this.ot_type = ot_type;
        }
    }

    /**
     * Groups the entries with the TitleBean that heads them; list keeps the order of the JSON
     * array.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Free_boxBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Null if the key is missing and empty if the array is empty, so a null check alone does
         * not show that entries exist.
         */
        private List<ListBean> list;
        private RDmarketsIndexBean.TitleBean title;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later edits through either reference are
         * seen by both.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public RDmarketsIndexBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(RDmarketsIndexBean.TitleBean title) {
            this.title = title;
        }
    }

    /**
     * A titled image link; all three values are plain strings, so nothing here checks that href or
     * img_url is well formed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImgBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String href;
        private String img_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * template_id and default_ot_type are primitive ints that read 0 when absent, while lb_id is
     * text; rank_title holds RankTitleBean entries, whose ot_type has the same int type as
     * default_ot_type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Leader_boardBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int template_id;
        private List<RankTitleBean> rank_title;
        private String lb_id;
        private int default_ot_type;

        public int getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(int template_id) {
            this.template_id = template_id;
        }

        public List<RankTitleBean> getRank_title() {
            return rank_title;
        }

        public void setRank_title(List<RankTitleBean> rank_title) {
            this.rank_title = rank_title;
        }

        public String getLb_id() {
            return lb_id;
        }

        public void setLb_id(String lb_id) {
            this.lb_id = lb_id;
        }

        public int getDefault_ot_type() {
            return default_ot_type;
        }

        public void setDefault_ot_type(int default_ot_type) {
            this.default_ot_type = default_ot_type;
        }
    }

    /**
     * One entry row, filled from one object of a JSON array by matching each key to the setter
     * whose name after set, with its first letter lowercased, equals the key: setBox_id receives
     * box_id. The int, double and boolean fields read 0, 0.0 or false when their key is missing;
     * every other field stays null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * mgr_super and mgr_user_member hold objects of imported types; java.io serialization of a
         * ListBean writes them too, so they must be serializable whenever they are non-null.
         */
        private SuperMember mgr_super;
        private VipConsumeBean mgr_user_member;
        private int is_official;
        private String box_white;
        private String pre_box_status;
        private String box_types;
        /**
         * Typed with MyMarketBean's nested class, so changes to MyMarketBean.User_itemBean change
         * what this field accepts.
         */
        private MyMarketBean.User_itemBean user_item;
        private String no_reason;
        private String result;
        private int gamble_type;
        /**
         * Held as a double, so a JSON value such as 1.85 is stored as the nearest binary fraction;
         * compare with a tolerance or format it for display rather than testing equality.
         */
        private double odds;
        private String ot;
        /**
         * jc_match_id is an int while match_id below is a string, so the two ids are compared in
         * different ways; an absent jc_match_id reads 0.
         */
        private int jc_match_id;
        private String match_id;
        private String box_id;
        private String user_id;
        private ExpertBean expert;
        private int ot_type;
        private int box_type;
        private int is_guanzhu;
        /**
         * Kept as text, so arithmetic needs parsing first; new java.math.BigDecimal("9.9") keeps
         * the exact decimal where Double.parseDouble("9.9") does not.
         */
        private String money;
        /**
         * roi_trend is an int while roi, roi_color and roi_desc further down are strings, so each
         * needs its own kind of test.
         */
        private int roi_trend;
        /**
         * A KeyValueBean object rather than a number; a missing key leaves null.
         */
        private KeyValueBean fans;
        private String match_score;
        private String match_time;
        private String nick_name;
        private int sum;
        /**
         * is_focus and is_guanzhu are separate int fields, each filled only from its own key.
         */
        private int is_focus;
        private String away_name;
        private String create_time;
        private int finance_plan;
        private String home_name;
        private String is_screen;
        private String jc_weekday;
        private String keyword;
        private String league_name;
        /**
         * Reads 0 when missing, so 0 cannot separate an absent status from a real status of 0.
         */
        private int match_status;
        private String roi;
        private String roi_color;
        private String roi_desc;
        /**
         * step_num and top_num are strings, so arithmetic needs Integer.parseInt: "12" gives 12,
         * while null or non-digit text throws NumberFormatException.
         */
        private String step_num;
        private String top_num;
        private String zhanji;
        /**
         * The getter isIs_read and setter setIs_read both map to the JSON key is_read, since
         * Jackson drops the is or set prefix and lowercases the leading capital; renaming either
         * accessor changes the key.
         */
        private boolean is_read;

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public int getIs_official() {
            return is_official;
        }

        public void setIs_official(int is_official) {
            this.is_official = is_official;
        }

        public String getBox_white() {
            return box_white;
        }

        public void setBox_white(String box_white) {
            this.box_white = box_white;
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

        public MyMarketBean.User_itemBean getUser_item() {
            return user_item;
        }

        public void setUser_item(MyMarketBean.User_itemBean user_item) {
            this.user_item = user_item;
        }

        public String getNo_reason() {
            return no_reason;
        }

        public void setNo_reason(String no_reason) {
            this.no_reason = no_reason;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getGamble_type() {
            return gamble_type;
        }

        public void setGamble_type(int gamble_type) {
            this.gamble_type = gamble_type;
        }

        public double getOdds() {
            return odds;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }

        public int getJc_match_id() {
            return jc_match_id;
        }

        public void setJc_match_id(int jc_match_id) {
            this.jc_match_id = jc_match_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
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

        public ExpertBean getExpert() {
            return expert;
        }

        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public int getOt_type() {
            return ot_type;
        }

        public void setOt_type(int ot_type) {
            this.ot_type = ot_type;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }

        public int getIs_guanzhu() {
            return is_guanzhu;
        }

        public void setIs_guanzhu(int is_guanzhu) {
            this.is_guanzhu = is_guanzhu;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getRoi_trend() {
            return roi_trend;
        }

        public void setRoi_trend(int roi_trend) {
            this.roi_trend = roi_trend;
        }

        public KeyValueBean getFans() {
            return fans;
        }

        public void setFans(KeyValueBean fans) {
            this.fans = fans;
        }

        public String getMatch_score() {
            return match_score;
        }

        public void setMatch_score(String match_score) {
            this.match_score = match_score;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFinance_plan() {
            return finance_plan;
        }

        public void setFinance_plan(int finance_plan) {
            this.finance_plan = finance_plan;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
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

        public int getMatch_status() {
            return match_status;
        }

        public void setMatch_status(int match_status) {
            this.match_status = match_status;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_color() {
            return roi_color;
        }

        public void setRoi_color(String roi_color) {
            this.roi_color = roi_color;
        }

        public String getRoi_desc() {
            return roi_desc;
        }

        public void setRoi_desc(String roi_desc) {
            this.roi_desc = roi_desc;
        }

        public String getStep_num() {
            return step_num;
        }

        public void setStep_num(String step_num) {
            this.step_num = step_num;
        }

        public String getTop_num() {
            return top_num;
        }

        public void setTop_num(String top_num) {
            this.top_num = top_num;
        }

        public String getZhanji() {
            return zhanji;
        }

        public void setZhanji(String zhanji) {
            this.zhanji = zhanji;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }
    }

    /**
     * Heading for a Free_boxBean list, given as a big and a small name, each with its own colour
     * string; no colour format is parsed or checked here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TitleBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String name_big;
        private String name_big_color;
        private String name_small;
        private String name_small_color;

        public String getName_big() {
            return name_big;
        }

        public void setName_big(String name_big) {
            this.name_big = name_big;
        }

        public String getName_big_color() {
            return name_big_color;
        }

        public void setName_big_color(String name_big_color) {
            this.name_big_color = name_big_color;
        }

        public String getName_small() {
            return name_small;
        }

        public void setName_small(String name_small) {
            this.name_small = name_small;
        }

        public String getName_small_color() {
            return name_small_color;
        }

        public void setName_small_color(String name_small_color) {
            this.name_small_color = name_small_color;
        }
    }

    /**
     * The user section of DataBean: is_open_market is an int and is_black a boolean, while is_box
     * and user_status are strings, so each flag needs its own kind of test.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int is_open_market;
        private String is_black_msg;
        /**
         * Unlike RDNewmarketsIndexBean.userBean, no annotation is needed: isIs_black and
         * setIs_black already name the JSON key is_black. A missing key leaves false.
         */
        private boolean is_black;
        private String is_box;
        private String user_status;

        public int getIs_open_market() {
            return is_open_market;
        }

        public void setIs_open_market(int is_open_market) {
            this.is_open_market = is_open_market;
        }

        public String getIs_black_msg() {
            return is_black_msg;
        }

        public void setIs_black_msg(String is_black_msg) {
            this.is_black_msg = is_black_msg;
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

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }
    }
}
