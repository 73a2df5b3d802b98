/*
 * Maps a response whose data is an array of traonListBean entries, plus a jump_square object with
 * hide and value strings. Each entry nests a playerBean under player_cost and a LastCommentBean
 * under last_comment, and carries SuperMember and VipConsumeBean objects of imported types.
 * Jackson fills the tree top-down through the setters; every class ignores undeclared keys, and
 * nearly every value is kept as a string.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainListBean implements Serializable {
    /**
     * Fixed at 1 in each class here, so java.io streams stay readable after recompiles; fields
     * added later read back as their defaults from older streams.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null when data is absent; the setter stores the caller's list without copying.
     */
    private List<TrainListBean.traonListBean> data;
    private JumpSquareBean jump_square;

    public List<TrainListBean.traonListBean> getData() {
        return data;
    }

    public void setData(List<TrainListBean.traonListBean> data) {
        this.data = data;
    }

    public JumpSquareBean getJump_square() {
        return jump_square;
    }

    public void setJump_square(JumpSquareBean jump_square) {
        this.jump_square = jump_square;
    }

    /**
     * Both values are strings, so a test on hide compares text, and a missing key gives null
     * rather than an empty string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JumpSquareBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String hide;
        private String value;

        public String getHide() {
            return hide;
        }

        public void setHide(String hide) {
            this.hide = hide;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Four string values read from the player_cost object; none is converted or checked, so
     * callers parse them as needed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class playerBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String zk;
        private String c;
        private String r;
        private String z;

        public String getZk() {
            return zk;
        }

        public void setZk(String zk) {
            this.zk = zk;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public String getZ() {
            return z;
        }

        public void setZ(String z) {
            this.z = z;
        }
    }

    /**
     * One list entry; keys map to setters by dropping set and lowercasing the first letter, so
     * setPlayer_join_num receives player_join_num. The only primitive field is is_exit_coupon,
     * which reads 0 when missing; every other field stays null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class traonListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        /**
         * Null if the response omits player_cost, so reach into it only after a check.
         */
        private TrainListBean.playerBean player_cost;
        private String join_type;
        private String is_auth;
        /**
         * mgr_super and mgr_user_member hold imported types; Java serialization of an entry writes
         * them too, so both must be serializable when non-null.
         */
        private SuperMember mgr_super;
        /**
         * type, type_txt and type_color arrive as three separate strings; nothing here derives one
         * from another.
         */
        private String type;
        private String join_lv;
        private String pattern;
        /**
         * A list of plain strings in JSON array order; a missing key leaves null, and an empty
         * array gives an empty list.
         */
        private List<String> other_dealer;
        /**
         * Only the comment's create_time is kept; other keys inside last_comment are dropped by
         * ignoreUnknown.
         */
        private LastCommentBean last_comment;
        /**
         * Separate from pattern; both are kept exactly as sent.
         */
        private String pattern_text;
        private String topic_id;
        private String type_color;
        private String user_id;
        /**
         * Kept as text with no date parsing, so its format is whatever the response sends.
         */
        private String create_time;
        private String interact_player;
        private String type_txt;
        /**
         * dealer_num, player_join_num and player_num are strings, so arithmetic needs parsing
         * first: Integer.parseInt("5") yields 5, but null or non-digit text throws
         * NumberFormatException.
         */
        private String dealer_num;
        /**
         * A separate string from dealer_num; nothing here keeps the two in step.
         */
        private String dealer_num_text;
        /**
         * The one int field of the entry; a missing key and a real 0 both read as 0.
         */
        private int is_exit_coupon;
        private VipConsumeBean mgr_user_member;
        private String nick_name;
        private String other_text;
        /**
         * Plain text; nothing checks that it is a usable image address.
         */
        private String user_img;
        private String auth_text;
        /**
         * Held as a string, so status checks are text comparisons, and a missing key gives null.
         */
        private String join_status;
        private String player_join_num;
        private String player_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public TrainListBean.playerBean getPlayer_cost() {
            return player_cost;
        }

        public void setPlayer_cost(TrainListBean.playerBean player_cost) {
            this.player_cost = player_cost;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJoin_lv() {
            return join_lv;
        }

        public void setJoin_lv(String join_lv) {
            this.join_lv = join_lv;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public List<String> getOther_dealer() {
            return other_dealer;
        }

        /**
         * Stores the given list itself, so later changes by the caller show through
         * getOther_dealer.
         */
        public void setOther_dealer(List<String> other_dealer) {
            this.other_dealer = other_dealer;
        }

        public LastCommentBean getLast_comment() {
            return last_comment;
        }

        public void setLast_comment(LastCommentBean last_comment) {
            this.last_comment = last_comment;
        }

        public String getPattern_text() {
            return pattern_text;
        }

        public void setPattern_text(String pattern_text) {
            this.pattern_text = pattern_text;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getType_color() {
            return type_color;
        }

        public void setType_color(String type_color) {
            this.type_color = type_color;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getInteract_player() {
            return interact_player;
        }

        public void setInteract_player(String interact_player) {
            this.interact_player = interact_player;
        }

        public String getType_txt() {
            return type_txt;
        }

        public void setType_txt(String type_txt) {
            this.type_txt = type_txt;
        }

        public String getDealer_num() {
            return dealer_num;
        }

        public void setDealer_num(String dealer_num) {
            this.dealer_num = dealer_num;
        }

        public String getDealer_num_text() {
            return dealer_num_text;
        }

        public void setDealer_num_text(String dealer_num_text) {
            this.dealer_num_text = dealer_num_text;
        }

        public int getIs_exit_coupon() {
            return is_exit_coupon;
        }

        public void setIs_exit_coupon(int is_exit_coupon) {
            this.is_exit_coupon = is_exit_coupon;
        }

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getOther_text() {
            return other_text;
        }

        public void setOther_text(String other_text) {
            this.other_text = other_text;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getAuth_text() {
            return auth_text;
        }

        public void setAuth_text(String auth_text) {
            this.auth_text = auth_text;
        }

        public String getJoin_status() {
            return join_status;
        }

        public void setJoin_status(String join_status) {
            this.join_status = join_status;
        }

        public String getPlayer_join_num() {
            return player_join_num;
        }

        public void setPlayer_join_num(String player_join_num) {
            this.player_join_num = player_join_num;
        }

        public String getPlayer_num() {
            return player_num;
        }

        public void setPlayer_num(String player_num) {
            this.player_num = player_num;
        }

        /**
         * Static nested class, so it can be created without an enclosing entry; a missing
         * last_comment key leaves the entry's field null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LastCommentBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String create_time;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
