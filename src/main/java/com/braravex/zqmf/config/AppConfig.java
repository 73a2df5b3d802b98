package com.braravex.zqmf.config;

import android.content.Context;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

/**
 * App-wide settings and shared values: the client type sent with requests, the purchase context
 * of the analytics events, picture addresses, push setting labels, the channels that hide some
 * entries, the Mine page menus, and the reading of the score list reply.
 */
public class AppConfig {

    /** The client type sent as android_type / iostype. */
    public static final String ANDROID_VERSON_TYPE_NOW = "1";

    /** What is being bought (set by the pay screens, read by the events). */
    public static String recharge = "";
    /** The page the user came from. */
    public static String outSource = "";
    /** The order number of the last payment. */
    public static String trade_no = "";
    public static int tempData = 0;

    /** Request codes of the people and team screens. */
    public static final int retCod_PeopleMian = 1001;
    public static final int retCod_TeamMian = 1002;

    /** Address of user avatars; the picture name follows. */
    public static String icon_left_url = AppIntefaceUrlConfig.ZQMFURL_HOST + "uploads/avatar/";
    /** Address of team logos; {0} is the team id. */
    public static String team_icon_url = AppIntefaceUrlConfig.ZQMFURL_HOST + "uploads/team/{0}.png";

    /** Channels in which the lottery entry is hidden. */
    public static String[] strs_not_qtz_mes = {};
    /** Channels in which match videos are hidden. */
    public static String[] strs_not_voide_mes = {};

    public static String[] strs_push_time = {"全天推送", "08:00-22:00", "08:00-18:00", "18:00-24:00"};
    public static String[] strs_push_rate = {"实时推送", "仅推送一次"};

    /** An address stored from Common/getFiexd under that key. */
    public static String getFiexdUrlString(String key) {
        String url = PersonSharePreference.getStringMes(key);
        return url == null ? "" : url;
    }

    private static MinenewsBean item(String id, String name) {
        MinenewsBean b = new MinenewsBean();
        b.setM_id(id);
        b.setM_name(name);
        b.setM_icon(R.drawable.mine_menu_icon);
        b.setM_color(R.color.day_content_font1);
        b.setNews(0);
        return b;
    }

    /** The menu of the user's own page. */
    public static ArrayList<MinenewsBean> getMypage(Context context) {
        ArrayList<MinenewsBean> list = new ArrayList<>();
        list.add(item("6", "玩法消息"));
        list.add(item("7", "交流消息"));
        list.add(item("8", "行情消息"));
        list.add(item("9", "状态消息"));
        list.add(item("10", "系统消息"));
        list.add(item("13", "我的帖子"));
        list.add(item("14", "我的练卖"));
        list.add(item("15", "我的订阅"));
        list.add(item("16", "我的市场"));
        list.add(item("11", "我的VIP"));
        list.add(item("21", "我的会员"));
        list.add(item("20", "购物车"));
        list.add(item("12", "邀请好友"));
        list.add(item("18", "在线客服"));
        list.add(item("19", "意见反馈"));
        return list;
    }

    /** The menu of another user's page. */
    public static ArrayList<MinenewsBean> getTapage(Context context) {
        ArrayList<MinenewsBean> list = new ArrayList<>();
        list.add(item("1", "Ta的主页"));
        list.add(item("2", "Ta的情报"));
        list.add(item("3", "Ta的推荐"));
        list.add(item("4", "Ta的练卖"));
        return list;
    }

    /**
     * Fills the bean from the score list reply: its data is the JSON of {data: [matches],
     * interest: [followed match ids]}, or just the array of matches.
     */
    public ScoreAllBean getAllBean(ScoreAllBean bean, ScoreNew.Score score) {
        if (bean == null) bean = new ScoreAllBean();
        ArrayList<ScoreBean> data = new ArrayList<>();
        ArrayList<String> interest = new ArrayList<>();
        try {
            String json = score == null ? null : score.getData();
            if (json != null && json.trim().length() > 0) {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                if (json.trim().startsWith("[")) {
                    data = mapper.readValue(json, mapper.getTypeFactory()
                            .constructCollectionType(ArrayList.class, ScoreBean.class));
                } else {
                    ScoreAllBean read = mapper.readValue(json, ScoreAllBean.class);
                    if (read.getData() != null) data = read.getData();
                    if (read.getInterest() != null) interest.addAll(read.getInterest());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setData(data);
        bean.setInterest(interest);
        return bean;
    }
}
