/*
 * Shows another user's recommendation home page: a header with avatar, name, summary, star rating,
 * badge icons, fan count and a follow toggle, above a two-tab list. setupViews reads the launch
 * extras and binds the views. initUserData then posts the target user id, and its success fills
 * the header, stores the share text and only then calls initDataJcList, so the first list request
 * waits for a loaded header. Tab clicks re-run initDataJcList with the new type. The follow view
 * calls FocusMatch, going through LoginActivity first when logged out, and each successful change
 * is posted on EventBus tagged with item_index.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.EventItemBean;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.TabsView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人主页(显示个人推荐主页
 */
public class PersonalHomePageActivity2 extends BasicActivity implements View.OnClickListener {

    /**
     * Receives the parsed list data in initDataJcList and the JSONObject events in onEvent;
     * onDestroy clears the reference.
     */
    private PersonHomeHeardView person_home_view;

    private CommonTopView topView;

    private TabsView tabsview;
    /**
     * Copied from the isFromAlert extra in setupViews.
     */
    private boolean isFromAlert = false;

    /**
     * Passes -1 as type_state, which initview turns into type 0 (the first title), and 0 as the
     * item index.
     */
    public static void show(Activity activity, String user_id, boolean isFromAlert) {
        show(activity, user_id, -1, 0, isFromAlert);
    }

    /**
     * ittem_index is stored under the "item_index" key and comes back in every follow event this
     * screen posts.
     */
    public static void show(Activity activity, String user_id, int type_state, int ittem_index) {
        show(activity, user_id, type_state, ittem_index, false);
    }

    /**
     * Launches with request code 1, and the extra keys match the ones setupViews reads back.
     */
    public static void show(Activity activity, String user_id, int type_state, int ittem_index, boolean isFromAlert) {
        Intent intent = new Intent(activity, PersonalHomePageActivity2.class);
        intent.putExtra("person_user_id", user_id);
        intent.putExtra("type_state", type_state);
        intent.putExtra("item_index", ittem_index);
        intent.putExtra("isFromAlert", isFromAlert);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    /**
     * Defaults to -1 when the extra is absent. FocusMatch copies it into each EventItemBean it
     * posts, so the receiver can tell which list row the follow change belongs to.
     */
    private int item_index = -1;

    /**
     * These three are filled only in the initUserData success path, so a share before that sends
     * empty title, text and URL.
     */
    private String shareTitle = "";
    private String shareCount = "";
    private String shareUrl = "";

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.personal_home_page_new_layout);
        // The type_state extra lands in tab_index, which initview then turns into type.
        if (getIntent() != null) {
            person_user_id = getIntent().getStringExtra("person_user_id");
            item_index = getIntent().getIntExtra("item_index", -1);
            tab_index = getIntent().getIntExtra("type_state", -1);
            isFromAlert = getIntent().getBooleanExtra("isFromAlert", false);
        }
        // The header and user-info views have to be bound before initview, because initview starts
        // initUserData and its success writes into them.
        initHeard();
        initUserInfoView();

