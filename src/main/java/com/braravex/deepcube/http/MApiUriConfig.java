/*
 * Holds the app's server addresses as compile-time string constants: a WebSocket address, an HTTP
 * base address and endpoint URLs, each formed by appending a fixed path to BASEURL. RequestTask
 * accepts such a URL through its constructor or setUrl, and the two code constants at the end are
 * kept as strings rather than numbers.
 */
package com.braravex.deepcube.http;

public class MApiUriConfig {
    public final static String ws_url = "ws://socket.sportsdata.example:9127/";
    /**
     * Every HTTP endpoint below is built from this value, so changing it moves all of them, but
     * not ws_url, which is written out in full.
     */
    public final static String BASEURL = "http://app.sportsdata.example";
    /**
     * Because these are static final concatenations of constants, the compiler folds them into
     * literals in each class that reads them; after editing BASEURL, code compiled against the old
     * value must be rebuilt to see the change.
     */
    public final static String APP_UPDATE = BASEURL +"/api/app/update";
    public final static String APP_LIVE_URL = BASEURL +"/api/match/live_url";
    public final static String USER_LOGIN = BASEURL+"/login";
    public final static String GET_LIVE_MATCH_LIST=BASEURL+"/live/match_list";
    public final static String GET_APP_WELCOME = BASEURL + "/api/app/welcome";
    public final static String GET_APP_WELCOME_V2 = BASEURL + "/api/v2/app/welcome";
    public final static String GET_LOGIN = BASEURL + "/api/user/login";
    public final static String SET_USER_REGISTER = BASEURL + "/api/user/register";
    public final static String GET_APP_INIT = BASEURL + "/api/mofang/init";
    public final static String GET_CHANNEL_LIST = BASEURL + "/api/match/channel_list";
    public final static String GET_TEAM_INFO = BASEURL + "/api/team/info";
    public final static String GET_MATCH_LIST = BASEURL + "/api/match/list";
    public final static String GET_REANK_LEAGUES_TITLES = BASEURL+"/api/team/rank_leagues";
    public final static String GET_ON_GOING_LIST = BASEURL+"/api/match/ongoing_list";
    public final static String GET_PLAYER_INFO = BASEURL+"/api/squad/info";
    public final static String GET_PLAYER_DATA = BASEURL+"/api/squad/data";
    public final static String GET_HALL_HINT = BASEURL+"/api/hall/hint";
    public final static String GET_FEEDBACK = BASEURL+"/api/feedback/insert";
    public final static String GET_GSM_LEAGUE_RANK=BASEURL+"/api/team/rank";
    public final static String GET_BARRAGE=BASEURL+"/api/barrage";
    public final static String GET_BULLETSCREEN=BASEURL+"/live/bulletscreen";
    public final static String GET_FAST_COMMAND=BASEURL+"/api/fast/instruction";
    public final static String GET_DATE_MATCH_LIST=BASEURL+"/api/team/match_list";
    public final static String GET_NEWSTICKER=BASEURL+"/api/notice/rolling_subtitles";
    public final static String GET_LEAGUE_DATE_LIST=BASEURL+"/api/match/league_list";
    public final static String GET_LIVE_BARRAGE_REFRESH = BASEURL + "/api/barrage/refresh";

    /**
     * These two point at pages on the host itself rather than under the api path, as do
     * USER_LOGIN, GET_LIVE_MATCH_LIST and GET_BULLETSCREEN.
     */
    public static final String URL_ABOUT_US = BASEURL+"/about";
    public static final String URL_DISCLAIMER = BASEURL+"/disclaimer";
    public final static String GET_HAS_GOING=BASEURL+"/api/match/has_ongoing";
    public final static String GET_MATCH_DATE_LIST=BASEURL+"/api/match/date_list";
    public final static String GET_MATCH_EVENT_LIST=BASEURL+"/api/match/event_list";
    public final static String GET_MATCH_CARE_DATA_LIST=BASEURL+"/api/match/care_list";
    public final static String GET_TEAM_SQUAD_LIST=BASEURL+"/api/team/squad_list";
    public final static String GET_MATCH_CARE_CAHNGE = BASEURL + "/api/match/care";
    public final static String GET_EVENT_MSG = BASEURL + "/api/match/event_msg"; // 赛事讯息
    public final static String GET_ACCESS_CHANNEL=BASEURL+"/api/match/access_channel";

    /**
     * Being strings, these compare correctly against a value parsed from a response only with
     * equals, since that value is a different String object.
     */
    public final static String code_more_login="10001";
    public final static String requestSuccess="100";

    public static final String GET_MATCH_GUIDE = BASEURL + "/api/match/guide";
    public static final String GET_WONDERFUL_MATCH = BASEURL + "/api/match/wonderful";
}
