/*
 * Carries the full detail of one order as Jackson parses it from the server: header text, money
 * and return figures, status codes, the poster's profile, a share block and the list of matches in
 * the order. The nested ShareParam and OrderMatch types are filled from the nested JSON objects
 * under the same keys. Types are mixed: some flags and statuses are ints, which read as 0 when the
 * key is absent, while the rest are Strings, which read as null, so callers must guard both cases.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are ignored, so extra server fields do not break the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyOrderDetailBean implements Serializable {
    /**
     * A fixed version keeps the object usable as a Serializable extra.
     */
    private static final long serialVersionUID = 1L;
    private String title;
    private String id;
    /**
     * Null when the response has no share block; nothing here creates a default.
     */
    private ShareParam shareparam;
    /**
     * An int, so an absent key and an explicit 0 look the same.
     */
    private int is_show_match;
    /**
     * Kept as sent; no date parsing happens here, so the format is whatever the server returns.
     */
    private String deadline;
    /**
     * A String flag, unlike is_show_match, so it must be compared as text.
     */
    private String is_focus;
    /**
     * Typed as String here but as an int in the follow list's result_enum, so the two cannot be
     * compared directly.
     */
    private String result_enum;
    private String bonus_share_percent;
    private String expected_return_multiple_min_bonus;
    /**
     * Null rather than an empty list when the key is absent, so check it before iterating.
     */
    private List<MyOrderDetailBean.OrderMatch> match;
    private String multiple_num;
    private String user_id;
    private String badge;
    private String bonus_money;
    private String description;
    private String each_price;
    private String expected_return_multiple_max_bonus;
    /**
     * An int that defaults to 0 when absent.
     */
    private int follow_or_share;
    private String optimized_txt;
    /**
     * secret_type and secret_type_content are read independently; nothing here keeps them
     * consistent.
     */
    private String secret_type;
    private String secret_type_content;
    private String bonus_share_percent_content;
    private String created_time;
    private String fens_num;
    /**
     * An int that defaults to 0 when absent; optimized_txt is a separate text field read on its
     * own.
     */
    private int is_optimized;
    private String jump;
    /**
     * A String here but an int in the follow list's left_follow_num, so the same server key is
     * parsed in two ways.
     */
    private String left_follow_num;
    private String nick_name;
    private String number_planning;
    /**
     * An int status code that defaults to 0 when absent.
     */
    private int order_status;
    private String order_type;
    private String pass_the_betting;
    private String post_id;
    private String profile_image_url;

    /**
     * Jackson derives the JSON key from each getter and setter name, so renaming a method changes
     * which key is read.
     */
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

    public ShareParam getShareparam() {
        return shareparam;
    }

    public void setShareparam(ShareParam shareparam) {
        this.shareparam = shareparam;
    }

    public int getIs_show_match() {
        return is_show_match;
    }

    public void setIs_show_match(int is_show_match) {
        this.is_show_match = is_show_match;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getResult_enum() {
        return result_enum;
    }

    public void setResult_enum(String result_enum) {
        this.result_enum = result_enum;
    }

    public String getBonus_share_percent() {
        return bonus_share_percent;
    }

    public void setBonus_share_percent(String bonus_share_percent) {
        this.bonus_share_percent = bonus_share_percent;
    }

    public String getExpected_return_multiple_min_bonus() {
        return expected_return_multiple_min_bonus;
    }

    public void setExpected_return_multiple_min_bonus(String expected_return_multiple_min_bonus) {
        this.expected_return_multiple_min_bonus = expected_return_multiple_min_bonus;
    }

    public List<MyOrderDetailBean.OrderMatch> getMatch() {
        return match;
    }

    public void setMatch(List<MyOrderDetailBean.OrderMatch> match) {
        this.match = match;
    }

    public String getMultiple_num() {
        return multiple_num;
    }

    public void setMultiple_num(String multiple_num) {
        this.multiple_num = multiple_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getBonus_money() {
        return bonus_money;
    }

    public void setBonus_money(String bonus_money) {
        this.bonus_money = bonus_money;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEach_price() {
        return each_price;
    }

    public void setEach_price(String each_price) {
        this.each_price = each_price;
    }

    public String getExpected_return_multiple_max_bonus() {
        return expected_return_multiple_max_bonus;
    }

    public void setExpected_return_multiple_max_bonus(String expected_return_multiple_max_bonus) {
        this.expected_return_multiple_max_bonus = expected_return_multiple_max_bonus;
    }

    public int getFollow_or_share() {
        return follow_or_share;
    }

    public void setFollow_or_share(int follow_or_share) {
        this.follow_or_share = follow_or_share;
    }

    public String getOptimized_txt() {
        return optimized_txt;
    }

    public void setOptimized_txt(String optimized_txt) {
        this.optimized_txt = optimized_txt;
    }

    public String getSecret_type() {
        return secret_type;
    }

    public void setSecret_type(String secret_type) {
        this.secret_type = secret_type;
    }

    public String getSecret_type_content() {
        return secret_type_content;
    }

    public void setSecret_type_content(String secret_type_content) {
        this.secret_type_content = secret_type_content;
    }

    public String getBonus_share_percent_content() {
        return bonus_share_percent_content;
    }

    public void setBonus_share_percent_content(String bonus_share_percent_content) {
        this.bonus_share_percent_content = bonus_share_percent_content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getFens_num() {
        return fens_num;
    }

    public void setFens_num(String fens_num) {
        this.fens_num = fens_num;
    }

    public int getIs_optimized() {
        return is_optimized;
    }

    public void setIs_optimized(int is_optimized) {
        this.is_optimized = is_optimized;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getLeft_follow_num() {
        return left_follow_num;
    }

    public void setLeft_follow_num(String left_follow_num) {
        this.left_follow_num = left_follow_num;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNumber_planning() {
        return number_planning;
    }

    public void setNumber_planning(String number_planning) {
        this.number_planning = number_planning;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPass_the_betting() {
        return pass_the_betting;
    }

    public void setPass_the_betting(String pass_the_betting) {
        this.pass_the_betting = pass_the_betting;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    /**
     * Each of its four values may be null when the server leaves it out.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShareParam implements Serializable {
        /**
         * Needed because the enclosing Serializable bean holds this as a field, and a
         * non-serializable member would make serialization fail.
         */
        private static final long serialVersionUID = 1L;
        private String summary;
        private String title;
        private String url;
        private String img;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderMatch implements Serializable {
        private static final long serialVersionUID = 1L;
        private String league_name;
        private String home_name;
        private String away_name;
        private String ot_type_name;//玩法
        private String ot;//选项
        private String odds;//赔率

        /**
         * Read-only from outside; the values change only through deserialization.
         */
        public String getLeague_name() {
            return league_name;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public String getOt_type_name() {
            return ot_type_name;
        }

        public String getOt() {
            return ot;
        }

        public String getOdds() {
            return odds;
        }
    }
}