        initview();
    }

    /**
     * The right text of the top bar acts as the share button. Its click reaches this activity's
     * onClick, which picks it out by comparing the view.
     */
    private void initHeard() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("个人推荐主页");
        topView.getRightTextView().setVisibility(View.VISIBLE);
        topView.getRightTextView().setText("分享");
        topView.getRightTextView().setOnClickListener(this);
    }

    private ImageView iv_user_icon, iv_role_1, iv_role_2, iv_role_3, iv_role_4, iv_role_5, iv_vip;
    private TextView tv_user_summary, tv_user_name, tv_fans_count;
    private RatingBar ratingBar1;
    private TextView tv_star_title, tv_fans_title, tv_badge_title;
    private FocusView fv_gz;

    /**
     * Binds the header widgets that setDataForView fills. iv_role_1 to iv_role_5 are badge icons
     * and iv_vip is the expert mark.
     */
    private void initUserInfoView() {
        iv_user_icon = (ImageView) findViewById(R.id.iv_user_icon);

        iv_role_1 = (ImageView) findViewById(R.id.iv_role_1);
        iv_role_2 = (ImageView) findViewById(R.id.iv_role_2);
        iv_role_3 = (ImageView) findViewById(R.id.iv_role_3);
        iv_role_4 = (ImageView) findViewById(R.id.iv_role_4);
        iv_role_5 = (ImageView) findViewById(R.id.iv_role_5);
        iv_vip = (ImageView) findViewById(R.id.iv_vip);

        tv_user_summary = (TextView) findViewById(R.id.tv_user_summary);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_fans_count = (TextView) findViewById(R.id.tv_fans_count);

        fv_gz = (FocusView) findViewById(R.id.fv_gz);

        ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);

        tv_star_title = (TextView) findViewById(R.id.tv_star_title);
        tv_fans_title = (TextView) findViewById(R.id.tv_fans_title);
        tv_badge_title = (TextView) findViewById(R.id.tv_badge_title);
    }

    private void initview() {
        person_home_view = (PersonHomeHeardView) findViewById(R.id.person_home_view);

        tabsview = (TabsView) findViewById(R.id.tabsview);

        tabsview.setTitles(initTitles(), true, R.color.white, R.color.login_color_input, R.color.greadDark);

        // Any type_state of 2 or more is treated as 1.
        if (tab_index >= 2) {
            tab_index = 1;
        }

        // The mapping is inverted. type_state 0 selects type 1, the second title; every other
        // value, including 1, clamped values and the default -1, selects type 0, the first title.
        if (tab_index == 0) {
            type = 1;
        } else {
            type = 0;
        }

        tabsview.setActionTab(type, R.color.login_color_input, R.color.greadDark);

        // type takes the clicked tab index directly, and the list is reloaded on every click.
        tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

            @Override
            public void onClick(int index) {
                type = index;
                initDataJcList(false);
            }
        });

        // Only the header request starts here; the list request is chained from its success.
        initUserData();
    }

    /**
     * Parsed header response. It stays null until initUserData succeeds and is handed to the list
     * view with every list result.
     */
    MarketNewUserInfoBean infoBean = null;

    private ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("竞彩亚盘");
        titles.add("竞彩");

        return titles;
    }

    /**
     * tab_index holds the raw launch value. type is the selected tab index; initDataJcList sends
     * ot_type "1" for type 0 and "0" otherwise.
     */
    private int tab_index = 0, type = 0;

    /**
     * The user whose page is shown. When it is empty, initUserData sends no request.
     */
    String person_user_id = "";

    /**
     * Posts target_user_id plus, when someone is logged in, the viewer's user_id.
     */
    private void initUserData() {

        JSONObject obj = new JSONObject();

        try {
            String user_id = PersonSharePreference.getUserLogInId();

            if (TextUtils.isEmpty(person_user_id)) {
                return;
            }

            obj.put("target_user_id", person_user_id);

            if (!TextUtils.isEmpty(user_id))
                obj.put("user_id", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, "http://api.example/app/myNewMarket/user_basic");
        // On success the response is parsed with Jackson, the header is filled, the share fields
        // are copied, and then the list loads. Any exception on the way is only printed, which
        // leaves the list unloaded. On failure the error message is shown and the activity closes.
        task.initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();

                    infoBean = mapper.readValue(data, MarketNewUserInfoBean.class);

                    setDataForView(infoBean);

                    // These reads run after setDataForView. If one throws, for example on a
                    // missing share block, initDataJcList below is skipped.
                    shareTitle = infoBean.getData().getShare().getShareTitle();

                    shareCount = infoBean.getData().getShare().getShareCount();

                    shareUrl = infoBean.getData().getShare().getShare();

                    initDataJcList(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                try {
                    Tips.showTips(PersonalHomePageActivity2.this, error.getMessage());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Also stores the response data in userinfo, which the follow click and FocusMatch read later.
     */
    private void setDataForView(MarketNewUserInfoBean infoBean) {
        userinfo = infoBean.getData();

        String uri = userinfo.getFace_url();

        if (!TextUtils.isEmpty(uri)) {
            // The avatar loads only for a non-empty URL; otherwise the view keeps whatever the
            // layout gives it.
            imageLoader.displayImage(uri, iv_user_icon, AppMain.getOpetion(R.drawable.error_heard, 0), animateFirstListener);

        }

        tv_user_name.setText(userinfo.getUser_name());
        tv_user_summary.setText(userinfo.getSummary());

        // The star entry's k is the label and its v is a numeric string.
        tv_star_title.setText(userinfo.getStar().getK());

        try {
            ratingBar1.setVisibility(View.VISIBLE);

            // v is parsed as an int. "4" shows 4 stars, while "7" is out of the 0 to 5 range and
            // leaves the rating untouched. A non-numeric value throws and is caught below, and the
            // bar stays visible with its previous rating.
            String star = userinfo.getStar().getV();

            int i_star = Integer.parseInt(star);

            if (i_star >= 0 && i_star <= 5) {
                ratingBar1.setRating(i_star);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_badge_title.setText(userinfo.getBadge().getK());

        // Maps badge keys to counts. talent drives iv_role_1, longred iv_role_2, steady iv_role_3,
        // longwin iv_role_4 and expert iv_role_5. A count above 0 shows the icon; 0 or a negative
        // count hides it.
        Map<String, Integer> badge = userinfo.getBadge().getV();

        int expert = badge.get("expert");
        int talent = badge.get("talent");
        int steady = badge.get("steady");
        int longred = badge.get("longred");
        int longwin = badge.get("longwin");

        // 才华

        if (talent > 0) {
            iv_role_1.setVisibility(View.VISIBLE);
        } else {
            iv_role_1.setVisibility(View.GONE);
        }

        // 长红

        if (longred > 0) {
            iv_role_2.setVisibility(View.VISIBLE);
        } else {
            iv_role_2.setVisibility(View.GONE);
        }

        // 稳健

        if (steady > 0) {
            iv_role_3.setVisibility(View.VISIBLE);
        } else {
            iv_role_3.setVisibility(View.GONE);
        }

        // 长盈

        if (longwin > 0) {
            iv_role_4.setVisibility(View.VISIBLE);
        } else {
            iv_role_4.setVisibility(View.GONE);
        }

        // 专家

        if (expert > 0) {
            iv_role_5.setVisibility(View.VISIBLE);
        } else {
            iv_role_5.setVisibility(View.GONE);
        }

        // Only the exact value "1" shows the vip mark. Empty, null or any other value hides it.
        String role = userinfo.getIs_expert();

        if (!TextUtils.isEmpty(role)) {
            try {
                if ("1".equals(role)) {
                    iv_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_vip.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                iv_vip.setVisibility(View.GONE);
            }
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        // A full-width colon is appended to the label, and the count is shown as given.
        tv_fans_title.setText(userinfo.getFans().getK() + "：");
        tv_fans_count.setText(userinfo.getFans().getV());

        // 用户关注信息(0:未登录 1:已关注 2:未关注 3:是登陆用户)
        if ("3".equals(userinfo.getIs_focus())) {
            // is_focus "3" (the viewer's own page) hides the button. "1" shows the followed state
            // through setViewflag(false), and every other value, "0" and "2" included, shows the
            // follow action.
            fv_gz.setVisibility(View.GONE);
        } else if ("1".equals(userinfo.getIs_focus())) {
            fv_gz.setViewflag(false);
        } else {
            fv_gz.setViewflag(true);
        }

        // The action is chosen at click time from the current is_focus: "1" means del and anything
        // else means add. FocusMatch rewrites is_focus after a success, so repeated clicks
        // alternate. A logged-out viewer is sent to login first, and the same action is retried
        // after login succeeds.
        fv_gz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("1".equals(userinfo.getIs_focus())) {
                    add_del = "del";
                } else {
                    add_del = "add";
                }

                if (PersonSharePreference.isLogInState(PersonalHomePageActivity2.this)) {
                    FocusMatch(person_user_id, add_del);
                } else {
                    LoginActivity.show(PersonalHomePageActivity2.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            // The follow request is started from the UI thread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    FocusMatch(person_user_id, add_del);
                                }
                            });
                        }

                        // A failed or abandoned login leaves the follow state unchanged.
                        @Override
                        public void onFail() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the pending follow action so the login callback can reuse it.
     */
    String add_del = "";

    /**
     * Sends the viewer id when logged in, the target id and ot_type derived from type. The waiting
     * tip is shown first, and both listener paths hide it.
     */
    private void initDataJcList(boolean isPull) {

        JSONObject obj = new JSONObject();
        Tips.showWaitingTips(this);
        try {
            String user_id = PersonSharePreference.getUserLogInId();

            if (!TextUtils.isEmpty(user_id))
                obj.put("user_id", user_id);

            if (TextUtils.isEmpty(person_user_id)) {
                return;
            }

            obj.put("target_user_id", person_user_id);

            // The first tab (type 0) requests ot_type "1", and the second requests "0".
            if (type == 0) {
                obj.put("ot_type", "1");
            } else {
                obj.put("ot_type", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "http://api.example/app/myNewMarket/user_detail_new";
        VolleyTask task = new VolleyTask(this, url);

        task.initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();

                    PagerHomeUserBean homeBean = mapper.readValue(data, PagerHomeUserBean.class);

                    if (homeBean != null) {
                        // infoBean is still null if a tab is clicked before the header request
                        // succeeds.
                        person_home_view.setDataForView(homeBean, type, infoBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block hides the waiting tip whether or not parsing succeeds.
                    Tips.hiddenWaitingTips(PersonalHomePageActivity2.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(PersonalHomePageActivity2.this);
            }
        });
    }

    /**
     * The body carries gz_user_id as the followed user, fans_id as the viewer and status as add or
     * del. Any empty value is left out.
     */
    private void FocusMatch(String gz_user_id, final String status) {
        JSONObject obj = new JSONObject();
        try {

            if (!TextUtils.isEmpty(gz_user_id)) {
                obj.put("gz_user_id", gz_user_id);
            }

            String user_id = PersonSharePreference.getUserLogInId();

            if (!TextUtils.isEmpty(user_id))
                obj.put("fans_id", user_id);

            if (!TextUtils.isEmpty(status)) {
                obj.put("status", status);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, "http://api.example/app/MyMarket/getUserGuanZhu");
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();

                    BaseBean baseBean = mapper.readValue(data, BaseBean.class);
                    EventItemBean evitemBean = new EventItemBean();
                    evitemBean.setItem_index(item_index);

                    // msg_code "9004" counts as success. The button flips, is_focus becomes "0" or
                    // "1" so the next click picks the opposite action, and an EventItemBean with
                    // item_index and the new state is posted. Any other code shows the failure tip
                    // for the attempted action.
                    if (baseBean.getMsg_code().equals("9004")) {
                        // 操作成功
                        if ("del".equals(status)) {
                            // 取消成功
                            fv_gz.setViewflag(true);
                            Tips.showTips(PersonalHomePageActivity2.this, getResources().getString(R.string.focus_sucess_cancel));
                            userinfo.setIs_focus("0");
                            evitemBean.setIs_focuse(false);
                        } else {
                            fv_gz.setViewflag(false);
                            Tips.showTips(PersonalHomePageActivity2.this, getResources().getString(R.string.focus_sucess));
                            userinfo.setIs_focus("1");
                            evitemBean.setIs_focuse(true);
                        }
                        EventBus.getDefault().post(evitemBean);
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(PersonalHomePageActivity2.this, getResources().getString(R.string.focus_fail_cancel));
                        } else {
                            Tips.showTips(PersonalHomePageActivity2.this, getResources().getString(R.string.focus_fail));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error and a network failure both show the generic failure tip and
                    // leave the follow state as it was.
                    Tips.showTips("操作失败");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips("操作失败");
            }
        });

    }

    /**
     * Header data from setDataForView. The follow click listener exists only after it has been
     * assigned.
     */
    MarketNewUserInfoBean.KetUserInfoBean userinfo;

    /**
     * Only the share button is handled here. The decor view is rendered to a bitmap with topView
     * height plus status bar height passed to getViewBitmap, then saved as screen.png under the SD
     * path. The image path is attached only when saving succeeds. The share goes out as type "2"
     * with the target user id and empty alert and match ids.
     */
    @Override
    public void onClick(View v) {
        if (v == topView.getRightTextView()) {

            ShareDataBean bean = new ShareDataBean();

            String picPath = DeviceUtil.getSDPath() + "/screen.png";

            Bitmap bitmap = Tools.getViewBitmap(getWindow().getDecorView(), topView.getHeight() + DeviceUtil.getStatusBarHeight());

            if (Tools.savePic(bitmap, picPath)) {
                bean.setShare_image_path(picPath);
            }

            bean.setShare_text(shareCount);

            bean.setShare_title(shareTitle);

            bean.setShare_http_url(shareUrl);

            bean.setShare_status_alerts_id("");

            bean.setShare_status_match_id("");

            bean.setShare_status_type("2");

            bean.setShare_status_user_id(person_user_id);

            ShareActivity.show(PersonalHomePageActivity2.this, bean, true);
        }
    }

    /**
     * Starts page tracking under the simple class name in both analytics agents; onPause ends it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }

    /**
     * EventBus delivers posted JSONObject events to this method by its onEvent name, and a null
     * object is ignored.
     */
    public void onEvent(JSONObject dataBean) {
        if (dataBean != null) {
            person_home_view.update(dataBean);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops event delivery after destroy, and the list view reference is cleared
        // afterwards.
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
        if (person_home_view != null) {
            person_home_view = null;
        }
        System.gc();
    }
}
