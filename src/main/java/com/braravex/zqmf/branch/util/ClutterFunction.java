package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.BannerBean;
import com.braravex.zqmf.branch.app.AppActivities;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The link router and a few shared jobs. A link is either a web address (opened in
 * CommonWebViewActivity) or a jump object {link_type, jump_url, jumpInfo{…}}: a jump with a
 * jump_url opens that page with its jumpInfo; one whose jumpInfo names a match opens the match,
 * an intelligence post its detail, a user the user's home page; any other typed link opens the
 * forum page of that type (MyWebViewForumActivity's jumpType: 1 channel intro, 2 topic, 3
 * interaction, 5 bean exchange, …) with the jumpInfo's id and id2.
 */
public class ClutterFunction {

    private final Activity activity;

    public ClutterFunction(Activity activity) {
        this.activity = activity;
    }

    public static void pageShow(Activity activity, String href) {
        pageShow(activity, href, "", 0, "");
    }

    public static void pageShow(Activity activity, String href, String title, int tag, String userId) {
        pageShow(activity, href, title, tag, userId, false);
    }

    /**
     * @param title       the page title, or the statistics name of the ad ("i_go_lai_bet",
     *                    "banner_…"), which a web page does not show
     * @param tag         statistics tag of the ad slot
     * @param userId      the logged in user
     * @param isShowClose a web page gets a close button beside back
     */
    public static void pageShow(Activity activity, String href, String title, int tag,
                                String userId, boolean isShowClose) {
        if (activity == null || TextUtils.isEmpty(href)) {
            return;
        }
        String link = href.trim();
        if (link.startsWith("http://") || link.startsWith("https://") || link.startsWith("file://")) {
            if (isShowClose) {
                CommonWebViewActivity.show(activity, link, true);
            } else if (TextUtils.isEmpty(title) || "i_go_lai_bet".equals(title) || title.startsWith("banner_")) {
                CommonWebViewActivity.show(activity, link);
            } else {
                CommonWebViewActivity.show(activity, title, link);
            }
            return;
        }
        AdvertJTBean bean;
        try {
            bean = mapper().readValue(link, AdvertJTBean.class);
        } catch (Exception e) {
            Logger.i("info", "pageShow: not a link " + link);
            return;
        }
        openJump(activity, bean);
    }

    /** A link given as its parts: link type, id and second id. */
    public static void pageShow(Activity activity, String linkType, String linkId, String linkId2) {
        AdvertJTBean bean = new AdvertJTBean();
        bean.setLink_type(linkType);
        Map<String, String> info = new HashMap<>();
        info.put("id", linkId == null ? "" : linkId);
        info.put("id2", linkId2 == null ? "" : linkId2);
        bean.setJumpInfo(info);
        openJump(activity, bean);
    }

    private static void openJump(Activity activity, AdvertJTBean bean) {
        if (bean == null) return;
        if (TextUtils.isEmpty(bean.getJump_url()) && !TextUtils.isEmpty(bean.getJumpUrl())) {
            bean.setJump_url(bean.getJumpUrl());
        }
        if (!TextUtils.isEmpty(bean.getJump_url())) {
            CommonWebViewActivity.show(activity, bean);
            return;
        }
        Map<String, String> info = bean.getJumpInfo();
        if (info == null) info = new HashMap<>();
        String matchId = first(info, "match_id", "gsm_match_id");
        String postId = first(info, "post_id", "intelligence_id");
        String userId = first(info, "expert_user_id", "other_user_id");
        if (!TextUtils.isEmpty(matchId)) {
            ScoreDetailActivity3.show(activity, matchId);
        } else if (!TextUtils.isEmpty(postId)) {
            IntelligenceDetailActivity.show(activity, postId);
        } else if (!TextUtils.isEmpty(userId)) {
            PersonalHomePageActivity.show(activity, userId, false);
        } else if (!TextUtils.isEmpty(bean.getLink_type()) && TextUtils.isDigitsOnly(bean.getLink_type())) {
            MyWebViewForumActivity.show(activity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
                    Integer.parseInt(bean.getLink_type()), "", "", first(info, "id"), "1",
                    PersonSharePreference.getUserLogInId(), first(info, "id2"));
        } else {
            Logger.i("info", "pageShow: no page for link_type " + bean.getLink_type());
        }
    }

