/*
 * Models the circle home JSON response so Jackson can bind it into objects. The top level holds an
 * appNotice and a data block, and that HomeBean block holds lists and single instances of the
 * static classes declared below, such as match entries, stations, banners and post summaries.
 * Binding goes through the public setters, and their names give the JSON keys: setGame_type_list
 * reads "game_type_list" and set_id reads "_id". Every method is a plain getter or setter with no
 * logic, so a key missing from the JSON simply leaves its field null. Every class except
 * postsIntelligence skips unknown keys, so extra server fields are dropped instead of failing the
 * parse.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.circle.bean.OverseaIndexBean;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Unknown top-level keys are ignored, and appNotice and data are the only fields this class
 * declares on top of what it inherits.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleHomeBean extends BaseBean {

    /**
     * Pinned at 1 so that Java deserialization of a stored instance is not rejected just because a
     * field was added, though changing a field's type still breaks it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Read from the top-level "appNotice" key beside data, so it is filled even when data is
     * absent.
     */
    private AppNotice appNotice;
    /**
     * Payload under the "data" key; it stays null when the response has no such key, and any
     * chained call such as getData().getBanner() then throws NullPointerException.
     */
    private HomeBean data;

    public AppNotice getAppNotice() {
        return appNotice;
    }

    public void setAppNotice(AppNotice appNotice) {
        this.appNotice = appNotice;
    }

    public HomeBean getData() {
        return data;
    }

    public void setData(HomeBean data) {
        this.data = data;
    }

    /**
     * Each field maps to one JSON key, and each list keeps the server's order because Jackson
     * fills an ArrayList in array order; a key that is missing or JSON null leaves its field null
     * rather than an empty list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeBean implements Serializable {

        /**
         * Java serialization of a HomeBean also needs every non-null element and nested object it
         * holds to be Serializable at runtime, not only this class.
         */
        private static final long serialVersionUID = 1L;
        private ArrayList<RankItemTypeBean> game_type_list;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items changes this
         * bean; every list and map getter in this file works the same way.
         */
        public ArrayList<RankItemTypeBean> getGame_type_list() {
            return game_type_list;
        }

        public void setGame_type_list(ArrayList<RankItemTypeBean> game_type_list) {
            this.game_type_list = game_type_list;
        }

        private ArrayList<HomeRankMenuBean> rank_menu;

        public ArrayList<HomeRankMenuBean> getRank_menu() {
            return rank_menu;
        }

        public void setRank_menu(ArrayList<HomeRankMenuBean> rank_menu) {
            this.rank_menu = rank_menu;
        }


        /**
         * Bound to OfficialRecommendBean2, while CircleHomeMoreBean binds the same
         * official_recommend key to OfficialRecommendBean, so the two responses use different
         * classes for it.
         */
        private OfficialRecommendBean2 official_recommend;

        public OfficialRecommendBean2 getOfficial_recommend() {
            return official_recommend;
        }

        public void setOfficial_recommend(OfficialRecommendBean2 official_recommend) {
            this.official_recommend = official_recommend;
        }

        /**
         * A single LiveHomeBean object, not a list, so the JSON value under live_list must be an
         * object; with Jackson's default settings an array there fails the parse.
         */
        private LiveHomeBean live_list;

        public LiveHomeBean getLive_list() {
            return live_list;
        }

        public void setLive_list(LiveHomeBean live_list) {
            this.live_list = live_list;
        }

        private ArrayList<MyMarketSignBean> user_person;

        public ArrayList<MyMarketSignBean> getUser_person() {
            return user_person;
        }

        public void setUser_person(ArrayList<MyMarketSignBean> user_person) {
            this.user_person = user_person;
        }

        private ArrayList<CircleIntelligenceBean> intelligence;

        public ArrayList<CircleIntelligenceBean> getIntelligence() {
            return intelligence;
        }

        public void setIntelligence(ArrayList<CircleIntelligenceBean> intelligence) {
            this.intelligence = intelligence;
        }

        /**
         * Elements are postsIntelligence, the one nested class with no ignoreUnknown annotation,
         * so with Jackson's default settings an unrecognized key inside any element aborts the
         * whole response parse.
         */
        private ArrayList<postsIntelligence> posts_intelligence;

        public ArrayList<postsIntelligence> getPosts_intelligence() {
            return posts_intelligence;
        }

        public void setPosts_intelligence(ArrayList<postsIntelligence> posts_intelligence) {
            this.posts_intelligence = posts_intelligence;
        }

        /**
         * Oversea index entries; their optional settings arrive separately in indexOverseaConfig
         * below.
         */
        private ArrayList<OverseaIndexBean> indexOversea;

        public ArrayList<OverseaIndexBean> getIndexOversea() {
            return indexOversea;
        }

        public void setIndexOversea(ArrayList<OverseaIndexBean> indexOversea) {
            this.indexOversea = indexOversea;
        }

        /**
         * Bound from a flat JSON object whose values are read as Strings, so a number arrives as
         * text (5 becomes "5"), while a nested object or array value cannot bind and fails the
         * parse.
         */
        private Map<String, String> indexOverseaConfig;

        public Map<String, String> getIndexOverseaConfig() {
            return indexOverseaConfig;
        }

        public void setIndexOverseaConfig(Map<String, String> indexOverseaConfig) {
            this.indexOverseaConfig = indexOverseaConfig;
        }

        /**
         * Kept verbatim as text; nothing in this class reads or checks it.
         */
        private String to_bet_jump;

        public String getTo_bet_jump() {
            return to_bet_jump;
        }

        public void setTo_bet_jump(String to_bet_jump) {
            this.to_bet_jump = to_bet_jump;
        }

        /**
         * Plain text id; this class does not link it to stationTop, so any match between the two
         * happens in callers.
         */
        private String top_station_id;

        public String getTop_station_id() {
            return top_station_id;
        }

        public void setTop_station_id(String top_station_id) {
            this.top_station_id = top_station_id;
        }

        /**
         * A single object, unlike the neighbouring lists, so a JSON array under ad_img does not
         * bind.
         */
        private Ad_imgBean ad_img;

        public Ad_imgBean getAd_img() {
            return ad_img;
        }

        public void setAd_img(Ad_imgBean ad_img) {
            this.ad_img = ad_img;
        }

        private ArrayList<CustomizeBean> customize;

        public ArrayList<CustomizeBean> getCustomize() {
            return customize;
        }

        public void setCustomize(ArrayList<CustomizeBean> customize) {
            this.customize = customize;
        }

        private ArrayList<BannerBean> banner;

        public ArrayList<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(ArrayList<BannerBean> banner) {
            this.banner = banner;
        }

        private ArrayList<postsummaryBean> postsummary;

        public ArrayList<postsummaryBean> getPostsummary() {
            return postsummary;
        }

        public void setPostsummary(ArrayList<postsummaryBean> postsummary) {
            this.postsummary = postsummary;
        }


        /**
         * Bound from a JSON array of arrays: [[s1,s2],[s3]] gives an outer list of two inner lists
         * with sizes 2 and 1. Its accessors sit further down, after match_info.
         */
        private ArrayList<ArrayList<StationInfoBean>> stationInfo;

        /**
         * A flat list of the same StationInfoBean type used inside stationInfo, so both sections
         * can share display code.
         */
        private ArrayList<StationInfoBean> stationTop;

        public ArrayList<StationInfoBean> getStationTop() {
            return stationTop;
        }

        public void setStationTop(ArrayList<StationInfoBean> stationTop) {
            this.stationTop = stationTop;
        }

        /**
         * These accessors come before the advertising field they use; Java allows that order, and
         * Jackson finds the property through the accessor names, so moving the field does not
         * change binding.
         */
        public ArrayList<RDmarketsIndexBean.ImgBean> getAdvertising() {
            return advertising;
        }

        public void setAdvertising(ArrayList<RDmarketsIndexBean.ImgBean> advertising) {
            this.advertising = advertising;
        }

        /**
         * Shares the RDmarketsIndexBean.ImgBean element type with entrance, so both lists have the
         * same per-item shape.
         */
        private ArrayList<RDmarketsIndexBean.ImgBean> advertising;

        public ArrayList<RDmarketsIndexBean.ImgBean> getEntrance() {
            return entrance;
        }

        public void setEntrance(ArrayList<RDmarketsIndexBean.ImgBean> entrance) {
            this.entrance = entrance;
        }

        private ArrayList<RDmarketsIndexBean.ImgBean> entrance;


        /**
         * Match entries with their odds and linked counts; each element is a Match_infoBean
         * defined below.
         */
        private ArrayList<Match_infoBean> match_info;

        public ArrayList<Match_infoBean> getMatch_info() {
            return match_info;
        }

        public void setMatch_info(ArrayList<Match_infoBean> match_info) {
            this.match_info = match_info;
        }

        public ArrayList<ArrayList<StationInfoBean>> getStationInfo() {
            return stationInfo;
        }

        public void setStationInfo(ArrayList<ArrayList<StationInfoBean>> stationInfo) {
            this.stationInfo = stationInfo;
        }



        /**
         * Reuses IntelligenceHomeBean.IntelligenceBean, so changing that class also changes how
         * this key binds.
         */
        private ArrayList<IntelligenceHomeBean.IntelligenceBean> postInfo;

        public ArrayList<IntelligenceHomeBean.IntelligenceBean> getPostInfo() {
            return postInfo;
        }

        public void setPostInfo(ArrayList<IntelligenceHomeBean.IntelligenceBean> postInfo) {
            this.postInfo = postInfo;
        }



    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class structure; any change to
     * its fields or methods changes that id and makes previously serialized instances fail to
     * deserialize.
     */
    public static class postsIntelligence implements Serializable {
        private String color;
        /**
         * Timestamp kept as the raw server string; no parsing or time zone handling happens here.
         */
        private String create_time;
        private String des;
        private String title;
        private String type;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    /**
     * One match entry: a match_id, a nested MatchInfoBean with teams and score, an OddsBean, and
     * five MatchInfoNumBean blocks, from box to topic, that share one shape.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Match_infoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String match_id;
        private MatchInfoBean matchInfo;
        private OddsBean odds;
        /**
         * A String rather than a boolean, so the server's marker is kept as it is and callers
         * decide what counts as set.
         */
        private String is_guanzhu;
        private String expert_reason;
        /**
         * The five fields from box to topic share one type, and each stays null when its key is
         * missing from the entry.
         */
        private MatchInfoNumBean box;
        private MatchInfoNumBean overses;
        private MatchInfoNumBean bet;
        private MatchInfoNumBean training;
        private MatchInfoNumBean topic;
        /**
         * Link for the whole entry, separate from each block's own jump_href.
         */
        private String href;

        public MatchInfoNumBean getBox() {
            return box;
        }

        public void setBox(MatchInfoNumBean box) {
            this.box = box;
        }

        public MatchInfoNumBean getOverses() {
            return overses;
        }

        public void setOverses(MatchInfoNumBean overses) {
            this.overses = overses;
        }

        public MatchInfoNumBean getBet() {
            return bet;
        }

        public void setBet(MatchInfoNumBean bet) {
            this.bet = bet;
        }

        public MatchInfoNumBean getTraining() {
            return training;
        }

        public void setTraining(MatchInfoNumBean training) {
            this.training = training;
        }

        public MatchInfoNumBean getTopic() {
            return topic;
        }

        public void setTopic(MatchInfoNumBean topic) {
            this.topic = topic;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getExpert_reason() {
            return expert_reason;
        }

        public void setExpert_reason(String expert_reason) {
            this.expert_reason = expert_reason;
        }

        public String getIs_guanzhu() {
            return is_guanzhu;
        }

        public void setIs_guanzhu(String is_guanzhu) {
            this.is_guanzhu = is_guanzhu;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public MatchInfoBean getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(MatchInfoBean matchInfo) {
            this.matchInfo = matchInfo;
        }

        public OddsBean getOdds() {
            return odds;
        }

        public void setOdds(OddsBean odds) {
            this.odds = odds;
        }
    }

    /**
     * Holds a label, a count as text, a link and an ot_type; it has no serialVersionUID, so as
     * with postsIntelligence any structural change alters the derived id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MatchInfoNumBean implements Serializable {

        private String des;
        /**
         * Stored as text, so "12" and "012" stay distinct and any numeric use needs parsing by the
         * caller.
         */
        private String num;
        private String jump_href;
        private String ot_type;

        public String getOt_type() {
            return ot_type;
        }

        public void setOt_type(String ot_type) {
            this.ot_type = ot_type;
        }

        public String getJump_href() {
            return jump_href;
        }

        public void setJump_href(String jump_href) {
            this.jump_href = jump_href;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }


    /**
     * Every field is a String, including score, ranks and match_time, so no formatting or
     * validation happens on binding and a numeric JSON value is kept as its text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MatchInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Read from "gsm_match_id"; it is a separate field from Match_infoBean.match_id and is not
         * compared with it here.
         */
        private String gsm_match_id;
        private String home_name;
        private String league_name;
        private String away_name;
        private String score;
        private String status;
        private String match_time;
        private String jc_weekday;
        private String home_team_rank;
        private String away_team_rank;
        private String home_img;
        private String away_img;

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public String getAway_img() {
            return away_img;
        }

        public void setAway_img(String away_img) {
            this.away_img = away_img;
        }

        public String getHome_team_rank() {
            return home_team_rank;
        }

        public void setHome_team_rank(String home_team_rank) {
            this.home_team_rank = home_team_rank;
        }

        public String getAway_team_rank() {
            return away_team_rank;
        }

        public void setAway_team_rank(String away_team_rank) {
            this.away_team_rank = away_team_rank;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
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

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }
    }

    /**
     * Holds three odds groups under the keys yp, op and dxq, all bound to the same YpBean type,
     * plus an _id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OddsBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private YpBean yp;
        private YpBean op;
        private YpBean dxq;
        /**
         * The get_id and set_id names make Jackson bind this to the key "_id", leading underscore
         * included.
         */
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public YpBean getYp() {
            return yp;
        }

        public void setYp(YpBean yp) {
            this.yp = yp;
        }

        public YpBean getOp() {
            return op;
        }

        public void setOp(YpBean op) {
            this.op = op;
        }

        public YpBean getDxq() {
            return dxq;
        }

        public void setDxq(YpBean dxq) {
            this.dxq = dxq;
        }
    }

    /**
     * Five text slots, o1 to o4 plus abs, read as they come; the same class serves all three
     * groups in OddsBean, so a group that uses fewer slots leaves the rest null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class YpBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String o1;
        private String o2;
        private String o3;
        private String o4;
        private String abs;

        public String getO1() {
            return o1;
        }

        public void setO1(String o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getO4() {
            return o4;
        }

        public void setO4(String o4) {
            this.o4 = o4;
        }

        public String getAbs() {
            return abs;
        }

        public void setAbs(String abs) {
            this.abs = abs;
        }
    }


    /**
     * Used both in the inner lists of stationInfo and in stationTop; the post and member counts
     * are text, and Jackson accepts a JSON number there by turning it into a string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StationInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String id;
        private String img;
        private String title;
        private String station_number;
        private String station_posts_num;
        private String user_id;
        private String introduction;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStation_number() {
            return station_number;
        }

        public void setStation_number(String station_number) {
            this.station_number = station_number;
        }

        public String getStation_posts_num() {
            return station_posts_num;
        }

        public void setStation_posts_num(String station_posts_num) {
            this.station_posts_num = station_posts_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Banner item with an image, text fields and a link; is_protocol is a String flag that callers
     * read as they see fit.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BannerBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String img;
        private String title;
        private String num;
        private String msg;
        private String href;

        /**
         * Declared apart from the other fields with its accessors next to it; the position has no
         * effect on binding.
         */
        private String is_protocol;
        public String getIs_protocol() {
            return is_protocol;
        }

        public void setIs_protocol(String is_protocol) {
            this.is_protocol = is_protocol;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * Carries two title and colour pairs and a start/end time window, all as strings; nothing here
     * checks the window, so whether an item is current is decided by callers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomizeBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String type;
        private String img;
        private String title_1;
        private String colour_1;
        private String title_2;
        private String colour_2;
        private String href;
        /**
         * Raw time string; ordering with end_time is not enforced here, so an end before the start
         * is stored unchanged.
         */
        private String start_time;
        private String end_time;



        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle_1() {
            return title_1;
        }

        public void setTitle_1(String title_1) {
            this.title_1 = title_1;
        }

        public String getColour_1() {
            return colour_1;
        }

        public void setColour_1(String colour_1) {
            this.colour_1 = colour_1;
        }

        public String getTitle_2() {
            return title_2;
        }

        public void setTitle_2(String title_2) {
            this.title_2 = title_2;
        }

        public String getColour_2() {
            return colour_2;
        }

        public void setColour_2(String colour_2) {
            this.colour_2 = colour_2;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }

    /**
     * Summary of one post with several String flags (is_payed, is_read, is_voice), a price and
     * links to station, match and q_id; none of these values is checked or parsed here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class postsummaryBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String match_status;
        private String id;
        private String is_payed;
        private String summary;
        private String create_time;
        private String station_id;
        private String summary_hot;
        private String match_id;
        private String station_title;
        private String is_read;
        private String is_voice;
        private String q_id;

        /**
         * Read from "oversea_person_id"; it is filled only when the server sends it, otherwise it
         * stays null.
         */
        private String oversea_person_id;

        public String getMatch_status() {
            return match_status;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        public String getIs_payed() {
            return is_payed;
        }

        public void setIs_payed(String is_payed) {
            this.is_payed = is_payed;
        }

        /**
         * These accessors come before the price field; Jackson binds "price" through them wherever
         * the field sits.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String price;

        public String getOversea_person_id() {
            return oversea_person_id;
        }

        public void setOversea_person_id(String oversea_person_id) {
            this.oversea_person_id = oversea_person_id;
        }

        public String getQ_id() {
            return q_id;
        }

        public void setQ_id(String q_id) {
            this.q_id = q_id;
        }


        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getIs_voice() {
            return is_voice;
        }

        public void setIs_voice(String is_voice) {
            this.is_voice = is_voice;
        }



        public String getSummary_hot() {
            return summary_hot;
        }

        public void setSummary_hot(String summary_hot) {
            this.summary_hot = summary_hot;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStation_id() {
            return station_id;
        }

        public void setStation_id(String station_id) {
            this.station_id = station_id;
        }

        public String getStation_title() {
            return station_title;
        }

        public void setStation_title(String station_title) {
            this.station_title = station_title;
        }
    }

    /**
     * Holds the ad image, its link and a visibility flag kept as a String, so callers compare the
     * text themselves.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ad_imgBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String ad;
        private String ad_href;
        private String ad_is_show;

        public String getAd_is_show() {
            return ad_is_show;
        }

        public void setAd_is_show(String ad_is_show) {
            this.ad_is_show = ad_is_show;
        }

        public String getAd_href() {
            return ad_href;
        }

        public void setAd_href(String ad_href) {
            this.ad_href = ad_href;
        }

        public String getAd() {
            return ad;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }


    }

}
