package com.braravex.deepcube.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live room's stored values. They live in the app's preferences file (person_cache), so the
 * room reads the logged in user and avatar the app stored.
 */
public class PersonSharePreference {

    private static final String CACHE_TYPE = "person_cache";

    /** Ids of the news already shown in the room. */
    public static final String PS_NEWS_IDS = "ps_news_ids";
    /** The order of the welcome messages. */
    public static final String WELCOME_SORT = "welcome_sort";
    /** The user's avatar (the key the app stores it under). */
    public static final String USER_IMG_URL = "userimgurl";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(CACHE_TYPE, Context.MODE_PRIVATE);
    }

    public static void setStringMes(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringMes(Context context, String key) {
        try {
            return sp(context).getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** The logged in user of the app, "" for a guest. */
    public static String getUserId() {
        return com.braravex.zqmf.branch.util.PersonSharePreference.getUserLogInId();
    }

    public static void saveMatchId(Context context, int matchId) {
        sp(context).edit().putInt("aiball_match_id", matchId).apply();
    }

    public static int getMatchId(Context context) {
        return sp(context).getInt("aiball_match_id", 0);
    }

    public static void saveMatchSsid(Context context, int ssid) {
        sp(context).edit().putInt("aiball_match_ssid", ssid).apply();
    }

    public static int getMatchSsid(Context context) {
        return sp(context).getInt("aiball_match_ssid", 0);
    }

    /** Whether messages are read aloud (on until switched off). */
    public static boolean isSpeech(Context context) {
        return sp(context).getBoolean("aiball_is_speech", true);
    }

    public static void saveIsSpeech(Context context, boolean speech) {
        sp(context).edit().putBoolean("aiball_is_speech", speech).apply();
    }

    public static boolean isFirstApp(Context context) {
        return sp(context).getBoolean("aiball_first_app", true);
    }

    public static void saveFirstApp(Context context, boolean first) {
        sp(context).edit().putBoolean("aiball_first_app", first).apply();
    }

    /** Whether only important events are announced. */
    public static boolean isMatterEvent(Context context) {
        return sp(context).getBoolean("aiball_matter_event", false);
    }

    /** The chosen barrage channel per match ({ssid: channel} JSON). */
    public static String getSelectChannel(Context context) {
        return getStringMes(context, "aiball_select_channel");
    }

    /** Ids of the leagues with a note. */
    public static String getLeagueNote(Context context) {
        return getStringMes(context, "aiball_league_note");
    }

    /** The league note text. */
    public static String getLeagueNoteStr(Context context) {
        return getStringMes(context, "aiball_league_note_str");
    }

    /** Forgets the room's match and shown news (the user changed). */
    public static void clearUserBean(Context context) {
        sp(context).edit().remove("aiball_match_id").remove("aiball_match_ssid").remove(PS_NEWS_IDS).apply();
    }
}