    private static String first(Map<String, String> map, String... keys) {
        for (String k : keys) {
            String v = map.get(k);
            if (!TextUtils.isEmpty(v)) return v;
        }
        return "";
    }

    private static ObjectMapper mapper() {
        ObjectMapper m = new ObjectMapper();
        m.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return m;
    }

    /** Opens a post: the match's live room when the post is live, else the post's detail. */
    public static void jumpToIntellDetail(Activity activity, Object isLive, Object matchId, Object id, boolean fromList) {
        String live = isLive == null ? "" : String.valueOf(isLive);
        String match = matchId == null ? "" : String.valueOf(matchId);
        if ("1".equals(live) && StrUtil.isNotEmpty(match)) {
            ScoreDetailActivity3.show(activity, match);
        } else if (id != null && StrUtil.isNotEmpty(String.valueOf(id))) {
            IntelligenceDetailActivity.show(activity, String.valueOf(id), fromList);
        }
    }

    /** A jump requested by the member centre page; it carries a jump object. */
    public static void vipCenterJumpToOther(Activity activity, String json) {
        pageShow(activity, json, "", 0, PersonSharePreference.getUserLogInId());
    }

    /** Loads the banner of an ad slot (score/top_banner), stores it and hands a BannerBean to the handler. */
    public static void getTopBanner(final int type, final Handler handler, final Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(activity, AppIntefaceUrlConfig.SCORE_TOP_BANNER).initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String s) {
                try {
                    BannerBean bean = mapper().readValue(s, BannerBean.class);
                    if (bean != null && bean.getData() != null) {
                        CacheDB db = new CacheDB(activity);
                        db.saveBan(String.valueOf(type), bean.getData());
                        db.closeDB();
                    }
                    Message msg = handler.obtainMessage();
                    msg.obj = bean;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }

    /** On leaving the app: marks the exit (so no interval ad counts) and closes every screen. */
    public static void statisticsTask(Context context) {
        AppMain.getApp().isExit = true;
        AppActivities.finishAllActivities();
    }

    /** The box ids of the list, comma separated. */
    public String getBoxIds(ArrayList<MyMarketBean.BoxBean> boxes) {
        StringBuilder sb = new StringBuilder();
        if (boxes != null) {
            for (MyMarketBean.BoxBean b : boxes) {
                if (b == null || TextUtils.isEmpty(b.getBox_id())) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(b.getBox_id());
            }
        }
        return sb.toString();
    }

    /** The boxes, each marked read when its id is among the ids and in the read-box table. */
    public ArrayList<MyMarketBean.BoxBean> getBoxListBean(String ids, ArrayList<MyMarketBean.BoxBean> boxes) {
        ArrayList<String> list = new ArrayList<>();
        if (ids != null) {
            for (String s : ids.split(",")) {
                if (s.length() > 0) list.add(s);
            }
        }
        return getBoxListBean(list, boxes);
    }

    public ArrayList<MyMarketBean.BoxBean> getBoxListBean(ArrayList<String> ids, ArrayList<MyMarketBean.BoxBean> boxes) {
        ArrayList<MyMarketBean.BoxBean> result = new ArrayList<>();
        if (boxes == null) return result;
        CacheDB db = CacheDB.getInstance(activity);
        for (MyMarketBean.BoxBean b : boxes) {
            if (b == null) continue;
            if (db != null && ids != null && ids.contains(b.getBox_id()) && db.selectIdByid(b.getBox_id()) > 0) {
                b.setIs_read(true);
            }
            result.add(b);
        }
        return result;
    }
}
